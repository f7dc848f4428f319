/*
 * Carries one product entry for a hot-sale group, with expert identity, pricing, share text and
 * win statistics, all filled by Gson from snake_case keys. Numeric-looking values such as price,
 * count, rebate and grade are kept as Strings exactly as received, so callers must parse or
 * display them themselves. Getters return null for missing keys, except getWinTrend, which
 * substitutes an empty list.
 */
package com.lansator.bst.model.product.vip;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class HotSaleItem {

    @SerializedName("share_img")
    private String shareImg;
    @SerializedName("grade")
    private String grade;
    @SerializedName("new_count")
    private String newCount;
    @SerializedName("rebate")
    private String rebate;
    @SerializedName("expert_id")
    private String expertId;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("product_desc")
    private String productDesc;
    @SerializedName("expert_name")
    private String expertName;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("product_typename")
    private String productTypename;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("new_price")
    private String newPrice;
    @SerializedName("share_desc")
    private String shareDesc;
    @SerializedName("expert_head")
    private String expertHead;
    @SerializedName("win_week_title")
    private String winWeekTitle;

    @SerializedName("win_week")
    private String winWeek;
    /**
     * One string per trend entry, in the order the JSON array gives them.
     */
    @SerializedName("win_trend")
    private List<String> winTrend;

    public String getExpertHead() {
        return expertHead;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getGrade() {
        return grade;
    }

    public String getNewCount() {
        return newCount;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductTypename() {
        return productTypename;
    }

    public String getRebate() {
        return rebate;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Collections.emptyList is immutable and shared, so callers may iterate without a null check
     * but must not add to the returned list. When the key was present, the parsed list itself is
     * returned.
     */
    public List<String> getWinTrend() {
        return winTrend == null ? Collections.<String>emptyList() : winTrend;
    }

    public String getWinWeek() {
        return winWeek;
    }

    public String getWinWeekTitle() {
        return winWeekTitle;
    }

}
