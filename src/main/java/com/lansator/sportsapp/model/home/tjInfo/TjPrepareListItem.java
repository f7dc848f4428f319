/*
 * Plain holder for one prepared-tip list row: expert, league, match, product and publish-time
 * details. Most fields are filled from snake_case JSON keys through SerializedName, while league
 * and match use their own field names.
 */
package com.lansator.sportsapp.model.home.tjInfo;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike its sibling entities, this class is not Parcelable, so it cannot go into a Bundle as a
 * Parcelable.
 */
public class TjPrepareListItem {
    @SerializedName("expert_img")
    private String expertImg;

    @SerializedName("expert_name")
    private String expertName;

    private String league;

    private String match;

    /**
     * Kept as a string. Any parsing into a time value is left to the caller.
     */
    @SerializedName("match_time")
    private String matchTime;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("publish_time")
    private String publishTime;

    @SerializedName("publish_time_str")
    private String publishTimeStr;

    public String getExpertImg() {
        return expertImg;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getLeague() {
        return league;
    }

    public String getMatch() {
        return match;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }
}
