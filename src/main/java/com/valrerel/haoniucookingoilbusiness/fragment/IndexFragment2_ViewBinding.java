/*
 * Connects IndexFragment2 to its inflated layout. The constructor looks up each view by id, stores
 * it in the matching fragment field, and attaches a debounced click listener to the right toolbar
 * text that forwards to the fragment's onClick. unbind clears those fields and removes the
 * listener. It throws if called a second time.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniucookingoilbusiness.R;

public class IndexFragment2_ViewBinding implements Unbinder {
  private IndexFragment2 target;

  private View rightView;

  @UiThread
  public IndexFragment2_ViewBinding(final IndexFragment2 fragment, View source) {
    target = fragment;

    fragment.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    View view;
    // One lookup is used both for the field and for the click listener; castView then checks that
    // the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    fragment.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    // The view is kept so unbind can remove the listener after the fragment's field has been set
    // to null.
    rightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    fragment.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    fragment.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
    // emptyView is stored as a plain View, so no type cast is applied to it.
    fragment.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment2 target = this.target;
    // target is cleared before the fields, so any second unbind call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.ivToolbarLeft = null;
    target.recyclerView = null;
    target.mSrlFragmentMe = null;
    target.emptyView = null;

    rightView.setOnClickListener(null);
    rightView = null;
  }
}
