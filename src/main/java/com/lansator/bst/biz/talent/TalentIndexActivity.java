/*
 * Shows a toolbar above two tabs in a ViewPager, with a tab strip. onCreate sets the layout, binds
 * the view fields through ButterKnife, sets up the toolbar, then fills the pager and attaches the
 * strip.
 */
package com.lansator.bst.biz.talent;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.talent.rank.TalentRankTabFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

public class TalentIndexActivity extends BaseActivity {


    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_index);

        // Must follow setContentView, because binding looks the views up in the window; the three
        // fields stay null until this line.
        ButterKnife.bind(this);

        new ToolbarHelper(this, mToolBar, true);

        TabPagerAdapter tabPagerAdapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        // Tab order is fixed by these calls: TalentIndexFragment is first, TalentRankTabFragment
        // second, each with its label.
        tabPagerAdapter.addTab(new TalentIndexFragment(), "达人临场");
        tabPagerAdapter.addTab(new TalentRankTabFragment(), "达人战绩榜");

        mContentVp.setAdapter(tabPagerAdapter);

        // Attached after the adapter is set, so the strip reads the pager's two tabs.
        mTabStrip.setViewPager(mContentVp);
    }

}
