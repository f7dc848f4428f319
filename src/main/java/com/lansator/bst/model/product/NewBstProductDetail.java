/*
 * Models the product detail payload: an outer wrapper holds a DataBean, which in turn holds the
 * display flags, button labels, grouped item lists, recommendation lists and one ProductBean with
 * the product's figures. Field names, or the @SerializedName keys where given, decide which JSON
 * key fills each field under Gson. Many getters replace a missing object or list with a new empty
 * one, so callers can chain calls such as getData().getProduct() without null checks. Those
 * substitutes are fresh or immutable objects, so anything set on them is not stored back into this
 * model.
 */
package com.lansator.bst.model.product;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.product.item.ProductListRecommendInfo;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.ProductFieldListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 产品详情
 */
public class NewBstProductDetail extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        // When Data is null, each call builds a new empty DataBean; setters called on that
        // instance are lost, so use setData to attach a bean that must persist.
        return Data == null ? new DataBean() : Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    /**
     * One text line of a preview block; msg is the only field.
     */
    public static class PreviewListEntity{
        private String msg;

        public String getMsg() {
            return msg;
        }
    }

    public static class PreviewEntity{
        private String title;
        private List<PreviewListEntity> list;

        public List<PreviewListEntity> getList() {
            // Collections.emptyList() is immutable, so adding to the list returned for a missing
            // "list" throws UnsupportedOperationException.
            return list == null ? Collections.emptyList() : list;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * One selectable entry inside a GroupEntity. Counts, prices and rates arrive as strings and
     * are not parsed here, so callers must convert them and handle null or non-numeric text
     * themselves.
     */
    public static class GroupListItem{
        @SerializedName("icon")
        private String icon;
        @SerializedName("title")
        private String title;
        @SerializedName("group_id")
        private String groupId;
        @SerializedName("count")
        private String count;
        @SerializedName("count_desc")
        private String countDesc;
        @SerializedName("heat")
        private String heat;
        @SerializedName("left")
        private String left;//剩余
        @SerializedName("left_desc")
        private String leftDesc;
        @SerializedName("win_rate")
        private String winRate;
        @SerializedName("ori_price")
        private String oriPrice;
        @SerializedName("is_buy")
        private boolean isBuy;
        @SerializedName("price")
        private String price;
        @SerializedName("desc")
        private Object desc;

        public String getCount() {
            return count;
        }

        public String getCountDesc() {
            return countDesc;
        }

        public Object getDesc() {
            return desc;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getHeat() {
            return heat;
        }

        public String getIcon() {
            return icon;
        }

        public String getLeft() {
            return left;
        }

        public String getLeftDesc() {
            return leftDesc;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getWinRate() {
            return winRate;
        }

        /**
         * Returns false when "is_buy" is absent, because a boolean field defaults to false.
         */
        public boolean isIsBuy() {
            return isBuy;
        }
    }

    /**
     * One group of choices in the detail page. It carries either plain entries (list) or, when
     * isField is true, a list of field items (fieldList). Only fieldList, name and isField have
     * setters, so callers can build or relabel a field-type group in code.
     */
    public static class GroupEntity{
        private List<ProductFieldListItem> fieldList;
        private String desc,name;
        // 是否是对应内容是否是场次选择类型
        private boolean isField = false;
        private List<GroupListItem> list;

        public String getDesc() {
            return desc;
        }

        public List<ProductFieldListItem> getFieldList() {
            // Returns the immutable empty list when fieldList is null; call setFieldList to attach
            // a list that can be modified.
            return fieldList == null ? Collections.emptyList() : fieldList;
        }

        public List<GroupListItem> getList() {
            // No setter exists for list, so it only comes from deserialization; the fallback is
            // immutable.
            return list == null ? Collections.emptyList() : list;
        }

        public String getName() {
            return name;
        }

        public boolean isField() {
            return isField;
        }

        public void setField(boolean field) {
            isField = field;
        }

        public void setFieldList(List<ProductFieldListItem> fieldList) {
            this.fieldList = fieldList;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Main body of the detail payload. It mixes annotated keys with raw snake_case field names,
     * and several fields (rechargeButton, bargain, preview, group) are declared after the
     * accessors, which Java allows.
     */
    public static class DataBean {
        @SerializedName("remind_button")
        private String remindButton;// 开奖提醒按钮文字
        @SerializedName("attention_button")
        private String attentionButton;// 关注大师按钮文字
        @SerializedName("receive_button")
        private String receiveButton;// 领取奖品按钮文字
        @SerializedName("show_remind")
        private boolean showRemind;// 是否显示开奖提醒按钮
        @SerializedName("show_attention")
        private boolean showAttention;// 是否显示关注大师按钮
        @SerializedName("show_receive")
        private boolean showReceive;// 是否显示领取奖品按钮
        @SerializedName("receive_tips")
        private String receiveTips;// 提示领取文字可能有多行
        @SerializedName("prize_img")
        private String prizeImg;         // 提示领取文件图片角标

        /**
         * Missing keys leave these ints at 0; the setters let callers overwrite them after
         * loading.
         */
        private int left_money, left_count;
        /**
         * Each of these flags reads false when its key is missing from the payload.
         */
        private boolean is_bk, dis_info, is_rebate, count_display;
        private boolean receive, attention, remind;
        /**
         * Both lists share the ProductFieldListItem type and are filled from the "days" and
         * "field" keys; their getters swap null for an immutable empty list.
         */
        private List<ProductFieldListItem> days, field;

        @SerializedName("days_title")
        private String dayTitle;

        @SerializedName("days_left")
        private String dayLeft;        //剩余优惠

        @SerializedName("field_title")
        private String fieldTitle;     //场次标题

        @SerializedName("field_left")
        private String fieldLeft;      //剩余优惠

        /**
         * Has no annotation, so Gson fills it only from a key spelled "isTopViewState"; otherwise
         * it starts false and is set through setTopViewState.
         */
        private boolean isTopViewState; //判断上面的胜率四个区域是显示还是隐藏
        private String btn_url_title;
        private String btn_sub_title;
        private String btn_title;
        private String btn_url;

        /**
         * Declared as ArrayList rather than List, so Gson builds an ArrayList here, and the
         * getters and setters expose that concrete type.
         */
        private ArrayList<TjListItem> tj;
        private ArrayList<ShareMode> share;
        private ArrayList<BstProductInfoItem> messages;

        private ProductBean product;

        public String getAttentionButton() {
            return attentionButton;
        }

        public BargainEntity getBargain() {
            // Unlike getProduct, this returns null when "bargain" is absent, so callers must check
            // it.
            return bargain;
        }

        public String getBtn_sub_title() {
            return btn_sub_title;
        }

        public String getBtn_title() {
            return btn_title;
        }

        public String getBtn_url() {
            return btn_url;
        }

        public String getBtn_url_title() {
            return btn_url_title;
        }

        public String getDayLeft() {
            return dayLeft;
        }

        public String getDayTitle() {
            return dayTitle;
        }

        public List<ProductFieldListItem> getDays() {
            // A null list becomes the immutable Collections.emptyList(), so callers must not add
            // to the result.
            return days == null ? Collections.emptyList() : days;
        }

        public List<ProductFieldListItem> getField() {
            return field == null ? Collections.emptyList() : field;
        }

        public String getFieldLeft() {
            return fieldLeft;
        }

        public String getFieldTitle() {
            return fieldTitle;
        }

        public List<GroupEntity> getGroup() {
            // Returns the group list, or an immutable empty list when "group" is missing.
            return group == null ? Collections.emptyList() : group;
        }

        public int getLeft_count() {
            return left_count;
        }

        public int getLeft_money() {
            return left_money;
        }

        public ArrayList<BstProductInfoItem> getMessages() {
            // A missing list yields a new ArrayList on every call; items added to it are not kept,
            // so use setMessages to store a list.
            return messages == null ? new ArrayList<>() : messages;
        }

        public PreviewEntity getPreview() {
            // May be null when "preview" is absent; there is no empty fallback.
            return preview;
        }

        public String getPrizeImg() {
            return prizeImg;
        }

        public ProductBean getProduct() {
            // A null product gives a new empty ProductBean on each call, so its setters do not
            // write into this DataBean; call setProduct first if changes must persist.
            return product == null ? new ProductBean() : product;
        }

        public String getReceiveButton() {
            return receiveButton;
        }

        public String getReceiveTips() {
            return receiveTips;
        }

        public String getRechargeButton() {
            // Reads rechargeButton, which is declared further down the class and filled from
            // "recharge_button".
            return rechargeButton;
        }

        public String getRemindButton() {
            return remindButton;
        }

        public ArrayList<ShareMode> getShare() {
            // As with getMessages, a missing share list comes back as a new mutable list that is
            // not stored.
            return share == null ? new ArrayList<>() : share;
        }

        public ArrayList<TjListItem> getTj() {
            // A missing "tj" list comes back as a new ArrayList on each call and is not stored.
            return tj == null ? new ArrayList<>() : tj;
        }

        public boolean isAttention() {
            return attention;
        }

        public boolean isCount_display() {
            return count_display;
        }

        public boolean isDis_info() {
            return dis_info;
        }

        public boolean isIs_rebate() {
            return is_rebate;
        }

        public boolean isReceive() {
            return receive;
        }

        public boolean isRemind() {
            return remind;
        }

        public boolean isShowAttention() {
            return showAttention;
        }

        public boolean isShowReceive() {
            return showReceive;
        }

        public boolean isShowRemind() {
            return showRemind;
        }

        public boolean isTopViewState() {
            return isTopViewState;
        }

        public boolean is_bk() {
            return is_bk;
        }

        public void setAttention(boolean attention) {
            this.attention = attention;
        }

        public void setBtn_sub_title(String btn_sub_title) {
            this.btn_sub_title = btn_sub_title;
        }

        public void setBtn_title(String btn_title) {
            this.btn_title = btn_title;
        }

        public void setBtn_url(String btn_url) {
            this.btn_url = btn_url;
        }

        public void setBtn_url_title(String btn_url_title) {
            this.btn_url_title = btn_url_title;
        }

        public void setCount_display(boolean count_display) {
            this.count_display = count_display;
        }

        public void setDis_info(boolean dis_info) {
            this.dis_info = dis_info;
        }

        public void setIs_bk(boolean is_bk) {
            this.is_bk = is_bk;
        }

        public void setLeft_count(int left_count) {
            this.left_count = left_count;
        }

        public void setLeft_money(int left_money) {
            this.left_money = left_money;
        }

        public void setMessages(ArrayList<BstProductInfoItem> messages) {
            this.messages = messages;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public void setReceive(boolean receive) {
            this.receive = receive;
        }

        public void setRemind(boolean remind) {
            this.remind = remind;
        }

        public void setShare(ArrayList<ShareMode> share) {
            this.share = share;
        }

        public void setTj(ArrayList<TjListItem> tj) {
            this.tj = tj;
        }

        public void setTopViewState(boolean topViewState) {
            isTopViewState = topViewState;
        }

        /**
         * These four fields sit after the accessors that read them; they are filled in the same
         * way as the fields above.
         */
        @SerializedName("recharge_button")
        private String rechargeButton;
        private BargainEntity bargain;
        private PreviewEntity preview;
        private List<GroupEntity> group;

        /**
         * Product figures shown in the detail header. Nearly every value, including profits and
         * prices, is a raw string; only cp_type is an int and showCurve a boolean. A few helper
         * checks derive flags from these strings.
         */
        public static class ProductBean {

            /**
             * Defaults to 0 when "cp_type" is absent.
             */
            private int cp_type;
            private String win_twoweek_title;
            private String oneweek_profit;
            private String win_twoweek;
            private String lastweek_profit;
            private String platinum_price;
            private String offer_price;
            private String thisweek_profit;
            private String necessary;
            private String grade;
            private String grade_name;
            private String test_price;
            private String attention_count;
            private String newuser_price;
            private String vip_price;
            private String tag;
            private String product_id;
            private String product_type;
            private String product_typename;
            private String member_price;
            private String product_rank;
            private String head_url;
            private String product_name;
            private String product_desc;
            private String win_info;
            private String win_month;
            private String win_month_title;
            private String win_week;
            private String node;// 节数，如1（一）
            @SerializedName("grade_icon")
            private String gradeIcon;// 水平icon
            @SerializedName("good_at")
            private String goodAt;// 擅长
            @SerializedName("show_curve")
            private boolean showCurve;// 显示走势
            @SerializedName("recommend_reason")
            private ProductListRecommendInfo recommendReason;// 推荐理由
            @SerializedName("recommend_reason_icon")
            private String recommendReasonIcon;        //推荐理由左侧图标
            @SerializedName("near_win_info")
            private ProductListRecommendInfo nearWinInfo;// 近期战绩
            /**
             * Filled from the "win_trend" key; getWin_trend swaps null for a new empty list that
             * is not stored.
             */
            private List<String> win_trend;    //走势图

            public ProductListRecommendInfo getNearWinInfo() {
                return nearWinInfo;
            }

            public String getGoodAt() {
                return goodAt;
            }

            public String getGradeIcon() {
                return gradeIcon;
            }

            public String getNode() {
                return node;
            }

            public ProductListRecommendInfo getRecommendReason() {
                return recommendReason;
            }

            public String getRecommendReasonIcon() {
                return recommendReasonIcon;
            }

            public boolean isShowCurve() {
                return showCurve;
            }

            public int getCp_type() {
                return cp_type;
            }

            public String getProduct_desc() {
                return product_desc;
            }

            /**
             * Declared among the methods but filled from "win_week_title" like the other fields.
             */
            private String win_week_title;

            public boolean IsGrade_name() {
                // True only when grade_name is neither null nor empty; TextUtils.isEmpty covers
                // both cases.
                return !TextUtils.isEmpty(grade_name);
            }

            public void setProduct_typename(String product_typename) {
                this.product_typename = product_typename;
            }

            public void setProduct_desc(String product_desc) {
                this.product_desc = product_desc;
            }

            public String getProduct_typename() {
                return product_typename;
            }

            public boolean IsLastweekSize() {
                // Treats any '-' in the text as a loss: "-12.5" gives true and "8.3" gives false.
                // Because the getter turns null or "" into "0", a missing value gives false and
                // never throws.
                return getLastweek_profit().contains("-");
            }

            public boolean IsThisweekSize() {
                // Same rule for this week's profit: "-0.4" gives true, and a missing value becomes
                // "0" and gives false.
                return getThisweek_profit().contains("-");
            }

            public boolean IsNecessary() {
                // True only for the exact string "1"; null, "0" or "true" all give false, and the
                // constant-first equals avoids a NullPointerException.
                return "1".equals(necessary);
            }

            public String getAttention_count() {
                return attention_count;
            }

            public String getGrade() {
                return grade;
            }

            public String getGrade_name() {
                return grade_name;
            }

            public String getHead_url() {
                return head_url;
            }

            public String getLastweek_profit() {
                // Substitutes "0" for null or empty text, which is what keeps IsLastweekSize
                // null-safe.
                return TextUtils.isEmpty(lastweek_profit) ? "0" : lastweek_profit;
            }

            public String getMember_price() {
                return member_price;
            }

            public String getNecessary() {
                return necessary;
            }

            public String getNewuser_price() {
                return newuser_price;
            }

            public String getOffer_price() {
                return offer_price;
            }

            public String getOneweek_profit() {
                return oneweek_profit;
            }

            public String getPlatinum_price() {
                return platinum_price;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getProduct_rank() {
                return product_rank;
            }

            public String getProduct_type() {
                return product_type;
            }

            public String getTag() {
                return tag;
            }

            public String getTest_price() {
                return test_price;
            }

            public String getThisweek_profit() {
                // Substitutes "0" for null or empty text, so IsThisweekSize can call contains on
                // it safely.
                return TextUtils.isEmpty(thisweek_profit) ? "0" : thisweek_profit;
            }

            public String getVip_price() {
                return vip_price;
            }

            public String getWin_info() {
                return win_info;
            }

            public String getWin_month() {
                return win_month;
            }

            public String getWin_month_title() {
                return win_month_title;
            }

            public String getWin_twoweek() {
                return win_twoweek;
            }

            public String getWin_twoweek_title() {
                return win_twoweek_title;
            }

            public String getWin_week() {
                return win_week;
            }

            public String getWin_week_title() {
                return win_week_title;
            }

            public List<String> getWin_trend() {
                // A missing trend yields a new empty list on each call; use setWin_trend to attach
                // one that persists.
                return win_trend == null ? new ArrayList<>() : win_trend;
            }

            public void setWin_trend(List<String> win_trend) {
                this.win_trend = win_trend;
            }

            public void setAttention_count(String attention_count) {
                this.attention_count = attention_count;
            }

            public void setCp_type(int cp_type) {
                this.cp_type = cp_type;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public void setGrade_name(String grade_name) {
                this.grade_name = grade_name;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setLastweek_profit(String lastweek_profit) {
                this.lastweek_profit = lastweek_profit;
            }

            public void setMember_price(String member_price) {
                this.member_price = member_price;
            }

            public void setNecessary(String necessary) {
                this.necessary = necessary;
            }

            public void setNewuser_price(String newuser_price) {
                this.newuser_price = newuser_price;
            }

            public void setOffer_price(String offer_price) {
                this.offer_price = offer_price;
            }

            public void setOneweek_profit(String oneweek_profit) {
                this.oneweek_profit = oneweek_profit;
            }

            public void setPlatinum_price(String platinum_price) {
                this.platinum_price = platinum_price;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setProduct_rank(String product_rank) {
                this.product_rank = product_rank;
            }

            public void setProduct_type(String product_type) {
                this.product_type = product_type;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTest_price(String test_price) {
                this.test_price = test_price;
            }

            public void setThisweek_profit(String thisweek_profit) {
                this.thisweek_profit = thisweek_profit;
            }

            public void setVip_price(String vip_price) {
                this.vip_price = vip_price;
            }

            public void setWin_info(String win_info) {
                this.win_info = win_info;
            }

            public void setWin_month(String win_month) {
                this.win_month = win_month;
            }

            public void setWin_month_title(String win_month_title) {
                this.win_month_title = win_month_title;
            }

            public void setWin_twoweek(String win_twoweek) {
                this.win_twoweek = win_twoweek;
            }

            public void setWin_twoweek_title(String win_twoweek_title) {
                this.win_twoweek_title = win_twoweek_title;
            }

            public void setWin_week(String win_week) {
                this.win_week = win_week;
            }

            public void setWin_week_title(String win_week_title) {
                this.win_week_title = win_week_title;
            }
        }
    }

}
