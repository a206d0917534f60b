/*
 * Runs the apply-to-be-stationed form under Robolectric against the server reached through
 * TestSupport. The tests cover the province and city pickers, the three text fields, and a
 * business-licence picture taken from the gallery or the camera. Each test logs in a new business,
 * opens ApplyEnterActivity directly or through the 我的 tab, and plays the user's steps. A picker is
 * opened from the intent the form started, and its result goes back with receiveResult. The
 * gallery is faked by MediaStoreRow, a content provider whose single row names a real PNG written
 * by writePicture.
 */
package com.valrerel.haoniucookingoilbusiness;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.activity.ApplyEnterActivity;
import com.valrerel.haoniucookingoilbusiness.activity.SelectCityActivity;
import com.valrerel.haoniucookingoilbusiness.fragment.IndexFragment4;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.valrerel.haoniucookingoilbusiness.TestSupport.click;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.closeAll;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.fragment;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.laidOut;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.loginNewBusiness;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.open;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.server;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.text;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.texts;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply to be stationed, with the city picker and the licence picture. */
@RunWith(RobolectricTestRunner.class)
public class ApplyJobTest {
    /**
     * FIELDS and VALUES are parallel: VALUES[i] is typed into the EditText with id FIELDS[i]. They
     * are listed in the order the submit checks them.
     */
    private static final int[] FIELDS = {R.id.real_name, R.id.company_name, R.id.detail_address};
    private static final String[] VALUES = {"李四", "好牛餐饮", "天河路2号"};

    /**
     * Runs after every test, passed or failed, so the TestSupport cleanup happens even when an
     * assertion throws.
     */
    @After
    public void tearDown() {
        closeAll();
    }

    /** 省份 lists the server's provinces, 城市 that province's cities; the ids come back as longs. */
    @Test
    public void provinceThenItsCities() {
        loginNewBusiness(false);
        ApplyEnterActivity apply = open(new Intent(RuntimeEnvironment.getApplication(), ApplyEnterActivity.class));
        // Tapping 城市 before any province is chosen must only show the toast and start no picker.
        click(apply, R.id.city);
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        // peek leaves the started-activity queue untouched, so it only checks that nothing was
        // started.
        assertNull(shadowOf(apply).peekNextStartedActivity());

        // The province picker, opened once its rows have arrived from the server.
        SelectCityActivity provinces = openPicker(apply, R.id.provice);
        assertEquals(Arrays.asList("北京市", "广东省", "浙江省", "四川省"), texts(laidOut(provinces.findViewById(R.id.recycler_view1))));
        // getLongExtra answers its default 0 when the extra was not put as a long, so 2 here shows
        // the form sends the province id as a long.
        assertEquals(2L, pickRow(apply, provinces, "广东省").getLongExtra("provinceId", 0));
        assertEquals("广东省", text(apply, R.id.provice));

        SelectCityActivity cities = openPicker(apply, R.id.city);
        // The city picker is started with the chosen province's id, also as a long.
        assertEquals(2L, cities.getIntent().getLongExtra("provinceId", 0));
        assertEquals(Arrays.asList("广州市", "深圳市", "佛山市"), texts(laidOut(cities.findViewById(R.id.recycler_view1))));
        // 深圳市, the second city, answers 202, and the form then shows its name.
        assertEquals(202L, pickRow(apply, cities, "深圳市").getLongExtra("cityId", 0));
        assertEquals("深圳市", text(apply, R.id.city));
    }

    /** From 我的 → 我的入驻: a gallery picture is compressed, uploaded, shown and sent; 我的 then shows 审核中. */
    @Test
    public void galleryLicenceIsSentAndMineShowsUnderReview() throws IOException {
        // The new business's phone is kept so the stored application can be looked up by it later.
        String phone = loginNewBusiness(false);
        // Clears earlier logs, so the getBusiness wait below sees only this screen's request.
        ShadowLog.clear();
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.tab_mine).performClick();
        View mine = fragment(main, IndexFragment4.class).getView();
        TextView status = mine.findViewById(R.id.ruzhu_status);
        // Waits until the 我的 tab has logged its business request. A business that has not applied
        // yet shows an empty status.
        waitFor(() -> !ShadowLog.getLogsForTag("getBusiness").isEmpty());
        assertEquals("", status.getText().toString());
        mine.findViewById(R.id.ruzhu_view).performClick();
        // The 我的入驻 row starts ApplyEnterActivity; the test opens the intent that was started.
        ApplyEnterActivity apply = open(shadowOf(main).getNextStartedActivity());
        // Fills the three text fields in the order the form checks them.
        for (int i = 0; i < FIELDS.length; i++) ((EditText) apply.findViewById(FIELDS[i])).setText(VALUES[i]);
        choose(apply, R.id.provice, "广东省");
        choose(apply, R.id.city, "广州市");

