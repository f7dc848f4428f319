/*
 * Shows three swipeable tabs under a PagerSlidingTabStrip: a football recommendation list, a
 * basketball recommendation list and an expert list. onCreateView finds the strip and the pager,
 * and onViewReady builds the adapter and binds both to it.
 */
package com.lansator.bst.biz.homepage.recommendation;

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

public class HomeRecommendTabFragment extends BaseFragment {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentPager;

    @Override
    public void onViewReady() {
        super.onViewReady();
        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getChildFragmentManager());

        // The sport codes 1 and 2 go into HomeRecommendTjFragment's arguments and end up as the
        // sports query value of its list request.
        adapter.addFragment(HomeRecommendTjFragment.newInstance("1"), "足球");
        adapter.addFragment(HomeRecommendTjFragment.newInstance("2"), "篮球");
        adapter.addFragment(new HomeRecommendExpertFragment(), "专家");

        // The limit equals the page count, 3, so no page is destroyed while another is shown.
        contentPager.setOffscreenPageLimit(adapter.getCount());
        contentPager.setAdapter(adapter);
        tabStrip.setViewPager(contentPager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_recommend_tab, container, false);

        tabStrip = (PagerSlidingTabStrip) root.findViewById(R.id.tab_strip);
        contentPager = (ViewPager) root.findViewById(R.id.content_vp);

        return root;
    }
}
