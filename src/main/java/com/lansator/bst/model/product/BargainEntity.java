/*
 * Read-only record for a bargain offer: a share title, description, URL and image, plus limit,
 * derate, price, person and status, all kept as strings. Values are exposed only through getters,
 * with no setters. The Gson annotations map the four share fields from snake_case keys.
 */
package com.lansator.bst.model.product;

import com.google.gson.annotations.SerializedName;

public class BargainEntity {

    /**
     * Possible values of status. Because status is a String and these constants are strings, not
     * ints, compare them with equals.
     */
    public static final String BARGAIN_STATUS_NOT_START = "0";
    public static final String BARGAIN_STATUS_BARGAINING = "1";
    public static final String BARGAIN_STATUS_FINISH = "2";

    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_desc")
    private String shareDesc;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("share_img")
    private String shareImg;
    private String limit;
    private String derate;
    private String price;
    private String person;
    private String status;

    public String getDerate() {
        return derate;
    }

    public String getLimit() {
        return limit;
    }

    public String getPerson() {
        return person;
    }

    public String getPrice() {
        return price;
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

    public String getStatus() {
        return status;
    }
}
