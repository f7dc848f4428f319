/*
 * Shows a home feed in a RecyclerView, plus a collapsible bottom panel of new products and two
 * floating filter menus. requestHomeData starts two loads at once, the ad list and the home data
 * list; whichever callback arrives second puts the ads at the top, using the adLoaded and
 * dataLoaded flags. Scrolling to the bottom pages in more news through a cursor taken from the
 * last loaded news id. Switching the analysis tab to hot matches fetches that list once per
 * refresh and rebuilds the feed from the saved first page. onRefresh resets the cursor, the flags
 * and the cached hot match list before loading again.
 */
package com.lansator.bst.biz.homepage.home;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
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

import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.loadmore.LoadMoreHandler;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.bst.api.homepage.home.HomeCallbacks;
import com.lansator.bst.api.homepage.home.HomePresenter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.BannerItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.BottomNewProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.CommonFreeShareID;
import com.lansator.bst.biz.homepage.home.itemDelegate.CommonShareID;
import com.lansator.bst.biz.homepage.home.itemDelegate.ExpertProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.FreeProductID;
import com.lansator.bst.biz.homepage.home.itemDelegate.HomePopProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.HotProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.LiveItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.LoadingItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.ModulesItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.NewBannerItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.NewHotMatchItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.expert.ExpertListItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.limit.HomeLimitItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.module.HomeSportModuleDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsBigPicItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsBigPicTopTitleItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsThreePicItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsTitleItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.HomePageExpertInfoItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.HomePageExpertRollItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.LpHotProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.NewHotExpertItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.PrizeNewsItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.ScrollProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.misc.StarRecommendDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.returnx.HomePageReturnItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.returnx.HomeReturnRewardDialog;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.TjAnalysisItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjTab.HomeTjTabPagerDelegate;
import com.lansator.bst.biz.homepage.vipWorld.item.CouponListDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.homepage.HomeHotMatchList;
import com.lansator.bst.model.home.homepage.HomeNewProduct;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.usercenter.BindMobileDialog;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.evbus.AdPopEvent;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.ReturnRewardInfo;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives every async result itself: home data through onResult, and news pages, new products,
 * hot matches, ads and return rewards through the overloaded onLoaded methods. Each callback
 * updates feedAdapter, which is built in onViewCreated, so results must not arrive before the view
 * exists.
 */
public class HomePageFragment extends BaseFragment implements DataCallbacks.ObjectListCallback, RefreshLayout.OnRefreshListener, LoadMoreHandler.LoadMoreListener, HomeCallbacks.NewsPageCallback, HomeCallbacks.NewProductCallback, TjAnalysisItemDelegate.TjAnalysisCallback, HomeCallbacks.HotMatchCallback, LoadingItemDelegate.OnItemClickListener, HomeCallbacks.AdvertisementListCallback, AnalysisListItemDelegate.OnItemClickListener, HomeCallbacks.FilterTypesCallback, HomePageReturnItemDelegate.ReturnClickListener, HomeCallbacks.ReturnRewardCallback {

    /**
     * Argument key read in onCreate; when it is false, onViewCreated starts loading at once
     * instead of waiting for onViewReady.
     */
    public static final String ARG_INSIDE_VP = "inside_vp";

    private static final String TAG = HomePageFragment.class.getCanonicalName();

    /**
     * Value of nextType that onItemClick(int) ignores.
     */
    private static final int NO_RESULT = -1;
    /**
     * Request code for the analysis detail screen; a RESULT_OK return with this code triggers a
     * full refresh.
     */
    private static final int REQUEST_CODE_DETAIL = 17;

    /**
     * Values of tjTab, compared with the type passed to onTabSelected; only TAB_LC and TAB_JC can
     * show a filter menu.
     */
    private static final int TAB_LC = 0;
    private static final int TAB_JC = 1;
    private static final int TAB_HOT_MATCH = 2;

    /**
     * Alpha of an idle filter menu; full opacity is restored only while the menu is expanded.
     */
    private static final float DIM_ALPHA = 0.6f;

