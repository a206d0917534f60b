/*
 * Second registration screen: it shows the phone number or email passed in the Intent, fetches the
 * user-agreement URL in the background, and checks the password form before submitting the
 * registration. Text fields are copied into string fields when the finish button is clicked, and
 * register() reads those copies. The agreed flag is changed only by tapping the checkbox image.
 * protocolUrl stays empty until loadProtocol succeeds, so taps on the agreement link do nothing
 * before then. A successful registration shows a toast and closes the screen.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.util.CryptoUtil;
import com.valrerel.haoniucookingoilbusiness.util.PasswordValidator;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;

import retrofit2.Response;

public class RegisterActivity2 extends BaseActivity {

    /**
     * Read from the "flag" extra and sent with the registration request. A value of 1 labels the
     * account field as a phone number; any other value labels it as an email.
     */
    private int registerType;
    private String phoneNumber;

    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.repeat_password)
    EditText repeatPassword;
    @BindView(R.id.rec_code)
    EditText recCode;
    @BindView(R.id.register_deal)
    LinearLayout registerDeal;
    @BindView(R.id.finish_btn)
    LinearLayout finishBtn;
    @BindView(R.id.agree_deal_img)
    ImageView agreeDealImg;

    /**
     * Must be true before finish_btn will call register(). Only the agree_deal_img click handler
     * flips it.
     */
    private boolean agreed;
    /**
     * Filled from the EditTexts on each finish_btn click, after trimming. register() sends
     * whatever these hold at that moment.
     */
    private String passwordValue = "";
    private String repeatPasswordValue = "";
    private String recCodeValue = "";

    /**
     * Empty means the agreement URL has not loaded yet. The register_deal click checks for this
     * before opening the web view.
     */
    private String protocolUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }

    private void initView() {
        mTvToolbarTitle.setText("设置密码");
        phoneNumber = getIntent().getStringExtra("phone");
        // Bundle.getInt returns 0 when "flag" is absent, and 0 takes the email-label branch below.
        registerType = getIntent().getExtras().getInt("flag");
        if (registerType == 1) {
            phoneTextview.setText("手机号");
        } else {
            phoneTextview.setText("邮箱号");
        }
        phone.setText(phoneNumber);
        // Started here so the URL is usually ready before the user taps the agreement link.
        loadProtocol();
    }

    /**
     * 注册
     */
    private void register() {
        // An empty recommendation code is sent as null instead of "". The next finish click reads
        // the EditText again, so this overwrite does not carry over.
        if (recCodeValue.equals("")) {
            recCodeValue = null;
        }
        // The same phone or email value fills both the first and fourth parameters. The password
        // is passed through CryptoUtil.encrypt before it goes out.
        ApiClient.getApi().register(phoneNumber, CryptoUtil.encrypt(passwordValue), recCodeValue, phoneNumber, registerType)
                .enqueue(new BaseCallback<ResultDto>(context, null) {
                    @Override
                    public void handleResponse(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                        // The parsed JSON returned here is not used. Only the typed body's code
                        // and message decide the outcome.
                        ResponseUtils.toJson(response.body(), "register");
                        // This endpoint treats code 0 as success. Any other code shows the
                        // server's message and keeps the screen open.
                        if (response.body().getCode() == 0) {
                            ToastUtils.showToast(RegisterActivity2.this.context, "注册成功");
                            finish();
                        } else {
                            ToastUtils.showError(RegisterActivity2.this.context, response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * 加载用户协议
     */
    private void loadProtocol() {
        ApiClient.getApi().getUserProtocol()
                .enqueue(new BaseCallback<ResultDto>(context, null) {
                    @Override
                    public void handleResponse(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                        JSONObject json = ResponseUtils.toJson(response.body(), "userProtocol");
                        if (response.body().getCode() == 0) {
                            // On success the response's "data" field holds the agreement URL as a
                            // string.
                            protocolUrl = json.getString("data");
                        } else {
                            ToastUtils.showError(RegisterActivity2.this.context, response.body().getMessage());
                        }
                    }
                });
    }

    @Override
    protected void initViews() {
        initView();
    }

    @OnClick({R.id.register_deal, R.id.finish_btn, R.id.agree_deal_img})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_deal:
                if (!protocolUrl.equals("")) {
                    WebViewActivity.start(context, protocolUrl, "用户协议及隐私政策");
                }
                break;
            case R.id.agree_deal_img:
                // The image and the flag are switched together, so the checkmark always matches
                // the value that register checks.
                if (agreed) {
                    agreeDealImg.setImageResource(R.drawable.agree_unchecked);
                    agreed = false;
                } else {
                    agreeDealImg.setImageResource(R.drawable.agree_checked);
                    agreed = true;
                }
                break;
            case R.id.finish_btn:
                // Trimming makes whitespace-only input count as empty, and it also strips spaces
                // at the ends of a password before comparing and sending it.
                passwordValue = password.getText().toString().trim();
                repeatPasswordValue = repeatPassword.getText().toString().trim();
                recCodeValue = recCode.getText().toString().trim();
                // Checks run in this order: password empty, confirmation empty, mismatch, format,
                // agreement. The first failure shows its toast, and the break skips the rest and
                // register().
                if (passwordValue.equals("")) {
                    ToastUtils.showToast(context, "请输入密码");
                    break;
                }

                if (repeatPasswordValue.equals("")) {
                    ToastUtils.showToast(context, "请输入确认密码");
                    break;
                }

                if (!passwordValue.equals(repeatPasswordValue)) {
                    ToastUtils.showToast(context, "密码和确认密码不一致");
                    break;
                }

                if (!PasswordValidator.isValid(passwordValue)) {
                    ToastUtils.showToast(context, "密码格式不正确");
                    break;
                }

                if (!agreed) {
                    ToastUtils.showToast(context, "必须同意《用户协议及隐私政策》");
                    break;
                }

                // Reached only when every check above has passed.
                register();

                break;
        }
    }
}
