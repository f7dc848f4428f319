/*
 * Hosts three odds tabs for the match returned by MatchDetailActivity's initTitleBar. Each tab is
 * a MatchDetailRateFragment for one play type: "ep" under 欧赔, "an" under 亚盘 and "ou" under 大小球.
 * The pager and tab strip are wired in onCreateView, and setupWithViewPager makes the tabs follow
 * the adapter's titles.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.matchpage.MatchDetailActivity;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

public class MatchDetailFM extends BaseFragment {

    private View rootView;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private MatchScoresItem matchItem;

    private void initPageViews() {
        // Casts the host, so this fragment can only run inside MatchDetailActivity.
        matchItem = ((MatchDetailActivity) getActivity()).initTitleBar();

        tabLayout = (TabLayout) rootView.findViewById(R.id.tablayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpage);

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        MatchDetailRateFragment matchDetailRateFragment =
                MatchDetailRateFragment.newInstance(matchItem, "ep");
        MatchDetailRateFragment matchDetailRateFragment1 =
                MatchDetailRateFragment.newInstance(matchItem, "an");
        MatchDetailRateFragment matchDetailRateFragment2 =
                MatchDetailRateFragment.newInstance(matchItem, "ou");
        adapter.addFragment(matchDetailRateFragment, "欧赔");
        adapter.addFragment(matchDetailRateFragment1, "亚盘");
        adapter.addFragment(matchDetailRateFragment2, "大小球");


        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive once it is created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_hint, container, false);
        initPageViews();
        return rootView;
    }
}
