/*
 * Wraps a product list with get and msg strings; getData() returns an immutable empty list when
 * list is null, so adding to it throws UnsupportedOperationException.
 */
package com.lansator.bst.model.freeArea;

import com.lansator.bst.model.product.ProductListItem;

import java.util.Collections;
import java.util.List;

public class FreeProductListModel {
    String get;
    String msg;
    private List<ProductListItem> list;


    public List<ProductListItem> getData() {
        return list == null ? Collections.<ProductListItem>emptyList() : list;
    }

    public String getGet() {
        return get;
    }

    public String getMsg() {
        return msg;
    }
}
