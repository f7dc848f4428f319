/*
 * Callback through which BuyListDelegate reports the tapped purchase option.
 */
package com.lansator.bst.biz.product.inexpensive;

import com.lansator.bst.model.product.star.ProductStarInfo;

public interface BuyListListener {
    void onSelected(ProductStarInfo.BuyListEntity buyList);
}
