/*
 * Holds an ArrayList of items and offers several ways to append or replace them. Each change tells
 * the RecyclerView with either a range insert or a full data-set change. Both onBindViewHolder
 * overrides are final. Before calling bindItem or bindItemWithPayloads, which subclasses override,
 * each bind reuses a ClickHandler kept in the itemView's tag, or creates one and stores it there.
 * onCreateViewHolder returns null, so subclasses must override it. Item clicks pass the view,
 * holder and adapter to ItemClickListener.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple recycler adapter which holds a list of generic items T and delegates
 * the binding of VH to the bind methods.
 *
 * @param <VH> view holder type
 * @param <T> data item type
 */
public class SimpleRecyclerAdapter<VH extends RecyclerView.ViewHolder, T>
        extends RecyclerView.Adapter<VH> {

    public LayoutInflater inflater;
    public ItemClickListener<VH, T> itemClickListener;
    private List<T> items;
    private Context context;

    public SimpleRecyclerAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * A null list is ignored. Appending 2 items to 3 notifies an insert of 2 at position 3.
     */
    public void addItems(List<T> ds) {
        if (ds == null) {
            return;
        }
        int old = items.size();
        items.addAll(ds);
        notifyItemRangeInserted(old, ds.size());
    }

    public void refreshItems(int loadType, List<T> ds) {
        if (ds == null) {
            return;
        }
        //0-addItems 1-refreshItems
        if (loadType == 1) {
            // This flag is true when the list had items before the refresh. Notifying is skipped
            // only when the list was empty before and after.
            boolean oldEmpty = !items.isEmpty();
            items.clear();
            items.addAll(ds);
            if (oldEmpty || !items.isEmpty()) {
                notifyDataSetChanged();
            }
        } else {
            int old = items.size();
            items.addAll(ds);
            notifyItemRangeInserted(old, ds.size());
        }
    }

    /**
     * Always notifies a full change, even when both lists are empty.
     */
    public void replaceItems(List<T> ds) {
        if (ds == null) {
            return;
        }
        items.clear();
        items.addAll(ds);
        notifyDataSetChanged();
    }
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(VH h, int position) {
        // The click handler is handed on so subclasses can attach the same listener to child
        // views.
        bindItem(h, position, bindClickHandler(h));
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(VH h, int position, List<Object> payloads) {
        // With no payloads, the base adapter falls back to the two-argument bind, so a full bind
        // runs.
        if (payloads == null || payloads.isEmpty())
            super.onBindViewHolder(h, position, payloads);
        else
            bindItemWithPayloads(h, position, bindClickHandler(h), payloads);
    }

    public void bindItem(VH h, int position, View.OnClickListener origin) {

    }

    public void bindItemWithPayloads(VH h, int position, View.OnClickListener origin, List<Object> payloads) {

    }
    /**
     * Same as refreshItems except that a full reload always notifies.
     */
    public void loadItems(int loadType, List<T> ds) {
        if (ds == null) {
            return;
        }
        //0-addItems 1-loadItems
        if (loadType == 1) {
            items.clear();
            items.addAll(ds);
            notifyDataSetChanged();
        } else {
            int old = items.size();
            items.addAll(ds);
            notifyItemRangeInserted(old, ds.size());
        }
    }

    public boolean replaceItemsIfChanged(List<T> tD) {
        if (tD == null) {
            return true;
        }
        // true when the list had items before. The method returns true without notifying when the
        // new list is null or the old list was empty, and returns false after a full change.
        boolean old = !items.isEmpty();
        items.clear();
        items.addAll(tD);
        if (old) {
            notifyDataSetChanged();
            return false;
        }
        return true;
    }

    public void replaceItemsThen(List<T> ds, Runnable post) {
        if (ds == null) {
            return;
        }
        items.clear();
        items.addAll(ds);
        // post runs after the items are replaced and before observers are notified.
        post.run();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        // Returns the live list, so changes made through it send no notifications.
        return items;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    private ClickHandler bindClickHandler(VH h) {
        ClickHandler handler;
        Object tag = h.itemView.getTag();
        // Reusing the handler in the tag keeps one listener per itemView; it is then pointed at
        // the holder being bound.
        if (tag != null && tag instanceof View.OnClickListener) {
            handler = (ClickHandler) tag;
        } else {
            handler = new ClickHandler();
            h.itemView.setTag(handler);
        }
        handler.setHolder(h);
        h.itemView.setOnClickListener(handler);
        return handler;
    }

    public Context getContext() {
        return context;
    }

    public void setOnItemClickListener(ItemClickListener<VH, T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener<V extends RecyclerView.ViewHolder, P> {
        void onItemClick(View v, V h, SimpleRecyclerAdapter<V, P> adr);
    }

    /**
     * Forwards an itemView click with the holder it was last bound to, so the listener sees the
     * current holder.
     */
    private class ClickHandler implements View.OnClickListener {

        private VH holder;

        public void setHolder(VH h) {
            holder = h;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, holder, SimpleRecyclerAdapter.this);
            }
        }

    }

}
