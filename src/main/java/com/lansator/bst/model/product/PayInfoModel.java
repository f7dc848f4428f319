/*
 * Holds payment details for one purchase: amounts and the balance choice as strings, payment texts
 * and link, payment methods, a coupon and a discount breakdown. Only getDerateList swaps null for
 * an empty list, so getMethod and getCoupon may return null.
 */
package com.lansator.bst.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * 支付信息相关列表
 */

public class PayInfoModel {
    /**
     * Each variable lines up with one label in the trailing comment. These are unannotated strings
     * filled from matching key names, and selected is read only through isSelectOverage.
     */
    private String pay, selected, price, overage, derate;     //付款金额，是否选中余额，价格，余额，折扣
    @SerializedName("pay_desc")
    private String payDesc;     //支付描述
    @SerializedName("pay_url")
    private String payUrl;      //支付路径
    @SerializedName("pay_title")
    private String payTitle;    //支付标题
    @SerializedName("tip_desc")
    private String tipDesc;     //提示
    private List<PayWayItem> method;
    private CouponEntity coupon;
    @SerializedName("derate_desc")
    private String derateDesc;
    @SerializedName("derate_list")
    private List<DerateListEntity> derateList;

    public CouponEntity getCoupon() {
        return coupon;
    }

    public String getDerate() {
        return derate;
    }

    public String getDerateDesc() {
        return derateDesc;
    }

    public List<DerateListEntity> getDerateList() {
        return derateList == null ? Collections.emptyList() : derateList;
    }

    public List<PayWayItem> getMethod() {
        // Returns null when "method" is absent, unlike getDerateList, so callers must check it
        // before iterating.
        return method;
    }

    public String getOverage() {
        return overage;
    }

    public String getPay() {
        return pay;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public String getPayTitle() {
        return payTitle;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getTipDesc() {
        return tipDesc;
    }

    public static class CouponEntity {
        @SerializedName("ticket_id")
        private String ticketId;
        @SerializedName("desc")
        private String desc;

        public String getDesc() {
            return desc;
        }

        public String getTicketId() {
            return ticketId;
        }
    }

    /**
     * One row of the discount breakdown: colour text, amount and name, all kept as strings.
     */
    public static class DerateListEntity {
        private String color;
        private String derate;
        private String name;

        public String getColor() {
            return color;
        }

        public String getDerate() {
            return derate;
        }

        public String getName() {
            return name;
        }
    }


    /**
     * 确定是否选择余额
     *
     * @return true:选择 false：没有选择
     */
    public boolean isSelectOverage() {
        // Only the exact value "1" means the balance is selected; null or any other text gives
        // false.
        return "1".equals(selected);
    }
}
