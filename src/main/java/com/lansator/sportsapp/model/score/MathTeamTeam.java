/*
 * Holds a lineup in the same shape as MatchLineUp.DataBean: an int forecast, a formation string
 * and grouped MatchLineUp.Player lists per side. It has no paired HomeAway lists or
 * @SerializedName mappings, and it does not extend ABaseModel.
 */
package com.lansator.sportsapp.model.score;

import java.util.List;

public class MathTeamTeam {

    /**
     * This is a primitive int, so it reads 0 until set.
     */
    private int forecast;

    /**
     * 主队阵型
     */
    private String hformation;

    /**
     * 球员列表-主队
     */
    private List<List<MatchLineUp.Player>> homeTeam;

    /**
     * 客队阵型
     */
    private String aformation;

    /**
     * 球员列表-客队
     */
    private List<List<MatchLineUp.Player>> awayTeam;

    public int getForecast() {
        return forecast;
    }

    public void setForecast(int forecast) {
        this.forecast = forecast;
    }

    public String getHformation() {
        return hformation;
    }

    public void setHformation(String hformation) {
        this.hformation = hformation;
    }

    /**
     * Returns the stored list itself, which is null until set.
     */
    public List<List<MatchLineUp.Player>> getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(List<List<MatchLineUp.Player>> homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getAformation() {
        return aformation;
    }

    public void setAformation(String aformation) {
        this.aformation = aformation;
    }

    public List<List<MatchLineUp.Player>> getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(List<List<MatchLineUp.Player>> awayTeam) {
        this.awayTeam = awayTeam;
    }
}
