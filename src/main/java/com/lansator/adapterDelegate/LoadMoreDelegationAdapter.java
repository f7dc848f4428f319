/*
 * Holds the item list and routes each row to a delegate by view type. When load-more is on, a
 * footer item is added just past the last real item. Positions up to the item count map to items,
 * and the position after them maps to the footer. Lists can be replaced whole, paged in, edited by
 * range or diffed, and each path sends the matching notify call. Grid span sizes and attach
 * callbacks are passed on to the delegates.
 */
package com.lansator.adapterDelegate;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.callback.AdapterDelegateDiffCallback;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are drawn by the delegates of {@link #delegatesManager}; with
 * load-more on, a footer row ({@link LoadMoreDelegate}) follows the items and asks the listener
 * for more when the list is scrolled to its end.
 */
public class LoadMoreDelegationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public so callers can add their delegates; this must happen before rows are bound, because
     * view types are looked up on every bind.
     */
    public final AdapterDelegatesManager delegatesManager = new AdapterDelegatesManager();
    /**
     * Stays null when load-more is off, and the adapter then has no footer row.
     */
    private final LoadMoreDelegate.LoadMoreItem loadMoreItem;
    private List items = new ArrayList();
    private Object extraData;

    public LoadMoreDelegationAdapter(boolean loadMore, LoadMoreDelegate.LoadMoreListener listener) {
        // The manager is still empty, so the load-more delegate takes view type 0 and is asked
        // first for every item.
        if (loadMore) {
            loadMoreItem = new LoadMoreDelegate.LoadMoreItem();
            delegatesManager.addDelegate(new LoadMoreDelegate(listener));
        } else {
            loadMoreItem = null;
        }
    }

    /**
     * The adapter keeps the given list itself, so later changes to it show after a notify call.
     */
    public void setItems(List<?> items) {
        // A list given here that cannot change, such as an unmodifiable list, makes later
        // addItems, removeItems and clearItems throw UnsupportedOperationException.
        this.items = items == null ? new ArrayList() : items;
        notifyDataSetChanged();
    }

    /** Page 1 replaces the list (with a copy, so later pages can be appended); later pages append. */
    public void setPageData(int page, List<?> pageItems) {
        // Page 0 or a negative page also counts as the first page.
        if (page <= 1) {
            setItems(pageItems == null ? null : new ArrayList<Object>(pageItems));
        } else {
            // On later pages, a null or empty page changes nothing.
            addItems(pageItems);
        }
    }

    public List getItems() {
        return items;
    }

    /** 列表之外的整页数据（如头部信息） */
    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    @SuppressWarnings("unchecked")
    public void addItems(List<?> newItems) {
        // Appends at the end of the items, which places the new rows before the footer row.
        addItems(items.size(), newItems);
    }

    @SuppressWarnings("unchecked")
    public void addItems(int position, List<?> newItems) {
        if (newItems == null || newItems.isEmpty()) return;
        // The position must be between 0 and the item count, or addAll throws
        // IndexOutOfBoundsException.
        items.addAll(position, newItems);
        notifyItemRangeInserted(position, newItems.size());
    }

    public void addItem(Object item) {
        addItem(items.size(), item);
    }

    @SuppressWarnings("unchecked")
    public void addItem(int position, Object item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Removes the rows of the given items, which start at position.
     */
    public void removeItems(int position, List<?> removed) {
        if (removed == null || removed.isEmpty()) return;
        // Removes by count, not by matching the items: position 3 with two items removed drops
        // rows 3 and 4, whatever they hold.
        items.subList(position, position + removed.size()).clear();
        notifyItemRangeRemoved(position, removed.size());
    }

    public void clearItems() {
        // Clears the list object itself, which can be the caller's own list if it came in through
        // setItems.
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Shows the new list, telling the RecyclerView only what changed between the two lists. The adapter keeps a copy, so a
     * caller may go on changing its list and hand it in again.
     */
    public void replaceWithDiff(List<?> newItems) {
        // The old contents are copied before the field is replaced, so the diff can compare the
        // two lists.
        List old = new ArrayList(items);
        items = newItems == null ? new ArrayList() : new ArrayList(newItems);
        AdapterDelegateDiffCallback callback = new AdapterDelegateDiffCallback();
        callback.setData(delegatesManager, old, items);
        // Sends the inserts, removals, moves and changes to this adapter, so only the affected
        // rows are updated.
        DiffUtil.calculateDiff(callback).dispatchUpdatesTo(this);
    }

    /** Past the items comes the load-more row; without one, positions wrap (subclasses that report a huge count loop their items). */
    private Object getItem(int position) {
        if (position < items.size()) return items.get(position);
        // With 3 items and no footer, position 7 maps to item 7 % 3 = 1; when the items are empty,
        // the footer item is returned, which is null if load-more is off.
        return loadMoreItem != null || items.isEmpty() ? loadMoreItem : items.get(position % items.size());
    }

    @Override
    public int getItemCount() {
        // The footer row is counted even when the list is empty, so the footer alone can be
        // visible.
        return items.size() + (loadMoreItem == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        int viewType = delegatesManager.getViewType(item);
        if (viewType == -1) {
            // Fails fast, so an item that no delegate accepts is never bound by mistake.
            throw new IllegalStateException("No AdapterDelegate for item at position " + position + ": " + item);
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.getDelegates().get(viewType)
                .onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The delegate is chosen by the holder's view type, and it gets the whole list along with
        // the item at this position.
        delegatesManager.getDelegates().get(holder.getItemViewType())
                .onBindViewHolder(items, getItem(position), this, holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        delegatesManager.getDelegates().get(holder.getItemViewType())
                .onBindViewHolder(items, getItem(position), this, holder, position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        AdapterDelegate delegate = delegatesManager.getDelegates().get(holder.getItemViewType());
        // A holder whose view type has no delegate is skipped here instead of throwing.
        if (delegate != null) {
            delegate.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a grid needs span sizes; other layout managers keep their own.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Each row's span is asked from its delegate every time the grid lays out.
                    return delegatesManager.getDelegates().get(getItemViewType(position)).getSpanSize(grid);
                }
            });
        }
        for (int i = 0; i < delegatesManager.getDelegates().size(); i++) {
            // The index passed is the delegate's place in the sparse array, which need not equal
            // its view type.
            delegatesManager.getDelegates().valueAt(i).onAttachedToRecyclerView(recyclerView, i);
        }
    }
}
