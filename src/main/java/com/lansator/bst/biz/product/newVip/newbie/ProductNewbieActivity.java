/*
 * Hosts three pages in a tabbed pager below a toolbar with a back arrow: two list pages from
 * ProductNewbieListFragment.newInstance with different arguments, and one hot-match page. onCreate
 * sets the layout, binds the views and only then builds the tabs, because the tab setup uses the
 * bound fields.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

public class ProductNewbieActivity extends BaseActivity{
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    private void initTabs() {
        initToolbar();
        TabPagerAdapter pagerAdapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(ProductNewbieListFragment.newInstance("1"), "");
        pagerAdapter.addFragment(ProductNewbieListFragment.newInstance("2"), "");
        pagerAdapter.addFragment(new ProductHotMatchFragment(), "");
        mContentVp.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mContentVp);
        // With three pages, any limit of 2 or more keeps all of them created, so switching tabs
        // does not rebuild a page.
        mContentVp.setOffscreenPageLimit(3);
        mContentVp.setCurrentItem(0);
    }

    private void initToolbar() {
        mToolBar.setNavigationIcon(R.drawable.icon_nav_back);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_newbie);
        // Binding has to come after setContentView, because the lookups search the window's view
        // tree. It has to come before initTabs, which uses the bound fields.
        ButterKnife.bind(this);
        initTabs();
    }
}
