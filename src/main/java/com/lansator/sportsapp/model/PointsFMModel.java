/*
 * Holds one parsed standings response: a Code and Message around a DataEntity, which carries a
 * list of per-team rows (JiFenListEntity) and two side objects, ATeamJifen and HTeamJifen. Each
 * side object splits one record into TotalModel, AModel and HModel, all of type BaseModelEntity.
 * The classes only store values and hand them back; no method computes or checks anything, so
 * whoever fills them decides what they hold. Only getJiFenList and the RankLevel default guard
 * against missing data; every other reference getter can return null.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：积分榜信息
 */

public class PointsFMModel {

    /**
     * Code is a primitive int, so a response that never sets it reads 0, which can't be told apart
     * from an explicit 0.
     */
    private int Code;
    /**
     * Data may be null when nothing set it, so callers need to check it before calling
     * getJiFenList on it.
     */
    private DataEntity Data;
    private String Message;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * Groups the table rows with the two single-team records; the two side fields have no default
     * and stay null unless set.
     */
    public static class DataEntity {
        private List<JiFenListEntity> JiFenList;
        private ATeamJifenEntity ATeamJifen;
        private HTeamJifenEntity HTeamJifen;

        public ATeamJifenEntity getATeamJifen() {
            return ATeamJifen;
        }

        public void setATeamJifen(ATeamJifenEntity aTeamJifen) {
            ATeamJifen = aTeamJifen;
        }

        public HTeamJifenEntity getHTeamJifen() {
            return HTeamJifen;
        }

        public void setHTeamJifen(HTeamJifenEntity hTeamJifen) {
            HTeamJifen = hTeamJifen;
        }

        public List<JiFenListEntity> getJiFenList() {
            // A null field gives a new empty ArrayList so loops need no null check, but items
            // added to that fresh list are not kept, since the field stays null until setJiFenList
            // is called. A non-null list is returned as the same instance, so changes to it show
            // up in later calls.
            return JiFenList == null ? new ArrayList<>() : JiFenList;
        }

        public void setJiFenList(List<JiFenListEntity> JiFenList) {
            this.JiFenList = JiFenList;
        }
    }

    /**
     * One row of the table. Every tally is kept as a string, so sorting or summing needs parsing
     * first; compared as text, "10" sorts before "9".
     */
    public static class JiFenListEntity {

        private String MatchWinTotal;
        /**
         * TeamRId is the one numeric field in the row, and as an int it reads 0 if never set.
         */
        private int TeamRId;
        private String MatchDrawTotal;
        private String POINTSTotal;
        private String TeamName;
        private String GOALSAGAINSTTOTAL;
        private String GoalsTotal;
        private String MatchLossTotal;
        private String MatchTotal;

        public String getMatchWinTotal() {
            return MatchWinTotal;
        }

        public void setMatchWinTotal(String MatchWinTotal) {
            this.MatchWinTotal = MatchWinTotal;
        }

        public int getTeamRId() {
            return TeamRId;
        }

        public void setTeamRId(int TeamRId) {
            this.TeamRId = TeamRId;
        }

        public String getMatchDrawTotal() {
            return MatchDrawTotal;
        }

        public void setMatchDrawTotal(String MatchDrawTotal) {
            this.MatchDrawTotal = MatchDrawTotal;
        }

        public String getPOINTSTotal() {
            return POINTSTotal;
        }

        public void setPOINTSTotal(String POINTSTotal) {
            this.POINTSTotal = POINTSTotal;
        }

        public String getTeamName() {
            return TeamName;
        }

        public void setTeamName(String TeamName) {
            this.TeamName = TeamName;
        }

        public String getGOALSAGAINSTTOTAL() {
            return GOALSAGAINSTTOTAL;
        }

        public void setGOALSAGAINSTTOTAL(String GOALSAGAINSTTOTAL) {
            this.GOALSAGAINSTTOTAL = GOALSAGAINSTTOTAL;
        }

        public String getGoalsTotal() {
            return GoalsTotal;
        }

        public void setGoalsTotal(String GoalsTotal) {
            this.GoalsTotal = GoalsTotal;
        }

        public String getMatchLossTotal() {
            return MatchLossTotal;
        }

        public void setMatchLossTotal(String MatchLossTotal) {
            this.MatchLossTotal = MatchLossTotal;
        }

        public String getMatchTotal() {
            return MatchTotal;
        }

        public void setMatchTotal(String MatchTotal) {
            this.MatchTotal = MatchTotal;
        }
    }

