/*
 * Connects DeviceDetailActivity's title and list fields to the views with ids tv_toolbar_title and
 * recycler_view, and clears them on unbind. The one-argument constructor searches the window's
 * decor view, while the other searches a given root. unbind nulls target first, so a second call
 * throws IllegalStateException.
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

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  private DeviceDetailActivity target;

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.recyclerView = null;
  }
}
