/*
 * Hot tab of the home page: a mixed feed in a refreshable RecyclerView, news appended on scroll,
 * and a collapsible bottom strip of new products. MatchDataRepository loads the first page of
 * typed items under pageTag and calls onResult, which removes the cover and shows either the list
 * or an error cover with retry. Load-more asks HomePresenter for news after lastNewsId, and
 * onLoaded with a news list appends converted items, while onLoaded with a product fills the
 * bottom strip. The first load starts in onInitData, or in onViewCreated when the fragment is not
 * inside a ViewPager.
 */
package com.lansator.bst.biz.homepage.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.api.homepage.home.HomeCallbacks;
import com.lansator.bst.api.homepage.home.HomePresenter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.BannerItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.BottomNewProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.CommonFreeShareID;
import com.lansator.bst.biz.homepage.home.itemDelegate.CommonShareID;
import com.lansator.bst.biz.homepage.home.itemDelegate.ExpertProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.FreeProductID;
import com.lansator.bst.biz.homepage.home.itemDelegate.HotMatchItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.LiveItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.ModulesItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.NewBannerItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsBigPicItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsBigPicTopTitleItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsThreePicItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.news.NewsTitleItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.LpHotProductItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.NewHotExpertItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.PrizeNewsItemDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.product.ScrollProductItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.homepage.HomeNewProduct;
import com.lansator.bstapplib.R;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.model.evbus.AdPopEvent;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页-热门
 */

