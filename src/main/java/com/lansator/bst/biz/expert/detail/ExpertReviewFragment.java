/*
 * Lists an expert's news and column entries in a RecyclerView with load-more paging, driven by a
 * NewsTopicPresenter. onCreate creates the presenter, the first lazy load sets up the list and its
 * item delegates and then asks the presenter to select the expert, and results come back through
 * onDataLoaded. hasNextPage, updated from each result, decides whether a load-more request fetches
 * another page or shows the end footer. As a Refreshable page it also answers canPullToRefresh for
 * its host.
 */
package com.lansator.bst.biz.expert.detail;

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
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsThreeItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.list.NewsListContract;
import com.lansator.bst.biz.homepage.newsInfo.topic.NewsTopicPresenter;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.List;

public class ExpertReviewFragment extends BaseFragment implements LoadStatusView.OnRetryListener, LoadMoreDelegate.LoadMoreListener, NewsListContract.NewsListView, NewsListContract.ExpertSelectListener, Refreshable {
    private String expertId;

    public static ExpertReviewFragment newInstance(String id) {

        Bundle args = new Bundle();
        args.putString("id", id);

        ExpertReviewFragment fragment = new ExpertReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private LoadStatusView stateManager;
    /**
     * Created in onCreate and replaced whenever setPresenter is called.
     */
    private NewsListContract.NewsListPresenter topicPresenter;
    private LoadMoreDelegationAdapter adapter;
    /**
     * Stays false until the first result arrives, so a load-more request before then only shows
     * the end footer.
     */
    private boolean hasNextPage;
    private RecyclerView recyclerView;

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));

        adapter = new LoadMoreDelegationAdapter(true, ExpertReviewFragment.this);
        adapter.delegatesManager.addDelegate(new BallNewsItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new BallNewsImgItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new ExpertColumnItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new ExpertColumnImgItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new BallNewsThreeItemDelegate());
        recyclerView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateManager = new LoadStatusView.Builder(getContext()).build();
        stateManager.setOnRetryListener(this);

        if (getArguments() != null) {
            expertId = getArguments().getString("id");
        }
        // This fragment is passed as the presenter's view, the NewsListView whose callbacks are
        // implemented below.
        topicPresenter = new NewsTopicPresenter(this, "11");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = stateManager.setContentById(R.layout.fragment_list_only);
        recyclerView = ((RecyclerView) contentView.findViewById(R.id.list_rv));
        return contentView;
    }

    @Override
    public void onRetry() {
        loadData();
    }


    @Override
    public void refreshData() {
        loadData();
    }

    /**
     * First load, retry and refreshData all select the expert from the arguments again; the null
     * check covers calls made before onCreate has built the presenter.
     */
    private void loadData() {
        if (topicPresenter != null) {
            topicPresenter.selectExpert(expertId);
        }
    }

    /**
     * Both load-more callbacks keep the footer so onDataLoaded can update it later, then either
     * fetch the next page or show the end.
     */
    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateFooter();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateFooter();
    }

    private LoadMoreFooterView footerView;

    private void updateFooter() {
        if (hasNextPage) {
            footerView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            topicPresenter.loadNextPage();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void setPresenter(NewsListContract.NewsListPresenter presenter) {
        topicPresenter = presenter;
    }


    /**
     * A failed first page (refresh true) shows the error view, while a failed later page only
     * marks the footer so loaded items stay. An empty first page shows a no-data message instead
     * of an empty list. Otherwise the first page replaces the items, later pages are appended, and
     * the footer hides while more pages exist or shows the end.
     */
    @Override
    public void onDataLoaded(boolean refresh, ApiResponse<ColumnListInfo> response) {
        if (response.hasError()) {
            if (refresh) {
                stateManager.showError();
            } else {
                if (footerView != null) {
                    footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                }
            }
            return;
        }

        ColumnListInfo info = response.getData();
        List<ColumnListInfo.ListEntity> dataList = info.getList();
        if (dataList.isEmpty() && refresh) {
            stateManager.showError("暂无相关数据");
            return;
        }

        if (refresh) {
            adapter.clearItems();
        }

        adapter.addItems(dataList);
        stateManager.showContent();

        hasNextPage = info.hasNext();
        if (footerView != null) {
            footerView.setStatus(hasNextPage ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void showLoading() {
        stateManager.showLoading();
    }

    /**
     * Switches the list to another expert: the loading state is shown and the presenter reloads
     * for that id, while the expertId field is left as is, so retry and refreshData still select
     * the id from the arguments.
     */
    @Override
    public void onExpertSelected(ColumnListInfo.ExpertEntity expert) {
        stateManager.showLoading();
        topicPresenter.selectExpert(expert.getExpertId());
    }

    /**
     * Returns canScrollVertically(-1): true while the list is scrolled down and can still move
     * back up, false when it sits at its first item.
     */
    @Override
    public boolean canPullToRefresh() {
        return recyclerView.canScrollVertically(-1);
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {

    }

    @Override
    public void stopRefreshing() {

    }
}
