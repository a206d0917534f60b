/*
 * Shows a message list in a RecyclerView inside a SmartRefreshLayout. items is the list passed to
 * the adapter. Pull-to-refresh resets currentPage to 1 and clears items, load-more increments
 * currentPage, and both then call loadMessages. loadMessages appends three rows with the same
 * fixed text and time, notifies the adapter, and ends both refresh indicators.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.util.RefreshUtils;
import com.valrerel.haoniucookingoilbusiness.model.ItemMsg;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;

    /**
     * The list given to the adapter: refresh clears it and each load appends to it, so what is
     * shown depends on the notify after each change.
     */
    private List<Visitable> items = new ArrayList<>();
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void initViews() {
        initView();
    }

    private void initView() {
        mTvToolbarTitle.setText("消息中心");
        adapter = new VisitableAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        mSrlFragmentMe.setOnLoadMoreListener(loadMoreListener);

        // The first batch loads as soon as the views and listeners are set.
        loadMessages();
    }

    /**
     * Field initializers run when the activity is constructed, so this listener already exists by
     * the time initView registers it.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            currentPage = 1;
            // items is cleared before reloading, so after a refresh the list starts again from
            // three rows.
            items.clear();
            loadMessages();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Each load-more adds three more rows on top of what is already shown.
            currentPage++;
            loadMessages();
        }
    };

    private void loadMessages() {
        for (int i = 0; i < 3; i++) {
            ItemMsg itemMsg = new ItemMsg();
            itemMsg.setContent("欢迎下载瓷砖之家,使用前必读!");
            itemMsg.setTime("2018-10-15");
            items.add(itemMsg);
        }
        // A full-data notify follows each append, because the adapter is not told which positions
        // changed.
        adapter.notifyDataSetChanged();

        // Both finish calls run after every load, ending whichever indicator the layout is
        // showing, whether refresh or load-more.
        RefreshUtils.finishRefresh(mSrlFragmentMe, true);
        RefreshUtils.finishLoadMore(mSrlFragmentMe, true);
    }
}
