/*
 * Connects ApplyEnterActivity's annotated fields to the views with matching ids under a root view.
 * It also routes clicks on the province, city, next and add-image views to the activity's onClick.
 * Each listener is a DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind
 * reverses the work: it nulls the fields and removes the four listeners, and it can run only once.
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

public class ApplyEnterActivity_ViewBinding implements Unbinder {
  private ApplyEnterActivity target;

  private View proviceView;
  private View cityView;
  private View nextBtnView;
  private View addImgView;

  @UiThread
  public ApplyEnterActivity_ViewBinding(ApplyEnterActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyEnterActivity_ViewBinding(final ApplyEnterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain every bound id.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", ClearEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.provice, "field 'provice' and method 'onClick'");
    target.provice = Utils.castView(view, R.id.provice, "field 'provice'", TextView.class);
    // The view is kept so unbind can detach its listener later; the same pattern repeats for city,
    // next and add_img.
    proviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", ClearEditText.class);
    target.detailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detailAddress'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", LinearLayout.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yyzzImageView = Utils.findRequiredViewAsType(source, R.id.yyzz_img, "field 'yyzzImageView'", ImageView.class);
    // add_img has no field on the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.add_img, "method 'onClick'");
    addImgView = view;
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
    ApplyEnterActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.realName = null;
    target.phone = null;
    target.provice = null;
    target.city = null;
    target.companyName = null;
    target.detailAddress = null;
    target.nextBtn = null;
    target.yyzzImageView = null;

    // Removing the listeners stops the views from holding references to the activity after unbind.
    proviceView.setOnClickListener(null);
    proviceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
  }
}
