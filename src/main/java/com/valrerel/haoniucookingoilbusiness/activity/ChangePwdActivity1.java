/*
 * Second step of a password change. It receives an account value in the "phone" extra and a "flag"
 * extra; flag 1 labels the value as a phone number and any other value as an email. On finish it
 * validates the current, new and repeated passwords in order, and only when all pass does it call
 * submitNewPassword.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.util.PasswordValidator;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;

public class ChangePwdActivity1 extends BaseActivity {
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
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.repeat_password)
    EditText repeatPassword;
    @BindView(R.id.finish_btn)
    LinearLayout finishBtn;

    /**
     * Each starts as an empty string and is refilled from its input field on every finish click.
     */
    private String passwordValue = "";
    private String newPasswordValue = "";
    private String repeatPasswordValue = "";

    private String phoneNumber;
    /**
     * 1 labels the account as a phone number; any other value labels it as an email.
     */
    private int verifyType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepwd1;
    }

    @Override
    protected void initViews() {
        initData();
    }

    private void submitNewPassword() {
   }

    @OnClick(R.id.finish_btn)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish_btn:
                passwordValue = password.getText().toString().trim();
                newPasswordValue = newPassword.getText().toString().trim();
                repeatPasswordValue = repeatPassword.getText().toString().trim();

                // Checks stop at the first failure. With new "abc123" and repeat "abc124", only
                // the mismatch toast appears and the format check is never reached.
                if(passwordValue.equals("")){
                    ToastUtils.showToast(context, "请输入密码");
                    return;
                }else if(newPasswordValue.equals("")){
                    ToastUtils.showToast(context, "请输入新密码");
                    return;
                }else if(repeatPasswordValue.equals("")){
                    ToastUtils.showToast(context, "请输入确认密码");
                    return;
                }else if(!newPasswordValue.equals(repeatPasswordValue)){
                    ToastUtils.showToast(context, "密码和确认密码不一致");
                    return;
                } else if(!PasswordValidator.isValidPassword(newPasswordValue)){
                    ToastUtils.showToast(context, "密码格式不正确");
                    return;
                }else {
                    submitNewPassword();

                }
                break;

        }
    }

    private void initData() {
        mTvToolbarTitle.setText("修改密码");

        phoneNumber = getIntent().getStringExtra("phone");
        // The launching Intent must carry extras, since getExtras() returns null without them. A
        // missing "flag" reads as 0, which gives the email label.
        verifyType = getIntent().getExtras().getInt("flag");
        if (verifyType == 1){
            phoneTextview.setText("手机号");
        }else{
            phoneTextview.setText("邮箱号");
        }
        phone.setText(phoneNumber);
    }

}
