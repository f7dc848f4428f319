/*
 * Defines the contract for one row kind: the adapter asks each delegate in turn whether it shows
 * an item, then uses that delegate to create and bind the row's holder. The optional hooks have
 * defaults, so a delegate only overrides what it needs.
 */
package com.lansator.adapterDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * One kind of row of a {@link LoadMoreDelegationAdapter}: says which items it shows, makes their
 * view holder and binds an item to it.
 */
public abstract class AdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    /**
     * Delegates are asked in ascending view-type order and the first true wins, so an item that
     * two delegates accept goes to the lower view type.
     */
    public abstract boolean isForViewType(@NonNull Object item);

    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    /**
     * @param items    the adapter's items
     * @param item     the item at position
     * @param adapter  the adapter that shows it
     */
    public abstract void onBindViewHolder(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position);

    /**
     * Binds with the payloads of a partial change (empty for a full rebind); a full bind by default.
     */
    public void onBindViewHolder(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position, List<Object> payloads) {
        // Ignores the payloads, so a partial change redraws the whole row unless a delegate
        // overrides this.
        onBindViewHolder(items, item, adapter, holder, position);
    }

    /**
     * How many columns of a grid the row takes; one by default.
     */
    public int getSpanSize(GridLayoutManager layoutManager) {
        // Used only when the RecyclerView has a GridLayoutManager; in a 4-column grid, returning 4
        // makes the row span the full width.
        return 1;
    }

    /**
     * Does nothing by default.
     */
    public void onViewAttachedToWindow(VH holder) {
    }

    /**
     * Called for each delegate when the adapter is set on a RecyclerView, with the delegate's index.
     */
    public void onAttachedToRecyclerView(RecyclerView recyclerView, int position) {
    }
}
