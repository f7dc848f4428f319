/*
 * Hosts three data tabs (standings, top scorers and schedule) in a pager bound to a tab strip.
 * onCreate reads an optional tab argument, and onViewCreated keeps the strip and pager. setupViews
 * then builds the adapter and, when the argument was supplied, jumps to a page, so it relies on
 * onViewCreated having run first.
 */
package com.lansator.bst.biz.worldCup.data;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.worldCup.data.schedule.WorldCupDataScheduleFragment;
import com.lansator.bst.biz.worldCup.data.score.DataScoreFragment;
import com.lansator.bst.biz.worldCup.data.shooter.DataShooterFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * 世界杯--资料--积分榜、射手榜、赛程
 */
public class WorldCupDataFragment extends BaseFragment {

    /**
     * Argument key read in onCreate; callers put an int under it.
     */
    public static final String TAB_KEY = "tab";

    /**
     * Page index of the schedule tab, fixed by its being the third addFragment call below.
     */
    public static final int TAB_SCHEDULE = 2;

    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentPager;

    /**
     * -1 means no tab was requested, and it also stands in for a missing argument.
     */
    private int initialTab = -1;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_world_cup_data, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tab_strip);
        contentPager = (ViewPager) view.findViewById(R.id.content_vp);
    }

    @Override
    public void setupViews() {
        super.setupViews();


        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new DataScoreFragment(), "积分榜");
        adapter.addFragment(new DataShooterFragment(), "射手榜");
        adapter.addFragment(new WorldCupDataScheduleFragment(), "赛程");

        contentPager.setAdapter(adapter);
        tabStrip.setViewPager(contentPager);

        // Any supplied value other than -1 opens page TAB_SCHEDULE.
        if (initialTab != -1) {
            contentPager.setCurrentItem(TAB_SCHEDULE);
        }

        // A limit of 4 exceeds the two neighbours any of the three pages can have, so every page
        // stays alive once created.
        contentPager.setOffscreenPageLimit(4);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            initialTab = getArguments().getInt(TAB_KEY, -1);
        }
    }
}
