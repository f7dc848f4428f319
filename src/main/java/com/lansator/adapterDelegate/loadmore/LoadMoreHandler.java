/*
 * Exposes LoadMoreDelegate's listener under a nested name; it adds nothing of its own.
 */
package com.lansator.adapterDelegate.loadmore;

import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;

/**
 * Load-more callbacks under their older name.
 */
public final class LoadMoreHandler {
    /**
     * Cannot be instantiated; it only holds the interface.
     */
    private LoadMoreHandler() {
    }

    public interface LoadMoreListener extends LoadMoreDelegate.LoadMoreListener {
    }
}
