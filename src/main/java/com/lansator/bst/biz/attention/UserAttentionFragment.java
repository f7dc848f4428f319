/*
 * Tab container for the user's follows. lazyLoad builds a pager with product, match and expert
 * tabs, and adds a fourth tab for followed masters only when the saved IsShowData allows it.
 * tabStrip and viewPager are looked up in onViewCreated, and lazyLoad uses them, so it needs that
 * step to have run.
 */
package com.lansator.bst.biz.attention;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.attention.promotion.UserPromotionProductFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppPreferences;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;

/**
 * 用户关注界面
 */
public class UserAttentionFragment extends BaseFragment {
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        TabPagerAdapter tabPagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        tabPagerAdapter.addFragment(new UserPromotionProductFragment(), "产品");
        tabPagerAdapter.addFragment(new AttentionMatchFragment(), "赛事");
        tabPagerAdapter.addFragment(new NewExpertAttentionFragment(), "专家");
        // A missing stored object, or isShowKing false, leaves three tabs.
        IsShowData data = AppPreferences.getInstance(getContext()).loadObject(IsShowData.class);
        if (data != null && data.isShowKing()) {
            tabPagerAdapter.addFragment(new MasterAttentionFragment(), "达人");
        }
        viewPager.setAdapter(tabPagerAdapter);
        // The strip reads its tabs from the pager's adapter, so the adapter must be set before
        // this call.
        tabStrip.setViewPager(viewPager);
        // A limit of 3 keeps up to three pages alive on each side of the current one. With at most
        // four tabs, none are destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_attention, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.pager_strip);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
    }
}
