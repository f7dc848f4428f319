/*
 * Hosts the home recommendation pager with four tabs: football and basketball product lists from
 * HomeHotProductFragment's two factory methods, a package list and an expert list. onCreateView
 * inflates the layout and looks up the views. lazyLoad then builds the adapter and links the tab
 * strip, so it depends on onCreateView having run first.
 */
package com.lansator.bst.biz.homepage.hotProduct;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.hotProduct.group.HomeHotGroupFragment;
import com.lansator.bst.biz.homepage.hotProduct.product.HomeHotProductFragment;
import com.lansator.bst.biz.homepage.newbie.expert.MeetingExpertFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

/**
 * 首页推荐
 */

public class HomeHotTabFragment extends BaseFragment {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentPager;


    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // The child fragment manager is used because the pages live inside this fragment.
        TabPagerAdapter pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(HomeHotProductFragment.newLiveInstance() ,"足球");
        pagerAdapter.addFragment(HomeHotProductFragment.newLotteryInstance()  ,"篮球");
        pagerAdapter.addFragment(new HomeHotGroupFragment(), "套餐");
        pagerAdapter.addFragment(new MeetingExpertFragment(), "专家");
        // The limit equals the page count, four, so once created every page stays attached and
        // switching tabs does not rebuild them.
        contentPager.setOffscreenPageLimit(pagerAdapter.getCount());
        contentPager.setAdapter(pagerAdapter);
        // Linked after the adapter is set, so the strip builds its tabs from a filled pager.
        tabStrip.setViewPager(contentPager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_home_hot_tab, container, false);
        tabStrip = parent.findViewById(R.id.tab_strip);
        contentPager = parent.findViewById(R.id.content_vp);
        return parent;
    }
}
