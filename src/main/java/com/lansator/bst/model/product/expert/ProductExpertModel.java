/*
 * Holds the expert product page data: groups, character picks, experts, buy and win rankings, tabs
 * and packages, each read through a getter that replaces a missing list. Most getters return a
 * fresh ArrayList when the field is null, so a caller may add to it, but the addition is not kept.
 * getPackages returns the immutable Collections.emptyList, where adding throws. The nested types
 * are plain holders, except TabsEntity, whose equality is defined by four fields, and
 * ExpertListEntity, which derives a has-new flag from its count text.
 */
package com.lansator.bst.model.product.expert;

import android.os.Build;

import com.lansator.bst.model.product.RaidersModle;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ProductExpertModel {
    /**
     * Group type codes are strings, so compare them with equals.
     */
    public static final String GROUP_TYPE_PACKAGE = "1";//套餐
    public static final String GROUP_TYPE_CLICK = "2";//点击


    /**
     * groups
     */
    private List<GroupsEntity> groups;
    /**
     * character
     */
    private List<CharacTerEntity> character;
    /**
     * expertList
     */
    private List<ExpertListEntity> expertList;
    /**
     * buyTop
     * <p>
     * 购买排行
     */
    private List<RaidersModle> buyTop;
    /**
     * tabs
     */
    private List<TabsEntity> tabs;
    /**
     * winTop
     * <p>
     * 盈利排行
     */
    private List<RaidersModle> winTop;
    /**
     * packages
     */
    private List<VipAreaInfo.GroupsEntity> packages;

    /**
     * Each call on a null field returns a different new list; the field stays null.
     */
    public List<RaidersModle> getBuyTop() {
        return buyTop == null ? new ArrayList<>() : buyTop;
    }

    public List<CharacTerEntity> getCharacter() {
        return character == null ? new ArrayList<>() : character;
    }

    public List<ExpertListEntity> getExpertList() {
        return expertList == null ? new ArrayList<>() : expertList;
    }

    public List<GroupsEntity> getGroups() {
        return groups == null ? new ArrayList<>() : groups;
    }

    /**
     * Unlike the other getters here, this returns the shared immutable empty list, so code that
     * adds to the result must not rely on the ArrayList behaviour of its neighbours.
     */
    public List<VipAreaInfo.GroupsEntity> getPackages() {
        return packages == null ? Collections.emptyList() : packages;
    }

    public List<TabsEntity> getTabs() {
        return tabs == null ? new ArrayList<>() : tabs;
    }

    public List<RaidersModle> getWinTop() {
        return winTop == null ? new ArrayList<>() : winTop;
    }


    /**
     * The only nested type here with setters, so its values can be changed after parsing; the
     * field names keep the underscores of their keys.
     */
    public static class CharacTerEntity {
        /**
         * product_id
         */
        private String product_id;
        /**
         * product_name
         */
        private String product_name;
        /**
         * tag
         */
        private String tag;
        /**
         * desc
         */
        private String desc;
        /**
         * win_week
         */
        private String win_week;


        public String getDesc() {
            return desc;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getTag() {
            return tag;
        }

        public String getWin_week() {
            return win_week;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setWin_week(String win_week) {
            this.win_week = win_week;
        }
    }

    /**
     * A group row with price, type, purchase and win flags. Prices and counts are strings, and
     * type can be compared with GROUP_TYPE_PACKAGE or GROUP_TYPE_CLICK.
     */
    public static class GroupsEntity {
        /**
         * desc
         */
        private String desc;
        /**
         * groupId
         */
        private String groupId;
        /**
         * url
         */
        private String url;
        /**
         * price
         */
        private String price;
        /**
         * oriPrice
         */
        private String oriPrice;
        /**
         * summary
         */
        private String summary;

        /**
         * type
         */
        private String type;
        /**
         * isBuy
         */
        private boolean isBuy;
        /**
         * location
         */
        private String location;
        /**
         * 是否中
         */
        private boolean isWin;
        /**
         * newCount
         */
        private String newCount;
        /**
         * icon
         */
        private String icon;
        /**
         * title
         */
        private String title;
        /**
         * count
         */
        private String count;

        public String getCount() {
            return count;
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

        public String getLocation() {
            return location;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getOriPrice() {
            return oriPrice;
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

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public boolean isWin() {
            return isWin;
        }
    }

    /**
     * A tab entry. Only type, kind, sports and name take part in equals and hashCode, so tabs
     * differing only in title, icon, url or other fields count as the same tab in sets and maps.
     */
    public static class TabsEntity {
        /**
         * name
         */
        private String name;
        /**
         * newCount
         */
        private String newCount;
        /**
         * type
         */
        private String type;
        /**
         * desc
         */
        private String desc;
        /**
         * summary
         */
        private String summary;
        /**
         * icon
         */
        private String icon;
        /**
         * title
         */
        private String title;
        /**
         * scroll
         */
        private String scroll;
        /**
         * kind
         */
        private String kind;
        /**
         * sports
         */
        private String sports;
        /**
         * isTop
         */
        private boolean isTop;
        /**
         * url
         */
        private String url;

        /**
         * Requires the exact class, not instanceof, so an instance of a subclass is never equal to
         * a plain TabsEntity.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (null != o && TabsEntity.class == o.getClass()) {
                // Arrays.equals compares the two four-element arrays position by position with
                // element equals. For example, two tabs with type "1", kind null, sports "x" and
                // name "A" are equal even when their titles differ.
                TabsEntity entity = (TabsEntity) o;
                // Null fields are allowed; two null fields compare as equal.
                return Arrays.equals(new Object[]{this.type, this.kind, this.sports, this.name}, new Object[]{entity.type, entity.kind, entity.sports, entity.name});
            } else {
                // Reached for null or for any object of another class.
                return false;
            }
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getKind() {
            return kind;
        }

        public String getName() {
            return name;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getScroll() {
            return scroll;
        }

        public String getSports() {
            return sports;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public boolean isTop() {
            return isTop;
        }

        /**
         * Hashes the same four fields that equals compares, so equal tabs always share a hash
         * code.
         */
        @Override
        public int hashCode() {
            // java.util.Objects exists only from KITKAT onward, so older devices use
            // Arrays.hashCode on the same array. Objects.hash delegates to Arrays.hashCode, so
            // both branches give the same value for the same fields.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? Objects.hash(this.type, this.kind, this.sports, this.name) : Arrays.hashCode(new Object[]{this.type, this.kind, this.sports, this.name});
        }
    }

    /**
     * One expert in the list, with tjCount kept as text and read by hasNew.
     */
    public static class ExpertListEntity {
        /**
         * headImg
         */
        private String headImg;
        /**
         * expertName
         */
        private String expertName;
        /**
         * tjCount
         */
        private String tjCount;
        /**
         * expertId
         */
        private String expertId;

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getTjCount() {
            return tjCount;
        }

        /**
         * True only when NumberUtils.toInt(tjCount) is greater than zero, so a count of "0" gives
         * false. How null or non-numeric text is treated depends on that helper.
         */
        public boolean hasNew() {
            return NumberUtils.toInt(tjCount) > 0;
        }
    }
}
