/*
 * Plain data holders for an expert list response: the outer object carries a code, status, message
 * and error value plus a DataBean payload. DataBean holds a lottery link, match description and
 * number, a list of product groups and a list of matches. Every class only stores and returns
 * values through getters and setters, with no checks, so any field not set stays null, zero or
 * false.
 */
package com.lansator.sportsapp.model.Expert;

import java.util.List;

public class ExpertListTopModel {
    /**
     * These group numbers are int values like GroupListBean.type, but nothing in this class
     * compares them with that field.
     */
    public static final int GROUP_INVEST = 0;
    public static final int GROUP_THREE_CORRECT = 5;
    public static final int GROUP_THREE_DOUBLE = 6;
    public static final int GROUP_STRATEGY = 7;
    private int code;
    /**
     * Data, Msg and Status keep their capitalised field names; renaming a field changes the name
     * that reflection-based binding sees.
     */
    private DataBean Data;
    /**
     * Declared as Object, so it can hold any value; callers must check the type before using it.
     */
    private Object errMsg;

    private String Msg;
    private int Status;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return Data;
    }

    public Object getErrMsg() {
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

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public static class DataBean {
        private String lotteryUrl;
        /**
         * Package-private, unlike its siblings, so code in this package can read it without the
         * getter.
         */
        String matchDesc;
        private String matchNum;
        /**
         * The field is named productList but its accessors are getGroupList and setGroupList.
         * Binding that reads fields uses "productList", while binding by bean properties uses
         * "groupList".
         */
        private List<GroupListBean> productList;
        private List<MatchListBean> matchList;

        public List<GroupListBean> getGroupList() {
            return productList;
        }

        public String getLotteryUrl() {
            return lotteryUrl;
        }

        public String getMatchDesc() {
            return matchDesc;
        }

        public List<MatchListBean> getMatchList() {
            return matchList;
        }

        public String getMatchNum() {
            return matchNum;
        }

        public void setGroupList(List<GroupListBean> groupList) {
            this.productList = groupList;
        }

        public void setLotteryUrl(String lotteryUrl) {
            this.lotteryUrl = lotteryUrl;
        }

        public void setMatchDesc(String matchDesc) {
            this.matchDesc = matchDesc;
        }

        public void setMatchList(List<MatchListBean> matchList) {
            this.matchList = matchList;
        }

        public void setMatchNum(String matchNum) {
            this.matchNum = matchNum;
        }

        public static class GroupListBean {
            private String img;
            /**
             * The getter is isIsGold, paired with setIsGold.
             */
            private boolean isGold;
            private int newCount;
            private int productId;
            private String productName;
            private int type;
            private String typeName;
            private String winInfo;

            public String getImg() {
                return img;
            }

            public int getNewCount() {
                return newCount;
            }

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public int getType() {
                return type;
            }

            /**
             * Returns Object even though the field is a String, so callers need a cast or
             * toString.
             */
            public Object getTypeName() {
                return typeName;
            }

            /**
             * Also widened to Object over a String field.
             */
            public Object getWinInfo() {
                return winInfo;
            }

            public boolean isIsGold() {
                return isGold;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setIsGold(boolean isGold) {
                this.isGold = isGold;
            }

            public void setNewCount(int newCount) {
                this.newCount = newCount;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public void setWinInfo(String winInfo) {
                this.winInfo = winInfo;
            }
        }

        public static class MatchListBean {

            /**
             * Capitalised field names, as in the outer class.
             */
            private String Name;
            private int Type;

            public String getName() {
                return Name;
            }

            public int getType() {
                return Type;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }
    }
}
