/*
 * Holds one product list, and is the only model in this group with a setter for its list.
 */
package com.lansator.bst.model.product.expert;

import com.lansator.bst.model.product.ProductListItem;

import java.util.ArrayList;
import java.util.List;

public class GoldExpertModel {

    /**
     * productList
     */
    private List<ProductListItem> productList;

    public List<ProductListItem> getProductList() {
        // A new ArrayList is made on each call while the field is null, so items added to it are
        // lost unless the list is passed to setProductList.
        return productList == null ? new ArrayList<>() : productList;
    }

    public void setProductList(List<ProductListItem> productList) {
        this.productList = productList;
    }
}
