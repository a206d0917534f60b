/*
 * Lazily fills a refreshable notice list with three sample entries once the fragment's views exist
 * and lazyLoad runs. initViews wires the adapter, layout manager and pull-to-refresh, then sets
 * initialized. lazyLoad acts only after that: it reads the type argument into status and then
 * loads. A pull-to-refresh resets pageIndex to 1 and reloads the same samples. The fragment
 * registers on the default EventBus when its layout id is requested and unregisters in onDestroy.
 */
package com.valrerel.haoniucookingoilbusiness.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoilbusiness.base.LazyFragment;
import com.valrerel.haoniucookingoilbusiness.event.RefreshNoticeEvent;
import com.valrerel.haoniucookingoilbusiness.model.ItemNotice;
import com.valrerel.haoniucookingoilbusiness.model.Visitable;
import com.valrerel.haoniucookingoilbusiness.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NoticeFragment extends LazyFragment {


    private Intent intent;
    /**
     * Set by initViews; lazyLoad checks it so it never touches the adapter or views before they
     * are created.
     */
    private boolean initialized;
    private VisitableAdapter adapter;
    /**
     * Mutated in place, with each change followed by adapter.notifyDataSetChanged.
     */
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
    private int type;


    /**
     * Starts at 1; reset to 1 on refresh and on RefreshNoticeEvent, and incremented by the
     * load-more listener object.
     */
    private int pageIndex = 1;
    /**
     * Nullable: null stands for no status filter (type 0), otherwise 0 or 1.
     */
    private Integer status;

    private String[] statusLabels = new String[]{"待付款", "待提货", "已提货"};

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            pageIndex = 1;
            loadNotices();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            pageIndex++;
        }
    };

    // Fills the list with sample notices.
    private void loadNotices() {
        // Clears first, so every call leaves exactly three items with ids 0, 1 and 2 instead of
        // appending.
        items.clear();
        for (int i = 0; i < 3; i++) {
            ItemNotice itemNotice = new ItemNotice();
            itemNotice.setAlarmContent("设备zjk22333清洗周期已到,报警提示等待确认");
            itemNotice.setTime("5分钟前");
            itemNotice.setId(i);
            items.add(itemNotice);
        }
        adapter.notifyDataSetChanged();
        RefreshUtils.finishRefresh(mSrlFragmentMe, true);
    }

    @Override
    protected void initViews() {
        initialized = true;
        // The adapter and recyclerView are set up here, before lazyLoad can run, because
        // loadNotices calls adapter.notifyDataSetChanged.
        adapter = new VisitableAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row position from the clicked view's tag, which must be an Integer; a
                // null tag makes the unboxing throw NullPointerException.
                selectedPosition = (Integer) v.getTag();
                switch (v.getId()) {
                    default:

                }
            }
        });
    }
    private int selectedPosition;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if(initialized){
            // The fragment must be created with arguments, or getArguments returns null here; a
            // missing type key reads as 0 through Bundle.getInt.
            type=getArguments().getInt("type");
            // type 0 means no filter, while 1 and 2 map to status 0 and 1. Any other value keeps
            // the previous status, which is null on the first load.
            switch (type){
                case 0:
                    status=null;
                    break;
                case 1:status=0;break;
                case 2:status=1;break;
            }
            loadNotices();
        }
    }

    @Override
    protected int getLayoutId() {
        // EventBus throws if this object is already registered, so this must run only once per
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.fragment_notice;
    }

    @Subscribe
    public void onRefreshNoticeEvent(RefreshNoticeEvent event) {
        // Rewinds the page counter to the first page without reloading the list.
        pageIndex=1;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the fragment while it is torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
