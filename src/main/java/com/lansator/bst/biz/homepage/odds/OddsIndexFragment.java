/*
 * Shows two odds pages as tabs. onCreateView inflates and keeps rootView. onViewReady then finds
 * the tab layout and pager, fills the pager with the two child fragments in the order of titles,
 * links the tabs to it, and replaces each tab's content with a custom view. Page switches are
 * logged as statistics event 10503. setupTabs must run after setupViewPager, because the tabs
 * exist only once setupWithViewPager has created them from the adapter.
 */
package com.lansator.bst.biz.homepage.odds;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.actuarypage.changeindextab.ChangeHandicapOddsFragment;
import com.lansator.sportsapp.biz.homepage.index.OddsFragment;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

/**
 * Describe: 指数模块
 */
public class OddsIndexFragment extends BaseFragment {

    private View rootView;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private NoStateTabPagerAdapter pagerAdapter;

    /**
     * The index order matches the order in which pages are added, and the same array supplies the
     * tab labels and the logged page name.
     */
    String[] titles = {"即时指数", "变盘指数"};

    private void setupViewPager() {
        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new OddsFragment(), titles[0]);
        pagerAdapter.addFragment(new ChangeHandicapOddsFragment(), titles[1]);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, 2, so neither page is destroyed while the other is
        // shown.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position > titles.length) {
                    return;
                }
                // For example, selecting position 1 logs 首页-指数-切换子页面-变盘指数.
                String str = "首页-指数-切换子页面-" + titles[position];
                StatisticsManager.logEvent(getActivity(), "10503", str);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void setupTabs() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = View.inflate(getActivity(), R.layout.homepage_tab_view, null);
            // The first custom view starts out selected because the pager opens on page 0.
            if (i == 0) view.setSelected(true);
            ((TextView) view.findViewById(R.id.homepage_tab_tv)).setText(pagerAdapter.getPageTitle(i));
            tabLayout.getTabAt(i).setCustomView(view);
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        setupViewPager();
        setupTabs();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_odds_index, container, false);
        return rootView;
    }
}
