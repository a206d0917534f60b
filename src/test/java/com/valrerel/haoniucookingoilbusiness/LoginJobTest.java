/*
 * Tests the start, consent and login flow under Robolectric against the backend that TestSupport's
 * server() prepares. The launch screen is routed by login state and connectivity, and the
 * first-run consent dialog is checked next. Each login test then checks field validation, server
 * refusal, and which screens open after a successful login. A later test walks the version-update
 * dialog into an APK download, and the last checks that a refused stored token forces a fresh
 * login. Steps inside one test share state through the "sp_user_info" and "sp_app_info"
 * preferences and the server's records, and waitFor lets asynchronous replies arrive before each
 * assertion.
 */
package com.valrerel.haoniucookingoilbusiness;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrerel.haoniucookingoilbusiness.activity.ApplyEnterActivity;
import com.valrerel.haoniucookingoilbusiness.activity.LoginActivity;
import com.valrerel.haoniucookingoilbusiness.activity.PrivacyPolicyActivity;
import com.valrerel.haoniucookingoilbusiness.config.MyApplication;
import com.valrerel.haoniucookingoilbusiness.util.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static com.valrerel.haoniucookingoilbusiness.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Start, first-run consent, log in, update check, expired login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * The application that every preference read and write, permission grant and intent in these
     * tests goes through.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Runs after every test so that the activities and dialogs a test opened do not linger
        // into the next one.
        closeAll();
    }

    @Test
    public void startOpensHomeWhenLoggedIn() {
        loginNewBusiness(true);
        // loginNewBusiness(true) leaves a saved login, so the launcher screen routes past the
        // login screen straight to MainActivity.
        assertStarts(MainActivity.class, open(launcher()));
    }

    @Test
    public void startOfflineRetriesThenRoutesByLoginState() {
        // Only the server is prepared and no business logs in, so once the splash screen moves on
        // it must choose the login screen.
        server();
        setOnline(false);
        Activity splash = open(launcher());
        toastIs("请检查网络连接");
        // Waits 1.5 seconds of wall-clock time while offline, then checks that the splash screen
        // started nothing in that span.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Once the network reads as connected, the splash screen proceeds without being reopened.
        setOnline(true);
        assertStarts(LoginActivity.class, splash); // logged out: not the home screen
    }

    @Test
    public void privacyDialogCancelClosesConfirmIsRemembered() {
        server();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        LoginActivity first = openLogin();
        // Cancelling the first-run consent dialog must finish the whole login screen, not just the
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        assertTrue(first.isFinishing());

        LoginActivity second = openLogin();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView deal = dialog.findViewById(R.id.deal_text);
        // links[1] is the second clickable span in the agreement text, and that span leads to
        // PrivacyPolicyActivity.
        ClickableSpan[] links = ((Spanned) deal.getText()).getSpans(0, deal.length(), ClickableSpan.class);
        links[1].onClick(deal);
        assertStarts(PrivacyPolicyActivity.class, second);
        dialog.findViewById(R.id.confirm_btn).performClick();
        // Confirming closes only the dialog and leaves the login screen open.
        assertFalse(dialog.isShowing() || second.isFinishing());

        // A third login screen adds no shown dialog, which proves the confirmation from the second
        // screen was stored.
        int shown = ShadowDialog.getShownDialogs().size();
        openLogin();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void logInKeepsTokenAndLevelAndOpensHome() {
        String phone = loggedOutBusiness(true);
        LoginActivity login = openLogin();
        logIn(login, phone, "123456");
        MainActivity home = open(assertStarts(MainActivity.class, login));
        // The owner account is stored as admin with user level 0; the later sub-account test
        // expects level 1.
        assertTrue(login.isFinishing() && MyApplication.isAdmin());
        assertEquals(0, SpUtils.getInt(app, "sp_user_info", "key_user_level", -1));
        // the saved token goes with the home screen's requests: its 我的 page shows the business
        TextView company = home.findViewById(R.id.company_name);
        waitFor(() -> "洁净餐饮".equals(company.getText().toString()));
        // A fresh login screen comes back with the last phone number filled in.
        assertEquals(phone, ((EditText) openLogin().findViewById(R.id.login_name)).getText().toString());
    }

    @Test
    public void logInWithoutStationingOpensHomeThenApplyForm() {
        String phone = loggedOutBusiness(false);
        LoginActivity login = openLogin();
        logIn(login, phone, "123456");
        // Both starts follow the asynchronous login reply, so the test waits for the screen to
        // finish before reading them.
        waitFor(login::isFinishing);
        // the latest start comes first: the apply form on top of the home screen
        assertStarts(ApplyEnterActivity.class, login);
        assertStarts(MainActivity.class, login);
    }

    @Test
    public void logInChecksFieldsAndShowsServerRefusal() {
        String phone = loggedOutBusiness(true);
        LoginActivity login = openLogin();
        // Cases run in this order: an empty phone, a seven-digit phone, an empty password, and
        // finally a wrong password that the server refuses.
        logIn(login, "", "123456");
        toastIs("请输入已注册的手机号码");
        logIn(login, "1380000", "123456");
        toastIs("手机号码格式不正确");
        logIn(login, phone, "");
        toastIs("请输入登录密码");
        logIn(login, phone, "654321");
        toastIs("手机号或密码错误");
        // After all four failures the screen stays open and no login flag was saved.
        assertFalse(login.isFinishing() || SpUtils.getBoolean(app, "sp_user_info", "key_had_login", false));
    }

    @Test
    public void updateDialogThenDownloadHandsApkToInstaller() throws Exception {
        // version is the server's live version record, changed in place below; seed is a copy that
        // the finally block restores so later tests see the original record.
        JSONObject version = server().version(2);
        JSONObject seed = (JSONObject) version.clone();
        try {
            // A higher versionCode than the app's own makes the login screen offer an update named
            // 1.1.
            version.fluentPut("versionCode", 2).fluentPut("versionName", "1.1");
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
            // With key_is_first set to false, the dialog awaited next is the update alert rather
            // than the consent dialog.
            SpUtils.putBoolean(app, "sp_app_info", "key_is_first", false);
            openLogin();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog optional = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(texts(optional.getWindow().getDecorView()).containsAll(Arrays.asList(
                    "检测到新版本1.1", "新版本大小: 12.6M", "更新内容:首个版本", "立即更新", "下次再说")));
            // The negative button is the "later" choice; it must close the optional dialog.
            click(optional.getButton(AlertDialog.BUTTON_NEGATIVE));
            assertFalse(optional.isShowing());

            // logged in: the screen closes at once and asks for no update
            SpUtils.putBoolean(app, "sp_user_info", "key_had_login", true);
            // With a saved login the screen finishes at once, and after closeAll the latest alert
            // is still the old one, which proves no new check ran.
            assertTrue(openLogin().isFinishing());
            closeAll();
            assertSame(optional, ShadowAlertDialog.getLatestAlertDialog());
            SpUtils.putBoolean(app, "sp_user_info", "key_had_login", false);

            // isForced 1 makes the next dialog drop its "later" button, leaving only the update
            // button.
            version.put("isForced", 1);
            LoginActivity login = openLogin();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != optional);
            AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
            assertFalse(texts(forced.getWindow().getDecorView()).contains("下次再说"));
            click(forced.getButton(AlertDialog.BUTTON_POSITIVE));
            // ApkDownloadTask shows its progress dialog, downloads, closes it and starts the installer
            Dialog progress = ShadowDialog.getLatestDialog();
            // The download runs in the background, so the test waits until the installer intent
            // has been started.
            waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            Intent install = shadowOf(login).getNextStartedActivity();
            assertTrue(progress instanceof ProgressDialog && !progress.isShowing());
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The APK is offered through the app's FileProvider authority (package name plus
            // ".fileprovider"), with read permission granted to the installer.
            assertEquals(app.getPackageName() + ".fileprovider", install.getData().getAuthority());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // The downloaded file sits in the external Downloads directory under the URI's last
            // path segment, and it holds the body the server returned.
            File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), install.getData().getLastPathSegment());
            assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").contains("placeholder"));
        } finally {
            // Puts the shared version record back to its seed contents even when an assertion
            // above failed.
            version.clear();
            version.putAll(seed);
        }
    }

    @Test
    public void code700ClearsLoginAndOpensLoginScreen() {
        server();
        // A saved login whose token the server refuses; the home screen's first request meets that
        // refusal.
        SpUtils.putBoolean(app, "sp_user_info", "key_had_login", true);
        SpUtils.putString(app, "sp_user_info", "key_user_token", "expired");
        MainActivity home = open(new Intent(app, MainActivity.class));
        // The refusal clears the login flag and the token, starts LoginActivity, and finishes the
        // home screen.
        open(assertStarts(LoginActivity.class, home));
        assertFalse(SpUtils.getBoolean(app, "sp_user_info", "key_had_login", true));
        assertEquals("", MyApplication.getToken());
        assertTrue(home.isFinishing());
    }

    /**
     * The same intent a launcher uses, so the test starts whichever activity the manifest marks as
     * the entry point.
     */
    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private LoginActivity openLogin() {
        return open(new Intent(app, LoginActivity.class));
    }

    /** A registered business (password 123456) whose login is not saved. */
    private String loggedOutBusiness(boolean stationed) {
        // Registers and logs in through loginNewBusiness, then wipes all of sp_user_info so no
        // token or login flag remains.
        String phone = loginNewBusiness(stationed);
        app.getSharedPreferences("sp_user_info", Context.MODE_PRIVATE).edit().clear().commit();
        // Also resets the admin state that the login left in MyApplication.
        MyApplication.setTopLevel(false);
        return phone;
    }

    /**
     * Replaces the active network with a Wi-Fi connection in either the connected or disconnected
     * state; the app reads this through ConnectivityManager.
     */
    private void setOnline(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }
}
