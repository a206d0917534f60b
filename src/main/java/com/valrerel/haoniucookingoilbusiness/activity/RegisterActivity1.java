/*
 * Second step of sign-up: reads the phone number and verified SMS code passed by RegisterActivity,
 * collects the real name and password, and submits registration. initViews sets the title and
 * copies the two extras into fields. The next_btn click checks the inputs in order and only then
 * calls registerAccount. registerAccount sends the encoded password and closes the screen on code
 * 200.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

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
import com.valrerel.haoniucookingoilbusiness.util.CryptoUtil;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.view.ClearEditText;

import retrofit2.Response;

public class RegisterActivity1 extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.real_name)
    ClearEditText realName;
    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.repeat_password)
    ClearEditText repeatPassword;
    @BindView(R.id.next_btn)
    LinearLayout nextBtn;
    private String realNameStr;
    private String passwordStr;
    private String repeatPasswordStr;
    /**
     * Filled from intent extras in readIntentExtras; stays null if the screen is started without
     * the phoneStr and checkCodeStr extras.
     */
    private String phoneNumber;
    private boolean sendingCode;
    private String checkCode;

    private void registerAccount() {
        // Only the password goes through CryptoUtil.encode; the phone number, code and trimmed
        // real name are sent as they are.
        ApiClient.getApi().register(phoneNumber, CryptoUtil.encode(passwordStr), checkCode, realNameStr, 0)
                .enqueue(new BaseCallback<ResultDto>(context, null) {
                    @Override
                    public void handleResponse(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                        ResponseUtils.parse(response.body(), "register");
                        if (response.body().getCode() == 200) {
                            ToastUtils.showToast(RegisterActivity1.this.context, "注册成功,请登录");
                            finish();
                        } else {
                            ToastUtils.showError(RegisterActivity1.this.context, response.body().getMessage());
                        }
                    }

                });
    }

    private void readIntentExtras() {
        mTvToolbarTitle.setText("设置密码");
        // These keys must match the ones RegisterActivity puts into its intent.
        phoneNumber = getIntent().getStringExtra("phoneStr");
        checkCode = getIntent().getStringExtra("checkCodeStr");
    }


    @Override
    protected void initViews() {
        readIntentExtras();
    }

    @OnClick({R.id.next_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                realNameStr = realName.getText().toString().trim();
                // Passwords are trimmed, so leading or trailing spaces are dropped both from the
                // match check and from what gets registered.
                passwordStr = password.getText().toString().trim();
                repeatPasswordStr = repeatPassword.getText().toString().trim();
                // Checks run in a fixed order and stop at the first failure, so the user sees one
                // toast naming the first missing or mismatched field.
                if (realNameStr.equals("")) {
                    ToastUtils.showToast(context, "请填写您的真实姓名");
                    return;
                }
                if (passwordStr.equals("")) {
                    ToastUtils.showToast(context, "请填写密码");
                    return;
                }
                if (repeatPasswordStr.equals("")) {
                    ToastUtils.showToast(context, "请填写确认密码");
                    return;
                }
                // Compared only after both are known to be non-empty; the comparison is exact and
                // case-sensitive.
                if (!repeatPasswordStr.equals(passwordStr)) {
                    ToastUtils.showToast(context, "两次密码输入不一致");
                    return;
                }
                registerAccount();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register1;
    }
}
