/*
 * Shows a win-rate/sales ranking header, a tip row, an ad banner and a paged content area under a
 * collapsing app bar, all inside a pull-to-refresh layout. initView sets up the ranking grid and
 * the single child page, then calls loadHeader. On success bindHeader fills the ranking and tip
 * views and loadBanners follows; on failure the status view shows an error whose retry calls
 * loadHeader again. The loaded header model sits in a field that tab switching and click handling
 * read. The app bar offset is kept so canChildScrollUp can decide whether a pull may start a
 * refresh.
 */
package com.lansator.bst.biz.worldCup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.worldCup.WorldCupServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.expert.AdPagerAdapter;
import com.lansator.bst.model.worldCup.WorldCupStrategyHeader;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.adapter.NoStateTabPagerAdapter;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

/**
 * Description :世界杯策略榜单
 *
 */

public class WorldCupStrategyFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, RefreshLayout.OnChildScrollUpCallback, AppBarLayout.OnOffsetChangedListener, AdPagerAdapter.OnAdClickListener {
    /**
     * Built in onCreate with this fragment as its retry listener; onViewCreated gives it headerLl,
     * and the loadHeader callback switches it between content and error.
     */
    private LoadStatusView stateManager;
    @BindView(R.id.win_rate_tv)
    TextView winRateTv;
    @BindView(R.id.sale_tv)
    TextView saleTv;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.header_ll)
    LinearLayout headerLl;
    /**
     * Row delegate registered in listAdapter; its sort type has to be set before the list items
     * change so the rows bind for the selected ranking.
     */
    private WorldCupStrategyHeaderID headerAdapter;
    private LoadMoreDelegationAdapter listAdapter;
    private WorldCupServerApi serverApi;
    @BindView(R.id.pager_strip)
    PagerSlidingTabStrip pagerStrip;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.content_vp)
    ViewPager contentVp;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.banner_recycler_view)
    LooperPageRecyclerView mBannerRecyclerView;
    @BindView(R.id.banner_indicator)
    RecyclerViewCircleIndicator mBannerIndicator;
    @BindView(R.id.banner_fl)
    FrameLayout mBannerFl;
    @BindView(R.id.header_fl)
    LinearLayout mHeaderFl;
    @BindView(R.id.more_iv)
    ImageView mMoreIv;
    @BindView(R.id.tip_ll)
    LinearLayout mTipLl;
    @BindView(R.id.tip_icon_iv)
    ImageView mTipIconIv;
    @BindView(R.id.tip_desc_tv)
    TextView mTipDescTv;
    @BindView(R.id.tab_fl)
    FrameLayout mTabFl;

    /**
     * Holds the child pages of contentVp; isContentScrolled and onRefresh look up the current page
     * in its fragment list by the pager's current index.
     */
    private NoStateTabPagerAdapter tabAdapter;

    /**
     * Last vertical offset reported by appBarLayout: 0 when fully expanded and negative as it
     * collapses, e.g. -120 after collapsing 120 pixels.
     */
    private int scrollOffset;
    /**
     * Null until the first successful loadHeader; selectHeaderType and the more and tip click
     * handlers do nothing while it is null.
     */
    private WorldCupStrategyHeader header;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status view exists before any view callback, because onViewCreated and the
        // loadHeader callback both use it.
        stateManager = new LoadStatusView.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);

        serverApi = new WorldCupServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_world_cup_strategy, container, false);
        // Fills every @BindView field and wires the @OnClick handler; initView and the callbacks
        // below rely on these fields being set.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initView() {
        super.initView();

        // The fragment answers refresh gestures itself and decides through canChildScrollUp
        // whether a pull may start; the app bar listener keeps scrollOffset current for that
        // decision.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);

        appBarLayout.addOnOffsetChangedListener(this);

        // Ranking rows go into a two-column grid, and only the WorldCupStrategyHeaderID delegate
        // is registered, so the list items are expected to be TopBean entries.
        listAdapter = new LoadMoreDelegationAdapter(false, null);
        headerAdapter = new WorldCupStrategyHeaderID();
        listAdapter.delegatesManager.addDelegate(headerAdapter);
        listRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listRv.setAdapter(listAdapter);

        // 加载头部
        loadHeader();

        // tab
        tabAdapter = new NoStateTabPagerAdapter(getChildFragmentManager());
        // One child page is added with an empty title and the tab strip container is hidden, so
        // the pager shows that page alone.
        tabAdapter.addFragment(new WorldCupStrategyListFragment(), "");
        contentVp.setAdapter(tabAdapter);
        mTabFl.setVisibility(View.GONE);
    }

    private void loadBanners() {
        // On an error response mBannerFl keeps its current visibility; an empty list hides it and
        // a non-empty one is sized and filled by showBanner.
        CommonRequests.loadAdvertise(getContext(), this, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                if (!response.hasError()) {
                    List<AdvertiseItem> models = response.getData();
                    if (models.isEmpty()) {
                        mBannerFl.setVisibility(View.GONE);
                    } else {
                        mBannerFl.setVisibility(View.VISIBLE);
                        showBanner(models);
                    }
                }
            }
        });
    }

    private void loadHeader() {
        serverApi.getStrategyHeader(new ResponseCallback<WorldCupStrategyHeader>() {
            @Override
            public void onResult(ApiResponse<WorldCupStrategyHeader> response) {
                // The spinner is stopped whatever the outcome, so a pull-to-refresh never stays
                // spinning after the header response.
                mRefreshLayout.setRefreshing(false);
                if (!response.hasError()) {
                    stateManager.showContent();
                    header = response.getData();

                    stateManager.showContent();
                    bindHeader();

                    // Banners are requested only after a successful header load, so after a failed
                    // header the banner is not touched until a later retry or refresh succeeds.
                    loadBanners();
                } else {
                    stateManager.showError();
                }
            }
        });
    }

    private void bindHeader() {
        // The ranking block is hidden only when both rankings are empty; otherwise each bind
        // resets the selection to the win ranking, including after a refresh.
        if (header.getWinTop().isEmpty() && header.getConsumeTop().isEmpty()) {
            // 榜单都为空
            mHeaderFl.setVisibility(View.GONE);
        } else {
            mHeaderFl.setVisibility(View.VISIBLE);
            selectHeaderType(WorldCupStrategyHeaderID.TYPE_WIN);
        }

        // A null tip hides the whole tip row; otherwise its icon is loaded with a gray placeholder
        // and its description is highlighted in main_color.
        WorldCupStrategyHeader.TipEntity tip = header.getTip();
        if (tip == null) {
            mTipLl.setVisibility(View.GONE);
        } else {
            mTipLl.setVisibility(View.VISIBLE);
            com.lansator.bst.util.ImageLoader.display(tip.getIcon(), mTipIconIv, R.drawable.shape_solid_gray);
            Spanned span = SpanUtil.highlight(tip.getDesc(), new int[]{ContextCompat.getColor(getContext(), R.color.main_color)});
            mTipDescTv.setText(span);
        }

    }

    /**
     * 头部已折叠或当前页面不能下拉刷新时返回 true
     */
    private boolean isContentScrolled() {
        // Stays true when there are no pages; otherwise it turns false only when the current page
        // is Refreshable and reports that it cannot pull to refresh.
        boolean emptyPage = true;

        if (tabAdapter != null && tabAdapter.getCount() != 0) {
            List<Fragment> items = tabAdapter.getFragments();
            int currentItem = contentVp.getCurrentItem();
            Fragment fragment = items.get(currentItem);
            emptyPage = !(fragment instanceof Refreshable)
                    || ((Refreshable) fragment).canPullToRefresh();
        }

        // Worked cases: offset -50 gives true whatever the page; offset 0 with a Refreshable page
        // whose canPullToRefresh is false gives true; offset 0 with a page that is not Refreshable
        // gives false.
        return scrollOffset < 0 || !emptyPage;
    }

    @OnClick({R.id.win_rate_tv, R.id.sale_tv, R.id.more_iv, R.id.tip_ll})
    public void onViewClicked(View view) {
        // The more and tip links both need a loaded header, a non-empty URL and a passing login
        // check; when checkLoginOrRedirect returns false, no web page is opened from here.
        int id = view.getId();
        if (id == R.id.win_rate_tv) {
            selectHeaderType(WorldCupStrategyHeaderID.TYPE_WIN);
        } else if (id == R.id.sale_tv) {
            selectHeaderType(WorldCupStrategyHeaderID.TYPE_CONSUME);
        } else if (id == R.id.more_iv) {
            if (header != null) {
                if (!TextUtils.isEmpty(header.getMore())) {
                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                        startActivity(CommonWebActivity.createIntent(getContext(), header.getMore()));
                    }
                }
            }
        } else if (id == R.id.tip_ll) {
            if (header != null) {
                if (header.getTip() != null && !TextUtils.isEmpty(header.getTip().getUrl())) {
                    if (AppHelper.checkLoginOrRedirect(getActivity())) {
                        String url = header.getTip().getUrl();
                        startActivity(CommonWebActivity.createIntent(getContext(), url));
                    }
                }
            }
        }
    }

    /**
     * 切换头部的爆赢率和销量榜单
     *
     * @param type 榜单类型
     */
    private void selectHeaderType(int type) {
        // Taps on the ranking tabs before the header has loaded are ignored.
        if (header == null) {
            return;
        }

        // Set before setItems so the rows bound for the new items already see the new sort type.
        headerAdapter.setSortType(type);

        // Any type other than TYPE_WIN takes the consume branch, and the tab selected states are
        // kept opposite to each other.
        if (type == WorldCupStrategyHeaderID.TYPE_WIN) {
            winRateTv.setSelected(true);
            saleTv.setSelected(false);
            listAdapter.setItems(header.getWinTop());
        } else {
            winRateTv.setSelected(false);
            saleTv.setSelected(true);
            listAdapter.setItems(header.getConsumeTop());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so headerLl is already bound when the status view takes it as
        // its content.
        stateManager.setContent(headerLl);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        scrollOffset = verticalOffset;
    }

    @Override
    public void onRefresh() {
        // The header reload and the current page's own refresh run side by side; only the header
        // callback stops the spinner.
        loadHeader();

        if (tabAdapter == null) {
            return;
        }

        List<Fragment> items = tabAdapter.getFragments();
        int currentItem = contentVp.getCurrentItem();
        // Guards against a pager index past the page list, e.g. index 1 while only one page
        // exists.
        if (contentVp.getCurrentItem() >= items.size()) {
            return;
        }
        Fragment fragment = items.get(currentItem);
        // BaseLiveFragment is checked first, so a page that is also Refreshable gets loadLiveData
        // and not refreshData.
        if (fragment instanceof BaseLiveFragment) {
            ((BaseLiveFragment) fragment).loadLiveData();
        } else if (fragment instanceof Refreshable) {
            ((Refreshable) fragment).refreshData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks serverApi to cancel its requests as the view goes away, since the header callback
        // touches bound views and the status view.
        serverApi.cancel();
    }

    @Override
    public void onRetry() {
        // Retry from the error state repeats the whole header load, which also requests banners
        // again on success.
        loadHeader();
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        return isContentScrolled();
    }

    private void showBanner(List<AdvertiseItem> advertiseItemList) {
        // The first ad's size sets the banner height for every ad: with screen width 1080,
        // getFHEIGHT 300 and getFWIDTH 750 the height is 1080*300/750 = 432 in integer math; a
        // non-positive getFWIDTH falls back to a third of the width, 360 here.
        AdvertiseItem advertiseItem = advertiseItemList.get(0);
        int appScreenWidth = ViewSizeUtil.getAppScreenWidth(getContext());
        int bannerHeight;
        if (advertiseItem.getFWIDTH() > 0) {
            bannerHeight = appScreenWidth * advertiseItem.getFHEIGHT()
                    / advertiseItem.getFWIDTH();
        } else {
            bannerHeight = appScreenWidth / 3;
        }
        ViewGroup.LayoutParams layoutParams = mBannerFl.getLayoutParams();
        layoutParams.height = bannerHeight;
        mBannerFl.setLayoutParams(layoutParams);
        // A horizontal list pages through the ads, and the indicator is given the ad count so its
        // dots match the pages.
        mBannerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        AdPagerAdapter adapter;
        adapter = new AdPagerAdapter(getActivity(), advertiseItemList, this);
        mBannerRecyclerView.setAdapter(adapter);
        mBannerIndicator.setupWithRecyclerView(advertiseItemList.size(), mBannerRecyclerView);
    }

    @Override
    public void onAdClick(AdvertiseItem adItem) {
        // Ads without a URL do nothing when tapped.
        if (!TextUtils.isEmpty(adItem.getFURL())) {
            IntentUtils.openUrl(getActivity(), adItem.getFURL());
        }
    }

}
