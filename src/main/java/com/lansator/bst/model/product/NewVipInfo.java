/*
 * Holds the VIP purchase payload: payment link and text, a VIP flag, an amount breakdown and a
 * product list. getAmount and getProduct replace missing values with new empty objects, so those
 * substitutes are not stored back.
 */
package com.lansator.bst.model.product;

import java.util.ArrayList;

public class NewVipInfo {
    String pay_url;
    String pay_desc;
    boolean is_vip;
    private AmountEntiy amount;
    private ArrayList<ProductListItem> product;

    public AmountEntiy getAmount() {
        // A missing amount gives a new AmountEntiy on each call, and all its strings are null.
        return amount == null ? new AmountEntiy() : amount;
    }

    public String getPay_desc() {
        return pay_desc;
    }

    public String getPay_url() {
        return pay_url;
    }

    public ArrayList<ProductListItem> getProduct() {
        return product == null ? new ArrayList<>() : product;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    /**
     * Amount breakdown kept as strings: total, rebate and commission, with no parsing.
     */
    public static class AmountEntiy {

        private String total;
        private String rebate;
        private String commission;

        public String getCommission() {
            return commission;
        }

        public String getRebate() {
            return rebate;
        }

        public String getTotal() {
            return total;
        }
    }
}
