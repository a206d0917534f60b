/*
 * Links ShareActivity's annotated views and its onClick handler to the layout. The constructor
 * finds each required view by id under source and assigns the activity's fields. Three views,
 * tv_toolbar_right, copy_text and share_view, are both fields and click targets: each is found
 * once, cast to its field type and given a debouncing listener that forwards to target.onClick.
 * unbind clears the fields and listeners, and it may run only once.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoilbusiness.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  private View viewToolbarRight;

  private View viewCopyText;

  private View viewShare;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Binds against the activity's decor view, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    // A single lookup serves both the field and the click handler, and the message text names both
    // in the error when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onClick'");
    // castView checks that the found view is a TextView before it is assigned to the field.
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    // Kept so that unbind can remove this listener later.
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inviteCodeText = Utils.findRequiredViewAsType(source, R.id.invite_code_text, "field 'inviteCodeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_text, "field 'copyText' and method 'onClick'");
    target.copyText = Utils.castView(view, R.id.copy_text, "field 'copyText'", TextView.class);
    viewCopyText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inviteNumText = Utils.findRequiredViewAsType(source, R.id.invite_num_text, "field 'inviteNumText'", TextView.class);
    target.totalGains = Utils.findRequiredViewAsType(source, R.id.total_gains, "field 'totalGains'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.share_view, "field 'shareView' and method 'onClick'");
    target.shareView = Utils.castView(view, R.id.share_view, "field 'shareView'", LinearLayout.class);
    viewShare = view;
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
    ShareActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.inviteCodeText = null;
    target.copyText = null;
    target.inviteNumText = null;
    target.totalGains = null;
    target.webview = null;
    target.shareView = null;

    // Removing the listeners leaves the views holding no path back to the activity.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewCopyText.setOnClickListener(null);
    viewCopyText = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
