/*
 * Resets a password by phone number through two server calls. Tapping send_code validates the
 * number and, unless a code request is already running, calls requestVerifyCode; a 200 reply
 * starts a 60-second countdown on that button. Tapping next_btn captures all four inputs, checks
 * them in order and, when every check passes, calls resetPassword. A 200 reply to resetPassword
 * closes the activity. The sending flag is shared between the click handler and the code request's
 * callbacks, and every callback path shown resets it.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.util.CryptoUtil;
import com.valrerel.haoniucookingoilbusiness.util.DialogUtils;
import com.valrerel.haoniucookingoilbusiness.util.EditTextUtils;
import com.valrerel.haoniucookingoilbusiness.util.NetworkUtils;
import com.valrerel.haoniucookingoilbusiness.util.PasswordValidator;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.view.ClearEditText;
import com.valrerel.haoniucookingoilbusiness.view.CodeCountDownTimer;

import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.check_code)
    ClearEditText checkCode;
    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.repeat_password)
    ClearEditText repeatPassword;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.next_btn)
    LinearLayout nextBtn;

    private Intent intent;
    /**
     * Prevents overlapping code requests. It is set just before requestVerifyCode and reset in
     * each of its callback branches, so a tap while a request is in flight is ignored.
     */
    private boolean sending; // 是否正在发送验证码
    /**
     * Captured at click time. resetPassword and requestVerifyCode read these fields rather than
     * the views.
     */
    private String phoneNumber, verifyCode, newPassword, confirmPassword;

    @Override
    protected void initViews() {
        initTitle();
    }

    private void initTitle() {
        // An optional "title" extra overrides the heading. Without it, the default "忘记密码" is
        // shown.
        String title = getIntent().getStringExtra("title");
        if (title == null) title = "忘记密码";
        mTvToolbarTitle.setText(title);
    }

    @OnClick({R.id.send_code, R.id.next_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                // Trimmed so that surrounding spaces neither pass the empty check nor reach the
                // server.
                phoneNumber = phone.getText().toString().trim();
                if (phoneNumber.equals("")) {
                    ToastUtils.show(context, "请输入手机号码");
                    return;
                }
                if (!PasswordValidator.isValidPhone(phoneNumber)) {
                    ToastUtils.show(context, "请输入正确的手机号码");
                    return;
                }
                // While sending is true, a tap does nothing beyond the validation toasts above.
                if (!sending) {
                    sending = true;
                    requestVerifyCode();
                }
                break;
            case R.id.next_btn:
                // The checks stop at the first failure, so at most one toast appears. Their order
                // is: phone empty, phone format, code, password, confirmation, then match.
                phoneNumber = phone.getText().toString().trim();
                newPassword = EditTextUtils.getText(password);
                confirmPassword = EditTextUtils.getText(repeatPassword);
                verifyCode = EditTextUtils.getText(checkCode);
                if (phoneNumber.equals("")) {
                    ToastUtils.show(context, "请输入手机号码");
                    return;
                }
                if (!PasswordValidator.isValidPhone(phoneNumber)) {
                    ToastUtils.show(context, "请输入正确的手机号码");
                    return;
                }
                if (EditTextUtils.getText(checkCode).isEmpty()) {
                    ToastUtils.show(context, "请输入验证码");
                    return;
                }
                if (EditTextUtils.getText(password).isEmpty()) {
                    ToastUtils.show(context, "请输入密码");
                    return;
                }
                if (EditTextUtils.getText(repeatPassword).isEmpty()) {
                    ToastUtils.show(context, "请输入确认密码");
                    return;
                }
                // This is an exact, case-sensitive comparison of the two captured strings.
                if (!newPassword.equals(confirmPassword)) {
                    ToastUtils.show(context, "两次密码输入不一致");
                    return;
                }
                resetPassword();
                break;
        }
    }

    // 重置密码
    private void resetPassword() {
        DialogUtils.showLoading(context);
        // The same literal 1 is passed to sendMessageCode. The password goes through CryptoUtil.encrypt
        // and is never sent as typed.
        ApiClient.getApi().resetPassword(phoneNumber, 1, verifyCode, CryptoUtil.encrypt(newPassword)).enqueue(new BaseCallback<ResultDto>(context, null) {
            @Override
            public void handleResponse(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                // The return value is ignored; the branch below reads the code straight from the
                // body.
                ResponseUtils.parse(response.body(), "forgetPassword");
                if (response.body().getCode() == 200) {
                    // Qualified with ForgetPwdActivity.this so that the activity's context is used
                    // inside the anonymous callback.
                    ToastUtils.show(ForgetPwdActivity.this.context, "密码修改成功");
                    // The activity closes only after a 200 code. With any other code the user
                    // stays on the screen and the inputs are kept.
                    ForgetPwdActivity.this.finish();
                } else {
                    ToastUtils.showError(ForgetPwdActivity.this.context, response.body().getMessage());
                }
            }
        });
    }

    // 获取验证码接口请求
    private void requestVerifyCode() {
        // Uses a plain retrofit Callback, so this class handles both onResponse and onFailure
        // itself.
        ApiClient.getApi().sendMessageCode(phoneNumber, 1).enqueue(new Callback<ResultDto>() {
            @Override
            public void onResponse(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                // Retrofit gives a null body for non-2xx replies. That case only resets sending
                // and shows no message.
                if (response.body() == null) {
                    sending = false;
                    return;
                }

                ResponseUtils.parse(response.body(), "sendCode");
                if (response.body().getCode() == 200) {
                    // Runs 60000 ms in 1000 ms ticks, which is 60 ticks, on the send_code view.
                    new CodeCountDownTimer(60000L, 1000L, sendCode, "#ffffff", "#ffffff", "重新获取").start();
                } else {
                    ToastUtils.showError(context, response.body().getMessage());
                }

                // Reset right after the timer starts, so the flag no longer blocks taps while the
                // countdown is running.
                sending = false;
            }

            @Override
            public void onFailure(retrofit2.Call<ResultDto> call, Throwable t) {
                // Reset first so that a later tap can retry. A dialog appears only when
                // NetworkUtils reports no connection; other failures produce no message.
                sending = false;
                if (!NetworkUtils.isConnected(context)) {
                    DialogUtils.showMessage(context, "请检查网络连接");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }
}
