/*
 * Shows a pull-to-refresh, load-more list of ball-news items with an optional search box, acting
 * as the view side of NewsInfoContract while a BallNewsPresenter built in onCreate from the type
 * and key arguments fetches the data. User and lifecycle events go one way into the presenter:
 * pull-to-refresh and the error page's retry call refresh, the footer's load request calls
 * loadMore, and the search box calls search. Results come back through showBallNews,
 * showColumnList and showNewsList, which share one flow: an empty result while nothing is shown
 * yet goes to the empty state; otherwise items are added, hasMore is updated, and the footer and
 * refresh spinner are settled. The list, its divider and its item delegates are set up only in
 * onLazyLoad, which also calls presenter.start. That callback uses recyclerView, so initPageViews
 * must have found it first.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.column.BallNewsInfo;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.KeyboardUtil;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class BallNewsFragment extends BaseFragment implements NewsInfoContract.NewsView, LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Bundle keys under which newInstance stores the type and key that onCreate passes to the
     * presenter.
     */
    private static final String PARAMS_TYPE = "params_type";
    private static final String PARAMS_KEY = "params_key";

    /**
     * Switches the page between loading, error, empty and content states. It is built in onCreate
     * because initPageViews, called from onCreateView, already hands it the refresh layout as
     * content.
     */
    private LoadStatusView loadHelper;
    private NewsInfoContract.NewsPresenter presenter;
    private View rootView;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    private EditText keyEdit;

    private LoadMoreDelegationAdapter adapter;
    /**
     * Footer passed in by the adapter on the first load-more request. It is null until then, so
     * the show methods check it before setting its status.
     */
    private LoadMoreFooterView footerView;
    private LinearLayout searchLayout;
    /**
     * Whether the last result reported further pages. It starts true so the first load-more
     * request reaches the presenter, and each result that passes the empty check overwrites it.
     */
    private boolean hasMore = true;

    /**
     * Keeps type and key in the fragment arguments, so they are still there when the fragment is
     * re-created and onCreate reads them back.
     */
    public static BallNewsFragment newInstance(String type, String key) {
        BallNewsFragment fragment = new BallNewsFragment();
        Bundle args = new Bundle();
        args.putString(PARAMS_TYPE, type);
        args.putString(PARAMS_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadHelper = new LoadStatusView.Builder(getActivity())
                .build();
        loadHelper.setOnRetryListener(this);
        // Both are empty strings when no arguments exist at all. If arguments exist but lack a
        // key, getString returns null for that key instead.
        String type = "", key = "";
        if (getArguments() != null) {
            type = getArguments().getString(PARAMS_TYPE);
            key = getArguments().getString(PARAMS_KEY);
        }
        presenter = new BallNewsPresenter(this, type,key);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ball_news, container, false);
        initPageViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells the presenter that the view is gone. The presenter object itself was created in
        // onCreate and is kept.
        presenter.onDetach();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles both the keyboard's search action and a hardware Enter key. event is null for
        // plain IME actions, hence the null check. Returning true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            search();
            return true;
        }
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // keyEdit exists only after onCreateView, so the keyboard is hidden only once the view is
        // created, each time the fragment stops being visible to the user.
        if (isViewCreated() && !isVisibleToUser) {
            KeyboardUtil.hideSoftInput(keyEdit);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        // The layout manager, a 1 px divider in gray4 and the adapter are created here rather than
        // in onCreateView, so nothing is requested until this callback runs.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getContext() != null) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                    .Builder(getContext())
                    .size(1)
                    .color(ContextCompat.getColor(getContext(), R.color.gray4))
                    .build());
        }
        // Each delegate claims the items its isForViewType accepts; BallNewsItemDelegate and
        // BallNewsImgItemDelegate, for example, split column list entries by display model. The
        // fragment is passed as the load-more listener, which routes footer requests to
        // onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new BallNewsItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new BallNewsImgItemDelegate(getContext()));
        //专栏
        adapter.delegatesManager.addDelegate(new ExpertColumnItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new ExpertColumnImgItemDelegate(getContext()));
        //三图
        adapter.delegatesManager.addDelegate(new BallNewsThreeItemDelegate());

        adapter.delegatesManager.addDelegate(new BallNewsInfoItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        recyclerView.setAdapter(adapter);
        // Called after setAdapter, so the show methods, which all use adapter, have one to add
        // results to.
        presenter.start();
    }

    @Override
    public void onRetry() {
        // The error page's retry takes the same path as pull-to-refresh.
        presenter.refresh();
    }

    @Override
    public void showLoadError() {
        loadHelper.showError();
    }

    @Override
    public void showBallNews(boolean isRefresh, BallNewsInfo ballNewsInfo) {

        // The empty state is used only when the list is not already showing content. An empty
        // load-more page after existing content falls through, adds nothing, and only updates
        // hasMore and the footer.
        if (ballNewsInfo.getList().size() == 0 && loadHelper.getState() != LoadStatusView.STATE_CONTENT) {
            loadHelper.showEmptyWithText("暂无相关数据");
            return;
        }
        // A refresh replaces the current items, while a load-more result is appended after them.
        if (isRefresh)
            adapter.clearItems();
        hasMore = ballNewsInfo.hasNext();
        // When more pages exist, the footer is hidden until the next load request; otherwise it
        // shows the end marker.
        if (footerView != null) {
            if (!ballNewsInfo.hasNext()) {
                footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            } else {
                footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
            }
        }
        adapter.addItems(ballNewsInfo.getList());
        loadHelper.showContent();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showColumnList(boolean isRefresh, ColumnListInfo columnListInfo) {
        // Same flow as showBallNews, applied to column list results.
        if (columnListInfo.getList().size() == 0 && loadHelper.getState() != LoadStatusView.STATE_CONTENT) {
            loadHelper.showEmptyWithText("暂无相关数据");
            return;
        }
        if (isRefresh)
            adapter.clearItems();
        hasMore = columnListInfo.hasNext();
        if (footerView != null) {
            if (!columnListInfo.hasNext()) {
                footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            } else {
                footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
            }
        }
        adapter.addItems(columnListInfo.getList());
        loadHelper.showContent();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showNewsList(boolean isRefresh, ColumnListInfo columnListInfo) {
        // Same flow again for news list results, whose entries are also ColumnListInfo items.
        if (columnListInfo.getList().size() == 0 && loadHelper.getState() != LoadStatusView.STATE_CONTENT) {
            loadHelper.showEmptyWithText("暂无相关数据");
            return;
        }
        if (isRefresh)
            adapter.clearItems();
        hasMore = columnListInfo.hasNext();
        if (footerView != null) {
            if (!columnListInfo.hasNext()) {
                footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            } else {
                footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
            }
        }
        adapter.addItems(columnListInfo.getList());
        loadHelper.showContent();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    /**
     * Both load-more callbacks keep the latest footer for the show methods, then let updateFooter
     * decide whether to fetch.
     */
    @Override
    public void onLoadRequested(RecyclerView view, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateFooter();
    }

    /**
     * Overload without the RecyclerView, handled the same way.
     */
    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateFooter();
    }

    private void updateFooter() {
        // With hasMore false, no request is sent and the footer stays at the end marker, so
        // further scrolls to the bottom trigger nothing.
        if (hasMore) {
            footerView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            presenter.loadMore();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void setPresenter(NewsInfoContract.NewsPresenter presenter) {
        // Replaces the presenter built in onCreate; every later callback uses whichever presenter
        // was set last.
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        search();
    }

    @Override
    public void showSearchKey(String hint) {
        // An empty hint leaves the search bar at the visibility the layout gives it. A non-empty
        // hint becomes the default search term and shows the bar.
        if (!TextUtils.isEmpty(hint)) {
            keyEdit.setHint(hint);
            searchLayout.setVisibility(View.VISIBLE);
        }
    }

    private void search() {
        String key = keyEdit.getText().toString();
        // With nothing typed, the hint set by showSearchKey is searched instead, so tapping search
        // on an empty box still runs a query.
        if (TextUtils.isEmpty(key)) {
            key = keyEdit.getHint().toString();
        }

        presenter.search(key);
        // The loading state shows right after the request, until a later show method or
        // showLoadError replaces it.
        loadHelper.showLoading();
        KeyboardUtil.hideSoftInput(keyEdit);
    }

    private void initPageViews() {
        this.searchLayout = (LinearLayout) rootView.findViewById(R.id.search_ll);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        keyEdit = (EditText) rootView.findViewById(R.id.key_edt);
        refreshLayout.setOnRefreshListener(this);
        keyEdit.setOnEditorActionListener(this);
        rootView.findViewById(R.id.search_tv).setOnClickListener(this);
        // Gives the refresh layout to loadHelper as the content view it swaps with its loading,
        // error and empty views.
        loadHelper.setContent(refreshLayout);
    }
}
