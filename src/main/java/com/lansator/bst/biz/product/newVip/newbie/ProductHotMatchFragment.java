/*
 * Shows a vertical list of hot-match analysis items inside a load-status wrapper, fetched through
 * HomePresenter. onCreate builds the status view and the presenter, onCreateView inflates the
 * layout through the status view and finds the list and refresh widgets, and lazyLoad wires the
 * adapter and makes the first request. Retry, pull-to-refresh and refreshData all re-run that same
 * request. Each result arrives in onLoaded, which stops the refresh spinner and switches the
 * status view between content, an empty-data message and an error. The isLoaded flag keeps outside
 * refreshes from starting before lazyLoad has built the adapter.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.homepage.home.HomeCallbacks;
import com.lansator.bst.api.homepage.home.HomePresenter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.MatchAnalysisItemDelegate;
import com.lansator.bst.model.home.homepage.HomeHotMatchList;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * Describe: 热门赛事
 */

public class ProductHotMatchFragment extends BaseFragment implements LoadStatusView.OnRetryListener, HomeCallbacks.HotMatchCallback,Refreshable,RefreshLayout.OnRefreshListener {
    private LoadMoreDelegationAdapter adapter;
    private LoadStatusView stateView;
    private HomePresenter hotMatchApi;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;
    /**
     * Set only at the end of lazyLoad. refreshData checks it so that an outside refresh cannot
     * start a load whose result would reach a not-yet-created adapter.
     */
    private boolean isLoaded = false;

    /**
     * This is the single request path for first load, retry, pull-to-refresh and refreshData. The
     * result comes back through onLoaded because this fragment is passed as the callback.
     */
    private void loadData() {
        hotMatchApi.loadHotMatches(this);
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.list_rv);
        refreshLayout = view.findViewById(R.id.refresh_layout);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Relies on onCreateView having already filled recyclerView and refreshLayout, so
        // onCreateView must run before lazyLoad.
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // The adapter is created before loadData, so that onLoaded has something to hand the items
        // to.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new MatchAnalysisItemDelegate());
        recyclerView.setAdapter(adapter);
        loadData();
        isLoaded = true;
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public boolean canPullToRefresh() {
        // canScrollVertically(-1) is true while the list can still move up. Pull-to-refresh is
        // therefore offered only when the first row is showing.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status view owns the content layout and onCreateView asks it for that content, so it
        // has to exist before the view is created.
        stateView = new LoadStatusView.Builder(getContext()).build();
        stateView.setOnRetryListener(this);
        hotMatchApi = new HomePresenter(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is searched for the list and refresh widgets and also handed back as
        // the fragment's view.
        View contentView = stateView.setContentById(R.layout.fragment_product_hot_match);
        initViews(contentView);
        return contentView;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void refreshData() {
        if (isLoaded) {
            loadData();
        }
    }

    @Override
    public void onLoaded(boolean success, HomeHotMatchList hotMatchList) {
        // The spinner stops on every outcome, so a failed pull-to-refresh does not leave it
        // spinning.
        refreshLayout.setRefreshing(false);
        if (success) {
            List<AnalysisListItem> items = hotMatchList.getList();
            // A successful but empty list shows the message view instead of an empty list. The
            // adapter keeps whatever items it held before.
            if (items.size() == 0) {
                stateView.showError("暂无相关数据");
            } else {
                stateView.showContent();
                adapter.setItems(items);
            }
        } else {
            // On failure the error view replaces the content. Its retry button reaches onRetry,
            // which was registered in onCreate, and reloads.
            stateView.showError();
        }
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {

    }

    @Override
    public void stopRefreshing() {

    }
}
