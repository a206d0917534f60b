/*
 * Connects ChangePwdActivity's toolbar and phone fields to views by id, and routes next_btn clicks
 * to its onClick through a debouncing listener. unbind clears these fields and the listener, and
 * it throws on a second call.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoilbusiness.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View nextBtnView;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    View view;
    // next_btn has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onClick'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.phone = null;

    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
