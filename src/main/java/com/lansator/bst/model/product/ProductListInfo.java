/*
 * Holds a titled list of ProductListItem entries, and getList returns an immutable empty list when
 * the list key is missing.
 */
package com.lansator.bst.model.product;

import java.util.Collections;
import java.util.List;

/**
 * 方案列表信息
 */

public class ProductListInfo {

    private String title;
    private List<ProductListItem> list;

    public List<ProductListItem> getList() {
        return list==null? Collections.emptyList() :list;
    }

    public String getTitle() {
        return title;
    }
}
