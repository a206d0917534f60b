/*
 * Shows the earnings tab: a wallet summary from getTotalData and a list of recent profit rows from
 * getRecentList. Both are requested when the views are set up and again on pull-to-refresh. The
 * list and a VisitableAdapter share one items list. Each recent-list reply clears and refills that
 * list in place, then notifies the adapter. EventBus events also reload data: RefreshBalanceEvent
 * reloads only the summary, and RefreshProfitEvent empties the list at once and then reloads it.
 * Registration happens in getLayoutId and is undone in onDestroy, so those two calls bracket event
 * delivery.
 */
package com.valrerel.haoniucookingoilbusiness.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.activity.ProfitDetailActivity;
import com.valrerel.haoniucookingoilbusiness.activity.WithdrawActivity;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseFragment;
import com.valrerel.haoniucookingoilbusiness.event.RefreshBalanceEvent;
import com.valrerel.haoniucookingoilbusiness.event.RefreshProfitEvent;
import com.valrerel.haoniucookingoilbusiness.util.MoneyUtils;
import com.valrerel.haoniucookingoilbusiness.util.RefreshUtils;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ItemProfit;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 收益
 */

public class IndexFragment3 extends BaseFragment {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.account_money)
    TextView accountMoney;
    @BindView(R.id.week_profit)
    TextView weekProfit;
    @BindView(R.id.month_profit)
    TextView monthProfit;
    @BindView(R.id.total_profit)
    TextView totalProfit;
    @BindView(R.id.week_view)
    TextView weekView;
    @BindView(R.id.month_view)
    TextView monthView;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initView before the first loads are enqueued, which the list callback relies on
     * when it calls notifyDataSetChanged.
     */
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    //0:周 1:月
    private int selectedPeriod;
    /**
     * The adapter is built from this list in initView, and later loads clear and refill it in
     * place before notifying, so the field is never reassigned.
     */
    private List<Visitable> items = new ArrayList<>();

    /**
     * Both loads are enqueued independently and each reply calls RefreshUtils.finish on the
     * layout, so the first reply to arrive makes that call while the other may still be pending.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            //刷新钱包
            loadTotalData();
            loadRecentProfits();
        }
    };

    /**
     * 加载钱包信息
     */
    private void loadTotalData() {

        // Passes null where IndexFragment4 passes its refresh layout; this method calls
        // RefreshUtils.finish itself after handling the reply.
        Call<ResultDto> call = ApiClient.getApi().getTotalData();
        call.enqueue(new BaseCallback<ResultDto>(activity, null) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {

                // ResponseUtils.parse gets the body and the tag "totalData"; fields are read from
                // its result, while the success test uses the body's own code.
                JSONObject obj = ResponseUtils.parse(response.body(), "totalData");
                if (response.body().getCode() == 200) {
                    JSONObject data = obj.getJSONObject("data");
                    // The three amounts come from the data keys total, month and withdraw, each
                    // passed through MoneyUtils.format; the withdraw value is what accountMoney
                    // shows.
                    totalProfit.setText(MoneyUtils.format(data.getBigDecimal("total")));
                    monthProfit.setText(MoneyUtils.format(data.getBigDecimal("month")));
                    accountMoney.setText(MoneyUtils.format(data.getBigDecimal("withdraw")));
                }
                else {
                    // Any code other than 200 leaves the previous amounts on screen and shows the
                    // server message as a toast.
                    ToastUtils.show(activity, response.body().getMessage());
                }

                // Runs on both branches, so the refresh indicator is finished even when the server
                // reports an error.
                RefreshUtils.finish(smartRefreshLayout,true);
            }
        });
    }

    /**
     * dateTimeFormat reads the updateTime values and dateFormat writes them back without the time
     * of day; both are shared by every recent-list reply.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 获取最近收益
     */
    private void loadRecentProfits() {
        Call<ResultDto> call = ApiClient.getApi().getRecentList();

        call.enqueue(new BaseCallback<ResultDto>(activity, null) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {

                JSONObject obj = ResponseUtils.parse(response.body(), "recentList");
                if (response.body().getCode() == 200) {
                    JSONArray array = obj.getJSONArray("data");
                    int size = array.size();

                    //清空收益
                    items.clear();

                    //构造实体类
                    for (int i = 0; i < size; i++) {
                        // Each array element becomes one ItemProfit row, in the order the server
                        // sent them.
                        JSONObject item = array.getJSONObject(i);
                        ItemProfit profit = new ItemProfit();
                        // fastjson's getIntValue yields 0 for a missing key, so id and num fall
                        // back to 0 instead of failing.
                        profit.setId(item.getIntValue("id"));
                        profit.setTaskName(item.getString("taskName"));
                        // The count is stored as text, so a num of 3 is set as "3".
                        profit.setNum("" + item.getIntValue("num"));
                        profit.setProfit(MoneyUtils.format(item.getBigDecimal("profit")));

                        //格式化时间
                        String time = item.getString("updateTime");
                        try {
                            // Keeps only the date part: a value in the yyyy-MM-dd HH:mm:ss pattern
                            // is printed again as yyyy-MM-dd.
                            Date date = dateTimeFormat.parse(time);
                            time = dateFormat.format(date);
                        }
                        catch (Exception e) {
                            // If parsing throws, time keeps the value as received, so a row in an
                            // unexpected format still shows its raw text.
                            e.printStackTrace();
                        }
                        profit.setTime(time);

                        //添加收益
                        items.add(profit);
                    }
                    // items was cleared at the start of this branch, so rows are replaced, not
                    // appended, across reloads, and a full notify is used.
                    adapter.notifyDataSetChanged();
                }
                else {
                    // On failure the rows already shown stay as they were.
                    ToastUtils.show(activity, response.body().getMessage());
                }

                RefreshUtils.finish(smartRefreshLayout,true);
            }
        });
    }

    /**
     * Attaches the adapter and layout manager before starting the two loads, so the list callback
     * always has an adapter to notify.
     */
    private void initView() {
        tvToolbarTitle.setText("收益");
        ivToolbarLeft.setVisibility(View.GONE);

        //初始化RecyclerView
        adapter = new VisitableAdapter(items, activity);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshListener(refreshListener);

        //加载钱包信息
        loadTotalData();

        //加载最近收益列表
        loadRecentProfits();
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {

        // BaseFragment calls this hook; all setup is delegated to initView.
        initView();
    }

    @Override
    protected int getLayoutId() {

        // Registers this fragment for its @Subscribe methods whenever the layout id is requested;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        return R.layout.fragment_index3;
    }

    /**
     * Holds the most recent Intent started from the profit-detail or withdraw buttons.
     */
    Intent lastIntent;
    @OnClick({R.id.week_view, R.id.month_view, R.id.all_profit_view, R.id.withdraw_btn})
    void onClick(View view) {
        switch (view.getId()) {

            // The week and month tabs are mutually exclusive. The chosen one gets white text on
            // the shape_appcolor background, and the other goes back to black text with no
            // background. Only selectedPeriod and the styling change here; no load is started.
            case R.id.week_view:
                selectedPeriod = 0;
                weekView.setTextColor(getResources().getColor(R.color.white));
                weekView.setBackgroundResource(R.drawable.shape_appcolor);
                monthView.setTextColor(getResources().getColor(R.color.black));
                monthView.setBackground(null);
                break;

            case R.id.month_view:
                selectedPeriod = 1;
                monthView.setTextColor(getResources().getColor(R.color.white));
                monthView.setBackgroundResource(R.drawable.shape_appcolor);
                weekView.setTextColor(getResources().getColor(R.color.black));
                weekView.setBackground(null);
                break;

            case R.id.all_profit_view:
                lastIntent = new Intent(activity, ProfitDetailActivity.class);
                startActivity(lastIntent);
                break;

            case R.id.withdraw_btn:
                lastIntent = new Intent(activity, WithdrawActivity.class);
                startActivity(lastIntent);
                break;
        }
    }

    /**
     * Reloads only the wallet summary; the recent list is left unchanged.
     */
    @Subscribe
    public void onRefreshBalance(RefreshBalanceEvent event) {

        loadTotalData();
    }

    @Subscribe
    public void onRefreshProfit(RefreshProfitEvent event) {
        // Clearing and notifying first empties the list on screen at once, before the new reply
        // arrives.
        items.clear();
        adapter.notifyDataSetChanged();

        loadRecentProfits();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, so no event reaches this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
