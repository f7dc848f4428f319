/*
 * Hosts the VIP world screen: two tabs, each a VipWorldFragment for index 1 or 2, shown in a
 * ViewPager linked to a tab strip. The tab titles depend on whether the session user is a plan
 * user.
 */
package com.lansator.bst.biz.homepage.vipWorld;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * Describe: VipWorld主页
 */
public class VipWorldActivity extends BaseActivity {

    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_world);

        // Binding must follow setContentView so the three annotated views exist to be found.
        ButterKnife.bind(this);

        new ToolbarHelper(this, mToolBar, true);

        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        // Plan users see 方案 titles and others see 推介 and 攻略 titles; the fragments are the same
        // either way.
        String tab1 = UserSession.isPlanUser() ? "临场方案" : "临场推介";
        String tab2 = UserSession.isPlanUser() ? "竞彩方案" : "竞彩攻略";
        adapter.addTab(VipWorldFragment.newInstance(1), tab1);
        adapter.addTab(VipWorldFragment.newInstance(2), tab2);
        // The pager gets its adapter before the tab strip is linked to it.
        mContentVp.setAdapter(adapter);
        mTabStrip.setViewPager(mContentVp);
    }
}
