/*
 * One row in a match list: A and H team names and images, league, matchId, matchTime, tjInfo and
 * an isHot flag read through isIsHot. matchId is the only identifier and is a string, and isHot
 * reads false when unset.
 */
package com.lansator.bst.model.master;

public class MasterMatchItem {
    private String AImg;
    private String ATeam;
    private String HImg;
    private String HTeam;
    private boolean isHot;
    private String league;
    private String matchId;
    private String matchTime;
    private String tjInfo;

    public String getAImg() {
        return AImg;
    }

    public String getATeam() {
        return ATeam;
    }

    public String getHImg() {
        return HImg;
    }

    public String getHTeam() {
        return HTeam;
    }

    public boolean isIsHot() {
        return isHot;
    }

    public String getLeague() {
        return league;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getTjInfo() {
        return tjInfo;
    }
}
