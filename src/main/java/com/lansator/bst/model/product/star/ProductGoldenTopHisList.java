/*
 * Wraps a history list of ranking entries; a missing list is returned as an immutable empty list.
 */
package com.lansator.bst.model.product.star;

import java.util.Collections;
import java.util.List;

public class ProductGoldenTopHisList {

    private List<ProductGoldenTopList> list;

    public List<ProductGoldenTopList> getList() {
        return list == null ? Collections.emptyList() : list;
    }
}
