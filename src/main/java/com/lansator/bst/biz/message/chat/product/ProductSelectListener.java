/*
 * Callback that carries the tapped product from a row up to whoever tracks the selection.
 */
package com.lansator.bst.biz.message.chat.product;

import com.lansator.bst.model.product.ProductListItem;

public interface ProductSelectListener {

    void onProductSelected(ProductListItem item);

}
