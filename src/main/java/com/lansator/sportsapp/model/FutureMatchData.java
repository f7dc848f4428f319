/*
 * Holds one upcoming match: league name, match time, the ids and names of TeamH and TeamA, and
 * three tallies (TeamH wins, draws, TeamA wins). The three rate getters work out whole-number
 * percentages from those tallies on every call instead of storing them, so they reflect any later
 * setter call. All three divide by the same total, TeamHWinCount + DrawCount + TeamAWinCount, and
 * return 0 when that total is 0.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

public class FutureMatchData {

    private int DrawCount;
    private String LeagueName;
    private Date MatchTime;
    private int TeamAId;
    private String TeamAName;
    private int TeamAWinCount;
    private int TeamHId;
    private String TeamHName;
    private int TeamHWinCount;

    public int getDrawCount() {
        return DrawCount;
    }

    /**
     * Divides as doubles, multiplies by 100, then casts to int, so the result is cut down, not
     * rounded; with counts TeamH=5, draws=3, TeamA=2 it is 3/10*100 = 30.
     */
    public int getDrawRate() {
        // A fresh instance has all three counts at 0, so every rate getter returns 0 until the
        // counts are set.
        if (TeamHWinCount + DrawCount + TeamAWinCount == 0) {
            return 0;
        } else {
            return (int) ((double) DrawCount / (double) (TeamHWinCount + DrawCount + TeamAWinCount) * 100);
        }
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public Date getMatchTime() {
        return MatchTime;
    }

    public int getTeamAId() {
        return TeamAId;
    }

    public String getTeamAName() {
        return TeamAName;
    }

    public int getTeamAWinCount() {
        return TeamAWinCount;
    }

    public int getTeamAWinRate() {
        if (TeamHWinCount + DrawCount + TeamAWinCount == 0) {
            return 0;
        } else {
            // With one TeamH win, one draw and one TeamA win, each rate is (int)33.33 = 33, so the
            // three rates can add up to less than 100.
            return (int) ((double) (TeamAWinCount) / (double) (TeamHWinCount + DrawCount + TeamAWinCount) * 100);
        }
    }

    public int getTeamHId() {
        return TeamHId;
    }

    public String getTeamHName() {
        return TeamHName;
    }

    public int getTeamHWinCount() {
        return TeamHWinCount;
    }

    public int getTeamHWinRate() {
        if (TeamHWinCount + DrawCount + TeamAWinCount == 0) {
            return 0;
        } else {
            // Same formula with TeamHWinCount on top: counts 5, 3, 2 give 50.
            return (int) ((double) (TeamHWinCount) / (double) (TeamHWinCount + DrawCount + TeamAWinCount) * 100);
        }
    }


    public void setDrawCount(int DrawCount) {
        this.DrawCount = DrawCount;
    }

    public void setLeagueName(String LeagueName) {
        this.LeagueName = LeagueName;
    }

    public void setMatchTime(Date MatchTime) {
        this.MatchTime = MatchTime;
    }

    public void setTeamAId(int TeamAId) {
        this.TeamAId = TeamAId;
    }

    public void setTeamAName(String TeamAName) {
        this.TeamAName = TeamAName;
    }

    public void setTeamAWinCount(int TeamAWinCount) {
        this.TeamAWinCount = TeamAWinCount;
    }

    public void setTeamHId(int TeamHId) {
        this.TeamHId = TeamHId;
    }

    public void setTeamHName(String TeamHName) {
        this.TeamHName = TeamHName;
    }

    public void setTeamHWinCount(int TeamHWinCount) {
        this.TeamHWinCount = TeamHWinCount;
    }
}
