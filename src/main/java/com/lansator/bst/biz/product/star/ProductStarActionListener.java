/*
 * Callbacks the star header raises for its price row, its remind, attention and message-push
 * icons, and for a chosen package item.
 */
package com.lansator.bst.biz.product.star;

import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bst.model.product.star.ProductStarInfo;

public interface ProductStarActionListener {

    void onPriceClick(ProductStarInfo info);
    // 提醒
    void onRemindClick();
    // 关注
    void onAttentionClick();
    // 消息推送
    void onMsgReceiveClick(ProductStarInfo info);
    // 套餐
    void onGroupItemClick(NewBstProductDetail.GroupListItem groupItem);
}
