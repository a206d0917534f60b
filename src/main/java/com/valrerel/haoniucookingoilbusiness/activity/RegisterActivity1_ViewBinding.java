/*
 * Wires RegisterActivity1's five display and input views and its next button from the layout, and
 * routes next button clicks to the activity's onClick. The button is also kept in viewNextBtn so
 * unbind can detach its click listener. unbind clears target first, so a second call throws, then
 * nulls each bound field.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.view.ClearEditText;

public class RegisterActivity1_ViewBinding implements Unbinder {
  private RegisterActivity1 target;

  /**
   * Held apart from target.nextBtn because unbind nulls the activity's field but still needs the
   * view to remove its listener.
   */
  private View viewNextBtn;

  @UiThread
  public RegisterActivity1_ViewBinding(RegisterActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity1_ViewBinding(final RegisterActivity1 target, View source) {
    this.target = target;

    View view;
    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", ClearEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", ClearEditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", ClearEditText.class);
    // Looked up once as a plain View, then cast, so a single lookup serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", LinearLayout.class);
    viewNextBtn = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity1 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.realName = null;
    target.password = null;
    target.repeatPassword = null;
    target.nextBtn = null;

    // Removing the listener drops the view's reference back to the activity.
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
  }
}
