/*
 * Builds a MyPtrRecycView and wires its RecyclerView with the subclass's adapter, layout manager
 * and decoration. It adds endless-scroll paging only when the layout manager is linear.
 * Pull-to-refresh and loadLiveData both restart at page 1 through loadPage. The scroll listener
 * asks for later pages only when the adapter reports canLoadMore. The page counter lives in
 * scrollListener, so loadLiveData resets it before loading.
 */
package com.lansator.sportsapp.biz.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.sportsapp.adapter.Base.BaseLoadMoreRecyclerAdapter;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.pull.EndlessRecyclerOnScrollListener;
import com.lansator.sportsapp.pull.MyPtrRecycView;

/**
 * 下拉刷新 + 滑到底加载更多的列表页（Fragment 版，对应 BasePtrRecycViewActivity）。
 * 子类给出适配器（须继承 BaseLoadMoreRecyclerAdapter）、布局管理器、分割线，并在 loadPage 中按页取数据；
 * 取完后调用 finishRefresh（或 refreshComplete）。
 */
public abstract class BasePtrRecycViewFM<A extends BaseLoadMoreRecyclerAdapter> extends BaseLiveFragment {

    /**
     * Made by createAdapter in onCreateView and null before that.
     */
    protected A adapter;
    private MyPtrRecycView ptrLayout;
    private EndlessRecyclerOnScrollListener scrollListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ptrLayout = new MyPtrRecycView(getActivity());
        RecyclerView recyclerView = ptrLayout.getmRecycler();
        adapter = createAdapter();
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        // A null layout manager falls back to a vertical linear list.
        if (layoutManager == null) layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration decoration = createItemDecoration();
        if (decoration != null) recyclerView.addItemDecoration(decoration);
        // Called with both flags false before the adapter is attached.
        adapter.setLoadMoreState(false, false);
        recyclerView.setAdapter(adapter);
        // GridLayoutManager extends LinearLayoutManager, so grids get paging too. Any other
        // manager never triggers loadPage from scrolling.
        if (layoutManager instanceof LinearLayoutManager) {
            scrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) layoutManager) {
                @Override
                public void onLoadMore(int currentPage) {
                    // The page number comes from the listener. loadPage is skipped when the
                    // adapter reports that no more pages are available.
                    if (adapter.canLoadMore()) loadPage(currentPage);
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }
        // Runs after the list is set up but before the refresh listener is attached.
        initView();
        ptrLayout.setRefreshListener(new MyPtrRecycView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLiveData();
            }
        });
        return ptrLayout;
    }

    public MyPtrRecycView getPtrLayout() {
        return ptrLayout;
    }

    /** 列表建好后、开始首次加载前，子类做其余的初始化 */
    protected void initView() {
    }

    protected abstract A createAdapter();

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract RecyclerView.ItemDecoration createItemDecoration();

    protected abstract void loadPage(int page);

    /** 从第一页重新加载 */
    @Override
    public void loadLiveData() {
        // Null when the layout manager is not linear, in which case only page 1 is ever loaded.
        if (scrollListener != null) scrollListener.setCurrentPage(1);
        loadPage(1);
    }

    /** 结束下拉刷新的状态 */
    public void finishRefresh() {
        if (ptrLayout != null) ptrLayout.autoRefresh();
        dispatchFinish();
    }

    public void refreshComplete() {
        finishRefresh();
    }
}
