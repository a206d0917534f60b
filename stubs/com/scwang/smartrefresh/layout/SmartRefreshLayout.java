// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the support library's SwipeRefreshLayout handles the pull gesture; load-more fires when the RecyclerView inside is scrolled to its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Holds one child (the list or a wrapper around it), as SwipeRefreshLayout does. The first
 * RecyclerView among the descendants is the list watched for load-more.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // Named in full: inside this class the simple name is SwipeRefreshLayout's own OnRefreshListener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RecyclerView list;
    private boolean loadingMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a listener nobody would finish the refresh, so it ends at once.
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        list = findList(this);
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !loadingMore && loadMoreListener != null && !recyclerView.canScrollVertically(1)) {
                        loadingMore = true;
                        loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                    }
                }
            });
        }
    }

    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // A wrapper child cannot scroll itself, so the list inside it decides whether a pull refreshes.
    @Override
    public boolean canChildScrollUp() {
        return super.canChildScrollUp() || (list != null && list.canScrollVertically(-1));
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void finishRefresh(boolean success) {
        setRefreshing(false);
    }

    public void finishLoadMore(boolean success) {
        loadingMore = false;
    }
}
