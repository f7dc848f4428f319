/*
 * Wraps a list of ProductListItem entries, and getList never returns null because a missing list
 * becomes an immutable empty list.
 */
package com.lansator.bst.model.product.vip;

import com.lansator.bst.model.product.ProductListItem;

import java.util.Collections;
import java.util.List;

public class VipProductListInfo {
    private List<ProductListItem> list;

    public List<ProductListItem> getList() {
        return list == null ? Collections.<ProductListItem>emptyList() : list;
    }
}
