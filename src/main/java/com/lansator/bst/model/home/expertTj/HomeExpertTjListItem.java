/*
 * Holds one expert recommendation card as deserialized from JSON: the expert's id, name and head
 * value, bg and top colour strings, icon strings, win-rate text with its title, a win-trend list
 * and a list of TjListItem recommendations. There are no setters. Both list getters return an
 * immutable empty list when the input lacked that list, while every String getter may return null.
 */
package com.lansator.bst.model.home.expertTj;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.Collections;
import java.util.List;

public class HomeExpertTjListItem {

    @SerializedName("bg_color")
    private String bgColor;
    private String desc;
    @SerializedName("expert_head")
    private String expertHead;
    @SerializedName("expert_id")
    private String expertId;
    @SerializedName("expert_name")
    private String expertName;
    @SerializedName("popularity_icon")
    private String popularityIcon;
    @SerializedName("senior_icon")
    private String seniorIcon;
    private String title;
    @SerializedName("tj_list")
    private List<TjListItem> tjList;
    @SerializedName("top_color")
    private String topColor;
    @SerializedName("win_rate")
    private String winRate;
    @SerializedName("win_rate_title")
    private String winRateTitle;
    @SerializedName("win_trend_title")
    private String winTrendTitle;
    @SerializedName("win_trend")
    private List<String> winTrend;

    public String getBgColor() {
        return bgColor;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpertHead() {
        return expertHead;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getPopularityIcon() {
        return popularityIcon;
    }

    public String getSeniorIcon() {
        return seniorIcon;
    }

    public String getTitle() {
        return title;
    }

    public List<TjListItem> getTjList() {
        return tjList == null ? Collections.emptyList() : tjList;
    }

    public String getTopColor() {
        return topColor;
    }

    public String getWinRate() {
        return winRate;
    }

    public String getWinRateTitle() {
        return winRateTitle;
    }

    public String getWinTrendTitle() {
        return winTrendTitle;
    }

    public List<String> getWinTrend() {
        // Null-safe here, unlike ExpertListEntity.getWinTrend, so callers can iterate without a
        // check; the empty list returned in that case cannot be modified.
        return winTrend == null ? Collections.emptyList() : winTrend;
    }

}
