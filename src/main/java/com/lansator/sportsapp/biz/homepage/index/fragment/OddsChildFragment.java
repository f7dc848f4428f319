/*
 * Shows a paged list of match odds in a RecyclerView, switching between three odds categories
 * chosen from a title strip. Each load goes through loadData or requestOdds to
 * MatchDataRepository, which answers in onResult. That callback clears the loading dialog, the
 * refresh spinner and the page cover, then either hands built items to OddsAdapter or shows an
 * error state. currentPage is shared state: refresh, tab changes and requestOdds reset it to 1,
 * and each successful response reporting a next page advances it, which is what lets onLoadMore
 * fetch further pages. companyId, matchTime, matchId and pageSize keep whatever requestOdds last
 * stored and are reused by every later load.
 */
package com.lansator.sportsapp.biz.homepage.index.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.callback.DataCallbacks;
import com.lansator.app.helper.MatchDataRepository;
import com.lansator.sportsapp.biz.actuarypage.adapter.OddsAdapter;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.model.matchOdds.MatchOdds;
import com.lansator.sportsapp.simplelistener.EmptyClickListener;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadMoreFooterView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.tiger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页盘指数子Fragment
 */
public class OddsChildFragment extends LazyLoadFragment implements PagerTitleStrip.OnPageSelectListener, DataCallbacks.MatchOddsCallback, LoadMoreFooterView.OnRetryListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Passed as the request tag with every load.
     */
    private static final String TAG = OddsChildFragment.class.getCanonicalName();

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_URL = "url";
    private static final String ARG_TAB_INDEX = "tab_index";

    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;
    @BindArray(R.array.match_titles)
    String[] tabTitles;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;

    /**
     * Created in onCreate; loadData and requestOdds silently do nothing while it is null.
     */
    private MatchDataRepository oddsLoader;
    private LoadMoreFooterView footerView;

    private OddsAdapter adapter;
    /**
     * Top inset for every loading and error cover: 44dp converted to pixels plus one.
     */
    private Rect topOffsetRect;
    private LoadingDialog loadingDialog;

    private EmptyClickListener retryListener;

    private String url;
    public static final String TYPE_AN = "an";
    public static final String TYPE_EP = "ep";
    public static final String TYPE_OU = "ou";
    /**
     * Category sent with each request; both the tab strip and setTabIndicator map positions 0, 1
     * and 2 to TYPE_AN, TYPE_EP and TYPE_OU.
     */
    private String oddsType = TYPE_AN;

    private String companyId = "400000";
    private String matchTime;
    private String matchId;

    /**
     * Page the next request asks for; it moves past 1 only after a successful response that
     * reports more data.
     */
    private int currentPage = 1;
    /**
     * Sent as-is with each request and stays 1 until requestOdds supplies a value.
     */
    private int pageSize = 1;

    /**
     * Read from the arguments and handed to the adapter as its pan type, separately from oddsType.
     */
    private int tabIndex;


    public OddsChildFragment() {
        // Required empty public constructor
    }

    /**
     * Reuses the stored filters and page, so callers set currentPage first; the answer arrives in
     * onResult.
     */
    private void loadData() {
        if (oddsLoader != null) {
            oddsLoader.loadMatchOdds(getContext(), TAG, url, oddsType, companyId, matchTime, matchId, currentPage, pageSize, OddsChildFragment.this);
        }
    }

    /**
     * 根据主数据构建RecyclerView所需数据
     *
     * @param oddslist 赔率实体对象
     * @return 返回数据集合
     */
    private List<Object> buildItems(List<MatchOdds.DataBean> oddslist) {
        // Flattens the beans: each non-null bean, then its detail rows, then the Integer 3 as a
        // divider marker. For two beans with 2 and 0 rows the result is bean, row, row, 3, bean.
        List<Object> items = new ArrayList<>();
        if (oddslist == null || oddslist.isEmpty()) {
            return items;
        }

        int size = oddslist.size();
        int i = 0;
        for (MatchOdds.DataBean bean : oddslist) {
            if (bean != null) {
                items.add(bean);
                //详细盘口
                List<MatchOdds.DataBean.OddslistBean> list = bean.getOddslist();
                if (list != null && !list.isEmpty()) {
                    items.addAll(list);
                }

                // i also counts null entries, so for [A, B, null] both A and B get a trailing
                // divider.
                if (i != size - 1) {//不是最后一个,添加分割线
                    items.add(3);
                }
            }
            i++;
        }
        return items;
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    public void setTabIndicator(int index) {
        if (pagerTitle != null) {
            pagerTitle.setCurrentIndicator(index);
        }
        // Any index other than 1 or 2 falls back to TYPE_AN; this changes the category but does
        // not reload.
        oddsType = index == 2 ? TYPE_OU : index == 1 ? TYPE_EP : TYPE_AN;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString(ARG_URL);
            tabIndex = arguments.getInt(ARG_TAB_INDEX);
        }
        topOffsetRect = new Rect(0, (int) ViewSizeUtil.dipToPx(getContext(), 44.0F) + 1, 0, 0);
        oddsLoader = new MatchDataRepository();
        loadingDialog = new LoadingDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.lansator.bstapplib.R.layout.fragment_home_odds_child, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLoadMore() {
        // currentPage exceeds 1 only after a successful response with more data, so nothing loads
        // before the first page, while the adapter is empty, or while the footer reports no more.
        if (footerView.isLoadMoreAvailable() && adapter != null && adapter.getItemCount() > 0 && currentPage > 1) {
            footerView.setStatus(LoadMoreFooterView.LoadStatus.LOADING);
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page one.
        currentPage = 1;
        loadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Covers the page before the first load; onResult removes it whatever the outcome.
        PageStateManager.getInstance().showCover(rootRl, topOffsetRect);
        super.onViewCreated(view, savedInstanceState);

        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(tabTitles);
        pagerTitle.setCurrentTab(0);
        pagerTitle.setOnPageSelectListener(this);
        // A quarter of the screen width per title, e.g. three titles on a 1080px screen give
        // 810px.
        pagerTitle.getLayoutParams().width = ViewSizeUtil.getAppScreenWidth(getContext()) * tabTitles.length / 4;


        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        footerView.setOnRetryListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setOnRefreshListener(this);

        // Run from the error cover: re-shows the loading cover and repeats the last request with
        // the stored page and filters.
        retryListener = new EmptyClickListener() {
            @Override
            public void onClick(View v) {
                PageStateManager.getInstance().showCover(rootRl, topOffsetRect);
                loadData();
            }
        };

        adapter = new OddsAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setPanType(tabIndex);
        recyclerView.setIAdapter(adapter);
    }

    /**
     * @param url      赔率URL
     * @param tabIndex tabIndex
     * @return OddsChildFragment
     */
    public static OddsChildFragment newInstance(String url, int tabIndex) {
        OddsChildFragment fragment = new OddsChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putInt(ARG_TAB_INDEX, tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Only positions with a title are logged; positions past 2 keep the old oddsType but still
        // reset to page 1 and reload.
        if (position < tabTitles.length) {
            String statistic = "首页-指数-即时指数-点击类别-" + tabTitles[position];
            StatisticsManager.logEvent(getActivity(), "10505", statistic);
        }
        switch (position) {
            case 0: //亚盘
                oddsType = TYPE_AN;
                break;
            case 1: //欧盘
                oddsType = TYPE_EP;
                break;
            case 2://大小球
                oddsType = TYPE_OU;
                break;
        }
        currentPage = 1;
        // Dismissed in onResult.
        loadingDialog.show(getChildFragmentManager(), null);
        loadData();
    }

    public void requestOdds(String companyId, String matchTime, String matchId, int pageSize) {
        if (oddsLoader != null) {
            this.companyId = companyId;
            this.matchTime = matchTime;
            this.pageSize = pageSize;
            this.matchId = matchId;

            // Unlike loadData, this sends the companyId, matchTime, matchId and pageSize arguments
            // it was given, and it starts again from the first page.
            currentPage = 1;
            loadingDialog.show(getChildFragmentManager(), null);
            oddsLoader.loadMatchOdds(getContext(), TAG, url, oddsType, companyId, matchTime, matchId, currentPage, pageSize, this);
        }
    }

    @Override
    public void onResult(int code, @Nullable MatchOdds data) {
        // Responses arriving after the activity is gone or finishing are dropped, leaving the
        // dialog, spinner and cover as they were.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        loadingDialog.dismiss();
        recyclerView.setRefreshing(false);
        PageStateManager.getInstance().removeCover(rootRl);
        if (code == 200 && data != null) {//成功
            if (adapter != null) {
                adapter.setOddsType(oddsType);
                // currentPage has not been advanced yet, so it names the page this response
                // answers.
                adapter.loadItems(currentPage, buildItems(data.getData()));
            }
            // Advancing here is what lets onLoadMore fetch the next page.
            if (data.isHasNext()) {
                currentPage += 1;
                footerView.setStatus(LoadMoreFooterView.LoadStatus.GONE);
            } else {
                footerView.setStatus(LoadMoreFooterView.LoadStatus.THE_END);
            }
        } else {//请求出错
            // After at least one page has loaded, only the footer changes: 404 sets ERROR, any
            // other failure sets THE_END.
            if (currentPage > 1) {//已经加载过一次
                LoadMoreFooterView.LoadStatus status = code == 404
                        ? LoadMoreFooterView.LoadStatus.ERROR : LoadMoreFooterView.LoadStatus.THE_END;
                footerView.setStatus(status);

            } else {
                // A failed first page covers the whole list instead, and tapping the cover runs
                // retryListener.
                String msg = code == 404 ? "点击重新加载" : "暂无更多数据";
                PageStateManager.getInstance().showErrorCover(rootRl, topOffsetRect, msg, retryListener);
            }
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        // A footer retry passes through the same guards as reaching the end of the list.
        onLoadMore();
    }
}
