/*
 * Shows one news category as a paged list, with a banner row of ads on top and news rows of
 * several display models below. All loading goes through a NewsPresenter built in onCreate from
 * the "category" argument. The presenter calls back showNews for a fresh load, appendNews for each
 * page of items and showError on failure. Paging is driven by the adapter's load-more footer:
 * onLoadRequested keeps the footer and asks for more only while the last page reported hasNext.
 * Taps on news open the detail screen, and taps on ads open their link in a web view.
 */
package com.lansator.bst.biz.homepage.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.homepage.NewsDetailActivity;
import com.lansator.sportsapp.model.AdItem;
import com.lansator.sportsapp.model.News;
import com.lansator.sportsapp.model.NewsItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-资讯列表: the news of one category, with its banner ads on top.
 */
public class HomeNewsFragment extends BaseFragment implements NewsContract.NewsView, LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener, NewsItemClickListener, AdItemClickListener {
    /**
     * Used by both newInstance and onCreate, so the writer and the reader of the argument share
     * one key.
     */
    private static final String ARG_CATEGORY = "category";

    private LoadStatusView statusView;
    private RefreshLayout refreshLayout;
    private RecyclerView listView;
    private LoadMoreDelegationAdapter adapter;
    private LoadMoreFooterView footerView;
    /**
     * Set in onCreate through setPresenter, so it exists before onLazyLoad calls start.
     */
    private NewsContract.Presenter presenter;
    /**
     * Copied from the last appended page. It is false until a page arrives, so a footer request
     * made earlier just ends the list.
     */
    private boolean hasNext;

    public static HomeNewsFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY, category);
        HomeNewsFragment fragment = new HomeNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusView = new LoadStatusView.Builder(getContext()).build();
        statusView.setOnRetryListener(this);
        String category = getArguments() == null ? "" : getArguments().getString(ARG_CATEGORY, "");
        setPresenter(new NewsPresenter(this, category));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusView.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    protected void setupViews() {
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // true with this as the listener turns on the load-more footer, which calls
        // onLoadRequested when it needs the next page.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new NewsAdDelegate(getContext(), this));
        adapter.delegatesManager.addDelegate(new NormalItemDelegate(getContext(), this));
        adapter.delegatesManager.addDelegate(new SpecialItemDelegate(getContext(), this));
        // appendNews asks this manager whether any of these four delegates claims an item before
        // listing it.
        adapter.delegatesManager.addDelegate(new DividerItemDelegate(getContext()));
        listView.setAdapter(adapter);
    }

    @Override
    protected void onLazyLoad() {
        statusView.showLoading();
        presenter.start();
    }

    @Override
    public void setPresenter(NewsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void showNews(News news) {
        refreshLayout.setRefreshing(false);
        statusView.showContent();
        // A fresh load empties the list first; the news rows themselves are added only by
        // appendNews.
        adapter.clearItems();
        // The banner row needs at least one ad.
        if (news.getAdList() != null && !news.getAdList().isEmpty()) {
            // The whole News object becomes the single item of the banner row.
            adapter.addItem(news);
        }
    }

    @Override
    public void showError(int page, String error) {
        refreshLayout.setRefreshing(false);
        // A failed page 1 replaces the screen with the error and its retry. A failed later page
        // only marks the footer and keeps the rows already shown. footerView stays null until a
        // load was first requested, and in that case nothing is shown.
        if (page == 1) {
            statusView.showError(error);
        } else if (footerView != null) {
            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
        }
    }

    @Override
    public void appendNews(int page, boolean hasNext, List<NewsItem> list) {
        this.hasNext = hasNext;
        // Only the display models these delegates draw are listed (no row is made for model 8).
        List<NewsItem> shown = new ArrayList<>();
        for (NewsItem item : list) {
            // Items that no delegate claims (view type -1) would have no row to draw, so they are
            // left out. For example, a page of 10 with 2 unclaimed items adds 8.
            if (adapter.delegatesManager.getViewType(item) != -1) shown.add(item);
        }
        adapter.addItems(shown);
        if (footerView != null) {
            // GONE hides the footer so the next scroll to the bottom can ask again, and THE_END
            // marks the last page.
            footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onRetry() {
        statusView.showLoading();
        presenter.refresh();
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView view) {
        // Both listener overloads lead to the same handler.
        onLoadRequested(view);
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView view) {
        // The footer is kept so that later results can set its state.
        footerView = view;
        if (hasNext) {
            presenter.loadMore();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onItemClick(NewsItem item) {
        Intent intent = new Intent(getContext(), NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        // The item goes inside a Bundle, and that Bundle is itself the "newsItem" extra. The
        // detail screen must therefore read the bundle first, then the parcelable under the same
        // key.
        bundle.putParcelable("newsItem", item);
        intent.putExtra("newsItem", bundle);
        startActivity(intent);
    }

    @Override
    public void onAdClick(AdItem adItem) {
        // Ads without a link do nothing when tapped.
        if (!TextUtils.isEmpty(adItem.getFURL())) {
            startActivity(MyWebViewActivity.newIntent(getContext(), adItem.getFURL()));
        }
    }
}
