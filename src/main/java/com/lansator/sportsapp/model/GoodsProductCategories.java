/*
 * Holds one category's FCATEGORYNAME, a long Id and its GoodsTopProducts, and is the element type
 * of the category list in GoodsHome.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class GoodsProductCategories {

    private String FCATEGORYNAME;
    private long Id;
    private List<GoodsTopProducts> Products;

    public String getFCATEGORYNAME() {
        return FCATEGORYNAME;
    }

    public long getId() {
        return Id;
    }

    /**
     * Creates and keeps an empty list when Products is null, so a category with no products gives
     * an empty list, not null.
     */
    public List<GoodsTopProducts> getProducts() {
        if (Products == null) {
            Products = new ArrayList<GoodsTopProducts>();
        }
        return Products;
    }

    public void setFCATEGORYNAME(String FCATEGORYNAME) {
        this.FCATEGORYNAME = FCATEGORYNAME;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public void setProducts(List<GoodsTopProducts> Products) {
        this.Products = Products;
    }

}
