/*
 * Binds ForgetPwdActivity1's toolbar icon, title and phone views, and routes next_btn clicks to
 * its onClick. next_btn is not stored in any field of the target, so its reference is kept here in
 * nextBtnView. That reference is what lets unbind detach the listener later. unbind nulls target
 * before clearing anything, so a second call throws IllegalStateException.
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

public class ForgetPwdActivity1_ViewBinding implements Unbinder {
  private ForgetPwdActivity1 target;

  private View nextBtnView;

  @UiThread
  public ForgetPwdActivity1_ViewBinding(ForgetPwdActivity1 target) {
    // Searches the whole window through its decor view, so it finds views only after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity1_ViewBinding(final ForgetPwdActivity1 target, View source) {
    this.target = target;

    View view;
    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // findRequiredView throws when no view with this id exists. The text names the method that
    // needed it, for use in that error.
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onClick'");
    nextBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, then passes the tapped view to onClick.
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
    ForgetPwdActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later call fail at the check above.
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.phone = null;

    // Removing the listener releases the anonymous listener's reference to the activity. Because
    // of the check above, this runs at most once.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
