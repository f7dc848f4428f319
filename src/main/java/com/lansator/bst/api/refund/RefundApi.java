/*
 * Fetches refund information and submits refund requests through RefundService. Both calls use
 * ApiUrls.VipHostUrl with AccountRequestConfig and pass their Observable and callback to the base
 * class's subscribe.
 */
package com.lansator.bst.api.refund;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.model.account.RefundInfo;
import com.lansator.bst.model.account.RefundResult;
import com.lansator.sportsapp.core.ApiUrls;

import java.util.Map;

public class RefundApi extends BaseServerApi {


    public RefundApi(Context ctx) {
        super(ctx);
    }

    /**
     * 获取退款信息
     */
    public void getRefundInfo(ResponseCallback<RefundInfo> callback) {
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), RefundService.class).getRefundInfo(), callback);
    }

    /**
     * 提交退款申请
     */
    public void submitRefund(Map<String, String> params, ResponseCallback<RefundResult> callback ){
        // The caller's map becomes the form fields of the refund POST as given.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), RefundService.class).submitRefund(params), callback);
    }
}
