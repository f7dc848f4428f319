/*
 * Callbacks the header row's holder calls for its four tappable views; ProductInexpensiveFragment
 * implements them.
 */
package com.lansator.bst.biz.product.inexpensive;

import com.lansator.bst.model.product.star.ProductStarInfo;

/**
 * 头部事件回调
 */
public interface HeaderActionListener {
    void onReceiveClick();
    void onRemindClick();
    void onBuyClick(ProductStarInfo starInfo);
    void onChangeClick();
}
