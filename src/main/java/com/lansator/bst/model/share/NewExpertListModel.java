/*
 * Holds one expert product entry as a flat bean of strings, ints, a boolean and a string list,
 * exposed through paired getters and setters that store and return fields as they are. The only
 * derived accessor is isShowGlod, which turns the necessary string into a flag, and the Type pair
 * reads and writes a field declared at the end of the class. No getter supplies defaults, so unset
 * strings and win_trend read back as null, ints as 0 and new_read as false.
 */
package com.lansator.bst.model.share;

import java.util.List;

public class NewExpertListModel {

    /**
     * Most values, including ids, ranks, prices and profits, are kept as strings, so any
     * arithmetic or sorting needs a parse step by the caller.
     */
    private String product_id;
    private String product_name;
    private String product_typename;
    private String product_desc;
    private String product_rank;
    private String product_type;
    private String vip_price;
    private String head_url;
    private String week_total;
    private String win_info;
    private String tag;
    private String tj_type;
    private String win_week;
    private String win_week_title;
    private String attention_count;
    /**
     * cp_type is one of the few int fields; it is 0 until set, which cannot be told apart from a
     * real 0.
     */
    private int cp_type;
    private String necessary;
    private String grade;
    private String grade_name;
    private String test_price;
    private String offer_price;
    private String newuser_price;
    private String member_price;
    /**
     * new_price is an int while every other price here is a string, so mixing them needs a
     * conversion.
     */
    private int new_price;
    private String platinum_price;
    private int new_count;
    private String lastweek_profit;
    private String thisweek_profit;
    private String oneweek_profit;
    /**
     * Holds whatever list reference is set, with no copy made here, and may be null.
     */
    private List<String> win_trend;
    private String win_month;
    private String win_month_title;
    private String win_twoweek;
    private String win_twoweek_title;
    private String new_match;
    private String new_match_time;
    private String new_content;
    private String profit_score;

    /**
     * Both ids are ints defaulting to 0, so 0 is what an unset id reads as.
     */
    private int new_match_id;
    private int new_msg_id;

    /**
     * Defaults to false until setNew_read is called.
     */
    private boolean new_read;

    public String getAttention_count() {
        return attention_count;
    }

    public int getCp_type() {
        return cp_type;
    }

