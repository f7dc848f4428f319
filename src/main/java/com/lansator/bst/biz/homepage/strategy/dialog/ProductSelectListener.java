/*
 * Callback through which a product row reports clicks to its owner.
 */
package com.lansator.bst.biz.homepage.strategy.dialog;

import com.lansator.bst.model.product.ProductListItem;

public interface ProductSelectListener {

    void onProductSelected(ProductListItem product, int position);
}
