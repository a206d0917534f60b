/*
 * First step of sign-up: the user enters a phone number, requests an SMS code, then submits the
 * code for checking. The send_code path validates the number and, guarded by sendingCode, asks the
 * server to send a code; on success it starts a 60-second countdown. The next_btn path validates
 * the number and code and calls the check endpoint. On code 200 it opens RegisterActivity1 with
 * the number and code as extras and finishes this screen.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.util.DialogUtils;
import com.valrerel.haoniucookingoilbusiness.util.NetworkUtils;
import com.valrerel.haoniucookingoilbusiness.util.PasswordValidator;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.view.ClearEditText;
import com.valrerel.haoniucookingoilbusiness.view.CodeCountDownTimer;

import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.check_code)
    ClearEditText checkCode;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.next_btn)
    LinearLayout nextBtn;
    @BindView(R.id.agree_deal_img)
    ImageView agreeDealImg;
    @BindView(R.id.register_deal)
    LinearLayout registerDeal;
    private Intent intent;
    private String phoneNumber;
    private String checkCodeStr;
    /**
     * True while a send request is in flight. It is set before the request and reset in both
     * onResponse and onFailure, so further taps on send_code are ignored until the first request
     * finishes.
     */
    private boolean sendingCode;

    private void verifyCode() {
        ApiClient.getApi().checkMessageCode(phoneNumber, 0, checkCodeStr)
                .enqueue(new BaseCallback<ResultDto>(context, null) {
                    @Override
                    public void handleResponse(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                        ResponseUtils.parse(response.body(), "checkMessageCodeTest");
                        // Only code 200 advances; any other code shows the server's message and
                        // leaves the user here to retry.
                        if (response.body().getCode() == 200) {
                            intent = new Intent(RegisterActivity.this.context, RegisterActivity1.class);
                            // The keys phoneStr and checkCodeStr must match what
                            // RegisterActivity1.readIntentExtras reads; the code travels on
                            // because the register call sends it again.
                            intent.putExtra("phoneStr", phoneNumber);
                            intent.putExtra("checkCodeStr", checkCodeStr);
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so pressing back
                            // from the password step does not return here.
                            finish();
                        } else {
                            ToastUtils.showError(RegisterActivity.this.context, response.body().getMessage());
                        }
                    }

                });
    }

    private void setToolbarTitle() {
        mTvToolbarTitle.setText("注册");
    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        ApiClient.getApi().sendMessageCode(phoneNumber, 0)
                .enqueue(new Callback<ResultDto>() {
                    @Override
                    public void onResponse(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                        // A null body, as Retrofit gives for a non-2xx HTTP status, skips both
                        // success and error handling but still falls through to reset the flag.
                        if (response.body() != null) {
                            ResponseUtils.parse(response.body(), "sendCode");
                            if (response.body().getCode() == 200) {
                                // 60000 ms in total with 1000 ms ticks gives 60 one-second updates
                                // on the sendCode view before it shows the retry label.
                                CodeCountDownTimer countDownTimer = new CodeCountDownTimer(60000L, 1000L, sendCode, "#ffffff", "#ffffff", "重新获取");
                                countDownTimer.start();
                                sendCode.setBackgroundColor(getResources().getColor(R.color.all_A));
                            } else {
                                ToastUtils.showError(context, response.body().getMessage());
                            }
                        }
                        sendingCode = false;
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ResultDto> call, Throwable t) {
                        sendingCode = false;
                        // Only a lost connection produces a dialog; other failures just re-enable
                        // sending.
                        if (!NetworkUtils.isConnected(context))
                            DialogUtils.showDialog(context, "请检查网络连接");
                    }
                });
    }

    @Override
    protected void initViews() {
        setToolbarTitle();
    }

    @OnClick({R.id.send_code, R.id.next_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                phoneNumber = phone.getText().toString().trim();
                // trim() runs first, so a field holding only spaces counts as empty.
                if (phoneNumber.equals("")) {
                    ToastUtils.showToast(context, "请输入手机号码");
                    return;
                }
                if (!PasswordValidator.isPhoneNumber(phoneNumber)) {
                    ToastUtils.showToast(context, "请输入正确的手机号码");
                    return;
                }
                // 防止重复发送
                if (!sendingCode) {
                    sendingCode = true;
                    sendVerificationCode();
                }
                break;
            case R.id.next_btn:
                // Both fields are re-read here rather than reused from send_code, so the number
                // checked is the one currently typed, even if it changed after the code was sent.
                phoneNumber = phone.getText().toString().trim();
                checkCodeStr = checkCode.getText().toString().trim();
                if (phoneNumber.equals("")) {
                    ToastUtils.showToast(context, "请输入手机号码");
                    return;
                }
                if (checkCodeStr.equals("")) {
                    ToastUtils.showToast(context, "请输入验证码");
                    return;
                }
                if (!PasswordValidator.isPhoneNumber(phoneNumber)) {
                    ToastUtils.showToast(context, "请输入正确的手机号码");
                    return;
                }
                verifyCode();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
}
