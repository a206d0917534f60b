/*
 * Robolectric tests drive the order screens end to end against the backend behind ApiService:
 * setUp logs in a new business, each test seeds or advances orders through API calls, then opens
 * activities from intents, clicks their views and checks both what the screens show and what the
 * API returns afterwards. Order statuses are the integers given to getOrders and to the "status"
 * extra: the tests use 0 for waiting, 2 for washing, 4 for awaiting payment and 5 for finished.
 * The private helpers read orders back from the API and find views inside the list tabs, the
 * picture grids and the choice popups, so each test can follow one order from screen to screen.
 */
package com.valrerel.haoniucookingoilbusiness;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.activity.*;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.ApiService;
import com.valrerel.haoniucookingoilbusiness.fragment.IndexFragment3;
import com.valrerel.haoniucookingoilbusiness.util.CryptoUtil;
import com.valrerel.haoniucookingoilbusiness.util.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.valrerel.haoniucookingoilbusiness.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The order screens, through the screens against the backend server. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {
    /**
     * Application context used to build every intent and to locate the external files directory
     * the camera step writes into.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set in setUp right after login and shared by orders and orderNo, so every helper reads the
     * same business's orders.
     */
    private ApiService api;

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from a new business and its seed orders;
        // counts asserted below, such as four waiting orders and two devices, rest on that seed.
        loginNewBusiness(true);
        api = ApiClient.getApi();
    }

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void meOpensTheListsByStatusAndARowOpensTheDetail() {
        // The first waiting order is accepted through the API, so the washing tab later holds
        // exactly this one row.
        String washing = orderNo(0, 0);
        call(api.receiveWashOrder(washing));
        MainActivity main = open(new Intent(app, MainActivity.class));
        main.findViewById(R.id.tab_mine).performClick();
        int[] entries = {R.id.all_order_view, R.id.wait_clean, R.id.cleaning, R.id.wait_pay, R.id.finish_order};
        OrderListActivity[] lists = new OrderListActivity[entries.length];
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            waitFor(() -> true);
            Intent started = shadowOf(main).getNextStartedActivity();
            // The "index" extra is the entry position minus one: the all-orders entry sends -1,
            // and the third entry (i = 2) sends 1.
            assertEquals(i - 1, started.getIntExtra("index", -1));
            lists[i] = open(started);
            // The list selects tab max(0, index), so the -1 from the all-orders entry falls back
            // to tab 0.
            assertEquals(Math.max(0, i - 1), ((TabLayout) lists[i].findViewById(R.id.tab_layout)).getSelectedTabPosition());
        }
        // Opened from the third entry with index 1, so its washing tab is the one shown and
        // loaded.
        OrderListActivity tabs = lists[2]; // 清洗中
        ViewPager pager = tabs.findViewById(R.id.view_pager);
        // Tab 1 is the washing list; tab 0 holds waiting orders and tab 2 awaiting payment.
        RecyclerView cleaning = tab(tabs, 1);
        waitFor(() -> cleaning.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(cleaning, 0)).containsAll(Arrays.asList("清洗中", "订单号: " + washing, "自接单")));
        pull(fragmentView(tabs, 1).findViewById(R.id.srl_fragment_me));
        // A pull clears the laid-out rows first; the one washing row only comes back after the
        // reload below.
        assertEquals("rows leave the screen until the reload", 0, laidOut(cleaning).getChildCount());
        waitFor(() -> cleaning.getAdapter().getItemCount() == 1);
        RecyclerView waiting = tab(tabs, 0);
        // Tab 0 has not been shown yet, so its adapter is still empty.
        assertEquals("lazy: a tab not shown is not loaded", 0, waiting.getAdapter().getItemCount());
        pager.setCurrentItem(0);
        // Three rows: the four seed waiting orders less the one accepted at the start of this
        // test.
        waitFor(() -> waiting.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(waiting, 0)).containsAll(Arrays.asList("待清洗", "未分配")));
        pager.setCurrentItem(2);
        View empty = fragmentView(tabs, 2).findViewById(R.id.empty_view);
        // No order awaits payment yet, so tab 2 shows its empty view rather than rows.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // A row click passes both the order number and its status (2, washing) to the detail
        // screen.
        row(cleaning, 0).findViewById(R.id.root_view).performClick();
        Intent detail = shadowOf(tabs).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(washing, detail.getStringExtra("orderNo"));
        assertEquals(2, detail.getIntExtra("status", -1));
    }

    @Test
    public void detailShowsTheOrderAndMachineDetailListsItsDevices() {
        // The first waiting order as the API returns it; its fields are compared with the detail
        // screen below.
        Map<String, Object> order = orders(0).get(0);
        TaskDetailActivity detail = detail((String) order.get("orderNo"), 0);
        List<String> shown = texts(detail.getWindow().getDecorView());
        // Each of these fields must appear verbatim among the texts of the whole detail window.
        for (String key : new String[]{"taskName", "appointmentTime", "address", "linkName", "linkMobile", "machInfo", "lastWashTime"}) {
            assertTrue(key, shown.contains((String) order.get(key)));
        }
        // "2台" agrees with the two devices the device list shows below.
        assertTrue(shown.containsAll(Arrays.asList("2台", "未分配", "接单")));
        // A waiting order has not reached the washing step, so that progress mark stays unlit.
        assertFalse(lit(detail, R.id.cleaning_view));

        detail.findViewById(R.id.device_detail_view).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(order.get("orderNo"), started.getStringExtra("orderNo"));
        DeviceDetailActivity devices = open(started);
        RecyclerView rv = devices.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rv, 0)).containsAll(Arrays.asList("YJ8000-0101", "油净", "排烟管道除油", "清洗", "休眠")));
    }

    /** The seed orders have no price: accepting must not parse the empty price field. */
    @Test
    public void acceptMovesTheOrderToWashingAndTheOpenListReloadsItself() {
        // The list is opened first so the test can see it reload by itself after the detail
        // accepts an order.
        OrderListActivity list = open(new Intent(app, OrderListActivity.class));
        RecyclerView waiting = tab(list, 0);
        waitFor(() -> waiting.getAdapter().getItemCount() == 4);
        String no = orderNo(0, 1);
        TaskDetailActivity detail = detail(no, 0);
        // The seed order has no price, so accepting must go through with this field left empty.
        assertEquals("", ((EditText) detail.findViewById(R.id.clean_price)).getText().toString());
        detail.findViewById(R.id.next_btn).performClick();
        // Accepting closes the detail screen once the server answers.
        waitFor(detail::isFinishing);
        // The accepted order is now the first order with status 2.
        assertEquals(no, orderNo(2, 0));
        // The open waiting tab drops from four to three rows without any pull.
        waitFor(() -> waiting.getAdapter().getItemCount() == 3);
    }

    @Test
    public void mainAccountAssignsAnOrderToASubAccount() {
        // Adds a sub-account with an encrypted password; its name is what the assign screen must
        // list.
        call(api.addEmployee("李四", newPhone(), CryptoUtil.encrypt("123456")));
        String no = orderNo(0, 0);
        TaskDetailActivity detail = detail(no, 0);
        TextView assign = detail.findViewById(R.id.next_btn2);
        // The assign button is waited for because it only becomes visible after the detail screen
        // has loaded.
        waitFor(() -> assign.getVisibility() == View.VISIBLE);
        assertEquals("分配订单", assign.getText().toString());
        assign.performClick();
        // The assign screen is started for a result, which the detail screen answers by closing.
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        SendOrderActivity send = open(started.intent);
        RecyclerView rv = send.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(rv, 0)).contains("李四"));
        row(rv, 0).findViewById(R.id.root_view).performClick();
        // Confirms the assignment in the dialog the row click opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitFor(send::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        // The server now records the sub-account on the first waiting order.
        assertEquals("李四", orders(0).get(0).get("assignName"));

        // Hands the assign screen's RESULT_OK back to the detail screen by hand, which makes it
        // finish.
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertTrue(detail.isFinishing());
        TaskDetailActivity again = detail(no, 0);
        // A fresh detail screen for the same order now reads the assigned state.
        assertEquals("已分配", ((TextView) again.findViewById(R.id.assigned)).getText().toString());
    }

    @Test
    public void finishWashingSendsPriceAndPicturesAndTheDetailShowsThem() throws Exception {
        String no = orderNo(0, 0);
        // Accepting first puts the order in status 2, where the finish-washing step applies.
        call(api.receiveWashOrder(no));
        TaskDetailActivity detail = detail(no, 2);
        assertTrue(lit(detail, R.id.cleaning_view) && !lit(detail, R.id.wait_money_view));
        EditText detailPrice = detail.findViewById(R.id.clean_price);
        // Empty, "0" and "." are each refused with a toast; "." counts as no price at all.
        assertEquals("请输入清洗价格", clickFor(detail, R.id.next_btn));
        detailPrice.setText("0");
        assertEquals("价格不能为0", clickFor(detail, R.id.next_btn));
        detailPrice.setText(".");
        assertEquals("请输入清洗价格", clickFor(detail, R.id.next_btn));
        // The input keeps two decimals by cutting, not rounding: 120.5678 becomes 120.56.
        detailPrice.setText("120.5678"); // pasted: two decimals kept
        assertEquals("120.56", detailPrice.getText().toString());
        detailPrice.setText("120.5");
        // A valid price opens the picture upload screen for a result.
        detail.findViewById(R.id.next_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        UploadPicActivity upload = open(started.intent);

        // The upload screen checks its own price field again before looking at pictures.
        assertEquals("请输入清洗费用", clickFor(upload, R.id.commit_btn));
        ((EditText) upload.findViewById(R.id.price_text_view)).setText("120.5");
        assertEquals("请上传清洗前图片", clickFor(upload, R.id.commit_btn));
        RecyclerView before = upload.findViewById(R.id.recycler_view);
        // Widths of 16 and 24 pixels make the two pictures tell apart once the server holds them.
        takePicture(upload, before, 16);
        takePicture(upload, before, 24);
        assertEquals("请上传清洗后图片", clickFor(upload, R.id.commit_btn));
        row(before, 0).findViewById(R.id.delete_btn).performClick();
        // Two pictures plus the trailing add slot made three items; deleting the first leaves two.
        assertEquals(2, before.getAdapter().getItemCount());
        RecyclerView after = upload.findViewById(R.id.recycler_view1);
        takePicture(upload, after, 16);
        // One camera picture and one gallery picture, so both input paths reach the upload.
        pickPicture(upload, after, 16);
        ((EditText) upload.findViewById(R.id.price_text_view)).setText(".");
        // The commit rechecks the price, so "." set after the pictures is still refused.
        assertEquals("请输入清洗费用", clickFor(upload, R.id.commit_btn));
        ((EditText) upload.findViewById(R.id.price_text_view)).setText("120.5");
        upload.findViewById(R.id.commit_btn).performClick();
        waitFor(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());

        // After commit the order is first in status 4, with the price and picture URLs the server
        // stored.
        Map<String, Object> order = orders(4).get(0);
        assertEquals(no, order.get("orderNo"));
        assertEquals(120.5, order.get("money"));
        // only the second picture before washing (24 px wide) is sent, not the deleted first one
        String sent = (String) order.get("washAgoImg");
        assertFalse("deleted picture sent: " + sent, sent.contains(","));
        // Reading the stored picture back proves the 24 px one was sent, not the 16 px one that
        // was deleted.
        assertEquals(24, ImageIO.read(new URL(sent)).getWidth());
        List<String> afterUrls = Arrays.asList(((String) order.get("washImgs")).split(","));
        assertEquals(2, afterUrls.size());
        // Feeding the upload result back makes the detail screen finish, as with assigning.
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertTrue(detail.isFinishing());

        detail(no, 2); // from a list not yet reloaded: no pictures on that page
        TaskDetailActivity paid = detail(no, 4);
        // Awaiting payment lights the payment mark but not the finished one.
        assertTrue(lit(paid, R.id.wait_money_view) && !lit(paid, R.id.finished_view));
        // One picture before washing, the one left after the deletion.
        assertEquals(1, ((RecyclerView) paid.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        RecyclerView shownAfter = paid.findViewById(R.id.recycler_view1);
        row(shownAfter, 1).findViewById(R.id.picture).performClick();
        Intent big = shadowOf(paid).getNextStartedActivity();
        // Clicking the second after-washing picture opens the viewer with the whole URL list and
        // position 1.
        assertEquals(new ArrayList<>(afterUrls), big.getStringArrayListExtra("imageList"));
        assertEquals(1, big.getIntExtra("id", -1));
        ShowBigImgActivity show = open(big);
        ViewPager pager = show.findViewById(R.id.show_view_pager);
        assertEquals(1, pager.getCurrentItem());
        // Both pager pages must have their images before the long-press test below.
        waitFor(() -> pager.getChildCount() == 2 && loaded(pager.getChildAt(0)) && loaded(pager.getChildAt(1)));

        // long-press save where the storage root can't be listed (no storage permission): the viewer closes
        ShowBigImgActivity save = open(new Intent(big).putExtra("longClickSave", true));
        ViewPager pages = save.findViewById(R.id.show_view_pager);
        waitFor(() -> loaded(pages.getChildAt(0)));
        // Points external storage at a directory that does not exist, so listing its root fails.
        ShadowEnvironment.setExternalStorageDirectory(new File(app.getCacheDir(), "not-listable").toPath());
        pages.getChildAt(0).findViewById(R.id.view_image).performLongClick();
        // The long-press save cannot proceed there and the viewer finishes.
        assertTrue(save.isFinishing());
    }

    @Test
    public void confirmPaymentCompletesTheOrderAndBooksItsProfit() {
        String no = orderNo(0, 0);
        // A file on the test server used as both the before and after picture.
        String picture = server().url() + "files/banner1.png";
        call(api.receiveWashOrder(no));
        // Finishing the wash with price 88.0 moves the order to status 4 without going through the
        // screens.
        call(api.finishWash(no, picture, picture, 88.0));
        // IndexFragment3 holds the profit figures and the recent-profit list checked below.
        View profit = fragment(open(new Intent(app, MainActivity.class)), IndexFragment3.class).getView();
        RecyclerView recent = profit.findViewById(R.id.recycler_view);
        // A non-empty total shows the profit tab has loaded; no row is booked before payment.
        waitFor(() -> text(profit, R.id.total_profit).length() > 0);
        assertEquals(0, rows(recent).size());
        TaskDetailActivity detail = detail(no, 4);
        // Status 4 labels the next button as confirming payment.
        assertEquals("确认收款", ((TextView) detail.findViewById(R.id.next_btn)).getText().toString());
        detail.findViewById(R.id.next_btn).performClick();
        waitFor(detail::isFinishing);
        // the profit tab follows without a pull
        waitFor(() -> rows(recent).size() == 1 && text(profit, R.id.total_profit).equals("88.00"));
        assertEquals("88.00", text(profit, R.id.account_money));
        assertEquals(no, orderNo(5, 0));
        // The server total agrees with the 88.00 the profit tab shows.
        assertEquals(88.0, ((Map<?, ?>) call(api.getTotalData()).getData()).get("total"));
        TaskDetailActivity done = detail(no, 5);
        assertTrue(lit(done, R.id.finished_view));
        // A finished order lights the finished mark and hides the next button entirely.
        assertEquals(View.GONE, done.findViewById(R.id.next_btn).getVisibility());
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> orders(int status) {
        // The response data is cast unchecked to a list of order maps keyed by field name.
        return (List<Map<String, Object>>) call(api.getOrders(status)).getData();
    }

    private String orderNo(int status, int i) {
        // Throws if the status has fewer than i + 1 orders, which fails the calling test.
        return (String) orders(status).get(i).get("orderNo");
    }

    /** Opens the detail as a list row does and waits for the order to show. */
    private TaskDetailActivity detail(String orderNo, int status) {
        TaskDetailActivity detail = open(new Intent(app, TaskDetailActivity.class).putExtra("status", (Integer) status).putExtra("orderNo", orderNo));
        TextView taskNo = detail.findViewById(R.id.task_no);
        // The task number showing the requested order is the sign the detail screen has loaded.
        waitFor(() -> orderNo.equals(taskNo.getText().toString()));
        return detail;
    }

    private View fragmentView(OrderListActivity list, int position) {
        // Relies on the "android:switcher:<pager id>:<position>" tag FragmentPagerAdapter gives
        // its fragments; a tab whose fragment was never created has no such tag.
        return list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }

    private RecyclerView tab(OrderListActivity list, int position) {
        return fragmentView(list, position).findViewById(R.id.recycler_view);
    }

    private static boolean loaded(View page) {
        // A page counts as loaded once its image view holds a drawable.
        return ((ImageView) page.findViewById(R.id.view_image)).getDrawable() != null;
    }

    /** Whether a progress mark is lit (white circle). */
    private static boolean lit(Activity activity, int id) {
        // Compares the resource the background was created from, not how it looks.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.shape_white_circle;
    }

    /** Clicks and answers the toast shown. */
    private static String clickFor(Activity activity, int id) {
        waitFor(() -> true);
        activity.findViewById(id).performClick();
        waitFor(() -> true);
        // Returns the text of the latest toast, which is the one the click just raised when it
        // shows any.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Adds a picture to a grid: add slot → 相机拍照 → the camera writes a JPEG → upload → shown.
     * UploadPicActivity uploads a camera picture as taken (only its gallery path crops). */
    private void takePicture(Activity upload, RecyclerView grid, int width) throws Exception {
        // The count includes the add slot, which is always the last item.
        int count = grid.getAdapter().getItemCount();
        waitFor(() -> true);
        row(grid, count - 1).findViewById(R.id.add_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = (RecyclerView) popup.getContentView();
        // The popup lists gallery at row 0 and camera at row 1.
        View camera = row(choices, 1);
        assertTrue(texts(camera).contains("相机拍照"));
        camera.findViewById(R.id.root_view).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // Writes the JPEG where the capture intent asked, standing in for the camera, 12 px high.
        writeJpeg(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), width);
        // The result intent is empty because the app reads the file it named in EXTRA_OUTPUT.
        shadowOf(upload).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> grid.getAdapter().getItemCount() == count + 1);
        // The new picture takes the position the add slot held, count - 1.
        View shown = row(grid, count - 1);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.delete_btn).getVisibility());
        assertTrue(((ImageView) shown.findViewById(R.id.img)).getDrawable() != null);
    }

    /** Adds a picture to a grid: add slot → 相册获取 → the gallery answers a JPEG → crop → upload → shown. */
    private void pickPicture(Activity upload, RecyclerView grid, int width) throws Exception {
        int count = grid.getAdapter().getItemCount();
        waitFor(() -> true);
        row(grid, count - 1).findViewById(R.id.add_btn).performClick();
        View gallery = row((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 0);
        assertTrue(texts(gallery).contains("相册获取"));
        gallery.findViewById(R.id.root_view).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The source JPEG sits at a path the app itself would create.
        File picture = new File(FileUtils.newImagePath());
        ImageIO.write(new BufferedImage(width, 12, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        Robolectric.setupContentProvider(MeJobTest.Gallery.class, "gallery");
        MeJobTest.Gallery.path = picture.getPath();
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        // A picked picture is cropped before upload, so a crop activity starts next.
        Intent crop = shadowOf(upload).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes the crop output next to the source, under the last segment of the URI the crop
        // intent names.
        ImageIO.write(new BufferedImage(width, 12, BufferedImage.TYPE_INT_RGB), "jpg", new File(picture.getParent(), output.getLastPathSegment()));
        shadowOf(upload).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> grid.getAdapter().getItemCount() == count + 1);
    }

    /** Writes a JPEG to the file an app FileProvider URI names (external_files = getExternalFilesDir(null)). */
    private void writeJpeg(Uri uri, int width) throws Exception {
        // The first path segment is the FileProvider root name.
        String root = uri.getPathSegments().get(0);
        assertEquals("external_files", root);
        BufferedImage image = new BufferedImage(width, 12, BufferedImage.TYPE_INT_RGB);
        // Cuts the root name and its two slashes: "/external_files/Pictures/a.jpg" loses 14 + 2 =
        // 16 characters, leaving "Pictures/a.jpg"; the write must succeed.
        assertTrue(ImageIO.write(image, "jpg", new File(app.getExternalFilesDir(null), uri.getPath().substring(root.length() + 2))));
    }
}
