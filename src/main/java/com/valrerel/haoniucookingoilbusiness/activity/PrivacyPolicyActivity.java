/*
 * Screen that sets its toolbar title and, as soon as initViews runs, loads a fixed remote privacy
 * policy and user agreement page into a WebView.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;

public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.webview)
    WebView webview;

    private Intent intent;


    /**
     * Dereferences both bound views, so it must run after view binding; initViews is where it is
     * called.
     */
    private void loadPolicyPage() {
        mTvToolbarTitle.setText("隐私政策和用户协议");
        webview.loadUrl("https://api.oilshop.example/PrivacyPolicy.html");
    }


    @Override
    protected void initViews() {
        loadPolicyPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }
}
