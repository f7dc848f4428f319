/*
 * Adds nothing to the parent class, which parses the raw string in its constructor.
 */
package com.lansator.sportsapp.biz.pay.alipay;

/**
 * 支付宝支付结果，同 {@link com.lansator.sportsapp.biz.pay.result.PayResult}。
 */
public class PayResult extends com.lansator.sportsapp.biz.pay.result.PayResult {
    public PayResult(String raw) {
        super(raw);
    }
}
