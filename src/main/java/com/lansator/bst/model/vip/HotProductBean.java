/*
 * Read-only holder of one product in a hot list. It holds the expert's head image, name and
 * summary, the current and original price, the product text, the four share values, a list of tags
 * and weekly win figures. Every value is a string except is_buy, a boolean, and the two lists.
 * Getters keep the field names' underscores.
 */
package com.lansator.bst.model.vip;

import java.util.List;

public class HotProductBean {
    private String count;
    private String expert_head;
    private String expert_name;
    private String expert_summary;
    /**
     * is_again is a string while is_buy is a boolean, so the two are tested in different ways.
     */
    private String is_again;
    private boolean is_buy;
    private String left;
    /**
     * now_price and ori_price are both strings; showing a difference between them means parsing
     * both.
     */
    private String now_price;
    private String ori_price;
    private String product_desc;
    private String product_id;
    private String product_name;
    private String product_typename;
    private String rebate;
    private String share_desc;
    private String share_img;
    private String share_title;
    private String share_url;
    /**
     * tags and win_trend are handed out as the stored lists themselves, so a change made by a
     * caller shows in this bean.
     */
    private List<TagsBean> tags;
    private List<String> win_trend;
    private String win_week;
    private String win_week_title;

    public String getCount() {
        return count;
    }

    public String getExpert_head() {
        return expert_head;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public String getExpert_summary() {
        return expert_summary;
    }

    public String getIs_again() {
        return is_again;
    }

    public boolean isIs_buy() {
        return is_buy;
    }

    public String getLeft() {
        return left;
    }

    public String getNow_price() {
        return now_price;
    }

    public String getOri_price() {
        return ori_price;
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

    public List<TagsBean> getTags() {
        return tags;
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

    /**
     * One tag: an icon and its text.
     */
    public static class TagsBean {
        private String icon;
        private String tag;

        public String getIcon() {
            return icon;
        }

        public String getTag() {
            return tag;
        }
    }
}
