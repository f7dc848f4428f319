/*
 * Holds one page of scheme list entries plus a hasNext flag, parsed by Gson through the annotated
 * keys. Each ListEntity mirrors most SchemeDetailModel fields in camelCase and adds two derived
 * views: isHit turns the is_hit code into a boolean, and getCountInfoTx builds a coloured summary
 * line from amount, average and left. The summary is built on first request, using a Context for
 * colour lookup, and is then cached on the entry. The STATUS_ constants name the codes "1" to "4".
 */
package com.lansator.bst.model.scheme;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.Collections;
import java.util.List;

public class SchemeListInfo {
    /**
     * 认购中
     */
    public static final String STATUS_BUYING = "1";
    /**
     * 已完成
     */
    public static final String STATUS_FINISH = "2";
    /**
     * 已开奖
     */
    public static final String STATUS_DRAW = "3";
    /**
     * 已取消/流标
     */
    public static final String STATUS_CANCEL = "4";

    /**
     * Tells whether another page exists; false when the key is absent.
     */
    @SerializedName("hasNext")
    private boolean hasNext;
    @SerializedName("list")
    private List<ListEntity> list;

    /**
     * Never returns null: a missing list becomes the shared immutable empty list, so callers must
     * not add to the result.
     */
    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /**
     * One scheme row; its status field uses the same codes as the STATUS_ constants above.
     */
    public static class ListEntity {

        /**
         * Total amount as text, inserted as the first value of the summary built by
         * getCountInfoTx.
         */
        @SerializedName("amount")
        private String amount;

        /**
         * 单笔金额
         */
        @SerializedName("average")
        private String average;
        //是否命中
        @SerializedName("is_hit")
        private String isHit;
        //剩余
        @SerializedName("left")
        private String left;
        //最低保底
        @SerializedName("min_guarantee")
        private String minGuarantee;

        @SerializedName("persons")
        private String persons;

        @SerializedName("scheme_id")
        private String schemeId;

        @SerializedName("scheme_num")
        private String schemeNum;

        @SerializedName("shop_id")
        private String shopId;

        @SerializedName("shop_name")
        private String shopName;

        /**
         * One of the STATUS_ codes as a string, so compare it with equals against those constants.
         */
        @SerializedName("status")
        private String status;

        @SerializedName("subscribed")
        private String subscribed;

        @SerializedName("total")
        private String total;

        @SerializedName("type_name")
        private String typeName;

        /**
         * 专家id
         */
        @SerializedName("expert_id")
        private String expertId;
        /**
         * 专家名
         */
        @SerializedName("expert_name")
        private String expertName;
        /**
         * 专家头像
         */
        @SerializedName("expert_head")
        private String expertHead;
        /**
         * 专家战绩
         */
        @SerializedName("expert_record")
        private String expertRecord;
        /**
         * 方案策略
         */
        @SerializedName("strategy")
        private String strategy;

        /**
         * 截止认购时间
         */
        @SerializedName("buy_deadline")
        private String buyDeadline;

        /**
         * 专家提成比例
         */
        @SerializedName("royalty_rate")
        private String royaltyRate;

        /**
         * 专家奖金
         */
        @SerializedName("expert_bonus")
        private String expertBonus;

        /**
         * 回报率
         */
        @SerializedName("return_rate")
        private String returnRate;

        private String bonus;

        /**
         * Cache for getCountInfoTx. Once set it is kept, so later calls to setAmount, setAverage
         * or setLeft do not change the returned text.
         */
        private CharSequence countInfoTx;

        public String getAmount() {
            return amount;
        }

        public String getAverage() {
            return average;
        }

        public String getBonus() {
            return bonus;
        }

        public String getBuyDeadline() {
            return buyDeadline;
        }

        /**
         * 总金额: [100][元] 每份: [5元] 剩余: [15份]
         * @param context1
         * @return
         */
        public CharSequence getCountInfoTx(Context context1) {
            // Built only on the first call. For amount "100", average "5" and left "15",
            // String.format fills the three %s slots in that order; a null field prints as the
            // word null.
            if (countInfoTx == null){
                String formatFm = "总金额: [%s][元] 每份: [%s元] 剩余: [%s份]";
                String result = String.format(formatFm, amount, average, left);
                // context1 is read only here, on the first call. Later calls ignore it and return
                // the cached text with the colours resolved at that time.
                int color1 = ContextCompat.getColor(context1, R.color.scheme_red);
                int color2 = ContextCompat.getColor(context1, R.color.text_color_2);
                // The text holds four bracketed segments and the array holds four colours,
                // scheme_red first and then text_color_2 three times, passed in that order to
                // SpanUtil.colorize.
                countInfoTx = SpanUtil.colorize(result, new int[]{color1, color2, color2, color2});
            }

            return countInfoTx;
        }

        public String getExpertBonus() {
            return expertBonus;
        }

        public String getExpertHead() {
            return expertHead;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getExpertRecord() {
            return expertRecord;
        }

        public String getLeft() {
            return left;
        }

        public String getMinGuarantee() {
            return minGuarantee;
        }

        public String getPersons() {
            return persons;
        }

        public String getReturnRate() {
            return returnRate;
        }

        public String getRoyaltyRate() {
            return royaltyRate;
        }

        public String getSchemeId() {
            return schemeId;
        }

        public String getSchemeNum() {
            return schemeNum;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getStatus() {
            return status;
        }

        public String getStrategy() {
            return strategy;
        }

        public String getSubscribed() {
            return subscribed;
        }

        public String getTotal() {
            return total;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * True only for the exact string "1"; null, "0" or any other value gives false.
         */
        public boolean isHit() {
            return "1".equals(isHit);
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setAverage(String average) {
            this.average = average;
        }

        public void setBuyDeadline(String buyDeadline) {
            this.buyDeadline = buyDeadline;
        }

        public void setExpertBonus(String expertBonus) {
            this.expertBonus = expertBonus;
        }

        public void setExpertHead(String expertHead) {
            this.expertHead = expertHead;
        }

        public void setExpertId(String expertId) {
            this.expertId = expertId;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public void setExpertRecord(String expertRecord) {
            this.expertRecord = expertRecord;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public void setMinGuarantee(String minGuarantee) {
            this.minGuarantee = minGuarantee;
        }

        public void setPersons(String persons) {
            this.persons = persons;
        }

        public void setReturnRate(String returnRate) {
            this.returnRate = returnRate;
        }

        public void setRoyaltyRate(String royaltyRate) {
            this.royaltyRate = royaltyRate;
        }

        public void setSchemeId(String schemeId) {
            this.schemeId = schemeId;
        }

        public void setSchemeNum(String schemeNum) {
            this.schemeNum = schemeNum;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        /**
         * Stores the code without checking it against the STATUS_ constants.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public void setStrategy(String strategy) {
            this.strategy = strategy;
        }

        public void setSubscribed(String subscribed) {
            this.subscribed = subscribed;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
