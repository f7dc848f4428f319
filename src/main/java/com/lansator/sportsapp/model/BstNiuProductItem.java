/*
 * Response model that extends JsonResult with a Data payload holding summary win-rate figures,
 * paging state and a list of recommendation entries. DataEntity keeps the summary and paging
 * fields (TotalPage, HasNext) next to WebserviceList, whose WebserviceListEntity items each carry
 * price, result, matches and status codes. Two helper getters turn the numeric MessageStatus and
 * MessageType codes into display labels, returning an empty string for any code their switch does
 * not list. Each entry's matches reuse BstProductInfoItem.MatchListModel, so that type's shape is
 * shared between the two models.
 */
package com.lansator.sportsapp.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BstNiuProductItem extends JsonResult {

    /**
     * getData returns this field as is, so it is null until set.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        /**
         * Win rates come in mixed types: MonthWinrate and TenCountWinrate are int, while
         * SevenCountWinrate and WeekWinrate are strings, so callers must handle them differently.
         */
        private int MonthWinrate;
        private String SevenCountWinrate;
        private int TenCountWinrate;
        /**
         * TotalPage and HasNext are package-private, so same-package code can reach them without
         * the accessors.
         */
        int TotalPage;
        boolean HasNext;
        /**
         * The getter hands back this list reference itself, so changes a caller makes to it change
         * this object's state.
         */
        private List<WebserviceListEntity> WebserviceList;

        private String WinCount;

        public int getMonthWinrate() {
            return MonthWinrate;
        }

        public String getSevenCountWinrate() {
            return SevenCountWinrate;
        }

        public int getTenCountWinrate() {
            return TenCountWinrate;
        }

        public int getTotalPage() {
            return TotalPage;
        }

        public List<WebserviceListEntity> getWebserviceList() {
            return WebserviceList;
        }

        public String getWinCount() {
            return WinCount;
        }

        public void setMonthWinrate(int MonthWinrate) {
            this.MonthWinrate = MonthWinrate;
        }

        public void setSevenCountWinrate(String SevenCountWinrate) {
            this.SevenCountWinrate = SevenCountWinrate;
        }

        public void setTenCountWinrate(int TenCountWinrate) {
            this.TenCountWinrate = TenCountWinrate;
        }

        public void setTotalPage(int TotalPage) {
            this.TotalPage = TotalPage;
        }

        public void setWebserviceList(List<WebserviceListEntity> WebserviceList) {
            this.WebserviceList = WebserviceList;
        }

        public void setWinCount(String WinCount) {
            this.WinCount = WinCount;
        }

        public boolean isHasNext() {
            return HasNext;
        }

        public void setHasNext(boolean hasNext) {
            HasNext = hasNext;
        }

        private String WeekWinrate;

        public String getWeekWinrate() {
            return WeekWinrate;
        }

        public void setWeekWinrate(String weekWinrate) {
            WeekWinrate = weekWinrate;
        }

        /**
         * Static nested entity for one list entry, creatable without an enclosing DataEntity.
         */
        public static class WebserviceListEntity {

            private double ProfitScore;
            private String Result;

            private String BetScore;
            private String Analysis;
            private String NeedConfirm;
            /**
             * The explicit 0 matches Java's default for float; setPrice replaces it.
             */
            private float Price = 0;
            private String ProductId;
            private String MatchTime;
            private int MessageId;
            private int MessageType;
            /**
             * Stored as an int code rather than a boolean, so values other than 0 and 1 pass
             * through unchanged.
             */
            private int IsWin;
            private int MessageStatus;
            private boolean canFollow;
            private boolean isMajor;  // true 代表重推
            /**
             * Typed with BstProductInfoItem's nested MatchListModel, so changes to that class
             * change how each entry's matches are read.
             */
            private List<BstProductInfoItem.MatchListModel> MatchList;
            /**
             * Gson fills this lower-case field from the JSON key "ShowScore"; without the
             * annotation Gson would look for a key named "showScore".
             */
            @SerializedName("ShowScore")
            private String showScore;

            public String getShowScore() {
                return showScore;
            }

            public boolean isMajor() {
                return isMajor;
            }

            public String getAnalysis() {
                return Analysis;
            }

            public String getBetScore() {
                return BetScore;
            }

            public boolean isCanFollow() {
                return canFollow;
            }

            public int getIsWin() {
                return IsWin;
            }

            public List<BstProductInfoItem.MatchListModel> getMatchList() {
                return MatchList;
            }

            public String getMatchTime() {
                return MatchTime;
            }

            public int getMessageId() {
                return MessageId;
            }

            public int getMessageStatus() {
                return MessageStatus;
            }

            /**
             * Maps MessageStatus to a label: 1 gives "新推介", 2 "已阅推介", 3 "过期推介"; any other value,
             * including the default 0, matches no case and leaves str as "".
             */
            public String getMessageStatusById() {
                String str = "";
                switch (MessageStatus) {
                    case 1:
                        str = "新推介";
                        break;
                    case 2:
                        str = "已阅推介";
                        break;
                    case 3:
                        str= "过期推介";
                        break;
                }
                return str;
            }

            public int getMessageType() {
                return MessageType;
            }

            /**
             * Same pattern for MessageType with codes 1 to 6, e.g. 4 returns "三串四", while 0 or 7
             * return ""; a new type code needs its own case here or its label stays empty.
             */
            public String getMessageTypeById() {
                String str = "";
                switch (MessageType) {
                    case 1:
                        str = "单关";
                        break;
                    case 2:
                        str = "二串一";
                        break;
                    case 3:
                        str = "三串一";
                        break;
                    case 4:
                        str = "三串四";
                        break;
                    case 5:
                        str = "大小球";
                        break;
                    case 6:
                        str = "亚盘";
                        break;

                }
                return str;
            }

            public String getNeedConfirm() {
                return NeedConfirm;
            }

            public float getPrice() {
                return Price;
            }

            public String getProductId() {
                return ProductId;
            }

            public double getProfitScore() {
                return ProfitScore;
            }

            public String getResult() {
                return Result;
            }

            public void setAnalysis(String analysis) {
                Analysis = analysis;
            }

            public void setBetScore(String betScore) {
                BetScore = betScore;
            }

            public void setCanFollow(boolean canFollow) {
                this.canFollow = canFollow;
            }

            public void setIsWin(int IsWin) {
                this.IsWin = IsWin;
            }

            public void setMatchList(List<BstProductInfoItem.MatchListModel> MatchList) {
                this.MatchList = MatchList;
            }

            public void setMatchTime(String MatchTime) {
                this.MatchTime = MatchTime;
            }

            public void setMessageId(int MessageId) {
                this.MessageId = MessageId;
            }

            public void setMessageStatus(int MessageStatus) {
                this.MessageStatus = MessageStatus;
            }

            public void setMessageType(int MessageType) {
                this.MessageType = MessageType;
            }

            public void setNeedConfirm(String NeedConfirm) {
                this.NeedConfirm = NeedConfirm;
            }

            public void setPrice(float Price) {
                this.Price = Price;
            }

            public void setProductId(String ProductId) {
                this.ProductId = ProductId;
            }

            public void setProfitScore(double ProfitScore) {
                this.ProfitScore = ProfitScore;
            }

            public void setResult(String Result) {
                this.Result = Result;
            }
        }
    }
}
