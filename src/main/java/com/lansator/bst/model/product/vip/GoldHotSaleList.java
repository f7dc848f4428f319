/*
 * Holds a parsed recommendation payload: a payment description and URL, a VIP flag, and a list of
 * titled groups that each carry their own list of HotSaleItem products. Gson fills the fields
 * through the annotated JSON keys, and callers read them through the getters.
 */
package com.lansator.bst.model.product.vip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 功能：推荐参数
 */
public class GoldHotSaleList {

    @SerializedName("pay_desc")
    private String payDesc;
    @SerializedName("pay_url")
    private String payUrl;
    /**
     * A primitive, so it reads false when the key is missing.
     */
    @SerializedName("is_vip")
    private boolean isVip;
    @SerializedName("list")
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public boolean isIsVip() {
        return isVip;
    }

    public static class ListEntity {

        private String title;
        private String icon;
        private List<HotSaleItem> product;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public List<HotSaleItem> getProduct() {
            return product;
        }
        public void setTitle(String title) {
            this.title = title;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setProduct(List<HotSaleItem> product) {
            this.product = product;
        }
    }

}
