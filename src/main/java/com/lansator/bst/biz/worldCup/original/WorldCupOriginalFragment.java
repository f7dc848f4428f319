/*
 * Shows a paged, pull-to-refresh list of World Cup original articles for one category, which is
 * passed in through createArguments. onCreate builds the status wrapper and the presenter, and
 * onViewCreated wires the RecyclerView with its four item delegates. lazyLoad or a retry then
 * calls presenter.start to fetch the first page. The presenter answers through showColumnList or
 * showError. The adapter's load-more requests come back through onLoadRequested, which asks for
 * the next page only while the last response said more pages exist, and onDestroyView detaches the
 * presenter.
 */
package com.lansator.bst.biz.worldCup.original;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnImgItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.ExpertColumnItemDelegate;
import com.lansator.bst.biz.homepage.newsInfo.NewsInfoContract;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 *  世界杯-原创列表
 */
public class WorldCupOriginalFragment extends BaseFragment implements
        WorldCupOriginalContract.View2,
        LoadStatusView.OnRetryListener,
        LoadMoreDelegate.LoadMoreListener {

    public static final String ARG_CATEGORY = "category";

    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private LoadMoreDelegationAdapter adapter;
    /**
     * Mirrors hasNext of the latest page and starts false, so a load-more request before any page
     * has arrived shows the end footer instead of calling the presenter.
     */
    private boolean hasMore = false;
    private WorldCupOriginalContract.Presenter presenter;
    /**
     * Stays null until the adapter first calls onLoadRequested, so showColumnList and showError
     * skip footer updates until then.
     */
    private LoadMoreFooterView footerView;

    public static Bundle createArguments(String category) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CATEGORY, category);
        return bundle;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        presenter.start();
    }

    @Override
    public void setPresenter(WorldCupOriginalContract.Presenter presenter) {
    }

    @Override
    public void showColumnList(boolean refresh, ColumnListInfo info) {
        // An empty page counts as no data only while the list is not yet showing content. An empty
        // load-more page after content falls through, adds nothing, and only updates hasMore and
        // the footer.
        if (info.getList().size() == 0 && stateLayout.getState() != LoadStatusView.STATE_CONTENT) {
            stateLayout.showError("暂无相关数据");
            return;
        }
        // A refresh replaces the list, so the old items are cleared before the new page is
        // appended.
        if (refresh)
            adapter.clearItems();

        hasMore = info.hasNext();

        // The footer shows the end marker when hasNext is false and is hidden otherwise, which
        // leaves loadMoreOrShowEnd free to request again.
        if (footerView != null)
            if (!info.hasNext()) {
                footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            } else {
                footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
            }

        adapter.addItems(info.getList());
        stateLayout.showContent();
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showError() {
        // A failure while content is on screen keeps the current list instead of replacing it with
        // the error page, and the spinner and footer are reset either way.
        if (stateLayout.getState() != LoadStatusView.STATE_CONTENT)
            stateLayout.showError();
        refreshLayout.setRefreshing(false);
        if (footerView != null)
            footerView.setStatus(LoadMoreFooterView.LoadState.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the category stays empty, and getString returns null if the key is
        // absent from the bundle.
        String category = "";
        if (getArguments() != null) {
            category = getArguments().getString(ARG_CATEGORY);
        }

        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        // The presenter is built here rather than in onViewCreated because its constructor reads
        // getContext() to create the API.
        presenter = new WorldCupOriginalPresenter(category, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list layout is placed inside the status wrapper, so showContent and showError can
        // swap what this single root displays.
        return stateLayout.setContentById(R.layout.fragment_common_list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter dispose its API requests once the view is torn down, since the
        // response callbacks touch refreshLayout and stateLayout.
        presenter.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new BallNewsItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new BallNewsImgItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new ExpertColumnItemDelegate(getContext()));
        adapter.delegatesManager.addDelegate(new ExpertColumnImgItemDelegate(getContext()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getContext()).size(1).color(ContextCompat.getColor(getContext(), R.color.light_gray)).build());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMoreOrShowEnd();
    }

    /**
     * Both adapter callbacks behave the same way: they remember the footer and defer to
     * loadMoreOrShowEnd.
     */
    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMoreOrShowEnd();
    }

    private void loadMoreOrShowEnd() {
        if (hasMore) {
            presenter.loadMore();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    public static final String CATEGORY_189 = "189";
    public static final String CATEGORY_190 = "190";
    public static final String CATEGORY_191 = "191";

}
