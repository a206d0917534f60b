/*
 * Butter Knife binding that fills SelectCityActivity's toolbar title and recycler view fields from
 * its layout. The constructor throws if either view is missing. unbind() sets both fields back to
 * null and may be called only once.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoilbusiness.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
    private SelectCityActivity target;

    @UiThread
    public SelectCityActivity_ViewBinding(SelectCityActivity target) {
        // Uses the decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
        this.target = target;
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectCityActivity target = this.target;
        // A second unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToolbarTitle = null;
        target.recyclerView1 = null;
    }
}
