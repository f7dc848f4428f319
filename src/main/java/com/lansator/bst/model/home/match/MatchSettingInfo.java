/*
 * Holds match notification settings as "1"/"0" strings from JSON, and exposes each one both raw
 * and as a boolean. Every boolean accessor is true only for the exact string "1".
 */
package com.lansator.bst.model.home.match;

import com.google.gson.annotations.SerializedName;

public class MatchSettingInfo {


    /**
     * only_attention : 1
     * no_disturb : 0
     * goal_shock : 1
     * goal_sound : 0
     * language : ch
     */

    @SerializedName("only_attention")
    private String onlyAttention;
    @SerializedName("no_disturb")
    private String noDisturb;
    @SerializedName("goal_shock")
    private String goalShock;
    @SerializedName("goal_sound")
    private String goalSound;

    private String language;


    public String getOnlyAttention() {
        return onlyAttention;
    }

    public String getNoDisturb() {
        return noDisturb;
    }

    public String getGoalShock() {
        return goalShock;
    }

    public String getGoalSound() {
        return goalSound;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Returns true only for "1". A null, "0" or "true" value gives false. The three accessors
     * below follow the same rule.
     */
    public boolean isOnlyAttention(){
        return "1".equals(onlyAttention);
    }

    public boolean isNodisturb() {
        return "1".equals(noDisturb);
    }

    public boolean isGoalShock() {
        return "1".equals(goalShock);
    }

    public boolean isGoalSound() {
        return "1".equals(goalSound);
    }
}
