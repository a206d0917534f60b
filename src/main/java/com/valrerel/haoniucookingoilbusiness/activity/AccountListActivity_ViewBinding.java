/*
 * Binds an AccountListActivity's toolbar title, add button and RecyclerView, and forwards
 * add-button clicks to target.onClick; unbind nulls these fields and removes the listener. The
 * activity's initView reads recyclerView and mTvToolbarTitle, so binding must finish before that
 * runs.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoilbusiness.R;

public class AccountListActivity_ViewBinding implements Unbinder {
    private AccountListActivity target;

    private View viewAddSubAccount;

    @UiThread
    public AccountListActivity_ViewBinding(AccountListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountListActivity_ViewBinding(final AccountListActivity target, View source) {
        this.target = target;

        View view;
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        // One lookup serves both the field and the click listener; castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.addSubAccount, "field 'addSubAccount' and method 'onClick'");
        target.addSubAccount = Utils.castView(view, R.id.addSubAccount, "field 'addSubAccount'", TextView.class);
        viewAddSubAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Looked up after the listener is attached; the order of these lookups does not matter,
        // since each only reads source.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountListActivity target = this.target;
        // A second unbind throws because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToolbarTitle = null;
        target.addSubAccount = null;
        target.recyclerView = null;

        viewAddSubAccount.setOnClickListener(null);
        viewAddSubAccount = null;
    }
}
