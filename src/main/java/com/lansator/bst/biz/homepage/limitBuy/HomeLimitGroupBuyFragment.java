/*
 * Hosts a pull-to-refresh screen with an app bar holding an ad carousel, a tab strip and a pager
 * of three list fragments for types "0", "1" and "2". Pull-to-refresh is allowed only when the app
 * bar is fully expanded and the current page's list is at its top. A refresh is forwarded to the
 * current page, which calls back `onRefresh2` to stop the indicator, and the ads are reloaded at
 * the same time. The filter button is likewise forwarded to the current page.
 */
package com.lansator.bst.biz.homepage.limitBuy;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.expert.AdPagerAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class HomeLimitGroupBuyFragment extends BaseFragment implements RefreshLayout.OnRefreshListener, AppBarLayout.BaseOnOffsetChangedListener, RefreshLayout.OnChildScrollUpCallback, View.OnClickListener, AdPagerAdapter.OnAdClickListener, Refreshable.RefreshListener {

  private RefreshLayout refreshLayout;
  private AppBarLayout appBarLayout;
  private LinearLayout headerLayout;
  private FrameLayout adLayout;
  private LooperPageRecyclerView adRecyclerView;
  private RecyclerViewCircleIndicator adIndicator;
  private PagerSlidingTabStrip tabStrip;
  private ViewPager contentPager;

  /**
   * Last offset reported by the app bar: 0 when fully expanded and negative while collapsing.
   */
  private int verticalOffset;

  private NoStateTabPagerAdapter pagerAdapter;

  /**
   * For example, an offset of -40 blocks refresh; an offset of 0 allows it only if the current
   * child reports it is at the top. A missing, empty or non-`Refreshable` child does not block it.
   */
  private boolean canRefresh() {
    boolean canScroll = true;

    if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
      Fragment fragment = pagerAdapter.getFragments().get(contentPager.getCurrentItem());
      if (fragment instanceof Refreshable) {
        Refreshable refreshable = (Refreshable) fragment;
        canScroll = refreshable.canPullToRefresh();
      }
    }

    return verticalOffset >= 0 && canScroll;
  }

  private void loadAds() {
    // A failed or empty response hides the whole ad area rather than leaving blank space.
    CommonRequests.loadAdvertise(getContext(), this, "", new ResponseCallback<List<AdvertiseItem>>() {
      @Override
      public void onResult(ApiResponse<List<AdvertiseItem>> response) {
        if (response.hasError()) {
          adLayout.setVisibility(View.GONE);
        } else {
          List<AdvertiseItem> list = response.getData();
          if (list.isEmpty()) {
            adLayout.setVisibility(View.GONE);
          } else {
            adLayout.setVisibility(View.VISIBLE);
            showAds(list);
          }
        }
      }
    });
  }

  private void showAds(List<AdvertiseItem> items) {
    AdvertiseItem firstItem = items.get(0);
    int height;
    if (firstItem.getFWIDTH() > 0) {
      // Scales the first ad's aspect ratio to screen width, e.g. width 1080 with a 750×250 ad
      // gives 1080*250/750 = 360. Multiplying first keeps integer precision, and a zero width
      // falls back to a third of the screen width.
      height = ViewSizeUtil.getAppScreenWidth(getActivity()) * firstItem.getFHEIGHT() / firstItem.getFWIDTH();
    } else {
      height = ViewSizeUtil.getAppScreenWidth(getActivity()) / 3;
    }
    ViewGroup.LayoutParams params = adLayout.getLayoutParams();
    params.height = height;
    adLayout.setLayoutParams(params);

    adRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

    AdPagerAdapter adPagerAdapter = new AdPagerAdapter(getActivity(), items, this);
    adRecyclerView.setAdapter(adPagerAdapter);

    // The indicator is given the real item count so it shows one dot per ad even though the
    // carousel loops.
    adIndicator.attachToLooperRecyclerView(items.size(), adRecyclerView);
  }

  @Override
  public void setupViews() {
    super.setupViews();
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setInterceptHorizontalScroll(true);
    refreshLayout.setOnChildScrollUpCallback(this);

    appBarLayout.addOnOffsetChangedListener(this);

    pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
    pagerAdapter.addFragment(HomeGroupBuyListFragment.newInstance("0"), "");
    pagerAdapter.addFragment(HomeGroupBuyListFragment.newInstance("1"), "");
    pagerAdapter.addFragment(HomeGroupBuyListFragment.newInstance("2"), "");

    contentPager.setAdapter(pagerAdapter);
    // Keeps all three pages alive, so switching tabs does not discard their loaded rows or filter
    // state.
    contentPager.setOffscreenPageLimit(pagerAdapter.getCount());
    tabStrip.setViewPager(contentPager);

    loadAds();
  }

  @Override
  public void onRefresh2() {
    // Called by the child's `stopRefreshing` after its reload responds.
    refreshLayout.setRefreshing(false);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.filter_tv) {
      // The filter is opened on whichever page is current.
      if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
        Fragment fragment = pagerAdapter.getFragments().get(contentPager.getCurrentItem());
        if (fragment instanceof HomeGroupBuyListFragment) {
          ((HomeGroupBuyListFragment) fragment).showFilter();
        }
      }

    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home_limit_group_buy, container, false);
    refreshLayout = view.findViewById(R.id.refresh_layout);
    appBarLayout = view.findViewById(R.id.app_bar_layout);
    headerLayout = view.findViewById(R.id.header_ll);
    adLayout = view.findViewById(R.id.ad_fl);
    adRecyclerView = view.findViewById(R.id.ad_rv);
    adIndicator = view.findViewById(R.id.ad_indicator);

    tabStrip = view.findViewById(R.id.tab_strip);
    TextView filterView = view.findViewById(R.id.filter_tv);
    contentPager = view.findViewById(R.id.content_vp);

    filterView.setOnClickListener(this);

    return view;
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // Stored for `canRefresh`, which is checked on each pull gesture.
    this.verticalOffset = verticalOffset;
  }

  @Override
  public void onRefresh() {
    if (pagerAdapter != null) {
      Fragment fragment = pagerAdapter.getFragments().get(contentPager.getCurrentItem());
      if (fragment instanceof Refreshable) {
        Refreshable refreshable = (Refreshable) fragment;
        // The listener is set on every refresh so whichever page is current can stop this
        // indicator.
        refreshable.setRefreshListener(this);
        refreshable.refreshData();
      }
    }

    loadAds();

  }

  @Override
  public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
    // Reports that the child can scroll up whenever refresh is not allowed, which stops the
    // refresh layout from starting a pull.
    return !canRefresh();
  }

  @Override
  public void onAdClick(AdvertiseItem item) {
    // Ads without a URL are not clickable targets.
    if (!TextUtils.isEmpty(item.getFURL())) {
      IntentUtils.openUrl(getActivity(), item.getFURL());
    }
  }
}
