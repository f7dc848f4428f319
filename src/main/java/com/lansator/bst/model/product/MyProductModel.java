/*
 * Wraps a list of ProductListItem. While the field is null, getList returns a new empty ArrayList
 * that is not stored.
 */
package com.lansator.bst.model.product;

import java.util.ArrayList;
import java.util.List;

public class MyProductModel {

    private List<ProductListItem> list;

    public List<ProductListItem> getList() {

        return list == null ? new ArrayList<ProductListItem>() : list;
    }

    public void setList(List<ProductListItem> list) {
        this.list = list;
    }


}
