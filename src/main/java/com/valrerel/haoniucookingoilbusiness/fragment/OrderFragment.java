/*
 * Shows one status tab of server orders in a pull-to-refresh list. Once initViews has run,
 * lazyLoad maps the type argument to two values: the status sent to getOrders and the index of the
 * label shown on every row. It then clears the list and fetches. A pull-to-refresh or a
 * RefreshOrderEvent from EventBus repeats that clear-and-fetch with the same status. loadOrders
 * only appends, so each caller empties items first.
 */
package com.valrerel.haoniucookingoilbusiness.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.activity.TaskDetailActivity;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.LazyFragment;
import com.valrerel.haoniucookingoilbusiness.event.RefreshOrderEvent;
import com.valrerel.haoniucookingoilbusiness.util.RefreshUtils;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ItemOrder;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily loaded order list fetched with getOrders and filtered by status. Tapping a row opens
 * TaskDetailActivity for that order number.
 */
public class OrderFragment extends LazyFragment {
    /**
     * Raw tab argument set in lazyLoad; besides choosing status, it picks the label used for
     * unassigned orders.
     */
    private int type;

    private Intent intent;
    private boolean initialized;
    /**
     * Filter passed to getOrders and forwarded to TaskDetailActivity; it stays null until lazyLoad
     * sees type 0, 2, 4 or 5.
     */
    private Integer status;
    private VisitableAdapter adapter;
    private List<Visitable> items = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_no_data)
    SmartRefreshLayout srlNoData;
    @BindView(R.id.empty_view)
    View emptyView;

    private int pageIndex = 1;

    /**
     * Indexed by statusIndex, so valid indexes are 0 to 3; one label is applied to every row of a
     * load.
     */
    private String[] statusLabels = new String[]{"待清洗", "清洗中", "待收款", "已完成"};

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Clears before fetching because loadOrders appends to items.
            items.clear();
            adapter.notifyDataSetChanged();
            loadOrders();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            pageIndex++;
        }
    };

    // Fills the list with sample orders.
    private void loadMockOrders() {
        // Clears first, so the list ends with exactly two sample orders with ids 0 and 1.
        items.clear();
        for (int i = 0; i < 2; i++) {
            ItemOrder itemOrder = new ItemOrder();
            itemOrder.setTaskName("油烟清洗");
            itemOrder.setAddress("浙江省杭州市");
            itemOrder.setDeviceName("方太油烟机cs2222");
            itemOrder.setStatusStr("待清洗");
            itemOrder.setTime("2018-11-11");
            itemOrder.setId(i);
            items.add(itemOrder);
        }
        adapter.notifyDataSetChanged();
    }

    private void loadOrders() {
        // The request is asynchronous, so items changes only when handleResponse runs; rows the
        // caller cleared stay empty until then.
        ApiClient.getApi().getOrders(status).enqueue(new BaseCallback<ResultDto>(context, null) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject data = ResponseUtils.parse(response.body(), "getOrder");
                // 200 is the code carried in the body, not the HTTP status. Any other code shows
                // the server message and ends the refresh as failed.
                if (response.body().getCode() == 200) {
                    JSONArray array = data.getJSONArray("data");
                    // An empty data array adds nothing, which makes emptyView visible below.
                    int size = array.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject object = array.getJSONObject(i);
                        ItemOrder itemOrder = new ItemOrder();
                        itemOrder.setTaskName(object.getString("taskName"));
                        itemOrder.setAddress(object.getString("address"));
                        // The order number fills the device-name slot with a prefix, and
                        // setOrderNo keeps it raw for the detail screen.
                        itemOrder.setDeviceName("订单号: " + object.getString("orderNo"));
                        // Every row of this load gets the same label, chosen by the tab's
                        // statusIndex rather than by any field of the JSON object.
                        itemOrder.setStatusStr(statusLabels[statusIndex]);
                        itemOrder.setTime(object.getString("createTime"));
                        itemOrder.setOrderNo(object.getString("orderNo"));
                        // getIntValue yields 0 when isAssigned is absent, so a missing flag counts
                        // as unassigned.
                        int assigned = object.getIntValue("isAssigned");
                        // There are three outcomes. A nonzero flag gives one label; 0 gives one
                        // label on the type 0 tab and another on other tabs. For example,
                        // isAssigned 0 with type 2 takes the second label of the inner choice.
                        String fenpeiStr = assigned == 0 ? (type == 0 ? "未分配" : "自接单") : "已分配";
                        itemOrder.setFenpei(fenpeiStr);
                        items.add(itemOrder);
                    }
                    adapter.notifyDataSetChanged();
                    RefreshUtils.finishRefresh(mSrlFragmentMe, true);
                    // Checked after appending, so the empty view reflects the whole list and not
                    // just this response.
                    if (items.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(OrderFragment.this.context, response.body().getMessage());
                    RefreshUtils.finishRefresh(mSrlFragmentMe, false);
                }
            }
        });
    }


    @Override
    protected void initViews() {
        initialized = true;
        adapter = new VisitableAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the clicked view's tag, which must be an Integer. It
                // indexes items, so it must lie within the current list.
                clickedPosition = (Integer) v.getTag();
                switch (v.getId()) {
                    // Only taps on root_view open the detail screen; other ids fall to the empty
                    // default.
                    case R.id.root_view:
                        intent = new Intent(context, TaskDetailActivity.class);
                        // The cast holds because loadOrders only adds ItemOrder objects.
                        ItemOrder itemOrder = (ItemOrder) items.get(clickedPosition);
                        // status is a boxed Integer, so it goes in as a Serializable extra and may
                        // be null.
                        intent.putExtra("status", status);
                        intent.putExtra("orderNo", itemOrder.getOrderNo());
                        startActivity(intent);
                        break;
                    default:

                }
            }
        });
    }

    private int clickedPosition;
    private int statusIndex;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (initialized) {
            // Bundle.getInt returns 0 for a missing key, which selects the first tab's mapping.
            type = getArguments().getInt("type");
            // Type and status match for 0, 2, 4 and 5, while statusIndex packs them into 0 to 3
            // for statusLabels. For example, type 4 sends status 4 and shows label 2. Other types
            // keep the previous status and statusIndex.
            switch (type) {
                case 0:
                    status = 0;
                    statusIndex = 0;
                    break;
                case 2:
                    status = 2;
                    statusIndex = 1;
                    break;
                case 4:
                    status = 4;
                    statusIndex = 2;
                    break;
                case 5:
                    status = 5;
                    statusIndex = 3;
                    break;

            }
            // Cleared here because lazyLoad may run again and loadOrders only appends.
            items.clear();
            adapter.notifyDataSetChanged();
            loadOrders();
        }
    }

    @Override
    protected int getLayoutId() {
        // EventBus throws if this object is already registered, so this must run only once per
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Reuses the notice layout, so the bound ids match NoticeFragment's.
        return R.layout.fragment_notice;
    }

    @Subscribe
    public void onRefreshOrderEvent(RefreshOrderEvent event) {
        // Same clear-then-fetch as pull-to-refresh, driven by an event posted elsewhere on the
        // default bus.
        items.clear();
        adapter.notifyDataSetChanged();
        loadOrders();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so the handler, which touches adapter and items,
        // receives nothing during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
