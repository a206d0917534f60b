/*
 * Assigns PdfActivity's title text view and PDF view from its layout by id, and nulls both fields
 * on unbind. Each lookup fails at construction if the id is absent or the view has another type. A
 * second unbind throws, because target is cleared first.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.valrerel.haoniucookingoilbusiness.R;

public class PdfActivity_ViewBinding implements Unbinder {
  private PdfActivity target;

  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target) {
    // Uses the activity window's decor view as the search root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfActivity_ViewBinding(PdfActivity target, View source) {
    this.target = target;

    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvToolbarTitle = null;
    target.pdfView = null;
  }
}
