/*
 * Password-change screen shown with the activity_register1 layout; it binds the toolbar and phone
 * views and sends next_btn clicks to onClick.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.view.CodeCountDownTimer;

public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.phone)
    TextView phone;

    private CodeCountDownTimer countDownTimer = null;

    private boolean isAgreed;
    private int flag;
    private String phoneNumber;
    private String password;

    @Override
    protected int getLayoutId() {
        // Shares the layout used elsewhere under the name activity_register1.
        return R.layout.activity_register1;
    }

    @Override
    protected void initViews() {
        initData();
    }




    /**
     * The binding class attaches this handler to next_btn behind a debouncing listener.
     */
    @OnClick(R.id.next_btn)
    void onClick(View view) {
        switch (view.getId()) {

        }
    }

    private void initListeners() {
    }

    private void initData() {
    }

    private void initEvents() {
    }
}
