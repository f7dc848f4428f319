package com.lansator.sportsapp.model.product.tjDetail;

import com.google.gson.annotations.SerializedName;

/**
 * Maps a merge-price payload of six string fields: count, price, creator price and discount,
 * description and title. All values stay strings as received, and none are parsed, so any number
 * format or empty value reaches callers unchanged.
 */
public class TjMergePriceInfo {
    @SerializedName("count")
    private String count;
    @SerializedName("creator_discount")
    private String creatorDiscount;
    @SerializedName("creator_price")
    private String creatorPrice;
    private String desc;
    @SerializedName("price")
    private String price;
    private String title;

    public String getCount() {
        return count;
    }

    public String getCreatorDiscount() {
        return creatorDiscount;
    }

    public String getCreatorPrice() {
        return creatorPrice;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}
