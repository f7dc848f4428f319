/*
 * Feeds DiffUtil with item comparisons for an adapter whose rows are served by AdapterDelegates.
 * setData must be called with the delegate manager and both lists before the diff runs. Each
 * callback then looks up the delegate for the new item and, when that delegate also implements
 * DiffContentHandler, lets it decide identity, content equality and the change payload. Items
 * without a delegate count as unchanged, and items that are null, unequal or of different classes
 * count as different before any handler is asked.
 */
package com.lansator.adapterDelegate.callback;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.AdapterDelegatesManager;

import java.util.List;

/**
 * 为AdapterDelegate设置的DiffUtil的Callback
 */
public class AdapterDelegateDiffCallback extends DiffUtil.Callback {

    /**
     * Set only through setData; a null list is read as empty by the size methods, so a diff
     * against null becomes pure insertions or removals.
     */
    private AdapterDelegatesManager delegates;
    private List<?> newList, oldList;

    public void setData(AdapterDelegatesManager delegates, List<?> oldList, List<?> newList) {
        this.delegates = delegates;
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);

        // The delegate is chosen from the new item alone; with no delegate the pair is reported as
        // the same, so DiffUtil issues no change for it.
        AdapterDelegate delegate = delegates.getDelegateForItem(newItem);
        if (delegate == null)
            return true;

        // This check runs before the handler, so the handler only receives two non-null items of
        // the same class, as its @NonNull parameters expect.
        if (!isSameClassAndEqual(oldItem, newItem))
            return false;

        if (delegate instanceof DiffContentHandler) {
            return ((DiffContentHandler) delegate).areContentsTheSame(oldItem, newItem);
        } else {
            return true;
        }

    }

    /**
     * Same steps as areContentsTheSame, so two items are only the same item when equals() also
     * holds. For example, a model whose equals compares every field makes any edited row a
     * different item, and DiffUtil reports a removal plus an insertion rather than a change.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);

        AdapterDelegate delegate = delegates.getDelegateForItem(newItem);
        if (delegate == null)
            return true;

        if (!isSameClassAndEqual(oldItem, newItem))
            return false;

        if (delegate instanceof DiffContentHandler) {
            return ((DiffContentHandler) delegate).areItemsTheSame(oldItem, newItem);
        } else {
            return true;
        }
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);

        AdapterDelegate delegate = delegates.getDelegateForItem(newItem);
        // No delegate means no payload, so DiffUtil falls back to a full rebind for a changed
        // item.
        if (delegate == null) return null;

        if (delegate instanceof DiffContentHandler) {
            if (!isSameClassAndEqual(oldItem, newItem))
                return false;
            return ((DiffContentHandler) delegate).getPayload(oldItem, newItem);
        } else {
            return null;
        }
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }


    /**
     * True only when both items are non-null, equal by equals(), and share a canonical class name.
     * For example, two equal Integer values pass, while an Integer and a Long never do because
     * Integer.equals rejects a Long.
     */
    private boolean isSameClassAndEqual(Object oldItem, Object newItem) {
        if (oldItem == null || newItem == null)
            return false;

        return oldItem.equals(newItem) && TextUtils.equals(oldItem.getClass().getCanonicalName(), newItem.getClass().getCanonicalName());
    }
}