    /**
     * Filter types keyed by the tab type parsed to an int, written each time a successful list
     * arrives.
     */
    private SparseArrayCompat<List<HomeFilterType>> filterCache = new SparseArrayCompat<>();

    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.title_tv)
    TextView bottomTitleTv;
    @BindView(R.id.new_count_tv)
    TextView newCountTv;
    @BindView(R.id.bottom_rv)
    RecyclerView bottomRv;
    @BindView(R.id.look_more_tv)
    LinearLayout lookMoreTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.float_filter_menu_lc)
    FloatingActionsMenu floatFilterLc;
    @BindView(R.id.float_filter_menu_jc)
    FloatingActionsMenu floatFilterJc;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    /**
     * feedAdapter holds the main feed and asks this fragment for more pages; bottomAdapter has no
     * load-more listener and only shows new products.
     */
    private LoadMoreDelegationAdapter feedAdapter;
    private LoadMoreDelegationAdapter bottomAdapter;

    // 是否位于 ViewPager 内部
    private boolean insideViewPager = true;
    private String lastNewsId = "";

    /**
     * Flipped by toggleBottomPanel before it animates, so it always holds the state being animated
     * toward.
     */
    private boolean bottomExpanded;
    // the ad popup event is posted only once
    boolean popupPending = true;
    /**
     * Set once the ad callback has run and dataLoaded once the home data callback has run; the
     * later callback sees the other flag set and inserts the ads, so they are added once whatever
     * the arrival order.
     */
    private boolean adLoaded = false;
    private boolean dataLoaded = false;
    /**
     * Currently selected analysis tab; hot match results are dropped unless it is TAB_HOT_MATCH.
     */
    private int tjTab = TAB_LC;
    // filter menus show only while this position lies above the last visible item
    private int headerOffset = 0;

    /**
     * Static, so a posted instance holds only its menu and no reference to the fragment.
     */
    private static class FadeRunnable implements Runnable {
        private FloatingActionsMenu floatingActionsMenu;

        public FadeRunnable(FloatingActionsMenu menu) {
            this.floatingActionsMenu = menu;
        }

        @Override
        public void run() {
            // Runs one second after the menu collapses, unless an expand removes it first.
            floatingActionsMenu.setAlpha(DIM_ALPHA);
        }
    }

    /**
     * Created when a filter list loads; the same instance is both posted and removed, so
     * removeCallbacks can cancel a pending dim.
     */
    private FadeRunnable lcFadeRunnable, jcFadeRunnable;

    private TjAnalysisItemDelegate tjAnalysisDelegate;
    /**
     * First page of the feed as returned by onResult; rebuildFeed restores the feed from it, so
     * rows added later by load-more are not kept.
     */
    private List<Object> dataList;
    private List<AdvertiseItem> adList;
    private HomePresenter homeApi;
    private MatchDataRepository eventHelper;
    private LoadMoreFooterView footerView;
    private LinearLayoutManager layoutManager;
    private RecyclerView.RecycledViewPool recycledViewPool;
    private EmptyClickListener retryClickListener;
    /**
     * Null until hot matches load successfully, and reset to null by onRefresh, so the loading row
     * fetches at most once per refresh.
     */
    private List<AnalysisListItem> hotMatchList;

    private static final int FILTER_NONE = 0;
    private static final int FILTER_JC = 1;

    /**
     * Stores the flag in the arguments so onCreate can read it back after the fragment is
     * recreated.
     */
    public static HomePageFragment newInstance(boolean insideVP) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_INSIDE_VP, insideVP);
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Covers the page until onResult removes the cover.
        PageStateManager.getInstance().showCover(rootFl, null);
        requestHomeData();
    }

    /**
     * Asks for the reward; the answer arrives in onLoaded(boolean, String, ReturnRewardInfo).
     */
    @Override
    public void onReturnClick() {
        homeApi.loadReturnReward(this);
    }

    /**
     * Called from the loading row; a tap fetches hot matches only when none are cached yet, so a
     * failed load can be retried from the same row.
     */
    @Override
    public void onItemClick(int nextType) {
        if (nextType == NO_RESULT) return;
        if (hotMatchList == null) {
            showLoadingAndFetch();
        }
    }

    /**
     * Tab type "1" drives the LC menu, whose buttons set the zx filter; any other type drives the
     * JC menu and the tj filter. A failed load leaves the existing buttons as they are.
     */
    @Override
    public void onFilterTypesLoaded(boolean success, String tabType, List<HomeFilterType> typeList) {
        if (!success) return;

        filterCache.put(NumberUtils.toInt(tabType), typeList);
        if (TextUtils.equals(tabType, "1")) {
            buildFilterButtons(tabType, floatFilterLc, typeList);

            // A new runnable replaces the old one here; a dim still pending from the old one is
            // not cancelled by this listener.
            lcFadeRunnable = new FadeRunnable(floatFilterLc);
            floatFilterLc.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
                @Override
                public void onMenuCollapsed() {
                    // Dims the menu one second after it closes.
                    floatFilterLc.postDelayed(lcFadeRunnable, 1000);
                }

                @Override
                public void onMenuExpanded() {
                    // Cancels a pending dim so an open menu stays fully opaque.
                    floatFilterLc.removeCallbacks(lcFadeRunnable);
                    floatFilterLc.setAlpha(1.0f);
                }
            });
        } else {
            buildFilterButtons(tabType, floatFilterJc, typeList);

            jcFadeRunnable = new FadeRunnable(floatFilterJc);
            floatFilterJc.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
                @Override
                public void onMenuCollapsed() {
                    floatFilterJc.postDelayed(jcFadeRunnable, 1000);
                }

                @Override
                public void onMenuExpanded() {
                    floatFilterJc.removeCallbacks(jcFadeRunnable);
                    floatFilterJc.setAlpha(1.0f);
                }
            });
        }
    }

    @Override
    public void onBind(int yOffset) {
        // Stores the position one above the given offset; for example onBind(5) stores 4, so menus
        // can show once the last visible position passes 4. onBind(1) stores 0, which keeps both
        // menus hidden.
        headerOffset = yOffset - 1;
    }

    /**
     * Uses the child fragment manager so the dialog belongs to this fragment.
     */
    @Override
    public void onLoginRequired() {
        BindMobileDialog bindMobileDialog = BindMobileDialog.newInstance(false);
        bindMobileDialog.show(getChildFragmentManager(), "bindMobileDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the detail screen reloads the page; other results and
        // request codes change nothing here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_DETAIL) onRefresh();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventHelper = new MatchDataRepository();
        homeApi = new HomePresenter(getContext());
        Bundle args = getArguments();
        // Without arguments the default of true stays, so loading waits for onViewReady.
        if (args != null) insideViewPager = args.getBoolean(ARG_INSIDE_VP);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_page, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * The empty cursor makes the next news page start from the beginning; clearing the flags lets
     * the ad and data callbacks again decide who inserts the ads.
     */
    @Override
    public void onRefresh() {
        lastNewsId = "";
        adLoaded = dataLoaded = false;
        hotMatchList = null;
        requestHomeData();
    }

    /**
     * Bound by ButterKnife to two views; the title row toggles the bottom panel and the look-more
     * row opens another page through PageNavigator.
     */
    @OnClick({R.id.title_root_rl, R.id.look_more_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_root_rl) {
            toggleBottomPanel();
        } else if (id == R.id.look_more_tv) {
            PageNavigator.getInstance().navigateTo(20000, null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Horizontal strip with nested scrolling off, so it does not pass its scrolls to the
        // parents while the panel is open.
        bottomAdapter = new LoadMoreDelegationAdapter(false, null);
        bottomAdapter.delegatesManager.addDelegate(new BottomNewProductItemDelegate(getContext()));
        bottomRv.setNestedScrollingEnabled(false);
        bottomRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bottomRv.setAdapter(bottomAdapter);

        Context context = getContext();
        // Passing this makes the adapter call onLoadRequested when the user reaches the end. The
        // delegates below each render their own item type; the ones that report clicks get this
        // fragment as listener.
        feedAdapter = new LoadMoreDelegationAdapter(false, this);
        feedAdapter.delegatesManager.addDelegate(new NewHotMatchItemDelegate(context));
        feedAdapter.delegatesManager.addDelegate(new NewsItemDelegate(context));
        feedAdapter.delegatesManager.addDelegate(new NewsTitleItemDelegate(context));
        feedAdapter.delegatesManager.addDelegate(new NewsBigPicItemDelegate(context));
        feedAdapter.delegatesManager.addDelegate(new NewsBigPicTopTitleItemDelegate(context));
        feedAdapter.delegatesManager.addDelegate(new NewsThreePicItemDelegate());
        feedAdapter.delegatesManager.addDelegate(new ScrollProductItemDelegate());
        feedAdapter.delegatesManager.addDelegate(new ModulesItemDelegate());
        feedAdapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        feedAdapter.delegatesManager.addDelegate(new LiveItemDelegate(context));
        feedAdapter.delegatesManager.addDelegate(new LpHotProductItemDelegate(context));
        feedAdapter.delegatesManager.addDelegate(new NewHotExpertItemDelegate(context));
        feedAdapter.delegatesManager.addDelegate(new ExpertProductItemDelegate(context));
        feedAdapter.delegatesManager.addDelegate(new NewBannerItemDelegate(context));
        feedAdapter.delegatesManager.addDelegate(new BannerItemDelegate(context));
        feedAdapter.delegatesManager.addDelegate(new FreeProductID());
        feedAdapter.delegatesManager.addDelegate(new CommonShareID());
        feedAdapter.delegatesManager.addDelegate(new CommonFreeShareID());
        feedAdapter.delegatesManager.addDelegate(new ExpertListItemDelegate());
        feedAdapter.delegatesManager.addDelegate(new PrizeNewsItemDelegate());
        feedAdapter.delegatesManager.addDelegate(new HomeAITJItemDelegate());
        feedAdapter.delegatesManager.addDelegate(new HomeLimitItemDelegate());
        feedAdapter.delegatesManager.addDelegate(new HomePageExpertInfoItemDelegate());
        feedAdapter.delegatesManager.addDelegate(new StarRecommendDelegate());
        feedAdapter.delegatesManager.addDelegate(new HotProductItemDelegate(context));
        feedAdapter.delegatesManager.addDelegate(new HomePageExpertRollItemDelegate("0"));
        feedAdapter.delegatesManager.addDelegate(new CouponListDelegate());
        feedAdapter.delegatesManager.addDelegate(new HomeTjTabPagerDelegate(getChildFragmentManager()));
        feedAdapter.delegatesManager.addDelegate(new HomeSportModuleDelegate());

        HomePageReturnItemDelegate returnItemDelegate = new HomePageReturnItemDelegate();
        returnItemDelegate.setListener(this);
        feedAdapter.delegatesManager.addDelegate(returnItemDelegate);

        // Kept in a field because the filter code and the news loader change its tj and zx filters
        // later.
        tjAnalysisDelegate = new TjAnalysisItemDelegate(this);
        tjAnalysisDelegate.setListener(this);
        tjAnalysisDelegate.setSportType("0");
        feedAdapter.delegatesManager.addDelegate(tjAnalysisDelegate);

        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        analysisListItemDelegate.setListener(this);
        feedAdapter.delegatesManager.addDelegate(analysisListItemDelegate);

        // This row shows loading, empty or error text for the hot match list, and its clicks come
        // back to onItemClick(int).
        LoadingItemDelegate loadingItemDelegate = new LoadingItemDelegate();
        loadingItemDelegate.setItemClickListener(this);
        feedAdapter.delegatesManager.addDelegate(loadingItemDelegate);

        feedAdapter.delegatesManager.addDelegate(new AdListItemDelegate());
        feedAdapter.delegatesManager.addDelegate(new HomePopProductItemDelegate());

        layoutManager = new LinearLayoutManager(getContext());
        // Sends children to the recycled view pool when the RecyclerView detaches, so a reattached
        // list can reuse them.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, notifyDataSetChanged and item removals change the list without
        // animation.
        recyclerView.setItemAnimator(null);

        recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setAdapter(feedAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setInterceptHorizontalScroll(true);

        // Shared by every error cover; it covers the page again and repeats both loads.
        retryClickListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                PageStateManager.getInstance().showCover(rootFl, null);
                requestHomeData();
            }
        };

        // Checks the filter menus after every scroll, since their visibility depends on the last
        // visible position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateFilterMenus();
            }
        });

        // Inside a ViewPager this load is skipped and left to onViewReady.
        if (!insideViewPager) {
            requestHomeData();
        }
    }

    /**
     * Always removes the cover and stops the refresh spinner, whether the load succeeded or not.
     */
    @Override
    public void onResult(int code, @Nullable List<Object> dataList) {
        PageStateManager.getInstance().removeCover(rootFl);
        refreshLayout.setRefreshing(false);
        // Code 200 with a list replaces the whole feed; ads are inserted here only if their
        // callback already ran.
        if (code == 200 && dataList != null) {
            feedAdapter.setItems(dataList);
            if (adLoaded && adList != null && adList.size() > 0) {
                feedAdapter.addItem(0, adList);
            }
            this.dataList = dataList;
        } else {
            // A 404 gets one text and any other failure another; both covers retry through
            // retryClickListener.
            String emptyText = code == 404 ? "点击重新加载" : "暂无数据";
            PageStateManager.getInstance().showErrorCover(rootFl, null, emptyText, retryClickListener);
        }
        // Set on failure too, so an ad response arriving later still goes through its own insert
        // check.
        dataLoaded = true;
        // Runs after every result but posts the popup event only the first time.
        showAdPopup();
    }

    /**
     * Keeps the footer so onLoaded can later set its state.
     */
    @Override
    public void onLoadRequested(RecyclerView rv, LoadMoreFooterView footer) {
        footerView = footer;
        loadMoreNews();
    }

    /**
     * Puts a spacer after each item, in the page's light gray; for example [a, b] becomes [a,
     * spacer, b, spacer].
     */
    private List wrapWithSpacers(List items) {
        List wrapped = new ArrayList();
        int bgColor = ContextCompat.getColor(getContext(), R.color.light_gray);
        for (Object item : items) {
            wrapped.add(item);
            wrapped.add(new SpaceItemDelegate.SpaceData(1, bgColor));
        }
        return wrapped;
    }

    /**
     * Shows the loading state at once, then asks for the next page from the same cursor.
     */
    @Override
    public void onLoadRequested(LoadMoreFooterView footer) {
        footer.setStatus(LoadMoreFooterView.LoadState.LOADING);
        loadMoreNews();
    }

    /**
     * The footer goes to ERROR on failure and to THE_END when the server reports no more, or when
     * the page builds no items.
     */
    @Override
    public void onLoaded(boolean success, boolean hasMore, List<HomePageBean.DataBean<HomePageBean.NewsBean>> datas) {
        if (!success) {
            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
            return;
        }
        if (!hasMore) {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            return;
        }
        // Only the first DataBean is read for the cursor; when its list is empty lastNewsId stays
        // as it was, so the next request repeats the same cursor.
        List<HomePageBean.NewsBean> newsList = datas.get(0).getList();
        if (newsList.size() > 0) {
            lastNewsId = newsList.get(newsList.size() - 1).getId();
        }
        // Clears both analysis filters before new rows are appended.
        tjAnalysisDelegate.setTjFilter("");
        tjAnalysisDelegate.setZxFilter("");

        footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
        List<Object> homePageBeanList = homeApi.buildNewsItems(getContext(), datas);
        // An empty page is treated as the end even when hasMore was true.
        if (homePageBeanList == null || homePageBeanList.isEmpty()) {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            return;
        }
        feedAdapter.addItems(homePageBeanList);
    }

    /**
     * The panel stays hidden until a successful non-null result; a failure leaves it as it was.
     */
    @Override
    public void onLoaded(boolean success, HomeNewProduct newProduct) {
        if (success && newProduct != null) {
            bottomLl.setVisibility(View.VISIBLE);
            // Counts above 99 are capped: 150 shows "99+", 42 shows "42".
            String newCount = newProduct.getNewCount() > 99 ? "99+" : ("" + newProduct.getNewCount());
            newCountTv.setText(newCount);
            bottomAdapter.setItems(newProduct.getProductList());
        }
    }

    @Override
    public void onTabSelected(int type, HomePageBean.TjAnalysisList data) {
        // Reselecting the same tab does nothing; a new tab rechecks which filter menu may show.
        if (tjTab == type) return;
        this.tjTab = type;
        updateFilterMenus();
    }

    @Override
    public void onLoaded(boolean success, HomeHotMatchList data) {
        // Drops a result that arrives after the user left the hot match tab.
        if (tjTab != TAB_HOT_MATCH) return;
        // Removes the loading row and any earlier hot match rows by restoring ads plus the first
        // page, then appends the result.
        rebuildFeed();
        if (success) {
            // Cached only on success, so after an error the appended error row can fetch again
            // through onItemClick(int).
            hotMatchList = data.getList();
            if (data.getList().size() == 0) {
                feedAdapter.addItem(new LoadingItemDelegate.LoadingInfo(false, "暂无相关数据", 0));
            } else {
                feedAdapter.addItems(wrapWithSpacers(hotMatchList));
            }
        } else {
            feedAdapter.addItem(new LoadingItemDelegate.LoadingInfo(false, "加载出错, 请点击重试", 0));
        }
    }

    @Override
    public void onLoaded(boolean success, List<AdvertiseItem> response) {
        adList = response;
        // Inserts the ads only if the home data has already arrived; otherwise onResult inserts
        // them from adList.
        if (success && dataLoaded && adList.size() > 0) feedAdapter.addItem(0, adList);
        adLoaded = true;
    }

    /**
     * Opened for a result so that a RESULT_OK return triggers onRefresh.
     */
    @Override
    public void onItemClick(TjListItem item, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_CODE_DETAIL);
    }

    /**
     * On success shows the reward dialog and removes the return row from the feed; on failure only
     * the message is toasted.
     */
    @Override
    public void onLoaded(boolean success, String message, ReturnRewardInfo data) {
        if (success) {
            HomeReturnRewardDialog dialog = HomeReturnRewardDialog.newInstance(data);
            // commitAllowingStateLoss lets the dialog be added even after the fragment's state has
            // been saved.
            getChildFragmentManager().beginTransaction().add(dialog, "reward").commitAllowingStateLoss();

            // Edits the adapter's own list and then notifies that index, so the RecyclerView stays
            // in step with it.
            List list = feedAdapter.getItems();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    Object item = list.get(i);
                    if (item instanceof HomePageBean.DataBean) {
                        HomePageBean.DataBean bean = (HomePageBean.DataBean) item;
                        // Only the first DataBean with type id 26 is removed; the break stops the
                        // loop before indexes shift.
                        if (bean.getTypeId() == 26) {
                            list.remove(item);
                            feedAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                }
            }
        } else {
            ToastUtil.getInstance(getContext()).show(message);
        }
    }

    /**
     * Rebuilds a menu from the given types, one button per type.
     */
    private void buildFilterButtons(final String tabType, final FloatingActionsMenu menu, List<HomeFilterType> typeList) {

        // Clears the buttons from an earlier load but keeps the menu's own expand button, which
        // addedButtons leaves out.
        for (FloatingActionButton button : addedButtons(menu)) menu.removeButton(button);
        menu.setAlpha(DIM_ALPHA);

        for (final HomeFilterType type : typeList) {

            FloatingActionButton filterBtn = new FloatingActionButton(getContext());
            filterBtn.setTitle(type.getName());
            // A color that cannot be parsed falls back to gray.
            filterBtn.setColorNormal(SpanUtil.parseColor(type.getColor(), Color.GRAY));
            filterBtn.setSize(1);

            filterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collapses with no animation before filtering, so the menu is closed when the
                    // feed rebinds.
                    menu.collapseImmediately();
                    applyTjFilter(tabType, type.getId());
                }
            });

            menu.addButton(filterBtn);
        }
    }

    /**
     * Tab type "1" sets the zx filter, every other type the tj filter.
     */
    private void applyTjFilter(String tabType, String filterId) {
        if (TextUtils.equals(tabType, "1")) {
            tjAnalysisDelegate.setZxFilter(filterId);
        } else {
            tjAnalysisDelegate.setTjFilter(filterId);
        }
        // Rebinds every row so the analysis delegate redraws with the new filter.
        feedAdapter.notifyDataSetChanged();
    }
    /**
     * Clears the feed and refills it with the ads first and then the first page from onResult.
     */
    private void rebuildFeed() {
        feedAdapter.clearItems();
        if (adList != null && adList.size() != 0) feedAdapter.addItem(0, adList);
        feedAdapter.addItems(dataList);
    }

    /**
     * Starts both loads at once; ads come back through onLoaded(boolean, List) and home data
     * through onResult.
     */
    private void requestHomeData() {
        homeApi.loadAdvertises(this, "2", this);
        eventHelper.loadSportList(getContext(), TAG, this);
    }

    /**
     * The flag is cleared before posting, so later results never post the event again.
     */
    private void showAdPopup() {
        if (!popupPending) return;
        popupPending = false;
        // Posts the event 800 ms later through the refresh layout's handler.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new AdPopEvent());
            }
        }, 800);
    }

    /**
     * Shows a loading row on the restored feed while hot matches are fetched; onLoaded(boolean,
     * HomeHotMatchList) replaces it.
     */
    private void showLoadingAndFetch() {
        rebuildFeed();
        feedAdapter.addItem(new LoadingItemDelegate.LoadingInfo(true, "加载中", 0));
        homeApi.loadHotMatches(this);
    }

    /**
     * Asks for the page after lastNewsId; an empty cursor asks for the first page.
     */
    private void loadMoreNews() {
        homeApi.loadNewsPageAfter(this, lastNewsId, this);
    }

    /**
     * Shows at most one filter menu, the one for the current tab, and only when it has buttons and
     * headerOffset is above zero and below the last visible position. For example with
     * headerOffset 4 and last visible 6 on TAB_LC, only the LC menu shows; every other case falls
     * through and hides and collapses both.
     */
    private void updateFilterMenus() {
        int last = layoutManager.findLastVisibleItemPosition();
        if (headerOffset > 0 && headerOffset < last) {
            if (tjTab == TAB_HOT_MATCH) {
                // no filter menu on the hot match tab
            } else if (tjTab == TAB_LC && !addedButtons(floatFilterLc).isEmpty()) {
                floatFilterLc.setVisibility(View.VISIBLE);
                floatFilterJc.setVisibility(View.GONE);
                if (floatFilterJc.isExpanded()) floatFilterJc.collapseImmediately();
                return;
            } else if (tjTab == TAB_JC && !addedButtons(floatFilterJc).isEmpty()) {
                floatFilterJc.setVisibility(View.VISIBLE);
                floatFilterLc.setVisibility(View.GONE);
                if (floatFilterLc.isExpanded()) floatFilterLc.collapseImmediately();
                return;
            }
        }
        // Reached from the hot match tab, from a menu with no buttons, or while headerOffset is
        // out of range.
        floatFilterLc.setVisibility(View.GONE);
        if (floatFilterLc.isExpanded()) floatFilterLc.collapseImmediately();
        floatFilterJc.setVisibility(View.GONE);
        if (floatFilterJc.isExpanded()) floatFilterJc.collapseImmediately();
    }

    /**
     * Animates the panel over 300 ms by moving it up for the height of the strip, or back down.
     */
    private void toggleBottomPanel() {
        bottomExpanded = !bottomExpanded;
        // The strip height is 88 dp converted to pixels; if that gives 176 px, expanding runs 0 to
        // 176 and collapsing 176 to 0.
        final int rvHeight = Math.round(ViewSizeUtil.dipToPx(getContext(), 88));
        int fromHeight = bottomExpanded ? 0 : rvHeight;
        int toHeight = bottomExpanded ? rvHeight : 0;
        final ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        newCountTv.setVisibility(View.GONE);
        // Expanded, the title shows a right-hand drawable only; collapsed, a left-hand one only.
        bottomTitleTv.setCompoundDrawablesWithIntrinsicBounds(bottomExpanded ? 0 : R.drawable.index_icon_message, 0, bottomExpanded ? R.drawable.index_icon_dow : 0, 0);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                // A negative translation moves the panel up by the animated value, uncovering the
                // strip below it.
                bottomLl.setTranslationY(-val);
            }
        });

        if (bottomExpanded){
            lookMoreTv.setVisibility(View.VISIBLE);
        }else {
            lookMoreTv.setVisibility(View.GONE);
        }

        animator.start();
    }


    /** The buttons added to a menu, without its own expand button. */
    private static List<FloatingActionButton> addedButtons(FloatingActionsMenu menu) {
        // Walks the direct children only and keeps them in layout order.
        List<FloatingActionButton> buttons = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton && !(child instanceof AddFloatingActionButton)) {
                buttons.add((FloatingActionButton) child);
            }
        }
        return buttons;
    }
}
