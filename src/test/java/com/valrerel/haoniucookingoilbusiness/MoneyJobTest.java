/*
 * Tests the profit tab, its detail screen, withdrawals and withdrawal records under Robolectric
 * against the backend. paidBusiness logs in a stationed business, washes and pays its first order,
 * and sets api. pay, withdrawals and the withdrawal calls all need api, so paidBusiness must run
 * first in each test. Order payments and withdrawals are made directly through the API, and the
 * expected totals, balances and list rows are then checked on the screens. Two steps are
 * timing-sensitive: the test waits through a click debounce to try a double submit, and posts a
 * refresh event to check that the list clears before it reloads.
 */
package com.valrerel.haoniucookingoilbusiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.activity.AddBankCardActivity;
import com.valrerel.haoniucookingoilbusiness.activity.ProfitDetailActivity;
import com.valrerel.haoniucookingoilbusiness.activity.WithdrawActivity;
import com.valrerel.haoniucookingoilbusiness.activity.WithdrawRecordActivity;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.ApiService;
import com.valrerel.haoniucookingoilbusiness.event.RefreshProfitEvent;
import com.valrerel.haoniucookingoilbusiness.fragment.IndexFragment3;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.valrerel.haoniucookingoilbusiness.TestSupport.call;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.fragment;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.laidOut;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.loginNewBusiness;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.open;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.pull;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.rows;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.tap;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.text;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Profit tab, withdrawal and records, against the backend replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobTest {
    /**
     * Today's date as yyyy-MM-dd; profit rows for payments made during the test show this date.
     */
    private static final String DAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * Set by paidBusiness; pay and withdrawals use it.
     */
    private ApiService api;

    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void profitTabShowsTotalsAndRecordsRefreshesAndOpensTheDetail() {
        // Worked totals: 1280.50 plus 350 gives 1630.50 for both month and total profit. The
        // balance is that sum less the 30.50 withdrawn, which gives 1600.00.
        List<String> orders = paidBusiness();
        pay(orders.get(2), 350);
        call(api.withdraw(30.5, "6222000011112222"));
        MainActivity main = openProfitTab();
        View tab = profitTab(main);
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        waitFor(() -> text(tab, R.id.total_profit).length() > 0 && rows(list).size() == 2);
        assertEquals(asList("1600.00", "1630.50", "1630.50"),
                asList(text(tab, R.id.account_money), text(tab, R.id.month_profit), text(tab, R.id.total_profit)));
        // Rows are newest first, and the last column counts up from 1 at the top.
        assertEquals(asList(asList("老街烧烤烟罩清洗", "350.00", DAY, "1"), asList("蜀香川菜馆油烟系统清洗", "1280.50", DAY, "2")), rows(list));

        // Paying 99.90 more after a pull-to-refresh brings the total to 1730.40 and the balance to
        // 1699.90, and the new row takes position 3.
        pay(orders.get(1), 99.9);
        pull(tab.findViewById(R.id.srl_fragment_me));
        waitFor(() -> text(tab, R.id.total_profit).equals("1730.40") && rows(list).size() == 3);
        assertEquals("1699.90", text(tab, R.id.account_money));
        assertEquals(asList("区政府机关食堂厨房排烟清洗", "99.90", DAY, "3"), rows(list).get(0));
        EventBus.getDefault().post(new RefreshProfitEvent()); // as a confirmed payment does
        assertEquals("rows leave the screen until the reload", 0, laidOut(list).getChildCount());
        waitFor(() -> rows(list).size() == 3);

        tap(tab, R.id.all_profit_view);
        Activity detail = open(shadowOf(main).getNextStartedActivity());
        assertEquals(ProfitDetailActivity.class, detail.getClass());
        RecyclerView all = detail.findViewById(R.id.recycler_view1);
        waitFor(() -> rows(all).size() == 3);
        assertEquals("收益详情", text(detail, R.id.tv_toolbar_title));
        // The detail screen lists the same rows as the tab.
        assertEquals(rows(list), rows(all));
    }

    @Test
    public void withdrawChecksInputSendsOnceAndTheProfitTabFollows() throws Exception {
        paidBusiness();
        MainActivity main = openProfitTab();
        View tab = profitTab(main);
        // Without any withdrawal the available balance equals the one paid order, 1280.50.
        waitFor(() -> text(tab, R.id.account_money).equals("1280.50"));
        tap(tab, R.id.withdraw_btn);
        Activity screen = open(shadowOf(main).getNextStartedActivity());
        assertEquals(WithdrawActivity.class, screen.getClass());
        View w = screen.getWindow().getDecorView();
        waitFor(() -> text(w, R.id.available_money).equals("1280.50"));

        TextView money = w.findViewById(R.id.withdraw_money);
        // The input filter keeps at most two decimals: 12.345 becomes 12.34 and 1.23456 becomes
        // 1.23.
        money.setText("12.345");
        assertEquals("12.34", money.getText().toString());
        money.setText("1.23456");
        assertEquals("1.23", money.getText().toString());
        money.setText("");
        // The checks run in this order: empty account, empty amount, a zero amount, and a lone
        // dot, which counts as no amount.
        assertEquals("请输入提现账号", tap(w, R.id.withdraw_btn));
        ((TextView) w.findViewById(R.id.withdraw_account)).setText("6222000011112222");
        assertEquals("请输入提现金额", tap(w, R.id.withdraw_btn));
        money.setText("0.00");
        assertEquals("提现金额不能为0", tap(w, R.id.withdraw_btn));
        money.setText(".");
        assertEquals("请输入提现金额", tap(w, R.id.withdraw_btn));

        // 5000 exceeds the 1280.50 balance. The refusal comes from the server reply, and no
        // withdrawal is recorded.
        money.setText("5000");
        tap(w, R.id.withdraw_btn);
        waitFor(() -> "提现金额超出可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals(0, withdrawals().size());

        money.setText("100.5");
        View button = w.findViewById(R.id.withdraw_btn);
        button.performClick();
        // ButterKnife keeps one static enabled flag for debounced clicks. Running main-looper
        // tasks until it is set again lets the second click pass the debounce while the first
        // request is still pending.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        while (!enabled.getBoolean(null)) shadowOf(Looper.getMainLooper()).runOneTask(); // taken before the reply
        assertFalse(screen.isFinishing());
        // The second click must not send a second request; exactly one withdrawal is recorded.
        button.performClick();
        waitFor(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, withdrawals().size());
        // The tab follows the withdrawal: 1280.50 minus 100.50 leaves 1180.00.
        waitFor(() -> text(tab, R.id.account_money).equals("1180.00"));
    }

    @Test
    public void recordsListEachWithdrawalAndBankCardOpens() {
        paidBusiness();
        call(api.withdraw(100.5, "6222000011112222"));
        call(api.withdraw(20, "zfb@example.com"));
        List<?> sent = withdrawals();
        Activity withdraw = open(new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class));
        tap(withdraw.getWindow().getDecorView(), R.id.withdraw_record_btn);
        Activity records = open(shadowOf(withdraw).getNextStartedActivity());
        assertEquals(WithdrawRecordActivity.class, records.getClass());
        RecyclerView list = records.findViewById(R.id.recycler_view1);
        // Records are listed newest first, in the same order as the server's withdrawal list, so
        // the 20 withdrawal comes first.
        waitFor(() -> rows(list).size() == 2);
        assertEquals(asList(
                asList("¥ 20.00", "申请中", "提现账户：zfb@example.com", ((Map<?, ?>) sent.get(0)).get("createTime")),
                asList("¥ 100.50", "申请中", "提现账户：6222000011112222", ((Map<?, ?>) sent.get(1)).get("createTime"))), rows(list));

        tap(withdraw.getWindow().getDecorView(), R.id.bank_card_view);
        Activity card = open(shadowOf(withdraw).getNextStartedActivity());
        assertEquals(AddBankCardActivity.class, card.getClass());
        assertEquals("添加银行卡", text(card, R.id.tv_toolbar_title));
    }

    /** Logs in a stationed business whose first order was washed for 1280.50 and paid; answers its order numbers. */
    private List<String> paidBusiness() {
        loginNewBusiness(true);
        api = ApiClient.getApi();
        List<String> orders = new ArrayList<>();
        // Collects the order numbers from getOrders(0) in the order the server returns them; index
        // 0 is the order paid here.
        for (Object o : (List<?>) call(api.getOrders(0)).getData()) orders.add((String) ((Map<?, ?>) o).get("orderNo"));
        pay(orders.get(0), 1280.5);
        return orders;
    }

    private void pay(String orderNo, double money) {
        // Receiving, finishing the wash with before and after pictures and the amount, then
        // confirming payment, in that order, turns an order into profit.
        call(api.receiveWashOrder(orderNo));
        call(api.finishWash(orderNo, "before.png", "after.png", money));
        call(api.confirmReceivables(orderNo));
    }

    private List<?> withdrawals() {
        return (List<?>) call(api.getWithdrawList()).getData();
    }

    private static MainActivity openProfitTab() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Switches MainActivity to the profit tab before any test reads that tab's view.
        main.findViewById(R.id.tab_profit).performClick();
        return main;
    }

    private static View profitTab(MainActivity main) {
        // The view of the IndexFragment3 that TestSupport's fragment finds in MainActivity.
        return fragment(main, IndexFragment3.class).getView();
    }
}
