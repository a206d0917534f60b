/*
 * Binds MsgCenterActivity's toolbar title, RecyclerView and SmartRefreshLayout fields by id and
 * clears them again in unbind. By default it searches the window's decor view. No click handlers
 * are attached.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniucookingoilbusiness.R;

public class MsgCenterActivity_ViewBinding implements Unbinder {
  private MsgCenterActivity target;

  @UiThread
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Each required lookup throws if the id is missing or the view has a different type, instead
    // of leaving the field null.
    target.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCenterActivity target = this.target;
    // Only one unbind is allowed; target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
    target.mSrlFragmentMe = null;
  }
}
