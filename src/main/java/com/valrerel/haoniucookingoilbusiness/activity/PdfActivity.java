/*
 * Screen whose layout holds a toolbar title and a PDF view; getLayoutId names that layout and
 * initViews sets the title to a fixed string.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;

public class PdfActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.pdf_view)
    PDFView pdfView;

    private Intent intent;


    /**
     * Uses the bound title view, so it only works after view binding has filled mTvToolbarTitle.
     */
    private void setToolbarTitle() {
        mTvToolbarTitle.setText("蓝山培训中心介绍");
    }


    @Override
    protected void initViews() {
        setToolbarTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }
}
