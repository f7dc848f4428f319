/*
 * Gathers six separate lists for one screen: ExpertTjBean items, ExpertsBean entries, FilterBean
 * options, GroupBean offers, NewTjBean notices and RaidersBean entries. The lists share no state
 * and refer to each other only through id strings such as productId, expertId and groupId. No
 * field has a setter, so a list that was never supplied is null rather than empty, and every
 * getter's result needs a null check before iteration.
 */
package com.lansator.bst.model.guess;

import java.util.List;

public class LotteryHome {
    private List<ExpertTjBean> expertTj;
    private List<ExpertsBean> experts;
    private List<FilterBean> filter;
    private List<GroupBean> group;
    private List<NewTjBean> newTj;
    private List<RaidersBean> raiders;

    public List<ExpertTjBean> getExpertTj() {
        return expertTj;
    }

    public List<ExpertsBean> getExperts() {
        return experts;
    }

    public List<FilterBean> getFilter() {
        return filter;
    }

    public List<GroupBean> getGroup() {
        return group;
    }

    public List<NewTjBean> getNewTj() {
        return newTj;
    }

    public List<RaidersBean> getRaiders() {
        return raiders;
    }

    public static class ExpertTjBean {
        private String img;
        /**
         * The getter comes out as isIsGold because the field name already starts with "is".
         */
        private boolean isGold;
        /**
         * newCount and winInfo are strings, so arithmetic or comparison needs parsing with a
         * fallback for null or non-numeric text.
         */
        private String newCount;
        private String productId;
        private String productName;
        private String type;
        private String typeName;
        private String winInfo;

        public String getImg() {
            return img;
        }

        public boolean isIsGold() {
            return isGold;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getWinInfo() {
            return winInfo;
        }
    }

    /**
     * Keyed by expertId. It shares img, newCount and winInfo with ExpertTjBean but has no
     * productId, so the two kinds cannot be matched by product.
     */
    public static class ExpertsBean {
        private String desc;
        private String expertId;
        private String img;
        private String name;
        private String newCount;
        private String winInfo;

        public String getDesc() {
            return desc;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getWinInfo() {
            return winInfo;
        }
    }

    /**
     * Pairs a display name with a type string, and no ordering or uniqueness is enforced, so
     * duplicates pass through as given.
     */
    public static class FilterBean {
        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }

    public static class GroupBean {
        /**
         * A primitive boolean, so a missing value reads as false, while price next to it is kept
         * as raw text.
         */
        private boolean buy;
        private String desc;
        private String groupId;
        private String icon;
        private String price;
        private String summary;
        private String title;

        public boolean isBuy() {
            return buy;
        }

        public String getDesc() {
            return desc;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getIcon() {
            return icon;
        }

        public String getPrice() {
            return price;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class NewTjBean {
        /**
         * Color is kept as a string, not a parsed value, so turning it into a color and handling
         * bad text is left to the caller.
         */
        private String color;
        private String msg;
        private String productId;
        private String winInfo;

        public String getColor() {
            return color;
        }

        public String getMsg() {
            return msg;
        }

        public String getProductId() {
            return productId;
        }

        public String getWinInfo() {
            return winInfo;
        }
    }

    public static class RaidersBean {
        private String desc;
        private String icon;
        private String newCount;
        private String summary;
        /**
         * The only int in the class: it defaults to 0 when not supplied, which cannot be told
         * apart from an explicit 0.
         */
        private int switchPageId;
        private String title;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getSummary() {
            return summary;
        }

        public int getSwitchPageId() {
            return switchPageId;
        }

        public String getTitle() {
            return title;
        }
    }
}
