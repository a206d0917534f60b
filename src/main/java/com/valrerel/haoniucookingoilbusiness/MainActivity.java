/*
 * Builds the home screen from four tab fragments that initViews adds once to one container, then
 * switches between them by showing one, hiding the rest and recolouring the matching tab label.
 * The fragments and tabs arrays are parallel: index i of each belongs to the same page. A static
 * instance reference is set in onCreate and cleared in onDestroy, so other screens can reach the
 * live home screen.
 */
package com.valrerel.haoniucookingoilbusiness;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.fragment.IndexFragment1;
import com.valrerel.haoniucookingoilbusiness.fragment.IndexFragment2;
import com.valrerel.haoniucookingoilbusiness.fragment.IndexFragment3;
import com.valrerel.haoniucookingoilbusiness.fragment.IndexFragment4;

/**
 * 首页: the four tabs 任务, 通知, 收益, 我的. Each fragment is made once and kept; the bottom bar
 * only shows one and hides the others.
 */
public class MainActivity extends BaseActivity {

    /**
     * The home screen now open. SettingsActivity finishes it on logout.
     */
    public static MainActivity instance;

    /**
     * Same order as tabs, and selectTab indexes both with one counter, so the two arrays must stay
     * the same length.
     */
    private Fragment[] fragments;

    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, which through BaseActivity has already run initViews, so the
        // reference appears only once the tabs are built.
        instance = this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Each fragment is added exactly once here; switching later only shows and hides, so every
        // page keeps its state.
        fragments = new Fragment[]{new IndexFragment1(), new IndexFragment2(), new IndexFragment3(), new IndexFragment4()};
        tabs = new TextView[]{findViewById(R.id.tab_task), findViewById(R.id.tab_notice), findViewById(R.id.tab_profit), findViewById(R.id.tab_mine)};

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.main_container, fragment);
        }
        // selectTab(0) commits a second transaction after this one, so its show and hide act on
        // fragments already added.
        transaction.commit();

        for (int i = 0; i < tabs.length; i++) {
            // A final copy of the loop counter for the listener to capture; for example, the third
            // tab's listener calls selectTab(2).
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        // All four fragments were added visible and would overlap without this first call, which
        // leaves only index 0 shown.
        selectTab(0);
    }

    /**
     * 显示第 index 个页面, 其余隐藏
     */
    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
            // For example, selectTab(2) colours tab_profit with app_color and the other three
            // black.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.app_color : R.color.black));
        }
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points here, because a newer MainActivity may already have
        // replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
