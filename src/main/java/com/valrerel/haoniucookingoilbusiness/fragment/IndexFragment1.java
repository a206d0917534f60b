/*
 * Shows the task screen: a banner header followed by two groups of tasks, loaded by two chained
 * requests. loadBanner fetches the banner entries, appends one header item to the shared
 * visitables list and, only on success, calls loadTasks. loadTasks appends the primary and the
 * other task groups, then refreshes the adapter, the refresh state and the empty view. First
 * setup, pull-to-refresh and a RefreshOrderEvent from EventBus all start this chain, and the last
 * two clear the list first. Tapping a task row opens TaskDetailActivity with that task's order
 * number and status.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.activity.TaskDetailActivity;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseFragment;
import com.valrerel.haoniucookingoilbusiness.event.RefreshOrderEvent;
import com.valrerel.haoniucookingoilbusiness.util.RefreshUtils;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ItemIndexHead;
import com.valrerel.haoniucookingoilbusiness.model.ItemTask;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的第一个 fragment
 */
public class IndexFragment1 extends BaseFragment {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout srlFragmentMe;
    @BindView(R.id.empty_view)
    View emptyView;
    private Intent detailIntent;

    private VisitableAdapter adapter;

    private LinearLayoutManager layoutManager;

    //每个item实体
    private List<Visitable> visitables = new ArrayList<>();

