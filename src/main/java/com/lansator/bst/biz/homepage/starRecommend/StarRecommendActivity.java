/*
 * Hosts three analysis lists under tabs in one screen with a toolbar titled 星级推荐. onCreate binds
 * the toolbar, tab strip and pager from the layout, then initTabs fills the pager with one
 * AnalysisListFragment per category and links the strip to it.
 */
package com.lansator.bst.biz.homepage.starRecommend;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.free.AnalysisListFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

/**
 * 星级推荐
 */

public class StarRecommendActivity extends BaseActivity {

    Toolbar toolBar;
    PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;

    /**
     * Must run after the views are bound in onCreate, because it uses toolBar, viewPager and
     * tabStrip directly.
     */
    private void initTabs() {
        new ToolbarHelper(this, toolBar, true).setTitle("星级推荐");
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        // Each tab passes its category code together with the same second argument "1" to
        // newInstanceWithRemind.
        adapter.addFragment(AnalysisListFragment.newInstanceWithRemind("1", "1"), "临场推介");
        adapter.addFragment(AnalysisListFragment.newInstanceWithRemind("2", "1"), "竞彩攻略");
        adapter.addFragment(AnalysisListFragment.newInstanceWithRemind("4", "1"), "篮球推介");
        viewPager.setAdapter(adapter);
        // A limit equal to the page count (3 here) keeps every tab's fragment alive while the
        // others are viewed, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabStrip.setViewPager(viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_rank);
        toolBar = (Toolbar) findViewById(R.id.tool_bar);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tap_strip);
        viewPager = (ViewPager) findViewById(R.id.content_vp);

        initTabs();
    }
}
