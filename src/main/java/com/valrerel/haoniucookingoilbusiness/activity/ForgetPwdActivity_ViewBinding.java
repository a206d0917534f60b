package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.i_2;
import android.support.annotation.t0;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.e_2;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.view.ClearEditText;

/**
 * Binds the reset screen. send_code and next_btn both call the single onClick, which switches on
 * the view id.
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View sendCodeView;

  private View nextBtnView;

  @t0
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @t0
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, stored in its activity field, and also kept here so
    // unbind can detach its listener.
    view = e_2.f(source, R.id.send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = e_2.c(view, R.id.send_code, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.checkCode = e_2.g(source, R.id.check_code, "field 'checkCode'", ClearEditText.class);
    target.password = e_2.g(source, R.id.password, "field 'password'", ClearEditText.class);
    target.repeatPassword = e_2.g(source, R.id.repeat_password, "field 'repeatPassword'", ClearEditText.class);
    target.mTvToolbarTitle = e_2.g(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = e_2.g(source, R.id.phone, "field 'phone'", ClearEditText.class);
    view = e_2.f(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = e_2.c(view, R.id.next_btn, "field 'nextBtn'", LinearLayout.class);
    nextBtnView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendCode = null;
    target.checkCode = null;
    target.password = null;
    target.repeatPassword = null;
    target.mTvToolbarTitle = null;
    target.phone = null;
    target.nextBtn = null;

    // Both listeners are detached so clicks after unbind cannot reach the activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
