/*
 * Holds the match-analysis response: a Code, a Message and a DataEntity that groups history and
 * fixture data for two teams. Each history block is a BaseHistoryMatchDataEntity holding lists of
 * BaseHistoryMatchListItemDataEntity rows plus three win counters. Each future-fixture list is a
 * list of the same row type. Several list getters return a new empty list instead of null, but not
 * all of them, so callers must check per getter. Each row keeps its match Date and a "yyyy-MM-dd"
 * Time string in step: Time is derived when the Date is set, or lazily on read.
 */
package com.lansator.sportsapp.model;

import android.text.format.DateFormat;

import com.ab.util.AbStrUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchAnalysisDetailsModel {

    private int Code;
    private String Message;
    private DataEntity Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Returns null when the response carried no Data, so callers must check before reading any
     * block.
     */
    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * The two team history blocks and the head-to-head block have no null fallback. The two
     * fixture lists do.
     */
    public static class DataEntity {
        private BaseHistoryMatchDataEntity hTeamHistoryMatchData;
        private BaseHistoryMatchDataEntity aTeamHistoryMatchData;
        /**
         * 主队赛程
         */
        private List<BaseHistoryMatchListItemDataEntity> hTeamFutureMatchData;
        /**
         * 客队赛程
         */
        private List<BaseHistoryMatchListItemDataEntity> aTeamFutureMatchData;
        /**
         * 两队交战集合
         */
        private BaseHistoryMatchDataEntity haHistoryMatchData;

        /**
         * May be null. Only the list getters inside BaseHistoryMatchDataEntity guard against null.
         */
        public BaseHistoryMatchDataEntity gethTeamHistoryMatchData() {
            return hTeamHistoryMatchData;
        }

        public void sethTeamHistoryMatchData(BaseHistoryMatchDataEntity hTeamHistoryMatchData) {
            this.hTeamHistoryMatchData = hTeamHistoryMatchData;
        }

        public BaseHistoryMatchDataEntity getaTeamHistoryMatchData() {
            return aTeamHistoryMatchData;
        }

        public void setaTeamHistoryMatchData(BaseHistoryMatchDataEntity aTeamHistoryMatchData) {
            this.aTeamHistoryMatchData = aTeamHistoryMatchData;
        }

        /**
         * A null list yields a new empty ArrayList that is not kept, so adding to the result does
         * not change this entity.
         */
        public List<BaseHistoryMatchListItemDataEntity> gethTeamFutureMatchData() {
            return hTeamFutureMatchData == null ? new ArrayList<>() : hTeamFutureMatchData;
        }

        public void sethTeamFutureMatchData(List<BaseHistoryMatchListItemDataEntity> hTeamFutureMatchData) {
            this.hTeamFutureMatchData = hTeamFutureMatchData;
        }

        /**
         * Same fresh-empty-list fallback as the home fixture list. Two calls on a null field
         * return two different list objects.
         */
        public List<BaseHistoryMatchListItemDataEntity> getaTeamFutureMatchData() {
            return aTeamFutureMatchData == null ? new ArrayList<>() : aTeamFutureMatchData;
        }

        public void setaTeamFutureMatchData(List<BaseHistoryMatchListItemDataEntity> aTeamFutureMatchData) {
            this.aTeamFutureMatchData = aTeamFutureMatchData;
        }

        public BaseHistoryMatchDataEntity getHaHistoryMatchData() {
            return haHistoryMatchData;
        }

        public void setHaHistoryMatchData(BaseHistoryMatchDataEntity haHistoryMatchData) {
            this.haHistoryMatchData = haHistoryMatchData;
        }
    }

    /**
     * Three lists of rows and three int counters, which read 0 when the response omits them.
     */
    public static class BaseHistoryMatchDataEntity {
        private List<BaseHistoryMatchListItemDataEntity> hMatchHistoryList;
        private List<BaseHistoryMatchListItemDataEntity> haMatchHistoryList;
        private List<BaseHistoryMatchListItemDataEntity> aMatchHistoryList;

        private int hWinCnt;
        private int dWinCnt;
        private int aWinCnt;

        /**
         * Null yields a new unstored empty list, so iterating is always possible, but writes to
         * the result are discarded.
         */
        public List<BaseHistoryMatchListItemDataEntity> gethMatchHistoryList() {
            return hMatchHistoryList == null ? new ArrayList<>() : hMatchHistoryList;
        }

        public void sethMatchHistoryList(List<BaseHistoryMatchListItemDataEntity> hMatchHistoryList) {
            this.hMatchHistoryList = hMatchHistoryList;
        }

        public List<BaseHistoryMatchListItemDataEntity> getHaMatchHistoryList() {
            return haMatchHistoryList == null ? new ArrayList<>() : haMatchHistoryList;
        }

        public void setHaMatchHistoryList(List<BaseHistoryMatchListItemDataEntity> haMatchHistoryList) {
            this.haMatchHistoryList = haMatchHistoryList;
        }

        /**
         * This getter has no empty-list fallback, unlike the other two lists, so callers must
         * null-check before iterating.
         */
        public List<BaseHistoryMatchListItemDataEntity> getaMatchHistoryList() {
            return aMatchHistoryList;
        }

        public void setaMatchHistoryList(List<BaseHistoryMatchListItemDataEntity> aMatchHistoryList) {
            this.aMatchHistoryList = aMatchHistoryList;
        }

        /**
         * A plain int, so an omitted count and a real count of 0 look the same.
         */
        public int gethWinCnt() {
            return hWinCnt;
        }

        public void sethWinCnt(int hWinCnt) {
            this.hWinCnt = hWinCnt;
        }

        public int getdWinCnt() {
            return dWinCnt;
        }

        public void setdWinCnt(int dWinCnt) {
            this.dWinCnt = dWinCnt;
        }

        public int getaWinCnt() {
            return aWinCnt;
        }

        public void setaWinCnt(int aWinCnt) {
            this.aWinCnt = aWinCnt;
        }
    }

    /**
     * One match row. MatchTime is the source Date, and Time is its formatted day string, either
     * derived from MatchTime or set directly.
     */
    public static class BaseHistoryMatchListItemDataEntity {
        private int MatchRId;
        private int LeagueRId;
        private String LeagueName;
        private int HTeamRId;
        private int ATeamRId;
        private String HTeamName;
        private String ATeamName;
        /**
         * Null until set. getTime only derives a string when this is non-null.
         */
        private Date MatchTime;
        private String Time;
        private boolean IsHTeamMatch;

        private String StatusName;
        private String Result;
        private String HScore;
        private String AScore;

        public int getMatchRId() {
            return MatchRId;
        }

        public void setMatchRId(int matchRId) {
            MatchRId = matchRId;
        }

        public int getLeagueRId() {
            return LeagueRId;
        }

        public void setLeagueRId(int LeagueRId) {
            this.LeagueRId = LeagueRId;
        }

        public String getLeagueName() {
            return LeagueName;
        }

        public void setLeagueName(String LeagueName) {
            this.LeagueName = LeagueName;
        }

        public int getHTeamRId() {
            return HTeamRId;
        }

        public void setHTeamRId(int HTeamRId) {
            this.HTeamRId = HTeamRId;
        }

        public int getATeamRId() {
            return ATeamRId;
        }

        public void setATeamRId(int ATeamRId) {
            this.ATeamRId = ATeamRId;
        }

        public String getHTeamName() {
            return HTeamName;
        }

        public void setHTeamName(String HTeamName) {
            this.HTeamName = HTeamName;
        }

        public String getATeamName() {
            return ATeamName;
        }

        public void setATeamName(String ATeamName) {
            this.ATeamName = ATeamName;
        }

        public Date getMatchTime() {
            return MatchTime;
        }

        /**
         * A non-null Date overwrites Time with a 10-character "yyyy-MM-dd" string, formatted with
         * android.text.format.DateFormat. A null Date clears MatchTime but leaves any earlier Time
         * string in place.
         */
        public void setMatchTime(Date MatchTime) {
            this.MatchTime = MatchTime;
            if (MatchTime != null) {
                Time = DateFormat.format("yyyy-MM-dd", MatchTime).toString();
            }
        }

        public boolean isHTeamMatch() {
            return IsHTeamMatch;
        }

        public void setIsHTeamMatch(boolean IsHTeamMatch) {
            this.IsHTeamMatch = IsHTeamMatch;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }

        /**
         * Score text returned as stored, with no "0" fallback, so it may be null.
         */
        public String getHScore() {
            return HScore;
        }

        public void setHScore(String HScore) {
            this.HScore = HScore;
        }

        public String getAScore() {
            return AScore;
        }

        public void setAScore(String AScore) {
            this.AScore = AScore;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        /**
         * If Time is empty per AbStrUtil.isEmpty and MatchTime is set, Time is formatted as
         * "yyyy-MM-dd" and stored, so later calls reuse it. With both unset this returns whatever
         * Time holds, possibly null.
         */
        public String getTime() {
            if (AbStrUtil.isEmpty(Time) && MatchTime != null) {
                Time = DateFormat.format("yyyy-MM-dd", MatchTime).toString();
            }
            return Time;
        }

        /**
         * An explicit value stays until setMatchTime is called with a non-null Date, which
         * overwrites it. Calling setTime after setMatchTime therefore wins, while calling it
         * before does not.
         */
        public void setTime(String Time) {
            this.Time = Time;
        }
    }
}
