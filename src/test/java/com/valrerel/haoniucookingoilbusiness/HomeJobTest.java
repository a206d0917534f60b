/*
 * Tests the 任务 and 通知 tabs of MainActivity under Robolectric against the server reached through
 * TestSupport. Each test logs in a new business, waits until a list holds an expected number of
 * items, lays the list out and reads its rows as text. Orders are changed on the server side by
 * calling ApiService directly: receiveWashOrder accepts an order and finishWash completes it. An
 * order number is its seed number joined to the business id by orderNo.
 */
package com.valrerel.haoniucookingoilbusiness;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.activity.NoticeDetailActivity;
import com.valrerel.haoniucookingoilbusiness.activity.TaskDetailActivity;
import com.valrerel.haoniucookingoilbusiness.activity.WebViewActivity;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.ApiService;
import com.valrerel.haoniucookingoilbusiness.event.OrderChangedEvent;
import com.valrerel.haoniucookingoilbusiness.fragment.IndexFragment1;
import com.valrerel.haoniucookingoilbusiness.fragment.IndexFragment2;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.valrerel.haoniucookingoilbusiness.TestSupport.call;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.closeAll;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.fragment;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.laidOut;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.loginNewBusiness;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.open;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.pull;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.row;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.server;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.texts;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 任务 tab (banner and tasks) and the 通知 tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
    // ApiClient keeps the first base URL it sees: ask for the service only once the server runs
    private static ApiService api() {
        // Called fresh for each request rather than kept in a static field.
        return ApiClient.getApi();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the next test starts from the TestSupport cleanup.
        closeAll();
    }

    /** 任务: the banner (a tap opens its link) above the tasks under their two headings; a tap opens the task. */
    @Test
    public void tasksTabShowsBannerAndTasks() {
        loginNewBusiness(true);
        MainActivity main = openMain();
        // Five items: the banner at position 0 plus four tasks.
        RecyclerView list = tasks(main, 5);
        assertEquals(View.GONE, fragment(main, IndexFragment1.class).getView().findViewById(R.id.empty_view).getVisibility());
        // The empty view stays hidden while tasks exist. Row 1 starts the first section, so its
        // heading comes before the task's name, type, address and time.
        assertEquals(Arrays.asList("当前首要任务", "区政府机关食堂厨房排烟清洗", "企业", "广州市越秀区府前路1号", "2024-06-02 14:00"), texts(row(list, 1)));
        // Row 2 starts the second section; only its heading, name and type are compared.
        assertEquals(Arrays.asList("待清洗任务", "蜀香川菜馆油烟系统清洗", "非企业"), texts(row(list, 2)).subList(0, 3));
        // Rows 3 and 4 continue the second section; the first text each shows is its task name.
        assertEquals(Arrays.asList("老街烧烤烟罩清洗", "实验中学学生食堂油烟清洗"), Arrays.asList(texts(row(list, 3)).get(0), texts(row(list, 4)).get(0)));

        // The banner's item view is the ViewPager itself.
        ViewPager banner = (ViewPager) list.findViewHolderForAdapterPosition(0).itemView;
        // Two pages, one per banner picture.
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The first page opens its link, the server's manual page, in WebViewActivity.
        assertEquals(server().url() + "files/manual.html", web.getStringExtra("url"));

        // The tap goes to the root view, which carries the adapter's listener.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root_view).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is the seed order WO24060102 for this business.
        assertEquals(orderNo("WO24060102"), detail.getStringExtra("orderNo"));
    }

    /** Pull to refresh reloads the tasks; an order changed elsewhere reloads them by itself, down to the empty view. */
    @Test
    public void refreshAndOrderChangesReloadTasks() {
        loginNewBusiness(true);
        MainActivity main = openMain();
        RecyclerView list = tasks(main, 5);
        IndexFragment1 home = fragment(main, IndexFragment1.class);
        SwipeRefreshLayout refresh = home.getView().findViewById(R.id.srl_fragment_me);

        // WO24060102 leaves the server's task list, but the screen keeps showing it until it
        // reloads.
        wash("WO24060102");
        pull(refresh);
        // Pulling clears the visible rows at once, before the new answer arrives.
        assertEquals("rows leave the screen until the reload", 0, laidOut(list).getChildCount());
        // Back with four items: the banner and three tasks; the spinner has stopped.
        tasks(main, 4);
        assertFalse(refresh.isRefreshing());
        // The first section now starts with the task that followed the washed one.
        assertEquals(Arrays.asList("当前首要任务", "蜀香川菜馆油烟系统清洗"), texts(row(list, 1)).subList(0, 2));

        wash("WO24060101");
        wash("WO24060103");
        wash("WO24060104");
        // as TaskDetailActivity does after changing an order
        EventBus.getDefault().post(new OrderChangedEvent());
        // Once all four seed orders are washed, the list shows its empty view without a pull.
        waitFor(() -> home.getView().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // Only the banner is left in the adapter.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A task already accepted (清洗中) opens in that state, with 完成清洗 rather than 接单. */
    @Test
    public void taskInWashingOpensAsWashing() {
        loginNewBusiness(true);
        // Accepts WO24060101 on the server before the screen opens, so it loads in the washing
        // state.
        call(api().receiveWashOrder(orderNo("WO24060101")));
        MainActivity main = openMain();
        RecyclerView list = tasks(main, 5);
        // Row 2 holds WO24060101 here, as the task number checked below shows.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.root_view).performClick();
        TaskDetailActivity detail = open(shadowOf(main).getNextStartedActivity());
        TextView taskNo = detail.findViewById(R.id.task_no);
        // The detail fills in its number only after loading, so the test waits for it.
        waitFor(() -> taskNo.getText().length() > 0);
        assertEquals(orderNo("WO24060101"), taskNo.getText().toString());
        // An accepted order offers 完成清洗 on next_btn and hides the second button.
        assertEquals("完成清洗", ((TextView) detail.findViewById(R.id.next_btn)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.next_btn2).getVisibility());
    }

    /** 通知: the notices (title, content, time), pull to refresh, a tap opens the notice. */
    @Test
    public void noticesTabListsAndOpensNotices() {
        loginNewBusiness(true);
        MainActivity main = openMain();
        main.findViewById(R.id.tab_notice).performClick();
        IndexFragment2 notices = fragment(main, IndexFragment2.class);
        RecyclerView list = notices.getView().findViewById(R.id.recycler_view);
        // Three notices come from the server.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Row 0 shows the title, content and time, in that order.
        assertEquals(Arrays.asList("平台服务费调整通知", "自7月1日起,平台对清洗订单的服务费率保持不变,收益按确认收款后的订单金额结算。",
                "2024-06-01 10:00:00"), texts(row(list, 0)));

        SwipeRefreshLayout refresh = notices.getView().findViewById(R.id.srl_fragment_me);
        pull(refresh);
        // Pulling clears the visible rows at once, as on the task list.
        assertEquals("rows leave the screen until the reload", 0, laidOut(list).getChildCount());
        // Two getBMessages logs, the tab's first load and the refresh, mean the reload is done.
        waitFor(() -> ShadowLog.getLogsForTag("getBMessages").size() == 2);
        assertFalse(refresh.isRefreshing());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, notices.getView().findViewById(R.id.empty_view).getVisibility());

        // Tapping row 1 must start NoticeDetailActivity.
        row(list, 1).findViewById(R.id.root_view).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), started.getComponent().getClassName());
        NoticeDetailActivity detail = open(started);
        // The detail must show that notice's title, time and content somewhere in its window;
        // their order is not checked.
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("夏季清洗安全提醒", "2024-05-20 09:30:00",
                "高温天气施工请注意断电操作,清洗前后请拍照上传,以便客户核验。")));
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity openMain() {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The task list once it holds this many rows (banner included), laid out. */
    private static RecyclerView tasks(MainActivity main, int rows) {
        RecyclerView list = fragment(main, IndexFragment1.class).getView().findViewById(R.id.recycler_view1);
        // Waits on the adapter's count, banner included, then lays the list out so its rows exist
        // as views.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return laidOut(list);
    }

    /** The seed order's number for the logged-in business. */
    private String orderNo(String seed) {
        // getData is read as a map, and its id is appended after a dash; for example, seed
        // WO24060101 becomes WO24060101-id.
        return seed + "-" + ((Map<?, ?>) call(api().getBusiness()).getData()).get("id");
    }

    /** Elsewhere (on the server): the order is accepted and washed, so it leaves the task list. */
    private void wash(String seed) {
        String no = orderNo(seed);
        // Accepting comes first, then finishWash completes the order with two picture URLs on the
        // server and an amount of 100.0.
        call(api().receiveWashOrder(no));
        call(api().finishWash(no, server().url() + "files/a.jpg", server().url() + "files/b.jpg", 100.0));
    }
}
