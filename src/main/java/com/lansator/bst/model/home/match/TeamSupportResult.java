/*
 * Holds the two support counts as raw strings and offers each one both as a String and as an int.
 * The int getters convert with NumberUtils.toInt.
 */
package com.lansator.bst.model.home.match;

import com.lansator.sportsapp.util.NumberUtils;

/**
 * Describe:赛事球队助威结果
 */

public class TeamSupportResult {

    /**
     * h_like : 46
     * a_like : 62
     */

    private String hLike;
    private String aLike;

    /**
     * Converts the stored string with NumberUtils.toInt on each call. gethLike returns the raw
     * string.
     */
    public int getHLike() {
        return NumberUtils.toInt(hLike);
    }

    public String gethLike() {
        return hLike;
    }

    /**
     * Converts on each call, the same way as getHLike. getaLike returns the raw string.
     */
    public int getALike() {
        return NumberUtils.toInt(aLike);
    }

    public String getaLike() {
        return aLike;
    }
}
