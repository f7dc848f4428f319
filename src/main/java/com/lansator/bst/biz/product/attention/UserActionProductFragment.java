/*
 * Hosts two child list pages in a ViewPager under a PagerTitleStrip and keeps the two in step. A
 * tap on a title moves the pager through onPageSelected, and a swipe moves the strip's indicator
 * through a page-change listener. Views and the title array are bound in onCreateView and
 * configured later in onActivityCreated, so that order must hold. newInstance stores a boolean
 * argument, which onActivityCreated copies into fromArguments.
 */
package com.lansator.bst.biz.product.attention;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.attention.product.AttentionProductFragment;
import com.lansator.bst.biz.product.attention.promotion.UserPromotionProductFragment;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.RefreshListener;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.tiger.R;

public class UserActionProductFragment extends BaseFragment implements View.OnClickListener, RefreshListener, PagerTitleStrip.OnPageSelectListener {


    public UserActionProductFragment() {
        // Required empty public constructor
    }

    /**
     * Stays false when the fragment has no arguments, for example when it is built with the public
     * constructor instead of newInstance.
     */
    boolean fromArguments = false;

    /**
     * Bundle key shared by newInstance, which writes it, and onActivityCreated, which reads it.
     */
    public static String pageTypeKey = "pageType";

    /**
     * Passes the flag through setArguments rather than a constructor, so the framework can restore
     * it when it recreates the fragment.
     */
    public static UserActionProductFragment newInstance(boolean asPromotion) {
        Bundle args = new Bundle();
        args.putBoolean(pageTypeKey, asPromotion);
        UserActionProductFragment fragment = new UserActionProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;

    @BindView(R.id.viewpage)
    ViewPager viewpage;

    TabPagerAdapter pagerAdapter;

    int pageIndex;

    RefreshLayout refreshLayout;
    @BindArray(R.array.user_attention_title)
    String[] tabTitles;

    MatchScoresItem matchItem;
    MatchScoresItem selectedItem;

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout frame) {
        // Only stores the frame. No data is reloaded here.
        refreshLayout = frame;
    }

    @Override
    public void onPageSelected(int position) {
        // Direction from title strip to pager. The listener added in onActivityCreated covers the
        // direction from pager to strip.
        viewpage.setCurrentItem(position);
    }


    @SuppressWarnings("All")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        Bundle args = getArguments();
        if (args != null) {
            fromArguments = args.getBoolean(pageTypeKey);
        }


        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);
        // Width is screen width times the tab count, divided by 4. For example, 1080 px and 2
        // titles give 540 px. Multiplying before dividing keeps integer precision.
        pagerTitle.getLayoutParams().width = ViewSizeUtil.getAppScreenWidth(getContext()) * tabTitles.length / 4;

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // The order of addFragment fixes the page indices: page 0 is UserPromotionProductFragment
        // and page 1 is AttentionProductFragment.
        pagerAdapter.addFragment(new UserPromotionProductFragment(), "完场");
        pagerAdapter.addFragment(new AttentionProductFragment(), "即时");
        viewpage.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every child page alive, so switching tabs does not
        // destroy and rebuild them.
        viewpage.setOffscreenPageLimit(pagerAdapter.getCount());
        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the strip indicator on the swiped-to page.
                pagerTitle.setCurrentIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(com.lansator.bstapplib.R.layout.fragment_useraction, container, false);
        // Assigns pagerTitle, viewpage and tabTitles. onActivityCreated needs all three before it
        // can run.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
