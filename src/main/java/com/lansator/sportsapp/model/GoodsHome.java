/*
 * Groups three lists: top products, advertisements and product categories, and each category holds
 * its own GoodsTopProducts list. Each getter checks its own field and, when it is null, stores and
 * returns a new empty ArrayList, so no getter returns null and items added to a returned list stay
 * in this object.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class GoodsHome {
    private List<GoodsTopProducts> TopProducts;
    private List<GoodsAdvertises> Advertises;
    private List<GoodsProductCategories> ProductCategories;

    public List<GoodsAdvertises> getAdvertises() {
        if (Advertises == null) {
            Advertises = new ArrayList<GoodsAdvertises>();
        }
        return Advertises;
    }

    public List<GoodsProductCategories> getProductCategories() {
        if (ProductCategories == null) {
            ProductCategories = new ArrayList<GoodsProductCategories>();
        }
        return ProductCategories;
    }

    public List<GoodsTopProducts> getTopProducts() {
        if (TopProducts == null) {
            TopProducts = new ArrayList<GoodsTopProducts>();
        }
        return TopProducts;
    }

    /**
     * Setting null is allowed; the next matching getter call replaces it with a new empty list.
     */
    public void setAdvertises(List<GoodsAdvertises> Advertises) {
        this.Advertises = Advertises;
    }

    public void setProductCategories(List<GoodsProductCategories> ProductCategories) {
        this.ProductCategories = ProductCategories;
    }

    public void setTopProducts(List<GoodsTopProducts> TopProducts) {
        this.TopProducts = TopProducts;
    }



}
