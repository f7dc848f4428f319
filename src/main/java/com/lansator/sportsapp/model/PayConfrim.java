/*
 * Describes one payment option offered on a confirmation screen: id, style, type, message, amount,
 * default product ids, and whether it is the default. An isChecked flag holds the selection state.
 * setPayDefault also sets isChecked, so the default option starts out selected. Instances are
 * Serializable.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

/**
 * 支付确认Mode
 */

public class PayConfrim implements Serializable {

    /**
     * Fixed serialization id; changing it breaks reading instances serialized with the old one.
     */
    private static final long serialVersionUID = -6170404566558882557L;

    /**
     * The value 1 marks the default option; see setPayDefault.
     */
    private int PayDefault; // 是否为默认支付

    private String PayId; // 支付方式Id;

    private String PayMessage; // 支付方式说明

    private double PayMoney; // 支付金额

    private String PayProductIds; // 默认商品Id

    private String PayStyle; // 支付方式

    private String PayType; // 支付类型

    /**
     * 是否选中
     */
    private boolean isChecked = false;

    public PayConfrim() {
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public int getPayDefault() {
        return PayDefault;
    }

    public String getPayId() {
        return PayId;
    }

    public String getPayMessage() {
        return PayMessage;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public String getPayProductIds() {
        return PayProductIds;
    }

    public String getPayStyle() {
        return PayStyle;
    }

    public String getPayType() {
        return PayType;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setPayDefault(int payDefault) {
        PayDefault = payDefault;

        // Ties selection to the default flag: setPayDefault(1) checks the option, while any other
        // value, such as 0 or 2, unchecks it. Call setIsChecked after this setter, or its choice
        // is overwritten.
        if (payDefault == 1) {
            isChecked = true;
        } else {
            isChecked = false;
        }
    }

    public void setPayId(String payId) {
        PayId = payId;
    }

    public void setPayMessage(String payMessage) {
        PayMessage = payMessage;
    }

    public void setPayMoney(double payMoney) {
        PayMoney = payMoney;
    }

    public void setPayProductIds(String payProductIds) {
        PayProductIds = payProductIds;
    }

    public void setPayStyle(String payStyle) {
        PayStyle = payStyle;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }
}
