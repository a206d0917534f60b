/*
 * Connects an AboutusActivity to its inflated views: the constructor fills mTvToolbarTitle and
 * hooks both privacy-policy links to target.onClick, and unbind later detaches them. Construction
 * must come before any use of the bound field, and unbind may run only once.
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

public class AboutusActivity_ViewBinding implements Unbinder {
    private AboutusActivity target;

    private View viewPrivacyPolicy1;

    private View viewPrivacyPolicy2;

    @UiThread
    public AboutusActivity_ViewBinding(AboutusActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutusActivity_ViewBinding(final AboutusActivity target, View source) {
        this.target = target;

        View view;
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        // findRequiredView throws if the id is absent from the layout, so a missing link fails
        // here rather than on the first click.
        view = Utils.findRequiredView(source, R.id.privacy_policy1, "method 'onClick'");
        viewPrivacyPolicy1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy2, "method 'onClick'");
        viewPrivacyPolicy2 = view;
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
        AboutusActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToolbarTitle = null;

        viewPrivacyPolicy1.setOnClickListener(null);
        viewPrivacyPolicy1 = null;
        viewPrivacyPolicy2.setOnClickListener(null);
        viewPrivacyPolicy2 = null;
    }
}
