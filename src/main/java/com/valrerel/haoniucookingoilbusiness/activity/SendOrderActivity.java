/*
 * Assigns an order to an employee. The caller launches the screen through start() with the order
 * number. initViews loads the employee list into ItemChildAccount rows with the delete control
 * hidden. Tapping a row opens a confirmation dialog, and confirming sends the order number and
 * that row's employee id to the server. On code 200 the screen returns RESULT_OK to the caller and
 * closes; any other code shows the server's message.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ItemChildAccount;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SendOrderActivity extends BaseActivity {

    /**
     * Key shared by start(), which writes the order number, and initViews(), which reads it.
     */
    public static final String EXTRA_ORDER_NO = "orderNo";

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<Visitable> items = new ArrayList<>();
    private VisitableAdapter adapter;

    /**
     * Set once in initViews and sent with every assignment request.
     */
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_order;
    }

    /**
     * 分配
     */
    private void assignOrder(long employeeId) {
        // employeeId comes from the row the user confirmed in the dialog.
        ApiClient.getApi().assignWashOrder(orderNo, employeeId)
                .enqueue(new BaseCallback<ResultDto>(context, null) {
                    @Override
                    public void handleResponse(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                        ResponseUtils.toJson(response.body(), "assignmentWashOrder");
                        // Code 200 means the assignment succeeded. Any other code shows the
                        // server's message and keeps the screen open.
                        if (response.body().getCode() == 200) {
                            Intent intent = new Intent();
                            // The result Intent carries no extras, so the caller learns only that
                            // an assignment happened.
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtils.showError(SendOrderActivity.this.context, response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * 加载员工
     */
    private void loadEmployees() {
        ApiClient.getApi().getEmployeeList()
                .enqueue(new BaseCallback<ResultDto>(context, null) {
                    @Override
                    public void handleResponse(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                        // The parsed JSON is needed here because the employee rows are read from
                        // its "data" array.
                        JSONObject json = ResponseUtils.toJson(response.body(), "employeeList");
                        if (response.body().getCode() == 200) {
                            com.alibaba.fastjson.JSONArray data = json.getJSONArray("data");
                            int len = data.size();
                            JSONObject child;
                            // Each element supplies id, mobile, realName and createTime. Rows are
                            // appended, and initViews calls this loader once.
                            for (int i = 0; i < len; ++i) {
                                child = data.getJSONObject(i);
                                ItemChildAccount itemChildAccount = new ItemChildAccount();
                                // The delete control is hidden because this list is only for
                                // picking an employee.
                                itemChildAccount.setHideDelete(true);
                                itemChildAccount.setId(child.getLong("id"));
                                itemChildAccount.setMobile(child.getString("mobile"));
                                itemChildAccount.setRealName(child.getString("realName"));
                                itemChildAccount.setTime(child.getString("createTime"));
                                items.add(itemChildAccount);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showError(SendOrderActivity.this.context, response.body().getMessage());
                        }
                    }
                });
    }

    /**
     * 显示分配窗口
     */
    private void showAssignDialog(final int position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_assign, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        TextView cancel = dialogView.findViewById(R.id.cancel);
        TextView sure = dialogView.findViewById(R.id.sure);

        Dialog dialog = dialogBuilder.create();
        // A transparent window background lets the dialog layout's own background show through.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_color);
        // The dialog is shown before its window attributes are changed, so the width and centering
        // are applied to the live window.
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width comes from the dp_300 dimension resource, converted to pixels.
        lp.width = getResources().getDimensionPixelOffset(R.dimen.dp_300);
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);

        cancel.setOnClickListener((v) -> {
            dialog.dismiss();
        });

        // Confirm closes the dialog and assigns the employee in the row that opened it.
        sure.setOnClickListener((v) -> {
            dialog.dismiss();
            // position was fixed when the row was tapped, and the employee is looked up from items
            // when confirm is pressed.
            assignOrder(((ItemChildAccount) items.get(position)).getId());
        });
    }

    public static void start(Activity context, String orderNo) {
        Intent intent = new Intent(context, SendOrderActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        // Started for a result with request code 2. The caller receives RESULT_OK after a
        // successful assignment.
        context.startActivityForResult(intent, 2);
    }

    @Override
    protected void initViews() {
        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        mTvToolbarTitle.setText("分配订单");
        adapter = new VisitableAdapter(items, context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The tapped view's tag is read as the row position and passed to the dialog.
        adapter.setOnItemClickListener((v) -> showAssignDialog((int) v.getTag()));
        loadEmployees();
    }
}
