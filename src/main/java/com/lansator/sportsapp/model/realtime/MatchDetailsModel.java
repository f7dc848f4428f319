/*
 * Header data for one match: home and guest team names with their URL strings, the match name and
 * match time, the full and half-time scores as strings, and an int game time. Every field has a
 * plain getter and setter.
 */
package com.lansator.sportsapp.model.realtime;

public class MatchDetailsModel {

    /**
     * This is the only numeric field, so it reads 0 rather than null when unset. The other fields
     * stay null until they are set.
     */
    private int gameTime;
    private String guestTeamName;
    private String guestTeamURL;
    private String halfCourtScore;
    private String homeTeamName;
    private String homeTeamURL;
    private String matchName;
    private String matchTime;
    /**
     * Both score fields keep the text exactly as it was set. Nothing here parses them or checks
     * their format.
     */
    private String score;

    public int getGameTime() {
        return gameTime;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamURL() {
        return guestTeamURL;
    }

    public String getHalfCourtScore() {
        return halfCourtScore;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getHomeTeamURL() {
        return homeTeamURL;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getScore() {
        return score;
    }

    public void setGameTime(int gameTime) {
        this.gameTime = gameTime;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamURL(String guestTeamURL) {
        this.guestTeamURL = guestTeamURL;
    }

    public void setHalfCourtScore(String halfCourtScore) {
        this.halfCourtScore = halfCourtScore;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamURL(String homeTeamURL) {
        this.homeTeamURL = homeTeamURL;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
