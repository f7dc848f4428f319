/*
 * Groups the matches of one date: MatchDate is a string and MatchList holds one entry per match.
 * Each entry holds two team ids and names, a league, a match id, and the time, score and status as
 * raw strings. Everything is a plain getter or setter with no guards or parsing, so any null or
 * format handling falls to the code reading these values.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class DataIndexsScheduleModel {

    private String MatchDate;
    private List<MatchListEntity> MatchList;


    public String getMatchDate() {
        return MatchDate;
    }

    /**
     * Unlike the null-guarded getData methods in other models, this returns null when MatchList
     * was never set.
     */
    public List<MatchListEntity> getMatchList() {
        return MatchList;
    }

    public void setMatchDate(String MatchDate) {
        this.MatchDate = MatchDate;
    }

    public void setMatchList(List<MatchListEntity> MatchList) {
        this.MatchList = MatchList;
    }

    /**
     * MatchTime, Score and Status are stored as strings exactly as given; nothing here validates
     * or converts them.
     */
    public static class MatchListEntity {

        /**
         * The team ids and MatchId are ints that default to 0 when never set.
         */
        private int ATeamId;
        private String ATeamName;
        private int HTeamId;
        private String HTeamName;
        private String League;
        private int MatchId;
        private String MatchTime;
        private String Score;
        private String Status;

        public int getATeamId() {
            return ATeamId;
        }

        public String getATeamName() {
            return ATeamName;
        }

        public int getHTeamId() {
            return HTeamId;
        }

        public String getHTeamName() {
            return HTeamName;
        }

        public String getLeague() {
            return League;
        }

        public int getMatchId() {
            return MatchId;
        }

        public String getMatchTime() {
            return MatchTime;
        }

        public String getScore() {
            return Score;
        }

        public String getStatus() {
            return Status;
        }

        public void setATeamId(int ATeamId) {
            this.ATeamId = ATeamId;
        }

        public void setATeamName(String ATeamName) {
            this.ATeamName = ATeamName;
        }

        public void setHTeamId(int HTeamId) {
            this.HTeamId = HTeamId;
        }

        public void setHTeamName(String HTeamName) {
            this.HTeamName = HTeamName;
        }

        public void setLeague(String League) {
            this.League = League;
        }

        public void setMatchId(int MatchId) {
            this.MatchId = MatchId;
        }

        public void setMatchTime(String MatchTime) {
            this.MatchTime = MatchTime;
        }

        public void setScore(String Score) {
            this.Score = Score;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }
    }
}
