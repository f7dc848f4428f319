/*
 * Response for one expert profile: status, code and message fields wrap a DataEntity. That
 * DataEntity holds string fields such as expertName, expertDesc, summary, headImg, bigImg and
 * winMonth, an attentionCount, an isAttention flag, and the lists newMsg, productList, weekWin and
 * monthWin. Those string fields start as "", and getProductList turns a null list into an empty
 * one, while the other lists come back as stored. WeekWinEntity and MonthWinEntity have identical
 * fields and methods but are separate types, so a list of one cannot be passed as the other.
 */
package com.lansator.sportsapp.model;

import java.util.Collections;
import java.util.List;

public class BstExpertInfo {

    /**
     * Repeats ABaseModel's fields rather than extending it, so getErrMsg here can return null.
     */
    private String Msg;
    private int Status;
    private int code;
    private DataEntity Data;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return Data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getMsg() {
        return Msg;
    }

    public int getStatus() {
        return Status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * DataEntity is static, so it can be created without an outer BstExpertInfo instance.
     */
    public static class DataEntity {

        /**
         * With these empty-string defaults, a fresh object returns "" rather than null. bigImg,
         * summary and winMonth have getters only, so no method in this class replaces their
         * initial "".
         */
        private String bigImg = "";
        private String summary = "";
        /**
         * expertId and attentionCount are ints with no range checks, defaulting to 0.
         */
        private int expertId;
        private String headImg = "";
        private int attentionCount;
        private String winMonth = "";
        /**
         * newMsg, weekWin and monthWin have no defaults, so their getters return null until set.
         * Only productList gets a null fallback.
         */
        private List<NewsData> newMsg;
        private String expertDesc = "";
        private String expertName = "";
        private boolean isAttention;
        private List<ExpertListData> productList;
        private List<WeekWinEntity> weekWin;
        private List<MonthWinEntity> monthWin;

        public void setExpertId(int expertId) {
            this.expertId = expertId;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public void setMonthWin(List<MonthWinEntity> monthWin) {
            this.monthWin = monthWin;
        }

        public void setNewMsg(List<NewsData> newMsg) {
            this.newMsg = newMsg;
        }

        public void setExpertDesc(String expertDesc) {
            this.expertDesc = expertDesc;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public String getBigImg() {
            return bigImg;
        }

        public String getSummary() {
            return summary;
        }

        public int getExpertId() {
            return expertId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public String getWinMonth() {
            return winMonth;
        }

        public List<NewsData> getNewMsg() {
            return newMsg;
        }

        public String getExpertDesc() {
            return expertDesc;
        }

        public String getExpertName() {
            return expertName;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public List<ExpertListData> getProductList() {
            // Collections.emptyList is immutable, so adding to the result while productList is
            // null throws UnsupportedOperationException. When productList is not null, the stored
            // list itself is returned.
            return productList == null?Collections.<ExpertListData>emptyList():productList;
        }

        /**
         * Stores null as given, and getProductList then maps it to the empty list.
         */
        public void setProductList(List<ExpertListData> productList) {
            this.productList = productList;
        }

        public List<WeekWinEntity> getWeekWin() {
            return weekWin;
        }

        public List<MonthWinEntity> getMonthWin() {
            return monthWin;
        }

        public void setWeekWin(List<WeekWinEntity> weekWin) {
            this.weekWin = weekWin;
        }



        /**
         * One weekly record with ids, a type, a league name, a date string and an FWIN int that
         * starts at 0.
         */
        public static class WeekWinEntity {

            private int FID;
            private int FTYPE;
            private int FEXPERTID;
            private String FLEAGUENAME;
            /**
             * FDATE is kept as a String, and no date parsing happens here.
             */
            private String FDATE;
            /**
             * FWIN is set explicitly to 0, the same as Java's int default, so an unset value reads
             * as 0.
             */
            private int FWIN=0;

            public void setFID(int FID) {
                this.FID = FID;
            }

            public void setFTYPE(int FTYPE) {
                this.FTYPE = FTYPE;
            }

            public void setFEXPERTID(int FEXPERTID) {
                this.FEXPERTID = FEXPERTID;
            }

            public void setFLEAGUENAME(String FLEAGUENAME) {
                this.FLEAGUENAME = FLEAGUENAME;
            }

            public void setFDATE(String FDATE) {
                this.FDATE = FDATE;
            }

            public void setFWIN(int FWIN) {
                this.FWIN = FWIN;
            }

            public int getFID() {
                return FID;
            }

            public int getFTYPE() {
                return FTYPE;
            }

            public int getFEXPERTID() {
                return FEXPERTID;
            }

            public String getFLEAGUENAME() {
                return FLEAGUENAME;
            }

            public String getFDATE() {
                return FDATE;
            }

            public int getFWIN() {
                return FWIN;
            }
        }

        /**
         * MonthWinEntity mirrors WeekWinEntity field for field. A change to one is not reflected
         * in the other, since they share no base type.
         */
        public static class MonthWinEntity {

            private int FID;
            private int FTYPE;
            private int FEXPERTID;
            private String FLEAGUENAME;
            private String FDATE;
            /**
             * Starts at an explicit 0, the same as WeekWinEntity.FWIN.
             */
            private int FWIN=0;

            public void setFID(int FID) {
                this.FID = FID;
            }

            public void setFTYPE(int FTYPE) {
                this.FTYPE = FTYPE;
            }

            public void setFEXPERTID(int FEXPERTID) {
                this.FEXPERTID = FEXPERTID;
            }

            public void setFLEAGUENAME(String FLEAGUENAME) {
                this.FLEAGUENAME = FLEAGUENAME;
            }

            public void setFDATE(String FDATE) {
                this.FDATE = FDATE;
            }

            public void setFWIN(int FWIN) {
                this.FWIN = FWIN;
            }

            public int getFID() {
                return FID;
            }

            public int getFTYPE() {
                return FTYPE;
            }

            public int getFEXPERTID() {
                return FEXPERTID;
            }

            public String getFLEAGUENAME() {
                return FLEAGUENAME;
            }

            public String getFDATE() {
                return FDATE;
            }

            public int getFWIN() {
                return FWIN;
            }
        }
    }
}
