/*
 * Holds one list response: a status code, a message, a has-next flag and a list of entries. Each
 * entry carries a member's name, image, level, win counts, rank strings, price and last-match
 * text. Almost every member is a plain getter or setter, and no call order is needed. Three reads
 * do extra work: getData guards against a null list, getRank formats the stored rank, and
 * getReadCount(int) buckets a count for display.
 */
package com.lansator.sportsapp.model;

import com.lansator.sportsapp.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class CattleManModel {

    /**
     * Starts false, so a response that never sets it reads as having no next page.
     */
    private boolean HasNext = false;
    /**
     * Can be null when nothing was set, so read it through getData rather than directly.
     */
    private List<DataEntity> Data;
    private String Msg;
    private int Status;

    /**
     * A null list gives back a new empty ArrayList that is not stored, so anything added to that
     * returned list is lost. A non-null list is returned as the same object, so changes made to it
     * do reach this model.
     */
    public List<DataEntity> getData() {
        if (Data == null)
            return new ArrayList<>();
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public int getStatus() {
        return Status;
    }

    public boolean isHasNext() {
        return HasNext;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public void setHasNext(boolean hasNext) {
        HasNext = hasNext;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * One entry of the list. It is mostly independent fields, with getRank and getReadCount(int)
     * as the only getters that transform a value.
     */
    public static class DataEntity {

        private int BuyCount;
        private String Img;
        private boolean IsRead;
        private boolean IsRedRank;
        private boolean IsWinRank;
        private int Level;
        private String LevelImg;
        private String LevelName;
        private String LotteryName;
        private String MemberId;
        private int MessageId;
        private String Name;
        private String ProductId;
        /**
         * WinCount starts at 0 and playerType at 1, so an entry whose setters are never called
         * reports playerType 1 rather than Java's default of 0.
         */
        private int WinCount = 0;
        private int playerType = 1;
        private String win8log;
        /**
         * weekRank, monthRank and matchRead have package access, so any class in this package can
         * assign them directly, bypassing their setters.
         */
        String weekRank;
        String monthRank;
        private int MatchInfoCount;


        private int WinWeek;    //近期七场
        private int WinTwoWeek;

        private int Win10;

        private int ReadCount;
        private boolean IsFree;
        private int Integral;
        private String Speciality;

        public int getLevel() {
            return Level;
        }

        public String getLevelImg() {
            return LevelImg;
        }

        public String getLevelName() {
            return LevelName;
        }

        public String getLotteryName() {
            return LotteryName;
        }

        public String getMemberId() {
            return MemberId;
        }

        public int getMessageId() {
            return MessageId;
        }

        public String getName() {
            return Name;
        }

        public String getProductId() {
            return ProductId;
        }

        public int getIntegral() {
            return Integral;
        }

        public String getImg() {
            return Img;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public int getWin10() {
            return Win10;
        }

        /**
         * WinMonth is declared further down the class; Java resolves fields regardless of where
         * they are declared.
         */
        public int getWinMonth() {
            return WinMonth;
        }

        private int WinMonth;   //近30场


        public int getWinCount() {
            return WinCount;
        }

        public boolean isDisplayWin() {
            return IsDisplayWin;
        }

        public int getWinWeek() {
            return WinWeek;
        }

        public int getWinTwoWeek() {
            return WinTwoWeek;
        }

        private boolean IsDisplayWin;
        String matchRead;

        public String getMatchRead() {
            return matchRead;
        }

        public void setMatchRead(String matchRead) {
            this.matchRead = matchRead;
        }

        public String getWeekRank() {
            return weekRank;
        }

        public String getMonthRank() {
            return monthRank;
        }

        public void setWeekRank(String weekRank) {
            this.weekRank = weekRank;
        }

        public void setMonthRank(String monthRank) {
            this.monthRank = monthRank;
        }

        public int getMatchInfoCount() {
            return MatchInfoCount;
        }

        public void setMatchInfoCount(int matchInfoCount) {
            MatchInfoCount = matchInfoCount;
        }

        /**
         * Does not return the string given to setRank. Each call passes the stored value through
         * NumberUtils.formatRank and keeps no cached result, so the field itself stays
         * unformatted.
         */
        public String getRank() {
            return NumberUtils.formatRank(rank);
        }

        /**
         * The raw value as set; only getRank reads it, and only through formatting.
         */
        private String rank;
        private String Price;
        private String TjDesc;
        private String topName;


        public String getNeedConfirm() {
            return NeedConfirm;
        }

        public void setNeedConfirm(String needConfirm) {
            NeedConfirm = needConfirm;
        }

        private String NeedConfirm;

        public void setImg(String img) {
            this.Img = img;
        }

        public void setSpeciality(String mSpeciality) {
            this.Speciality = mSpeciality;
        }

        public String getSpeciality() {
            return Speciality;
        }

        public boolean isWinRank() {
            return IsWinRank;
        }

        public boolean isRedRank() {
            return IsRedRank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public void setTjDesc(String TjDesc) {
            this.TjDesc = TjDesc;
        }

        public String getTjDesc() {
            return TjDesc;
        }

        public String getPrice() {
            return Price;
        }

        public void setTopName(String topName) {
            this.topName = topName;
        }

        public String getTopName() {
            return topName;
        }

        /**
         * Despite the parameter name, setWinRank and setRedRank write the boolean flags IsWinRank
         * and IsRedRank, not the rank string.
         */
        public void setWinRank(boolean rank) {
            IsWinRank = rank;
        }

        public void setRedRank(boolean rank) {
            IsRedRank = rank;
        }

        public int getGood() {
            return Good;
        }

        private int Good;
        private int Type;

        private int LastMatchGameTime;
        private String LastMatchInfo;
        private String LastMatchOdds;
        private String LastMatchScore;

        /**
         * These are independent of monthRank and weekRank; setting one pair never changes the
         * other.
         */
        private String monthRankStr;
        private String weekRankStr;

        public String getMonthRankStr() {
            return monthRankStr;
        }

        public String getWeekRankStr() {
            return weekRankStr;
        }

        public void setMonthRankStr(String monthRankStr) {
            this.monthRankStr = monthRankStr;
        }

        public void setWeekRankStr(String weekRankStr) {
            this.weekRankStr = weekRankStr;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getLastMatchGameTime() {
            return LastMatchGameTime;
        }

        public String getLastMatchInfo() {
            return LastMatchInfo;
        }

        public String getLastMatchOdds() {
            return LastMatchOdds;
        }

        public String getLastMatchScore() {
            return LastMatchScore;
        }


        public String getWin8log() {
            return win8log;
        }

        public boolean isRead() {
            return IsRead;
        }

        public void setRead(boolean read) {
            IsRead = read;
        }

        // Rounds a count down to a display threshold: 0, 5, or a multiple of 10
        public int getReadCount(int count) {
            // The result depends only on the argument and never reads the ReadCount field. For
            // example, 0 gives 0, 3 gives 5, 10 gives 10, 27 gives 20 and 99 gives 90.
            if (count == 0) {
                return 0;
            } else {
                // Counts from 1 to 9 are shown as 5, which can be above the real value. Any
                // negative count also falls into this branch and yields 5.
                if (count < 10) {
                    return 5;
                } else {
                    // Integer division drops the last digit before multiplying back: 27 / 10 = 2,
                    // then 2 * 10 = 20. The result never exceeds a positive count, so it cannot
                    // overflow.
                    return 10 * (count / 10);
                }
            }
        }

        public void setWinCount(int winCount) {
            WinCount = winCount;
        }

        public void setGood(int good) {
            Good = good;
        }

        /**
         * Has no null guard, unlike the outer getData, so getTrend returns null until setTrend is
         * called.
         */
        private List<String> trend;

        public List<String> getTrend() {
            return trend;
        }

        public void setTrend(List<String> trend) {
            this.trend = trend;
        }

        /**
         * setDisplayWin and setIsDisplayWin both write IsDisplayWin, so either one changes what
         * isDisplayWin returns.
         */
        public void setDisplayWin(boolean displayWin) {
            IsDisplayWin = displayWin;
        }

        public void setIsDisplayWin(boolean displayWin) {
            IsDisplayWin = displayWin;
        }

        public void setWinWeek(int winWeek) {
            WinWeek = winWeek;
        }

        public void setWinTwoWeek(int winTwoWeek) {
            WinTwoWeek = winTwoWeek;
        }

        public void setLevel(int level) {
            Level = level;
        }

        public void setLevelImg(String levelImg) {
            LevelImg = levelImg;
        }

        public void setLevelName(String levelName) {
            LevelName = levelName;
        }

        public void setLotteryName(String lotteryName) {
            LotteryName = lotteryName;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }

        public void setMessageId(int messageId) {
            MessageId = messageId;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setProductId(String productId) {
            ProductId = productId;
        }

        /**
         * setIsFree and setFree both write IsFree, and isFree reads it back.
         */
        public void setIsFree(boolean free) {
            IsFree = free;
        }

        public void setIntegral(int integral) {
            Integral = integral;
        }

        public void setBuyCount(int buyCount) {
            BuyCount = buyCount;
        }

        public void setWin10(int win10) {

            Win10 = win10;
        }

        public void setWinMonth(int winMonth) {
            WinMonth = winMonth;
        }

        public void setFree(boolean free) {
            IsFree = free;
        }

        public void setWin8log(String win8log) {
            this.win8log = win8log;
        }

        public void setLastMatchGameTime(int lastMatchGameTime) {
            LastMatchGameTime = lastMatchGameTime;
        }

        public void setLastMatchInfo(String lastMatchInfo) {
            LastMatchInfo = lastMatchInfo;
        }

        public void setLastMatchOdds(String lastMatchOdds) {
            LastMatchOdds = lastMatchOdds;
        }

        public void setLastMatchScore(String lastMatchScore) {
            LastMatchScore = lastMatchScore;
        }

        public int getPlayerType() {
            return playerType;
        }

        public void setPlayerType(int playerType) {
            this.playerType = playerType;
        }

        /**
         * Returns the stored ReadCount as set. The overload that takes an int buckets whatever
         * count it is given instead.
         */
        public int getReadCount() {
            return ReadCount;
        }

        public void setReadCount(int readCount) {
            ReadCount = readCount;
        }

        public boolean isFree() {
            return IsFree;
        }
    }
}
