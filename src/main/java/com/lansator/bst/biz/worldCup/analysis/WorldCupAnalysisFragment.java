/*
 * Hosts two tabs of the World Cup analysis section, each a WorldCupAnalysisListFragment built with
 * a different type code. onCreateView only inflates the layout and keeps the tab strip and pager.
 * setupViews then fills the adapter and binds the strip to the pager, so it relies on those views
 * already being found.
 */
package com.lansator.bst.biz.worldCup.analysis;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

/**
 * 世界杯--分析：临场推介、竞彩攻略
 */
public class WorldCupAnalysisFragment extends BaseFragment {

    /**
     * Type code given to the first tab's list fragment, which sends it as the request's type
     * parameter.
     */
    private static final String TYPE_TEMP_ADVICE = "6";

    /**
     * Type code for the second tab; the order of the addFragment calls below makes this page index
     * 1.
     */
    private static final String TYPE_BATTLE_STRATEGY = "7";

    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentPager;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_world_cup_analysis, container, false);

        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tab_strip);
        contentPager = (ViewPager) view.findViewById(R.id.content_vp);
        return view;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // The child fragment manager ties the pages' lifetime to this fragment rather than to the
        // activity.
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(WorldCupAnalysisListFragment.newInstance(TYPE_TEMP_ADVICE), "临场推介");
        adapter.addFragment(WorldCupAnalysisListFragment.newInstance(TYPE_BATTLE_STRATEGY), "竞彩攻略");

        contentPager.setAdapter(adapter);
        tabStrip.setViewPager(contentPager);
    }
}
