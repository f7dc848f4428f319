/*
 * Holds a status int and one DataBean describing a product group. The DataBean has button texts
 * and a link, a description, an image, a price as a double with a separate priceDesc string, two
 * int rates and several state flags. Three of those flags have setters, so they can change in
 * place after loading.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.ABaseModel;

public class ProductGroupModel extends ABaseModel {
    private DataBean Data;
    private int status;

    public DataBean getData() {
        return Data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {
        /**
         * Two separate fields track attention: the int attention and the boolean isAttention. Each
         * has its own getter and setter, and neither updates the other.
         */
        private int attention;
        private String btnSubTitle;
        private String btnTitle;
        private String btnUrl;
        private String btnUrlWebTitle;
        private String desc;
        private String id;
        private String img;
        private int monthRate;
        private String name;
        private String onlineService;
        /**
         * price is a double here, while priceDesc holds a separate string.
         */
        private double price;
        private String priceDesc;
        private boolean receive;
        /**
         * This status belongs to the DataBean and is separate from the outer ProductGroupModel
         * status.
         */
        private int status;
        private int tenRate;
        private boolean isAttention;

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public String getBtnSubTitle() {
            return btnSubTitle;
        }

        public String getBtnTitle() {
            return btnTitle;
        }

        public String getBtnUrl() {
            return btnUrl;
        }

        public String getBtnUrlWebTitle() {
            return btnUrlWebTitle;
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

        public int getMonthRate() {
            return monthRate;
        }

        public String getName() {
            return name;
        }

        public String getOnlineService() {
            return onlineService;
        }

        public double getPrice() {
            return price;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public boolean isReceive() {
            return receive;
        }

        public void setReceive(boolean receive) {
            this.receive = receive;
        }

        public int getStatus() {
            return status;
        }

        public int getTenRate() {
            return tenRate;
        }

        public boolean isAttention() {
            return isAttention;
        }

        /**
         * Overloads setAttention(int), and Java picks the overload by argument type. So
         * setAttention(true) writes isAttention while setAttention(1) writes attention, and the
         * two values can disagree.
         */
        public void setAttention(boolean attention) {
            isAttention = attention;
        }
    }
}
