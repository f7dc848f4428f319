/*
 * Holds the VIP Plus application page data: purchasable price options and a privilege list whose
 * entries reuse VipPlusIndexInfo.PrivilegesEntity. Both list getters turn a missing list into an
 * empty one.
 */
package com.lansator.bst.model.home.plus;

import java.util.Collections;
import java.util.List;

/**
 * VIP Plus会员申请页面信息
 */
public class VipPlusApplyInfo {
    /**
     * 可申请的优惠价格列表
     */
    private List<PricesEntity> prices;
    /**
     * 特权列表
     */
    private List<VipPlusIndexInfo.PrivilegesEntity> privileges;

    /**
     * Returns the shared immutable empty list when prices is null, so callers can loop without a
     * null check but must not add to the result.
     */
    public List<PricesEntity> getPrices() {
        return prices == null ? Collections.emptyList() : prices;
    }


    public static class PricesEntity {
        /**
         * 可享受的优惠名称 如：连续包月
         */
        private String day;
        /**
         * 商品id
         */
        private String id;
        /**
         * 价格 如：15
         */
        private String price;

        public String getDay() {
            return day;
        }


        public String getId() {
            return id;
        }


        public String getPrice() {
            return price;
        }
    }

    /**
     * Same null-to-empty rule as getPrices, applied to the privilege list.
     */
    public List<VipPlusIndexInfo.PrivilegesEntity> getPrivileges() {
        return privileges == null ? Collections.emptyList() : privileges;
    }
}
