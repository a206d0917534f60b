/*
 * Shows orders in four swipeable tabs. Each tab is an OrderFragment built by OrderPagerAdapter,
 * with a "type" argument taken from pageTypes at the same position as its title in titles.
 * initView sets the toolbar title, attaches the adapter and TabLayout, and then picks the starting
 * tab from the "index" extra. titles and pageTypes are parallel arrays: page 1 shows titles[1]
 * with type 2, so both must keep the same length and order.
 */
package com.valrerel.haoniucookingoilbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniucookingoilbusiness.R;
import com.valrerel.haoniucookingoilbusiness.base.BaseActivity;
import com.valrerel.haoniucookingoilbusiness.fragment.OrderFragment;

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    String[] titles = new String[]{"待接单", "清洗中", "待收款", "已完成"};
    int[] pageTypes = new int[]{0, 2, 4, 5};
    private Intent intent;

    @Override
    protected void initViews() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    private void initView() {
        mTvToolbarTitle.setText("全部任务");
        setupViewPager();
        selectInitialTab();
    }

    private void setupViewPager() {
        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // An offscreen limit equal to the tab count keeps all four fragments alive, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(titles.length);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 按传入的 index 选中对应标签页
     */
    private void selectInitialTab() {
        // The default of -1 stands for "no extra". Only 0 to 3 move the pager; any other value
        // leaves it on tab 0, as set in setupViewPager.
        int index = getIntent().getIntExtra("index", -1);
        if (index != -1) {
            switch (index) {
                case 0:
                    viewPager.setCurrentItem(0);
                    break;
                case 1:
                    viewPager.setCurrentItem(1);
                    break;
                case 2:
                    viewPager.setCurrentItem(2);
                    break;
                case 3:
                    viewPager.setCurrentItem(3);
                    break;
            }
        }
    }

    /**
     * 订单列表
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built for each position requested. FragmentPagerAdapter reuses
            // fragments already attached, so this runs only when one is not there yet.
            Fragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            // The type is looked up by position in pageTypes, so position 3 sends type 5.
            bundle.putInt("type", pageTypes[position]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // The tab count comes from titles, so pageTypes must be at least as long or getItem
            // goes out of bounds.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
