/*
 * Shows a sideways ranking of hot experts above a tabbed pager of expert product lists, for the
 * sport passed under SPORT_KEY, with pull-to-refresh. onCreate reads the sport and builds the
 * load-status wrapper and API client. onCreateView wraps the layout in that wrapper and binds the
 * views. lazyLoad wires the listeners, builds the ranking list and pager tabs, and starts the
 * first load. Retry reloads the ranking, and refresh reloads the ranking and the visible page.
 * Whether a pull may refresh depends on the app bar's last offset and on the current page's own
 * answer.
 */
package com.lansator.bst.biz.homepage.hotProduct.expert;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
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

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.home.hot.HomeHotExpertItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.adapter.TabPagerAdapter;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

/**
 * 首页 - 热单 - 专家
 * <p>
 * A simple {@link Fragment} subclass.
 */
public class HomeHotExpertFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener,
        RefreshLayout.OnChildScrollUpCallback,
        AppBarLayout.OnOffsetChangedListener {

    /**
     * Argument key for the sport type; the value "2" selects the basketball tab set, and any other
     * value, or none, selects the other set.
     */
    public static final String SPORT_KEY = "sport";

    @BindView(R.id.rank_rv)
    RecyclerView mRankRv;
    @BindView(R.id.head_ll)
    LinearLayout mHeadLl;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Wraps the content layout, switches between loading, error and content states, and calls
     * onRetry when the user retries.
     */
    private LoadStatusView loadingHelper;
    private ProductServerApi api;

    private LoadMoreDelegationAdapter adapter;
    private String sportType;
    private NoStateTabPagerAdapter pagerAdapter;

    /**
     * Last offset reported by the app bar: 0 when fully expanded, negative once it has collapsed
     * at all.
     */
    private int verticalOffset;

    /**
     * The callback stops the refresh spinner on both outcomes. An error shows the error state. On
     * success, an empty list hides the ranking header without touching the adapter, and a
     * non-empty list shows the header and replaces the adapter's items.
     */
    private void loadHotExperts() {
        api.loadHotExperts(sportType, new ResponseCallback<List<HomeHotExpertItem>>() {
            @Override
            public void onResult(ApiResponse<List<HomeHotExpertItem>> response) {
                mRefreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    loadingHelper.showError();
                } else {
                    loadingHelper.showContent();
                    List<HomeHotExpertItem> rankItems = response.getData();
                    if (rankItems.isEmpty()) {
                        mHeadLl.setVisibility(View.GONE);
                    } else {
                        mHeadLl.setVisibility(View.VISIBLE);
                        adapter.setItems(rankItems);
                    }
                }

            }
        });
    }

    /**
     * True only when the app bar is fully expanded and the current page allows a pull. For
     * example, an offset of -30 returns false whatever the page says, and with offset 0 the result
     * is the page's canPullToRefresh, or true for a page that is not Refreshable.
     */
    private boolean isAtTop() {
        // Starts at true, so an empty or missing pager, or a non-Refreshable page, does not block
        // the refresh; despite its name, it stores the page's canPullToRefresh result.
        boolean canChildScrollUp = true;

        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            Fragment fragment = pagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof Refreshable) {
                canChildScrollUp = ((Refreshable) fragment).canPullToRefresh();
            }
        }

        if (verticalOffset < 0 || !canChildScrollUp) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mBarLayout.addOnOffsetChangedListener(this);

        // getContext can be null once the fragment is detached, and then the divider is skipped.
        if (getContext() != null) {
            // A 1px gray_line divider between ranking cards, inset by a 12dp margin.
            mRankRv.addItemDecoration(new VerticalDividerItemDecoration.Builder(getContext())
                    .size(1)
                    .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                    .margin(AbViewUtil.dip2px(getContext(), 12))
                    .build()
            );
        }
        //rank
        mRankRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Created before loadHotExperts runs, because the callback writes results into it.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate( new HomeHotExpertItemDelegate());
        mRankRv.setAdapter(adapter);

        //pager
        pagerAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        // A null sport type fails this test, since TextUtils.equals(null, "2") is false.
        // Basketball gets four tabs with kinds "0", "4", "5", "6"; the other set gets five with
        // "0", "1", "2", "3", "6".
        if (TextUtils.equals(sportType, "2")) {
            //lc
            pagerAdapter.addFragment(HomeHotExpertProductFragment.newInstance(sportType, "0"), "全部");
            pagerAdapter.addFragment(HomeHotExpertProductFragment.newInstance(sportType, "4"), "NBA");
            pagerAdapter.addFragment(HomeHotExpertProductFragment.newInstance(sportType, "5"), "CBA");
            pagerAdapter.addFragment(HomeHotExpertProductFragment.newInstance(sportType, "6"), "我的关注");
        } else {
            //jc
            pagerAdapter.addFragment(HomeHotExpertProductFragment.newInstance(sportType, "0"), "全部");
            pagerAdapter.addFragment(HomeHotExpertProductFragment.newInstance(sportType, "1"), "金牌");
            pagerAdapter.addFragment(HomeHotExpertProductFragment.newInstance(sportType, "2"), "大联赛");
            pagerAdapter.addFragment(HomeHotExpertProductFragment.newInstance(sportType, "3"), "小联赛");
            pagerAdapter.addFragment(HomeHotExpertProductFragment.newInstance(sportType, "6"), "我的关注");
        }
        mContentVp.setAdapter(pagerAdapter);
        // Set to the page count, so every tab fragment stays alive and keeps its data while the
        // user switches tabs.
        mContentVp.setOffscreenPageLimit(pagerAdapter.getCount());

        // Builds the tabs from the pager's page titles and keeps selection in sync both ways.
        mTabLayout.setupWithViewPager(mContentVp);

        loadHotExperts();
    }

    @Override
    public void onRetry() {
        loadHotExperts();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate so it already exists when onCreateView asks it to wrap the layout.
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
        api = new ProductServerApi(getContext());

        // Without arguments, sportType stays null and the non-basketball tabs are used.
        if (getArguments() != null) {
            sportType = getArguments().getString(SPORT_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Returns the wrapper's view holding the inflated layout, so the views are bound against
        // that hierarchy.
        View view = loadingHelper.setContentById(R.layout.fragment_home_hot_expert);

        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the API's outstanding calls when the view goes away, since the loadHotExperts
        // callback touches view fields.
        api.disposeAll();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void onRefresh() {
        // Reloads the ranking first, then asks only the currently visible page to refresh its own
        // data.
        loadHotExperts();

        TabPagerAdapter pagerAdapter = this.pagerAdapter;
        if (pagerAdapter == null) {
            return;
        }

        List<Fragment> fragments = pagerAdapter.getFragments();
        // The bounds check skips the page refresh when the current index is not within the
        // fragment list.
        if (mContentVp.getCurrentItem() < fragments.size()) {
            Fragment item = fragments.get(mContentVp.getCurrentItem());
            if (item instanceof Refreshable) {
                ((Refreshable) item).refreshData();
            }
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // RefreshLayout treats true as "the child can still scroll up" and then blocks the pull,
        // so this is the inverse of isAtTop.
        return !isAtTop();
    }
}
