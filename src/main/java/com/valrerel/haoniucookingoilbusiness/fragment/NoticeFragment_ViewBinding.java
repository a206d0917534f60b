/*
 * Binds the four views that NoticeFragment's @BindView fields declare from the inflated layout.
 * unbind clears them exactly once, and a second unbind throws IllegalStateException. No listeners
 * are attached, so unbinding only nulls fields.
 */
package com.valrerel.haoniucookingoilbusiness.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniucookingoilbusiness.R;

public class NoticeFragment_ViewBinding implements Unbinder {
  private NoticeFragment target;

  @UiThread
  public NoticeFragment_ViewBinding(NoticeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
    target.srlNoData = Utils.findRequiredViewAsType(source, R.id.srl_no_data, "field 'srlNoData'", SmartRefreshLayout.class);
    // emptyView is bound as a plain View, so unlike the three fields above it gets no type check.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so the null check above catches any repeated unbind.
    this.target = null;

    target.recyclerView = null;
    target.mSrlFragmentMe = null;
    target.srlNoData = null;
    target.emptyView = null;
  }
}