public class HomeHotFragment extends BaseFragment
        implements DataCallbacks.ObjectListCallback, RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener
        , HomeCallbacks.NewsPageCallback, HomeCallbacks.NewProductCallback {
    /**
     * Argument key for insideViewPager, written by newInstance and read in onCreate.
     */
    private static final String KEY_INSIDE_VP = "inside_vp";

    /**
     * Tag passed to the repository; it is HomePageFragment's name, not this class's.
     */
    private static final String pageTag = HomePageFragment.class.getCanonicalName();
    @BindView(R.id.new_count_tv)
    TextView newCountTv;
    @BindView(R.id.title_tv)
    TextView bottomTitleTv;
    @BindView(R.id.look_more_tv)
    LinearLayout lookMoreTv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.bottom_rv)
    RecyclerView bottomRv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;

    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    private HomePresenter homeApi;
    private MatchDataRepository dataLoader;
    /**
     * listAdapter holds the main feed and sends load-more requests to this fragment; bottomAdapter
     * backs the horizontal product row and has no listener.
     */
    private LoadMoreDelegationAdapter listAdapter, bottomAdapter;

    /**
     * Set in onViewCreated; the error cover calls it to show the cover again and reload.
     */
    private EmptyClickListener retryListener;

    private void loadData() {
        dataLoader.loadTypedList(getContext(), pageTag, this);
    }

    /* 加载更多新闻 */
    private String lastNewsId = "";

    private void requestNews() {
        // Results come back in onLoaded(success, hasMore, newsList).
        homeApi.loadNewsPageAfter(this, lastNewsId, this);
    }

    @Override
    public void onInitData() {
        super.onInitData();

        // The cover hides the list until onResult removes it.
        PageStateManager.getInstance().showCover(rootFl, null);
        loadData();
    }

    @Override
    public void onResult(int code, @Nullable List<Object> objects) {
        // Every result, success or failure, first clears the cover and stops the refresh spinner.
        PageStateManager.getInstance().removeCover(rootFl);
        refreshLayout.setRefreshing(false);

        // Only code 200 with a non-null list replaces the items; an empty list counts as success
        // and leaves the feed empty.
        if (code == 200 && objects != null) {
            listAdapter.setItems(objects);
        } else {
            // Code 404 shows "tap to reload" and any other failure shows "no data yet", both with
            // the retry listener attached.
            String errMsg = code == 404 ? "点击重新加载" : "暂无数据";
            PageStateManager.getInstance().showErrorCover(rootFl, null, errMsg, retryListener);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the view exists, so loadData can run from either onViewCreated or
        // onInitData.
        dataLoader = new MatchDataRepository();
        homeApi = new HomePresenter(getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays true when the fragment has no arguments.
            insideViewPager = bundle.getBoolean(KEY_INSIDE_VP);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binds the annotated fields and the click handler to this layout; those fields are null
        // before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        // With the cursor cleared, the next load-more restarts news paging after the first page
        // reloads.
        lastNewsId = "";
        loadData();
    }

    /**
     * When false, onViewCreated starts loading itself instead of waiting for onInitData.
     */
    private boolean insideViewPager = true;

    public static HomeHotFragment newInstance(boolean insideViewPager) {
        HomeHotFragment fragment = new HomeHotFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_INSIDE_VP, insideViewPager);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.title_root_rl, R.id.look_more_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_root_rl) {
            // Tapping the strip's title row opens or closes it.
            toggleBottom();
        } else if (id == R.id.look_more_tv) {
            PageNavigator.getInstance().navigateTo(20000, null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bottomAdapter = new LoadMoreDelegationAdapter(false, null);
        bottomAdapter.delegatesManager.addDelegate(new BottomNewProductItemDelegate(getContext()));

        // Turning off nested scrolling keeps the horizontal row's scrolls from being passed to the
        // parent.
        bottomRv.setNestedScrollingEnabled(false);
        bottomRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bottomRv.setAdapter(bottomAdapter);

        Context context = getContext();
        listAdapter = new LoadMoreDelegationAdapter(true, this);
        // Objects set on listAdapter, from the repository or from buildNewsItems, are drawn by
        // whichever of these delegates claims them.
        listAdapter.delegatesManager.addDelegate(new HotMatchItemDelegate(context));
        listAdapter.delegatesManager.addDelegate(new NewsItemDelegate(context));
        listAdapter.delegatesManager.addDelegate(new NewsTitleItemDelegate(context));
        listAdapter.delegatesManager.addDelegate(new NewsBigPicItemDelegate(context));
        listAdapter.delegatesManager.addDelegate(new NewsBigPicTopTitleItemDelegate(context));
        listAdapter.delegatesManager.addDelegate(new NewsThreePicItemDelegate());
        listAdapter.delegatesManager.addDelegate(new ScrollProductItemDelegate());
        listAdapter.delegatesManager.addDelegate(new ModulesItemDelegate());
        listAdapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        listAdapter.delegatesManager.addDelegate(new LiveItemDelegate(context));
        listAdapter.delegatesManager.addDelegate(new LpHotProductItemDelegate(context));
        listAdapter.delegatesManager.addDelegate(new NewHotExpertItemDelegate(context));
        listAdapter.delegatesManager.addDelegate(new ExpertProductItemDelegate(context));
        listAdapter.delegatesManager.addDelegate(new NewBannerItemDelegate(context));
        listAdapter.delegatesManager.addDelegate(new BannerItemDelegate(context));
        listAdapter.delegatesManager.addDelegate(new FreeProductID());
        listAdapter.delegatesManager.addDelegate(new CommonShareID());
        listAdapter.delegatesManager.addDelegate(new CommonFreeShareID());
        listAdapter.delegatesManager.addDelegate(new PrizeNewsItemDelegate());
        listAdapter.delegatesManager.addDelegate(new HomeAITJItemDelegate());

        LinearLayoutManager llm = new LinearLayoutManager(context);
        // Child views go back to the pool when the RecyclerView detaches, so they can be reused on
        // reattach.
        llm.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(llm);
        // With no item animator, setItems and addItems update the list without change animations.
        recyclerView.setItemAnimator(null);

        // This list gets its own pool and does not share one with other lists.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        recyclerView.setAdapter(listAdapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setInterceptHorizontalScroll(true);

        retryListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                PageStateManager.getInstance().showCover(rootFl, null);
                loadData();
            }
        };
        // Outside a ViewPager the first load starts here, without the cover that onInitData shows.
        if (!insideViewPager)
            loadData();
    }

    /* 底部新产品展开 */
    private boolean expanded;

    private void toggleBottom() {
        expanded = !expanded;
        int from;
        int to;
        // The slide distance is 88dp in pixels; if that converts to 264, expanding animates 0 to
        // 264 and collapsing animates 264 back to 0.
        int dp88 = Math.round(ViewSizeUtil.dipToPx(getContext(), 88f));
        from = expanded ? 0 : dp88;
        to = expanded ? dp88 : 0;

        ValueAnimator va = ValueAnimator.ofInt(from, to);
        // The new-count badge is hidden on every toggle, in both directions, and nothing here
        // shows it again.
        newCountTv.setVisibility(View.GONE);
        // When expanded, only a right-hand drawable shows; when collapsed, only a left-hand one.
        bottomTitleTv.setCompoundDrawablesWithIntrinsicBounds(expanded ? 0 : R.drawable.index_icon_message, 0, expanded ? R.drawable.index_icon_dow : 0, 0);
        va.setDuration(300);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();
                // A negative translation lifts the strip by the animated amount, so it rises while
                // expanding and sinks while collapsing.
                bottomLl.setTranslationY(-curValue);
            }
        });
        if (expanded) {
            // The look-more entry shows only while the strip is raised.
            lookMoreTv.setVisibility(View.VISIBLE);
        } else {
            lookMoreTv.setVisibility(View.GONE);
        }
        va.start();
    }

    private LoadMoreFooterView footerView;

    @Override
    public void onLoadRequested(RecyclerView rv, LoadMoreFooterView footer) {
        // Keeps the footer so onLoaded can set its state when the news page arrives.
        this.footerView = footer;
        requestNews();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footer) {
        // This overload sets the loading state itself before sending the request.
        footer.setStatus(LoadMoreFooterView.LoadState.LOADING);
        requestNews();

    }

    @Override
    public void onLoaded(boolean success, boolean hasMore, List<HomePageBean.DataBean<HomePageBean.NewsBean>> newsList) {
        // On failure lastNewsId is left as it was, so the next request asks for the same page
        // again.
        if (!success) {
            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
            return;
        }

        // hasMore false ends paging even when newsList still carries items.
        if (!hasMore) {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            return;
        }

        // newsList must hold at least one group, and only the first group moves the cursor: ids a,
        // b, c set lastNewsId to c, while an empty group leaves it unchanged.
        List<HomePageBean.NewsBean> newsBeanList = newsList.get(0).getList();
        if (newsBeanList.size() > 0) {
            lastNewsId = newsBeanList.get(newsBeanList.size() - 1).getId();
        }
        footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
        // The presenter turns the news data into adapter items; an empty or null result ends
        // paging.
        List<Object> objects = homeApi.buildNewsItems(getContext(), newsList);
        if (objects == null || objects.isEmpty()) {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            return;
        }
        // Appends after the existing items instead of replacing them.
        listAdapter.addItems(objects);

    }

    /**
     * One-shot flag: the first call to showAdPopup clears it, so later calls do nothing.
     */
    boolean adPopPending = true;

    private void showAdPopup() {
        if (adPopPending) {
            adPopPending = false;
            // Posting on the refresh layout delays the AdPopEvent by 800 ms on the main thread.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new AdPopEvent());
                }
            }, 800);
        }
    }

    @Override
    public void onLoaded(boolean success, HomeNewProduct product) {
        // On failure or a null product, the strip keeps its current visibility and contents.
        if (success && product != null) {
            bottomLl.setVisibility(View.VISIBLE);
            // Counts above 99 are capped for display: 120 shows "99+", and 42 shows "42".
            String newCount = product.getNewCount() > 99 ? "99+" : product.getNewCount() + "";
            newCountTv.setText(newCount);
            bottomAdapter.setItems(product.getProductList());
        }
    }
}
