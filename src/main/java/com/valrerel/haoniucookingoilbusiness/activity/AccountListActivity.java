/*
 * Lists the current user's sub-accounts in a RecyclerView, lets the user delete one after
 * confirmation, and opens AddAccountActivity to create more. accountList is shared by the adapter,
 * the click handlers and every network callback; loadEmployeeList only appends to it, so each
 * reload path clears it first. Deletion is two-step: a delete-button click stores the account id
 * in selectedAccountId, and the confirm dialog's listener later reads it in deleteEmployee. A
 * RefreshChildAccountEvent, posted by AddAccountActivity after a successful add, triggers the same
 * clear-and-reload.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.event.RefreshChildAccountEvent;
import com.valrerel.haoniucookingoilbusiness.model.ItemChildAccount;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;
import com.valrerel.haoniucookingoilbusiness.util.DialogUtils;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 子账号列表
 */
public class AccountListActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.addSubAccount)
    TextView addSubAccount;

    private Intent intent;
    private LinearLayoutManager layoutManager;
    private VisitableAdapter adapter;

    /**
     * The same list is passed to VisitableAdapter, and each change made here is followed by
     * notifyDataSetChanged so the rows stay in step.
     */
    private List<Visitable> accountList = new ArrayList<>();

    /**
     * Set by the delete-button click and read later by deleteEmployee, so it holds the id of the
     * most recently tapped row when the user confirms.
     */
    private long selectedAccountId;
    private DialogInterface.OnClickListener confirmDeleteListener;

    /**
     * 获取子账号列表
     */
    private void loadEmployeeList(){
        Call<ResultDto> call = ApiClient.getApi().getEmployeeList();
        call.enqueue(new BaseCallback<ResultDto>(context, null) {

            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                // Each element of the data array becomes one ItemChildAccount; with three elements
                // and an empty list, accountList ends with three rows. Items are appended, not
                // replaced, so calling this without clearing first duplicates rows.
                JSONObject result = ResponseUtils.toJson(response.body(), "employeeList");
                if (response.body().getCode() == 200){
                    JSONArray list = result.getJSONArray("data");
                    int size = list.size();
                    for (int i = 0; i < size; i++){
                        JSONObject jsonObj = list.getJSONObject(i);
                        ItemChildAccount item = new ItemChildAccount();
                        item.setId(jsonObj.getLong("id"));
                        item.setMobile(jsonObj.getString("mobile"));
                        item.setRealName(jsonObj.getString("realName"));
                        item.setTime(jsonObj.getString("createTime"));
                        accountList.add(item);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showError(context, response.body().getMessage());
                }
            }

        });
    }

    /**
     * 删除子账号
     */
    private void deleteEmployee(){
        Call<ResultDto> call = ApiClient.getApi().deleteEmployee(selectedAccountId);
        call.enqueue(new BaseCallback<ResultDto>(context, null) {

            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                ResponseUtils.toJson(response.body(), "deleteEmployee");
                if (response.body().getCode() == 200){
                    // On success the list is emptied and refetched from the server instead of
                    // removing the single row locally, so the view shows the server's current set.
                    accountList.clear();
                    adapter.notifyDataSetChanged();
                    loadEmployeeList();
                } else {
                    ToastUtils.showError(context, response.body().getMessage());
                }
            }

        });
    }

    private void initView(){
        mTvToolbarTitle.setText("我的子账号");
        adapter = new VisitableAdapter(accountList, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        confirmDeleteListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteEmployee();
            }
        };

        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.delete_btn:
                        // Expects the tag to be an Integer row position; for example, tag 2
                        // selects accountList.get(2), whose id is kept until the dialog is
                        // confirmed.
                        int position = (Integer) view.getTag();
                        ItemChildAccount item = (ItemChildAccount) accountList.get(position);
                        selectedAccountId = item.getId();
                        DialogUtils.showConfirmDialog(context, confirmDeleteListener, "确定删除?");
                        break;
                }
            }
        });

        // Initial fetch; accountList is still empty here, so no clear is needed.
        loadEmployeeList();
    }

    @Override
    protected int getLayoutId() {
        // Registration is paired with the unregister in onDestroy; EventBus rejects registering
        // the same subscriber twice, so this must run once per instance.
        EventBus.getDefault().register(this);
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initViews() {
        initView();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.addSubAccount})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.addSubAccount:
                Intent intent = new Intent(context, AddAccountActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void onRefreshChildAccountEvent(RefreshChildAccountEvent event){
        // Clears before reloading, because loadEmployeeList appends to whatever is already in the
        // list.
        accountList.clear();
        adapter.notifyDataSetChanged();
        loadEmployeeList();
    }
}
