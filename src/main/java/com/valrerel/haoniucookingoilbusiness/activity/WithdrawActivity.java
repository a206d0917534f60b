/*
 * Lets the user ask to withdraw money. It shows the available balance from the server and trims
 * the amount field to two decimals as the user types. On a button tap it checks the account and
 * amount, then sends the request. The click handler saves the trimmed account, the amount text and
 * the parsed amount in fields, and submitWithdraw reads them to build the call. The submitting
 * flag is set before the call and cleared on each callback path, so a second tap can't send a
 * duplicate. On success it posts a WithdrawEvent on the default EventBus and closes the screen.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.event.WithdrawEvent;
import com.valrerel.haoniucookingoilbusiness.util.DialogUtils;
import com.valrerel.haoniucookingoilbusiness.util.MoneyUtils;
import com.valrerel.haoniucookingoilbusiness.util.NetworkUtils;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.withdraw_money)
    ClearEditText withdrawMoney;

    @BindView(R.id.withdraw_account)
    ClearEditText withdrawAccount;

    @BindView(R.id.available_money)
    TextView availableMoney;

    /**
     * Reused for each navigation, so it holds only the intent most recently started.
     */
    private Intent intent;
    private String account;
    private String money;
    /**
     * Set only after account and money pass their checks and the text parses, so submitWithdraw
     * sends the value validated on this tap.
     */
    private double amount;
    /**
     * True from the moment a request is sent until its callback ends, whether with a null body,
     * any server code or a network failure.
     */
    private boolean submitting;

    /**
     * The three views share one handler and are told apart by view id.
     */
    @OnClick({R.id.withdraw_record_btn, R.id.withdraw_btn, R.id.bank_card_view})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdraw_record_btn:
                intent = new Intent(context, WithdrawRecordActivity.class);
                startActivity(intent);
                break;

            case R.id.bank_card_view:
                intent = new Intent(context, AddBankCardActivity.class);
                startActivity(intent);
                break;

            case R.id.withdraw_btn:
                // Both fields are trimmed, so input made only of spaces counts as empty.
                account = withdrawAccount.getText().toString().trim();
                money = withdrawMoney.getText().toString().trim();

                if (account.equals("")) {
                    ToastUtils.showToast(context, "请输入提现账号");
                    return;
                }

                if (money.equals("")) {
                    ToastUtils.showToast(context, "请输入提现金额");
                    return;
                }

                // Text that isn't a number, such as "1.2.3", fails to parse and shows the same
                // prompt as an empty amount.
                try {
                    amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(context, "请输入提现金额");
                    return;
                }

                // Zero in any written form is rejected: "0.00" parses to 0.0 and stops here.
                if (amount == 0) {
                    ToastUtils.showToast(context, "提现金额不能为0");
                    return;
                }

                // A tap while a request is pending passes validation but sends nothing.
                if (!submitting) {
                    submitting = true;
                    submitWithdraw();
                }

                break;
        }
    }

    /**
     * Sets the title, installs the two-decimal limiter on the amount field, then starts the
     * balance load.
     */
    private void setUpViews() {
        mTvToolbarTitle.setText("提现");
        withdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();

                // 最多保留两位小数
                if (text != null && text.contains(".")) {
                    // Counts characters from the dot to the end. For "12.345" that is 6 - 2 = 4,
                    // which is more than 3, so the last character is dropped to give "12.34".
                    // setText then fires this listener again, which sees 5 - 2 = 3 and stops.
                    if ((text.length() - text.indexOf(".")) > 3) {
                        withdrawMoney.setText(text.substring(0, text.length() - 1));
                        // The nested passes may have trimmed further, so the cursor goes to the
                        // end of the text as it now is.
                        withdrawMoney.setSelection(withdrawMoney.length());
                    }
                }
            }
        });
        loadAvailableMoney();
    }

    /**
     * Also called after a successful withdrawal. Reads the "withdraw" decimal from the response's
     * "data" object and shows it as formatted by MoneyUtils; a non-200 code shows the server
     * message instead.
     */
    private void loadAvailableMoney() {
        ApiClient.getApi().getTotalData().enqueue(new BaseCallback<ResultDto>(context, null) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject totalData = ResponseUtils.toJson(response.body(), "totalData");
                if (response.body().getCode() == 200) {
                    JSONObject data = totalData.getJSONObject("data");
                    availableMoney.setText(MoneyUtils.format(data.getBigDecimal("withdraw")));
                } else {
                    ToastUtils.showError(context, response.body().getMessage());
                }
            }
        });
    }

    private void submitWithdraw() {
        // A plain Retrofit Callback handles every outcome here itself, so each path can clear
        // submitting.
        ApiClient.getApi().withdraw(amount, account).enqueue(new Callback<ResultDto>() {
            @Override
            public void onResponse(Call<ResultDto> call, Response<ResultDto> response) {
                // With no body there is nothing to read, and clearing the flag lets the user tap
                // again.
                if (response.body() == null) {
                    submitting = false;
                    return;
                }

                ResponseUtils.toJson(response.body(), "withdraw");
                // On code 200 the amount field is emptied, WithdrawEvent subscribers are told, the
                // balance is requested again and the activity finishes.
                if (response.body().getCode() == 200) {
                    ToastUtils.showToast(context, "提交成功");
                    withdrawMoney.setText("");
                    EventBus.getDefault().post(new WithdrawEvent());
                    loadAvailableMoney();
                    finish();
                } else {
                    ToastUtils.showError(context, response.body().getMessage());
                }
                // Reached after both success and error codes, so the flag clears even after
                // finish() has been called.
                submitting = false;
            }

            @Override
            public void onFailure(Call<ResultDto> call, Throwable e) {
                // Cleared first so a retry is possible. The dialog appears only when the device
                // reports no connection; other failures show nothing.
                submitting = false;
                if (!NetworkUtils.isConnected(context)) {
                    DialogUtils.show(context, "请检查网络连接");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout that BaseActivity inflates for this screen.
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViews() {
        setUpViews();
    }
}
