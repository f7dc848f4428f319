/*
 * Drives a RecyclerView whose rows can be of many classes, handing each class to a registered
 * ItemViewBinder. register stores a binder per class and appends each new class to an ordered
 * list. An item's view type is the index in that list of the first class its own class can be
 * assigned to, and create and bind use that index to get the binder back out of the map. setItems
 * replaces the list with a full refresh, while updateItems runs DiffUtil through the inner
 * callback, which asks each item's binder whether rows match.
 */
package com.lansator.sportsapp.adapter.multiType;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //注册binder信息
    private ArrayMap<Class<?>, ItemViewBinder> binders = new ArrayMap<>();
    //注册顺序
    private List<Class<?>> registeredClasses = new ArrayList<>();

    private List<Object> items = new ArrayList<>();
    /**
     * Reused buffer for updateItems; the diff callback keeps a reference to it until the next
     * update.
     */
    private List<Object> newItems = new ArrayList<>();
    /**
     * Reused by getItemsSnapshot, so each call overwrites the list returned by the call before.
     */
    private List<Object> itemsSnapshot = new ArrayList<>();

    @Nullable
    public ItemViewBinder getBinder(Class itemClass) {
        return binders.get(itemClass);
    }


    public Object getItem(int position) {
        final int size = items.size();
        if (position < 0 || position >= size)
            return null;
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // Integer.MIN_VALUE marks a missing or null item. It and -1 (no registered class matches)
        // both fall outside 0..n-1, so create yields an EmptyViewHolder and bind does nothing.
        if (item == null)
            return Integer.MIN_VALUE;

        return getTypeIndex(item.getClass());
    }

    /**
     * Left empty and final: RecyclerView calls the payload overload below, which this class
     * overrides, so all binding happens there.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //nothing
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int viewType = holder.getItemViewType();
        if (position == -1)
            return;

        Set<Class<?>> types = binders.keySet();
        // binders and registeredClasses grow together in register, so their sizes match and an
        // index in range is valid for both.
        if (types.isEmpty() || viewType >= types.size() || viewType < 0)
            return;

        Object item = getItem(position);
        ItemViewBinder binder = binders.get(registeredClasses.get(viewType));
        // An empty payload list means a full rebind; otherwise the binder can update only what
        // changed.
        if (payloads == null || payloads.isEmpty()) {
            binder.onBindViewHolder(holder, item);
        } else {
            binder.onBindViewHolder(holder, item, payloads);
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Set<Class<?>> types = binders.keySet();
        // Types with no binder get a bare View, so RecyclerView still receives a holder.
        if (types.isEmpty() || viewType >= types.size() || viewType < 0)
            return new EmptyViewHolder(parent.getContext());

        return binders.get(registeredClasses.get(viewType)).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    /**
     * Registering a class again replaces its binder but keeps its first position, so its view type
     * index does not shift.
     */
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ? extends RecyclerView.ViewHolder> binder) {
        binder.setAdapter(this);
        if (!binders.containsKey(clazz))
            registeredClasses.add(clazz);
        binders.put(clazz, binder);
    }

    public void setItems(@NonNull List<?> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The first match in registration order wins. After register(Object.class, a) then
     * register(String.class, b), a String item gets index 0 and binder a, because Object is
     * assignable from String.
     */
    public int getTypeIndex(Class itemClass) {
        int index = 0;
        for (Class<?> itemType : registeredClasses) {
            if (itemType.isAssignableFrom(itemClass))
                return index;
            index++;
        }
        return -1;
    }

    public List<Object> getItemsSnapshot() {
        itemsSnapshot.clear();
        itemsSnapshot.addAll(items);
        return itemsSnapshot;
    }

    @Nullable
    private ItemViewBinder findBinder(Object item) {
        int viewType = getTypeIndex(item.getClass());
        if (viewType == -1)
            return null;

        Set<Class<?>> types = binders.keySet();
        if (types.isEmpty() || viewType >= types.size() || viewType < 0)
            return null;
        return binders.get(registeredClasses.get(viewType));
    }


    /**
     * New items must be non-null, because the diff callback calls getClass on them. The old list
     * is copied first so the diff compares against the contents before the update. items is
     * replaced before dispatchUpdatesTo so the notifications fire against the new data. The diff
     * runs on the calling thread.
     */
    public void updateItems(@NonNull List<?> items) {
        newItems.clear();
        newItems.addAll(items);

        List<Object> oldItems = new ArrayList<>();
        oldItems.addAll(this.items);

        diffCallback.setLists(oldItems, newItems);

        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);

        this.items.clear();
        this.items.addAll(newItems);

        result.dispatchUpdatesTo(this);
    }

    private DiffCallback diffCallback = new DiffCallback();

    /**
     * Returns the live backing list; changing it from outside needs a matching notify call.
     */
    public List<Object> getItems() {
        return items;
    }

    /**
     * Compares rows through the binder found for the new item's class. An item with no binder
     * counts as the same item with the same contents, and items of different classes never match.
     */
    private class DiffCallback extends DiffUtil.Callback {
        private List<?> oldList;
        private List<?> newList;

        public void setLists(List<?> oldList, List<?> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) {
            Object oldItem = oldList.get(oldPosition);
            Object newItem = newList.get(newPosition);

            ItemViewBinder binder = findBinder(newItem);
            if (binder == null)
                return true;

            if (!oldItem.getClass().equals(newItem.getClass()))
                return false;

            return binder.areItemsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) {
            Object oldItem = oldList.get(oldPosition);
            Object newItem = newList.get(newPosition);

            ItemViewBinder binder = findBinder(newItem);
            if (binder == null)
                return true;

            if (!oldItem.getClass().equals(newItem.getClass()))
                return false;

            return binder.areContentsTheSame(oldItem, newItem);
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldPosition, int newPosition) {
            Object oldItem = oldList.get(oldPosition);
            Object newItem = newList.get(newPosition);

            ItemViewBinder binder = findBinder(newItem);
            if (binder == null)
                return null;

            if (!oldItem.getClass().equals(newItem.getClass()))
                return null;

            return binder.getChangePayload(oldItem, newItem);
        }
    }
    /**
     * Holder for view types with no binder; bind returns early for those types, so it is never
     * filled.
     */
    private static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(Context context) {
            super(new View(context));
        }
    }
}
