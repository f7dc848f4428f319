/*
 * Lets a row's price button hand its group item to the host for purchase.
 */
package com.lansator.bst.biz.user.group;

import com.lansator.sportsapp.model.product.QuickWinListInfo;

public interface GroupBuyListener {
    void onBuyGroup(QuickWinListInfo.GroupItem item);
}