    //刷新监听器
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Stale rows are dropped before the request starts; the adapter was built over this
            // same list, so it must be told the list changed.
            visitables.clear();
            adapter.notifyDataSetChanged();
            loadBanner();
        }
    };

    @Override
    protected void initViews() {
        // setupRecyclerView has to run first because both response callbacks call
        // adapter.notifyDataSetChanged, and adapter is only created there.
        setupRecyclerView();
        loadBanner();
    }

    /**
     * The two lists are filled in step: index i of bannerImages and index i of bannerUrls come
     * from the same banner entry.
     */
    List<String> bannerImages=new ArrayList<>();
    List<String> bannerUrls=new ArrayList<>();

    // 初始化 RecyclerView
    private void setupRecyclerView() {
        tvToolbarTitle.setText("任务");
        ivToolbarLeft.setVisibility(View.GONE);
        adapter = new VisitableAdapter(visitables, activity);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);
        srlFragmentMe.setOnRefreshListener(refreshListener);
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId()==R.id.root_view){
                    // The tag holds the tapped row's position, and it indexes visitables directly;
                    // index 0 is the banner header, so the first task sits at index 1.
                    int position=(int)view.getTag();
                    ItemTask itemTask= (ItemTask) visitables.get(position);
                    detailIntent=new Intent(activity, TaskDetailActivity.class);
                    // The detail screen gets the order number and the integer status as extras
                    // named orderNo and status.
                    detailIntent.putExtra("orderNo",itemTask.getOrderNo());
                    detailIntent.putExtra("status",itemTask.getStatus());
                    startActivity(detailIntent);
                }
            }
        });

    }


    // 先加载头部轮播图，成功后再加载任务列表
    private void loadBanner(){
        ApiClient.getApi().getShigongBanner().enqueue(new BaseCallback<ResultDto>(activity,null) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject=ResponseUtils.parse(response.body(),"shigongBanner");
                if (response.body().getCode()==200){
                    JSONArray jsonArray=jsonObject.getJSONArray("data");
                    int size=jsonArray.size();
                    // Both lists are cleared before refilling so a reload does not add its entries
                    // after the previous load's entries.
                    bannerImages.clear();
                    bannerUrls.clear();
                    for (int i = 0; i <size ; i++) {
                        JSONObject data=jsonArray.getJSONObject(i);
                        String url=data.getString("picUrl");
                        String contentUrl=data.getString("contentUrl");
                        bannerImages.add(url);
                        bannerUrls.add(contentUrl);
                    }
                    ItemIndexHead itemIndexHead=new ItemIndexHead();
                    itemIndexHead.setImgList(bannerImages);
                    itemIndexHead.setUrlList(bannerUrls);
                    // Every path into this chain clears visitables first, so the header lands at
                    // index 0, ahead of the tasks that loadTasks appends.
                    visitables.add(itemIndexHead);
                    // Tasks are only requested after the banner succeeds; on a non-200 banner code
                    // the list stays empty and the refresh ends as failed with no task request.
                    loadTasks();
                }else{
                    ToastUtils.show(activity,response.body().getMessage());
                    RefreshUtils.finishRefresh(srlFragmentMe, false);
                }
            }
        });
    }

    private void loadTasks() {
        ApiClient.getApi().getBusinessIndex().enqueue(new BaseCallback<ResultDto>(activity, null) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject = ResponseUtils.parse(response.body(), "getBusinessIndex");
                if (response.body().getCode() == 200) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Either group may be absent from data; the null checks below treat a missing
                    // array as zero entries.
                    JSONArray primaryTasks = data.getJSONArray("shouyao");
                    JSONArray otherTasks = data.getJSONArray("bushishouyao");
                    int size = primaryTasks == null ? 0 : primaryTasks.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = primaryTasks.getJSONObject(i);
                        ItemTask itemTask = new ItemTask();
                        itemTask.setOrderNo(obj.getString("orderNo"));
                        itemTask.setAddress(obj.getString("address"));
                        itemTask.setTime(obj.getString("appointmentTime"));
                        itemTask.setTaskName(obj.getString("taskName"));
                        // A gov value of 0 gives the label 非企业 and any other value gives 企业; the
                        // raw gov number is also kept through setType.
                        itemTask.setTaskType(obj.getInteger("gov") == 0 ? "非企业" : "企业");
                        itemTask.setType(obj.getInteger("gov"));
                        itemTask.setStatus(obj.getIntValue("status"));
                        // Only the first entry of each group gets a section title, so the group
                        // heading appears once at the top of that group.
                        if (i == 0) {
                            itemTask.setTitle("当前首要任务");
                        }
                        visitables.add(itemTask);
                    }

                    int otherSize = otherTasks == null ? 0 : otherTasks.size();
                    for (int i = 0; i < otherSize; i++) {
                        JSONObject obj = otherTasks.getJSONObject(i);
                        ItemTask itemTask = new ItemTask();
                        itemTask.setOrderNo(obj.getString("orderNo"));
                        itemTask.setAddress(obj.getString("address"));
                        itemTask.setTime(obj.getString("appointmentTime"));
                        itemTask.setTaskName(obj.getString("taskName"));
                        itemTask.setTaskType(obj.getInteger("gov") == 0 ? "非企业" : "企业");
                        itemTask.setType(obj.getInteger("gov"));
                        itemTask.setStatus(obj.getIntValue("status"));
                        if (i == 0) {
                            itemTask.setTitle("待清洗任务");
                        }
                        visitables.add(itemTask);
                    }
                    // One notify covers both loops. Example: with 2 primary and 3 other tasks,
                    // visitables holds header, two primary tasks (the first titled), then three
                    // other tasks (the first titled), 6 items in all.
                    adapter.notifyDataSetChanged();
                    RefreshUtils.finishRefresh(srlFragmentMe, true);
                    // The empty view depends on the task counts and not on visitables.size(),
                    // because the banner header is already in the list.
                    if (size == 0 && otherSize == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    // On a non-200 task code the banner header added before this request stays in
                    // the list.
                    ToastUtils.show(activity, response.body().getMessage());
                    RefreshUtils.finishRefresh(srlFragmentMe, false);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Registration happens here, and onDestroy below unregisters.
        EventBus.getDefault().register(this);
        return R.layout.fragment_index1;
    }

    @OnClick({R.id.tv_toolbar_right})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right:
                break;
        }
    }

    // 刷新任务列表
    @Subscribe
    public void onRefreshOrderEvent(RefreshOrderEvent event) {
        // @Subscribe uses the default posting thread mode, so this runs on the thread that posted
        // the event; because it touches the adapter, the event has to be posted from the main
        // thread. It resets the list the same way pull-to-refresh does.
        visitables.clear();
        adapter.notifyDataSetChanged();
        loadBanner();
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the registration in getLayoutId, so that after destruction this
        // fragment no longer gets RefreshOrderEvent deliveries.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
