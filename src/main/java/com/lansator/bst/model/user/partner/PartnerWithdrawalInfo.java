/*
 * Describes what a partner may withdraw: the withdrawable amount and its text, the min and max
 * limits, a help link, a customer-service contact and the gift cards on offer. The limits arrive
 * as strings and become ints only when read, through NumberUtils.toInt, so each call parses again.
 * The gift card list never returns null; the customer-service object may be null.
 */
package com.lansator.bst.model.user.partner;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.Collections;
import java.util.List;

/**
 * 类描述：合伙人红包提款信息
 */

public class PartnerWithdrawalInfo {

    /**
     * can_withdrawal stays a string. Unlike max and min, it is not converted anywhere in this
     * class.
     */
    @SerializedName("can_withdrawal")
    private String canWithdrawal;
    @SerializedName("limit_desc")
    private String limitDesc;
    /**
     * max and min have no annotation, so Gson reads keys named exactly max and min.
     */
    private String max;
    private String min;
    private String url;
    @SerializedName("url_desc")
    private String urlDesc;
    @SerializedName("customer_service")
    private CustomerServiceEntity customerService;
    @SerializedName("gift_card")
    private List<GiftCardEntity> giftCard;

    @SerializedName("can_withdrawal_desc")
    private String canWithdrawalDesc;

    public String getCanWithdrawal() {
        return canWithdrawal;
    }

    public String getCanWithdrawalDesc() {
        return canWithdrawalDesc;
    }

    public CustomerServiceEntity getCustomerService() {
        return customerService;
    }

    /**
     * Returns the parsed list itself, or an immutable empty list.
     */
    public List<GiftCardEntity> getGiftCard() {
        return giftCard == null ? Collections.<GiftCardEntity>emptyList() : giftCard;
    }

    public String getLimitDesc() {
        return limitDesc;
    }

    /**
     * Parses the stored text on every call, so "200" gives 200. What null or non-numeric text
     * yields is decided by NumberUtils.toInt.
     */
    public int getMax() {
        return NumberUtils.toInt(max);
    }

    public int getMin() {
        return NumberUtils.toInt(min);
    }

    public String getUrl() {
        return url;
    }

    public String getUrlDesc() {
        return urlDesc;
    }

    public static class CustomerServiceEntity {

        @SerializedName("desc")
        private String desc;
        @SerializedName("name_desc")
        private String nameDesc;
        @SerializedName("head")
        private String head;
        @SerializedName("name")
        private String name;

        public String getDesc() {
            return desc;
        }

        public String getHead() {
            return head;
        }

        public String getName() {
            return name;
        }

        public String getNameDesc() {
            return nameDesc;
        }
    }

    public static class GiftCardEntity {

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("img")
        private String img;
        /**
         * Gift card type stays a raw string with no constants defined in this class.
         */
        @SerializedName("type")
        private String type;
        @SerializedName("value")
        private String value;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
