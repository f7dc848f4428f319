/*
 * Builds the live-score screen as four tabs in a pager, holding the upcoming, running, finished
 * and referral score fragments. The tabs are created when the base class calls onLoadData. The
 * running fragment's empty callback can move the pager once per build, guarded by autoSwitch. Page
 * selections made while this fragment is visible go to an optional PageSelectListener. Token
 * requests are handed to the running fragment. onCreateView must have set tabLayout and viewPager
 * before initTabs runs.
 */
package com.lansator.sportsapp.biz.fragment.matchpage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.TokenProvider;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.umeng.analytics.MobclickAgent;

/**
 * Description :实时比分Fragment
 */

public class RealTimeTabFM extends BaseFragment implements TokenProvider {

    private static final String TAG = "RealTimeTabFM";

    private TabLayout tabLayout;
    private CustomViewPager viewPager;

    private MatchSchedulesFM scheduleFM;
    private RunningLeagueScoreFM runningFM;
    private EndedLeagueFM endedFM;
    private ReferralLeagueFM referralFM;

    private View rootView;

    /**
     * initTabs resets this to true on every build. The empty callback clears it after its first
     * jump, so later empty reports leave the pager where it is.
     */
    public boolean autoSwitch = true;       //选择自动跳转到正在进行中的【赛事】

    private PageSelectListener pageSelectListener;

    private void initTabs() {
        // The adapter uses the child fragment manager, so the four tab fragments belong to this
        // fragment rather than to the activity.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        autoSwitch = true;

        runningFM = new RunningLeagueScoreFM();
        runningFM.setEmptyListener(new ScoreBaseFM.OnEmptyListener() {
            @Override
            public void onEmpty() {
                // Page 1 is the second fragment added below (runningFM), since pages are numbered
                // in addFragment order.
                if (autoSwitch) {
                    viewPager.setCurrentItem(1);
                    autoSwitch = false;
                }
            }
        });

        scheduleFM = new MatchSchedulesFM();
        endedFM = new EndedLeagueFM();
        referralFM = new ReferralLeagueFM();

        // The order of these calls fixes the page indices 0 to 3 used by setCurrentItem(1) and
        // reported to the listener.
        tabPagerAdapter.addFragment(scheduleFM, "未开赛");
        tabPagerAdapter.addFragment(runningFM, "进行中");
        tabPagerAdapter.addFragment(endedFM, "已完场");
        tabPagerAdapter.addFragment(referralFM, "推介");
        viewPager.setAdapter(tabPagerAdapter);
        // A limit of 4 covers the three pages beside the current one, so every tab's fragment is
        // kept alive while the user swipes between tabs.
        viewPager.setOffscreenPageLimit(4);
        // The tab strip is measured before it is attached. If its natural width is below the
        // screen width, fixed mode spreads the tabs; otherwise it scrolls.
        AbViewUtil.measureView(tabLayout);
        if (tabLayout.getMeasuredWidth() < MyApplication.screenWidth) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selections are forwarded only while this fragment reports itself visible to the
                // user.
                if (getUserVisibleHint()) {
                    if (pageSelectListener != null)
                        pageSelectListener.onPageSelected2(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The pager starts on page 0 without a page-selected event, so the listener is told about
        // page 0 directly.
        if (pageSelectListener != null)
            pageSelectListener.onPageSelected2(0);
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        // Each call rebuilds the adapter and all four tab fragments.
        initTabs();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // initTabs depends on both views found here, so this must run before onLoadData.
        rootView = inflater.inflate(R.layout.activity_hint, container, false);
        tabLayout = rootView.findViewById(R.id.tablayout);
        viewPager = rootView.findViewById(R.id.viewpage);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public String getPrimaryToken() {
        // Before initTabs has created the running fragment, both tokens are an empty string.
        return runningFM != null ? runningFM.getPrimaryToken() : "";
    }

    @Override
    public String getSecondaryToken() {
        return runningFM != null ? runningFM.getSecondaryToken() : "";
    }

    public void setPageSelectListener(PageSelectListener pageSelectListener) {
        this.pageSelectListener = pageSelectListener;
    }

    public interface PageSelectListener {
        void onPageSelected2(int position);
    }
}
