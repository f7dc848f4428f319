/*
 * Hosts the AI section of the home page: a pull-to-refresh container with an advertisement banner
 * above a two-page tab pager, where each page is a HomeAIListFragment. No setup happens until
 * lazyLoad. It attaches the refresh, child-scroll and app bar offset listeners, builds the tab
 * adapter, logs page changes and requests the banner. A pull refresh reloads the banner and asks
 * only the visible page to refresh its data. The refresh gesture is allowed only when the app bar
 * is fully expanded and the current page reports that its list is at the top. The banner request's
 * callback is what turns the refreshing indicator off.
 */
package com.lansator.bst.biz.homepage.ai;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.expert.AdPagerAdapter;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * Acts as its own listener for refresh, child-scroll checks, app bar offset changes and banner
 * clicks, so the widgets call the methods below.
 */
public class HomeAIFragment extends BaseFragment implements RefreshLayout.OnRefreshListener, RefreshLayout.OnChildScrollUpCallback,
        AppBarLayout.OnOffsetChangedListener, AdPagerAdapter.OnAdClickListener {
    /**
     * Argument key read in onCreate and passed on to both list pages.
     */
    public static final String FREE_KEY = "free";

    @BindView(R.id.pager_indicator)
    PagerSlidingTabStrip mPagerIndicator;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.banner_recycler_view)
    LooperPageRecyclerView mBannerRecyclerView;
    @BindView(R.id.banner_indicator)
    RecyclerViewCircleIndicator mBannerIndicator;
    @BindView(R.id.banner_fl)
    FrameLayout mBannerFl;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private NoStateTabPagerAdapter tabAdapter;
    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded and negative while
     * collapsing. isAtTop requires it to be >= 0.
     */
    private int scrollOffset;
    private boolean isFree = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getBoolean returns false for a missing key, so isFree also stays false when the flag
            // was never set.
            isFree = getArguments().getBoolean(FREE_KEY);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The listeners are attached here rather than in onCreateView, so none of these callbacks
        // fire before the first lazyLoad.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mAppBarLayout.addOnOffsetChangedListener(this);

        // Uses the child fragment manager because the pages are nested inside this fragment. There
        // are two pages, TYPE_20 first and TYPE_21 second, both with empty titles and the same
        // isFree flag.
        tabAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        tabAdapter.addFragment(HomeAIListFragment.newInstance(HomeAIListFragment.TYPE_20, isFree), "");
        tabAdapter.addFragment(HomeAIListFragment.newInstance(HomeAIListFragment.TYPE_21, isFree), "");
        mContentVp.setAdapter(tabAdapter);
        mPagerIndicator.setViewPager(mContentVp);
        // Each page selection is logged with a key formatted from the one-based page number (1 for
        // position 0) and the page title as value.
        mContentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                String k = String.format("", position + 1);
                String v = "" + tabAdapter.getPageTitle(position);
                StatisticsManager.logEvent(getContext(), k, v);
            }
        });

        // The banner is requested only after the pager is wired, so it loads in parallel with the
        // pages' own first loads.
        loadBanner();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_ai, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        scrollOffset = verticalOffset;
    }

    @Override
    public void onRefresh() {
        // Reloading the banner also ends the refresh animation through its callback. The indicator
        // therefore stops when the banner returns, not when the page's data does.
        loadBanner();
        // tabAdapter is null until lazyLoad has run, so a refresh before then only reloads the
        // banner.
        if (tabAdapter != null) {
            // Only the currently shown page is refreshed; the other page keeps its data.
            Fragment fragment = tabAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refreshData();
            }
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // Returning true blocks the pull gesture, so a refresh can start only when isAtTop is
        // true.
        return !isAtTop();
    }

    /**
     * Defaults to true when there are no pages. BaseLiveFragment is checked first, so a page that
     * is also Refreshable is judged by isLiveEnabled. For a HomeAIListFragment, canPullToRefresh
     * decides. Example: with the app bar partly collapsed (offset -40) the result is false,
     * whatever the list reports.
     */
    private boolean isAtTop() {
        boolean isListToTop = true;
        if (tabAdapter != null && tabAdapter.getCount() != 0) {
            Fragment fragment = tabAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof BaseLiveFragment) {
                isListToTop = ((BaseLiveFragment) fragment).isLiveEnabled();
            } else if (fragment instanceof Refreshable) {
                isListToTop = ((Refreshable) fragment).canPullToRefresh();
            }
        }
        return scrollOffset >= 0 && isListToTop;
    }


    /**
     * 加载banner
     */
    private void loadBanner() {
        CommonRequests.loadAdvertise(getContext(), this, "", new ResponseCallback<List<AdvertiseItem>>() {

            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                // Refreshing is stopped on every result, success or error. On error the banner
                // keeps whatever it showed before.
                mRefreshLayout.setRefreshing(false);
                if (!response.hasError()) {
                    showBanner(response.getData());
                }
            }
        });
    }

    private void showBanner(List<AdvertiseItem> list) {
        // An empty list hides the whole banner area.
        if (list.size() == 0) {
            mBannerFl.setVisibility(View.GONE);
        } else {
            mBannerFl.setVisibility(View.VISIBLE);
            AdvertiseItem item = list.get(0);
            // The banner height follows the first item's aspect ratio, and the multiplication
            // comes first so integer division loses less. Example: screen width 1080, FHEIGHT 300,
            // FWIDTH 900 gives 1080*300/900 = 360. When FWIDTH is 0 or less the scaling is
            // skipped, which avoids dividing by zero and keeps the current height.
            if (item.getFWIDTH() > 0) {
                int bannerHeight = ViewSizeUtil.getScreenWidth(getActivity()) * item.getFHEIGHT() / item.getFWIDTH();
                ViewGroup.LayoutParams lp = mBannerFl.getLayoutParams();
                lp.height = bannerHeight;
                mBannerFl.setLayoutParams(lp);
            }
            // A new layout manager and adapter are created on every load, so each refresh rebuilds
            // the banner and resets the indicator to the new item count.
            mBannerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            AdPagerAdapter adapter = new AdPagerAdapter(getActivity(), list, this);
            mBannerRecyclerView.setAdapter(adapter);
            mBannerIndicator.setupWithRecyclerView(list.size(), mBannerRecyclerView);
        }
    }


    @Override
    public void onAdClick(AdvertiseItem item) {
        // TextUtils.isEmpty is true for null as well as "", so items without a URL ignore clicks.
        if (!TextUtils.isEmpty(item.getFURL())) {
            IntentUtils.openUrl(getActivity(), item.getFURL());
        }
    }
}
