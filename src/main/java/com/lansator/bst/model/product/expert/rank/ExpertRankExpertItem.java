/*
 * Gson-mapped expert entry for a rank list, a smaller variant of ExpertRankAttentionItem without
 * images, introduction or TjListItem data. Its good-at getters build spans with
 * ExpertRankSpanHelper on the first call and keep them in fields. setAttention flips isAttention
 * locally.
 */
package com.lansator.bst.model.product.expert.rank;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.biz.product.rank.common.ExpertRankSpanHelper;

import java.util.Collections;
import java.util.List;

public class ExpertRankExpertItem {
    @SerializedName("expert_id")
    private String expertId;
    @SerializedName("expert_name")
    private String expertName;
    @SerializedName("good_at")
    private List<String> goodAt;
    @SerializedName("good_at_new")
    private List<ExpertGoodAtItem> goodAtNew;
    private CharSequence goodAtSimpleSp;
    private CharSequence goodAtSp;
    private String head;
    private String hit;
    private boolean isAttention;
    private String productId;
    private String summary;
    @SerializedName("total_win_info")
    private String totalWinInfo;
    /**
     * No SerializedName, so Gson reads the key winweek in all lower case, unlike win_week in
     * ExpertRankAttentionItem.
     */
    private String winweek;

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public List<String> getGoodAt() {
        // A null good_at from JSON reads as an empty list, and that is what the span getters test.
        return goodAt == null ? Collections.<String>emptyList() : goodAt;
    }

    public List<ExpertGoodAtItem> getGoodAtNew() {
        return goodAtNew == null ? Collections.<ExpertGoodAtItem>emptyList() : goodAtNew;
    }

    public CharSequence getGoodAtSimpleSp(Context context) {
        if (goodAtSimpleSp == null) {
            // Stores an empty string for an empty good_at list, so the cache is still non-null.
            // For example, with good_at [] the first call stores "", and later calls return it
            // without calling the helper.
            goodAtSimpleSp = getGoodAt().isEmpty() ? "" : ExpertRankSpanHelper.buildCaptainText(context, goodAt);
        }
        return goodAtSimpleSp;
    }

    public CharSequence getGoodAtSp(Context context) {
        if (goodAtSp == null) {
            // Also cached after the first call, so a second call with a different Context returns
            // the first result.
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

    public String getProductId() {
        return productId;
    }

    public String getSummary() {
        return summary;
    }

    public String getTotalWinInfo() {
        return totalWinInfo;
    }

    public String getWinweek() {
        return winweek;
    }

    public void setAttention(boolean b) {
        isAttention = b;
    }
}
