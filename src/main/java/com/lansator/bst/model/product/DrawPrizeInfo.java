/*
 * Result of a draw: a kind, a gift name and a gift image, with gift_img mapped by Gson.
 */
package com.lansator.bst.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * Describe:开奖返回信息
 */

public class DrawPrizeInfo {
    /**
     * Known kind value. Since kind is a String, compare with equals.
     */
    public static final String KIND_EGG = "1";

    private String kind;
    private String gift;
    @SerializedName("gift_img")
    private String giftImg;

    public String getGift() {
        return gift;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getKind() {
        return kind;
    }


}
