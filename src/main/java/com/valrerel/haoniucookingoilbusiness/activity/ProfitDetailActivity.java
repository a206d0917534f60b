/*
 * Shows a list of recent profit records. initViews sets the title, builds the adapter over the
 * shared items list, attaches it to the recycler view and then requests the recent list. The
 * response callback turns each JSON record into an ItemProfit, appends it to items and tells the
 * adapter to redraw. Because the callback uses the adapter, the adapter must exist before the
 * request is sent.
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
import com.valrerel.haoniucookingoilbusiness.util.MoneyUtils;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ItemProfit;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;

import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfitDetailActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;

    private Intent intent;

    /**
     * Handed to the adapter by reference, so appending here is what the list displays; nothing
     * clears it, so each load adds after any earlier entries.
     */
    private List<Visitable> items = new ArrayList<>();
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    // 定义格式化对象
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private void loadRecentProfits() {
        ApiClient.getApi().getRecentList()
                .enqueue(new BaseCallback<ResultDto>(context, null) {
                    @Override
                    public void handleResponse(retrofit2.Call<ResultDto> call, Response<ResultDto> response) {
                        // The parsed object is only used on the code 200 branch, where its data
                        // array holds one JSON object per profit record.
                        JSONObject jsonObj = ResponseUtils.parse(response.body(), "recentList");
                        if (response.body().getCode() == 200) {
                            JSONArray data = jsonObj.getJSONArray("data");

                            for (int i = 0; i < data.size(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                ItemProfit itemProfit = new ItemProfit();
                                // Fastjson's getIntValue yields 0 for a missing key, so id and num
                                // default to 0; num is then turned into text, e.g. 3 becomes "3".
                                itemProfit.setId(item.getIntValue("id"));
                                itemProfit.setTaskName(item.getString("taskName"));
                                itemProfit.setNum("" + item.getIntValue("num"));
                                itemProfit.setProfit(MoneyUtils.format(item.getBigDecimal("profit")));
                                // 转format
                                String timeStr = item.getString("updateTime");
                                Date date = null;
                                try {
                                    // 解析字符串为 Date 对象
                                    date = dateTimeFormat.parse(timeStr);
                                    timeStr = dateFormat.format(date);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                itemProfit.setTime(timeStr);
                                items.add(itemProfit);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showError(ProfitDetailActivity.this.context, response.body().getMessage());
                        }
                    }

                });
    }


    private void setupRecyclerView() {
        mTvToolbarTitle.setText("收益详情");

        adapter = new VisitableAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);
        // Sent only after adapter is assigned, since the response callback calls
        // adapter.notifyDataSetChanged.
        loadRecentProfits();

    }


    @Override
    protected void initViews() {
        setupRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profit_detail;
    }
}
