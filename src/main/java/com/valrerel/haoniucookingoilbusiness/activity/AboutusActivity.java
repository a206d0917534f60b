/*
 * Shows a screen with a fixed toolbar title and two links, each of which opens
 * PrivacyPolicyActivity. AboutusActivity_ViewBinding fills the title field and routes both link
 * clicks to onClick.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;

/**
 * 关于我们
 */
public class AboutusActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    private Intent intent;

    private void setToolbarTitle(){
        mTvToolbarTitle.setText("关于我们");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initViews() {
        setToolbarTitle();
    }

    /**
     * Both ids start the same PrivacyPolicyActivity with no extras, so the two branches differ
     * only in which view was tapped; any other id is ignored.
     */
    @OnClick({R.id.privacy_policy1, R.id.privacy_policy2})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.privacy_policy1:
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
            case R.id.privacy_policy2:
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
