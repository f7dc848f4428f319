/*
 * Holds one match event record. It combines the match context (league, both teams with ids and
 * names, scores, status, and the scheduled and actual start and second-half times) with event
 * fields: id, time, team id, type id and an int time value. Each accessor reads or writes one
 * field, with no derived values or defaults. Date and String fields are null until set, and
 * numbers read 0.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

public class MatchEventItem {

    /**
     * The four match-time Dates and EventTime are independent fields. No method checks their order
     * or fills one from another.
     */
    private Date ActualMatchTime;
    private Date ActualSecondHalfTime;
    /**
     * Ids are long except TeamId, which is int.
     */
    private long EventId;
    private Date EventTime;
    /**
     * Scores are ints here, not text, so an unset score reads 0.
     */
    private int HScore;
    private long LeagueId;
    private String LeagueName;
    private long MatchId;
    private Date MatchTime;
    private Date SecondHalfTime;
    private String Status;
    private long TeamAId;
    private String TeamAName;
    private long TeamHId;
    private String TeamHName;
    /**
     * An int compared with the long TeamHId or TeamAId is widened to long, so comparing with ==
     * works without a cast.
     */
    private int TeamId;
    /**
     * A bare int with no unit attached in this class, returned as stored.
     */
    private int Time;
    private int TypeId;
    private int AScore;

    public int getAScore() {
        return AScore;
    }


    public Date getActualMatchTime() {
        return ActualMatchTime;
    }


    public Date getActualSecondHalfTime() {
        return ActualSecondHalfTime;
    }

    public long getEventId() {
        return EventId;
    }


    public Date getEventTime() {
        return EventTime;
    }

    public int getHScore() {
        return HScore;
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


    public Date getSecondHalfTime() {
        return SecondHalfTime;
    }

    public String getStatus() {
        return Status;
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

    public int getTeamId() {
        return TeamId;
    }

    public int getTime() {
        return Time;
    }

    public int getTypeId() {
        return TypeId;
    }


    /**
     * All setters store the value as given, with no validation or clamping.
     */
    public void setAScore(int aScore) {
        AScore = aScore;
    }


    public void setActualMatchTime(Date actualMatchTime) {
        ActualMatchTime = actualMatchTime;
    }


    public void setActualSecondHalfTime(Date actualSecondHalfTime) {
        ActualSecondHalfTime = actualSecondHalfTime;
    }


    public void setEventId(long eventId) {
        EventId = eventId;
    }


    public void setStatus(Date eventTime) {
        EventTime = eventTime;
    }


    public void setHScore(int hScore) {
        HScore = hScore;
    }


    public void setLeagueId(long leagueId) {
        LeagueId = leagueId;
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

    public void setSecondHalfTime(Date secondHalfTime) {
        SecondHalfTime = secondHalfTime;
    }


    public void setStatus(String status) {
        Status = status;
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

    public void setTeamId(int teamId) {
        TeamId = teamId;
    }

    public void setTime(int time) {
        Time = time;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }


}
