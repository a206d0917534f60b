/*
 * Inflates the bank-card layout and sets a fixed toolbar title once the views are initialised.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    private Intent intent;

    private void setToolbarTitle(){
        mTvToolbarTitle.setText("添加银行卡");
    }


    @Override
    protected int getLayoutId() {
        // Resource id of the layout that supplies tv_toolbar_title for the binding.
        return R.layout.activity_add_bankcard;
    }

    @Override
    protected void initViews() {
        setToolbarTitle();
    }
}
