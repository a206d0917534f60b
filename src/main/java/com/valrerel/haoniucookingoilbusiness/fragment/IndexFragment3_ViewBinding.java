/*
 * Binds IndexFragment3's annotated view fields to views found by id in the inflated layout and
 * routes clicks on four of those views to its onClick method. The constructor looks up each
 * required view and casts it to the field's type. For the week, month, withdraw and all-profit
 * views it wraps onClick in a DebouncingOnClickListener and keeps those four views in its own
 * fields. unbind reverses this: it clears the target's fields, removes the four listeners and
 * drops its own references, and it may run only once per binding.
 */
package com.valrerel.haoniucookingoilbusiness.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniucookingoilbusiness.R;

public class IndexFragment3_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private IndexFragment3 target;

    /**
     * The views that carry click listeners are kept here so unbind can remove those listeners,
     * even for all_profit_view and withdraw_btn, which have no field on the target.
     */
    private View viewWeek;
    private View viewMonth;
    private View viewWithdraw;
    private View viewAllProfit;

    @UiThread
    public IndexFragment3_ViewBinding(final IndexFragment3 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is absent from the
        // layout or the view has another type.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
        target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
        target.accountMoney = Utils.findRequiredViewAsType(source, R.id.account_money, "field 'accountMoney'", TextView.class);
        target.weekProfit = Utils.findRequiredViewAsType(source, R.id.week_profit, "field 'weekProfit'", TextView.class);
        target.monthProfit = Utils.findRequiredViewAsType(source, R.id.month_profit, "field 'monthProfit'", TextView.class);
        target.totalProfit = Utils.findRequiredViewAsType(source, R.id.total_profit, "field 'totalProfit'", TextView.class);
        // week_view is both a field and a click source, so the view is found once, then cast for
        // the field and given the listener.
        view = Utils.findRequiredView(source, R.id.week_view, "field 'weekView' and method 'onClick'");
        target.weekView = Utils.castView(view, R.id.week_view, "field 'weekView'", TextView.class);
        viewWeek = view;
        // DebouncingOnClickListener forwards to onClick but can ignore a second tap that arrives
        // right after the first, so one fast double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.month_view, "field 'monthView' and method 'onClick'");
        target.monthView = Utils.castView(view, R.id.month_view, "field 'monthView'", TextView.class);
        viewMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // withdraw_btn and all_profit_view are bound only for the click; the target has no field
        // for them.
        view = Utils.findRequiredView(source, R.id.withdraw_btn, "method 'onClick'");
        viewWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_profit_view, "method 'onClick'");
        viewAllProfit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexFragment3 target = this.target;
        // A second unbind finds target already null and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.ivToolbarLeft = null;
        target.accountMoney = null;
        target.weekProfit = null;
        target.monthProfit = null;
        target.totalProfit = null;
        target.weekView = null;
        target.monthView = null;
        target.chart = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        // Removing the listeners means the kept views no longer hold the anonymous classes that
        // reference the fragment.
        viewWeek.setOnClickListener(null);
        viewWeek = null;
        viewMonth.setOnClickListener(null);
        viewMonth = null;
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;
        viewAllProfit.setOnClickListener(null);
        viewAllProfit = null;
    }
}
