/*
 * Shows, for one sport code, an ad carousel, a ranking header list and tabbed product lists under
 * an AppBarLayout, all inside a pull-to-refresh layout. onCreate builds the status view and a
 * presenter bound to the sport code. setupViews wires the listeners and rank adapter, then calls
 * presenter.start(). A pull or a retry asks the presenter again. The presenter answers through
 * showExpert, showAdvertises, showError and onLoadFinished. The app-bar offset and the current tab
 * page decide whether a pull may start a refresh.
 */
package com.lansator.bst.biz.product.index;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.expert.AdPagerAdapter;
import com.lansator.bst.biz.product.expert.ProductExpertContract;
import com.lansator.bst.biz.product.expert.ProductExpertPresenterImpl;
import com.lansator.bst.biz.product.expert.gold.ProductListFragment;
import com.lansator.bst.biz.product.expert.header.ExpertAnalysisRankItemDelegate;
import com.lansator.bst.model.product.RaidersModle;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.model.product.expert.SingleNewCount;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ListUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 单个体育项目的专家分析列表Fragment
 */

public class ExpertSportIndexFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        ProductExpertContract.ProductExpertView,AdPagerAdapter.OnAdClickListener,RefreshLayout.OnRefreshListener,
        RefreshLayout.OnChildScrollUpCallback,AppBarLayout.OnOffsetChangedListener{
    private final static String KEY_SPORTS = "sports";

    @BindView(R.id.ad_rv)
    LooperPageRecyclerView mAdRv;
    @BindView(R.id.ad_indicator_rv)
    RecyclerViewCircleIndicator mAdIndicatorRv;
    @BindView(R.id.ad_layout)
    FrameLayout mAdLayout;
    @BindView(R.id.rank_rv)
    RecyclerView mRankRv;
    @BindView(R.id.head_ll)
    LinearLayout mHeadLl;
    @BindView(R.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    @BindView(R.id.bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private LoadStatusView pageStateHelper;
    private LoadMoreDelegationAdapter rankAdapter;
    private ProductExpertContract.ProductExpertPresenter presenter;
    private List<RaidersModle> winTop, buyTop;
    private NoStateTabPagerAdapter tabAdapter;

    /**
     * Returns true only when the app bar is fully expanded (offset 0) and the current page, if it
     * is Refreshable, allows a pull. A non-Refreshable page, or no tabs yet, counts as pullable.
     */
    private boolean isAtTop() {
        boolean isScrollable = true;
        if (tabAdapter != null && tabAdapter.getCount() != 0) {
            List<Fragment> fragments = tabAdapter.getFragments();
            Fragment fragment = fragments.get(mContentVp.getCurrentItem());
            if (fragment instanceof Refreshable) {
                isScrollable = ((Refreshable) fragment).canPullToRefresh();
            }
        }
        return !(verticalOffset < 0 || !isScrollable);
    }

    /**
     * Callers must pass a non-empty list, because the first ad sets the height; showAdvertises
     * returns early on an empty list.
     */
    private void setupAds(List<AdvertiseItem> items) {
        AdvertiseItem adItem = items.get(0);
        int height;
        if (adItem.getFWIDTH() > 0) {
            // Integer maths keeps the first ad's aspect ratio: a 1080 px screen and a 750x300 ad
            // give 1080*300/750 = 432 px.
            height = ViewSizeUtil.getAppScreenWidth(getActivity()) * adItem.getFHEIGHT() / adItem.getFWIDTH();
        } else {
            // With no usable width the height falls back to a third of the screen width, for
            // example 1080/3 = 360 px.
            height = ViewSizeUtil.getAppScreenWidth(getActivity()) / 3;
        }
        ViewGroup.LayoutParams layoutParams = mAdLayout.getLayoutParams();
        layoutParams.height = height;
        mAdLayout.setLayoutParams(layoutParams);

        mAdRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        AdPagerAdapter adapter = new AdPagerAdapter(getActivity(), items, this);
        mAdRv.setAdapter(adapter);
        // The indicator is given the item count, so it shows one dot per ad.
        mAdIndicatorRv.attachToRecyclerView(items.size(), mAdRv);
    }

    /**
     * Holds the last tab list applied; showExpert compares new data against it to choose between
     * rebuilding the pager and refreshing the current page.
     */
    private List<ProductExpertModel.TabsEntity> tabs;
    private void setupTabs(List<ProductExpertModel.TabsEntity> tabs) {
        // A new adapter and new ProductListFragments replace any earlier ones, so each page starts
        // fresh.
        tabAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        for (ProductExpertModel.TabsEntity tab : tabs) {
            // Each page gets the sports code, type and kind from its tab entry, and the tab title
            // comes from the entry's name.
            tabAdapter.addFragment(ProductListFragment.newInstance(tab.getSports(),tab.getType(),tab.getKind()), tab.getName());
        }
        mContentVp.setAdapter(tabAdapter);
        mTabStrip.setViewPager(mContentVp);
        mContentVp.setOffscreenPageLimit(tabAdapter.getCount());
    }

    /**
     * Puts the sport code into the arguments under KEY_SPORTS, where onCreate reads it.
     */
    public static ExpertSportIndexFragment newInstance(String sports) {
        Bundle b = new Bundle();
        b.putString(KEY_SPORTS, sports);

        ExpertSportIndexFragment fragment = new ExpertSportIndexFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // This fragment acts as both the refresh trigger and the scroll check, so canChildScrollUp
        // decides whether a pull is allowed.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);
        // The offset listener keeps verticalOffset current for isAtTop.
        mBarLayout.addOnOffsetChangedListener(this);
        // The rank list shows one item that holds both top lists; it is drawn by
        // ExpertAnalysisRankItemDelegate.
        rankAdapter = new LoadMoreDelegationAdapter(false, null);
        mRankRv.setLayoutManager(new LinearLayoutManager(getContext()));
        rankAdapter.delegatesManager.addDelegate(new ExpertAnalysisRankItemDelegate());
        mRankRv.setAdapter(rankAdapter);

        // The presenter is created in onCreate, so it already exists here.
        presenter.start();
    }

    @Override
    public void onLoadFinished() {
        // Stops the refresh spinner whether the load ended in data or in an error.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageStateHelper = new LoadStatusView.Builder(getContext()).build();
        pageStateHelper.setOnRetryListener(this);

        // "1" is used only when there are no arguments; instances from newInstance always carry
        // the key.
        String sports = "1";
        if (getArguments() != null) {
            sports = getArguments().getString(KEY_SPORTS);
        }

        presenter = new ProductExpertPresenterImpl(this, 0);
        // The presenter receives the sport code before any load is started.
        presenter.setSports(sports);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound from the content view that the status view returns, so that view must
        // contain every id used with @BindView.
        View view = pageStateHelper.setContentById(R.layout.fragment_expert_index_sport);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private int verticalOffset = 0;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void onRefresh() {
        // A pull calls loadData, while the first load and a retry call start().
        presenter.loadData();
    }

    @Override
    public void showError(String error) {
        pageStateHelper.showError();
    }

    @Override
    public void showExpert(ProductExpertModel data) {
        // The rank list is cleared before its single item is added, so repeated loads never stack
        // rank items.
        pageStateHelper.showContent();

        winTop = data.getWinTop();
        buyTop = data.getBuyTop();

        rankAdapter.clearItems();
        rankAdapter.addItem(new ExpertAnalysisRankItemDelegate.AnalysisRankData(winTop, buyTop));

        List<ProductExpertModel.TabsEntity> tabs = data.getTabs();

        // With an unchanged tab list, only the visible page reloads, and only if it is Refreshable
        // and its index is within range; with a changed list the whole pager is rebuilt.
        if (ListUtils.listsEqual(this.tabs, tabs)) {
            List<Fragment> list = tabAdapter.getFragments();
            if (mContentVp.getCurrentItem() < list.size()) {
                Fragment fragment = list.get(mContentVp.getCurrentItem());
                if (fragment instanceof Refreshable) {
                    ((Refreshable) fragment).refreshData();
                }
            }
        } else {
            this.tabs = tabs;
            setupTabs(tabs);
        }

    }

    @Override
    public void showSingleNewCount(SingleNewCount data) {
    }

    @Override
    public void showAdvertises(List<AdvertiseItem> data) {
        // An empty ad list hides the ad area and skips setupAds, which reads the first ad.
        if (data.size() == 0) {
            mAdLayout.setVisibility(View.GONE);
            return;
        }
        mAdLayout.setVisibility(View.VISIBLE);
        setupAds(data);
    }

    @Override
    public void setPresenter(ProductExpertContract.ProductExpertPresenter presenter) {
        // This replaces the presenter made in onCreate, so later starts and refreshes go to the
        // one passed in.
        this.presenter = presenter;
    }

    @Override
    public void onAdClick(AdvertiseItem item) {
        // Ads with an empty URL are ignored when clicked.
        if (!TextUtils.isEmpty(item.getFURL())) {
            IntentUtils.openUrl(getActivity(), item.getFURL());
        }
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // A child that can still scroll up blocks the refresh gesture; this is true whenever
        // isAtTop is false.
        return !isAtTop();
    }

}
