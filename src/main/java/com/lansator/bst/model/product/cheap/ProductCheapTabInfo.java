/*
 * Holds the tabs of the discounted products screen. A null list is returned as an immutable empty
 * list.
 */
package com.lansator.bst.model.product.cheap;

import java.util.Collections;
import java.util.List;

public class ProductCheapTabInfo {

    /**
     * list
     */
    private List<ProductCheapTabItem> list;

    public List<ProductCheapTabItem> getList() {
        return list == null ? Collections.emptyList() : list;
    }
}
