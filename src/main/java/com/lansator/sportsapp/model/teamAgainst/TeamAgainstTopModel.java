/*
 * Holds one response envelope whose Data is a single match record rather than a list: a code, an
 * error message, a paging flag, and a DataEntity with league, team, score, opening and current
 * odds across three suffix groups, head-to-head counts and vote strings. Accessors only store and
 * return fields. Nothing is parsed or computed, so odds, scores and vote figures stay as the
 * strings supplied. The team name, id and image fields each carry two accessor pairs, one with a
 * lowercase letter after get or set and one with an uppercase letter, and both pairs read and
 * write the same field.
 */
package com.lansator.sportsapp.model.teamAgainst;

import java.util.Date;

/**
 * Unlike the list-based model in the same package, Data here is one object, and it stays null
 * until setData is called.
 */
public class TeamAgainstTopModel {

    private int code;
    private String errMsg;
    /**
     * Reads false until set, the Java default for boolean.
     */
    private boolean hasNext;
    private DataEntity Data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataEntity itself, so changes made to it are visible through this model.
     */
    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity data) {
        Data = data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * A static nested type, so a match record can be built on its own and then attached with
     * setData.
     */
    public static class DataEntity {

        private int matchId;
        private int leagueId;
        private String leagueName;
        /**
         * matchStartTime is a java.util.Date while matchDate is a String; they are set
         * independently and nothing checks that they agree.
         */
        private Date matchStartTime;
        private String matchDate;
        private String aTeamName;
        private String hTeamName;
        private int aTeamId;
        private int hTeamId;
        private String aTeamImg;
        private String hTeamImg;
        /**
         * matchScore and status are plain strings with no enforced format.
         */
        private String matchScore;
        private String status;
        /**
         * Each suffix group holds an H odds, a Concede and an A odds string; the first set here
         * and the now set below declare the same nine fields, so adding a group means adding it to
         * both.
         */
        private String firstHOdds_an;
        private String firstConcede_an;
        private String firstAOdds_an;
        private String firstHOdds_ep;
        private String firstConcede_ep;
        private String firstAOdds_ep;
        private String firstHOdds_ou;
        private String firstConcede_ou;
        private String firstAOdds_ou;

        /*当前赔率*/
        private String nowHOdds_an;
        private String nowConcede_an;
        private String nowAOdds_an;
        private String nowHOdds_ep;
        private String nowConcede_ep;
        private String nowAOdds_ep;
        private String nowHOdds_ou;
        private String nowConcede_ou;
        private String nowAOdds_ou;

        /*历史交锋结果*/
        private int historyHWin;
        /**
         * These counts are ints that stay 0 until set, and nothing requires historyHWin,
         * historyDraw and historyAWin to add up to any total.
         */
        private int historyDraw;
        private int historyAWin;

        /*投票*/
        private String hTeamVote;
        /**
         * allVote is not derived from the per-team vote or support fields; each string is set on
         * its own and may disagree with the others.
         */
        private String aTeamVote;
        private String hTeamSupport;
        private String aTeamSupport;
        private String allVote;


        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        /**
         * Returns the stored Date object, not a copy, so calling its mutators changes this
         * record's start time.
         */
        public Date getMatchStartTime() {
            return matchStartTime;
        }

        public void setMatchStartTime(Date matchStartTime) {
            this.matchStartTime = matchStartTime;
        }

        public String getMatchDate() {
            return matchDate;
        }

        public void setMatchDate(String matchDate) {
            this.matchDate = matchDate;
        }

        /**
         * getaTeamName and getATeamName return the same field; by the standard JavaBeans naming
         * rule the pairs expose properties named aTeamName and ATeamName, so tools that match
         * either spelling reach this value.
         */
        public String getaTeamName() {
            return aTeamName;
        }

        public void setaTeamName(String aTeamName) {
            this.aTeamName = aTeamName;
        }

        /**
         * This second pair shares the aTeamName field with the pair above, so a write through
         * either is seen by both getters.
         */
        public String getATeamName() {
            return aTeamName;
        }

        public void setATeamName(String aTeamName) {
            this.aTeamName = aTeamName;
        }

        /**
         * gethTeamName and getHTeamName share hTeamName in the same way as the aTeamName pairs.
         */
        public String gethTeamName() {
            return hTeamName;
        }

        public void sethTeamName(String hTeamName) {
            this.hTeamName = hTeamName;
        }

        public String getHTeamName() {
            return hTeamName;
        }

        public void setHTeamName(String hTeamName) {
            this.hTeamName = hTeamName;
        }

        /**
         * Both id accessor pairs read and write aTeamId, which is 0 until either setter runs.
         */
        public int getaTeamId() {
            return aTeamId;
        }

        public void setaTeamId(int aTeamId) {
            this.aTeamId = aTeamId;
        }

        public int getATeamId() {
            return aTeamId;
        }

        public void setATeamId(int aTeamId) {
            this.aTeamId = aTeamId;
        }

        /**
         * Both id accessor pairs read and write hTeamId.
         */
        public int gethTeamId() {
            return hTeamId;
        }

        public void sethTeamId(int hTeamId) {
            this.hTeamId = hTeamId;
        }

        public int getHTeamId() {
            return hTeamId;
        }

        public void setHTeamId(int hTeamId) {
            this.hTeamId = hTeamId;
        }

        /**
         * Both image accessor pairs read and write the single aTeamImg string.
         */
        public String getaTeamImg() {
            return aTeamImg;
        }

        public void setaTeamImg(String aTeamImg) {
            this.aTeamImg = aTeamImg;
        }

        public String getATeamImg() {
            return aTeamImg;
        }

        public void setATeamImg(String aTeamImg) {
            this.aTeamImg = aTeamImg;
        }

        /**
         * Both image accessor pairs read and write the single hTeamImg string.
         */
        public String gethTeamImg() {
            return hTeamImg;
        }

        public void sethTeamImg(String hTeamImg) {
            this.hTeamImg = hTeamImg;
        }

        public String getHTeamImg() {
            return hTeamImg;
        }

        public void setHTeamImg(String hTeamImg) {
            this.hTeamImg = hTeamImg;
        }

        public String getMatchScore() {
            return matchScore;
        }

        public void setMatchScore(String matchScore) {
            this.matchScore = matchScore;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Each odds accessor returns its string unchanged, so converting it to a number, and
         * handling null or empty text, is left to the caller.
         */
        public String getFirstHOdds_an() {
            return firstHOdds_an;
        }

        public void setFirstHOdds_an(String firstHOdds_an) {
            this.firstHOdds_an = firstHOdds_an;
        }

        public String getFirstConcede_an() {
            return firstConcede_an;
        }

        public void setFirstConcede_an(String firstConcede_an) {
            this.firstConcede_an = firstConcede_an;
        }

        public String getFirstAOdds_an() {
            return firstAOdds_an;
        }

        public void setFirstAOdds_an(String firstAOdds_an) {
            this.firstAOdds_an = firstAOdds_an;
        }

        public String getFirstHOdds_ep() {
            return firstHOdds_ep;
        }

        public void setFirstHOdds_ep(String firstHOdds_ep) {
            this.firstHOdds_ep = firstHOdds_ep;
        }

        public String getFirstConcede_ep() {
            return firstConcede_ep;
        }

        public void setFirstConcede_ep(String firstConcede_ep) {
            this.firstConcede_ep = firstConcede_ep;
        }

        public String getFirstAOdds_ep() {
            return firstAOdds_ep;
        }

        public void setFirstAOdds_ep(String firstAOdds_ep) {
            this.firstAOdds_ep = firstAOdds_ep;
        }

        public String getFirstHOdds_ou() {
            return firstHOdds_ou;
        }

        public void setFirstHOdds_ou(String firstHOdds_ou) {
            this.firstHOdds_ou = firstHOdds_ou;
        }

        public String getFirstConcede_ou() {
            return firstConcede_ou;
        }

        public void setFirstConcede_ou(String firstConcede_ou) {
            this.firstConcede_ou = firstConcede_ou;
        }

        public String getFirstAOdds_ou() {
            return firstAOdds_ou;
        }

        public void setFirstAOdds_ou(String firstAOdds_ou) {
            this.firstAOdds_ou = firstAOdds_ou;
        }

        public String getNowHOdds_an() {
            return nowHOdds_an;
        }

        public void setNowHOdds_an(String nowHOdds_an) {
            this.nowHOdds_an = nowHOdds_an;
        }

        public String getNowConcede_an() {
            return nowConcede_an;
        }

        public void setNowConcede_an(String nowConcede_an) {
            this.nowConcede_an = nowConcede_an;
        }

        public String getNowAOdds_an() {
            return nowAOdds_an;
        }

        public void setNowAOdds_an(String nowAOdds_an) {
            this.nowAOdds_an = nowAOdds_an;
        }

        public String getNowHOdds_ep() {
            return nowHOdds_ep;
        }

        public void setNowHOdds_ep(String nowHOdds_ep) {
            this.nowHOdds_ep = nowHOdds_ep;
        }

        public String getNowConcede_ep() {
            return nowConcede_ep;
        }

        public void setNowConcede_ep(String nowConcede_ep) {
            this.nowConcede_ep = nowConcede_ep;
        }

        public String getNowAOdds_ep() {
            return nowAOdds_ep;
        }

        public void setNowAOdds_ep(String nowAOdds_ep) {
            this.nowAOdds_ep = nowAOdds_ep;
        }

        public String getNowHOdds_ou() {
            return nowHOdds_ou;
        }

        public void setNowHOdds_ou(String nowHOdds_ou) {
            this.nowHOdds_ou = nowHOdds_ou;
        }

        public String getNowConcede_ou() {
            return nowConcede_ou;
        }

        public void setNowConcede_ou(String nowConcede_ou) {
            this.nowConcede_ou = nowConcede_ou;
        }

        public String getNowAOdds_ou() {
            return nowAOdds_ou;
        }

        public void setNowAOdds_ou(String nowAOdds_ou) {
            this.nowAOdds_ou = nowAOdds_ou;
        }

        public int getHistoryHWin() {
            return historyHWin;
        }

        public void setHistoryHWin(int historyHWin) {
            this.historyHWin = historyHWin;
        }

        public int getHistoryDraw() {
            return historyDraw;
        }

        public void setHistoryDraw(int historyDraw) {
            this.historyDraw = historyDraw;
        }

        public int getHistoryAWin() {
            return historyAWin;
        }

        public void setHistoryAWin(int historyAWin) {
            this.historyAWin = historyAWin;
        }

        /**
         * Only the lowercase form of the accessors exists for the vote and support fields, unlike
         * the team name, id and image fields, which also have uppercase forms.
         */
        public String gethTeamVote() {
            return hTeamVote;
        }

        public void sethTeamVote(String hTeamVote) {
            this.hTeamVote = hTeamVote;
        }

        /**
         * Returns allVote exactly as set, with no recount from the per-team votes.
         */
        public String getAllVote() {
            return allVote;
        }

        public void setAllVote(String allVote) {
            this.allVote = allVote;
        }

        public String getaTeamVote() {
            return aTeamVote;
        }

        public void setaTeamVote(String aTeamVote) {
            this.aTeamVote = aTeamVote;
        }


        public String gethTeamSupport() {
            return hTeamSupport;
        }

        public void sethTeamSupport(String hTeamSupport) {
            this.hTeamSupport = hTeamSupport;
        }

        public String getaTeamSupport() {
            return aTeamSupport;
        }

        public void setaTeamSupport(String aTeamSupport) {
            this.aTeamSupport = aTeamSupport;
        }


    }


}
