/*
 * Connects WithdrawActivity to its layout through ButterKnife. The constructor looks up the four
 * views the activity reads and assigns them to its fields, then wires three clickable views to the
 * activity's single onClick handler. unbind undoes both steps, nulling the fields and detaching
 * the listeners, and may be called only once per binding.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.view.ClearEditText;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; it becomes null once unbound, which marks
     * the binding as spent.
     */
    private WithdrawActivity target;
    /**
     * Kept only so unbind can remove this view's click listener, like the two fields below.
     */
    private View withdrawRecordBtnView;
    private View withdrawBtnView;
    private View bankCardView;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;
        View view;
        // Each required lookup throws an exception naming the field if the id is missing or the
        // view has another type, rather than leaving a null.
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'withdrawMoney'", ClearEditText.class);
        target.withdrawAccount = Utils.findRequiredViewAsType(source, R.id.withdraw_account, "field 'withdrawAccount'", ClearEditText.class);
        target.availableMoney = Utils.findRequiredViewAsType(source, R.id.available_money, "field 'availableMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.withdraw_record_btn, "method 'onClick'");
        withdrawRecordBtnView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that come before it re-enables, so
        // a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_btn, "method 'onClick'");
        withdrawBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_card_view, "method 'onClick'");
        bankCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second call throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTvToolbarTitle = null;
        target.withdrawMoney = null;
        target.withdrawAccount = null;
        target.availableMoney = null;
        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        withdrawRecordBtnView.setOnClickListener(null);
        withdrawRecordBtnView = null;
        withdrawBtnView.setOnClickListener(null);
        withdrawBtnView = null;
        bankCardView.setOnClickListener(null);
        bankCardView = null;
    }
}
