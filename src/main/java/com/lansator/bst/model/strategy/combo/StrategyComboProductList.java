/*
 * Describes one combo by id, name and image, plus its products read from the product_list key.
 * getProductList returns an immutable empty list when that key is absent or null, and otherwise
 * the stored list itself.
 */
package com.lansator.bst.model.strategy.combo;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class StrategyComboProductList {
    @SerializedName("product_list")
    private List<StrategySelectProductItem> productList;
    private String img;
    private String name;
    private String id;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public List<StrategySelectProductItem> getProductList() {
        return productList == null ? Collections.<StrategySelectProductItem>emptyList() : productList;
    }
}
