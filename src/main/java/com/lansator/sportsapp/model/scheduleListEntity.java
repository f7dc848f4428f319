/*
 * One row of a schedule list. The constructor sets only month and type, and every other value
 * starts at its Java default (null Strings, 0 for matchId and leagueId) until a setter runs.
 * Getters use HTeam and ATeam capitalization for the two teams' name and image fields.
 */
package com.lansator.sportsapp.model;

public class scheduleListEntity {

    private String month;
    /**
     * The initializer of 0 is always replaced, because the only constructor assigns type.
     */
    private int type=0;

    private String hTeamName;
    private String aTeamName;
    private String hTeamImg;
    private String aTeamImg;
    private String matchDate;
    private String leagueName;
    /**
     * matchId is a long while leagueId is an int, so ids beyond the int range fit only here.
     */
    private long matchId;
    private int leagueId;

    public scheduleListEntity(String month,int type) {
        this.month = month;
        this.type = type;
    }

    public String getATeamImg() {
        return aTeamImg;
    }

    public String getATeamName() {
        return aTeamName;
    }

    public String getHTeamImg() {
        return hTeamImg;
    }

    public String getHTeamName() {
        return hTeamName;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public long getMatchId() {
        return matchId;
    }

    public String getMonth() {
        return month;
    }

    public int getType() {
        return type;
    }

    public void setATeamImg(String aTeamImg) {
        this.aTeamImg = aTeamImg;
    }

    public void setATeamName(String aTeamName) {
        this.aTeamName = aTeamName;
    }

    public void setHTeamImg(String hTeamImg) {
        this.hTeamImg = hTeamImg;
    }

    public void setHTeamName(String hTeamName) {
        this.hTeamName = hTeamName;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setType(int type) {
        this.type = type;
    }
}
