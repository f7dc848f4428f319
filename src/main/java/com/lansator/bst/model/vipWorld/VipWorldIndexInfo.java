/*
 * Models the VIP landing-page response: ten section blocks (ai, columns, limit, medias,
 * privileges, recommends, refund, service, tickets, tjs) plus a payment link, a tip string and a
 * VIP flag. Every section implements SequenceItem, which exposes a numeric index converted from a
 * string, a title, a description and a jc flag, so callers can treat the sections uniformly. Three
 * sections hold TjListItem lists and keep a mutable jc flag: limit, refund and tjs. Callers set
 * that flag before calling getFilter, which splits the items on product type "3". TitleModel is a
 * separate header record whose constants name five section kinds.
 */
package com.lansator.bst.model.vipWorld;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.ai.AIListItem;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VipWorldIndexInfo {

    private AiEntity ai;
    private ColumnEntity columns;
    private LimitEntity limit;
    private MediaEntity medias;
    @SerializedName("pay_url")
    private String payUrl;
    private PrivilegesEntity privileges;
    private RecommendEntity recommends;
    private RefundEntity refund;
    private ServiceEntity service;
    private TicketEntity tickets;
    private String tip;
    private TjsEntity tjs;
    /**
     * If is_vip is absent from the JSON, the flag keeps its default of false.
     */
    @SerializedName("is_vip")
    private boolean isVip;

    public AiEntity getAi() {
        return ai;
    }

    public ColumnEntity getColumns() {
        return columns;
    }

    public LimitEntity getLimit() {
        return limit;
    }

    public MediaEntity getMedias() {
        return medias;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public PrivilegesEntity getPrivileges() {
        return privileges;
    }

    public RecommendEntity getRecommends() {
        return recommends;
    }

    public RefundEntity getRefund() {
        return refund;
    }

    public ServiceEntity getService() {
        return service;
    }

    public TicketEntity getTickets() {
        return tickets;
    }

    public String getTip() {
        return tip;
    }

    public TjsEntity getTjs() {
        return tjs;
    }

    public boolean isVip() {
        return isVip;
    }

    /**
     * Unlike its sibling sections, this class is non-static, so each instance is tied to an
     * enclosing VipWorldIndexInfo. Constructing one in code needs an outer instance.
     */
    public class TicketEntity implements SequenceItem {
        private String index;
        private List<CouponListItem> list;

        @Override
        public int getIndex() {
            // index arrives as a string and is converted on every call. What a missing or
            // non-numeric value yields depends on NumberUtils.toInt.
            return NumberUtils.toInt(index);
        }

        public List<CouponListItem> getList() {
            // Unlike most other sections' list getters, this returns the raw field, so callers get
            // null when the tickets block has no list.
            return list;
        }

        @Override
        public String getDesc() {
            // Tickets carry no title or description of their own, so empty strings are returned
            // rather than null.
            return "";
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public boolean isJc() {
            return false;
        }

        /**
         * jc is fixed at false for this section; the argument is ignored.
         */
        @Override
        public void setJc(boolean jc) {

        }
    }

    public static class AiEntity implements SequenceItem {

        private String icon;
        private String index;
        private List<AIListItem> list;

        public String getIcon() {
            return icon;
        }

        @Override
        public int getIndex() {
            return NumberUtils.toInt(index);
        }

        public List<AIListItem> getList() {
            return list == null ? Collections.<AIListItem>emptyList() : list;
        }

        @Override
        public String getDesc() {
            // Unlike tickets, columns and privileges, this section returns null, not an empty
            // string, for description and title.
            return null;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public boolean isJc() {
            return false;
        }

        @Override
        public void setJc(boolean jc) {

        }
    }

    public static class RecommendEntity implements SequenceItem {

        private String desc;
        private String index;
        private List<ProductListItem> list;
        private String title;

        @Override
        public String getDesc() {
            return desc;
        }

        @Override
        public int getIndex() {
            return NumberUtils.toInt(index);
        }

        public List<ProductListItem> getList() {
            return list == null ? Collections.<ProductListItem>emptyList() : list;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public boolean isJc() {
            return false;
        }

        @Override
        public void setJc(boolean jc) {

        }
    }

    /**
     * Section holding a filterable TjListItem list, plus a time string that callers can overwrite
     * after parsing.
     */
    public static class LimitEntity implements SequenceItem {
        private String desc;
        private String index;
        private List<TjListItem> list;
        private String time;
        private String title;
        /**
         * Starts false. Callers flip it with setJc to choose which half of the list getFilter
         * returns.
         */
        private boolean isJc = false;

        @Override
        public String getDesc() {
            return desc;
        }

        /**
         * Builds a new list on every call. With isJc true, it keeps only items whose product type
         * is exactly "3"; with isJc false, it keeps all the others, including null types. For
         * example, types ["3","1",null] give ["3"] when true and ["1",null] when false. The two
         * conditions exclude each other, so each item is added at most once and the original order
         * is kept.
         */
        public List<TjListItem> getFilter() {
            List<TjListItem> list = new ArrayList<>();
            for (TjListItem item : getList()) {
                if (TextUtils.equals(item.getProductType(), "3") && isJc) {
                    list.add(item);
                }

                if (!TextUtils.equals(item.getProductType(), "3") && !isJc) {
                    list.add(item);
                }
            }
            return list;
        }

        @Override
        public int getIndex() {
            return NumberUtils.toInt(index);
        }

        public List<TjListItem> getList() {
            return list == null ? Collections.<TjListItem>emptyList() : list;
        }

        public String getTime() {
            return time;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public boolean isJc() {
            return isJc;
        }

        @Override
        public void setJc(boolean jc) {
            isJc = jc;
        }

        /**
         * Overwrites the parsed time; nothing inside this class reads the value.
         */
        public void setTime(String string) {
            this.time = string;
        }
    }

    public static class RefundEntity implements SequenceItem {
        private String desc;
        private String index;
        private List<TjListItem> list;
        private String title;
        private boolean isJc = false;

        @Override
        public String getDesc() {
            return desc;
        }

        /**
         * Uses the same split as LimitEntity.getFilter. It builds a fresh list each call: type "3"
         * items only when isJc is true, all other items (null type included) when false.
         */
        public List<TjListItem> getFilter() {
            List<TjListItem> list = new ArrayList<>();
            for (TjListItem item : getList()) {
                if (TextUtils.equals(item.getProductType(), "3") && isJc) {
                    list.add(item);
                }

                if (!TextUtils.equals(item.getProductType(), "3") && !isJc) {
                    list.add(item);
                }
            }
            return list;
        }

        @Override
        public int getIndex() {
            return NumberUtils.toInt(index);
        }

        public List<TjListItem> getList() {
            return list == null ? Collections.<TjListItem>emptyList() : list;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public boolean isJc() {
            return isJc;
        }

        @Override
        public void setJc(boolean jc) {
            isJc = jc;
        }
    }

    /**
     * Header record built in code rather than parsed. The constructor accepts any int as type
     * without checking it against the constants. time is not set by the constructor and stays null
     * until setTime is called.
     */
    public static class TitleModel {
        /**
         * These constants name section kinds for TitleModel.type. Nothing here ties them to the
         * SequenceItem entities or to their index values.
         */
        public static final int TYPE_MEDIA = 1;
        public static final int TYPE_TJS = 2;
        public static final int TYPE_SERVICE = 3;
        public static final int TYPE_REFUND = 4;
        public static final int TYPE_LIMIT = 5;
        private String desc;
        private String time;
        private String title;
        private int type;

        public TitleModel(String title, String desc, int type) {
            this.title = title;
            this.desc = desc;
            this.type = type;
        }

        public String getDesc() {
            return desc;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public static class ServiceEntity implements SequenceItem {

        private String desc;
        private String index;
        private List<VipWorldServiceItem> list;
        private String title;

        @Override
        public String getDesc() {
            return desc;
        }

        @Override
        public int getIndex() {
            return NumberUtils.toInt(index);
        }

        public List<VipWorldServiceItem> getList() {
            return list == null ? Collections.<VipWorldServiceItem>emptyList() : list;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public boolean isJc() {
            return false;
        }

        @Override
        public void setJc(boolean jc) {

        }
    }

    public static class TjsEntity implements SequenceItem {

        private String desc;
        private String index;
        private List<TjListItem> list;
        private String title;
        private boolean isJc = false;

        @Override
        public String getDesc() {
            return desc;
        }

        /**
         * Uses the same split as the other getFilter methods: a new list each call, holding type
         * "3" items when isJc is true and every other item when false.
         */
        public List<TjListItem> getFilter() {
            List<TjListItem> list = new ArrayList<>();
            for (TjListItem item : getList()) {
                if (TextUtils.equals(item.getProductType(), "3") && isJc) {
                    list.add(item);
                }

                if (!TextUtils.equals(item.getProductType(), "3") && !isJc) {
                    list.add(item);
                }
            }
            return list;
        }

        @Override
        public int getIndex() {
            return NumberUtils.toInt(index);
        }

        public List<TjListItem> getList() {
            return list == null ? Collections.<TjListItem>emptyList() : list;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public boolean isJc() {
            return isJc;
        }

        @Override
        public void setJc(boolean jc) {
            isJc = jc;
        }
    }

    public static class MediaEntity implements SequenceItem {

        private String desc;
        private String index;
        /**
         * Media entries reuse ColumnListInfo.ListEntity as their item type, not VipWorldMediaItem.
         */
        private List<ColumnListInfo.ListEntity> list;
        private String title;

        @Override
        public String getDesc() {
            return desc;
        }

        @Override
        public int getIndex() {
            return NumberUtils.toInt(index);
        }

        public List<ColumnListInfo.ListEntity> getList() {
            return list == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : list;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public boolean isJc() {
            return false;
        }

        @Override
        public void setJc(boolean jc) {

        }
    }

    public static class ColumnEntity implements SequenceItem {

        private String index;
        private List<VipWorldColumnItem> list;

        @Override
        public int getIndex() {
            return NumberUtils.toInt(index);
        }

        public List<VipWorldColumnItem> getList() {
            return list == null ? Collections.<VipWorldColumnItem>emptyList() : list;
        }

        /**
         * Columns have no title or description, so empty strings are returned rather than null.
         */
        @Override
        public String getDesc() {
            return "";
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public boolean isJc() {
            return false;
        }

        @Override
        public void setJc(boolean jc) {

        }
    }

    public static class PrivilegesEntity implements SequenceItem {

        private String index;
        private List<VipWorldPrivilegeItem> list;

        @Override
        public int getIndex() {
            return NumberUtils.toInt(index);
        }

        public List<VipWorldPrivilegeItem> getList() {
            return list == null ? Collections.<VipWorldPrivilegeItem>emptyList() : list;
        }

        @Override
        public String getDesc() {
            return "";
        }

        @Override
        public String getTitle() {
            return "";
        }

        @Override
        public boolean isJc() {
            return false;
        }

        @Override
        public void setJc(boolean jc) {

        }
    }

    /**
     * Shared view over every section block. Title and description may be a real value, an empty
     * string or null, depending on the implementation.
     */
    public interface SequenceItem {
        String getDesc();

        int getIndex();

        String getTitle();

        /**
         * Only LimitEntity, RefundEntity and TjsEntity store this flag. Every other implementation
         * returns false and ignores setJc.
         */
        boolean isJc();

        void setJc(boolean jc);
    }
}
