/*
 * Shows a tabbed ranking screen. onCreate inflates the layout, binds the views, and creates an
 * empty title list and pager adapter. initTitleBar then fills both in matching order, so tab index
 * i maps to title i and to the i-th fragment added. The first two pages are WeekMonthRankFragment
 * instances and the other three are BKRecommendFragment instances, each picked by a type constant.
 * Each page selection is reported to StatisticsManager with the selected tab's title appended to
 * the event text.
 */
package com.lansator.sportsapp.biz.ballkingpage.rankpage;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment.BKRecommendFragment;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment.WeekMonthRankFragment;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;

import java.util.ArrayList;

/**
 * 球王排行榜
 */
public class BallRankActivity extends AbstractActivity {

    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.viewpage)
    ViewPager viewpage;

    ArrayList<String> titles;
    NoStateTabPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ballrank);
        // Binding must come before initTitleBar, which uses viewpage and mTabStrip.
        ButterKnife.bind(this);
        setTitle("\u7403\u738b\u6392\u884c\u699c");
        titles = new ArrayList<>();
        pagerAdapter = new NoStateTabPagerAdapter(getSupportFragmentManager());
        // Called last because it needs titles and pagerAdapter to exist already.
        initTitleBar();
    }

    private void initTitleBar() {
        titles.add("\u5468\u699c");
        titles.add("\u6708\u699c");
        titles.add("\u8fde\u7ea2\u699c");
        titles.add("\u6536\u76ca\u699c");
        titles.add("\u51c0\u80dc\u699c");

        // Fragments are added in the same order as titles, so titles.get(n) labels page n;
        // reordering one list without the other mislabels tabs and analytics events.
        pagerAdapter.addFragment(WeekMonthRankFragment.newInstance(WeekMonthRankFragment.TYPE_WEEK), titles.get(0));
        pagerAdapter.addFragment(WeekMonthRankFragment.newInstance(WeekMonthRankFragment.TYPE_MONTH), titles.get(1));

        pagerAdapter.addFragment(BKRecommendFragment.newInstance(BKRecommendFragment.TYPE_RED_STREAK, false), titles.get(2));
        pagerAdapter.addFragment(BKRecommendFragment.newInstance(BKRecommendFragment.TYPE_INCOME, false), titles.get(3));
        pagerAdapter.addFragment(BKRecommendFragment.newInstance(BKRecommendFragment.TYPE_NET_WIN, false), titles.get(4));

        viewpage.setAdapter(pagerAdapter);
        // The limit equals the page count (5), so every page stays alive once created instead of
        // being destroyed when scrolled out of range.
        viewpage.setOffscreenPageLimit(titles.size());
        // Attached after setAdapter so the strip can read the adapter's pages.
        mTabStrip.setViewPager(viewpage);

        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Guards titles.get against an index past the list; with five titles and five
                // pages, every page index passes.
                if (i < titles.size()) {
                    StatisticsManager.logEvent(BallRankActivity.this, "50019", "\u7403\u738b\u4e89\u9738-\u70b9\u51fb\u6392\u884c\u699c" + titles.get(i));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

}
