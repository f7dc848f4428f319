/*
 * Carries one match's score header: a DataEntity with team names and images, full-time and
 * half-time scores as strings, status text, like counts, live fields and display flags. It adds
 * two derived reads. getShowStatus picks GameTime or Status, and getHLike/getALike turn the like
 * strings into ints through NumberUtils. Many fields have only a getter, so this class offers no
 * way to change them. isAttention is the one flag that also has a setter.
 */
package com.lansator.sportsapp.model.score;

import android.text.TextUtils;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtils;

/**
 * 比分数据
 */
public class MatchScoreInfo extends ABaseModel {

    /**
     * Null until set, so check getData() before reading any match field.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private String GameTime;
        /**
         * MatchID is the only numeric id. hTeamId and aTeamId are strings, so compare them with
         * equals.
         */
        private int MatchID;
        private String Status;
        /** 是否显示比分 **/
        private boolean ShowScore;

        private String LeagueName;
        private String Hname;
        private String HImg;
        private String aTeamId;
        /**
         * All scores are strings and are never parsed here, so convert them before comparing or
         * adding.
         */
        private String HScore;
        private String HHalfScore;
        private String Aimg;
        private String Aname;
        private String hTeamId;
        private String AScore;
        private String AHalfScore;
        /**
         * The explicit false matches Java's default for boolean fields.
         */
        private boolean HasTj = false;
        private boolean isAttention;
        private boolean HasKa;
        /** 是否有分析 **/
        private boolean isAnalysis;

        /**
         * Both like values are stored as strings. getHLike and getALike return the int form, while
         * gethLike and getaLike return the raw text.
         */
        private String hLike;
        private String aLike;
        /**
         * 直播url
         */
        private String LiveUrl;
        /** 是否有直播 **/
        private boolean HasLive;
        /**
         * 是否有js数据
         */
        private String jsInfo;

        private String liveId;

        private String MatchTime;

        public String getAHalfScore() {
            return AHalfScore;
        }

        public void setAHalfScore(String AHalfScore) {
            this.AHalfScore = AHalfScore;
        }

        /**
         * Delegates to NumberUtils.toInt, so the result for a missing or non-numeric value depends
         * on that helper.
         */
        public int getALike() {
            return NumberUtils.toInt(aLike);
        }

        public String getAScore() {
            return AScore;
        }

        public void setAScore(String AScore) {
            this.AScore = AScore;
        }

        public String getAimg() {
            return Aimg;
        }

        public void setAimg(String Aimg) {
            this.Aimg = Aimg;
        }

        public String getAname() {
            return Aname;
        }

        public String getGameTime() {
            return GameTime;
        }

        public void setGameTime(String GameTime) {
            this.GameTime = GameTime;
        }

        public String getHHalfScore() {
            return HHalfScore;
        }

        public void setHHalfScore(String HHalfScore) {
            this.HHalfScore = HHalfScore;
        }

        public String getHImg() {
            return HImg;
        }

        public void setHImg(String HImg) {
            this.HImg = HImg;
        }

        public int getHLike() {
            return NumberUtils.toInt(hLike);
        }

        public String getHScore() {
            return HScore;
        }

        public void setHScore(String HScore) {
            this.HScore = HScore;
        }

        public String getHname() {
            return Hname;
        }

        public String getJsInfo() {
            return jsInfo;
        }

        public String getLeagueName() {
            return LeagueName;
        }

        public String getLiveId() {
            return liveId;
        }

        public String getLiveUrl() {
            return LiveUrl;
        }

        public int getMatchID() {
            return MatchID;
        }

        public void setMatchID(int MatchID) {
            this.MatchID = MatchID;
        }

        public String getMatchTime() {
            return MatchTime;
        }

        public void setMatchTime(String MatchTime) {
            this.MatchTime = MatchTime;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so an unset or blank GameTime falls back
         * to Status. With GameTime null and Status "A" the result is "A". With GameTime "B" the
         * result is "B" whatever Status holds. Either value may itself be null.
         */
        public String getShowStatus() {
            return TextUtils.isEmpty(GameTime) ? Status : GameTime;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getaLike() {
            return aLike;
        }

        public String getaTeamId() {
            return aTeamId;
        }

        public String gethLike() {
            return hLike;
        }

        public String gethTeamId() {
            return hTeamId;
        }

        public boolean hasAnalysis() {
            return isAnalysis;
        }

        public boolean hasLive() {
            return HasLive;
        }

        public boolean hasTj() {
            return HasTj;
        }

        public boolean isAttention() {
            return isAttention;
        }

        /**
         * This is the only flag with a setter, so it can be changed in place while every other
         * field keeps its loaded value.
         */
        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public boolean isHasKa() {
            return HasKa;
        }

        public boolean isShowScore() {
            return ShowScore;
        }
    }

}
