/*
 * Maps 26 JSON keys to string fields and one key to a string list, exposing them through getters
 * only, with no setters. Every value, including prices, ranks and scores, stays a string, so
 * display code must parse or compare it itself. Absent keys leave fields null, except filter,
 * whose getter substitutes an immutable empty list. The JSON keys mix camelCase and snake_case and
 * must match the payload spelling exactly.
 */
package com.lansator.bst.model.home.newbie;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class NewbieParkItem {


    /**
     * Each key string below must match the payload exactly; Gson leaves a field null when its key
     * is missing.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("huiIcon")
    private String huiIcon;
    @SerializedName("hotIcon")
    private String hotIcon;
    @SerializedName("id")
    private String id;
    @SerializedName("isCp")
    private String isCp;
    @SerializedName("rank")
    private String rank;
    @SerializedName("expertId")
    private String expertId;
    @SerializedName("expertName")
    private String expertName;
    @SerializedName("grade")
    private String grade;
    @SerializedName("headImg")
    private String headImg;
    /**
     * From here up to match_id the keys are snake_case or single words, while the Java fields stay
     * camelCase; refundIcon and later keys return to camelCase.
     */
    @SerializedName("win_week")
    private String winWeek;
    @SerializedName("profit_score")
    private String profitScore;
    @SerializedName("world_cup")
    private String worldCup;
    @SerializedName("win_week_title")
    private String winWeekTitle;
    @SerializedName("win_info")
    private String winInfo;
    @SerializedName("title")
    private String title;
    @SerializedName("original_price")
    private String originalPrice;
    @SerializedName("name")
    private String name;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("price")
    private String price;
    /**
     * The value = form is the same as the plain annotation form; no alternate keys are declared.
     */
    @SerializedName(value = "match_id")
    private String matchId;
    @SerializedName(value = "refundIcon")
    private String refundIcon;
    @SerializedName("tag")
    private String tag;
    /**
     * The only list field in this class.
     */
    @SerializedName(value = "filter")
    private List<String> filter;
    @SerializedName("otherInfo")
    private String otherInfo;
    @SerializedName("expertInfo")
    private String expertInfo;
    @SerializedName("expertDesc")
    private String expertDesc;

    public String getExpertDesc() {
        return expertDesc;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getExpertInfo() {
        return expertInfo;
    }

    public String getExpertName() {
        return expertName;
    }

    public List<String> getFilter() {
        // Returns the parsed list itself when present, so edits by callers change this item; the
        // empty fallback is immutable and throws on edits.
        return filter == null ? Collections.<String>emptyList() : filter;
    }

    public String getGrade() {
        return grade;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHotIcon() {
        return hotIcon;
    }

    public String getHuiIcon() {
        return huiIcon;
    }

    public String getId() {
        return id;
    }

    public String getIsCp() {
        return isCp;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getName() {
        return name;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getPrice() {
        // Price arrives as a string; no number parsing happens in this class.
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProfitScore() {
        return profitScore;
    }

    public String getRank() {
        return rank;
    }

    public String getRefundIcon() {
        return refundIcon;
    }

    public String getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getWinInfo() {
        return winInfo;
    }

    public String getWinWeek() {
        return winWeek;
    }

    public String getWinWeekTitle() {
        return winWeekTitle;
    }

    public String getWorldCup() {
        return worldCup;
    }


}
