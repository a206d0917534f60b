/*
 * Tests the 我的 tab and the screens reached from it under Robolectric against the backend server.
 * These screens include the order lists, sub-account management, settings with avatar and nickname
 * changes, logout, and the about and policy pages. Most tests log in a new business with
 * TestSupport and open MainActivity, then switch to the 我的 tab through meTab. From there,
 * clickOpens taps a view and takes the next started intent from the application's queue. The
 * server is read back directly through ApiClient calls, so each test can check that a change
 * reached the backend and not just the screen. The nested Gallery provider stands in for the media
 * store when the avatar test picks a picture.
 */
package com.valrerel.haoniucookingoilbusiness;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.activity.*;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.event.RefreshChildAccountEvent;
import com.valrerel.haoniucookingoilbusiness.fragment.IndexFragment4;
import com.valrerel.haoniucookingoilbusiness.util.CryptoUtil;
import com.valrerel.haoniucookingoilbusiness.util.FileUtils;
import com.valrerel.haoniucookingoilbusiness.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.valrerel.haoniucookingoilbusiness.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab, sub-accounts, settings, about and the policy page, against the backend server. */
@RunWith(RobolectricTestRunner.class)
public class MeJobTest {
    /**
     * The application context that the intents, preferences and permission grants in these tests
     * use.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void meTabShowsTheBusinessAndOpensEachEntry() {
        loginNewBusiness(true);
        MainActivity main = open(new Intent(app, MainActivity.class));
        View tab = meTab(main);
        // Waits for the business details to arrive: a stationed business that has just registered
        // shows 审核中 as its stationing status.
        waitFor(() -> text(tab, R.id.ruzhu_status).equals("审核中"));
        assertEquals(Arrays.asList("洁净餐饮", "张三", "用户ID:" + business().get("id")),
                Arrays.asList(text(tab, R.id.company_name), text(tab, R.id.name), text(tab, R.id.id)));

        // The manual URL arrives asynchronously, so the test keeps clicking until the started
        // intent carries a non-empty url extra; the array keeps that last intent for use outside
        // the lambda.
        Intent[] manual = new Intent[1];
        waitFor(() -> !(manual[0] = clickOpens(tab, R.id.manual_view)).getStringExtra("url").isEmpty());
        WebViewActivity page = open(manual[0]);
        assertEquals("操作手册", text(page, R.id.tv_toolbar_title));
        assertEquals(server().url() + "files/manual.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        assertEquals(AccountListActivity.class.getName(), name(clickOpens(tab, R.id.add_account_view)));
        // Each order entry opens OrderListActivity with an index one less than its position: all
        // orders passes -1, wait_clean passes 0, and so on up to finish_order, which passes 3.
        int[] orders = {R.id.all_order_view, R.id.wait_clean, R.id.cleaning, R.id.wait_pay, R.id.finish_order};
        for (int i = 0; i < orders.length; i++) {
            Intent list = clickOpens(tab, orders[i]);
            assertEquals(OrderListActivity.class.getName(), name(list));
            assertEquals(i - 1, list.getIntExtra("index", -1));
        }
        Intent dial = clickOpens(tab, R.id.link_customer_view);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
        // While the status is 审核中, the stationing entry starts nothing.
        assertNull("审核中: already applied", clickOpens(tab, R.id.ruzhu_view));
        assertEquals(SettingsActivity.class.getName(), name(clickOpens(tab, R.id.settings_view)));
        assertEquals(AboutusActivity.class.getName(), name(clickOpens(tab, R.id.aboutus_view)));

        // A second business that has not applied for stationing gets the apply form from the same
        // entry.
        loginNewBusiness(false);
        MainActivity fresh = open(new Intent(app, MainActivity.class));
        assertEquals(ApplyEnterActivity.class.getName(), name(clickOpens(meTab(fresh), R.id.ruzhu_view)));
    }

    @Test
    public void subAccountDoesNotSeeSubAccountsNorStationing() {
        loginNewBusiness(true);
        String phone = newPhone();
        // The owner adds the sub-account through the API, and the test then logs in as it before
        // opening the home screen.
        call(ApiClient.getApi().addEmployee("李四", phone, CryptoUtil.encrypt("123456")));
        login(phone, "123456");
        View tab = meTab(open(new Intent(app, MainActivity.class)));
        waitFor(() -> text(tab, R.id.name).equals("李四"));
        assertSubAccountView(tab);
    }

    @Test
    public void addAccountChecksEachFieldAndShowsARefusal() {
        String owner = loginNewBusiness(true);
        AddAccountActivity add = open(new Intent(app, AddAccountActivity.class));
        // One table row per click, in order. A 0 field means click with nothing typed, and each
        // later row types one more value before clicking.
        int[] fields = {0, R.id.mobile, R.id.password, R.id.recheck_password, R.id.recheck_password, R.id.real_name};
        // The mismatching 654321 at index 3 triggers the mismatch message, and index 4 corrects
        // it. The last row reuses the owner's phone number, so the server refuses it as already
        // registered.
        String[] values = {null, owner, "123456", "654321", "123456", "王五"};
        String[] messages = {"请输入子账号电话号码", "请输入子账号密码", "请重复输入子账号密码", "两次输入的密码不一致",
                "请输入子账号真实姓名", "该手机号已注册"};
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != 0) type(add, fields[i], values[i]);
            String message = messages[i];
            clickOpens(screen(add), R.id.add_btn);
            waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        }
        // None of the six attempts created an employee on the server.
        assertEquals(0, ((List<?>) call(ApiClient.getApi().getEmployeeList()).getData()).size());
    }

    @Test
    public void subAccountsAreListedAddedDeletedAndCanLogIn() {
        loginNewBusiness(true);
        String first = newPhone();
        String second = newPhone();
        call(ApiClient.getApi().addEmployee("李四", first, CryptoUtil.encrypt("123456")));
        AccountListActivity list = open(new Intent(app, AccountListActivity.class));
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // The first two texts of a row are the sub-account's name and phone.
        assertEquals(Arrays.asList("李四", first), texts(row(rv, 0)).subList(0, 2));

        AddAccountActivity add = open(clickOpens(screen(list), R.id.addSubAccount));
        type(add, R.id.mobile, second);
        type(add, R.id.password, "654321");
        type(add, R.id.recheck_password, "654321");
        type(add, R.id.real_name, "王五");
        // Adding through the form makes the still-open list reload to two rows and finishes the
        // form.
        add.findViewById(R.id.add_btn).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // as AddAccountActivity does: the rows shown leave the screen until the reload is in
        assertEquals(2, laidOut(rv).getChildCount());
        EventBus.getDefault().post(new RefreshChildAccountEvent());
        // Posting the refresh event clears the laid-out rows at once, before the reload fills them
        // again.
        assertEquals(0, laidOut(rv).getChildCount());
        waitFor(() -> rv.getAdapter().getItemCount() == 2);

        // Deleting row 0 after confirming removes the first sub-account; the server then lists
        // only the second phone.
        row(rv, 0).findViewById(R.id.delete_btn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        List<?> left = (List<?>) call(ApiClient.getApi().getEmployeeList()).getData();
        assertEquals(Arrays.asList(second), Arrays.asList(((Map<?, ?>) left.get(0)).get("mobile")));

        // Clears the login flag and grants both permissions so that a new login screen accepts the
        // sub-account's credentials.
        SpUtils.putBoolean(app, "sp_user_info", "key_had_login", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        type(login, R.id.login_name, second);
        type(login, R.id.login_password, "654321");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        View tab = meTab(open(shadowOf(login).getNextStartedActivity()));
        // A sub-account is stored with user level 1 and sees the reduced 我的 tab.
        assertEquals(1, SpUtils.getInt(app, "sp_user_info", "key_user_level", 0));
        assertSubAccountView(tab);
    }

    @Test
    public void logoutClosesTheAppAndOpensLoginWithoutWayBack() {
        String phone = loginNewBusiness(true);
        MainActivity main = open(new Intent(app, MainActivity.class));
        SettingsActivity settings = open(clickOpens(meTab(main), R.id.settings_view));
        assertEquals(phone, text(settings, R.id.mobile));
        Activity about = open(clickOpens(screen(settings), R.id.aboutus_view));

        // Logging out starts LoginActivity, clears the login flag, and finishes both MainActivity
        // and settings.
        settings.findViewById(R.id.logout_btn).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), name(next));
        assertFalse(SpUtils.getBoolean(app, "sp_user_info", "key_had_login", true));
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        // The about screen is still open right after the click and closes only once the login
        // screen has actually opened.
        assertFalse(about.isFinishing());
        LoginActivity login = open(next);
        assertTrue("the screens behind the login are closed", about.isFinishing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void avatarIsPickedCroppedUploadedSentShownAndKept() throws Exception {
        loginNewBusiness(true);
        SettingsActivity settings = open(new Intent(app, SettingsActivity.class));
        View decor = screen(settings);
        clickOpens(decor, R.id.headimg_view);
        // The avatar choice is a popup window whose content is a two-row RecyclerView: row 0 is
        // the gallery and row 1 is the camera.
        RecyclerView choices = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(Arrays.asList("相册获取", "相机拍照"), Arrays.asList(texts(row(choices, 0)).get(0), texts(row(choices, 1)).get(0)));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, clickOpens(row(choices, 1), R.id.root_view).getAction());
        // Clicking a choice closes the popup, so it is opened again before taking the gallery row.
        clickOpens(decor, R.id.headimg_view);
        Intent pick = clickOpens(row(choices, 0), R.id.root_view);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Writes a real 40×40 JPEG and registers Gallery under the authority "gallery", so the
        // picked URI resolves to that file's path.
        File picture = new File(FileUtils.newImagePath());
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        Gallery.path = picture.getPath();
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        // The pick result leads to a crop intent. The test writes a 30×30 JPEG under the output
        // URI's last segment in the same folder, then answers the crop as done.
        Intent crop = shadowOf(settings).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(30, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(picture.getParent(), output.getLastPathSegment()));
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // The upload and profile update run in the background, so the test waits until the new
        // logo URL is saved.
        waitFor(() -> !SpUtils.getString(app, "sp_user_info", "key_user_logo", "").isEmpty());
        String logo = SpUtils.getString(app, "sp_user_info", "key_user_logo", "");
        // The saved logo is a file URL on the test server and matches what the server now returns
        // for the business.
        assertTrue(logo, logo.startsWith(server().url() + "files/"));
        assertEquals(logo, business().get("logo"));
        assertTrue(((ImageView) settings.findViewById(R.id.headimg)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void nicknameIsSentKeptAndTheMeTabReloads() {
        loginNewBusiness(true);
        View tab = meTab(open(new Intent(app, MainActivity.class)));
        waitFor(() -> text(tab, R.id.company_name).equals("洁净餐饮"));
        ((TextView) tab.findViewById(R.id.company_name)).setText("");
        SettingsActivity settings = open(new Intent(app, SettingsActivity.class));
        settings.findViewById(R.id.username_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView nick = dialog.findViewById(R.id.nick_edittext);
        // A name of only spaces is rejected and the dialog stays open.
        nick.setText("  ");
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertTrue("a blank name keeps the dialog open", dialog.isShowing());
        nick.setText("小王");
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertFalse(dialog.isShowing());

        // The new name reaches the preferences, the settings row, and the server's nickName field.
        waitFor(() -> "小王".equals(SpUtils.getString(app, "sp_user_info", "key_user_nick", "")));
        assertEquals("小王", text(settings, R.id.username));
        assertEquals("小王", business().get("nickName"));
        waitFor(() -> text(tab, R.id.company_name).equals("洁净餐饮"));
        // A new settings screen shows the stored name, and the edit dialog opens pre-filled with
        // it.
        SettingsActivity again = open(new Intent(app, SettingsActivity.class));
        assertEquals("小王", text(again, R.id.username));
        again.findViewById(R.id.username_view).performClick();
        assertEquals("小王", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.nick_edittext)).getText().toString());
    }

    @Test
    public void aboutAndPolicyPagesOpenWithTheirTitles() {
        AboutusActivity about = open(new Intent(app, AboutusActivity.class));
        assertEquals("关于我们", text(about, R.id.tv_toolbar_title));
        // Both policy links open the same page with the same title and URL.
        for (int link : new int[]{R.id.privacy_policy1, R.id.privacy_policy2}) {
            Activity policy = open(clickOpens(screen(about), link));
            assertEquals("隐私政策和用户协议", text(policy, R.id.tv_toolbar_title));
            assertEquals("https://api.oilshop.example/PrivacyPolicy.html",
                    shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    /** The gallery's media store: any picture it is asked about lies at path. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before the picture is picked; it is static so the provider instance
         * Robolectric builds can read it.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Whatever the URI or selection, answers one row holding path in the DATA column,
            // which is where the app looks up a picked picture's file.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * The remaining calls answer no-op values; the test never uses them.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Shows the 我的 tab and answers its view. */
    private static View meTab(MainActivity main) {
        // Switches to the 我的 tab, then returns the view of the visible IndexFragment4; any other
        // fragment is skipped.
        main.findViewById(R.id.tab_mine).performClick();
        waitFor(() -> true);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexFragment4 && fragment.isVisible()) return fragment.getView();
        }
        // Fails the test when no visible IndexFragment4 is found.
        throw new AssertionError("我的 not shown");
    }

    /** Clicks the view with this id under root and answers the screen it started, if any. */
    private static Intent clickOpens(View root, int id) {
        root.findViewById(id).performClick();
        waitFor(() -> true);
        // Takes the next started intent from the application's queue, which removes it from that
        // queue; the result is null when the click started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** 子账号 and 我的入驻 are hidden. */
    private static void assertSubAccountView(View tab) {
        assertEquals(View.GONE, tab.findViewById(R.id.add_account_view).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ruzhu_view).getVisibility());
    }

    /**
     * Returns the class name of the activity that the explicit intent targets.
     */
    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** What getBusiness answers now for the logged-in account. */
    private static Map<?, ?> business() {
        // Reads the business record straight from the server, independent of what the screens
        // show.
        return (Map<?, ?>) call(ApiClient.getApi().getBusiness()).getData();
    }
}
