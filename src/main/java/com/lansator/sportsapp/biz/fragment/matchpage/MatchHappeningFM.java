/*
 * Shows three tabs for a match in progress: events, statistics and line-ups, all for the match
 * that the host MatchDetailActivity returns from initTitleBar. onCreate fetches the match and
 * creates the event fragment once, passing the match only through its arguments. onCreateView then
 * puts that instance, plus fragments from MatchCountFM.newInstance and
 * MatchShowTeamFM.newInstance, into a new pager adapter.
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

public class MatchHappeningFM extends BaseFragment {
    private View rootView;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private MatchScoresItem matchItem;

    private MatchDetailEventFM eventFragment;


    private void initPageViews() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tablayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpage);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // The event tab reuses the instance made in onCreate, so each onCreateView adds the same
        // fragment object.
        tabPagerAdapter.addFragment(eventFragment, "事件");
        tabPagerAdapter.addFragment(MatchCountFM.newInstance(matchItem), "统计");
        tabPagerAdapter.addFragment(MatchShowTeamFM.newInstance(matchItem), "阵容");

        viewPager.setAdapter(tabPagerAdapter);
        // Keeps all three pages alive after they are created, so switching tabs does not destroy
        // them.
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Casts the host, so this fragment requires MatchDetailActivity; the match is fetched here
        // because initPageViews uses it for the other two tabs.
        matchItem = ((MatchDetailActivity) getActivity()).initTitleBar();

        eventFragment = new MatchDetailEventFM();
        Bundle eventBundle = new Bundle();
        eventBundle.putSerializable("data", matchItem);
        eventFragment.setArguments(eventBundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_hint, container, false);
        initPageViews();
        return rootView;
    }
}
