/*
 * One entry of an AI list, holding match details, price text, read status and a display style.
 * Most fields are filled from JSON keys through Gson's SerializedName mapping. bg, color and style
 * carry no annotation. style is the only field with a setter and starts at STYLE_DEFAULT until a
 * caller changes it.
 */
package com.lansator.bst.model.home.ai;

import com.google.gson.annotations.SerializedName;

public class AIListItem {

    /**
     * Status codes are strings, so compare them with equals against getStatus, not with ==; the
     * three values are distinct.
     */
    public static final String STATUS_UNREAD = "0";
    public static final String STATUS_READ = "1";
    public static final String STATUS_EXPIRE = "2";

    /**
     * Style values are ints, and STYLE_DEFAULT is -1 so it cannot clash with STYLE_FREE.
     */
    public static final int STYLE_DEFAULT = -1;
    public static final int STYLE_FREE = 1;

    private String bg;
    private String color;

    /**
     * league :
     * match_id :
     * match_time :
     * h_team :
     * a_team :
     * h_icon :
     * a_icon :
     * type :
     * price_str :
     * status :
     * price :
     */

    @SerializedName("league")
    private String league;
    @SerializedName("match_id")
    private String matchId;
    @SerializedName("match_time")
    private String matchTime;
    @SerializedName("h_team")
    private String hTeam;
    @SerializedName("a_team")
    private String aTeam;
    @SerializedName("h_icon")
    private String hIcon;
    @SerializedName("a_icon")
    private String aIcon;
    @SerializedName("type")
    private String type;
    @SerializedName("price_str")
    private String priceStr;
    @SerializedName("status")
    private String status;
    @SerializedName("price")
    private String price;

    /**
     * Set to STYLE_DEFAULT at construction; unless the input supplies a value, it stays so until
     * setStyle is called.
     */
    private int style = STYLE_DEFAULT;

    public String getBg() {
        return bg;
    }

    public String getColor() {
        return color;
    }

    public String getLeague() {
        return league;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getHTeam() {
        return hTeam;
    }

    public String getATeam() {
        return aTeam;
    }

    public String getHIcon() {
        return hIcon;
    }

    public String getAIcon() {
        return aIcon;
    }

    public String getType() {
        return type;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

}
