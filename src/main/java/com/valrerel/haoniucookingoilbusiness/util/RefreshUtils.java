package com.valrerel.haoniucookingoilbusiness.util;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Ends pull-to-refresh / load-more. The layout may be null (BaseCallback passes null), then
 * nothing happens.
 */
public class RefreshUtils {

    public static void finishRefresh(SmartRefreshLayout refreshLayout, boolean success) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(success);
        }
    }

    public static void finishLoadMore(SmartRefreshLayout refreshLayout, boolean success) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore(success);
        }
    }

    /**
     * Ends both refresh and load-more.
     */
    public static void finish(SmartRefreshLayout refreshLayout, boolean success) {
        finishRefresh(refreshLayout, success);
        finishLoadMore(refreshLayout, success);
    }
}
