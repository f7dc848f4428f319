/*
 * Models one match row in a product match list, with Gson filling its String fields from JSON.
 * Besides the getters, it turns the raw color string into a color int: it uses an app resource
 * color as the fallback and needs a Context to look that fallback up.
 */
package com.lansator.bst.model.home.hot;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

public class HomeHotProductMatchItem {


    /**
     * match_id : 2018052040183640
     * color : #189700
     * num : 2
     * league : 葡超
     * match_time : 2018-05-20 23:45:00
     * h_name : 波尔图
     * a_name : 本菲卡
     * score : 0-0
     * status : 0
     */

    @SerializedName("match_id")
    private String matchId;
    private String color_2;
    @SerializedName("num")
    private String num;
    @SerializedName("league")
    private String league;
    @SerializedName("match_time")
    private String matchTime;
    @SerializedName("h_name")
    private String hName;
    @SerializedName("a_name")
    private String aName;
    @SerializedName("score")
    private String score;
    @SerializedName("status")
    private String status;
    @SerializedName("h_icon")
    private String hIcon;
    @SerializedName("a_icon")
    private String aIcon;

    public String getMatchId() {
        return matchId;
    }


    public String getNum() {
        return num;
    }

    public String getLeague() {
        return league;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getHName() {
        return hName;
    }

    public String getAName() {
        return aName;
    }

    public String getScore() {
        return score;
    }

    public String getStatus() {
        return status;
    }

    public String getHIcon() {
        return hIcon;
    }

    public String getAIcon() {
        return aIcon;
    }

    /**
     * The fallback is resolved from R.color.text_color_3 through the Context on every call. That
     * fallback and the raw color_2 string are then passed to SpanUtil.parseColor.
     */
    public int getLeagueColor(Context context){
        int defaultLeagueColor= ContextCompat.getColor(context, R.color.text_color_3);
        return SpanUtil.parseColor(color_2,defaultLeagueColor);
    }

    /**
     * Returns the raw, unparsed string. Use getLeagueColor when a color int is needed.
     */
    public String getColor() {
        return color_2;
    }
}
