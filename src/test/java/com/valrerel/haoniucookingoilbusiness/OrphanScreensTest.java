/*
 * Robolectric tests start activities no other screen launches, building the intents by hand with
 * the "phone" and "flag" extras those screens read, and check their fixed sample lists,
 * pull-to-refresh and load-more, a share panel that refuses every action, and the validation
 * toasts of the password forms. The screen helper builds the intent and returns the opened
 * window's decor view, and checks feeds one fixed sequence of password pairs into a form,
 * collecting the toast each finish_btn tap answers, so the forms can be compared step by step.
 */
package com.valrerel.haoniucookingoilbusiness;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.activity.ChangePwdActivity;
import com.valrerel.haoniucookingoilbusiness.activity.ChangePwdActivity1;
import com.valrerel.haoniucookingoilbusiness.activity.ForgetPwdActivity1;
import com.valrerel.haoniucookingoilbusiness.activity.ForgetPwdActivity2;
import com.valrerel.haoniucookingoilbusiness.activity.MsgCenterActivity;
import com.valrerel.haoniucookingoilbusiness.activity.PdfActivity;
import com.valrerel.haoniucookingoilbusiness.activity.RegisterActivity2;
import com.valrerel.haoniucookingoilbusiness.activity.ShareActivity;
import com.valrerel.haoniucookingoilbusiness.fragment.NoticeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static com.valrerel.haoniucookingoilbusiness.TestSupport.laidOut;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.open;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.pull;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.rows;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.tap;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.text;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens nothing in the app opens, started as the system would with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class OrphanScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Runs after each test, since every test here opens several activities.
        TestSupport.closeAll();
    }

    @Test
    public void sampleListsLoadRefreshAndLoadMore() {
        // A null flag opens the screen without any extras.
        View msg = screen(MsgCenterActivity.class, null);
        assertEquals("消息中心", text(msg, R.id.tv_toolbar_title));
        RecyclerView list = msg.findViewById(R.id.recycler_view);
        // The sample page is three identical rows, each a title and a date.
        assertEquals(Collections.nCopies(3, asList("欢迎下载瓷砖之家,使用前必读!", "2018-10-15")), rows(list));
        pull(msg.findViewById(R.id.srl_fragment_me)); // the first page again, in place
        assertEquals(3, rows(list).size());
        laidOut(list, 50);
        list.scrollBy(0, 100000); // to the end of the list: load-more
        // Scrolling to the end appends one more page of three rows: three become six.
        assertEquals(6, rows(list).size());

        // A second activity only serves as host for the NoticeFragment instances added below.
        FragmentActivity host = open(new Intent(app, MsgCenterActivity.class));
        for (int type = 0; type < 3; type++) {
            NoticeFragment notices = new NoticeFragment();
            Bundle args = new Bundle();
            args.putInt("type", type);
            notices.setArguments(args);
            // commitNow creates the fragment's view at once, so its list can be read on the next
            // line.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, notices).commitNow();
            RecyclerView noticeList = notices.getView().findViewById(R.id.recycler_view);
            assertEquals(Collections.nCopies(3, asList("设备zjk22333清洗周期已到,报警提示等待确认", "5分钟前")), rows(noticeList));
            SwipeRefreshLayout refresh = notices.getView().findViewById(R.id.srl_fragment_me);
            pull(refresh); // reloads in place
            assertFalse(refresh.isRefreshing());
            // Becoming visible after the first load adds no rows; the list stays at three.
            notices.setUserVisibleHint(true);
            assertEquals(3, rows(noticeList).size());
        }
    }

    @Test
    public void shareBlocksEveryActionWithoutAnInviteCode() {
        Activity share = open(new Intent(app, ShareActivity.class));
        View root = share.getWindow().getDecorView();
        assertEquals(asList("邀请好友", "邀请记录"), texts(root).subList(0, 2));
        // The copy action still reports success.
        assertEquals("复制成功", tap(root, R.id.copy_text));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds an empty text, so nothing real was copied.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(root, R.id.share_view);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView panel = (RecyclerView) popup.getContentView();
        // The share panel is a single row holding all the share targets.
        assertEquals(1, rows(panel).size());
        View targets = panel.findViewHolderForAdapterPosition(0).itemView;
        for (int id : new int[]{R.id.weixin, R.id.pengyouquan, R.id.sina, R.id.qq, R.id.copy_link, R.id.save_pic}) {
            // Each of the six targets answers with the same invite-code failure toast.
            assertEquals("邀请码获取失败", tap(targets, id));
        }
    }

    @Test
    public void passwordFormsCheckTheirInputAndTitledScreensOpen() {
        TestSupport.server();
        // Flag 1 opens the registration form for the given phone.
        View register = screen(RegisterActivity2.class, 1);
        assertEquals(asList("设置密码", "手机号", "13900009999"), texts(register).subList(0, 3));
        // The toasts follow the five steps of checks in order; even the good pair is refused while
        // the agreement is unticked.
        assertEquals(asList("请输入密码", "请输入确认密码", "密码和确认密码不一致", "密码格式不正确", "必须同意《用户协议及隐私政策》"),
                checks(register, R.id.password, R.id.repeat_password));
        ImageView agree = register.findViewById(R.id.agree_deal_img);
        // Each tap flips the agreement image between checked and unchecked.
        tap(register, R.id.agree_deal_img);
        assertEquals(R.drawable.agree_checked, shadowOf(agree.getDrawable()).getCreatedFromResId());
        tap(register, R.id.agree_deal_img);
        assertEquals(R.drawable.agree_unchecked, shadowOf(agree.getDrawable()).getCreatedFromResId());

        View forget = screen(ForgetPwdActivity2.class, 2);
        // Flag 2 labels the account as 邮箱号 and shows only these four texts.
        assertEquals(asList("设置密码", "邮箱号", "13900009999", "完成"), texts(forget)); // no referral code, no agreement
        assertEquals(asList("请输入密码", "请输入确认密码", "密码和确认密码不一致", "密码格式不正确", null),
                checks(forget, R.id.password, R.id.repeat_password));

        View change = screen(ChangePwdActivity1.class, 1);
        assertEquals(asList("修改密码", "手机号", "13900009999"), texts(change).subList(0, 3));
        ((TextView) change.findViewById(R.id.password)).setText("old123");
        assertEquals(asList("请输入新密码", "请输入确认密码", "密码和确认密码不一致", "密码格式不正确", null),
                checks(change, R.id.new_password, R.id.repeat_password));

        assertEquals("蓝山培训中心介绍", text(screen(PdfActivity.class, null), R.id.tv_toolbar_title));
        // Their code sets no title and their next_btn does nothing.
        for (Class<? extends Activity> type : asList(ForgetPwdActivity1.class, ChangePwdActivity.class)) {
            View blank = screen(type, null);
            assertEquals("", text(blank, R.id.tv_toolbar_title));
            assertNull(tap(blank, R.id.next_btn));
        }
    }

    private View screen(Class<? extends Activity> type, Integer flag) {
        Intent intent = new Intent(app, type);
        // Both extras are set only when a flag is given.
        if (flag != null) intent.putExtra("phone", "13900009999").putExtra("flag", flag);
        return open(intent).getWindow().getDecorView();
    }

    /** Fills a new password and its repeat step by step, finishing with a good pair; answers each toast. */
    private static List<String> checks(View form, int password, int repeat) {
        TextView pwd = form.findViewById(password);
        TextView again = form.findViewById(repeat);
        // Steps: both empty, repeat missing, mismatch, too short ("ab") and finally a matching
        // good pair.
        String[][] steps = {{"", ""}, {"abc123", ""}, {"abc123", "abc124"}, {"ab", "ab"}, {"abc123", "abc123"}};
        String[] toasts = new String[steps.length];
        for (int i = 0; i < steps.length; i++) {
            pwd.setText(steps[i][0]);
            again.setText(steps[i][1]);
            // Each step taps finish_btn and keeps the toast it answers.
            toasts[i] = tap(form, R.id.finish_btn);
        }
        return asList(toasts);
    }
}
