/*
 * Base for RecyclerView adapters that tell the bind method whether the list is scrolling. The
 * subclass gives the data count and types and creates the rows. Android's two-argument
 * onBindViewHolder passes these on to the three-argument version together with a scrolling flag. A
 * scroll listener added on attach keeps that flag up to date.
 */
package com.lansator.sportsapp.adapter.Base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView 适配器基类：子类给出数据数量与类型、创建及绑定行。
 * 绑定时告知列表是否正在滑动，滑动中可以不加载图片等。
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean scrolling;

    /**
     * When the scroll state goes back to idle, every row is bound again. Rows bound while
     * scrolling then get a bind with isScrolling false.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            boolean wasScrolling = scrolling;
            scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            if (wasScrolling && !scrolling) notifyDataSetChanged();
        }
    };

    public abstract int getDataCount();

    public int getDataViewType(int position) {
        return 0;
    }

    /** 行的类型，默认取 getDataViewType */
    public int getItemType(int position) {
        // The type chain is getItemViewType, then getItemType, then getDataViewType, so a subclass
        // can override either of the last two.
        return getDataViewType(position);
    }

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isScrolling);

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, scrolling);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The listener is added on attach and removed on detach. If the adapter is attached to
        // several lists, they share one scrolling flag.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
    }
}
