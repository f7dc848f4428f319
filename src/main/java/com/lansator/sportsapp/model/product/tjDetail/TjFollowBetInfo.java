/*
 * Maps a follow-bet payload whose flags and odds are read by callers. getInfoText turns the info
 * string into display text by putting the value of bolo_val in place of a literal placeholder. The
 * list of match ids is never null to callers.
 */
package com.lansator.sportsapp.model.product.tjDetail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.Collections;
import java.util.List;

public class TjFollowBetInfo {
    /**
     * Matches the JSON key of boloVal. info may contain this exact text as a marker for where that
     * value goes.
     */
    private static final String PLACEHOLDER = "bolo_val";

    @SerializedName("bolo_val")
    private String boloVal;
    @SerializedName("can_bet")
    private boolean canBet;
    private String icon;
    private String info;
    @SerializedName("is_bet")
    private boolean isBet;
    @SerializedName("is_show")
    private boolean isShow;
    private String odds;
    @SerializedName("match_id")
    private List<String> matchId;

    public String getBoloVal() {
        return boloVal;
    }

    public String getIcon() {
        return icon;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Returns info unchanged, which may be null, when boloVal is empty, info is empty, or info
     * lacks the placeholder. Otherwise it replaces every occurrence and passes the result to
     * SpanUtil.buildColoredText with main_color. For example, "Win bolo_val" with boloVal "50"
     * becomes "Win 50".
     */
    public CharSequence getInfoText(Context context) {
        if (TextUtils.isEmpty(boloVal) || TextUtils.isEmpty(info) || !info.contains(PLACEHOLDER)) {
            return info;
        }

        String placeholderReplaced = info.replace(PLACEHOLDER, boloVal);

        return SpanUtil.buildColoredText(placeholderReplaced,
                new int[]{ContextCompat.getColor(context, R.color.main_color)});
    }

    /**
     * Gives an immutable empty list in place of null when the payload has no match_id.
     */
    public List<String> getMatchId() {
        return matchId == null ? Collections.<String>emptyList() : matchId;
    }

    public String getOdds() {
        return odds;
    }

    public boolean isBet() {
        return isBet;
    }

    public boolean isCanBet() {
        return canBet;
    }

    public boolean isShow() {
        return isShow;
    }
}
