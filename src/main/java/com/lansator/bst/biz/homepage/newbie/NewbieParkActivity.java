/*
 * Hosts two tabbed pages in a ViewPager: a NewbieParkFragment and a MeetingExpertFragment.
 * ButterKnife fills the tab strip, toolbar and pager fields from the layout. The adapter is then
 * attached to the pager before the tab strip is linked to it, so the strip can read the page
 * titles the adapter was given.
 */
package com.lansator.bst.biz.homepage.newbie;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.homepage.newbie.expert.MeetingExpertFragment;
import com.lansator.bst.biz.homepage.newbie.newbie.NewbieParkFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * Describe:新手乐园
 */
public class NewbieParkActivity extends BaseActivity {

    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newbie_park);
        // Must follow setContentView, because the bindings look the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        new ToolbarHelper(this, mToolBar, true);

        // The pages are shown in the order they are added, so the first one added is the first
        // tab.
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new NewbieParkFragment(), "新手乐园");
        adapter.addFragment(new MeetingExpertFragment(), "遇见名家");
        mContentVp.setAdapter(adapter);
        mTabStrip.setViewPager(mContentVp);
    }
}
