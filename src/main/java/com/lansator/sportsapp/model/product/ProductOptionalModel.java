/*
 * Holds an int type plus at most one payload from ProductFourteenMode, chosen by the constructor:
 * the whole mode, one JiangInfoBean or one TjListBean; the one-argument constructor sets none. The
 * payload fields are package-private with no setters, and setType changes only the type, so
 * callers should null-check whichever getter they read.
 */
package com.lansator.sportsapp.model.product;

public class ProductOptionalModel {

    int Type;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public ProductOptionalModel(int type) {
        Type = type;
    }

    ProductFourteenMode.JiangInfoBean jiangInfoBean;
    ProductFourteenMode.TjListBean tjListBean;

    public ProductOptionalModel(int type, ProductFourteenMode.JiangInfoBean jiangInfoBean) {
        Type = type;
        this.jiangInfoBean = jiangInfoBean;
    }

    public ProductOptionalModel(int type, ProductFourteenMode.TjListBean tjListBean) {
        Type = type;
        this.tjListBean = tjListBean;
    }


    ProductFourteenMode productFourteenMode;

    public ProductOptionalModel(int type, ProductFourteenMode productFourteenMode) {
        Type = type;
        this.productFourteenMode = productFourteenMode;
    }

    public ProductFourteenMode.JiangInfoBean getJiangInfoBean() {
        return jiangInfoBean;
    }

    public ProductFourteenMode getProductFourteenMode() {
        return productFourteenMode;
    }

    public ProductFourteenMode.TjListBean getTjListBean() {
        return tjListBean;
    }
}
