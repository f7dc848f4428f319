/*
 * Callback through which both row delegates pass a tapped entry to the fragment.
 */
package com.lansator.bst.biz.message.dk.list;

import com.lansator.bst.model.dkactvity.index.DkIndexListItem;

public interface ItemClickListener {
    void onItemClick(DkIndexListItem data);
}
