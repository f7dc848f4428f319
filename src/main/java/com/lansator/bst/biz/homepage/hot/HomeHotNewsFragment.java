/*
 * Hosts the hot-news list. It builds a RecyclerView with a load-more adapter and several item
 * delegates, then asks the presenter to start loading, and the presenter calls back showList and
 * showAdvertise. Pull-to-refresh and the status view's retry both restart from the first page,
 * while the adapter's load-more callback asks for the next page only while the last result
 * reported more. The footer handed in by the load-more callback is kept so that later results can
 * set its state.
 */
package com.lansator.bst.biz.homepage.hot;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.biz.homepage.hot.item.HotNewsRollDelegate;
import com.lansator.bst.biz.homepage.hot.item.NewsItemDelegate2;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class HomeHotNewsFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, HomeHotContract.HomeHotView,
        LoadMoreDelegate.LoadMoreListener, com.lansator.bst.biz.homepage.newsInfo.common.NewsItemDelegate2.NewsItemListener {
    private LoadStatusView statusView;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    private LoadMoreDelegationAdapter adapter;

    /**
     * Null until the adapter first requests more; showList checks for null because first-page
     * results can arrive before any footer has been handed in.
     */
    private LoadMoreFooterView footerView;

    /**
     * Copied from each successful result; decides whether a load-more request reaches the
     * presenter or only marks the footer as the end.
     */
    private boolean hasNext = false;

    private HomeHotContract.HomeHotPresenter presenter = new HomeHotPresenterImpl(this);

    public static HomeHotNewsFragment newInstance() {

        Bundle args = new Bundle();

        HomeHotNewsFragment fragment = new HomeHotNewsFragment();
        fragment.setPresenter(new HomeHotPresenterImpl(fragment));
        return fragment;
    }

    @Override
    public void setupViews() {
        super.setupViews();
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 6dp of top and bottom padding with clipToPadding off lets rows scroll under the padding
        // instead of being cut at its edge.
        int padding = DensityUtil.dip2px(getContext(), 6F);
        listView.setPadding(0, padding, 0, padding);
        listView.setClipToPadding(false);

        // Registers this fragment as the load-more listener, so scrolling to the end calls
        // onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        // Only this common-package NewsItemDelegate2 gets a listener, so its clicks and shares
        // come back to onItemClick and onShareClick; the hot-package NewsItemDelegate2 added next
        // has none.
        com.lansator.bst.biz.homepage.newsInfo.common.NewsItemDelegate2 newsItemDelegate = new com.lansator.bst.biz.homepage.newsInfo.common.NewsItemDelegate2();
        newsItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(newsItemDelegate);
        adapter.delegatesManager.addDelegate(new NewsItemDelegate2());
        adapter.delegatesManager.addDelegate(new HotNewsRollDelegate());
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        adapter.delegatesManager.addDelegate(new AdListItemDelegate());
        listView.setAdapter(adapter);

        // Loading starts only after the adapter is attached, because results go straight into the
        // adapter.
        presenter.start();
    }

    @Override
    public void onItemClick(ColumnListInfo.ListEntity item) {

        // Opens the detail screen by the item's id, then logs a statistics event under code 10200.
        startActivity(HotNewsDetailActivity.newIntent(getContext(), item.getId()));
        String value = String.format("", item.getTag_name(), item
                .getTitle());
        StatisticsManager.logEvent(getContext(), "10200", value);
    }

    @Override
    public void onShareClick(ColumnListInfo.ListEntity item) {
        // 分享
        ShareFragment shareFragment = ShareFragment.newInstance(item.getTitle(), item.getTitle(), item.getImage(), item.getUrl());
        // Added without a container; commitAllowingStateLoss avoids the exception a normal commit
        // throws if the click lands after the state has been saved.
        getChildFragmentManager().beginTransaction().add(shareFragment, "share").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, before onCreateView, because onCreateView sets the list layout as its
        // content and returns the wrapped view.
        statusView = new LoadStatusView.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = statusView.setContentById(R.layout.fragment_common_list);
        refreshLayout = v.findViewById(R.id.refresh_layout);
        listView = v.findViewById(R.id.list_rv);

        return v;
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
    public void setPresenter(HomeHotContract.HomeHotPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showList(HomeHotContract.HomeHotListResult result) {
        // Stops the pull-to-refresh spinner for every result, whether it succeeded or not.
        refreshLayout.setRefreshing(false);

        List<Object> items = result.items;
        if (result.success) {
            if (result.firstPage) {
                // An empty first page shows the no-data message and returns before anything is
                // added to the adapter.
                if (items.isEmpty()) {
                    statusView.showError("暂无相关数据");
                    return;
                } else {
                    // A non-empty first page replaces all rows; later pages skip this and append.
                    adapter.clearItems();
                }
            }
            adapter.addItems(items);
            statusView.showContent();
            hasNext = result.hasNext;
            if (footerView != null) {
                // While more pages exist the footer is hidden; after the last page it shows the
                // end state.
                footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
            }
        } else {
            // A failed first page switches the whole screen to the error state with retry, while a
            // failed later page only marks the footer and keeps the loaded rows.
            if (result.firstPage) {
                statusView.showError();
            } else {
                if (footerView != null) {
                    footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                }
            }
        }
    }

    @Override
    public void showAdvertise(List<AdvertiseItem> items) {
        if (!items.isEmpty()) {
            // The whole advertisement list goes in as one row at position 0; the presenter
            // requests it after the first page is shown, so it lands above the news.
            adapter.addItem(0, items);
        }

    }

    @Override
    public void onLoadRequested(RecyclerView parent, LoadMoreFooterView item) {
        // Both load-more callback forms store the footer and share the same path.
        footerView = item;
        loadNextPage();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView item) {
        footerView = item;
        loadNextPage();
    }

    /**
     * With no further pages the footer is set to the end state and the presenter is not called.
     */
    private void loadNextPage() {
        if (hasNext) {
            presenter.loadNextPage();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }
}
