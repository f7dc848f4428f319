/*
 * Shows the games list page by page; the activity is the view of a presenter made in onCreate.
 * presenter.start starts the first load, and refresh, retry and load-more all go back to the
 * presenter. Every result comes back through showData with its page number. Page 1 replaces the
 * list and shows errors full screen, while later pages append and show errors on the footer.
 * hasNext from the last successful page decides whether load-more asks the presenter or marks the
 * end.
 */
package com.lansator.bst.biz.discovery.game;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.model.discovery.DiscoveryGameListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;

/**
 * 小游戏: the games list, page by page; a game opens its page or the ball king game.
 */
public class DiscoveryGameActivity extends BaseActivity implements DiscoveryGameContract.DiscoveryGameView,
        LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener {
    private DiscoveryGameContract.DiscoveryGamePresenter presenter;
    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private LoadMoreDelegationAdapter adapter;
    /**
     * The footer from the last load-more request; null until the first one, which is why showData
     * checks it.
     */
    private LoadMoreFooterView footerView;
    /**
     * False until a page says otherwise, so a load-more request before any data only shows the
     * end.
     */
    private boolean hasNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("小游戏");

        stateLayout = new LoadStatusView.Builder(this).build();
        stateLayout.setOnRetryListener(this);
        // The list layout lives inside the status view, which switches between content, empty and
        // error.
        View content = stateLayout.setContentById(R.layout.fragment_common_list);
        ((ViewGroup) findViewById(R.id.container_layout)).addView(content);
        refreshLayout = content.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        RecyclerView recyclerView = content.findViewById(R.id.list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // true turns on load-more with this activity as its listener.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new DiscoveryGameItemDelegate());
        recyclerView.setAdapter(adapter);

        // Made after the views and adapter exist, because results come back through showData,
        // which uses them.
        presenter = new DiscoveryGamePresenterImpl(this);
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    public void showData(int page, ApiResponse<DiscoveryGameListInfo> response) {
        // Ends the pull-to-refresh spinner on success and failure alike.
        refreshLayout.setRefreshing(false);
        if (response.hasError()) {
            // A failed first page replaces the screen with the error view, whose retry calls
            // refresh; a failed later page keeps the items already loaded.
            if (page == 1) {
                stateLayout.showError(response.getMessage());
            } else if (footerView != null) {
                footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
            }
            return;
        }
        DiscoveryGameListInfo info = response.getData();
        if (page == 1) {
            // Copied into a new ArrayList, so the later addItems calls work on the adapter's own
            // list.
            adapter.setItems(new ArrayList<>(info.getList()));
        } else {
            adapter.addItems(info.getList());
        }
        hasNext = info.isHasNext();
        if (footerView != null) {
            // GONE while more pages may follow, THE_END after the last one.
            footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
        }
        // Checked after the merge, so an empty first page shows the empty state.
        if (adapter.getItems().isEmpty()) {
            stateLayout.showEmpty();
        } else {
            stateLayout.showContent();
        }
    }

    @Override
    public void setPresenter(DiscoveryGameContract.DiscoveryGamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // Both load-more callbacks share one path.
        onLoadRequested(footerView);
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        // Kept so showData can set this footer's state when the page arrives.
        this.footerView = footerView;
        if (hasNext) {
            presenter.loadMore();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }
}
