/*
 * Models a match listing. The outer object holds a count, a date and two lists of MatchListEntity
 * (matches and live matches); each match holds a list of CompanysData, and each company holds a
 * list of OddsListEntity. Besides server fields, MatchListEntity keeps display state such as
 * checkbox state and tab colour. Every Date field has a formatted-string cache that its setter
 * rewrites and its getter fills lazily; once filled, a cache is replaced only by that Date setter.
 * List getters on the outer class, MatchListEntity and CompanysData return an empty list in place
 * of null.
 */
package com.lansator.sportsapp.model;

import android.text.format.DateFormat;

import com.ab.util.AbStrUtil;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LaunchBstModel {

    public static final int CHECK_STATE_ASIA_HOST = 1;// 亚让 主队
    public static final int CHECK_STATE_ASIA_AGAINST = 2;// 亚让 客队
    public static final int CHECK_STATE_BS_BIG = 3;// 大小 大
    public static final int CHECK_STATE_BS_SMALL = 4;// 大小 小
    private int Number;
    private String MatchDate;
    private List<MatchListEntity> MatchList;
    private List<MatchListEntity> LiveList;

    public int getNumber() {
        return Number;
    }

    /**
     * When MatchList is null, a new empty ArrayList is returned but not stored, so each such call
     * yields a separate list and items added to it do not reach this model; setMatchList is the
     * way to attach a list.
     */
    public List<MatchListEntity> getMatchList() {
        return MatchList == null ? new ArrayList<MatchListEntity>() : MatchList;
    }

    public String getMatchDate() {
        return MatchDate;
    }

    /**
     * Same null handling as getMatchList, applied to LiveList.
     */
    public List<MatchListEntity> getLiveList() {
        return LiveList == null ? new ArrayList<MatchListEntity>() : LiveList;
    }

    public void setNumber(int Number) {
        this.Number = Number;
    }

    public void setMatchList(List<MatchListEntity> MatchList) {
        this.MatchList = MatchList;
    }

    public void setMatchDate(String MatchDate) {
        this.MatchDate = MatchDate;
    }

    public void setLiveList(List<MatchListEntity> LiveList) {
        this.LiveList = LiveList;
    }

    /**
     * Serializable static nested type for one match, so it can be created without an enclosing
     * LaunchBstModel, whereas the CompanysData entries in its Companys list are inner-class
     * objects that do need one. Server values and UI state sit side by side. StartDate and
     * SaleCloseTime drive the cached strings in startTimeStr and EndTimeStr.
     */
    public static class MatchListEntity implements Serializable {

        private boolean isMajor;
        private String LeagueName;
        private int LeagueId;
        private int GameTime;
        private int TeamAId;
        private String ARank;
        private String TeamHName;
        private String No;
        private String TeamAName;
        /**
         * Source for both EndTimeStr (full format, cached) and getEndTime (short format, computed
         * on each call); SaleCloseTimeStr below is a separate field that no method here derives
         * from it.
         */
        private Date SaleCloseTime;
        private String SaleCloseTimeStr;
        private String HRank;
        private int MatchId;
        private String Status;
        private String LotteryType;
        private int Number;
        /**
         * Defaults to an empty string, whereas the outer MatchDate stays null until set.
         */
        private String MatchDate = "";
        private int Rq;
        /**
         * Odds are doubles here and start at 0.0 until set; the Rq-suffixed trio has its own
         * setters and is held apart from the plain trio, next to the int Rq.
         */
        private double LOdds;
        private double WOdds;
        private double DOdds;
        private double LOddsRq;
        private double WOddsRq;
        private double DOddsRq;
        private List<CompanysData> Companys;
        private int TeamHId;
        private String AHalfScore;
        private String HHalfScore;
        private String HScore;
        private String AScore;
        /**
         * Feeds startTimeStr; StartDateStr, StartShortDateStr and Week are independent strings
         * that are only set and read, never computed from StartDate.
         */
        private Date StartDate;
        private String StartDateStr;
        private String StartShortDateStr;
        private String Week;

        /**
         * Starts at 0 until setSaleType is called.
         */
        private int SaleType = 0;

        private String LeagueStyle;

        /**
         * The image fields start as empty strings rather than null and have getters but no setters
         * in this class.
         */
        private String leagueImg = "";
        private String hTeamImg = "";
        private String aTeamImg = "";

        @Expose(serialize = false, deserialize = false)
        private boolean showDg = true;

        // 为了展示方便,添加的数据 begin
        @Expose(serialize = false, deserialize = false)
        private int selectedOddsTvId;// 选择的赔率的制作界面

        /**
         * Package-private, unlike the other fields, and starts as true.
         */
        boolean viewColor = true;// 亚盘 大小盘 tab颜色
        /**
         * Starts at -1 before any setCheckBoxState call; CompanysData keeps its own separate
         * checkBoxState with the same start value.
         */
        private int checkBoxState = -1;// 统计复选框是否被选中

        /**
         * Cache for getStartTimeStr, filled from StartDate by setStartDate, by setStartTimeStr or
         * by the getter itself.
         */
        private String startTimeStr;// 开始时间 yyyy-MM-dd HH:mm:ss 格式

        /**
         * Cache for getEndTimeStr, filled from SaleCloseTime in the same three ways.
         */
        private String EndTimeStr;// 结束时间 yyyy-MM-dd HH:mm:ss 格式

        private boolean hasGuess;// 是否竞猜中

        private boolean hasLiv;// 是否有新消息

        private String tjCount;// 统计场次

        private boolean isLive = false;

        private int viewType;

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public String getStartDateStr() {
            return StartDateStr;
        }

        public String getStartShortDateStr() {
            return StartShortDateStr;
        }

        public void setStartDateStr(String startDateStr) {
            StartDateStr = startDateStr;
        }

        public void setStartShortDateStr(String startShortDateStr) {
            StartShortDateStr = startShortDateStr;
        }

        public String getWeek() {
            return Week;
        }

        public void setWeek(String week) {
            Week = week;
        }

        public boolean isLive() {
            return isLive;
        }

        public void setLive(boolean live) {
            isLive = live;
        }

        public String getLeagueImg() {
            return leagueImg;
        }

        public String gethTeamImg() {
            return hTeamImg;
        }

        public String getaTeamImg() {
            return aTeamImg;
        }

        public boolean isShowDg() {
            return showDg;
        }

        public void setShowDg(boolean showDg) {
            this.showDg = showDg;
        }

        public String getLotteryType() {
            return LotteryType;
        }

        public void setLotteryType(String lotteryType) {
            LotteryType = lotteryType;
        }

        public int getNumber() {
            return Number;
        }

        public void setNumber(int number) {
            Number = number;
        }

        public String getMatchDate() {
            return MatchDate;
        }

        public void setMatchDate(String matchDate) {
            MatchDate = matchDate;
        }

        public boolean isViewColor() {
            return viewColor;
        }

        public void setViewColor(boolean viewColor) {
            this.viewColor = viewColor;
        }

        public int getSelectedOddsTvId() {
            return selectedOddsTvId;
        }

        public void setSelectedOddsTvId(int selectedOddsTvId) {
            this.selectedOddsTvId = selectedOddsTvId;
        }

        public int getCheckBoxState() {
            return checkBoxState;
        }

        public void setCheckBoxState(int checkBoxState) {
            this.checkBoxState = checkBoxState;
        }

        /**
         * Lazily formats StartDate as yyyy-MM-dd HH:mm:ss (HH is the 24-hour clock) through
         * Android's DateFormat and stores the text, so later calls reuse it. If AbStrUtil.isEmpty
         * finds the cache filled, it is returned as is, even if StartDate has changed since. If
         * StartDate is null, the cache is returned unchanged, and that value may be null.
         */
        public String getStartTimeStr() {
            if (AbStrUtil.isEmpty(startTimeStr)) {
                if (null != StartDate)
                    startTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", StartDate).toString();
            }
            return startTimeStr;
        }

        /**
         * Same lazy pattern as getStartTimeStr, using SaleCloseTime and EndTimeStr.
         */
        public String getEndTimeStr() {
            if (AbStrUtil.isEmpty(EndTimeStr)) {
                if (null != SaleCloseTime)
                    EndTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", SaleCloseTime).toString();
            }
            return EndTimeStr;
        }

        /**
         * Fills EndTimeStr from SaleCloseTime only while it is still empty, and returns nothing;
         * an already filled cache is left alone, so this cannot replace older text.
         */
        public void setEndTimeStr() {
            if (AbStrUtil.isEmpty(EndTimeStr)) {
                if (null != SaleCloseTime)
                    EndTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", SaleCloseTime).toString();
            }

        }


        public boolean hasGuess() {
            return hasGuess;
        }

        public boolean isHasLiv() {
            return hasLiv;
        }

        public void setHasLiv(boolean hasLiv) {
            this.hasLiv = hasLiv;
        }

        public String getTjCount() {
            return tjCount;
        }

        public void setTjCount(String tjCount) {
            this.tjCount = tjCount;
        }

        /**
         * Counterpart of setEndTimeStr for startTimeStr: it fills the cache from StartDate only
         * when empty, so calling it before any read has the same effect as the first
         * getStartTimeStr call.
         */
        public void setStartTimeStr() {
            if (AbStrUtil.isEmpty(startTimeStr)) {
                if (null != StartDate)
                    startTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", StartDate).toString();
            }
        }

        // 为了展示方便,添加的数据 end
        public boolean isMajor() {
            return isMajor;
        }

        public String getLeagueName() {
            return LeagueName;
        }

        public int getLeagueId() {
            return LeagueId;
        }

        public int getGameTime() {
            return GameTime;
        }

        public int getTeamAId() {
            return TeamAId;
        }

        public String getARank() {
            return ARank;
        }

        public String getTeamHName() {
            return TeamHName;
        }

        public String getNo() {
            return No;
        }

        public String getTeamAName() {
            return TeamAName;
        }


        /**
         * Substitutes new Date(), the current moment, when SaleCloseTime is null; the substitute
         * is not stored, so two calls can return different times and EndTimeStr stays unset.
         */
        public Date getSaleCloseTime() {
            return SaleCloseTime == null ? new Date() : SaleCloseTime;
        }

        /**
         * Formats SaleCloseTime as MM-dd HH:mm on every call, without caching, and returns an
         * empty string when it is null; unlike getSaleCloseTime, it does not fall back to the
         * current time.
         */
        public String getEndTime() {
            if (null != SaleCloseTime) {
                return DateFormat.format("MM-dd HH:mm", SaleCloseTime).toString();
            }
            return "";
        }

        public String getSaleCloseTimeStr() {
            return SaleCloseTimeStr;
        }

        public String getHRank() {
            return HRank;
        }

        public int getMatchId() {
            return MatchId;
        }

        public String getStatus() {
            return Status;
        }

        /**
         * A null Companys yields a fresh, unstored empty list, as with the outer list getters.
         */
        public List<CompanysData> getCompanys() {
            return Companys == null ? new ArrayList<CompanysData>() : Companys;
        }

        public int getTeamHId() {
            return TeamHId;
        }

        public String getAHalfScore() {
            return AHalfScore;
        }

        public String getHHalfScore() {
            return HHalfScore;
        }

        public String getHScore() {
            return HScore;
        }

        public String getAScore() {
            return AScore;
        }

        public Date getStartDate() {
            return StartDate;
        }

        public void setLeagueName(String LeagueName) {
            this.LeagueName = LeagueName;
        }

        public void setLeagueId(int LeagueId) {
            this.LeagueId = LeagueId;
        }

        public void setGameTime(int GameTime) {
            this.GameTime = GameTime;
        }

        public void setTeamAId(int TeamAId) {
            this.TeamAId = TeamAId;
        }

        public void setARank(String ARank) {
            this.ARank = ARank;
        }

        public void setTeamHName(String TeamHName) {
            this.TeamHName = TeamHName;
        }

        public void setNo(String No) {
            this.No = No;
        }

        public void setTeamAName(String TeamAName) {
            this.TeamAName = TeamAName;
        }

        /**
         * Stores the Date and overwrites EndTimeStr with its full-format text, so a cache filled
         * earlier is refreshed. Passing null clears SaleCloseTime but leaves EndTimeStr holding
         * the previous text, which getEndTimeStr keeps returning.
         */
        public void setSaleCloseTime(Date SaleCloseTime) {
            this.SaleCloseTime = SaleCloseTime;
            if (null != SaleCloseTime)
                EndTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", SaleCloseTime).toString();
        }

        public void setSaleCloseTimeStr(String SaleCloseTimeStr) {
            this.SaleCloseTimeStr = SaleCloseTimeStr;
        }

        public void setHRank(String HRank) {
            this.HRank = HRank;
        }

        public void setMatchId(int MatchId) {
            this.MatchId = MatchId;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setCompanys(List<CompanysData> Companys) {
            this.Companys = Companys;
        }

        public void setTeamHId(int TeamHId) {
            this.TeamHId = TeamHId;
        }

        public void setAHalfScore(String AHalfScore) {
            this.AHalfScore = AHalfScore;
        }

        public void setHHalfScore(String HHalfScore) {
            this.HHalfScore = HHalfScore;
        }

        public void setHScore(String HScore) {
            this.HScore = HScore;
        }

        public void setAScore(String AScore) {
            this.AScore = AScore;
        }

        /**
         * Same refresh rule as setSaleCloseTime: a non-null StartDate rewrites startTimeStr, while
         * null leaves the old text cached.
         */
        public void setStartDate(Date StartDate) {
            this.StartDate = StartDate;
            if (null != StartDate)
                startTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", StartDate).toString();
        }

        public int getRq() {
            return Rq;
        }

        public double getLOdds() {
            return LOdds;
        }

        public double getWOdds() {
            return WOdds;
        }

        public double getDOdds() {
            return DOdds;
        }

        public double getLOddsRq() {
            return LOddsRq;
        }

        public double getWOddsRq() {
            return WOddsRq;
        }

        public double getDOddsRq() {
            return DOddsRq;
        }

        public void setRq(int Rq) {
            this.Rq = Rq;
        }

        public int getSaleType() {
            return SaleType;
        }

        public void setSaleType(int saleType) {
            SaleType = saleType;
        }

        public String getLeagueStyle() {
            return LeagueStyle;
        }

        public void setLeagueStyle(String leagueStyle) {
            LeagueStyle = leagueStyle;
        }

        public void setLOdds(double LOdds) {
            this.LOdds = LOdds;
        }

        public void setWOdds(double WOdds) {
            this.WOdds = WOdds;
        }

        public void setDOdds(double DOdds) {
            this.DOdds = DOdds;
        }

        public void setLOddsRq(double LOddsRq) {
            this.LOddsRq = LOddsRq;
        }

        public void setWOddsRq(double WOddsRq) {
            this.WOddsRq = WOddsRq;
        }

        public void setDOddsRq(double DOddsRq) {
            this.DOddsRq = DOddsRq;
        }
    }

    /**
     * Non-static inner class of LaunchBstModel, so creating one with new needs an enclosing
     * instance (outer.new CompanysData()), unlike the static MatchListEntity. It stores one
     * company's ids and flags, a list of OddsListEntity, and an UpdateTime with its cached string.
     */
    public class CompanysData implements Serializable {

        /**
         * IsRecommend and IsDefault are kept as ints rather than booleans, so any integer the
         * source supplies is held unchanged.
         */
        private int IsRecommend;
        private int CompanyId;
        private String CompanyName;
        private int IsDefault;// 默认公司
        private int FORDERID;
        private List<OddsListEntity> OddsList;
        private int checkBoxState = -1;// 统计复选框是否被选中
        private Date UpdateTime;
        private String UpdateTimeStr;// 更新时间字符串

        public int getCheckBoxState() {
            return checkBoxState;
        }

        public void setCheckBoxState(int checkBoxState) {
            this.checkBoxState = checkBoxState;
        }

        public int getIsRecommend() {
            return IsRecommend;
        }

        public int getIsDefault() {
            return IsDefault;
        }

        public int getFORDERID() {
            return FORDERID;
        }

        public void setFORDERID(int FORDERID) {
            this.FORDERID = FORDERID;
        }

        public void setIsDefault(int isDefault) {
            IsDefault = isDefault;
        }

        public int getCompanyId() {
            return CompanyId;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public List<OddsListEntity> getOddsList() {
            return OddsList == null ? new ArrayList<OddsListEntity>() : OddsList;
        }

        public void setIsRecommend(int IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        public void setCompanyId(int CompanyId) {
            this.CompanyId = CompanyId;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setOddsList(List<OddsListEntity> OddsList) {
            this.OddsList = OddsList;
        }

        public Date getUpdateTime() {
            return UpdateTime;
        }

        /**
         * Stores the Date and, when it is non-null, rewrites UpdateTimeStr in yyyy-MM-dd HH:mm:ss
         * form; null leaves the old string in place.
         */
        public void setUpdateTime(Date updateTime) {
            UpdateTime = updateTime;
            if (UpdateTime != null)
                UpdateTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", updateTime).toString();
        }

        /**
         * Lazily fills UpdateTimeStr from UpdateTime when AbStrUtil.isEmpty finds it empty, then
         * returns the cached text.
         */
        public String getUpdateTimeStr() {
            if (AbStrUtil.isEmpty(UpdateTimeStr)) {
                if (null != UpdateTime)
                    UpdateTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", UpdateTime).toString();
            }
            return UpdateTimeStr;
        }



        /**
         * Inner class of the inner class CompanysData, so building one with new needs a
         * CompanysData instance, which itself needs a LaunchBstModel. HOdds, DOdds, AOdds, HAsc,
         * CASC and AASC are Strings here, unlike the double odds on MatchListEntity, so arithmetic
         * on them requires parsing first.
         */
        public class OddsListEntity implements Serializable {

            private String HAsc;
            private String CASC;
            private String DOdds;
            private String AOdds;
            private String HOdds;
            private String AASC;
            private String ConcedeVal;// 盘口
            private String Type;// 盘类型
            private String ConcedeName;// 盘名
            private String ConcedeId;
            private String Concede;// 盘口
            private int ConcedeType;
            // 盘类型 0 未知 1 初盘,2 即时
            private Date UpdateTime;
            private int Order;
            private String UpdateTimeStr;// 更新时间字符串

            public int getOrder() {
                return Order;
            }

            public void setOrder(int order) {
                Order = order;
            }

            public Date getUpdateTime() {
                return UpdateTime;
            }

            /**
             * Same Date-plus-cache rule as CompanysData.setUpdateTime: a non-null value rewrites
             * UpdateTimeStr, and null leaves it.
             */
            public void setUpdateTime(Date updateTime) {
                UpdateTime = updateTime;
                if (UpdateTime != null)
                    UpdateTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", updateTime).toString();
            }

            /**
             * Lazy fill of UpdateTimeStr, matching CompanysData.getUpdateTimeStr.
             */
            public String getUpdateTimeStr() {
                if (AbStrUtil.isEmpty(UpdateTimeStr)) {
                    if (null != UpdateTime)
                        UpdateTimeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", UpdateTime).toString();
                }
                return UpdateTimeStr;
            }

            public String getConcedeName() {
                return ConcedeName;
            }

            public void setConcedeName(String concedeName) {
                ConcedeName = concedeName;
            }

            public String getConcedeVal() {
                return ConcedeVal;
            }

            public void setConcedeVal(String concedeVal) {
                ConcedeVal = concedeVal;
            }

            public String getConcedeId() {
                return ConcedeId;
            }

            public void setConcedeId(String concedeId) {
                ConcedeId = concedeId;
            }

            public String getHAsc() {
                return HAsc;
            }

            public String getCASC() {
                return CASC;
            }

            public String getDOdds() {
                return DOdds;
            }

            public String getAOdds() {
                return AOdds;
            }

            public String getHOdds() {
                return HOdds;
            }

            public String getAASC() {
                return AASC;
            }

            public String getConcede() {
                return Concede;
            }

            public void setConcede(String concede) {
                Concede = concede;
            }

            public int getConcedeType() {
                return ConcedeType;
            }

            public void setConcedeType(int concedeType) {
                ConcedeType = concedeType;
            }

            public String getType() {
                return Type;
            }

            public void setType(String type) {
                Type = type;
            }

            public void setHAsc(String HAsc) {
                this.HAsc = HAsc;
            }

            public void setCASC(String CASC) {
                this.CASC = CASC;
            }

            public void setDOdds(String DOdds) {
                this.DOdds = DOdds;
            }

            public void setAOdds(String AOdds) {
                this.AOdds = AOdds;
            }

            public void setHOdds(String HOdds) {
                this.HOdds = HOdds;
            }

            public void setAASC(String AASC) {
                this.AASC = AASC;
            }
        }


    }
}
