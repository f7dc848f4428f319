/*
 * Hosts three talent rank pages behind a tab strip. onCreateView finds the strip and the
 * ViewPager, and onViewReady fills a pager adapter with one TalentRankListFragment per tab, titled
 * 上周, 本周 and 本月, then binds the strip to the pager.
 */
package com.lansator.bst.biz.talent.rank;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

public class TalentRankTabFragment extends BaseFragment {

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_talent_rank_tab, container, false);
        tabStrip = view.findViewById(R.id.pager_strip);
        viewPager = view.findViewById(R.id.content_vp);
        return view;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Uses the child fragment manager because the pages are nested inside this fragment.
        TabPagerAdapter pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(TalentRankListFragment.newInstance(""),"上周");
        pagerAdapter.addFragment(TalentRankListFragment.newInstance(""),"本周");
        pagerAdapter.addFragment(TalentRankListFragment.newInstance(""),"本月");

        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);

        // The limit equals the page count, 3, so every page stays created while the user swipes
        // between tabs instead of its view being destroyed.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }
}
