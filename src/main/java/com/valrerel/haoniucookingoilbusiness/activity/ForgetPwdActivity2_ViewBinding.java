/*
 * Looks up each view of ForgetPwdActivity2 in the given root and assigns it to its field. Utils
 * throws when an id is missing or the view has the wrong type. finish_btn is both a field and a
 * click source, so it is found once, cast into finishBtn and also kept in finishBtnView for
 * unbind. unbind nulls all eleven fields and then detaches that listener, and a second call throws
 * IllegalStateException.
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

public class ForgetPwdActivity2_ViewBinding implements Unbinder {
  private ForgetPwdActivity2 target;

  private View finishBtnView;

  @UiThread
  public ForgetPwdActivity2_ViewBinding(ForgetPwdActivity2 target) {
    // Searches the window's decor view, so binding works only once the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity2_ViewBinding(final ForgetPwdActivity2 target, View source) {
    this.target = target;

    View view;
    target.mIvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'mIvToolbarLeft'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.phoneTextview = Utils.findRequiredViewAsType(source, R.id.phone_textview, "field 'phoneTextview'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", EditText.class);
    target.recCode = Utils.findRequiredViewAsType(source, R.id.rec_code, "field 'recCode'", EditText.class);
    target.agreeDealImg = Utils.findRequiredViewAsType(source, R.id.agree_deal_img, "field 'agreeDealImg'", ImageView.class);
    target.registerDeal = Utils.findRequiredViewAsType(source, R.id.register_deal, "field 'registerDeal'", LinearLayout.class);
    // The text names both the field and the method that need this id, so an error about a missing
    // view says what required it.
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finishBtn' and method 'onClick'");
    // castView checks that the view found above is a LinearLayout before storing it.
    target.finishBtn = Utils.castView(view, R.id.finish_btn, "field 'finishBtn'", LinearLayout.class);
    finishBtnView = view;
    // Debounced, then forwarded to the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recCodeView = Utils.findRequiredViewAsType(source, R.id.rec_code_view, "field 'recCodeView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above.
    this.target = null;

    target.mIvToolbarLeft = null;
    target.mTvToolbarTitle = null;
    target.phone = null;
    target.phoneTextview = null;
    target.password = null;
    target.repeatPassword = null;
    target.recCode = null;
    target.agreeDealImg = null;
    target.registerDeal = null;
    target.finishBtn = null;
    target.recCodeView = null;

    // Uses the kept reference because target.finishBtn has already been nulled. This also drops
    // the listener's hold on the activity.
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
  }
}
