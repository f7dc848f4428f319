/*
 * A mutable holder of filter values: index, matchIndex, leagueIds, areaIds, lotteyType and number.
 * Each of the three constructors fills a different subset and leaves the rest at 0 or null, and
 * the setters can change any field afterwards.
 */
package com.lansator.sportsapp.model.evbus;

public class LeagueFilterData {

    private int matchIndex;
    private String leagueIds;
    private String areaIds;
    private int index;
    private int lotteyType;
    /**
     * Package-private, unlike the other fields, so same-package code can read or write it
     * directly.
     */
    int number;

    /**
     * Sets only index and matchIndex; leagueIds and areaIds stay null, and lotteyType and number
     * stay 0.
     */
    public LeagueFilterData(int index,  int matchIndex) {
        this.index = index;
        this.matchIndex = matchIndex;
    }

    public String getAreaIds() {
        return areaIds;
    }

    public int getIndex() {
        return index;
    }

    public String getLeagueIds() {
        return leagueIds;
    }

    public int getLotteyType() {
        return lotteyType;
    }

    public int getMatchIndex() {
        return matchIndex;
    }

    public int getNumber() {
        return number;
    }

    public void setAreaIds(String areaIds) {
        this.areaIds = areaIds;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLeagueIds(String leagueIds) {
        this.leagueIds = leagueIds;
    }

    public void setLotteyType(int lotteyType) {
        this.lotteyType = lotteyType;
    }

    public void setMatchIndex(int matchIndex) {
        this.matchIndex = matchIndex;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Sets only number and leagueIds; index, matchIndex and lotteyType stay 0 and areaIds stays
     * null.
     */
    public LeagueFilterData(int number, String leagueIds) {
        this.number = number;
        this.leagueIds = leagueIds;
    }

    /**
     * Fills every field except number, which stays 0.
     */
    public LeagueFilterData(int index,  String leagueIds, String areaIds,int lotteyType,int matchIndex) {
        this.index = index;
        this.leagueIds = leagueIds;
        this.areaIds = areaIds;
        this.lotteyType=lotteyType;
        this.matchIndex=matchIndex;
    }
}
