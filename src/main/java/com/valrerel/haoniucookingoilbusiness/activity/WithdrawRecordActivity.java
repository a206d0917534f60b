/*
 * Lists the user's past withdrawals. After the title is set, one request fetches the records. Each
 * JSON entry becomes an ItemWithdraw holding formatted money, the time, an account line and a
 * status label, and the adapter is then told to redraw. The adapter is built over the same items
 * list that the callback appends to, so both share one list and nothing is copied.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.MoneyUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ItemWithdraw;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;

    private Intent intent;
    private LinearLayoutManager layoutManager;
    private VisitableAdapter adapter;
    /**
     * Owned by this activity and handed to the adapter; entries are only ever appended.
     */
    private List<Visitable> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void initViews() {
        setUpViews();
    }

    /**
     * The adapter and layout manager are attached before the load starts, so the callback only has
     * to fill items and notify.
     */
    private void setUpViews() {
        mTvToolbarTitle.setText("提现记录");
        adapter = new VisitableAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);
        loadWithdrawRecords();
    }

    private void loadWithdrawRecords() {
        ApiClient.getApi().getWithdrawList().enqueue(new BaseCallback<ResultDto>(context, null) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject withdrawList = ResponseUtils.toJson(response.body(), "withdrawList");
                // On a non-200 code the list is left unchanged and the server message is shown.
                if (response.body().getCode() == 200) {
                    JSONArray records = withdrawList.getJSONArray("data");
                    int length = records.size();
                    for (int i = 0; i < length; i ++) {
                        JSONObject temp = records.getJSONObject(i);
                        ItemWithdraw itemWithdraw = new ItemWithdraw();
                        itemWithdraw.setId(temp.getInteger("id"));
                        // Each amount gets a yen sign and a space before the MoneyUtils text,
                        // giving "¥ " followed by the formatted decimal.
                        itemWithdraw.setMoney("¥ " + MoneyUtils.format(temp.getBigDecimal("money")));
                        itemWithdraw.setTime(temp.getString("createTime"));
                        itemWithdraw.setAddress("提现账户：" + temp.getString("address"));

                        // Only 0, 1 and 2 get labels (pending, approved, rejected); any other
                        // value leaves the item's status unset.
                        int status = temp.getInteger("status");
                        if (status == 0) {// 申请中
                            itemWithdraw.setStatus("申请中");
                        }
                        if (status == 1) {// 已通过
                            itemWithdraw.setStatus("已通过");
                        }
                        if (status == 2) {// 已拒绝
                            itemWithdraw.setStatus("已拒绝");
                        }
                        // Entries are appended without clearing items first, and only setUpViews
                        // starts this load.
                        items.add(itemWithdraw);
                    }
                    // One full refresh after the loop instead of a notification per item.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showError(context, response.body().getMessage());
                }
            }
        });
    }
}
