/*
 * Holds a customer-service contact as three raw strings, tel, text and type, each read by field
 * name with no conversion or default.
 */
package com.lansator.bst.model.vip;

/**
 * 类描述：红包打赏时，客服入驻地址
 */

public class CustomerServiceTelInfo {

    private String tel;
    private String text;
    private String type;

    public String getTel() {
        return tel;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }
}
