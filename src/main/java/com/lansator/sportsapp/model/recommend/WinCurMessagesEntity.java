/*
 * Holds one message record as a plain data object: each private field is read and written only
 * through its matching getter and setter, with no checks, conversion or defaults beyond the Java
 * ones. Alongside the flat text and number fields, the record carries a list of nested
 * MatchListEntity items, so one message can describe several matches. Nothing is computed here.
 * Any meaning of the fields is decided by the code that fills and reads them.
 */
package com.lansator.sportsapp.model.recommend;

import java.util.List;

/**
 * Mutable and not synchronized: every setter replaces its field at once, so an instance changed on
 * one thread and read on another needs outside coordination.
 */
public class WinCurMessagesEntity {

    /**
     * String fields start as null and stay null until their setter runs, so readers must handle
     * null for any value the source did not supply.
     */
    private String AudioUrl;
    private String Content;
    /**
     * The int fields (matchNo, MessageId, MessageType, Price, ProductId, ProfitScore,
     * RecommendType, Result2, Status) start at 0, so a value that was never set cannot be told
     * apart from a real 0.
     */
    private int matchNo;
    private String cpName;
    private String Match;
    private String MatchTime;
    private String MatchTimeShort;
    private String Message;
    private int MessageId;
    private int MessageType;
    private String Mt;
    private int Price;
    private int ProductId;
    private String ProductName;
    private String productTypeName;
    private String powerType;
    private int ProfitScore;
    private int RecommendType;
    private String RecommendTypeText;
    /**
     * Result and Result2 are separate fields of different types; setting one leaves the other
     * unchanged, so code that shows a result has to choose which one it reads.
     */
    private String Result;
    private int Result2;
    private String Score;
    /**
     * This StartTime belongs to the message itself; each MatchListEntity has its own StartTime,
     * and nothing here keeps the two in step.
     */
    private String StartTime;
    private int Status;
    private String Times;
    private String Title;
    private String TjInfo;
    /**
     * Null until setMatchList is called; an empty list and a missing list are different states
     * that callers must check separately.
     */
    private List<MatchListEntity> MatchList;
    private String group;

    public String getAudioUrl() {
        return AudioUrl;
    }

    public String getContent() {
        return Content;
    }

    public String getCpName() {
        return cpName;
    }

    public String getGroup() {
        return group;
    }

    public String getMatch() {
        return Match;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object's contents.
     */
    public List<MatchListEntity> getMatchList() {
        return MatchList;
    }

    public int getMatchNo() {
        return matchNo;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public String getMatchTimeShort() {
        return MatchTimeShort;
    }

    public String getMessage() {
        return Message;
    }

    public int getMessageId() {
        return MessageId;
    }

    public int getMessageType() {
        return MessageType;
    }

    public String getMt() {
        return Mt;
    }

    public String getPowerType() {
        return powerType;
    }

    public int getPrice() {
        return Price;
    }

    public int getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public int getProfitScore() {
        return ProfitScore;
    }

    public int getRecommendType() {
        return RecommendType;
    }

    public String getRecommendTypeText() {
        return RecommendTypeText;
    }

    public String getResult() {
        return Result;
    }

    public int getResult2() {
        return Result2;
    }

    public String getScore() {
        return Score;
    }

    public String getStartTime() {
        return StartTime;
    }

    public int getStatus() {
        return Status;
    }

    public String getTimes() {
        return Times;
    }

    public String getTitle() {
        return Title;
    }

    public String getTjInfo() {
        return TjInfo;
    }

    public void setAudioUrl(String AudioUrl) {
        this.AudioUrl = AudioUrl;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setMatch(String Match) {
        this.Match = Match;
    }

    /**
     * Keeps the passed reference rather than copying it, so later changes the caller makes to that
     * list show up here too.
     */
    public void setMatchList(List<MatchListEntity> MatchList) {
        this.MatchList = MatchList;
    }

    public void setMatchNo(int matchNo) {
        this.matchNo = matchNo;
    }

    public void setMatchTime(String MatchTime) {
        this.MatchTime = MatchTime;
    }

    public void setMatchTimeShort(String MatchTimeShort) {
        this.MatchTimeShort = MatchTimeShort;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setMessageId(int MessageId) {
        this.MessageId = MessageId;
    }

    public void setMessageType(int MessageType) {
        this.MessageType = MessageType;
    }

    public void setMt(String Mt) {
        this.Mt = Mt;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public void setPrice(int Price) {
        this.Price = Price;
    }

    public void setProductId(int ProductId) {
        this.ProductId = ProductId;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
    }

    public void setProfitScore(int ProfitScore) {
        this.ProfitScore = ProfitScore;
    }

    public void setRecommendType(int RecommendType) {
        this.RecommendType = RecommendType;
    }

    public void setRecommendTypeText(String RecommendTypeText) {
        this.RecommendTypeText = RecommendTypeText;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public void setResult2(int Result2) {
        this.Result2 = Result2;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setTimes(String Times) {
        this.Times = Times;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setTjInfo(String TjInfo) {
        this.TjInfo = TjInfo;
    }

    /**
     * Static nested type, so its instances hold no link to a WinCurMessagesEntity and can be
     * created or kept on their own.
     */
    public static class MatchListEntity {
        private String Ateam;
        /**
         * Concede, cpNo, LeagueColor and Score are typed Object, so they accept any value type;
         * readers must check the runtime type before casting, or a ClassCastException follows.
         */
        private Object Concede;
        private Object cpNo;
        private String Hteam;
        private String Info;
        private Object LeagueColor;
        private String LeagueName;
        private String MatchVs;
        /**
         * Typed Object here while the outer class's Score is a String, so one cannot be assigned
         * to the other without a conversion.
         */
        private Object Score;
        private String StartTime;

        public String getAteam() {
            return Ateam;
        }

        public Object getConcede() {
            return Concede;
        }

        public Object getCpNo() {
            return cpNo;
        }

        public String getHteam() {
            return Hteam;
        }

        public String getInfo() {
            return Info;
        }

        public Object getLeagueColor() {
            return LeagueColor;
        }

        public String getLeagueName() {
            return LeagueName;
        }

        public String getMatchVs() {
            return MatchVs;
        }

        public Object getScore() {
            return Score;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setAteam(String Ateam) {
            this.Ateam = Ateam;
        }

        public void setConcede(Object Concede) {
            this.Concede = Concede;
        }

        public void setCpNo(Object cpNo) {
            this.cpNo = cpNo;
        }

        public void setHteam(String Hteam) {
            this.Hteam = Hteam;
        }

        public void setInfo(String Info) {
            this.Info = Info;
        }

        public void setLeagueColor(Object LeagueColor) {
            this.LeagueColor = LeagueColor;
        }

        public void setLeagueName(String LeagueName) {
            this.LeagueName = LeagueName;
        }

        public void setMatchVs(String MatchVs) {
            this.MatchVs = MatchVs;
        }

        public void setScore(Object Score) {
            this.Score = Score;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }
    }
}
