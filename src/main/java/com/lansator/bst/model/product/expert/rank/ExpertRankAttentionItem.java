/*
 * Gson-mapped expert entry carrying profile text, win stats as strings, an isAttention flag and a
 * list of TjListItem. The two good-at getters turn the raw lists into CharSequence spans through
 * ExpertRankSpanHelper. They cache the spans in fields, so later calls skip the build.
 * setAttention changes the flag locally after parsing.
 */
package com.lansator.bst.model.product.expert.rank;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.biz.product.rank.common.ExpertRankSpanHelper;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.Collections;
import java.util.List;

public class ExpertRankAttentionItem {
    @SerializedName("big_img")
    private String bigImg;
    @SerializedName("expert_id")
    private String expertId;
    @SerializedName("expert_name")
    private String expertName;
    @SerializedName("good_at")
    private List<String> goodAt;
    @SerializedName("good_at_new")
    private List<ExpertGoodAtItem> goodAtNew;
    /**
     * Cache for getGoodAtSimpleSp; null means the span has not been built yet.
     */
    private CharSequence goodAtSimpleSp;
    private CharSequence goodAtSp;
    private String head;
    private String hit;
    private String introduction;
    private boolean isAttention;
    private String newTjCount;
    private String productId;
    private String summary;
    private List<TjListItem> tj;
    @SerializedName("total_win_info")
    private String totalWinInfo;
    @SerializedName("win_month")
    private String winMonth;
    @SerializedName("win_week")
    private String winWeek;

    public String getBigImg() {
        return bigImg;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public List<String> getGoodAt() {
        return goodAt == null ? Collections.<String>emptyList() : goodAt;
    }

    public List<ExpertGoodAtItem> getGoodAtNew() {
        return goodAtNew == null ? Collections.<ExpertGoodAtItem>emptyList() : goodAtNew;
    }

    public CharSequence getGoodAtSimpleSp(Context context) {
        if (goodAtSimpleSp == null) {
            // An empty string rather than null is stored when good_at is empty, so the null check
            // fails next time and the helper runs at most once per object. The Context from the
            // first call decides the result.
            goodAtSimpleSp = getGoodAt().isEmpty() ? "" : ExpertRankSpanHelper.buildCaptainText(context, goodAt);
        }
        return goodAtSimpleSp;
    }

    public CharSequence getGoodAtSp(Context context) {
        if (goodAtSp == null) {
            // Cached the same way: later calls return the stored value whatever Context they pass.
            goodAtSp = getGoodAt().isEmpty() ? "" : ExpertRankSpanHelper.buildGoodAtSpans(context, goodAtNew);
        }
        return goodAtSp;
    }

    public String getHead() {
        return head;
    }

    public String getHit() {
        return hit;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * The count arrives as a string and is parsed again on each call by NumberUtils.parseInt.
     */
    public int getNewTjCount() {
        return NumberUtils.parseInt(newTjCount);
    }

    public String getProductId() {
        return productId;
    }

    public String getSummary() {
        return summary;
    }

    public List<TjListItem> getTj() {
        // Unlike the other list getters, this returns the raw field, which is null when tj is
        // absent from the JSON.
        return tj;
    }

    public String getTotalWinInfo() {
        return totalWinInfo;
    }

    public String getWinMonth() {
        return winMonth;
    }

    public String getWinWeek() {
        return winWeek;
    }

    /**
     * Changes only this object's flag; the cached spans do not depend on it.
     */
    public void setAttention(boolean b) {
        isAttention = b;
    }
}
