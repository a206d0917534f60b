/*
 * Shows the notice list. initViews calls initView, which sets up the toolbar, the adapter over
 * items, the pull-to-refresh listener and the row click handler, then makes the first load.
 * loadNotices empties items, requests the messages and turns each entry of the response's data
 * array into an ItemNotice. Tapping a row opens NoticeDetailActivity with that notice.
 * NoticePagerAdapter builds one NoticeFragment per tab title, passing the tab position as its type
 * argument.
 */
package com.valrerel.haoniucookingoilbusiness.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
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
import com.valrerel.haoniucookingoilbusiness.activity.NoticeDetailActivity;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.api.ApiClient;
import com.valrerel.haoniucookingoilbusiness.api.BaseCallback;
import com.valrerel.haoniucookingoilbusiness.base.BaseFragment;
import com.valrerel.haoniucookingoilbusiness.util.RefreshUtils;
import com.valrerel.haoniucookingoilbusiness.util.ResponseUtils;
import com.valrerel.haoniucookingoilbusiness.util.ToastUtils;
import com.valrerel.haoniucookingoilbusiness.model.ItemNotice;
import com.valrerel.haoniucookingoilbusiness.model.ResultDto;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的第二个 fragment
 */
public class IndexFragment2 extends BaseFragment {

    /**
     * The length of this array gives NoticePagerAdapter its page count, and each position 0 to 2
     * gets the matching title.
     */
    String[] tabTitles = {"任务", "提现", "系统"};
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;
    @BindView(R.id.empty_view)
    View emptyView;

    private VisitableAdapter adapter;

    private LinearLayoutManager layoutManager;

    private Intent intent;

    private List<Visitable> items = new ArrayList<>();

    private int pageIndex = 1;

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // loadNotices clears the list itself, so the listener only resets the page counter
            // before calling it.
            pageIndex = 1;
            loadNotices();
        }
    };

    private void loadNotices() {
        // Clearing here, before the request, means that the first load and a refresh both begin
        // from an empty list.
        items.clear();
        adapter.notifyDataSetChanged();
        ApiClient.getApi().getBMessages().enqueue(new BaseCallback<ResultDto>(activity, null) {
            @Override
            public void handleResponse(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject = ResponseUtils.parse(response.body(), "getBMessages");
                if (response.body().getCode() == 200) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // The response gives one array with no paging, so every entry is added in this
                    // one pass.
                    int size = jsonArray.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        ItemNotice itemNotice = new ItemNotice();
                        itemNotice.setTitle(obj.getString("title"));
                        itemNotice.setAlarmContent(obj.getString("content"));
                        itemNotice.setTime(obj.getString("createTime"));
                        itemNotice.setId(obj.getLong("id"));
                        items.add(itemNotice);
                    }
                    adapter.notifyDataSetChanged();
                    RefreshUtils.finishRefresh(mSrlFragmentMe, true);
                    // The empty view depends on how many notices were added, since the list was
                    // emptied before the request.
                    if (items.size()==0){
                        emptyView.setVisibility(View.VISIBLE);
                    }else {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    // On a non-200 code the list stays empty because it was cleared before the
                    // request, and the empty view keeps its previous visibility.
                    ToastUtils.show(activity, response.body().getMessage());
                    RefreshUtils.finishRefresh(mSrlFragmentMe, false);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class NoticePagerAdapter extends FragmentPagerAdapter {

        public NoticePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each position gets a new NoticeFragment whose type argument equals the position, so
            // tab 0 gives type 0 and tab 2 gives type 2.
            Fragment fragment = new NoticeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", position);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position must be 0 to 2; getCount limits the pager to that range.
            return tabTitles[position];
        }
    }

    private void initView() {
        tvToolbarTitle.setText("通知");
        ivToolbarLeft.setVisibility(View.GONE);
        adapter=new VisitableAdapter(items,activity);
        layoutManager = new LinearLayoutManager(activity);
       recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId()==R.id.root_view){
                    int position=(int)view.getTag();
                    // The cast holds because loadNotices only ever adds ItemNotice objects to
                    // items.
                    NoticeDetailActivity.launch(activity,(ItemNotice)items.get(position));
                }
            }
        });
        // The first load comes last, after the adapter exists, because its callback calls
        // adapter.notifyDataSetChanged.
        loadNotices();
    }


    @OnClick({R.id.tv_toolbar_right})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_toolbar_right:
                break;


        }
    }

    private void initData() {

    }

}