    /**
     * Holds three BaseModelEntity records: TotalModel, AModel and HModel. It has the same shape as
     * HTeamJifenEntity but is a separate type, so neither can be passed where the other is
     * expected.
     */
    public static class ATeamJifenEntity {

        private BaseModelEntity TotalModel;
        private BaseModelEntity AModel;
        private BaseModelEntity HModel;

        public BaseModelEntity getTotalModel() {
            return TotalModel;
        }

        public void setTotalModel(BaseModelEntity TotalModel) {
            this.TotalModel = TotalModel;
        }

        public BaseModelEntity getAModel() {
            return AModel;
        }

        public void setAModel(BaseModelEntity AModel) {
            this.AModel = AModel;
        }

        public BaseModelEntity getHModel() {
            return HModel;
        }

        public void setHModel(BaseModelEntity HModel) {
            this.HModel = HModel;
        }
    }

    /**
     * Same fields as ATeamJifenEntity, but nothing links the two classes, so adding a field to one
     * leaves the other unchanged.
     */
    public static class HTeamJifenEntity {

        private BaseModelEntity TotalModel;
        private BaseModelEntity AModel;
        private BaseModelEntity HModel;

        public BaseModelEntity getTotalModel() {
            return TotalModel;
        }

        public void setTotalModel(BaseModelEntity TotalModel) {
            this.TotalModel = TotalModel;
        }

        public BaseModelEntity getAModel() {
            return AModel;
        }

        public void setAModel(BaseModelEntity AModel) {
            this.AModel = AModel;
        }

        public BaseModelEntity getHModel() {
            return HModel;
        }

        public void setHModel(BaseModelEntity HModel) {
            this.HModel = HModel;
        }
    }

    /**
     * Per-team figures used by both side objects. Like JiFenListEntity, it keeps every figure as a
     * string, and it adds RankLevel, DiffTotal and WinPercent.
     */
    public static class BaseModelEntity {
        /**
         * RankLevel starts as a non-null placeholder text, so a record whose rank was never
         * supplied still yields displayable text; only setRankLevel(null) or a filler that writes
         * null makes it null.
         */
        private String RankLevel="暂无";
        private String MatchLossTotal;
        private String MatchTotal;
        private String GOALSAGAINSTTOTAL;
        private String MatchWinTotal;
        private String GoalsTotal;
        private String POINTSTotal;
        private String DiffTotal;
        private String MatchDrawTotal;
        /**
         * WinPercent is kept as the given text; nothing here turns it into a number or a
         * percentage.
         */
        private String WinPercent;

        public String getRankLevel() {
            return RankLevel;
        }

        public void setRankLevel(String RankLevel) {
            this.RankLevel = RankLevel;
        }

        public String getWinPercent() {
            return WinPercent;
        }

        public void setWinPercent(String winPercent) {
            WinPercent = winPercent;
        }

        public String getMatchLossTotal() {
            return MatchLossTotal;
        }

        public void setMatchLossTotal(String matchLossTotal) {
            MatchLossTotal = matchLossTotal;
        }

        public String getMatchTotal() {
            return MatchTotal;
        }

        public void setMatchTotal(String matchTotal) {
            MatchTotal = matchTotal;
        }

        public String getGOALSAGAINSTTOTAL() {
            return GOALSAGAINSTTOTAL;
        }

        public void setGOALSAGAINSTTOTAL(String GOALSAGAINSTTOTAL) {
            this.GOALSAGAINSTTOTAL = GOALSAGAINSTTOTAL;
        }

        public String getMatchWinTotal() {
            return MatchWinTotal;
        }

        public void setMatchWinTotal(String matchWinTotal) {
            MatchWinTotal = matchWinTotal;
        }

        public String getGoalsTotal() {
            return GoalsTotal;
        }

        public void setGoalsTotal(String goalsTotal) {
            GoalsTotal = goalsTotal;
        }

        public String getPOINTSTotal() {
            return POINTSTotal;
        }

        public void setPOINTSTotal(String POINTSTotal) {
            this.POINTSTotal = POINTSTotal;
        }

        public String getDiffTotal() {
            return DiffTotal;
        }

        public void setDiffTotal(String diffTotal) {
            DiffTotal = diffTotal;
        }

        public String getMatchDrawTotal() {
            return MatchDrawTotal;
        }

        public void setMatchDrawTotal(String matchDrawTotal) {
            MatchDrawTotal = matchDrawTotal;
        }
    }
}
