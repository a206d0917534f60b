/*
 * Connects ChangePwdActivity1's annotated fields to the views with matching ids under a root view,
 * and routes finish_btn clicks to the activity's onClick through a debouncing listener. unbind
 * nulls every bound field and removes the listener. It throws if called a second time.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoilbusiness.R;

public class ChangePwdActivity1_ViewBinding implements Unbinder {
  private ChangePwdActivity1 target;

  private View finishBtnView;

  @UiThread
  public ChangePwdActivity1_ViewBinding(ChangePwdActivity1 target) {
    // The decor view serves as the root, so any view in the activity's layout can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity1_ViewBinding(final ChangePwdActivity1 target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type, so
    // all seven views must exist in activity_changepwd1.
    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", LinearLayout.class);
    // The button view is kept so unbind can detach its listener.
    finishBtnView = view;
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
    ChangePwdActivity1 target = this.target;
    // target is nulled first, so a repeated unbind throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.phone = null;
    target.phoneTextview = null;
    target.password = null;
    target.newPassword = null;
    target.repeatPassword = null;
    target.finishBtn = null;

    // Detaching the listener stops the button from referencing the activity after unbind.
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
