/*
 * A password-setting screen for an account passed in by the launching screen. initView hides the
 * referral-code and agreement rows and shows the "phone" extra. It labels that extra 手机号 when the
 * "flag" extra is 1 and 邮箱号 otherwise. Tapping finish_btn trims the inputs, stops at the first
 * failed check with a toast, and calls register only when all checks pass.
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

public class ForgetPwdActivity2 extends BaseActivity {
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
    @BindView(R.id.agree_deal_img)
    ImageView agreeDealImg;
    @BindView(R.id.register_deal)
    LinearLayout registerDeal;
    @BindView(R.id.finish_btn)
    LinearLayout finishBtn;
    @BindView(R.id.rec_code_view)
    LinearLayout recCodeView;

    /**
     * Comes from the int "flag" extra. Only the value 1 selects the phone label.
     */
    private int type;
    private String phoneNumber;
    private boolean agreed;
    /**
     * These start as "" and are refilled on every finish_btn tap, so no value carries over from an
     * earlier tap.
     */
    private String newPassword = "";
    private String confirmPassword = "";
    private String recCodeText = "";

    private void initView() {
        mTvToolbarTitle.setText("设置密码");
        recCodeView.setVisibility(View.GONE);
        registerDeal.setVisibility(View.GONE);

        phoneNumber = getIntent().getStringExtra("phone");
        // getExtras() returns null for an Intent without extras, and that null would throw here. A
        // missing "flag" key gives 0, which selects the 邮箱号 label.
        type = getIntent().getExtras().getInt("flag");

        if (type == 1) {
            phoneTextview.setText("手机号");
        } else {
            phoneTextview.setText("邮箱号");
        }
        phone.setText(phoneNumber);
    }

    @OnClick(R.id.finish_btn)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish_btn:
                newPassword = password.getText().toString().trim();
                confirmPassword = repeatPassword.getText().toString().trim();
                recCodeText = recCode.getText().toString().trim();

                // The checks are, in order: empty password, empty confirmation, mismatch, then
                // PasswordValidator format. For example, "abc" against "abd" stops at the mismatch
                // before the format is checked.
                if (newPassword.equals("")) {
                    ToastUtils.show(context, "请输入密码");
                    return;
                } else if (confirmPassword.equals("")) {
                    ToastUtils.show(context, "请输入确认密码");
                    return;
                } else if (!newPassword.equals(confirmPassword)) {
                    ToastUtils.show(context, "密码和确认密码不一致");
                    return;
                } else if (!PasswordValidator.isValidPassword(newPassword)) {
                    ToastUtils.show(context, "密码格式不正确");
                    return;
                }

                register();
                break;
        }
    }

    private void register() {
    }

    @Override
    protected void initViews() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register2;
    }
}
