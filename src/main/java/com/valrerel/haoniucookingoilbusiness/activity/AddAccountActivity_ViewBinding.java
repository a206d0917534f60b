/*
 * Binds AddAccountActivity's toolbar title, four ClearEditText inputs and add button, and routes
 * add-button clicks to target.onClick. onClick reads all four inputs, so each must be present in
 * the layout; a missing id throws during construction rather than later as a null field. unbind
 * clears every bound field and detaches the listener.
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

public class AddAccountActivity_ViewBinding implements Unbinder {
    private AddAccountActivity target;

    private View viewAddBtn;

    @UiThread
    public AddAccountActivity_ViewBinding(AddAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
        this.target = target;

        View view;
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", ClearEditText.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
        target.recheck_password = Utils.findRequiredViewAsType(source, R.id.recheck_password, "field 'recheck_password'", ClearEditText.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", ClearEditText.class);
        // The add button is fetched once and used both as the addBtn field and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onClick'");
        target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
        viewAddBtn = view;
        // The debouncing listener drops rapid repeat taps, which helps keep a double tap from
        // submitting the same account twice.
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
        AddAccountActivity target = this.target;
        // Throws on a repeated unbind, since target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToolbarTitle = null;
        target.mobile = null;
        target.password = null;
        target.recheck_password = null;
        target.realName = null;
        target.addBtn = null;

        viewAddBtn.setOnClickListener(null);
        viewAddBtn = null;
    }
}
