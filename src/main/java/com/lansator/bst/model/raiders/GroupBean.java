/*
 * Read-only group entry: count, desc, group_id and price kept as unparsed strings, plus an is_buy
 * flag read through isIs_buy.
 */
package com.lansator.bst.model.raiders;

public class GroupBean {
    private String count;
    private String desc;
    private String group_id;
    private boolean is_buy;
    private String price;

    public String getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public String getGroup_id() {
        return group_id;
    }

    public boolean isIs_buy() {
        return is_buy;
    }

    public String getPrice() {
        return price;
    }
}
