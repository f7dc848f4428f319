/*
 * One titled list of ProductListItem entries, the same shape as a ProductListModel section without
 * its color.
 */
package com.lansator.bst.model.product;

import java.util.List;

public class ProductListTypeModel {
    private List<ProductListItem> list;
    private String title;

    public List<ProductListItem> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }
}
