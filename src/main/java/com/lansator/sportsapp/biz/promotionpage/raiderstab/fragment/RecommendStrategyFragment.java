/*
 * Android fragment for a promotion "strategy" page: a sliding ad banner, an auto-scrolling news
 * list and a set of non-scrolling RecyclerView sections, all except the banner filled from one
 * strategy-index HTTP response. onCreate builds the load-status wrapper, onCreateView inflates the
 * layout through it and binds the views, and onActivityCreated computes divider values, configures
 * every list, starts loading and registers for EventBus. loadData sends the banner and strategy
 * requests independently; a successful strategy response is stored in strategyData, and each bind
 * method then reads its section from it. Pull-to-refresh, the retry button and the play-success
 * event all call loadData again. Item clicks from the adapters open detail, web or list screens,
 * and all of them except the cool-section click go through a login check first.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.ab.view.listener.AbOnItemClickListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.expert.ClickDelegate;
import com.lansator.bst.biz.product.expert.PackageDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ask.QuestionActivity;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.activity.FinancialMenuActivity;
import com.lansator.sportsapp.biz.homemenupage.adapter.ExpertRecommendAdapter;
import com.lansator.sportsapp.biz.product.FinancialPackageActivity;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.activity.FastProfitProductActivity;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.activity.MediaRecommendActivity;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.RecommendStrategyCoolAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.RecommendStrategyFastAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.RecommendStrategyGoldAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.RecommendStrategyGoldTjAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.RecommendStrategyNiuAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.RecommendStrategyProductAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.StrategyExpertAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.StrategyFinancialAdapter;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter.StrategyRecommendAdapter;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RecycView.DividerGridItemDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendStrategyFragment extends BaseFragment
        implements AdapterView.OnItemClickListener,
        RecommendStrategyGoldAdapter.OnGoldItemClickListener, RecommendStrategyProductAdapter.ProductClickListener,
        RecommendStrategyFastAdapter.OnFastItemClickListener,
        RefreshLayout.OnRefreshListener, LoadStatusView.OnRetryListener, RecommendStrategyCoolAdapter.CoolClickListener, RecommendStrategyGoldTjAdapter.OnGoldTjItemClickListener {

    /**
     * Pause between auto-scroll steps of the news list; each step moves the list forward by one
     * row.
     */
    private static final int SCROLL_DELAY_MS = 2500;

    // 滚动最新推荐用
    private static final int SCROLL_DURATION_MS = 500;

    /**
     * These view fields are assigned by ButterKnife.bind in onCreateView, so they are null before
     * the fragment's view exists.
     */
    @BindView(R.id.recommend_strategy_play_view)
    AbSlidingPlayView mPlayView;

    @BindView(R.id.recommend_strategy_news_lv)
    ListView mNewsLv;

    @BindView(R.id.recommend_strategy_news_empty_tv)
    TextView mNewsEmptyTv;

    /**
     * Shows the gold-tj section; bindGoldTjAdapter sets its adapter.
     */
    @BindView(R.id.recommend_strategy_gold_rv)
    RecyclerView mGoldRv;

    @BindView(R.id.recommend_strategy_gold_layout)
    LinearLayoutCompat mGoldLayout;
    @BindView(R.id.recommend_strategy_fast_rv)
    RecyclerView mFastRv;

    /**
     * Horizontal row of expert-tj products; its clicks arrive in onProductClick.
     */
    @BindView(R.id.recommend_strategy_full_rv)
    RecyclerView mFullRv;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.recommend_strategy_cool_rv)
    RecyclerView mCoolRv;

    /**
     * Shows newProList through ExpertRecommendAdapter.
     */
    @BindView(R.id.recommend_strategy_product_rv)
    RecyclerView mProductRv;

    @BindView(R.id.recommend_strategy_financial_rv)
    RecyclerView mFinancialRv;

    @BindView(R.id.recommend_strategy_expert_rv)
    RecyclerView mExpertRv;

    @BindView(R.id.recommend_strategy_package_rv)
    RecyclerView mPackageRv;

    @BindView(R.id.recommend_strategy_niu_rv)
    RecyclerView mNiuRv;

    /**
     * Optional; after each successful load it receives newAll converted to an int.
     */
    private OnNewsCountListener onNewsCountListener;

    /**
     * Backing list of the news adapter, also read by autoScrollRunnable and onItemClick; the same
     * instance is cleared and refilled on every load.
     */
    private List<RecommendStrategyInfo.NewTjEntity> newTjList = new ArrayList<>();

    private List<RecommendStrategyInfo.GoldEntity> goldList = new ArrayList<>();

    /**
     * Backing list of the fast adapter; onItemClick3 searches it and passes all of it to
     * FastProfitProductActivity.
     */
    private List<RecommendStrategyInfo.FastEntity> fastList = new ArrayList<>();

    /**
     * Divider thickness in pixels, set in onActivityCreated before initRecyclerViews, which reads
     * it when it builds the decorations.
     */
    private int dividerSize;

    private int dividerColor;

    /**
     * Data from the last successful strategy response; it stays null until the first success, and
     * every bind method reads from it.
     */
    private RecommendStrategyInfo.DataEntity strategyData;

    /**
     * Created in onCreate and wraps the content layout; its loading state tells a first load,
     * which shows the error page on failure, apart from a refresh, which keeps the current
     * content.
     */
    private LoadStatusView statusManager;


    /**
     * Created once and kept so later loads can clear and refill the same adapter instead of
     * replacing it.
     */
    private LoadMoreDelegationAdapter packageAdapter;

    /**
     * Returns a new decoration on each call, so every list gets its own instance with the same
     * size and color.
     */
    private RecyclerView.ItemDecoration createGridDecoration() {
        return new DividerGridItemDecoration.Builder(getActivity()).setSize(dividerSize).setColor(dividerColor).build();
    }

    private RecyclerView.ItemDecoration createHorizontalDecoration() {
        return new HorizontalDividerItemDecoration.Builder(getActivity()).size(dividerSize).color(dividerColor).build();
    }

    /**
     * Every layout manager here returns false from canScrollVertically, so none of these lists
     * scrolls vertically by itself. Column counts: gold 3, fast 2 (staggered), cool 2, financial
     * 2. This must run only once for each view: calling it again would add a second decoration to
     * each list and double its dividers.
     */
    private void initRecyclerViews() {
        mRefreshLayout.setOnRefreshListener(this);

        mGoldRv.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mGoldRv.addItemDecoration(createGridDecoration());

        mFastRv.setLayoutManager(new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mFastRv.addItemDecoration(createGridDecoration());

        mCoolRv.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mCoolRv.addItemDecoration(createGridDecoration());

        // Horizontal list; it still scrolls sideways, and only vertical scrolling is turned off.
        mFullRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mProductRv.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mFinancialRv.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mFinancialRv.addItemDecoration(createGridDecoration());

        mExpertRv.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mExpertRv.addItemDecoration(createHorizontalDecoration());

        mNiuRv.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mNiuRv.addItemDecoration(createHorizontalDecoration());

        // The delegates manager picks which of the two delegates below renders each item.
        packageAdapter = new LoadMoreDelegationAdapter(false, null);
        packageAdapter.delegatesManager.addDelegate(new PackageDelegate(getActivity()));
        packageAdapter.delegatesManager.addDelegate(new ClickDelegate(getActivity()));

        mPackageRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mPackageRv.setAdapter(packageAdapter);
    }

    /**
     * The two requests run side by side and neither waits for the other. The refresh spinner is
     * stopped only by the strategy request's onFinish.
     */
    private void loadData() {
        loadAdvertise();
        fetchStrategyInfo();
    }

    private void fetchStrategyInfo() {
        String url = ApiUrls.ApiProductGetTjIndexV630Url;
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // The error page is shown only while the first load is still pending. When a
                // refresh fails, the old content stays on screen and onFinish clears the spinner.
                if (statusManager.isLoading()) {
                    statusManager.showError();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                // A null result or a null data object both go to the else branch below.
                RecommendStrategyInfo info = JsonHelper.parseObjectQuietly(content, RecommendStrategyInfo.class);
                if (info != null && info.getData() != null) {
                    strategyData = info.getData();
                    // Every bind call reads the new strategyData; showContent runs only after all
                    // sections are filled.
                    bindNewsList();
                    bindGoldTjAdapter();
                    bindFastAdapter();
                    bindCoolAdapter();
                    bindProductAdapter();
                    bindExpertProductList();
                    bindFinancialAdapter();
                    bindExpertAdapter();
                    bindPackageGroups();
                    bindNiuAdapter();
                    if (onNewsCountListener != null) {
                        onNewsCountListener.onNewsCount(NumberUtils.toInt(strategyData.getNewAll()));
                    }
                    statusManager.showContent();
                } else {
                    // On a first load the error page is shown. On a refresh the server's msg is
                    // shown as a toast; if info itself is null during a refresh, nothing is shown.
                    if (statusManager.isLoading()) {
                        statusManager.showError();
                    } else if (info != null) {
                        ToastUtil.getInstance(getActivity()).show(info.getMsg());
                    }
                }
            }
        });

    }

    /**
     * Loops by re-posting itself through autoScrollNews every SCROLL_DELAY_MS. It stops once the
     * news list has fewer than 3 items, which includes after a reload that returns an empty list.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (newTjList.size() < 3) {
                mNewsLv.removeCallbacks(this);
                return;
            }
            autoScrollNews();
        }
    };

    /**
     * Scrolls the row after the first visible one to the top. For example, with row 2 first
     * visible, it scrolls to row 3 over 500 ms and then schedules the next step.
     */
    private void autoScrollNews() {
        int selection = ListViewUtil.getFirstVisiblePosition(mNewsLv) + 1;
        mNewsLv.smoothScrollToPositionFromTop(selection, 0, SCROLL_DURATION_MS);
        mNewsLv.postDelayed(autoScrollRunnable, SCROLL_DELAY_MS);
    }

    private void bindCoolAdapter() {
        RecommendStrategyCoolAdapter adapter = new RecommendStrategyCoolAdapter(getActivity(), strategyData.getCool());
        adapter.setClickListener(this);
        mCoolRv.setAdapter(adapter);
    }

    private void bindExpertAdapter() {
        List<RecommendStrategyInfo.ExpertsEntity> experts = strategyData.getExperts();
        StrategyExpertAdapter adapter = new StrategyExpertAdapter(getActivity(), experts);
        mExpertRv.setAdapter(adapter);
    }

    /**
     * Marks every fast item as small and then, only when there are exactly 3, makes the first one
     * big for the 2-column staggered grid. Three items give [big, small, small]; 2 or 4 items give
     * all small.
     */
    private void bindFastAdapter() {
        fastList.clear();
        fastList.addAll(strategyData.getFast());
        for (RecommendStrategyInfo.FastEntity fastEntity : fastList) {
            fastEntity.setViewType(RecommendStrategyInfo.VIEW_TYPE_FAST_SMALL);
        }
        if (fastList.size() == 3) {
            fastList.get(0).setViewType(RecommendStrategyInfo.VIEW_TYPE_FAST_BIG);
        }

        RecommendStrategyFastAdapter adapter = new RecommendStrategyFastAdapter(getActivity(), fastList);
        adapter.setClickListener(this);
        mFastRv.setAdapter(adapter);
    }

    private void bindFinancialAdapter() {
        List<RecommendStrategyInfo.RaidersEntity> raiders = strategyData.getRaiders();
        StrategyFinancialAdapter adapter = new StrategyFinancialAdapter(getActivity(), raiders);
        mFinancialRv.setAdapter(adapter);
    }

    private void bindProductAdapter() {
        RecommendStrategyProductAdapter adapter = new RecommendStrategyProductAdapter(getActivity(), strategyData.getExpertTj());
        adapter.setOnItemClickListener(this);
        mFullRv.setAdapter(adapter);
    }

    private void bindGoldAdapter() {
        goldList.clear();
        goldList.addAll(strategyData.getGold());
        RecommendStrategyGoldAdapter adapter = new RecommendStrategyGoldAdapter(getActivity(), goldList);
        adapter.setClickListener(this);
        mGoldRv.setAdapter(adapter);
    }

    /**
     * Sets the gold-tj adapter on mGoldRv, replacing any adapter it had before.
     */
    private void bindGoldTjAdapter() {
        RecommendStrategyGoldTjAdapter adapter = new RecommendStrategyGoldTjAdapter(getActivity(), strategyData.getGoldTj());
        adapter.setClickListener(this);
        mGoldRv.setAdapter(adapter);
    }


    /**
     * On an empty list it only shows the empty text and returns. A loop already running then ends
     * at its next tick, because newTjList now has fewer than 3 items.
     */
    private void bindNewsList() {
        newTjList.clear();
        newTjList.addAll(strategyData.getNewTj());
        if (newTjList.size() == 0) {
            mNewsEmptyTv.setVisibility(View.VISIBLE);
            return;
        }

        mNewsEmptyTv.setVisibility(View.GONE);

        // Removes any pending step before posting a new one, so repeated loads never run two
        // scroll loops at once.
        mNewsLv.removeCallbacks(autoScrollRunnable);
        mNewsLv.setAdapter(new StrategyRecommendAdapter(getActivity(), newTjList));
        mNewsLv.setOnItemClickListener(RecommendStrategyFragment.this);
        mNewsLv.postDelayed(autoScrollRunnable, SCROLL_DELAY_MS);
        // Consumes ACTION_MOVE, so the user cannot drag the list; down and up events still pass
        // through, so taps still reach onItemClick.
        mNewsLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });
    }


    private void bindNiuAdapter() {
        mNiuRv.setAdapter(new RecommendStrategyNiuAdapter(getActivity(), strategyData.getNius()));
    }

    private void bindPackageGroups() {
        // Reuses the adapter created in initRecyclerViews and replaces its items with the new
        // groups.
        packageAdapter.clearItems();
        packageAdapter.addItems(strategyData.getGroups());
    }

    private void bindExpertProductList() {
        List<ExpertListData> newProList = strategyData.getNewProList();
        ExpertRecommendAdapter adapter = new ExpertRecommendAdapter(getActivity());
        // A new adapter is created on every load and filled after it has been attached, so
        // notifyDataSetChanged is called to draw the items.
        mProductRv.setAdapter(adapter);
        adapter.clearItems();
        adapter.addItems(newProList);
        adapter.notifyDataSetChanged();
    }


    /**
     * 加载广告
     */
    public void loadAdvertise() {
        // Requests type 1 ads for the node configured in AppConfig.
        String url = ApiUrls.AppAdGetAdvertiseUrl + "?type=1&node=" + AppConfig.node;
        LogUtil.log("aaa", "专家推介的广告" + url);
        new AbHttpUtil<>(getActivity())
                .get(url, new AbStringHttpResponseListener() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        // The response can arrive after the fragment has been detached; it is
                        // dropped then, so the code never touches views or an activity that are
                        // gone.
                        if (isDetached()) {
                            return;
                        }

                        final List<AdvertiseItem> advertiseItems = JsonHelper
                                .parseList(content, AdvertiseItem.class);
                        // With no ads, the banner is left exactly as it was, including its
                        // visibility.
                        if (advertiseItems == null || advertiseItems.size() <= 0) {
                            return;
                        }
                        // Sizes the banner from the first ad's width and height, with 3 and 1
                        // passed as the default ratio.
                        AppHelper.setBannerRatioOrDefault(mPlayView, advertiseItems.get(0).getFWIDTH(),
                                advertiseItems.get(0).getFHEIGHT(), 3, 1);
                        mPlayView.setVisibility(View.VISIBLE);
                        // Stops playback and removes the old pages before adding new ones, so a
                        // refresh does not add duplicate pages.
                        mPlayView.stopPlay();
                        mPlayView.removeAllViews();
                        for (int j = 0; j < advertiseItems.size(); j++) {
                            View view = View.inflate(getActivity(),
                                    R.layout.imageplay_view_item, null);
                            ImageView mPlayImage = (ImageView) view
                                    .findViewById(R.id.mPlayImage);
                            TextView mTextView = (TextView) view
                                    .findViewById(R.id.mPlayText);
                            mTextView.setVisibility(View.GONE);
                            Glide.with(getActivity())
                                    .load(advertiseItems.get(j)
                                            .getFIMG()).into(mPlayImage);
                            mPlayView.addView(view);
                        }
                        // The click position indexes into the final advertiseItems list captured
                        // for this response, so it matches the page order added above.
                        mPlayView
                                .setOnItemClickListener(new AbOnItemClickListener() {
                                    @Override
                                    public void onClick(int position) {
                                        AdvertiseItem item = advertiseItems
                                                .get(position);
                                        AppHelper.openUrl(getActivity(),
                                                item.getFURL(),
                                                item.getFTITLE());
                                    }
                                });
                        mPlayView.startPlay();

                    }
                });
    }

    /**
     * The divider values must be set before initRecyclerViews, because each decoration is built
     * from them. The EventBus registration here is paired with the unregister call in
     * onDestroyView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        dividerSize = AbViewUtil.dip2px(getActivity(), 0.5f);
        dividerColor = ContextCompat.getColor(getActivity(), R.color.light_gray);
        initRecyclerViews();
        loadData();
        EventBus.getDefault().register(this);
    }

    /**
     * statusManager must exist before onCreateView, which inflates the layout through it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusManager = new LoadStatusView.Builder(getActivity()).build();
        statusManager.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The status view's returned content view is the fragment root, so later showContent and
        // showError calls act on this layout.
        View view = statusManager.setContentById(R.layout.fragment_recommend_strategy);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns for an empty list and asks for login first. The position is taken modulo the list
     * size: with 5 items, position 7 opens item 2. An item with no url opens the product detail
     * screen; otherwise its url opens in the web view.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (newTjList.size() == 0) {
            return;
        }
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            RecommendStrategyInfo.NewTjEntity entity = newTjList.get(position % newTjList.size());
            if (TextUtils.isEmpty(entity.getUrl())) {
                openProductDetail(NumberUtils.toInt(entity.getProductId()), "");
            } else {
                startActivity(MyWebViewActivity.newIntent(getActivity(), entity.getUrl()));
            }
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Checks login again before opening the detail screen, so direct callers like onProductClick
     * are also covered. productName is not passed on.
     */
    private void openProductDetail(int productId, String productName) {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            startActivity(BstProductDetailActivity.createIntent(getContext(), productId));
        }
    }

    /**
     * Type "1" opens the package screen with the title and group id; any other type opens the menu
     * screen with the group id.
     */
    @Override
    public void onItemClick2(RecommendStrategyInfo.FastEntity fastEntity) {
        // 跳转到对应的界面
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            if ("1".equals(fastEntity.getType())) {
                FinancialPackageActivity.start(getActivity(), fastEntity.getTitle(), fastEntity.getGroupId());
            } else {
                Intent i = FinancialMenuActivity.newIntent(getActivity(), fastEntity.getGroupId());
                startActivity(i);
            }
        }
    }

    @Override
    public void onRetry() {
        loadData();
    }

    public void setOnNewsCountListener(OnNewsCountListener onNewsCountListener) {
        this.onNewsCountListener = onNewsCountListener;
    }

    /**
     * Copies the gold item's group into an ArrayList, which the start call takes, and opens it at
     * index 0.
     */
    @Override
    public void onItemClick4(RecommendStrategyInfo.GoldEntity entity) {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            ArrayList<RecommendStrategyInfo.FastEntity> list = new ArrayList<>();
            list.addAll(entity.getGroup());
            FastProfitProductActivity.start(getContext(), 0, list);
        }
    }

    @Override
    public void onProductClick(RecommendStrategyInfo.ExpertTjEntity entity) {
        openProductDetail(NumberUtils.toInt(entity.getProductId()), entity.getProductName());
    }


    /**
     * Opens the product screen with the whole fastList, starting at the clicked item's index,
     * found by matching groupId. With group ids [a, b, c] and b clicked, the index is 1. A null
     * entity or no match starts at 0.
     */
    @Override
    public void onItemClick3(RecommendStrategyInfo.FastEntity entity) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        int index = 0;
        if (entity != null) {
            for (int i = 0; i < fastList.size(); i++) {
                RecommendStrategyInfo.FastEntity e = fastList.get(i);
                if (e.getGroupId().equals(entity.getGroupId())) {
                    index = i;
                    break;
                }
            }
        }

        // The raw cast works because fastList is always the ArrayList created at declaration.
        FastProfitProductActivity.start(getContext(), index, (ArrayList) fastList);
    }

    /**
     * Only the question and video types open a screen; any other type does nothing. This click has
     * no login check.
     */
    @Override
    public void onCoolClick(RecommendStrategyInfo.CoolEntity entity) {
        switch (entity.getType()) {
            case RecommendStrategyInfo.COOL_TYPE_QUESTION:
                startActivity(new Intent(getActivity(), QuestionActivity.class));
                break;
            case RecommendStrategyInfo.COOL_TYPE_VIDEO:
                // 媒体推荐
                startActivity(new Intent(getActivity(), MediaRecommendActivity.class));
                break;
        }
    }

    /**
     * Receives the total news count after each successful load.
     */
    public interface OnNewsCountListener {
        void onNewsCount(int count);

    }

    /**
     * Runs on the main thread, because loadData ends up touching views. Each play-success event
     * reloads both the banner and the strategy data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaySuccess(sendPlaySuccess event) {
        loadData();
    }
    
}