    public String getGrade() {
        return grade;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public String getHead_url() {
        return head_url;
    }

    public String getLastweek_profit() {
        return lastweek_profit;
    }

    public String getMember_price() {
        return member_price;
    }

    public String getNecessary() {
        return necessary;
    }

    public String getNew_content() {
        return new_content;
    }

    public int getNew_count() {
        return new_count;
    }

    public String getNew_match() {
        return new_match;
    }

    public int getNew_match_id() {
        return new_match_id;
    }

    public String getNew_match_time() {
        return new_match_time;
    }

    public int getNew_msg_id() {
        return new_msg_id;
    }

    /**
     * Returns the int directly; an unset value is 0 rather than null as with the string prices.
     */
    public int getNew_price() {
        return new_price;
    }

    public String getNewuser_price() {
        return newuser_price;
    }

    public String getOffer_price() {
        return offer_price;
    }

    public String getOneweek_profit() {
        return oneweek_profit;
    }

    public String getPlatinum_price() {
        return platinum_price;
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

    public String getProduct_type() {
        return product_type;
    }

    public String getProduct_typename() {
        return product_typename;
    }

    /**
     * Returns the raw value with no fallback; InviteInfoModel's HotsBean maps empty scores to "0",
     * but here null or "" reach the caller.
     */
    public String getProfit_score() {
        return profit_score;
    }

    public String getTag() {
        return tag;
    }

    public String getTest_price() {
        return test_price;
    }


    public String getThisweek_profit() {
        return thisweek_profit;
    }

    public String getTj_type() {
        return tj_type;
    }

    /**
     * Reads the Type field declared after the setters at the bottom of the class; it defaults to
     * 0.
     */
    public int getType() {
        return Type;
    }

    public String getVip_price() {
        return vip_price;
    }

    public String getWeek_total() {
        return week_total;
    }

    public String getWin_info() {
        return win_info;
    }

    public String getWin_month() {
        return win_month;
    }

    public String getWin_month_title() {
        return win_month_title;
    }

    /**
     * Returns the stored list itself, so callers can change it in place, and it is null if never
     * set.
     */
    public List<String> getWin_trend() {
        return win_trend;
    }

    public String getWin_twoweek() {
        return win_twoweek;
    }

    public String getWin_twoweek_title() {
        return win_twoweek_title;
    }

    public String getWin_week() {
        return win_week;
    }

    public String getWin_week_title() {
        return win_week_title;
    }

    /**
     * True only after setNew_read(true); otherwise the default false.
     */
    public boolean isNew_read() {
        return new_read;
    }

    /**
     * Uses "1".equals rather than necessary.equals, so a null field gives false instead of
     * throwing; only the exact string "1" yields true, while "0", "01" or " 1" give false.
     */
    public boolean isShowGlod() {
        return "1".equals(necessary);
    }

    public void setAttention_count(String attention_count) {
        this.attention_count = attention_count;
    }

    public void setCp_type(int cp_type) {
        this.cp_type = cp_type;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setLastweek_profit(String lastweek_profit) {
        this.lastweek_profit = lastweek_profit;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    /**
     * Stores the raw string; isShowGlod reads it, so the value set here decides that flag.
     */
    public void setNecessary(String necessary) {
        this.necessary = necessary;
    }

    public void setNew_content(String new_content) {
        this.new_content = new_content;
    }

    public void setNew_count(int new_count) {
        this.new_count = new_count;
    }

    public void setNew_match(String new_match) {
        this.new_match = new_match;
    }

    public void setNew_match_id(int new_match_id) {
        this.new_match_id = new_match_id;
    }

    public void setNew_match_time(String new_match_time) {
        this.new_match_time = new_match_time;
    }

    public void setNew_msg_id(int new_msg_id) {
        this.new_msg_id = new_msg_id;
    }

    /**
     * Takes an int, so a price held as text must be parsed before calling this.
     */
    public void setNew_price(int new_price) {
        this.new_price = new_price;
    }

    public void setNew_read(boolean new_read) {
        this.new_read = new_read;
    }

    public void setNewuser_price(String newuser_price) {
        this.newuser_price = newuser_price;
    }

    public void setOffer_price(String offer_price) {
        this.offer_price = offer_price;
    }

    public void setOneweek_profit(String oneweek_profit) {
        this.oneweek_profit = oneweek_profit;
    }

    public void setPlatinum_price(String platinum_price) {
        this.platinum_price = platinum_price;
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

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setProduct_typename(String product_typename) {
        this.product_typename = product_typename;
    }

    public void setProfit_score(String profit_score) {
        this.profit_score = profit_score;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTest_price(String test_price) {
        this.test_price = test_price;
    }

    public void setThisweek_profit(String thisweek_profit) {
        this.thisweek_profit = thisweek_profit;
    }

    public void setTj_type(String tj_type) {
        this.tj_type = tj_type;
    }

    /**
     * Writes the Type field without this., which works because the parameter is named type in
     * lower case and the field Type is a different identifier.
     */
    public void setType(int type) {
        Type = type;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public void setWeek_total(String week_total) {
        this.week_total = week_total;
    }

    public void setWin_info(String win_info) {
        this.win_info = win_info;
    }

    public void setWin_month(String win_month) {
        this.win_month = win_month;
    }

    public void setWin_month_title(String win_month_title) {
        this.win_month_title = win_month_title;
    }

    /**
     * The list reference is stored as given; passing null makes getWin_trend return null.
     */
    public void setWin_trend(List<String> win_trend) {
        this.win_trend = win_trend;
    }

    public void setWin_twoweek(String win_twoweek) {
        this.win_twoweek = win_twoweek;
    }

    public void setWin_twoweek_title(String win_twoweek_title) {
        this.win_twoweek_title = win_twoweek_title;
    }

    public void setWin_week(String win_week) {
        this.win_week = win_week;
    }

    public void setWin_week_title(String win_week_title) {
        this.win_week_title = win_week_title;
    }

    /**
     * Java allows the field to be declared after the methods that use it; getType and setType are
     * its only accessors.
     */
    private int Type;

}
