/*
 * Builds a page whose collapsible header holds a looping horizontal carousel of group cards, with
 * a tab strip of list pages below it, all inside one pull-to-refresh container. Views are bound in
 * onCreateView, but the listeners, the carousel adapter and the first two requests (groups and
 * tabs) are set up only in onLazyLoad, so the other callbacks rely on that having run. The
 * carousel and the tab pager each have their own LoadStatusView, so each request shows its state
 * and retries separately. A pull-to-refresh reloads the groups and asks the current tab page to
 * refresh itself; the app bar offset recorded in onOffsetChanged decides whether the pull is
 * allowed.
 */
package com.lansator.bst.biz.homepage.vipArea;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.vipArea.areaService.VipAreaServiceActivity;
import com.lansator.bst.biz.product.free.AnalysisListFragment;
import com.lansator.bst.biz.product.star.ProductStarActivity;
import com.lansator.bst.model.advance.AdvanceGroupItem;
import com.lansator.bst.model.advance.AdvanceIndexTabInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.widget.autoRecyclerView.RecyclerViewCustomIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * Serves as the listener for retries, carousel card clicks, refresh, the refresh layout's scroll
 * check, app bar offsets and the service entry click.
 */
public class HomeVipAreaFragment extends BaseFragment implements LoadStatusView.OnRetryListener, HomeVipAreaHeaderDelegate.OnHeaderClickListener,
        RefreshLayout.OnRefreshListener,
        RefreshLayout.OnChildScrollUpCallback, AppBarLayout.OnOffsetChangedListener, View.OnClickListener {
    private AppBarLayout appBarLayout;
    private RefreshLayout refreshLayout;
    private LoadStatusView headerStateHelper;
    private LoadStatusView tabStateHelper;
    private LinearLayout groupLayout;
    private LooperPageRecyclerView groupRecycler;
    private RecyclerViewCustomIndicator groupIndicator;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager contentPager;
    private LoadMoreDelegationAdapter groupAdapter;
    private HomeServerApi serverApi;
    private TextView areaServiceText;
    private NoStateTabPagerAdapter tabPagerAdapter;
    /**
     * Last vertical offset reported by the AppBarLayout. It is 0 when the bar is fully expanded
     * and negative as it collapses, and it stays 0 until the first callback.
     */
    private int appBarOffset;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header helper retries through onRetry, which reloads both groups and tabs, while the
        // tab helper retries through stateListener, which reloads only the tabs.
        headerStateHelper = new LoadStatusView.Builder(getContext()).build();
        headerStateHelper.setOnRetryListener(this);
        serverApi = new HomeServerApi(getContext());
        tabStateHelper = new LoadStatusView.Builder(getContext()).build();
        tabStateHelper.setOnRetryListener(stateListener);
    }

    /**
     * A field initializer runs at construction, so this listener already exists when onCreate
     * passes it to tabStateHelper.
     */
    LoadStatusView.OnRetryListener stateListener = new LoadStatusView.OnRetryListener() {
        @Override
        public void onRetry() {
            loadTabs();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_vip_area, container, false);
        bindViews(view);
        // Attaches each helper to its own section, so a groups failure and a tabs failure show
        // separately.
        headerStateHelper.setContent(groupLayout);
        tabStateHelper.setContent(contentPager);
        return view;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        appBarLayout.addOnOffsetChangedListener(this);
        refreshLayout.setInterceptHorizontalScroll(true);
        // A horizontal list, which the looping adapter below turns into a carousel.
        groupRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        groupAdapter = new LoadMoreDelegationAdapter(false, null) {
            // Report an effectively endless count so the header pager loops.
            @Override
            public int getItemCount() {
                return super.getItemCount() <= 0 ? 0 : Integer.MAX_VALUE;
            }
        };
        HomeVipAreaHeaderDelegate delegate = new HomeVipAreaHeaderDelegate();
        delegate.setListener(this);
        // The delegate reports card and button taps back to this fragment through setListener.
        groupAdapter.delegatesManager.addDelegate(delegate);
        groupRecycler.setAdapter(groupAdapter);
        // Both requests run at once and neither waits for the other.
        loadGroups();
        loadTabs();
    }

    private void loadGroups() {
        serverApi.getAdvanceGroups(new ResponseCallback<List<AdvanceGroupItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvanceGroupItem>> response) {
                // The spinner stops on success or error of this request only. loadTabs never stops
                // it, and onRefresh does not call loadTabs.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) headerStateHelper.showError();
                else {
                    headerStateHelper.showContent();
                    List<AdvanceGroupItem> items = response.getData();
                    // On an empty list the adapter is not cleared, so any cards set by an earlier
                    // response stay in it.
                    if (items.isEmpty()) headerStateHelper.showEmpty();
                    else {
                        headerStateHelper.showContent();
                        groupAdapter.setItems(items);
                        // The indicator gets the real group count, for example 3, because the
                        // adapter reports Integer.MAX_VALUE whenever it has items.
                        groupIndicator.attachToLooperRecyclerView(items.size(), groupRecycler);
                    }
                }
            }
        });
    }

    private void loadTabs() {
        serverApi.getAdvanceIndexTab(new ResponseCallback<AdvanceIndexTabInfo>() {
            @Override
            public void onResult(ApiResponse<AdvanceIndexTabInfo> response) {
                if (response.hasError()) tabStateHelper.showError();
                else {
                    tabStateHelper.showContent();
                    AdvanceIndexTabInfo indexTabInfo = response.getData();
                    // Each successful response rebuilds every tab page from scratch.
                    bindTabs(indexTabInfo);
                }
            }
        });
    }

    private boolean isTabAtTop() {
        // Refresh is supported when there are no tab pages yet, when the current page is not
        // Refreshable, or when it is Refreshable and its canPullToRefresh returns true.
        boolean supportRefresh = tabPagerAdapter == null || tabPagerAdapter.getCount() == 0 || !(tabPagerAdapter.getFragments().get(contentPager.getCurrentItem()) instanceof Refreshable) || ((Refreshable) tabPagerAdapter.getFragments().get(contentPager.getCurrentItem())).canPullToRefresh();
        // Both conditions must hold. With the header partly collapsed (offset -120), the result is
        // false whatever the page reports.
        return appBarOffset >= 0 && supportRefresh;
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout refreshLayout, View child) {
        // Reports that the child can still scroll up whenever the header is not fully expanded or
        // the current page declines pull-to-refresh.
        return !isTabAtTop();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        appBarOffset = verticalOffset;
    }

    @Override
    public void onRetry() {
        // Reached from the header state view, and it also retries the tabs.
        loadGroups();
        loadTabs();
    }

    @Override
    public void onRefresh() {
        loadGroups();
        // The adapter is null until the first tabs response binds, and it can be empty if the
        // server sent no tabs.
        if (tabPagerAdapter != null && tabPagerAdapter.getCount() != 0) {
            Fragment fragment = tabPagerAdapter.getFragments().get(contentPager.getCurrentItem());
            if (fragment instanceof Refreshable) ((Refreshable) fragment).refreshData();
        }
    }

    private void bindViews(View view) {
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        groupLayout = view.findViewById(R.id.group_ll);
        groupRecycler = view.findViewById(R.id.group_rv);
        groupIndicator = view.findViewById(R.id.group_indicator);
        tabStrip = view.findViewById(R.id.tab_strip);
        areaServiceText = view.findViewById(R.id.area_service_tv);
        contentPager = view.findViewById(R.id.content_vp);
        areaServiceText.setOnClickListener(this);
    }

    private void bindTabs(AdvanceIndexTabInfo indexTabInfo) {
        // The service entry is shown only when myService exists and has a non-empty title.
        if (indexTabInfo.getMyService() != null && !TextUtils.isEmpty(indexTabInfo.getMyService().getTitle())) {
            areaServiceText.setVisibility(View.VISIBLE);
            areaServiceText.setText(indexTabInfo.getMyService().getTitle());
        } else areaServiceText.setVisibility(View.GONE);
        List<AdvanceIndexTabInfo.TabsEntity> tabs = indexTabInfo.getTabs();
        // Uses the child fragment manager so the tab pages are nested in this fragment; a new
        // adapter replaces the old one on every bind.
        tabPagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        for (AdvanceIndexTabInfo.TabsEntity tabsEntity : tabs)
            tabPagerAdapter.addFragment(AnalysisListFragment.newInstanceByKind(tabsEntity.getType(), tabsEntity.getKind()), tabsEntity.getTitle());
        contentPager.setAdapter(tabPagerAdapter);
        // Keeps every page alive, for example a limit of 4 for four tabs. With no tabs, ViewPager
        // clamps a limit below 1 up to 1.
        contentPager.setOffscreenPageLimit(tabPagerAdapter.getCount());
        tabStrip.setViewPager(contentPager);
    }

    @Override
    public void onClick(View v) {
        // The service page opens only when the login check returns true.
        if (AppHelper.checkLoginOrRedirect(getActivity()))
            startActivity(new Intent(getContext(), VipAreaServiceActivity.class));
    }

    @Override
    public void onItemClick(AdvanceGroupItem item) {
        // The star product page is keyed by the group's type and id.
        Intent intent = ProductStarActivity.createIntent(getContext(), item.getType(), item.getId());
        startActivity(intent);
    }

    @Override
    public void onActionClick() {
        // Called for a card button of the service type; the chat opens only when the login check
        // returns true.
        if (AppHelper.checkLoginOrRedirect(getActivity())) IntentUtils.openChat(getActivity());
    }
}
