/*
 * Collects a new sub-account's phone number, password twice and real name, validates them locally,
 * and sends them to the server through addEmployee. On success it posts RefreshChildAccountEvent
 * so AccountListActivity reloads its list, then finishes itself. The four text fields are copied
 * into member strings on each click and read by submitAddAccount.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.event.RefreshChildAccountEvent;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.util.CryptoUtil;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 添加子账号
 */
public class AddAccountActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.mobile)
    ClearEditText mobile;

    @BindView(R.id.password)
    ClearEditText password;

    @BindView(R.id.recheck_password)
    ClearEditText recheck_password;

    @BindView(R.id.real_name)
    ClearEditText realName;

    @BindView(R.id.add_btn)
    TextView addBtn;

    /**
     * Snapshots of the inputs taken at click time, kept as fields so submitAddAccount can read
     * them.
     */
    private String mobileText;
    private String passwordText;
    private String recheckPasswordText;
    private String realNameText;
    private Intent intent;

    /**
     * 添加子账号
     */
    private void submitAddAccount(){
        // The password goes through CryptoUtil.encrypt before being sent; the name and phone are
        // passed as typed, and the confirmation copy is not sent.
        Call<ResultDto> call = ApiClient.getApi().addEmployee(realNameText, mobileText, CryptoUtil.encrypt(passwordText));
        call.enqueue(new BaseCallback<ResultDto>(context, null) {

            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                ResponseUtils.toJson(response.body(), "addEmployee");
                if (response.body().getCode() == 200){
                    ToastUtils.showToast(context, "添加成功");
                    // Posted before finish so the list screen, if registered, clears and
                    // refetches.
                    EventBus.getDefault().post(new RefreshChildAccountEvent());
                    finish();
                } else {
                    ToastUtils.showError(context, response.body().getMessage());
                }
            }

        });
    }

    private void setToolbarTitle(){
        mTvToolbarTitle.setText("添加子账号");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_account;
    }

    @Override
    protected void initViews() {
        setToolbarTitle();
    }

    @OnClick(R.id.add_btn)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                // All inputs are trimmed, so a field of only spaces counts as empty, and " abc "
                // matches "abc" in the password comparison.
                mobileText = mobile.getText().toString().trim();
                passwordText = password.getText().toString().trim();
                recheckPasswordText = recheck_password.getText().toString().trim();
                realNameText = realName.getText().toString().trim();
                // Checks run in order and only the first failure is shown; for example, an empty
                // phone with mismatched passwords reports just the phone. The request is sent only
                // when all five checks pass.
                if (mobileText.equals("")){
                    ToastUtils.showToast(context, "请输入子账号电话号码");
                } else if (passwordText.equals("")){
                    ToastUtils.showToast(context, "请输入子账号密码");
                } else if (recheckPasswordText.equals("")){
                    ToastUtils.showToast(context, "请重复输入子账号密码");
                } else if (!recheckPasswordText.equals(passwordText)){
                    ToastUtils.showToast(context, "两次输入的密码不一致");
                } else if (realNameText.equals("")){
                    ToastUtils.showToast(context, "请输入子账号真实姓名");
                } else {
                    submitAddAccount();
                }
                break;
            default:
                break;
        }
    }
}