        // the media store's row for the picked picture names a real PNG file
        File png = new File(apply.getFilesDir(), "licence.png");
        // Written as PNG, so the later check can show that the app recompressed the picture rather
        // than sending the file as picked.
        writePicture(png, Bitmap.CompressFormat.PNG);
        // Registers MediaStoreRow for the media authority, so the app's query of the picked URI
        // returns this file's path.
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreRow(png.getAbsolutePath()));
        // Choosing 相册获取 must start a pick intent.
        Intent gallery = chooseSource(apply, "相册获取");
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery's answer is a media content URI. Its id is never read, because MediaStoreRow
        // returns the same row for any URI.
        shadowOf(apply).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        String url = uploadedUrl(apply);
        // compressed: the server holds a JPEG, not the PNG picked
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        // Compares only the file's first two bytes, which is enough to tell the stored format
        // apart from the PNG written above.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(stored, 2));

        // With every field filled and the licence uploaded, submit succeeds and the form finishes
        // itself.
        click(apply, R.id.next_btn);
        waitFor(apply::isFinishing);
        // The application the server stored for this phone. Values are read with getString, so the
        // checks do not depend on whether the JSON holds numbers or strings.
        com.alibaba.fastjson.JSONObject sent = server().byMobile(phone);
        assertEquals(url, sent.getString("yyzz"));
        // 201 is 广州市, the first city of 广东省, chosen above, and 2 is 广东省 itself.
        assertEquals("201", sent.getString("cityId"));
        assertEquals("2", sent.getString("provinceId"));
        // The 我的 tab, still open behind the form, updates its status to 审核中 without another tap.
        waitFor(() -> "审核中".equals(status.getText().toString()));
    }

    /** Camera: the photo written to the file behind the FileProvider URI is uploaded and shown. */
    @Test
    public void cameraLicenceIsUploadedAndShown() throws IOException {
        loginNewBusiness(false);
        ApplyEnterActivity apply = open(new Intent(RuntimeEnvironment.getApplication(), ApplyEnterActivity.class));
        // 相机拍照 must start an image-capture intent that carries an output URI.
        Intent camera = chooseSource(apply, "相机拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The first path segment names the FileProvider root; the remaining segments are the
        // file's path under that root.
        List<String> path = output.getPathSegments();
        // the root named in res/xml/file_paths.xml: external_files = getExternalFilesDir(null)
        assertEquals(Arrays.asList("content", "external_files"), Arrays.asList(output.getScheme(), path.get(0)));
        // No camera runs here, so the test writes the photo itself at the path the URI names under
        // getExternalFilesDir(null).
        writePicture(new File(apply.getExternalFilesDir(null), TextUtils.join("/", path.subList(1, path.size()))), Bitmap.CompressFormat.JPEG);
        // A camera given EXTRA_OUTPUT answers with no data intent, so the app has to read the file
        // it named.
        shadowOf(apply).receiveResult(camera, Activity.RESULT_OK, null);
        // The upload answer must give a URL under the server's files/ path.
        assertTrue(uploadedUrl(apply).startsWith(TestSupport.server().url() + "files/"));
    }

    /** The submit checks in the form's order; a new province drops the city chosen before. */
    @Test
    public void submitChecksEachField() {
        loginNewBusiness(false);
        ApplyEnterActivity apply = open(new Intent(RuntimeEnvironment.getApplication(), ApplyEnterActivity.class));
        // Each message belongs to FIELDS at the same index. Every click toasts the first empty
        // field, and that field is then filled before the next click.
        String[] messages = {"请输入姓名", "请输入公司名称", "请输入详细地址"};
        for (int i = 0; i < FIELDS.length; i++) {
            assertToast(apply, messages[i]);
            ((EditText) apply.findViewById(FIELDS[i])).setText(VALUES[i]);
        }
        assertToast(apply, "请选择省份");
        choose(apply, R.id.provice, "广东省");
        assertToast(apply, "请选择城市");
        choose(apply, R.id.city, "佛山市");
        // Choosing another province after a city clears the city, so the city check fires again.
        choose(apply, R.id.provice, "浙江省");
        assertEquals("", text(apply, R.id.city));
        assertToast(apply, "请选择城市");
        choose(apply, R.id.city, "杭州市");
        // With all text and both places filled, only the licence picture is still missing.
        assertToast(apply, "请上传营业执照");
        // Every submit failed a check, so the form is still open.
        assertFalse(apply.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private static void assertToast(Activity apply, String message) {
        // Clicks submit and compares the newest toast with the expected message.
        click(apply, R.id.next_btn);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Clicks 省份 or 城市 and opens the picker the form starts for a result, once it lists its rows. */
    private static SelectCityActivity openPicker(Activity apply, int id) {
        click(apply, id);
        // The intent is peeked rather than taken, so it stays queued for pickRow, which needs it
        // to route the picker's result back.
        SelectCityActivity picker = open(shadowOf(apply).peekNextStartedActivity());
        // The rows come from the server, so the test waits until the adapter holds any before it
        // reads them.
        waitFor(() -> picker.<RecyclerView>findViewById(R.id.recycler_view1).getAdapter().getItemCount() > 0);
        return picker;
    }

    /** Taps the row's name, then hands the picker's result back to the form; answers that result. */
    private static Intent pickRow(Activity apply, SelectCityActivity picker, String name) {
        // Takes the intent that openPicker only peeked; receiveResult matches the answer to it.
        Intent started = shadowOf(apply).getNextStartedActivity();
        findText(laidOut(picker.findViewById(R.id.recycler_view1)), R.id.name, name).performClick();
        // Tapping a row must make the picker finish itself.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the form, as the framework would deliver
        // them to onActivityResult.
        shadowOf(apply).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return shadowOf(picker).getResultIntent();
    }

    private static void choose(Activity apply, int id, String name) {
        // Opens the field's picker and taps the named row; the result intent is not inspected.
        pickRow(apply, openPicker(apply, id), name);
    }

    /** 营业执照 → the popup's row named; answers the intent started for the picture. */
    private static Intent chooseSource(Activity apply, String source) {
        // Tapping 营业执照 opens a popup with the two picture sources.
        click(apply, R.id.add_img);
        // The application's latest PopupWindow is the one add_img has just shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = laidOut((RecyclerView) popup.getContentView());
        // The popup lists the gallery first and the camera second; the click then goes to the
        // parent of the named text, the view that holds the row's listener.
        assertEquals(Arrays.asList("相册获取", "相机拍照"), texts(rows));
        ((View) findText(rows, R.id.pop_item, source).getParent()).performClick();
        // Picking a source must close the popup.
        assertFalse(popup.isShowing());
        return shadowOf(apply).getNextStartedActivity();
    }

    /** Waits until the upload's answer shows the picture; answers the URL the server gave it. */
    private static String uploadedUrl(Activity apply) {
        ImageView licence = apply.findViewById(R.id.yyzz_img);
        // Waits until the licence ImageView holds a real bitmap, which shows the upload has
        // answered and the picture is on screen.
        waitFor(() -> licence.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) licence.getDrawable()).getBitmap() != null);
        // Takes the last message logged under uploadImg (any message matches .*) and pulls out the
        // first fileUrl string value in its JSON text.
        Matcher m = Pattern.compile("\"fileUrl\":\"([^\"]+)\"").matcher(lastLog("uploadImg", Pattern.compile(".*")));
        assertTrue(m.find());
        return m.group(1);
    }

    /**
     * Looks only at laid-out children, so the row must be on screen; the failure message lists
     * every text that was seen.
     */
    private static View findText(RecyclerView rv, int id, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView view = rv.getChildAt(i).findViewById(id);
            // contentEquals compares the String with the CharSequence getText returns; a row
            // without this id is skipped.
            if (view != null && text.contentEquals(view.getText())) return view;
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    private static String lastLog(String tag, Pattern pattern) {
        String found = null;
        // Keeps overwriting found, so the last matching message wins, not the first.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (pattern.matcher(item.msg).matches()) found = item.msg;
        // An empty or non-matching log fails here with the tag and pattern named, rather than as a
        // null further on.
        assertTrue("nothing like " + pattern + " logged under " + tag, found != null);
        return found;
    }

    private static void writePicture(File file, Bitmap.CompressFormat format) throws IOException {
        // A small single-colour bitmap, enough for the app to decode and recompress.
        Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 matters only for JPEG; PNG is lossless and ignores it.
            // try-with-resources closes the stream even when compress throws.
            bitmap.compress(format, 100, out);
        }
    }

    /** The media store as the gallery's answer is read: one row, the picture's path in DATA. */
    public static class MediaStoreRow extends ContentProvider {
        private final String path;

        public MediaStoreRow(String path) {
            this.path = path;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // One column, DATA, holding the path the app reads. The URI, projection, selection and
            // sort order are all ignored.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * Nothing to set up; true reports the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Every row is reported as a PNG, whatever the URI.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes are not supported: insert answers null, and delete and update report zero rows
         * changed.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
