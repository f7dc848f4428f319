/*
 * Callbacks for a tap on an AI recommendation item or its "more" link.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.ai;

import com.lansator.bst.model.home.ai.AIListItem;

public interface AIItemListener {

    void onItemClick(AIListItem item);

    void onMoreClick();

}
