/*
 * Read-only summary of one match for an analysis list: home and away team names with their images,
 * league, match id and time, a background, and a count. headImg and webId are separate string
 * lists, and nothing here ties their lengths or order together.
 */
package com.lansator.sportsapp.model.home;

import java.util.List;

public class AnalysisListItem {
    private String ATeam;
    private String ATeamImg;
    private String HTeam;
    private String HTeamImg;
    private String bg;
    private List<String> headImg;
    private String league;
    private String matchId;
    private String matchTime;
    /**
     * The count is held as a string, so "12" must be parsed before any numeric comparison.
     */
    private String tjCount;
    private List<String> webId;

    public String getATeam() {
        return ATeam;
    }

    public String getATeamImg() {
        return ATeamImg;
    }

    public String getHTeam() {
        return HTeam;
    }

    public String getHTeamImg() {
        return HTeamImg;
    }

    public String getBg() {
        return bg;
    }

    public List<String> getHeadImg() {
        return headImg;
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

    public String getTjCount() {
        return tjCount;
    }

    public List<String> getWebId() {
        return webId;
    }
}
