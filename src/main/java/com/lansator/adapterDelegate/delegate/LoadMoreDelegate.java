/*
 * Supplies a full-width footer row that asks for more data when the list is scrolled to its end,
 * and again on retry after an error. When the RecyclerView attaches, a ScrollLoadMoreHelper is
 * hooked to it with this delegate as listener; when the footer view attaches, its holder is
 * remembered and this delegate becomes its retry listener. onLoadMore and onRetry switch the
 * footer to LOADING and pass the request to the LoadMoreListener. Until something sets another
 * footer state, further scroll triggers are ignored.
 */
package com.lansator.adapterDelegate.delegate;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.helper.ScrollLoadMoreHelper;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.commonlib.R;

import java.util.List;

/**
 * 加载更多delegate
 */
public class LoadMoreDelegate extends AdapterDelegate<LoadMoreDelegate.LoadMoreItem, LoadMoreDelegate.LoadMoreViewHolder> implements ScrollLoadMoreHelper.OnLoadMoreListener, LoadMoreFooterView.OnRetryListener {

    /**
     * May be null; scroll triggers then still mark the footer LOADING, but nothing is requested.
     */
    private LoadMoreListener listener;
    /**
     * Set in onViewAttachedToWindow; stays null until the footer row has been attached once, and
     * onLoadMore does nothing before then.
     */
    private LoadMoreViewHolder footerHolder;

    public LoadMoreDelegate(@Nullable LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public LoadMoreViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_delegate_load_more, parent, false);
        return new LoadMoreViewHolder(view);
    }

    /**
     * Nothing to bind: LoadMoreItem carries no data, and the footer's state lives in its
     * LoadMoreFooterView.
     */
    @Override
    public void onBindViewHolder(List<?> items, LoadMoreItem item, RecyclerView.Adapter adapter, LoadMoreViewHolder holder, int position) {

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LoadMoreItem;
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        if (this.footerHolder == null) {
            return;
        }

        LoadMoreFooterView view = this.footerHolder.footerView;
        if (!view.canLoadMore()) {//正在加载中或者已加载完毕都不允许再加载更多。
            return;
        }

        // LOADING is set before notifying, so later scroll-to-end events fail canLoadMore until a
        // new state is set, for example through LoadMoreFooterView.applyState.
        view.setStatus(LoadMoreFooterView.LoadState.LOADING);
        if (this.listener != null) {
            this.listener.onLoadRequested(recyclerView, view);
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView loadMoreFooterView) {
        // Without a listener the retry click does nothing and the footer stays in ERROR.
        if (this.listener != null) {
            loadMoreFooterView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            this.listener.onLoadRequested(loadMoreFooterView);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager layoutManager) {
        // Returning the full span count makes the footer fill a whole row in a GridLayoutManager,
        // e.g. 3 of 3 spans.
        return layoutManager.getSpanCount();
    }

    @Override
    public void onViewAttachedToWindow(LoadMoreViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();

        // Staggered grids do not use getSpanSize, so full span is set on the layout params
        // instead.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }

        // Runs on each attach, so the latest attached holder is the one onLoadMore reads.
        this.footerHolder = holder;
        this.footerHolder.footerView.setOnRetryListener(this);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView, int position) {
        if (recyclerView != null) {
            // Each call creates a new helper and adds its scroll listener to this RecyclerView.
            ScrollLoadMoreHelper.create().attach(recyclerView, this);
        }

    }

    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        LoadMoreFooterView footerView;

        LoadMoreViewHolder(View itemView) {
            super(itemView);
            footerView = itemView.findViewById(R.id.load_more_view);
        }
    }

    public interface LoadMoreListener {
        void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView view);

        void onLoadRequested(LoadMoreFooterView view);
    }

    /**
     * Marker item: placing one in the adapter list makes isForViewType pick this delegate for it.
     */
    public static class LoadMoreItem {

    }
}
