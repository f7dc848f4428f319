/*
 * Daily discount reply: whether the user is a VIP, a payment link and its text, and a list of
 * entries, each with counts and group and product lists. The field names keep the JSON spelling,
 * so Gson maps is_vip, pay_url and pay_desc by name.
 */
package com.lansator.bst.model.vip;

import java.util.ArrayList;
import java.util.List;

public class EveryDayDiscountModel {

    private boolean is_vip;
    private List<ListBean> list;
    private String pay_url;
    private String pay_desc;
    public List<ListBean> getList() {
        // Builds a new ArrayList on each call when list is null, so items added to the returned
        // list are not kept; store a list with setList instead.
        return list == null ? new ArrayList<ListBean>() : list;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getPayUrl() {
        return pay_url;
    }

    public void setPayUrl(String payUrl) {
        this.pay_url = payUrl;
    }

    public String getPay_desc() {
        return pay_desc;
    }

    public static class ListBean {

        private String icon;
        private int left;
        private int total;
        private ArrayList<EveryDayDiscountGroup> group;
        private ArrayList<EveryDayDiscountProduct> product;

        public String getIcon() {
            return icon;
        }

        /**
         * No fallback here: group and product return null when their keys are absent.
         */
        public ArrayList<EveryDayDiscountGroup> getGroup() {
            return group;
        }


        /**
         * left and total are int fields, so they default to 0 when missing from the reply.
         */
        public int getLeft() {
            return left;
        }

        public int getTotal() {
            return total;
        }

        public ArrayList<EveryDayDiscountProduct> getProduct() {
            return product;
        }

        public void setGroup(ArrayList<EveryDayDiscountGroup> group) {
            this.group = group;
        }


        public void setLeft(int left) {
            this.left = left;
        }

        public void setProduct(ArrayList<EveryDayDiscountProduct> product) {
            this.product = product;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }
}
