/*
 * Hosts the football expert recommendation screen: an advert carousel and a rank list in a
 * collapsing header above four tabbed ProductListFragment pages, all inside a pull-to-refresh
 * layout. onCreate builds the loading wrapper and the presenter. onCreateView inflates through
 * that wrapper and binds views. lazyLoad wires listeners, adapters and tabs before starting the
 * presenter, which answers through showExpert, showAdvertises, showError and onLoadFinished. The
 * type menu changes only the current tab's type, and the type label is re-read from whichever tab
 * is selected. Pull-to-refresh is allowed only when the app bar is fully expanded and the current
 * tab agrees.
 */
package com.lansator.bst.biz.product.football;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
 * Des:足球专家推荐tabPager放用于存放不同类型的专家推荐(比赛状态，比赛类型)
 */
public class ProductFootballFragment extends BaseFragment implements LoadStatusView.OnRetryListener, ProductExpertContract.ProductExpertView,
        AdPagerAdapter.OnAdClickListener, RefreshLayout.OnRefreshListener, RefreshLayout.OnChildScrollUpCallback,
        AppBarLayout.OnOffsetChangedListener, FootballTypeMenu.FootballTypeMenuListener {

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
    @BindView(R.id.type_tv)
    TextView mTypeTv;

    /**
     * Holds the four tab fragments. It is null until lazyLoad runs setupTabs, which is why the
     * type, refresh and scroll checks test it first.
     */
    private NoStateTabPagerAdapter pagerAdapter;

    private LoadMoreDelegationAdapter rankAdapter;

    // 当前布局偏移量
    private int scrollOffset = 0;

    private LoadStatusView loadingHelper;

    /**
     * Created in onCreate but replaceable through setPresenter; retry, lazyLoad and refresh all
     * act on whatever this field holds.
     */
    private ProductExpertContract.ProductExpertPresenter presenter;

    /**
     * Last rank lists from showExpert, stored as a pair because the single rank row is built from
     * both.
     */
    private List<RaidersModle> winTopList;
    private List<RaidersModle> buyTopList;

    @OnClick(R.id.type_tv)
    public void OnClick(View view) {
        // A new popup is created on every tap, anchored to the type label, and this fragment
        // receives the selection.
        FootballTypeMenu.showTypePopup(getContext(), view, this);
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onTypeSelected(String type) {
        // The cast relies on every page being a ProductListFragment, as setupTabs builds them.
        // Only the visible tab's type changes; the other tabs keep their own.
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            ProductListFragment productListFragment = (ProductListFragment) pagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            productListFragment.changeType(type);

            updateTypeText();
        }
    }

    private void updateTypeText() {
        // Reads the type back from the selected tab rather than taking it from the menu, so the
        // label also follows tab switches. A type other than "2" or "1" leaves the old text in
        // place.
        if (pagerAdapter == null || pagerAdapter.getCount() == 0) return;

        ProductListFragment productListFragment = (ProductListFragment) pagerAdapter.getFragments().get(mContentVp.getCurrentItem());
        String type = productListFragment.getType();
        if (TextUtils.equals(type, "2")) {
            mTypeTv.setText("竞彩");
        } else if (TextUtils.equals(type, "1")) {
            mTypeTv.setText("临场");
        }
    }

    private void setupTabs() {
        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(ProductListFragment.newInstance("1", "0", "0"), "全部");
        pagerAdapter.addFragment(ProductListFragment.newInstance("1", "1", "0"), "金牌");
        pagerAdapter.addFragment(ProductListFragment.newInstance("1", "2", "0"), "大联赛");
        pagerAdapter.addFragment(ProductListFragment.newInstance("1", "3", "0"), "小联赛");

        mContentVp.setAdapter(pagerAdapter);
        mTabStrip.setViewPager(mContentVp);
        // A limit of 4 is more than the three other pages, so all four tab fragments stay alive
        // and each keeps its own selected type while the user swipes.
        mContentVp.setOffscreenPageLimit(4);
        mContentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Keeps the label in step with the newly selected tab's own type.
                updateTypeText();
            }
        });
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Refresh and scroll hooks are attached in the same call that builds the tabs, so their
        // callbacks find pagerAdapter already set.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);

        mBarLayout.addOnOffsetChangedListener(this);

        // The rank list holds one item, drawn by ExpertAnalysisRankItemDelegate, and is refilled
        // in showExpert.
        rankAdapter = new LoadMoreDelegationAdapter(false, null);
        mRankRv.setLayoutManager(new LinearLayoutManager(getContext()));
        rankAdapter.delegatesManager.addDelegate(new ExpertAnalysisRankItemDelegate());
        mRankRv.setAdapter(rankAdapter);

        setupTabs();

        // Started only after the adapters exist, because its callbacks write into rankAdapter and
        // the advert views.
        presenter.start();
    }

    /**
     * 隐藏刷新
     */
    @Override
    public void onLoadFinished() {
        mRefreshLayout.setRefreshing(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs loadingHelper, so this depends on onCreate running first. The layout goes inside
        // the helper so that showContent and showError can switch what is visible.
        View view = loadingHelper.setContentById(R.layout.fragment_product_football);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);

        // The sport is set to "1" here, before lazyLoad or onRetry can call start.
        presenter = new ProductExpertPresenterImpl(this, 1);
        presenter.setSports("1");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Checks first, so unregistering is skipped when nothing registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // AppBarLayout reports 0 when fully expanded and a negative value as it collapses; isAtTop
        // reads this value.
        scrollOffset = i;
    }

    @Override
    public void onRefresh() {
        // Header data reloads even before the tabs exist. The current tab is refreshed only if its
        // index is in range and it implements Refreshable.
        presenter.loadData();

        if (pagerAdapter == null) return;

        List<Fragment> fragments = pagerAdapter.getFragments();
        if (mContentVp.getCurrentItem() < fragments.size()) {
            Fragment fragment = fragments.get(mContentVp.getCurrentItem());
            if (fragment instanceof Refreshable) {
                ((Refreshable) fragment).refreshData();
            }
        }
    }

    @Override
    public void showSingleNewCount(SingleNewCount newCount) {
    }

    @Override
    public void showError(String msg) {
        loadingHelper.showError();
    }

    @Override
    public void showExpert(ProductExpertModel model) {
        // Any data replaces the loading or error state. The rank list is cleared and rebuilt as
        // one item that wraps both top lists.
        loadingHelper.showContent();
        winTopList = model.getWinTop();
        buyTopList = model.getBuyTop();
        rankAdapter.clearItems();
        rankAdapter.addItem(new ExpertAnalysisRankItemDelegate.AnalysisRankData(winTopList, buyTopList));
    }

    @Override
    public void showAdvertises(List<AdvertiseItem> advertiseItems) {
        // An empty list hides the whole advert area, so it takes no space in the header.
        if (advertiseItems.size() == 0) {
            mAdLayout.setVisibility(View.GONE);
        } else {
            mAdLayout.setVisibility(View.VISIBLE);
            setupAdvertise(advertiseItems);
        }
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void setPresenter(ProductExpertContract.ProductExpertPresenter presenter) {
        this.presenter = presenter;
    }

    private void setupAdvertise(List<AdvertiseItem> advertiseItems) {

        int height;
        // Only the first item's size sets the height, keeping its aspect ratio at full screen
        // width. For example, width 1080, FWIDTH 750 and FHEIGHT 300 give 1080 * 300 / 750 = 432,
        // and multiplying before dividing keeps integer precision. Without a positive width, 1080
        // / 3 = 360 is used.
        AdvertiseItem advertiseItem = advertiseItems.get(0);
        if (advertiseItem.getFWIDTH() > 0) {
            height = ViewSizeUtil.getAppScreenWidth(getActivity()) * advertiseItem.getFHEIGHT() / advertiseItem.getFWIDTH();
        } else {
            height = ViewSizeUtil.getAppScreenWidth(getActivity()) / 3;
        }

        ViewGroup.LayoutParams layoutParams = mAdLayout.getLayoutParams();
        layoutParams.height = height;
        mAdLayout.setLayoutParams(layoutParams);

        mAdRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        AdPagerAdapter adPagerAdapter = new AdPagerAdapter(getActivity(), advertiseItems, this);
        mAdRv.setAdapter(adPagerAdapter);
        // The indicator is given the item count and the carousel it follows.
        mAdIndicatorRv.attachToRecyclerView(advertiseItems.size(), mAdRv);
    }

    @Override
    public void onAdClick(AdvertiseItem advertiseItem) {
        // Adverts with an empty or null URL do nothing when tapped.
        if (!TextUtils.isEmpty(advertiseItem.getFURL())) {
            IntentUtils.openUrl(getActivity(), advertiseItem.getFURL());
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // The result is inverted from isAtTop, so refresh is meant to begin only when the header
        // is expanded and the tab allows it.
        return !isAtTop();
    }

    private boolean isAtTop() {
        // Defaults to pullable when there are no tabs or the current tab isn't Refreshable. For
        // example, an offset of -40 from a partly collapsed app bar gives false whatever the tab
        // says; at offset 0 the tab's canPullToRefresh decides.
        boolean canPull = true;
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            Fragment fragment = pagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof Refreshable) {
                Refreshable refreshable = (Refreshable) fragment;
                canPull = refreshable.canPullToRefresh();
            }
        }
        return scrollOffset >= 0 && canPull;
    }
}
