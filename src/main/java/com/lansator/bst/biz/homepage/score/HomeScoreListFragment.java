/*
 * Shows one tab of match scores as a paged, pull-to-refresh list with a floating filter menu.
 * newInstance stores the tab id, onCreate reads it and creates the presenter, and onCreateView
 * binds views from a LoadStatusView wrapper. onViewReady wires the adapter, delegates and filter
 * buttons before starting the first load. The presenter calls back through showData,
 * updateAttention and pushScores; updateAttention and pushScores change the adapter's items in
 * place and redraw only the rows they change. The hasMore flag and the last load-more footer view
 * are shared between showData and the load-more callbacks.
 */
package com.lansator.bst.biz.homepage.score;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.RxSchedulers;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.model.push.MatchScorePushData;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe: 赛事比分列表
 */
public class HomeScoreListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener, HomeScoreListContract.HomeScoreListView, ScoreItemListener {

    /**
     * Bundle key under which newInstance stores the tab id and onCreate reads it back.
     */
    private static final String ARG_ID = "params_id";

    private LoadMoreDelegationAdapter adapter;
    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FloatingActionsMenu filterMenu;

    private HomeScoreListContract.HomeScoreListPresenter presenter;
    private Disposable disposable;

    /**
     * Empty string when the fragment is created without arguments. Tab "3" hides the attention
     * icons and the recommendation filter.
     */
    private String tabId;

    private LoadMoreFooterView footerView;
    /**
     * The last hasMore value from showData. It decides whether a load-more request fetches the
     * next page or marks the end of the list.
     */
    private boolean hasMore = false;

    private LoadingDialog loadingDialog;

