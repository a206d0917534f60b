package com.valrerel.haoniucookingoilbusiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.activity.LoginActivity;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.ApiService;
import com.valrerel.haoniucookingoilbusiness.config.MyApplication;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.util.CryptoUtil;
import com.valrerel.haoniucookingoilbusiness.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** One backend replacement server for the whole run, and helpers to drive the app's screens. */
public final class TestSupport {
    private static BackendServer server;
    private static int phones;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    public static BackendServer server() {
        if (server == null) {
            server = new BackendServer();
            server.start();
            System.setProperty("api.base.url", server.url());
        }
        return server;
    }

    /** Runs the main looper (where replies arrive) until the condition holds, 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            opened.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys every screen opened here, so that none stays registered on EventBus for the next test. */
    public static void closeAll() {
        // replies still on their way would reach screens of the next test; idling also lets
        // ButterKnife take taps again
        waitFor(() -> httpClient() == null || httpClient().dispatcher().runningCallsCount() == 0);
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        opened.clear();
        // FileProvider keeps the roots it read, which lie in each test's own temporary folder
        try {
            java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static okhttp3.OkHttpClient httpClient() {
        try {
            java.lang.reflect.Field client = ApiClient.class.getDeclaredField("httpClient");
            client.setAccessible(true);
            return (okhttp3.OkHttpClient) client.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone number no test has used yet. */
    public static String newPhone() {
        return String.format("1390000%04d", ++phones);
    }

    /** Registers a new business on the server and saves its login as LoginActivity does; returns its phone. */
    public static String loginNewBusiness(boolean stationed) {
        server();
        String phone = newPhone();
        ApiService api = ApiClient.getApi();
        call(api.sendMessageCode(phone, 0));
        call(api.register(phone, CryptoUtil.encode("123456"), server.codeFor(phone, 0), "张三", 0));
        login(phone, "123456");
        if (stationed) {
            call(api.registerBusiness("张三", "洁净餐饮", "人民路1号", server.url() + "files/x.png", 101, 1));
        }
        return phone;
    }

    /** Logs an existing account in and saves the login as LoginActivity does. */
    public static void login(String phone, String password) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        String token = (String) call(ApiClient.getApi().login(phone, CryptoUtil.encrypt(password))).getData();
        SpUtils.putBoolean(app, "sp_user_info", "key_had_login", true);
        SpUtils.putString(app, "sp_user_info", "key_user_token", token);
        SpUtils.putString(app, "sp_user_info", "key_user_phone", phone);
        try {
            ResultDto business = ApiClient.getApi().getBusiness().execute().body();
            // 430: a main account that has not applied yet
            int level = business.getCode() == 430 ? 0 : ((Number) ((java.util.Map<?, ?>) business.getData()).get("levels")).intValue();
            SpUtils.putInt(app, "sp_user_info", "key_user_level", level);
            MyApplication.setTopLevel(level == 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs a call at once; a reply whose code is not 200 fails the test. */
    public static ResultDto call(retrofit2.Call<ResultDto> call) {
        try {
            ResultDto body = call.execute().body();
            if (body.getCode() != 200) throw new AssertionError(body.getCode() + " " + body.getMessage());
            return body;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ driving the screens

    /** Waits for the next screen the activity starts (the latest first; not a permission request) and checks it. */
    public static Intent assertStarts(Class<?> screen, Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Fills the login screen's fields and taps 登录. */
    public static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.login_name, phone);
        type(login, R.id.login_password, password);
        click(login.findViewById(R.id.login_btn));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks, then runs the main looper so that ButterKnife takes the next click. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks after a looper pass (ButterKnife takes one tap per pass); answers the toast shown, if any. */
    public static String tap(View root, int id) {
        waitFor(() -> true);
        ShadowToast.reset();
        root.findViewById(id).performClick();
        waitFor(() -> true);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for this toast (replies arrive later); consecutive checks must differ. */
    public static void toastIs(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The pull gesture's end: the layout starts refreshing and tells its listener. */
    public static void pull(SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The screen's fragment of this type. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** The list measured and laid out 1000 px wide and this tall, so that the rows it shows are bound. */
    public static RecyclerView laidOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, height);
        return list;
    }

    public static RecyclerView laidOut(RecyclerView list) {
        return laidOut(list, 4000);
    }

    /** The shown view of the row at this position, after a layout pass. */
    public static View row(RecyclerView list, int position) {
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown texts of each row, after a layout pass. */
    public static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < laidOut(list).getAdapter().getItemCount(); i++) rows.add(texts(row(list, i)));
        return rows;
    }
}
