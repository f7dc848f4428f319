/*
 * Describes one bargaining item with its price, reduction, status, product details and win text,
 * all kept as strings from JSON.
 */
package com.lansator.bst.model.product.pin;

import com.google.gson.annotations.SerializedName;

public class ProductPinCutItem {
    /**
     * 0”表示未开始砍价；
     * ”1“表示正在砍价；
     * ”2“表示砍价成功
     */
    public static final String STATUS_NOT_START = "0";
    public static final String STATUS_BARGAINING = "1";
    public static final String STATUS_FINISH = "2";

    private String desc;

    private String necessary;   //0”表示非必选，”1“表示必选
    private String price;
    /**
     * Like price, derate stays raw text; nothing here parses it or handles null.
     */
    private String derate;//砍价额度
    private String status;
    @SerializedName("head_url")
    private String headUrl;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("win_info")
    private String winInfo;

    public String getDerate() {
        return derate;
    }

    public String getDesc() {
        return desc;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNecessary() {
        return necessary;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getStatus() {
        return status;
    }

    public String getWinInfo() {
        return winInfo;
    }

    /**
     * True only when necessary is exactly "1"; null, "0" or any other value gives false, while
     * getNecessary returns the raw string.
     */
    public boolean isNecessary() {
        return "1".equals(necessary);
    }
}
