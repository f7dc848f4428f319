/*
 * Maps view types to delegates in a sparse array, which keeps its keys sorted. View-type lookups
 * check the delegates in ascending key order.
 */
package com.lansator.adapterDelegate;

import android.support.v4.util.SparseArrayCompat;

/**
 * The delegates of an adapter, each under its view type.
 */
public class AdapterDelegatesManager {
    private final SparseArrayCompat<AdapterDelegate> delegates = new SparseArrayCompat<>();

    /**
     * Adds the delegate under the lowest free view type.
     */
    public AdapterDelegatesManager addDelegate(AdapterDelegate delegate) {
        // Starts at the count and steps over taken keys; with types 0 and 2 in use, the count is
        // 2, which is taken, so the delegate gets 3.
        int viewType = delegates.size();
        while (delegates.get(viewType) != null) {
            viewType++;
        }
        return addDelegate(viewType, delegate);
    }

    public AdapterDelegatesManager addDelegate(int viewType, AdapterDelegate delegate) {
        // A delegate already under this view type is replaced.
        delegates.put(viewType, delegate);
        return this;
    }

    public SparseArrayCompat<AdapterDelegate> getDelegates() {
        return delegates;
    }

    /**
     * The view type of the first delegate (by view type) that shows the item, or -1.
     */
    public int getViewType(Object item) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item)) {
                return delegates.keyAt(i);
            }
        }
        // No delegate accepts the item; getDelegateForItem then asks for key -1 and gets null.
        return -1;
    }

    public AdapterDelegate getDelegateForItem(Object item) {
        return delegates.get(getViewType(item));
    }
}
