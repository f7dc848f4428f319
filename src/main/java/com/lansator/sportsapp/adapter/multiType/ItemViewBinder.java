/*
 * Base for the per-class binders of MultiTypeAdapter: a subclass inflates the view holder for one
 * item class and fills it, and register hands the binder its adapter. During updateItems the
 * adapter's diff callback asks the three comparison hooks, which by default match items by
 * reference and contents by equals, and give no payload.
 */
package com.lansator.sportsapp.adapter.multiType;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

    private MultiTypeAdapter adapter;

    public MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MultiTypeAdapter adapter) {
        this.adapter = adapter;
    }

    public int getViewType() {
        return -1;
    }

    /**
     * Grid columns the item takes; -1 leaves the choice to the list's owner.
     */
    public int getSpanSize() {
        return -1;
    }

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    public abstract void onBindViewHolder(@NonNull VH holder, @NonNull T item);

    /**
     * The adapter calls this only with a non-empty payload list; the default drops the payloads
     * and does a full bind.
     */
    public void onBindViewHolder(@NonNull VH holder, @NonNull T item, @NonNull List<Object> payloads) {
        this.onBindViewHolder(holder, item);
    }

    public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        return oldItem == newItem;
    }

    public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
        return oldItem.equals(newItem);
    }

    public Object getChangePayload(@NonNull T oldItem, @NonNull T newItem) {
        return null;
    }
}
