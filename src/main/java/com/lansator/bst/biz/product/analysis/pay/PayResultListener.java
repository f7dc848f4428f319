package com.lansator.bst.biz.product.analysis.pay;

/**
 * Callback for the outcome of a payment.
 */
public interface PayResultListener {
    /**
     * 支付结果
     *
     * @param isSuccess true 成功
     */
    void onResult(boolean isSuccess);
}
