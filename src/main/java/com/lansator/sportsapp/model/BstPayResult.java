/*
 * Response model that adds a ReferralResult Data payload to the fields inherited from JsonResult.
 */
package com.lansator.sportsapp.model;

/**
 * 推介支付结果
 */

public class BstPayResult extends JsonResult {

    private ReferralResult Data;

    public ReferralResult getData() {
        return Data;
    }

    public void setData(ReferralResult data) {
        Data = data;
    }
}
