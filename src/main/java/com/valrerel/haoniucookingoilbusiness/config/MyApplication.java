package com.valrerel.haoniucookingoilbusiness.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.valrerel.haoniucookingoilbusiness.activity.LoginActivity;
import com.valrerel.haoniucookingoilbusiness.util.SpUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;

/**
 * The manifest's application. Holds the login state every request and screen reads.
 */
public class MyApplication extends Application {

    private static Context appContext;
    // 是否主账号 (level == 0)
    private static boolean topLevel;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Set only at login, so restore it for a start that skips the login screen.
        topLevel = SpUtils.getInt(this, "sp_user_info", "key_user_level", -1) == 0;
    }

    /**
     * Application context, for helpers that take no Context.
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * The token saved at login, "" when there is none (OkHttp rejects a null header value).
     */
    public static String getToken() {
        return SpUtils.getString(appContext, "sp_user_info", "key_user_token", "");
    }

    public static void setTopLevel(boolean isTopLevel) {
        topLevel = isTopLevel;
    }

    public static boolean isAdmin() {
        return topLevel;
    }

    /**
     * Code 700: clears the login and opens the login screen, which closes the others.
     */
    public static void handleLoginExpired(Context context) {
        SpUtils.putBoolean(context, "sp_user_info", "key_had_login", false);
        SpUtils.putString(context, "sp_user_info", "key_user_token", "");
        ToastUtils.show(context, "登录已过期,请重新登录");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("logout", true);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }
}
