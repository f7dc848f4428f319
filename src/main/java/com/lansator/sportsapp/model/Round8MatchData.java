/*
 * Holds one match row for Round8MatchRecord's list: 90-minute and half-time scores, red cards,
 * league, time, and team ids and names for the H and A sides, plus three int result codes and two
 * odds strings. Everything is stored as set, with no validation and no derivation between fields.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

public class Round8MatchData {
    private int ARedCard;
    private int AScore90;
    private int HRedCard;
    private int HScore90;
    private int HalfAScore;
    private int HalfHScore;
    private boolean IsNF;
    private String LeagueName;
    /**
     * MatchId and both team ids are int here, unlike Round6MatchData, whose team ids are long, so
     * ids above 2,147,483,647 cannot be held.
     */
    private int MatchId;
    private Date MatchTime;
    /**
     * Odds and SofbOdds are raw strings, each paired with an int code (OddsResult, SofbResult).
     * Nothing here parses the strings or checks that a code matches its odds.
     */
    private String Odds;
    private int OddsResult;
    /**
     * Result is a separate int code, and no range is enforced on it here.
     */
    private int Result;
    private String SofbOdds;
    private int SofbResult;
    private int TeamAId;
    private String TeamAName;
    private int TeamHId;
    private String TeamHName;

    public int getARedCard() {
        return ARedCard;
    }

    public int getAScore90() {
        return AScore90;
    }

    public int getHRedCard() {
        return HRedCard;
    }

    public int getHScore90() {
        return HScore90;
    }

    public int getHalfAScore() {
        return HalfAScore;
    }

    public int getHalfHScore() {
        return HalfHScore;
    }

    public boolean getIsNF() {
        return IsNF;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public int getMatchId() {
        return MatchId;
    }

    /**
     * Returns the stored Date reference itself, so changing it from outside changes this row too.
     */
    public Date getMatchTime() {
        return MatchTime;
    }

    public String getOdds() {
        return Odds;
    }

    public int getOddsResult() {
        return OddsResult;
    }

    public int getResult() {
        return Result;
    }

    public String getSofbOdds() {
        return SofbOdds;
    }

    public int getSofbResult() {
        return SofbResult;
    }

    public int getTeamAId() {
        return TeamAId;
    }

    public String getTeamAName() {
        return TeamAName;
    }

    public int getTeamHId() {
        return TeamHId;
    }

    public String getTeamHName() {
        return TeamHName;
    }

    public void setARedCard(int ARedCard) {
        this.ARedCard = ARedCard;
    }

    public void setAScore90(int AScore90) {
        this.AScore90 = AScore90;
    }

    public void setHRedCard(int HRedCard) {
        this.HRedCard = HRedCard;
    }

    public void setHScore90(int HScore90) {
        this.HScore90 = HScore90;
    }

    /**
     * These setters assign without this. because the lower-case parameter names differ from the
     * capitalised fields, unlike the four setters above.
     */
    public void setHalfAScore(int halfAScore) {
        HalfAScore = halfAScore;
    }

    public void setHalfHScore(int halfHScore) {
        HalfHScore = halfHScore;
    }

    public void setIsNF(boolean isNF) {
        IsNF = isNF;
    }

    public void setLeagueName(String leagueName) {
        LeagueName = leagueName;
    }

    public void setMatchId(int matchId) {
        MatchId = matchId;
    }

    public void setMatchTime(Date matchTime) {
        MatchTime = matchTime;
    }

    public void setOdds(String odds) {
        Odds = odds;
    }

    public void setOddsResult(int oddsResult) {
        OddsResult = oddsResult;
    }

    public void setResult(int result) {
        Result = result;
    }

    public void setSofbOdds(String sofbOdds) {
        SofbOdds = sofbOdds;
    }

    public void setSofbResult(int sofbResult) {
        SofbResult = sofbResult;
    }

    public void setTeamAId(int teamAId) {
        TeamAId = teamAId;
    }

    public void setTeamAName(String teamAName) {
        TeamAName = teamAName;
    }

    public void setTeamHId(int teamHId) {
        TeamHId = teamHId;
    }

    public void setTeamHName(String teamHName) {
        TeamHName = teamHName;
    }
}
