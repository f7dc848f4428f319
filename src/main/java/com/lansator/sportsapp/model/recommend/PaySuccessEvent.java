/*
 * Event carrying whether a payment succeeded, the pay type as one of the three int constants, and
 * an id string, all set by the constructor.
 */
package com.lansator.sportsapp.model.recommend;

/**
 * 类描述：支付成功的Event
 */
public class PaySuccessEvent {
    public static final int ALIPAY_TYPE = 1;        // 支付宝支付
    public static final int WX_TYPE = 2;            // 微信支付
    public static final int UNION_TYPE = 3;        // 银联支付
    /**
     * This field is public and non-final, so unlike the pay type and ids it can be changed after
     * construction.
     */
    public boolean isSuccess = false;
    private int mPayType;
    private String mIds;

    public PaySuccessEvent(boolean isSuccess,int payType,String ids) {
        this.isSuccess = isSuccess;
        mPayType = payType;
        mIds = ids;
    }

    public String getIds() {
        return mIds;
    }

    public int getPayType() {
        return mPayType;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
