/*
 * Links SettingsActivity's annotated views and its onClick handler to the layout. The constructor
 * finds each required view by id under source and stores it in the matching field of the activity.
 * It also gives the five clickable views debouncing listeners that forward to target.onClick, so
 * quick repeated taps count once. unbind reverses all of this, and it may run only once.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.view.CircleImageView;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View viewHeadimg;

  private View viewUsername;

  private View viewLogout;

  private View viewChangePwd;

  private View viewAboutus;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Binds against the activity's decor view, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    // Each clickable view is also kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.headimg_view, "method 'onClick'");
    viewHeadimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.username_view, "method 'onClick'");
    viewUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "method 'onClick'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pwd_view, "method 'onClick'");
    viewChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutus_view, "method 'onClick'");
    viewAboutus = view;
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
    SettingsActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvToolbarTitle = null;
    target.headimg = null;
    target.username = null;
    target.mobile = null;

    // Removing the listeners leaves the views holding no path back to the activity.
    viewHeadimg.setOnClickListener(null);
    viewHeadimg = null;
    viewUsername.setOnClickListener(null);
    viewUsername = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
    viewAboutus.setOnClickListener(null);
    viewAboutus = null;
  }
}