    public static HomeScoreListFragment newInstance(String tabId) {
        Bundle args = new Bundle();
        args.putString(ARG_ID, tabId);
        HomeScoreListFragment fragment = new HomeScoreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(null); // 去掉刷新条目时的动画
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext(), DensityUtil.dip2px(getContext(), 4.0F), 0));
        // Title rows and match rows share this adapter, and each delegate is chosen by the class
        // of the item.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new HomeScoreTitleItemDelegate());
        HomeScoreItemDelegate scoreItemDelegate = new HomeScoreItemDelegate();
        scoreItemDelegate.setListener(this);
        // id为3的标签不显示关注
        scoreItemDelegate.setAttentionEnabled(!TextUtils.equals(tabId, "3"));
        adapter.delegatesManager.addDelegate(scoreItemDelegate);
        recyclerView.setAdapter(adapter);

        // 配置筛选悬浮按钮,FAB
        filterMenu.setAlpha(0.8f);
        // Each button reloads the list with its value as the "isBig" parameter. The buttons are
        // added to the menu in the order of these calls.
        addFilterButton("全部", "99");
        // id为3的标签不显示推介筛选
        if (!TextUtils.equals(tabId, "3"))
            addFilterButton("推介", "3");
        addFilterButton("热门", "2");
        addFilterButton("大联赛", "1");
        addFilterButton("小联赛", "0");

        // Started only after the adapter is set, because showData writes into it.
        presenter.start();

    }

    @Override
    public void updateAttention(boolean attention, String matchId) {

        // Scans the loaded items for the first match row with this id, updates its flag and
        // redraws only that position. If no row has the id, nothing changes.
        List<?> items = adapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            Object obj = items.get(i);
            if (obj instanceof MatchScoresItem) {
                MatchScoresItem item = (MatchScoresItem) obj;
                if (TextUtils.equals(item.getMatchIdStr(), matchId)) {
                    item.setAttention(attention);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void pushScores(String data) {
        // The JSON is parsed inside the Observable and rows are updated in the subscriber, with
        // scheduling supplied by RxSchedulers.applyIoToMain. Each call replaces the disposable
        // that onDestroyView disposes.
        disposable = Observable.create(new ObservableOnSubscribe<List<MatchScorePushData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MatchScorePushData>> e) throws Exception {
                e.onNext(JsonHelper.parseList(data, MatchScorePushData.class));
                e.onComplete();
            }
        }).compose(RxSchedulers.applyIoToMain())
                .subscribe(new Consumer<List<MatchScorePushData>>() {
                    @Override
                    public void accept(List<MatchScorePushData> pushList) throws Exception {
                        List items = adapter.getItems();
                        for (int i = 0; i < items.size(); i++) {
                            Object o = items.get(i);
                            if (o instanceof MatchScoresItem) {
                                MatchScoresItem item = (MatchScoresItem) o;
                                // For each match row, the first push entry with the same match id
                                // sets both scores and redraws that row; pushes for matches not in
                                // the list are dropped. Example: an entry with mid "123", h "2"
                                // and a "1" sets row 123's scores to 2 and 1.
                                for (MatchScorePushData pushData : pushList) {
                                    if (TextUtils.equals(pushData.getMid(), item.getMatchIdStr())) {
                                        item.setHScore(pushData.getH());
                                        item.setAScore(pushData.getA());
                                        adapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A parse failure is only printed, and the list keeps its old scores.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView uses it as the content container. Its retry
        // action restarts loading through onRetry.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        if (getArguments() != null) {
            tabId = getArguments().getString(ARG_ID, "");
        }
        // Created with the tab id so that each tab loads its own matches; setPresenter can replace
        // it later.
        presenter = new ScoreListPresenter(tabId, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = stateLayout.setContentById(R.layout.fragment_home_score_list);

        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        recyclerView = contentView.findViewById(R.id.list_rv);
        filterMenu = contentView.findViewById(R.id.float_filter_menu);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
        // The pending push subscription is disposed because its consumer writes to the adapter and
        // notifies it.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the error view's retry both restart from the first load through
        // presenter.start().
        presenter.start();
    }

    @Override
    public void showLoadingView() {
        stateLayout.showLoading();
    }

    @Override
    public void hideLoading() {
        // Null until showLoading first runs, so hiding before any dialog has been shown does
        // nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    /**
     * Builds one mini filter button. Its click builds a fresh map holding only "isBig", asks the
     * presenter to reload with it, and then collapses the menu.
     */
    private void addFilterButton(String name, String value) {
        FloatingActionButton normalTv = new FloatingActionButton(getContext());
        normalTv.setTitle(name);
        normalTv.setColorNormal(Color.BLACK);
        normalTv.setSize(0);
        normalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new FilterNullMap<>();
                params.put("isBig", value);
                presenter.loadWithFilter(params);
                // 收起菜单
                filterMenu.collapse();
            }
        });
        filterMenu.addButton(normalTv);
    }

    @Override
    public void onItemClick(MatchScoresItem item) {
        // Reached when the attention icon is tapped, through MatchHolder.onClick.
        presenter.toggleAttention(item);
    }

    private void updateFooter() {
        // With more pages, the presenter fetches the next one and later reports it through
        // showData. Without more pages, the footer shows the end state and no request is made.
        if (hasMore) {
            presenter.loadMore();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onLoadRequested(RecyclerView rv, LoadMoreFooterView footerView) {
        // Both overloads keep the footer so that showData can set its state when the page arrives.
        this.footerView = footerView;
        updateFooter();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateFooter();
    }

    @Override
    public void showData(boolean requestSuccess, List<Object> data, int page, boolean hasMore) {
        refreshLayout.setRefreshing(false);
        this.hasMore = hasMore;
        if (requestSuccess) {
            // Page 1 either replaces the list with a copy of the data or shows the empty view,
            // while later pages append. A later page with no rows still takes the content branch
            // and appends nothing.
            if (page == 1 && data.isEmpty()) {
                stateLayout.showEmpty();
            } else {
                stateLayout.showContent();
                if (page == 1) adapter.setItems(new ArrayList<>(data)); else adapter.addItems(data);
            }
            if (footerView != null) {
                // After a success, the footer hides while more pages exist and shows the end
                // marker otherwise. footerView stays null until the first load-more request.
                footerView.setStatus(hasMore ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
            }
        } else {
            // A failed first page switches the whole view to the error state with retry. A failed
            // later page keeps the rows and marks only the footer as failed.
            if (page == 1) {
                stateLayout.showError();
            } else {
                if (footerView != null) {
                    footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // Reuses one dialog instance, created on first use and shown in the child fragment
        // manager.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog();
        loadingDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void setPresenter(HomeScoreListContract.HomeScoreListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttentionClick(MatchScoresItem item) {
        // Logs a statistics event that names the league, then opens match details by id. The last
        // argument is "5" when isHasTJ() is true and "7" otherwise.
        String status = "首页-比分-点击" + item.getLeagueName() + "下赛事详情";
        StatisticsManager.logEvent(getContext(), "10401", status);
        startActivity(MatchInfoActivity.createIntent(getContext(),
                String.valueOf(item.getMatchId()),
                item.isHasTJ() ? "5" : "7"));
    }
}
