package com.lansator.sportsapp.model;

/**
 * Holds a payment result in which accountPrice and sumPrice are ints while goodsPrice and
 * shippingPrice are strings, so arithmetic across them needs parsing first. With no setters,
 * payInfo, result and errorMsg keep whatever they were filled with, or stay null.
 */
public class MobilePayInfo {
    private int accountPrice;
    private String errorMsg;
    private String goodsPrice;
    private String payInfo;
    private String result;
    private int shippingPayType;
    private String shippingPrice;
    private int sumPrice;

    public int getAccountPrice() {
        return accountPrice;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public String getResult() {
        return result;
    }

    public int getShippingPayType() {
        return shippingPayType;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public int getSumPrice() {
        return sumPrice;
    }
}
