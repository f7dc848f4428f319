/*
 * Models an invite-page response as an int code, an errMsg string and a DataBean payload. DataBean
 * groups a ShareModel, rule and code strings, and three lists, and its list getters never return
 * null, so callers can iterate without checks. HotsBean entries are plain string holders except
 * that the profit score falls back to "0".
 */
package com.lansator.bst.model.share;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class InviteInfoModel {

    private int code;
    /**
     * Data stays null until set, so callers of getData must check it before reaching the lists.
     */
    private DataBean Data;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return Data;
    }

    public String getErrMsg() {
        return errMsg;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public static class DataBean {

        private ShareModel share;
        private String rule;
        private String code;
        private List<HotsBean> hots;
        private List<MoreTJModel> more;
        private List<ShareUserPromotionModel> my_tj;


        /**
         * A null list yields a new empty ArrayList on each call that is not stored back, so items
         * added to it are lost; there is no setter for hots.
         */
        public List<HotsBean> getHots() {
            return hots == null ? new ArrayList<HotsBean>() : hots;
        }

        public ShareModel getShare() {
            return share;
        }

        public void setShare(ShareModel share) {
            this.share = share;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Same null rule as getHots: a null field gives a fresh, unsaved ArrayList, while a
         * non-null field returns the stored list itself, so changes to it show up in later calls.
         */
        public List<MoreTJModel> getMore() {
            return more == null ? new ArrayList<MoreTJModel>() : more;
        }

        public void setMore(List<MoreTJModel> more) {
            this.more = more;
        }

        /**
         * Follows the same null fallback; the elements are ShareUserPromotionModel, whose
         * match-time and tj getters add display labels.
         */
        public List<ShareUserPromotionModel> getMy_tj() {
            return my_tj == null ? new ArrayList<ShareUserPromotionModel>() : my_tj;
        }

        /**
         * Storing null here is allowed; the getter then hands back an empty list again.
         */
        public void setMy_tj(List<ShareUserPromotionModel> my_tj) {
            this.my_tj = my_tj;
        }

        public static class HotsBean {

            private String product_id;
            private String product_name;
            private String product_rank;
            private String product_desc;
            private String profit_score;
            private String head_url;
            private String week_total;
            private String win_week_title;
            private String product_typename;

            public String getHead_url() {
                return head_url;
            }

            public String getProduct_desc() {
                return product_desc;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getProduct_rank() {
                return product_rank;
            }

            public String getProduct_typename() {
                return product_typename;
            }

            /**
             * TextUtils.isEmpty covers both null and "", so either becomes "0"; any other text,
             * such as "12.5" or even " ", is returned unchanged.
             */
            public String getProfit_score() {
                return TextUtils.isEmpty(profit_score) ? "0" : profit_score;
            }


            public String getWeek_total() {
                return week_total;
            }

            public String getWin_week_title() {
                return win_week_title;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setProduct_desc(String product_desc) {
                this.product_desc = product_desc;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setProduct_rank(String product_rank) {
                this.product_rank = product_rank;
            }

            public void setProduct_typename(String product_typename) {
                this.product_typename = product_typename;
            }

            /**
             * Stores the raw value, so an empty string set here still reads back as "0".
             */
            public void setProfit_score(String profit_score) {
                this.profit_score = profit_score;
            }

            public void setWeek_total(String week_total) {
                this.week_total = week_total;
            }

            public void setWin_week_title(String win_week_title) {
                this.win_week_title = win_week_title;
            }
        }

    }
}
