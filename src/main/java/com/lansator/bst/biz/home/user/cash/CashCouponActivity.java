/*
 * Shows the user's cash coupons in two swipeable tabs, one for usable coupons and one for expired
 * ones, each a UseCashFragment told which state to show. onCreate sets the layout and finds the
 * tab bar, pager and toolbar, and only then calls setupTabs, which needs all three.
 */
package com.lansator.bst.biz.home.user.cash;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * <p>
 * 我的现金券界面
 */
public class CashCouponActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    TabPagerAdapter pagerAdapter;

    ToolbarHelper toolbarHelper;
    Toolbar toolbar;

    /**
     * Tab titles meaning usable and expired; index 0 goes with the usable list and index 1 with
     * the expired one.
     */
    String[] tabTitles = new String[]{"可使用", "已失效"};

    private void setupTabs() {

        toolbarHelper = new ToolbarHelper(this, toolbar, true);
        toolbarHelper.setTitle("我的现金卷");

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(UseCashFragment.newInstance(true), tabTitles[0]);
        pagerAdapter.addFragment(UseCashFragment.newInstance(false), tabTitles[1]);

        viewPager.setAdapter(pagerAdapter);
        // Keeps both pages alive, since the limit equals the page count of two.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_cash_coupon);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.ViewPager);
        toolbar = findViewById(R.id.cash_coupon_tool_bar);

        setupTabs();
    }
}
