/*
 * Connects an IndexFragment4 to its inflated layout. The constructor looks up each required view
 * in source and stores eleven of them into the fragment's fields. It also hooks eleven clickable
 * views so that every tap is forwarded to the fragment's single onClick(View). The clickable views
 * are kept in this object's own fields because unbind needs them later to detach their listeners.
 * Construction must happen on the UI thread, and unbind reverses everything exactly once; a second
 * call throws.
 */
package com.valrerel.haoniucookingoilbusiness.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.view.CircleImageView;

public class IndexFragment4_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  private IndexFragment4 target;

  /**
   * Each View field of this class holds one clickable view so unbind can remove its listener; none
   * is read anywhere else in the class.
   */
  private View ruzhuClickView;

  private View addAccountClickView;

  private View settingsView;

  private View allOrderView;

  private View waitCleanView;

  private View cleaningView;

  private View waitPayView;

  private View finishOrderView;

  private View manualView;

  private View linkCustomerView;

  private View aboutusView;

  @UiThread
  public IndexFragment4_ViewBinding(final IndexFragment4 target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivToolbarLeft'", ImageView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.ruzhuStatus = Utils.findRequiredViewAsType(source, R.id.ruzhu_status, "field 'ruzhuStatus'", TextView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", CircleImageView.class);
    target.mSrlFragmentMe = Utils.findRequiredViewAsType(source, R.id.srl_fragment_me, "field 'mSrlFragmentMe'", SmartRefreshLayout.class);
    // Reused as a scratch variable for each clickable lookup; its value is copied into the
    // matching field before the next lookup overwrites it.
    View view;
    // ruzhu_view is both a field and a click target: it is found once as a plain View, then
    // castView checks that it is a RelativeLayout before storing it in the fragment.
    view = Utils.findRequiredView(source, R.id.ruzhu_view, "field 'ruzhuView' and method 'onClick'");
    target.ruzhuView = Utils.castView(view, R.id.ruzhu_view, "field 'ruzhuView'", RelativeLayout.class);
    ruzhuClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable runs.
    // The flag it uses is shared by all such listeners, so a tap here also briefly blocks taps on
    // the other ten views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the constructor's final parameter, so this listener keeps the fragment
        // reachable until unbind clears the listener.
        target.onClick(v);
      }
    });
    // Bound the same way as ruzhu_view: it is a RelativeLayout field and a click target at once.
    view = Utils.findRequiredView(source, R.id.add_account_view, "field 'addAccountView' and method 'onClick'");
    target.addAccountView = Utils.castView(view, R.id.add_account_view, "field 'addAccountView'", RelativeLayout.class);
    addAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three lookups sit between the click bindings but are plain field bindings with no
    // listener.
    target.rlCommonToolbar = Utils.findRequiredViewAsType(source, R.id.rl_common_toolbar, "field 'rlCommonToolbar'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.id, "field 'mId'", TextView.class);
    // From here on the ids are click-only: no fragment field receives them, and the fragment tells
    // them apart by v.getId() inside onClick.
    view = Utils.findRequiredView(source, R.id.settings_view, "method 'onClick'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_order_view, "method 'onClick'");
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_clean, "method 'onClick'");
    waitCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleaning, "method 'onClick'");
    cleaningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_pay, "method 'onClick'");
    waitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_order, "method 'onClick'");
    finishOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_view, "method 'onClick'");
    manualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_customer_view, "method 'onClick'");
    linkCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutus_view, "method 'onClick'");
    aboutusView = view;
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
    // Copied into a local so the null check and the field clearing below act on the same instance
    // after this.target is set to null.
    IndexFragment4 target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before anything else so any later unbind call fails the check above.
    this.target = null;

    // Clearing these fields drops the fragment's references to views of a layout that is being
    // torn down.
    target.tvToolbarTitle = null;
    target.ivToolbarLeft = null;
    target.company_name = null;
    target.ruzhuStatus = null;
    target.headimg = null;
    target.mSrlFragmentMe = null;
    target.ruzhuView = null;
    target.addAccountView = null;
    target.rlCommonToolbar = null;
    target.mName = null;
    target.mId = null;

    // Each listener is removed before its field is dropped; the listeners capture the fragment, so
    // leaving them attached would keep it reachable through the views.
    ruzhuClickView.setOnClickListener(null);
    ruzhuClickView = null;
    addAccountClickView.setOnClickListener(null);
    addAccountClickView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    waitCleanView.setOnClickListener(null);
    waitCleanView = null;
    cleaningView.setOnClickListener(null);
    cleaningView = null;
    waitPayView.setOnClickListener(null);
    waitPayView = null;
    finishOrderView.setOnClickListener(null);
    finishOrderView = null;
    manualView.setOnClickListener(null);
    manualView = null;
    linkCustomerView.setOnClickListener(null);
    linkCustomerView = null;
    aboutusView.setOnClickListener(null);
    aboutusView = null;
  }
}
