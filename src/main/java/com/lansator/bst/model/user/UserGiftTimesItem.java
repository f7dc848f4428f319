/*
 * Maps one gift-times record: time, num and desc strings, the product id and name it refers to,
 * and a type with a url, where type is checked against TYPE_PRODUCT or TYPE_STAR.
 */
package com.lansator.bst.model.user;

import com.google.gson.annotations.SerializedName;

public class UserGiftTimesItem {

    /**
     * Type codes are strings to match the JSON, so compare them with equals against getType(); the
     * sample's "0" matches neither.
     */
    public static final String TYPE_PRODUCT = "1";
    public static final String TYPE_STAR = "2";

    /**
     * time : 2017-06-14 12:46
     * num : 5
     * desc : 参与套餐：java语言程序设计1
     */

    @SerializedName("time")
    private String time;
    @SerializedName("num")
    private String num;
    @SerializedName("desc")
    private String desc;
    /**
     * product_id : 1875
     * product_name : 竟彩之慧一场定胜负
     */

    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_name")
    private String productName;
    /**
     * type : 0    1：赛事详情 2：大神详情
     * url :
     */

    private String type;
    private String url;

    public String getTime() {
        return time;
    }

    public String getNum() {
        return num;
    }

    public String getDesc() {
        return desc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
