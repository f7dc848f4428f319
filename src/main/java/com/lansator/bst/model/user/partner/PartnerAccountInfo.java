/*
 * Holds the partner wallet account as Gson fills it from a server reply: the current, pending and
 * withdrawal amounts, each paired with its own description text, plus a menu of entries. Every
 * field is read-only after parsing. Only getMenu substitutes a value: it returns an empty list
 * when the menu key is absent, so callers can iterate without a null check.
 */
package com.lansator.bst.model.user.partner;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * 类描述：我的合伙人钱包账户信息
 */

public class PartnerAccountInfo {

    @SerializedName("id")
    private String id;
    @SerializedName("withdrawal_info")
    private String withdrawalInfo;
    @SerializedName("now")
    private String now;
    @SerializedName("will")
    private String will;
    @SerializedName("withdrawal")
    private String withdrawal;
    @SerializedName("withdrawal_desc")
    private String withdrawalDesc;
    @SerializedName("now_desc")
    private String nowDesc;
    @SerializedName("will_desc")
    private String willDesc;
    private List<MenuEntity> menu;

    /**
     * Withdrawal method codes are strings compared with equals, so "1" matches but " 1" or "01"
     * does not.
     */
    public static final String WITHDRAWAL_WX = "1"; // 提现方式：微信红包；
    public static final String WITHDRAWAL_ALI = "2";// 提现方式：支付宝；
    public static final String WITHDRAWAL_GIFT = "3";// 提现方式：礼券


    /**
     * Continues the same string code series as the three methods above, but marks an entry used
     * only for display rather than a withdrawal method.
     */
    public static final String WITHDRAWAL_RECORD = "4"; // 用于ui展示


    public String getId() {
        return id;
    }

    public String getWithdrawalInfo() {
        return withdrawalInfo;
    }

    public String getNow() {
        return now;
    }

    public String getWill() {
        return will;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    public String getWithdrawalDesc() {
        return withdrawalDesc;
    }

    public String getNowDesc() {
        return nowDesc;
    }

    public String getWillDesc() {
        return willDesc;
    }

    /**
     * Returns the parsed list itself, not a copy. When the key is absent it returns
     * Collections.emptyList(), which throws UnsupportedOperationException on add or remove.
     */
    public List<MenuEntity> getMenu() {
        return menu == null ? Collections.<MenuEntity>emptyList() : menu;
    }

    public static class MenuEntity {

        private String name;
        private String img;
        private String id;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getId() {
            return id;
        }
    }
}
