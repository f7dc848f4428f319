/*
 * Holds the detail of one scheme, with fields named exactly as the snake_case JSON keys so Gson
 * needs no annotations. Most getters return raw strings, but three members derive values from
 * status: getStatusText maps codes 1 to 6 to labels, while isBugView and isStatus test for "1" and
 * "3". getBonus replaces an empty or zero bonus with a waiting-for-draw label. Codes 1 to 4 match
 * the STATUS_ constants in SchemeListInfo.
 */
package com.lansator.bst.model.scheme;

import android.text.TextUtils;

/**
 * 方案详情
 */
public class SchemeDetailModel {

    /**
     * All values, including amounts, rates and counts, are Strings as received; nothing in this
     * class converts them to numbers.
     */
    private String amount;
    private String average;
    private String bonus;
    private String buy_deadline;
    private String expert_bonus;
    private String expert_head;
    private String expert_id;
    private String expert_name;
    private String expert_record;
    private String is_hit;          // 是否命中
    private String left;            // 剩余份数
    private String min_guarantee;
    private String my_subscribed;
    private String on_time;
    private String order_pic;
    private String persons;
    private String return_rate;     // 回报率
    private String royalty_rate;
    private String scheme_id;
    private String scheme_num;
    private String shop_id;
    private String shop_name;
    private String status;
    private String status_desc;
    private String strategy;
    private String subscribed;
    private String total;
    private String type_name;

    public String getAmount() {
        return amount;
    }

    public String getAverage() {
        return average;
    }

    /**
     * Only null, empty or the exact text "0.00" becomes the placeholder; "0", "0.0" or "12.50" are
     * returned unchanged. setBonus stores the raw value, so the substitution happens on every
     * read.
     */
    public String getBonus() {
        if (TextUtils.isEmpty(bonus) || "0.00".equals(bonus))
            return "等待开奖";
        return bonus;
    }   // 中奖金额

    public String getBuy_deadline() {
        return buy_deadline;
    }

    public String getExpert_bonus() {
        return expert_bonus;
    }

    public String getExpert_head() {
        return expert_head;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public String getExpert_record() {
        return expert_record;
    }

    public String getIs_hit() {
        return is_hit;
    }

    public String getLeft() {
        return left;
    }

    public String getMin_guarantee() {
        return min_guarantee;
    }

    /**
     * Reads my_subscribed; its setter is setMy_subscribed.
     */
    public String getMySubscribed() {
        return my_subscribed;
    }

    public String getOn_time() {
        return on_time;
    }

    public String getOrder_pic() {
        return order_pic;
    }

    public String getPersons() {
        return persons;
    }

    public String getReturn_rate() {
        return return_rate;
    }

    public String getRoyalty_rate() {
        return royalty_rate;
    }

    public String getScheme_id() {
        return scheme_id;
    }

    public String getScheme_num() {
        return scheme_num;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the raw status_desc from the response, whereas getStatusText derives a label locally
     * from the code.
     */
    public String getStatusDesc() {
        return status_desc;
    }

    /**
     * status must not be null, because a switch on a null String throws NullPointerException.
     * Codes outside 1 to 6 fall through and are returned as they are, so "7" yields "7".
     */
    public String getStatusText(){
        switch (status){
            case "1":
                return "认购中";
            case "2":
                return "已完成";
            case "3":
                return "已开奖";
            case "4":
                return "已取消(截止）";
            case "5":
                return "已退款";
            case "6":
                return "已出单";
        }
        return status;
    }

    /**
     * 是否显示"立即认购"按钮
     * @return
     */
    public boolean isBugView(){
        // Uses "1".equals, so a null status gives false instead of throwing.
        return "1".equals(status);
    }

    /**
     * 是否显示"中奖金额"视图
     * @return
     */
    public boolean isStatus(){
        // Uses the same code as the 已开奖 label in getStatusText; a null status gives false.
        return "3".equals(status);
    }

    public String getStrategy() {
        return strategy;
    }

    public String getSubscribed() {
        return subscribed;
    }

    public String getTotal() {
        return total;
    }

    public String getType_name() {
        return type_name;
    }

    /**
     * Setters only store values; none of them validates or normalises input.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setBuy_deadline(String buy_deadline) {
        this.buy_deadline = buy_deadline;
    }

    public void setExpert_bonus(String expert_bonus) {
        this.expert_bonus = expert_bonus;
    }

    public void setExpert_head(String expert_head) {
        this.expert_head = expert_head;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public void setExpert_name(String expert_name) {
        this.expert_name = expert_name;
    }

    public void setExpert_record(String expert_record) {
        this.expert_record = expert_record;
    }

    public void setIs_hit(String is_hit) {
        this.is_hit = is_hit;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setMin_guarantee(String min_guarantee) {
        this.min_guarantee = min_guarantee;
    }

    public void setMy_subscribed(String my_subscribed) {
        this.my_subscribed = my_subscribed;
    }

    public void setOn_time(String on_time) {
        this.on_time = on_time;
    }

    public void setOrder_pic(String order_pic) {
        this.order_pic = order_pic;
    }

    public void setPersons(String persons) {
        this.persons = persons;
    }

    public void setReturn_rate(String return_rate) {
        this.return_rate = return_rate;
    }

    public void setRoyalty_rate(String royalty_rate) {
        this.royalty_rate = royalty_rate;
    }

    public void setScheme_id(String scheme_id) {
        this.scheme_id = scheme_id;
    }

    public void setScheme_num(String scheme_num) {
        this.scheme_num = scheme_num;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * Changing status changes what getStatusText, isBugView and isStatus return on their next
     * call, since none of them caches a result.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public void setSubscribed(String subscribed) {
        this.subscribed = subscribed;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

}
