/*
 * Builds the basketball home screen: a horizontal strip of rank categories, a header showing one
 * category's rank details, and a pager of four product list tabs, all inside a pull-to-refresh
 * layout. Setup happens in lazyLoad, which attaches listeners and calls initPageViews to build the
 * adapters and make the first rank request. Picking a category stores its name and rebinds the
 * header, and every later rank reload rebinds the header to the item with that name, falling back
 * to the first item. Pull-to-refresh reloads the rank info and refreshes the current tab when it
 * is Refreshable. The gesture is allowed only while the app bar is fully expanded and the current
 * tab permits it.
 */
package com.lansator.bst.biz.product.basket;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.expert.gold.ProductListFragment;
import com.lansator.bst.biz.product.rank.ExpertRankActivity;
import com.lansator.bst.model.product.basket.ProductBasketRankInfo;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

/**
 * 篮球首页
 */
public class ProductBasketballFragment extends BaseFragment
        implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener,
        RefreshLayout.OnChildScrollUpCallback, AppBarLayout.OnOffsetChangedListener, ProductBasketRankTypeAdapter.OnTypeSelectedListener {
    /**
     * Injected by the generated view binding during onCreateView and cleared again by its unbind.
     */
    @BindView(R2.id.type_rv)
    RecyclerView mTypeRv;
    @BindView(R2.id.head_ll)
    LinearLayout mHeadLl;
    @BindView(R2.id.bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R2.id.content_pager)
    ViewPager mContentPager;
    @BindView(R2.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R2.id.tab_strip)
    PagerSlidingTabStrip mTabStrip;
    /**
     * Wraps the content layout and swaps between the content view and an error view; onRetry is
     * its retry callback.
     */
    private LoadStatusView stateHelper;
    private LoadMoreDelegationAdapter adapter;
    private ProductServerApi serverApi;
    /**
     * Latest app bar offset: 0 when fully expanded, negative as it collapses; read by
     * canPullToRefresh.
     */
    private int verticalOffset = 0;
    /**
     * Stays null until initPageViews runs, so onRefresh uses it to tell whether setup has
     * happened.
     */
    private TabPagerAdapter tabAdapter;
    private ProductBasketRankHolder rankHolder;
    /**
     * Mirrors the type adapter's selection so a reload keeps the header on the same category.
     */
    private String selectedName;

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // These calls use views bound in onCreateView, so they must run after the view exists.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mBarLayout.addOnOffsetChangedListener(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);
        initPageViews();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onCreateView needs it to produce the content view.
        stateHelper = new LoadStatusView.Builder(getContext()).build();
        stateHelper.setOnRetryListener(this);
        serverApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The content view comes from stateHelper so it can be swapped for the error view later.
        View contentView = stateHelper.setContentById(R.layout.fragment_product_basketball);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRetry() {//重试
        // Retry reloads only the rank info; the tab pages are left as they are.
        loadRankInfo();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void onRefresh() {
        // A refresh before lazyLoad has built the pages loads nothing.
        if (tabAdapter == null) {
            return;
        }
        loadRankInfo();
        List<Fragment> fragments = tabAdapter.getFragments();
        // Bounds check so a pager index beyond the fragment list is ignored instead of throwing.
        if (mContentPager.getCurrentItem() < fragments.size()) {
            Fragment fragment = fragments.get(mContentPager.getCurrentItem());
            if (fragment instanceof Refreshable) {
                ((Refreshable)fragment).refreshData();
            }
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        // The return value is inverted: true means the child can still scroll and blocks the
        // refresh. For example, with the bar collapsed by 40px, verticalOffset is -40,
        // canPullToRefresh is false, so this returns true.
        return !canPullToRefresh();
    }

    @Override
    public void onItemSelected(ProductBasketRankInfo.ItemInfo item) {
        // Stored so that the next loadRankInfo rebinds the header to this category rather than the
        // first one.
        selectedName = item.getName();
        rankHolder.bind(item);
    }

    @OnClick(R2.id.more_rank_tv)
    public void onViewClicked() {
        startActivity(ExpertRankActivity.newIntent(getContext(), 3));
    }

    /**
     * 加载积分榜信息
     */
    private void loadRankInfo() {
        // The callback stops the refresh spinner first, on both error and success.
        serverApi.loadBasketRank(new ResponseCallback<ProductBasketRankInfo>() {
            @Override
            public void onResult(ApiResponse<ProductBasketRankInfo> response) {
                mRefreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    // On error the whole content is replaced by the error view, and retrying goes
                    // through onRetry.
                    stateHelper.showError();
                } else {
                    stateHelper.showContent();
                    ProductBasketRankInfo data = response.getData();
                    if (data.getList().isEmpty()) {
                        // An empty list hides the header, and the type list keeps its previous
                        // items because setItems is not called.
                        mHeadLl.setVisibility(View.GONE);
                    } else {
                        mHeadLl.setVisibility(View.VISIBLE);
                        adapter.setItems(data.getList());
                        // The header shows the clicked type, or the first item until a type is
                        // clicked.
                        ProductBasketRankInfo.ItemInfo shown = data.getList().get(0);
                        // Example: with items A, B, C and selectedName "B", the header shows B;
                        // with selectedName null or absent from the list, it shows A.
                        for (ProductBasketRankInfo.ItemInfo info : data.getList()) {
                            if (TextUtils.equals(info.getName(), selectedName)) {
                                shown = info;
                                break;
                            }
                        }
                        rankHolder.bind(shown);
                    }
                }
            }
        });
    }

    private void initPageViews() {
        // Horizontal layout for the category strip.
        mTypeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The null check guards only the divider; without a context the list is built without
        // dividers.
        if (getContext() != null) {
            mTypeRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                    .size(1)
                    .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                    .margin(AbViewUtil.dip2px(getContext(), 12.0F))
                    .build());
        }

        adapter = new LoadMoreDelegationAdapter(false, null);

        ProductBasketRankTypeAdapter typeAdapter = new ProductBasketRankTypeAdapter();
        typeAdapter.setOnTypeSelectedListener(this);
        // The type delegate is the only delegate registered, so this list shows only ItemInfo
        // rows.
        adapter.delegatesManager.addDelegate(typeAdapter);

        mTypeRv.setAdapter(adapter);

        // Must exist before loadRankInfo's callback or onItemSelected call bind on it.
        rankHolder = new ProductBasketRankHolder(mHeadLl);

        // Four tabs, each a ProductListFragment built with different arguments.
        tabAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        tabAdapter.addFragment(ProductListFragment.newInstance("0", "0", "0"), "全部");
        tabAdapter.addFragment(ProductListFragment.newInstance("0", "4", "0"), "NBA");
        tabAdapter.addFragment(ProductListFragment.newInstance("0", "5", "0"), "CBA");
        tabAdapter.addFragment(ProductListFragment.newInstance("0", "6", "0"), "我的关注");
        mContentPager.setAdapter(tabAdapter);
        // The offscreen limit equals the tab count, so all four pages stay attached instead of
        // being recreated on swipe.
        mContentPager.setOffscreenPageLimit(tabAdapter.getCount());

        mTabStrip.setViewPager(mContentPager);

        // First rank load; later loads come from pull-to-refresh or retry.
        loadRankInfo();
    }

    /**
     * 是否可以拉下刷新
     */
    private boolean canPullToRefresh() {
        boolean isFragmentCanRefresh = true;
        // Without tabs, only the app bar offset decides.
        if (tabAdapter != null && tabAdapter.getCount() != 0) {
            Fragment fragment = tabAdapter.getFragments().get(mContentPager.getCurrentItem());
            if (fragment instanceof Refreshable) {
                isFragmentCanRefresh = ((Refreshable) fragment).canPullToRefresh();
            }
        }

        // Example: with offset 0 and a tab that allows it, the result is true; any negative offset
        // gives false.
        return verticalOffset >= 0 && isFragmentCanRefresh;
    }
}
