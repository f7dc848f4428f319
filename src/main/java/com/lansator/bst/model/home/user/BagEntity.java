/*
 * Holds an AmountEntity with a total and two link strings, a menu of MenuEntity rows, each with
 * desc, icon, name and url, and a shop link.
 */
package com.lansator.bst.model.home.user;

import java.util.ArrayList;

public class BagEntity {
    private AmountEntity amount;
    /**
     * Declared as ArrayList rather than List, so whatever fills it must supply that concrete type,
     * and callers can rely on ArrayList methods.
     */
    private ArrayList<MenuEntity> menu;
    private String shop_url;

    public AmountEntity getAmount() {
        return amount;
    }

    public ArrayList<MenuEntity> getMenu() {
        return menu;
    }

    public String getShop_url() {
        return shop_url;
    }

    public static class AmountEntity {
        private String bagUrl;
        private String scoreUrl;
        /**
         * The total is text, so formatting or arithmetic needs parsing with a fallback for null.
         */
        private String total;

        public String getBagUrl() {
            return bagUrl;
        }

        public String getScoreUrl() {
            return scoreUrl;
        }

        public String getTotal() {
            return total;
        }
    }

    public static class MenuEntity {
        private String desc;
        private String icon;
        private String name;
        private String url;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
