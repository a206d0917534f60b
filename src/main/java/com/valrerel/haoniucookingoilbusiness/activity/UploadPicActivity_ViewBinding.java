/*
 * Connects UploadPicActivity's toolbar title, price field and both photo grids to the activity's
 * fields. It also routes debounced clicks on the commit button to the activity's onClick. The
 * commit view is kept so that unbind can remove its listener. unbind clears the four fields and
 * throws if called a second time.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoilbusiness.R;

public class UploadPicActivity_ViewBinding implements Unbinder {
  private UploadPicActivity target;

  private View commitView;

  @UiThread
  public UploadPicActivity_ViewBinding(UploadPicActivity target) {
    // Searches the window's decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPicActivity_ViewBinding(final UploadPicActivity target, View source) {
    this.target = target;

    View view;
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view, "field 'mPriceTextView'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    // The commit button gets no field on the activity. commitView is the only reference kept to
    // it, and unbind uses it to detach the listener.
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
    commitView = view;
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
    UploadPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mPriceTextView = null;
    target.recyclerView = null;
    target.recyclerView1 = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
