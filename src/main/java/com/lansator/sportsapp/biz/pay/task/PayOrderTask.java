/*
 * Opens the UnionPay PayActivity with the order number as the "tn" extra, using REQUEST_CODE 10 so
 * the calling activity's onActivityResult can recognise the reply.
 */
package com.lansator.sportsapp.biz.pay.task;

import android.app.Activity;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

/**
 * 银联支付：用订单号（交易流水号）打开银联支付插件，结果以 pay_result 返回到 onActivityResult
 */
public class PayOrderTask {
    public static final int REQUEST_CODE = 10;
    private Activity activity;

    public PayOrderTask(Activity activity) {
        this.activity = activity;
    }

    public void execute(String orderId) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("tn", orderId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
