/*
 * Renders a whole list of ColumnEntity as one row of the outer list. The row is itself a
 * RecyclerView in a grid whose column count is the list size, capped at five. A nested adapter
 * with one ColumnDelegate draws each entry. The click listener goes into each holder when it is
 * created, so setListener must be called before rows are created.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;

import java.util.List;

/**
 * The discovery page's column list as one row: a grid of at most five entries across.
 */
public class ColumnContainerDelegate extends AdapterDelegate<List<DiscoveryIndexInfo.ColumnEntity>, ColumnContainerDelegate.ContainerHolder> {
    /**
     * Copied into each ContainerHolder when it is created; changing it later does not reach
     * holders that already exist.
     */
    private ColumnDelegate.OnColumnClickListener listener;

    public void setListener(ColumnDelegate.OnColumnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ContainerHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ContainerHolder(recyclerView, listener);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<DiscoveryIndexInfo.ColumnEntity> item, RecyclerView.Adapter adapter, ContainerHolder holder, int position) {
        ((RecyclerView) holder.itemView).setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), Math.max(1, Math.min(item.size(), 5))));
        // Hands the whole list to the nested adapter, replacing whatever the recycled holder
        // showed before.
        holder.adapter.setItems(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims non-empty lists whose first element is a ColumnEntity; the other elements are not
        // checked, and an empty list is never claimed.
        return item instanceof List && !((List) item).isEmpty() && ((List) item).get(0) instanceof DiscoveryIndexInfo.ColumnEntity;
    }

    static class ContainerHolder extends RecyclerView.ViewHolder {
        /**
         * One inner adapter per holder, without load-more.
         */
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);

        ContainerHolder(RecyclerView itemView, ColumnDelegate.OnColumnClickListener listener) {
            super(itemView);
            ColumnDelegate delegate = new ColumnDelegate();
            delegate.setListener(listener);
            adapter.delegatesManager.addDelegate(delegate);
            itemView.setAdapter(adapter);
        }
    }
}
