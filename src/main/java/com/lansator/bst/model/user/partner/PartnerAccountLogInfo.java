/*
 * One page of wallet ledger entries as parsed by Gson, with hasNext telling the caller whether
 * another page exists. getList never returns null. Each entry reports only whether its value_type
 * marks it as profit.
 */
package com.lansator.bst.model.user.partner;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * 类描述：我的合伙人钱包账户流水记录
 */

public class PartnerAccountLogInfo {

    /**
     * This field has no annotation, so the JSON key must be hasNext itself; a missing key leaves
     * it false.
     */
    private boolean hasNext;
    @SerializedName("list")
    private List<ListEntity> list;

    public static final String TYPE_PROFIT = "2"; // 流水类型：提成收益；
    public static final String TYPE_REFUND = "3";// 流水类型：金额退款；
    public static final String TYPE_WITHDRAW = "4"; // 提现流水；
    public static final String TYPE_ALL = "1";// 全部：所有流水；


    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class ListEntity {

        @SerializedName("date")
        private String date;
        @SerializedName("id")
        private String id;
        @SerializedName("desc")
        private String desc;
        @SerializedName("value")
        private String value;
        @SerializedName("value_type")
        private String valueType;

        public String getDate() {
            return date;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        /**
         * True only when value_type is exactly "1". Null, "0" or any other text gives false,
         * because "1".equals(null) is false.
         */
        public boolean isProfit() {
            return "1".equals(valueType);
        }
    }
}
