/*
 * Adds a removable load-more footer row to a delegation adapter. The footer is kept outside the
 * item list: while footerShown is true, getItemCount counts it and getItemViewType types it at
 * position items.size(). The two public methods flip that flag and send the matching insert or
 * remove notice.
 */
package com.lansator.bst.biz.message.chat;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;

import java.util.List;

/**
 * Chat list adapter over the presenter's own message list. The load-more footer (for older
 * messages) follows the items and can be taken out and put back.
 */
public class ChatLoadMoreAdapter extends LoadMoreDelegationAdapter {
    private final LoadMoreDelegate.LoadMoreItem footer = new LoadMoreDelegate.LoadMoreItem();
    private boolean footerShown;

    public ChatLoadMoreAdapter(boolean loadMore, LoadMoreDelegate.LoadMoreListener listener, List<Object> items) {
        // The base is built without its own paging, so the footer is managed only here. The
        // load-more delegate is added only when loadMore is true.
        super(false, null);
        if (loadMore) {
            delegatesManager.addDelegate(new LoadMoreDelegate(listener));
            footerShown = true;
        }
        setItems(items);
    }

    /** Shows the footer again after it was removed. */
    public void refreshLoadMoreItem() {
        // The -1 check keeps the footer hidden when no delegate takes it, as when the adapter was
        // built with loadMore false.
        if (!footerShown && delegatesManager.getViewType(footer) != -1) {
            footerShown = true;
            // The footer sits at the item count; for example, 20 messages put it at position 20.
            notifyItemInserted(getItems().size());
        }
    }

    public void removeLoadMoreItem() {
        if (footerShown) {
            footerShown = false;
            notifyItemRemoved(getItems().size());
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (footerShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (footerShown && position == getItems().size()) {
            return delegatesManager.getViewType(footer);
        }
        return super.getItemViewType(position);
    }
}
