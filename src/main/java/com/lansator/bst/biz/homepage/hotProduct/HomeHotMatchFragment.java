/*
 * Hosts a two-tab pager, football and basketball, in a home page section. onCreateView inflates
 * the layout and bindViews caches the tab strip and pager. lazyLoad relies on those fields being
 * set, builds the two pages, attaches the adapter and links the strip to the pager.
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
import com.lansator.bst.biz.product.expert.gold.ProductListFragment;
import com.lansator.bst.biz.product.newVip.newbie.ProductHotMatchFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * 首页热单身爆单-赛程
 */

public class HomeHotMatchFragment extends BaseFragment {

    private ViewPager contentPager;
    private PagerSlidingTabStrip tabStrip;


    private void bindViews(View parent) {
        tabStrip = parent.findViewById(R.id.pager_strip);
        contentPager = parent.findViewById(R.id.content_vp);

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // The child fragment manager is used because the pages are nested inside this fragment.
        TabPagerAdapter pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new ProductHotMatchFragment(), "足球");
        // The basketball page is a ProductListFragment built with the arguments "0" and "8" as
        // they stand.
        pagerAdapter.addFragment(ProductListFragment.newTypeKindInstance("0", "8"), "篮球");
        contentPager.setAdapter(pagerAdapter);

        // Linked after setAdapter, so the pager already holds the adapter that carries the tab
        // titles.
        tabStrip.setViewPager(contentPager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_home_hot_match, container, false);
        bindViews(parent);
        return parent;
    }
}
