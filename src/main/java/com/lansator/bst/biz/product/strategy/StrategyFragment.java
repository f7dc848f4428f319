/*
 * Shows the strategy page: a self-scrolling news list, two grids of raider entries, horizontal
 * package and expert lists, and two product grids, all built from one StrategyInfo. The presenter
 * is created in onCreate and started in lazyLoad. It answers through showStrategy, which stores
 * the data and rebuilds every section, or through showError, whose retry, like pull-to-refresh,
 * calls load again. The news list advances itself by posting newsScrollRunnable every 2500 ms
 * while it holds at least three items. Clicks on news items and on raider entries end in a
 * statistics event.
 */
package com.lansator.bst.biz.product.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.ExpertProductItemChildDelegate;
import com.lansator.bst.biz.homepage.home.itemDelegate.hotProduct.GoldTwoColumnItemDelegate;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bst.biz.product.expert.PackageDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.StrategyInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ask.QuestionActivity;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.activity.FinancialMenuActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.biz.product.FinancialPackageActivity;
import com.lansator.sportsapp.biz.promotionpage.activity.LinkRaidersActivity;
import com.lansator.sportsapp.biz.promotionpage.raiderstab.activity.MediaRecommendActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.RecycView.DividerGridItemDecoration;
import com.lansator.bst.common.selectMedia.widget.GridSpacingItemDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class StrategyFragment extends BaseFragment implements StrategyContract.View2, RefreshLayout.OnRefreshListener, LoadStatusView.OnRetryListener, AdapterView.OnItemClickListener, RaiderClickListener {
    // 切换最新情报：单位ms
    private static final int NEWS_SWITCH_DELAY = 2500;
    /**
     * Length of each scroll animation in ms. It is shorter than the switch delay, so one step
     * finishes before the next is posted.
     */
    private static final int NEWS_SCROLL_DURATION = 500;
    @BindView(R.id.play_view)
    AbSlidingPlayView mPlayView;
    @BindView(R.id.news_lv)
    ListView mNewsLv;
    @BindView(R.id.news_empty_tv)
    TextView mNewsEmptyTv;
    @BindView(R.id.raiders_rv)
    RecyclerView mRaidersRv;
    @BindView(R.id.raiders2_rv)
    RecyclerView mRaiders2Rv;
    @BindView(R.id.groups_rv)
    RecyclerView mGroupsRv;
    @BindView(R.id.experts_rv)
    RecyclerView mExpertsRv;
    @BindView(R.id.nius_rv)
    RecyclerView mNiusRv;
    @BindView(R.id.expert_tj_rv)
    RecyclerView mExpertTjRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    /**
     * Created in onCreate and replaceable through setPresenter; every load, retry and refresh goes
     * through it.
     */
    private StrategyContract.Presenter presenter;
    /**
     * Wraps the fragment layout and switches between content and error states. onCreateView needs
     * it, so it is built in onCreate.
     */
    private LoadStatusView loadingHelper;
    /**
     * Refilled in place by initNewsList, and read by the item click handler and the scroll loop.
     */
    private List<StrategyInfo.NewTjEntity> newsList = new ArrayList<>();
    private Runnable newsScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // The loop ends simply by not reposting itself, and removeCallbacks also drops any
            // other pending copy. With fewer than three items nothing scrolls, and a reload that
            // leaves fewer than three stops a loop that is already running.
            if (newsList.size() < 3) {
                mNewsLv.removeCallbacks(this);
                return;
            }

            scrollNewsNext();
        }
    };
    /**
     * Null until the first showStrategy call, so the init methods may run only from there.
     */
    private StrategyInfo strategyInfo;

    /**
     * Starts the presenter here rather than in onCreate; the result arrives later through
     * showStrategy or showError.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        initRefresh();
        presenter.start();
    }

    @Override
    public void showError() {
        loadingHelper.showError();
    }

    @Override
    public void onRetry() {
        presenter.load();
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);
    }

    private void scrollNewsNext() {
        // The variable holds the first visible position, and the list scrolls one row past it. For
        // example, first visible 4 brings row 5 to the top over 500 ms. The runnable is then
        // reposted for 2500 ms later, which keeps the loop going.
        int lastItemPosition = ListViewUtil.getFirstVisiblePosition(mNewsLv);
        mNewsLv.smoothScrollToPositionFromTop(lastItemPosition + 1, 0, NEWS_SCROLL_DURATION);
        mNewsLv.postDelayed(newsScrollRunnable, NEWS_SWITCH_DELAY);
    }

    private void initExpertsList() {
        mExpertsRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // A new adapter is built on every showStrategy, so a refresh replaces the list's whole
        // content instead of appending to it.
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new StrategyExpertDelegate(getActivity()));
        adapter.addItems(strategyInfo.getExperts());
        mExpertsRv.setAdapter(adapter);

    }

    private void initExpertTjList() {
        List<HomePageBean.RecommendProductBean> scbs = strategyInfo.getExpertTj();
        // Marks the first two entries with type "2" and the rest with "3"; for example, five
        // entries become 2, 2, 3, 3, 3. This edits the objects inside strategyInfo in place.
        for (int i = 0; i < scbs.size(); i++) {
            HomePageBean.RecommendProductBean scb = scbs.get(i);
            if (i < 2) {
                scb.setType("2");
            } else {
                scb.setType("3");
            }
        }


        // Six spans divide evenly into rows of two or of three equal cells.
        mExpertTjRv.setLayoutManager(new GridLayoutManager(getActivity(), 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        {
            GoldTwoColumnItemDelegate twoColumnItemDelegate = new GoldTwoColumnItemDelegate(getActivity());
            twoColumnItemDelegate.setStyle(GoldTwoColumnItemDelegate.STYLE_ALT);
            adapter.delegatesManager.addDelegate(twoColumnItemDelegate);
        }

        {
            StrategyGoldThreeItemDelegate trebleItemDelegate = new StrategyGoldThreeItemDelegate(getActivity());
            trebleItemDelegate.setStyle(StrategyGoldThreeItemDelegate.STYLE_HIGHLIGHT);
            adapter.delegatesManager.addDelegate(trebleItemDelegate);
        }


        adapter.addItems(scbs);
        mExpertTjRv.setAdapter(adapter);
    }

    private void initGroupsList() {
        mGroupsRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new PackageDelegate(getActivity()));
        adapter.addItems(strategyInfo.getGroups());
        mGroupsRv.setAdapter(adapter);
    }

    private void initNewsList() {
        // Cleared first so that a reload does not append to the previous items.
        newsList.clear();
        newsList.addAll(strategyInfo.getNewTj());
        // With no items only the empty text shows and no new step is posted. A loop from an
        // earlier load then stops on its own, because the size is below three.
        if (newsList.size() == 0) {
            mNewsEmptyTv.setVisibility(View.VISIBLE);
            return;
        } else {
            mNewsEmptyTv.setVisibility(View.GONE);
        }
        // Removing any pending step before posting keeps a reload from running two loops at once,
        // which would scroll twice per interval.
        mNewsLv.removeCallbacks(newsScrollRunnable);
        mNewsLv.setAdapter(new RecommendNewsAdapter(getActivity(), newsList));
        mNewsLv.setOnItemClickListener(this);
        mNewsLv.postDelayed(newsScrollRunnable, NEWS_SWITCH_DELAY);
        // Only ACTION_MOVE is consumed, so the user cannot drag the list. Down and up events still
        // reach it, so taps still become item clicks.
        mNewsLv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //禁止ListView滚动
                return motionEvent.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
    }

    private void initNiusList() {

        // Half a dip converted to pixels and rounded to a whole number.
        int lineWidth = Math.round(ViewSizeUtil.dipToPx(getActivity(), 0.5f));
        int color = ContextCompat.getColor(getActivity(), R.color.light_gray);
        // RecyclerView keeps its decorations across adapter changes, so without this check every
        // refresh would add another divider.
        if (mNiusRv.getItemDecorationCount() == 0) {
            mNiusRv.addItemDecoration(new GridSpacingItemDecoration(lineWidth, true, color));
        }

        mNiusRv.setLayoutManager(new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        ExpertProductItemChildDelegate childDelegate = new ExpertProductItemChildDelegate();
        childDelegate.setType(ExpertProductItemChildDelegate.TYPE_FAMOUS);
        adapter.delegatesManager.addDelegate(childDelegate);
        adapter.addItems(strategyInfo.getNius());
        mNiusRv.setAdapter(adapter);
    }

    private void initRaidersList() {
        DividerGridItemDecoration gridItemDecoration = new DividerGridItemDecoration.Builder(getActivity())
                .setDividerSize(AbViewUtil.dip2px(getActivity(), 0.5f))
                .setColor(ContextCompat.getColor(getActivity(), R.color.light_gray))
                .build();
        // Same once-only guard as in initNiusList, although the decoration object is still built
        // on every call.
        if (mRaidersRv.getItemDecorationCount() == 0) {
            mRaidersRv.addItemDecoration(gridItemDecoration);
        }
        mRaidersRv.setLayoutManager(new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        StrategyRaidersDelegate raidersDelegate = new StrategyRaidersDelegate(getActivity());
        // Both raider grids report clicks back to this fragment through onRaiderClick.
        raidersDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(raidersDelegate);
        adapter.addItems(strategyInfo.getRaiders());
        mRaidersRv.setAdapter(adapter);

        mRaiders2Rv.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        LoadMoreDelegationAdapter adapter2 = new LoadMoreDelegationAdapter(false, null);
        StrategyRaidersFunctionDelegate raidersDelegate2 = new StrategyRaidersFunctionDelegate(getActivity());
        raidersDelegate2.setListener(this);
        adapter2.delegatesManager.addDelegate(raidersDelegate2);
        adapter2.addItems(strategyInfo.getRaiders2());
        mRaiders2Rv.setAdapter(adapter2);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new StrategyPresenter(this);

        loadingHelper = new LoadStatusView.Builder(getActivity()).build();
        loadingHelper.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating through the loading helper lets showContent and showError switch this layout.
        // ButterKnife.bind then fills the @BindView fields from the returned view.
        View mainView = loadingHelper.setContentById(R.layout.fragment_product_strategy);
        ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (newsList.size() == 0) return;
        // A user who is not logged in is redirected and nothing else happens, not even the
        // statistics event.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;
        // The position is reduced modulo the list size, so rows past the end map back into the
        // list. For example, with 5 items a click on row 7 opens item 2.
        StrategyInfo.NewTjEntity entity = newsList.get(i % newsList.size());
        // An entry without a URL opens its product detail, using the product id parsed to an int.
        // An entry with a URL opens that URL in the web view.
        if (TextUtils.isEmpty(entity.getUrl())) {
            openProductDetail(NumberUtils.toInt(entity.getProductId()), "");
        } else {
            startActivity(MyWebViewActivity.newIntent(getActivity(), entity.getUrl()));
        }

        {
            String eventTag = "名家推介-名家推介-攻略-点击最新情报-" + entity.getMsg();
            StatisticsManager.logEvent(getContext(), "20201", eventTag);
        }
    }

    @Override
    public void onRefresh() {
        presenter.load();
    }

    @Override
    public void setPresenter(StrategyContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showStrategy(StrategyInfo strategyInfo) {
        this.strategyInfo = strategyInfo;

        // Stops the refresh indicator and shows content before rebuilding, so the first load and a
        // pull-to-refresh end the same way.
        mRefreshLayout.setRefreshing(false);
        loadingHelper.showContent();
        initNewsList();
        initRaidersList();
        initGroupsList();
        initExpertsList();
        initNiusList();
        initExpertTjList();
    }

    private void openProductDetail(int id, String title) {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            startActivity(BstProductDetailActivity.createIntent(getActivity(), id));
        }
    }

    @Override
    public RxFragment getFragment() {
        return this;
    }

    @Override
    public void onRaiderClick(StrategyInfo.RaidersEntity item) {
        // Dispatches on the entry's type string. Cases that require login return early, which also
        // skips the statistics event at the end.
        switch (item.getType()) {
            case StrategyInfo.RAIDER_TYPE_STRATEGY: {//伴赛攻略，私人专家
                if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                    return;
                }
                // Group "13" gives type 1; any other group gives 2.
                int type = TextUtils.equals(item.getGroupId(), "13") ? 1 : 2;
                startActivity(LinkRaidersActivity.newIntent(getActivity(), item.getGroupId(), type));
            }
            break;
            case "2": {//球场内
                Bundle bundle = new Bundle();
                // Group "30" navigates to page id 21200 and any other group to 21300, both with an
                // empty bundle.
                int id = TextUtils.equals(item.getGroupId(), "30") ? 21200 : 21300;
                PageNavigator.getInstance().navigateTo(id, bundle);
            }
            break;
            case "3": {//专家组合购买
                if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                    return;
                }
                FinancialPackageActivity.start(getActivity(),item.getTitle(),item.getGroupId());
            }
            break;
            case "4": {//奇闻,娱乐汇
                if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                    return;
                }
                startActivity(FinancialMenuActivity.newIntent(getActivity(), item.getGroupId()));
            }
            break;
            case StrategyInfo.RAIDER_TYPE_ASK: {//专业分析
                startActivity(new Intent(getActivity(), QuestionActivity.class));
            }
            break;
            case "6": {//自媒体推荐
                startActivity(new Intent(getActivity(), MediaRecommendActivity.class));
            }
            break;
            // An unknown type opens the entry's URL when one is set and otherwise does nothing,
            // but the event below is still logged.
            default: {
                if (!TextUtils.isEmpty(item.getUrl())) {
                    startActivity(MyWebViewActivity.newIntent(getActivity(), item.getUrl()));
                }
            }
        }

        {
            // Reached after every case that does not return early; the tag ends with the entry's
            // title.
            String eventTag = "名家推介-名家推介-攻略-赛事攻略-" + item.getTitle();
            StatisticsManager.logEvent(getContext(), "20202", eventTag);
        }
    }
}
