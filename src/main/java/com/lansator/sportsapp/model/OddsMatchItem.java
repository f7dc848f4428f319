/*
 * Describes one match in an odds list: league, match time and id, style, team A and team H ids and
 * names, and the companies that quote odds for it. getCompanys creates and keeps an empty list on
 * first read, so it never returns null and additions persist. There is no setter named for
 * LeagueId; it is written only through setType(long).
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 赔率比赛列表项
 *
 */

public class OddsMatchItem {
    /**
     * May be null internally until getCompanys or setCompanys runs; always read it through
     * getCompanys.
     */
    private List<OddsCompany> Companys;
    private String LeagueName;
    private long MatchId;
    private Date MatchTime;
    private String Style;
    private long TeamAId;
    private String TeamAName;
    private long TeamHId;
    private String TeamHName;
    /**
     * Stays 0 unless setType is called, since no other member assigns it.
     */
    private long LeagueId;

    public OddsMatchItem() {
    }

    public List<OddsCompany> getCompanys() {
        if (Companys == null) {
            Companys = new ArrayList<>();
        }
        return Companys;
    }

    public long getLeagueId() {
        return LeagueId;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public long getMatchId() {
        return MatchId;
    }

    public Date getMatchTime() {
        return MatchTime;
    }

    public String getStyle() {
        return Style;
    }

    public long getTeamAId() {
        return TeamAId;
    }

    public String getTeamAName() {
        return TeamAName;
    }

    public long getTeamHId() {
        return TeamHId;
    }

    public String getTeamHName() {
        return TeamHName;
    }

    public void setCompanys(List<OddsCompany> companys) {
        Companys = companys;
    }

    public void setLeagueName(String leagueName) {
        LeagueName = leagueName;
    }

    public void setMatchId(long matchId) {
        MatchId = matchId;
    }

    public void setMatchTime(Date matchTime) {
        MatchTime = matchTime;
    }

    public void setStyle(String style) {
        Style = style;
    }

    public void setTeamAId(long teamAId) {
        TeamAId = teamAId;
    }

    public void setTeamAName(String teamAName) {
        TeamAName = teamAName;
    }

    public void setTeamHId(long teamHId) {
        TeamHId = teamHId;
    }

    public void setTeamHName(String teamHName) {
        TeamHName = teamHName;
    }

    /**
     * This is the only writer of LeagueId, even though its name does not mention the field.
     */
    public void setType(long leagueId) {
        LeagueId = leagueId;
    }
}
