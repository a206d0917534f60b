package com.valrerel.haoniucookingoilbusiness;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.ApiService;
import com.valrerel.haoniucookingoilbusiness.config.MyApplication;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.util.CryptoUtil;
import com.valrerel.haoniucookingoilbusiness.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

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
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take taps again in the next test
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
}
