/*
 * Connects a LoginActivity to its layout. It finds the two ClearEditText fields and three
 * clickable views by id and assigns them to the activity's fields. Clicks on those three views and
 * on the two privacy-policy views go to the activity's onClick through DebouncingOnClickListener.
 * Each clickable view is also kept here so that unbind can detach its listener. unbind clears the
 * activity's fields and every listener, and only one call is allowed; a second call throws
 * IllegalStateException.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // The required-view lookups throw with the given description if the id is missing or the view
    // has the wrong type.
    target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", ClearEditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", LinearLayout.class);
    loginBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_btn, "field 'forgetPwdBtn' and method 'onClick'");
    target.forgetPwdBtn = Utils.castView(view, R.id.forget_pwd_btn, "field 'forgetPwdBtn'", TextView.class);
    forgetPwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views have no matching field in the activity; only the click handler is attached
    // to them.
    privacyPolicy1View = Utils.findRequiredView(source, R.id.privacy_policy1, "method 'onClick'");
    privacyPolicy1View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    privacyPolicy2View = Utils.findRequiredView(source, R.id.privacy_policy2, "method 'onClick'");
    privacyPolicy2View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call fails the null check above instead of nulling
    // fields twice.
    this.target = null;

    target.loginName = null;
    target.loginPassword = null;
    target.loginBtn = null;
    target.forgetPwdBtn = null;
    target.registerBtn = null;

    // Removing the listeners stops the views from keeping references back to the activity after
    // unbinding.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    forgetPwdBtnView.setOnClickListener(null);
    forgetPwdBtnView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    privacyPolicy1View.setOnClickListener(null);
    privacyPolicy1View = null;
    privacyPolicy2View.setOnClickListener(null);
    privacyPolicy2View = null;
  }

  private View loginBtnView;
  private View forgetPwdBtnView;
  private View registerBtnView;
  private View privacyPolicy1View;
  private View privacyPolicy2View;
}
