/*
 * Holds a group-buy price block that Gson fills from JSON. Each @SerializedName maps a snake_case
 * key to a field, and the getters return the values unchanged. Prices and reductions stay strings,
 * so any arithmetic needs parsing by the caller.
 */
package com.lansator.bst.model.strategy.detail;

import com.google.gson.annotations.SerializedName;

public class StrategyGroupBuyInfo {

    @SerializedName("ori_price")
    private String oriPrice;
    @SerializedName("ori_price_title")
    private String oriPriceTitle;
    @SerializedName("price")
    private String price;
    @SerializedName("price_title")
    private String priceTitle;
    /**
     * Each value comes paired with its own title field, so label text comes from the payload
     * rather than the client.
     */
    @SerializedName("reduction")
    private String reduction;
    @SerializedName("reduction_title")
    private String reductionTitle;

    public String getOriPrice() {
        return oriPrice;
    }


    public String getOriPriceTitle() {
        return oriPriceTitle;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    public String getReduction() {
        return reduction;
    }

    public String getReductionTitle() {
        return reductionTitle;
    }
}
