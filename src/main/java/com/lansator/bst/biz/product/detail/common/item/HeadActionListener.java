/*
 * Callbacks the product header sends to its host when the user taps a group, a field, or the
 * receive, remind, attention or customer-service controls.
 */
package com.lansator.bst.biz.product.detail.common.item;

import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.sportsapp.model.product.ProductFieldListItem;

public interface HeadActionListener {

    void onGroupClick(NewBstProductDetail.GroupListItem item);

    void onFieldClick(ProductFieldListItem field);

    void onReceiveClick(boolean isReceive);

    void onRemindClick();

    void onAttentionClick();

    void onCustomerServiceClick();

}
