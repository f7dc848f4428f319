/*
 * Callbacks for group-level actions: attention, like, share, filter, and a tap on a history-time
 * entry that passes its ListEntity.
 */
package com.lansator.bst.biz.product.group.delegate;

import com.lansator.bst.model.product.advance.AdvanceServiceGroupItem;

public interface GroupActionListener {
    void onAttention();
    void onLike();
    void onShare();
    void onFilter();
    void onHisTimeClick(AdvanceServiceGroupItem.ListEntity entity);
}
