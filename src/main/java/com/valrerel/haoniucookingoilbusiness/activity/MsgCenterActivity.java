package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.i_2;
import com.scwang.smartrefresh.layout.e.b_2;
import com.scwang.smartrefresh.layout.e.d_2;
import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.utils.RefreshUtils;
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

        mSrlFragmentMe.j0(refreshListener);
        mSrlFragmentMe.z(loadMoreListener);

        loadMessages();
    }

    private d_2 refreshListener = new d_2() {
        @Override
        public void c(@NonNull i_2 refreshLayout) {
            currentPage = 1;
            loadMessages();
        }
    };

    private b_2 loadMoreListener = new b_2() {
        @Override
        public void l(@NonNull i_2 refreshLayout) {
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
        adapter.notifyDataSetChanged();

        RefreshUtils.finishRefresh(mSrlFragmentMe, true);
        RefreshUtils.finishLoadMore(mSrlFragmentMe, true);
    }
}
