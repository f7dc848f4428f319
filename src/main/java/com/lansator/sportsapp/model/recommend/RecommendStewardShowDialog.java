/*
 * Holds one DataBean whose two product lists reuse RecommendSteward.DataBean.RecommendBean. A flag
 * set through setSelect on those entries therefore behaves the same as in RecommendSteward.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class RecommendStewardShowDialog extends ABaseModel {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /** 管家日报：日期、问候、排名、新推介数；表现好（grade 1）列出关注的产品，否则列出暂停的产品和可改为接收的产品 */
    public static class DataBean {
        private String month;
        private String day;
        private String msg;
        private String rank;
        private String rankMsg;
        private int newCount;
        private String newCountMsg;
        /**
         * grade is exposed only through isGradeGood, so the raw number cannot be read from
         * outside.
         */
        private int grade;
        private String pauseIds;
        /**
         * pauseProductList is a single String, not a list like the two RecommendBean lists below,
         * so it cannot be iterated as products.
         */
        private String pauseProductList;
        private List<RecommendSteward.DataBean.RecommendBean> receiveProductList;
        private List<RecommendSteward.DataBean.RecommendBean> attentionProductList;

        public String getMonth() {
            return month;
        }

        public String getDay() {
            return day;
        }

        public String getMsg() {
            return msg;
        }

        public String getRank() {
            return rank;
        }

        public String getRankMsg() {
            return rankMsg;
        }

        public int getNewCount() {
            return newCount;
        }

        public String getNewCountMsg() {
            return newCountMsg;
        }

        /**
         * Only exactly 1 counts as good. Grade 1 gives true, while 0 (also the value when grade is
         * absent), 2 or any other number gives false.
         */
        public boolean isGradeGood() {
            return grade == 1;
        }

        public String getPauseIds() {
            return pauseIds;
        }

        public String getPauseProductList() {
            return pauseProductList;
        }

        public List<RecommendSteward.DataBean.RecommendBean> getReceiveProductList() {
            return receiveProductList;
        }

        public List<RecommendSteward.DataBean.RecommendBean> getAttentionProductList() {
            return attentionProductList;
        }
    }
}
