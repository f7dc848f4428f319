/*
 * Holds one list of ProductListItem for a discounted product listing. A missing list is returned
 * as the immutable empty list.
 */
package com.lansator.bst.model.product.cheap;

import com.lansator.bst.model.product.ProductListItem;

import java.util.Collections;
import java.util.List;

public class ProductCheapProductInfo {
    /**
     * list
     */
    private List<ProductListItem> list;

    public List<ProductListItem> getList() {
        return list == null ? Collections.emptyList() : list;
    }
}
