/*
 * Mutable holder that pairs a count with a list of RecommendProductBean entries. Unlike the other
 * models here it has setters; newCount starts at 0 and productList stays null until it is set.
 */
package com.lansator.bst.model.home.homepage;

import com.lansator.sportsapp.model.home.HomePageBean;

import java.util.List;

public class HomeNewProduct {

    private int newCount;
    private List<HomePageBean.RecommendProductBean> productList;

    public int getNewCount() {
        return newCount;
    }

    public List<HomePageBean.RecommendProductBean> getProductList() {
        return productList;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public void setProductList(List<HomePageBean.RecommendProductBean> productList) {
        this.productList = productList;
    }
}
