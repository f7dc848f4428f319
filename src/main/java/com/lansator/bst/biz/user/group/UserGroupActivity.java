/*
 * Hosts two tabs under a toolbar: the user's package list from UserGroupFragment, and a
 * recommendation list built by ProductListFragment with the argument "10". The pager adapter is
 * filled before it is attached to the ViewPager, and the tab strip is linked only after the pager
 * has its adapter.
 */
package com.lansator.bst.biz.user.group;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.biz.product.expert.gold.ProductListFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * 用户套餐
 */
public class UserGroupActivity extends BaseActivity {

    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_group);
        ButterKnife.bind(this);

        new ToolbarHelper(this, mToolBar, true);

        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new UserGroupFragment(), "套餐详情");
        adapter.addFragment(ProductListFragment.newDefaultInstance("10"), "优品推荐");

        mContentVp.setAdapter(adapter);
        mTabStrip.setViewPager(mContentVp);
        // Setting the offscreen limit to the page count, which is 2 here, keeps both pages alive,
        // so switching tabs does not recreate either fragment.
        mContentVp.setOffscreenPageLimit(adapter.getCount());
    }
}
