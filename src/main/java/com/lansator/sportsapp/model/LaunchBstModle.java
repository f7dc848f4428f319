/*
 * Wraps a response with Status, Msg and a Data body. The body holds three lists: Loser and Winner
 * entries of Title plus ScoreDetail, and match entries of StartTime, MatchVs and Info, all as
 * Strings. Every type here except the outer wrapper is Serializable, and the body's list getters
 * return an empty list in place of null.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LaunchBstModle {

    private DataEntity Data;
    private int Status;
    private String Msg;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * Static nested, so it can be created without a LaunchBstModle instance.
     */
    public static class DataEntity implements Serializable {
        private List<LoserEntity> Loser;
        private List<WinnerEntity> Winner;
        private List<MatchListEntity> MatchList;

        /**
         * A null list produces a new empty ArrayList that is not stored, so adding to it does not
         * change the entity; the same holds for getWinner and getMatchList.
         */
        public List<LoserEntity> getLoser() {
            return Loser == null ? new ArrayList<LoserEntity>() : Loser;
        }

        public List<WinnerEntity> getWinner() {
            return Winner == null ? new ArrayList<WinnerEntity>() : Winner;
        }

        public List<MatchListEntity> getMatchList() {
            return MatchList == null ? new ArrayList<MatchListEntity>() : MatchList;
        }

        public void setLoser(List<LoserEntity> Loser) {
            this.Loser = Loser;
        }

        public void setWinner(List<WinnerEntity> Winner) {
            this.Winner = Winner;
        }

        public void setMatchList(List<MatchListEntity> MatchList) {
            this.MatchList = MatchList;
        }

        public static class LoserEntity implements Serializable {

            private String Title;
            private String ScoreDetail;

            public String getTitle() {
                return Title;
            }

            public String getScoreDetail() {
                return ScoreDetail;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setScoreDetail(String ScoreDetail) {
                this.ScoreDetail = ScoreDetail;
            }
        }

        /**
         * Same two String fields as LoserEntity but a separate type, so the Loser and Winner lists
         * cannot be assigned to each other.
         */
        public static class WinnerEntity implements Serializable {

            private String Title;
            private String ScoreDetail;

            public String getTitle() {
                return Title;
            }

            public String getScoreDetail() {
                return ScoreDetail;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setScoreDetail(String ScoreDetail) {
                this.ScoreDetail = ScoreDetail;
            }
        }

        /**
         * Not the same class as LaunchBstModel.MatchListEntity despite the shared name; here
         * StartTime is a String, not a Date, and no formatting or caching takes place.
         */
        public static class MatchListEntity implements Serializable {

            private String StartTime;
            private String MatchVs;
            private String Info;

            public String getStartTime() {
                return StartTime;
            }

            public String getMatchVs() {
                return MatchVs;
            }

            public String getInfo() {
                return Info;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public void setMatchVs(String MatchVs) {
                this.MatchVs = MatchVs;
            }

            public void setInfo(String Info) {
                this.Info = Info;
            }
        }
    }
}
