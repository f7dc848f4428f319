/*
 * Gson-mapped rank row with name, image, hit and info strings, a title/value pair and good-at
 * lists. Three getters build CharSequence spans on first use and cache them in fields. The good-at
 * spans come from ExpertRankSpanHelper. The value span joins title and value and colours them
 * through SpanUtil with the app's main_color. Fields without SerializedName, such as expertId and
 * headImg, are read from JSON keys spelled the same.
 */
package com.lansator.bst.model.product.expert.rank;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.biz.product.rank.common.ExpertRankSpanHelper;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.Collections;
import java.util.List;

public class ExpertRankListItem {

    private String expertId;

    @SerializedName("good_at")
    private List<String> goodAt;

    private CharSequence goodAtSimpleSp;

    @SerializedName("good_at_new")
    private List<ExpertGoodAtItem> goodAtNew;

    private CharSequence goodAtSp;

    private String headImg;

    private String hit;

    private String info;

    private boolean isAttention;

    private String name;

    private String productId;

    @SerializedName("total_win_info")
    private String totalWinInfo;

    private String title;

    private String value;
    /**
     * Cache for getValueSp; stays null until the first call.
     */
    private CharSequence valueSp;

    public CharSequence getValueSp(Context context) {
        if (valueSp == null) {
            // TextUtils.isEmpty treats both null and "" as empty. The stored "" keeps the span
            // from being rebuilt.
            if (TextUtils.isEmpty(value)) {
                valueSp = "";
            } else {
                // For title "Hit" and value "80%", the text becomes "Hit [80%]"; a null title
                // prints as null. One colour, resolved from the given Context, is passed in an
                // array.
                valueSp = SpanUtil.buildColoredText(String.format("%s [%s]", title, value), new int[]{ContextCompat.getColor(context, R.color.main_color)});
            }
        }
        return valueSp;
    }

    public String getExpertId() {
        return expertId;
    }

    public List<String> getGoodAt() {
        return goodAt == null ? Collections.<String>emptyList() : goodAt;
    }

    public CharSequence getGoodAtSimpleSp(Context context) {
        if (goodAtSimpleSp == null) {
            // Same one-time build as getValueSp: an empty good_at caches "" and never calls the
            // helper.
            goodAtSimpleSp = getGoodAt().isEmpty() ? "" : ExpertRankSpanHelper.buildCaptainText(context, goodAt);
        }
        return goodAtSimpleSp;
    }

    public List<ExpertGoodAtItem> getGoodAtNew() {
        return goodAtNew == null ? Collections.<ExpertGoodAtItem>emptyList() : goodAtNew;
    }

    public CharSequence getGoodAtSp(Context context) {
        if (goodAtSp == null) {
            goodAtSp = getGoodAt().isEmpty() ? "" : ExpertRankSpanHelper.buildGoodAtSpans(context, goodAtNew);
        }
        return goodAtSp;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHit() {
        return hit;
    }

    public String getInfo() {
        return info;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalWinInfo() {
        return totalWinInfo;
    }

    public String getValue() {
        return value;
    }

    /**
     * Updates only the flag; none of the three cached spans depend on it.
     */
    public void setAttention(boolean b) {
        isAttention = b;
    }
}
