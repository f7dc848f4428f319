/*
 * Builds the reward screen: a toolbar titled 奖励中心 and two swipeable tabs, daily and weekly
 * rewards, each holding a UserRewardDayFragment created with its own type constant. The pager gets
 * its adapter before the tab strip is attached to it, and the login check runs last, once the tabs
 * exist.
 */
package com.lansator.bst.biz.user.award;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

/**
 * 奖励中心：包含每日奖励和每周奖励
 */
public class UserRewardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_reward);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        PagerSlidingTabStrip tabLayout = findViewById(R.id.tab_layout);
        ViewPager contentVp = findViewById(R.id.content_vp);
        ToolbarHelper helper = new ToolbarHelper(this, toolbar, true);
        helper.setTitle("奖励中心");

        // Both pages come from the same fragment class. Only the type passed to newInstance
        // differs, and that type later picks the day or week endpoints and data sections.
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(UserRewardDayFragment.newInstance(UserRewardDayFragment.DAY_TYPE), "每日奖励");
        adapter.addFragment(UserRewardDayFragment.newInstance(UserRewardDayFragment.WEEK_TYPE), "每周奖励");

        contentVp.setAdapter(adapter);
        tabLayout.setViewPager(contentVp);
        AppHelper.checkLoginOrRedirect(this);
    }
}
