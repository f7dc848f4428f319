/*
 * Response model that extends JsonResult with a single Data payload describing one member profile.
 * DataEntity is a mutable bean in which every field has a getter and setter except shopUrl, which
 * has only a getter. Most getters return the stored value as is, but getImg and getLevelImg turn
 * null into an empty string. Figures are kept in their received types, so some of them, such as
 * Score and ProfitWeek, stay strings while counts stay int.
 */
package com.lansator.sportsapp.model;

public class BstNiuManInfo extends JsonResult {


    /**
     * Payload of the response; getData returns it without a null check, so it is null until set.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be created without an enclosing BstNiuManInfo instance.
     */
    public static class DataEntity {

        private String MonthRankStr;
        private String ProfitWeek;
        private boolean IsDisplayWin;
        private String Score;
        private String MemberId;
        private String Name;
        private int WinMonth;
        private String Img;
        private String Desc;
        private int Rural;
        private boolean IsRead;
        private int Level;
        private int Number;
        private int BuyCount;
        private int WinCount;
        private int Win10;
        private String LevelName;
        private boolean HasNews;
        private boolean IsGood;
        private int ReadCount;
        private int Good;
        private String LevelImg;
        private String Win10Log;

        private double Account;

        private int Rural_Rank;
        private String shopUrl;

        /**
         * Hot is package-private, unlike most fields here, so same-package code can read it
         * directly as well as through getHot.
         */
        int Hot;// 热门指数
        public void setHot(int hot) {
            this.Hot = hot;
        }
        public int getHot() {
            return Hot;
        }

        public double getAccount() {
            return Account;
        }

        public void setAccount(double account) {
            Account = account;
        }

        /**
         * Profit7 is declared below its accessors, which Java allows because methods may use
         * fields declared later in the class.
         */
        public String getProfit7() {
            return Profit7;
        }

        public void setProfit7(String profit7) {
            Profit7 = profit7;
        }

        /**
         * Package-private like Hot, so it is reachable from the same package without the
         * accessors.
         */
        String Profit7;


        public int getIntegral() {
            return Integral;
        }

        public void setIntegral(int integral) {
            Integral = integral;
        }

        private int Integral;

        public void setMonthRankStr(String MonthRankStr) {
            this.MonthRankStr = MonthRankStr;
        }

        public void setIsDisplayWin(boolean IsDisplayWin) {
            this.IsDisplayWin = IsDisplayWin;
        }

        public void setScore(String Score) {
            this.Score = Score;
        }

        public void setMemberId(String MemberId) {
            this.MemberId = MemberId;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setWinMonth(int WinMonth) {
            this.WinMonth = WinMonth;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public void setDesc(String Desc) {
            this.Desc = Desc;
        }

        public void setRural(int Rural) {
            this.Rural = Rural;
        }

        public void setIsRead(boolean IsRead) {
            this.IsRead = IsRead;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public void setNumber(int Number) {
            this.Number = Number;
        }

        public void setBuyCount(int BuyCount) {
            this.BuyCount = BuyCount;
        }

        public void setWinCount(int WinCount) {
            this.WinCount = WinCount;
        }

        public void setWin10(int Win10) {
            this.Win10 = Win10;
        }

        public void setLevelName(String LevelName) {
            this.LevelName = LevelName;
        }

        public void setHasNews(boolean HasNews) {
            this.HasNews = HasNews;
        }

        public void setIsGood(boolean IsGood) {
            this.IsGood = IsGood;
        }

        public void setReadCount(int ReadCount) {
            this.ReadCount = ReadCount;
        }

        public void setGood(int Good) {
            this.Good = Good;
        }

        public void setLevelImg(String LevelImg) {
            this.LevelImg = LevelImg;
        }

        public void setWin10Log(String Win10Log) {
            this.Win10Log = Win10Log;
        }

        public String getMonthRankStr() {
            return MonthRankStr;
        }

        /**
         * Boolean getters drop the Is prefix of their field (isDisplayWin for IsDisplayWin, isRead
         * for IsRead, isGood for IsGood), while isHasNews keeps the whole field name after "is".
         */
        public boolean isDisplayWin() {
            return IsDisplayWin;
        }

        public String getScore() {
            return Score;
        }

        public String getMemberId() {
            return MemberId;
        }

        public String getName() {
            return Name;
        }

        public int getWinMonth() {
            return WinMonth;
        }

        /**
         * Null-safe: when Img is null this returns "", otherwise the stored string unchanged.
         */
        public String getImg() {
            return Img == null ? "" : Img;
        }

        public String getDesc() {
            return Desc;
        }

        public int getRural() {
            return Rural;
        }

        public boolean isRead() {
            return IsRead;
        }

        public int getLevel() {
            return Level;
        }

        public int getNumber() {
            return Number;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public int getWinCount() {
            return WinCount;
        }

        public int getWin10() {
            return Win10;
        }

        public String getLevelName() {
            return LevelName;
        }

        public boolean isHasNews() {
            return HasNews;
        }

        public boolean isGood() {
            return IsGood;
        }

        public int getReadCount() {
            return ReadCount;
        }

        public int getGood() {
            return Good;
        }

        /**
         * Same null-to-empty rule as getImg; other string getters such as getName or getDesc can
         * still return null.
         */
        public String getLevelImg() {
            return LevelImg == null ? "" : LevelImg;
        }

        public String getWin10Log() {
            return Win10Log;
        }

        /**
         * The parameter differs from the field only in case, so no this qualifier is needed;
         * Account, Profit7 and Integral use the same pattern.
         */
        public void setRural_Rank(int rural_Rank) {
            Rural_Rank = rural_Rank;
        }

        public int getRural_Rank() {
            return Rural_Rank;
        }

        public void setProfitWeek(String ProfitWeek) {
            this.ProfitWeek = ProfitWeek;
        }

        public String getProfitWeek() {
            return ProfitWeek;
        }

        /**
         * There is no matching setter, so within this class shopUrl is only read, never assigned.
         */
        public String getShopUrl() {
            return shopUrl;
        }
    }
}
