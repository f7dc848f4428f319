/*
 * Four blocks for one header: a list of columns, one group with its own title and rows, a list of
 * tickets and a single welfare entry. GroupBean nests GroupListEntity rows one level down, so
 * reaching a price goes through getGroup() and then getList(), and each step needs a null check.
 * Every value is a string or a list with no setter.
 */
package com.lansator.bst.model.home.newbie;

import java.util.List;

public class NewbieParkHeader {
    private List<ColumnsBean> columns;
    private GroupBean group;
    /**
     * CouponListItem has no import, so it is resolved from this same package.
     */
    private List<CouponListItem> tickets;
    private WelfareEntity welfare;

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public GroupBean getGroup() {
        return group;
    }

    public List<CouponListItem> getTickets() {
        return tickets;
    }

    public WelfareEntity getWelfare() {
        return welfare;
    }

    public static class ColumnsBean {
        private String desc;
        private String icon;
        private String id;
        private String title;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class GroupBean {
        private List<GroupListEntity> list;
        private String title;

        public List<GroupListEntity> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class GroupListEntity {
        /**
         * count_day and days are separate strings, and nothing here relates one to the other.
         */
        private String count_day;
        private String days;
        private String desc;
        private String group_id;
        private String icon;
        /**
         * Both ori_price and price are strings, so a discount must parse both and handle null or
         * non-numeric text.
         */
        private String ori_price;
        private String price;
        private String title;

        public String getCount_day() {
            return count_day;
        }

        public String getDays() {
            return days;
        }

        public String getDesc() {
            return desc;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getIcon() {
            return icon;
        }

        public String getOri_price() {
            return ori_price;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A single object rather than a list, so the header carries at most one welfare entry.
     */
    public static class WelfareEntity {
        private String content;
        private String icon;
        private String url;

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
