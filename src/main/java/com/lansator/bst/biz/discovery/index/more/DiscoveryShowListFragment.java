/*
 * Hosts the paged discovery list: a RecyclerView inside a pull-to-refresh layout, wrapped by a
 * LoadStatusView for error and retry states. The presenter must be set before onLazyLoad, which
 * builds the adapter and calls presenter.start(). Pull-to-refresh, retry and the adapter's
 * load-more footer all route to the presenter. Each response comes back through showResult, which
 * replaces the rows, appends them, or shows an error.
 */
package com.lansator.bst.biz.discovery.index.more;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.discovery.index.item.DiscoveryShowNormalItemDelegate;
import com.lansator.bst.biz.discovery.index.item.NewsDoubleItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

/**
 * Description :发现的更多模块(列表)
 */

public class DiscoveryShowListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener
        , DiscoveryShowContract.ShowListView, LoadMoreDelegate.LoadMoreListener {
    private LoadStatusView statusLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;
    private LoadMoreFooterView loadMoreFooterView;
    private DiscoveryShowContract.ShowListPresenter presenter;
    /**
     * Starts false and is updated only by successful results, so a load-more request before the
     * first page arrives just marks the footer as the end.
     */
    private boolean hasMore = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout becomes the status view's content, so showContent and showError
        // switch between it and the error state.
        View view = statusLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if(getContext()!=null){
            // Adds an 8dp divider between rows; this step is skipped if the fragment has no
            // context.
            recyclerView.addItemDecoration(DividerUtil.createDivider(getContext(), AbViewUtil.dip2px(getContext(),8),0));
        }
        // 加载更多
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new NewsDoubleItemDelegate());
        adapter.delegatesManager.addDelegate(new DiscoveryShowNormalItemDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        recyclerView.setAdapter(adapter);
        presenter.start();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void setPresenter(DiscoveryShowContract.ShowListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showResult(DiscoveryShowContract.ShowListResult result) {
        // Stops the refresh spinner for every result, whether it succeeded or failed.
        refreshLayout.setRefreshing(false);


        if (result.success) {
            if (result.refresh) {
                // An empty first page shows an error message in place of the list and leaves the
                // old rows as they were.
                if (result.items.isEmpty()) {
                    statusLayout.showError("暂无相关数据");
                    return;
                }
                // A first page replaces the current rows; later pages skip this and are appended.
                adapter.clearItems();
            }
            statusLayout.showContent();
            adapter.addItems(result.items);
            hasMore = result.hasMore;
            if (loadMoreFooterView != null) {
                // The footer is known only after a load-more request, so before that it is not
                // updated.
                loadMoreFooterView.setStatus(hasMore ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
            }
        } else {
            // A failed first page switches to the full error view, whose retry calls refresh; a
            // failed later page only marks the footer with an error.
            if (result.refresh) {
                statusLayout.showError();
            } else if (loadMoreFooterView != null) {
                loadMoreFooterView.setStatus(LoadMoreFooterView.LoadState.ERROR);
            }
        }
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }


    @Override
    public void onLoadRequested(RecyclerView view, LoadMoreFooterView footer) {
        // Keeps the footer passed in so showResult can update it when the page arrives.
        this.loadMoreFooterView = footer;
        loadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footer) {
        this.loadMoreFooterView = footer;
        loadMore();
    }

    private void loadMore() {
        if (hasMore) {
            if (presenter != null) {
                presenter.loadMore();
            }
        } else {
            // loadMoreFooterView is non-null here because both callers assign it just before
            // calling loadMore.
            loadMoreFooterView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }
}
