package com.lansator.sportsapp.model;

/**
 * Holds one row of league figures in which goal and fumble are ints, while rank, score, the win,
 * draw and lost counts and winRate are strings. Only typeMore has a setter, so it is the one value
 * code can change after filling. It is a plain int with no range check.
 */
public class LeagueJiFenEntity {
    private String drawCount;
    private int fumble;
    private int goal;
    private String leagueImg;
    private String leagueName;
    private String lostCount;
    private String rank;
    private String score;
    private int typeMore;
    private String winCount;
    private String winRate;

    public String getDrawCount() {
        return drawCount;
    }

    public int getFumble() {
        return fumble;
    }

    public int getGoal() {
        return goal;
    }

    public String getLeagueImg() {
        return leagueImg;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLostCount() {
        return lostCount;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public int getTypeMore() {
        return typeMore;
    }

    public void setTypeMore(int typeMore) {
        this.typeMore = typeMore;
    }

    public String getWinCount() {
        return winCount;
    }

    public String getWinRate() {
        return winRate;
    }
}
