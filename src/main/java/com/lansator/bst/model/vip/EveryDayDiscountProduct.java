/*
 * Read-only holder of one discounted product: product and expert details, a price, bought and
 * received flags, the four share values and weekly win figures. Prices, rebate and win values are
 * strings, while new_count is an int. No setters exist, so the fields change only when filled from
 * outside.
 */
package com.lansator.bst.model.vip;

import java.util.List;

public class EveryDayDiscountProduct {
    private String expert_head;
    /**
     * is_buy and receive are independent flags, read through isIs_buy and isReceive.
     */
    private boolean is_buy;
    private int new_count;
    private String new_price;
    private String product_desc;
    private String product_id;
    private String product_name;
    private String product_typename;
    private String rebate;
    private boolean receive;
    /**
     * The four share fields carry the same values as ShareModel, but flattened into this type.
     */
    private String share_desc;
    private String share_img;
    private String share_title;
    private String share_url;
    /**
     * win_trend is returned as the stored list itself, not a copy.
     */
    private List<String> win_trend;
    private String win_week;
    private String win_week_title;

    public String getExpert_head() {
        return expert_head;
    }

    public boolean isIs_buy() {
        return is_buy;
    }

    public int getNew_count() {
        return new_count;
    }

    public String getNew_price() {
        return new_price;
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

    public String getProduct_typename() {
        return product_typename;
    }

    public String getRebate() {
        return rebate;
    }

    public boolean isReceive() {
        return receive;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<String> getWin_trend() {
        return win_trend;
    }

    public String getWin_week() {
        return win_week;
    }

    public String getWin_week_title() {
        return win_week_title;
    }
}
