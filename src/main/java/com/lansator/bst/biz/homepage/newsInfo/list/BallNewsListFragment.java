/*
 * Shows a paged news list under a horizontal strip of experts, driven by a NewsListPresenter that
 * is handed in through setPresenter. onCreate builds the LoadStatusView, onCreateView inflates the
 * layout and wraps the refresh layout in it, and onViewInit wires both adapters and asks for the
 * first page. Results come back through onDataLoaded; isRefresh separates a first page, which
 * replaces the list, from a next page, which is appended. Scrolling to the end calls
 * onLoadRequested, which stores the footer and asks for the next page while hasMore is set.
 * Picking an expert shows the loading state and asks the presenter to filter by that expert.
 */
package com.lansator.bst.biz.homepage.newsInfo.list;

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
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsThreeItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnItemDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

public class BallNewsListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, LoadMoreDelegate.LoadMoreListener, NewsListContract.NewsListView, RefreshLayout.OnRefreshListener, NewsListContract.ExpertSelectListener {

    private LoadStatusView loadingHelper;
    private RefreshLayout refreshLayout;
    private RecyclerView listRecyclerView;
    private LoadMoreDelegationAdapter listAdapter;
    private RecyclerView expertRecyclerView;
    private LoadMoreDelegationAdapter expertAdapter;

    private NewsListContract.NewsListPresenter presenter;
    private LoadMoreFooterView footerView;
    /**
     * Set only from a successful response, so a load-more request before any data arrives marks
     * the footer THE_END.
     */
    private boolean hasMore;

    @Override
    public void onViewInit() {
        super.onViewInit();
        refreshLayout.setOnRefreshListener(this);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listRecyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // Registers this fragment as the load-more listener, so reaching the end of the list calls
        // onLoadRequested.
        listAdapter = new LoadMoreDelegationAdapter(true, this);
        listAdapter.delegatesManager.addDelegate(new BallNewsItemDelegate(getContext()));
        listAdapter.delegatesManager.addDelegate(new BallNewsImgItemDelegate(getContext()));
        listAdapter.delegatesManager.addDelegate(new ExpertColumnItemDelegate(getContext()));
        listAdapter.delegatesManager.addDelegate(new ExpertColumnImgItemDelegate(getContext()));
        listAdapter.delegatesManager.addDelegate(new BallNewsThreeItemDelegate());
        listRecyclerView.setAdapter(listAdapter);

        initExpertList();

        loadData();
    }

    private void initExpertList() {
        expertRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Gaps between expert chips are 16 dp with colour 0, which is fully transparent, so only
        // spacing shows.
        if (getContext() != null) {
            expertRecyclerView.addItemDecoration(new VerticalDividerItemDecoration
                    .Builder(getContext())
                    .size(AbViewUtil.dip2px(getContext(), 16))
                    .color(0)
                    .build());
        }
        // The expert strip has no paging. The ExpertListAdapter delegate records the selection and
        // then forwards it here.
        expertAdapter = new LoadMoreDelegationAdapter(false, null);
        ExpertListAdapter delegate = new ExpertListAdapter();
        delegate.setListener(this);
        expertAdapter.delegatesManager.addDelegate(delegate);
        expertRecyclerView.setAdapter(expertAdapter);
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate because onCreateView calls setContent on it.
        loadingHelper = new LoadStatusView.Builder(getContext())
                .build();
        loadingHelper.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ball_news_list, container, false);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        loadingHelper.setContent(refreshLayout);
        listRecyclerView = rootView.findViewById(R.id.list_rv);
        expertRecyclerView = rootView.findViewById(R.id.expert_rv);
        return rootView;
    }

    /**
     * Used for the first load, retry and pull-to-refresh. It does nothing until setPresenter has
     * run, so the presenter must be set before onViewInit for the initial page to load.
     */
    private void loadData() {
        if (presenter != null) {
            presenter.loadFirstPage();
        }
    }

    /**
     * Needs footerView to be set, and needs presenter to be non-null whenever hasMore is true,
     * since neither is null-checked here.
     */
    private void updateFooterState() {
        if (hasMore) {
            footerView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            presenter.loadNextPage();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    /**
     * Both load-more overloads keep the footer so onDataLoaded can update it when the page
     * arrives.
     */
    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateFooterState();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateFooterState();
    }

    @Override
    public void onDataLoaded(boolean isRefresh, ApiResponse<ColumnListInfo> response) {
        // Stops the pull-to-refresh spinner on every result, success or error.
        refreshLayout.setRefreshing(false);
        // A failed first page shows the full error view, whose retry calls onRetry. A failed later
        // page only marks the footer.
        if (response.hasError()) {
            if (isRefresh) {
                loadingHelper.showError();
            } else {
                if (footerView != null) {
                    footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                }
            }
        } else {
            ColumnListInfo info = response.getData();
            // The expert strip is refreshed from every successful response, next pages included.
            showExperts(info.getExpertList());
            List<ColumnListInfo.ListEntity> list = info.getList();
            // An empty first page shows the empty message and returns early. An empty later page
            // falls through, adds nothing and updates hasMore.
            if (list.isEmpty()) {
                if (isRefresh) {
                    loadingHelper.showError("暂无相关数据");
                    return;
                }
            }
            if (isRefresh) {
                listAdapter.clearItems();
            }
            listAdapter.addItems(list);
            loadingHelper.showContent();
            // When a page reports more data the footer is hidden until the next end-of-list
            // request. For example, a first page with hasNext true sets the footer GONE, and the
            // next scroll to the end triggers loadNextPage.
            hasMore = info.hasNext();
            if (footerView != null) {
                footerView.setStatus(hasMore ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
            }
        }
    }

    private void showExperts(List<ColumnListInfo.ExpertEntity> expertList) {
        // An empty list hides the strip; otherwise its items are replaced wholesale.
        if (expertList.isEmpty()) {
            expertRecyclerView.setVisibility(View.GONE);
        } else {
            expertRecyclerView.setVisibility(View.VISIBLE);
            expertAdapter.setItems(expertList);
        }
    }

    @Override
    public void setPresenter(NewsListContract.NewsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onExpertSelected(ColumnListInfo.ExpertEntity entity) {
        // ExpertListAdapter has already stored the new selected id before calling this method, so
        // rebinding every row moves the selected highlight.
        expertAdapter.notifyDataSetChanged();
        loadingHelper.showLoading();
        presenter.selectExpert(entity.getExpertId());
    }
}
