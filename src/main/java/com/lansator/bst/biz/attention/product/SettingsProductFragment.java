/*
 * Settings centre screen with three product tabs. onCreateView inflates the layout and looks up
 * the tab strip and pager. onViewReady uses those views, so it depends on running after
 * onCreateView. It fills the pager with three SettingsProductListFragment pages for type codes
 * "15", "16" and "17", titled followed, received and reminder products, and links the tab strip to
 * the pager.
 */
package com.lansator.bst.biz.attention.product;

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

/**
 * 设置中心
 */
public class SettingsProductFragment extends BaseFragment {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    private void initViews(View v) {
        tabStrip = v.findViewById(R.id.tab_strip);
        viewPager = v.findViewById(R.id.content_vp);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        TabPagerAdapter adapter = new NoStateTabPagerAdapter(getChildFragmentManager());

        // Each type code goes into the list fragment's arguments and from there into its product
        // list request.
        adapter.addFragment(SettingsProductListFragment.newInstance("15"), "关注产品");

        adapter.addFragment(SettingsProductListFragment.newInstance("16"), "接收产品");

        adapter.addFragment(SettingsProductListFragment.newInstance("17"), "提醒产品");

        viewPager.setAdapter(adapter);

        // The strip is linked only after the pager has its adapter and pages.
        tabStrip.setViewPager(viewPager);

        // The limit equals the page count of 3, so all three list fragments stay alive and keep
        // their loaded lists while the user switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_settings, container, false);

        initViews(view);

        return view;
    }

}
