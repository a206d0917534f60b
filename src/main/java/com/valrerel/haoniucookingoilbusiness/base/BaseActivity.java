package com.valrerel.haoniucookingoilbusiness.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.config.ActivityCollector;

/**
 * Every screen extends this. getLayoutId is called once, then the layout is bound and
 * initViews runs. It does not register on EventBus: screens that subscribe do that themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        // 通用标题栏的返回箭头关闭页面；set before binding so a screen's own click binding wins
        View back = findViewById(R.id.iv_toolbar_left);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        unbinder = ButterKnife.bind(this);
        initViews();
        // Added after initViews: LoginActivity calls ActivityCollector.finishAll() there and must
        // not finish itself.
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();
}
