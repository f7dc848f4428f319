/*
 * Mutable record for a group: identity, title, image, current and original price, description,
 * profit figures, remind count, buy and remind flags, and a list of dated entries. Each TjsBean
 * pairs a date and an integer status with a list of TjBean rows carrying match, result and price
 * fields. Every field has a getter and setter that read and write it directly with no checks. Only
 * the two list getters substitute a value: a new empty ArrayList when the list is null.
 */
package com.lansator.bst.model.product;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailModel {

    private String id;
    private String title;
    private String img;
    /**
     * Prices are Strings and are passed through unchanged; nothing here parses or compares them.
     */
    private String cur_price;
    private String ori_price;
    private String desc;
    private String sub_title;
    /**
     * Profit and remind-count fields are ints, so missing values read as zero rather than null,
     * unlike the String price fields.
     */
    private int last_profit;
    private int this_profit;
    private int remind_count;
    private boolean is_buy;
    private boolean is_receive;
    private String buy_url;
    private boolean is_remind;
    private List<TjsBean> tjs;

    /**
     * Returns buy_url as stored, which is null if it was never set.
     */
    public String getBuy_url() {
        return buy_url;
    }

    public String getCur_price() {
        return cur_price;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getLast_profit() {
        return last_profit;
    }

    public String getOri_price() {
        return ori_price;
    }

    public int getRemind_count() {
        return remind_count;
    }

    public String getSub_title() {
        return sub_title;
    }

    public int getThis_profit() {
        return this_profit;
    }

    public String getTitle() {
        return title;
    }

    public List<TjsBean> getTjs() {
        // A null tjs yields a new empty ArrayList on each call. Adding to that list does not store
        // it, so attach rows with setTjs.
        return tjs == null ? new ArrayList<TjsBean>() : tjs;
    }

    /**
     * is_buy and is_receive are independent flags; nothing here sets one from the other.
     */
    public boolean isIs_buy() {
        return is_buy;
    }

    public boolean isIs_receive() {
        return is_receive;
    }

    /**
     * Returns the same field as isIs_remind(). Both read is_remind, so setIs_remind changes what
     * each of them returns.
     */
    public boolean is_remind() {
        return is_remind;
    }

    public boolean isIs_remind() {
        return is_remind;
    }

    public void setIs_remind(boolean is_remind) {
        this.is_remind = is_remind;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public void setCur_price(String cur_price) {
        this.cur_price = cur_price;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_buy(boolean is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_receive(boolean is_receive) {
        this.is_receive = is_receive;
    }

    public void setLast_profit(int last_profit) {
        this.last_profit = last_profit;
    }

    public void setOri_price(String ori_price) {
        this.ori_price = ori_price;
    }

    public void setRemind_count(int remind_count) {
        this.remind_count = remind_count;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setThis_profit(int this_profit) {
        this.this_profit = this_profit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the given list by reference. Setting null here later makes getTjs fall back to an
     * empty list again.
     */
    public void setTjs(List<TjsBean> tjs) {
        this.tjs = tjs;
    }

    /**
     * One dated group of TjBean rows with its own integer status, separate from each row's status.
     */
    public static class TjsBean {

        private String date;
        private int status;
        private List<TjBean> tj;

        public String getDate() {
            return date;
        }

        public int getStatus() {
            return status;
        }

        public List<TjBean> getTj() {
            // Same null fallback as getTjs: a fresh empty list that is not kept, so rows must be
            // added through setTj.
            return tj == null ? new ArrayList<TjBean>() : tj;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTj(List<TjBean> tj) {
            this.tj = tj;
        }

        /**
         * A single row holding identifiers, match and start times, the against text, an int status
         * and result_code, and result text. It also holds String tj, num, price, tj_type,
         * product_id and analysis, all stored and returned as given.
         */
        public static class TjBean {

            private String msg_id;
            private String match_time;
            private String start_time;
            private String match_id;
            private String against;
            /**
             * status and result_code are ints that default to zero. result is a separate String,
             * and nothing here links it to result_code.
             */
            private int status;
            private String result;
            private String tj;
            private String num;
            private String price;
            private int result_code;
            private String tj_type;
            private String product_id;
            private String analysis;

            public String getAgainst() {
                return against;
            }

            public String getAnalysis() {
                return analysis;
            }

            public String getMatch_id() {
                return match_id;
            }

            public String getMatch_time() {
                return match_time;
            }

            public String getMsg_id() {
                return msg_id;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getResult() {
                return result;
            }

            public int getResult_code() {
                return result_code;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Returns this row's String tj field, not the list of the same name in TjsBean.
             */
            public String getTj() {
                return tj;
            }

            public String getTj_type() {
                return tj_type;
            }

            public void setAgainst(String against) {
                this.against = against;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public void setMatch_id(String match_id) {
                this.match_id = match_id;
            }

            public void setMatch_time(String match_time) {
                this.match_time = match_time;
            }

            public void setMsg_id(String msg_id) {
                this.msg_id = msg_id;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public void setResult_code(int result_code) {
                this.result_code = result_code;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTj(String tj) {
                this.tj = tj;
            }

            public void setTj_type(String tj_type) {
                this.tj_type = tj_type;
            }
        }
    }
}
