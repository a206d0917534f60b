/*
 * Supplies the activity_register1 layout to BaseActivity, and its onClick receives next_btn taps.
 * The bodies of onClick's single case and of initView are empty, so no other behaviour is defined.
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

public class ForgetPwdActivity1 extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.phone)
    TextView phone;

    private boolean loading;
    private CodeCountDownTimer timer = null;
    private int state;
    private String phoneNumber;
    private String password;

    private void initListeners() {
    }

    /**
     * The binding class wires next_btn to this method through a DebouncingOnClickListener, and the
     * switch then matches on the view id.
     */
    @OnClick(R.id.next_btn)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                break;
        }
    }

    @Override
    protected void initViews() {
        initView();
    }

    private void initView() {
    }

    private void setupDefaults() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register1;
    }
}
