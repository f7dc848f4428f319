/*
 * Models one strategy group as Gson reads it from JSON: identity, display strings, pricing, profit
 * figures, a purchase flag, experts and a recommendation list. Every value except isBuy is a
 * string, so numeric fields such as days and profit rate need parsing before arithmetic. Both list
 * getters return an immutable empty list when the key was missing. The nested ExpertItem type is
 * also used by StrategyGroupDetailInfo.GroupEntity.
 */
package com.lansator.bst.model.strategy.group;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class StrategyGroupItem {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("name_str")
    private String nameStr;
    @SerializedName("days")
    private String days;
    @SerializedName("days_str")
    private String daysStr;
    @SerializedName("img")
    private String img;
    @SerializedName("desc")
    private String desc;
    @SerializedName("type_str")
    private String typeStr;
    /**
     * This price id uses the snake_case key "price_id".
     */
    @SerializedName("price_id")
    private String priceId;
    @SerializedName("price")
    private String price;
    @SerializedName("ori_price")
    private String oriPrice;
    @SerializedName("profit_rate")
    private String profitRate;
    @SerializedName("profit_rate_str")
    private String profitRateStr;
    @SerializedName("profit_title")
    private String profitTitle;
    /**
     * Defaults to false when the key is absent.
     */
    @SerializedName("is_buy")
    private boolean isBuy;
    @SerializedName("days_title")
    private String daysTitle;
    @SerializedName("expert_list")
    private List<ExpertItem> expertList;
    @SerializedName("tj_list")
    private List<TjListItem> tjList;
    private String pids;
    private String lavel;

    public String getDays() {
        return days;
    }

    public String getDaysStr() {
        return daysStr;
    }

    public String getDaysTitle() {
        return daysTitle;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns an immutable empty list when "expert_list" was absent, so callers must not add to
     * it; otherwise returns the parsed list itself.
     */
    public List<ExpertItem> getExpertList() {
        return expertList == null ? Collections.<ExpertItem>emptyList() : expertList;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLavel() {
        return lavel;
    }

    public String getName() {
        return name;
    }

    public String getNameStr() {
        return nameStr;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public String getPids() {
        return pids;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceId() {
        return priceId;
    }

    public String getProfitRate() {
        return profitRate;
    }

    public String getProfitRateStr() {
        return profitRateStr;
    }

    public String getProfitTitle() {
        return profitTitle;
    }

    public List<TjListItem> getTjList() {
        return tjList == null ? Collections.<TjListItem>emptyList() : tjList;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public boolean isBuy() {
        return isBuy;
    }

    /**
     * An expert's head and name strings, bound by field name.
     */
    public static class ExpertItem {

        private String head;
        private String name;

        public String getHead() {
            return head;
        }

        public String getName() {
            return name;
        }
    }
}
