package com.valrerel.haoniucookingoilbusiness;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.activity.ApplyEnterActivity;
import com.valrerel.haoniucookingoilbusiness.activity.ForgetPwdActivity;
import com.valrerel.haoniucookingoilbusiness.activity.LoginActivity;
import com.valrerel.haoniucookingoilbusiness.activity.RegisterActivity;
import com.valrerel.haoniucookingoilbusiness.activity.RegisterActivity1;
import com.valrerel.haoniucookingoilbusiness.activity.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.valrerel.haoniucookingoilbusiness.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Register a business account; forgotten and changed password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        closeAll();
    }

    @Test
    public void registerThenLogIn() {
        server();
        String phone = newPhone();
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        click(login.findViewById(R.id.register_btn));
        RegisterActivity register = open(assertStarts(RegisterActivity.class, login));
        type(register, R.id.phone, phone);
        sendCode(register);
        String code = server().codeFor(phone, 0);
        type(register, R.id.check_code, code);
        click(register.findViewById(R.id.next_btn));
        Intent next = assertStarts(RegisterActivity1.class, register);
        assertTrue(register.isFinishing());
        assertEquals(phone, next.getStringExtra("phoneStr"));
        assertEquals(code, next.getStringExtra("checkCodeStr"));

        RegisterActivity1 password = open(next);
        type(password, R.id.real_name, "李四");
        type(password, R.id.password, "abc123");
        type(password, R.id.repeat_password, "abc123");
        click(password.findViewById(R.id.next_btn));
        toastIs("注册成功,请登录");
        assertTrue(password.isFinishing());
        logIn(login, phone, "abc123"); // back on the login screen; not stationed yet: the apply form follows
        assertStarts(ApplyEnterActivity.class, login);
    }

    @Test
    public void registerChecksFieldsAndShowsServerRefusals() {
        String known = loginNewBusiness(false);
        RegisterActivity register = open(new Intent(app, RegisterActivity.class));
        clickToast(register, R.id.send_code, "请输入手机号码");
        type(register, R.id.phone, "1380000");
        clickToast(register, R.id.send_code, "请输入正确的手机号码");
        type(register, R.id.phone, known);
        clickToast(register, R.id.send_code, "该手机号已注册");
        type(register, R.id.phone, newPhone());
        clickToast(register, R.id.next_btn, "请输入验证码");
        type(register, R.id.check_code, "000000");
        clickToast(register, R.id.next_btn, "验证码错误");
        assertFalse(register.isFinishing());

        RegisterActivity1 password = open(new Intent(app, RegisterActivity1.class));
        clickToast(password, R.id.next_btn, "请填写您的真实姓名");
        type(password, R.id.real_name, "李四");
        clickToast(password, R.id.next_btn, "请填写密码");
        type(password, R.id.password, "abc123");
        clickToast(password, R.id.next_btn, "请填写确认密码");
        type(password, R.id.repeat_password, "abc124");
        clickToast(password, R.id.next_btn, "两次密码输入不一致");
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        String phone = loginNewBusiness(true);
        app.getSharedPreferences("sp_user_info", Context.MODE_PRIVATE).edit().clear().commit();
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        click(login.findViewById(R.id.forget_pwd_btn));
        ForgetPwdActivity forget = open(assertStarts(ForgetPwdActivity.class, login));
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.tv_toolbar_title)).getText().toString());
        type(forget, R.id.phone, phone);
        sendCode(forget);
        type(forget, R.id.check_code, server().codeFor(phone, 1));
        type(forget, R.id.password, "654321");
        type(forget, R.id.repeat_password, "654321");
        clickToast(forget, R.id.next_btn, "密码修改成功");
        assertTrue(forget.isFinishing());

        logIn(login, phone, "123456");
        toastIs("手机号或密码错误");
        logIn(login, phone, "654321");
        assertStarts(MainActivity.class, login);
    }

    @Test
    public void forgetChecksFieldsAndShowsServerRefusals() {
        String phone = loginNewBusiness(true);
        ForgetPwdActivity forget = open(new Intent(app, ForgetPwdActivity.class));
        clickToast(forget, R.id.send_code, "请输入手机号码");
        type(forget, R.id.phone, "1380000");
        clickToast(forget, R.id.send_code, "请输入正确的手机号码");
        type(forget, R.id.phone, newPhone());
        clickToast(forget, R.id.send_code, "该手机号未注册");
        type(forget, R.id.phone, phone);
        clickToast(forget, R.id.next_btn, "请输入验证码");
        type(forget, R.id.check_code, "000000");
        clickToast(forget, R.id.next_btn, "请输入密码");
        type(forget, R.id.password, "654321");
        clickToast(forget, R.id.next_btn, "请输入确认密码");
        type(forget, R.id.repeat_password, "654320");
        clickToast(forget, R.id.next_btn, "两次密码输入不一致");
        type(forget, R.id.repeat_password, "654321");
        clickToast(forget, R.id.next_btn, "验证码错误");
        assertFalse(forget.isFinishing());
    }

    @Test
    public void settingsChangePasswordOpensTheSameScreenTitled修改密码() {
        loginNewBusiness(true);
        SettingsActivity settings = open(new Intent(app, SettingsActivity.class));
        click(settings.findViewById(R.id.change_pwd_view));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要修改密码?", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        ForgetPwdActivity change = open(assertStarts(ForgetPwdActivity.class, settings));
        assertEquals("修改密码", ((TextView) change.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    /** 获取验证码: the server sends the code and the button counts down, disabled. */
    private static void sendCode(Activity activity) {
        TextView button = activity.findViewById(R.id.send_code);
        click(button);
        waitFor(() -> !button.isEnabled());
        assertTrue(button.getText().toString().matches("\\d+s"));
    }

    private static void clickToast(Activity activity, int button, String message) {
        click(activity.findViewById(button));
        toastIs(message);
    }
}
