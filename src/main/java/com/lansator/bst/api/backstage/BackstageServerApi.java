/*
 * Wraps the backstage chat endpoints declared in BackstageService. Each public method builds a
 * BackstageService for one of two hosts and passes the resulting Observable, with the caller's
 * callback, to the inherited subscribe. The FAQ list and customer-service users go through the
 * PHP-host service. The user list, remark labels, setting a remark and recharge packages go
 * through the VIP-host service. Parameter maps are passed through unchanged.
 */
package com.lansator.bst.api.backstage;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.GsonResponseParser;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.model.backstage.BackstageChatFaqInfo;
import com.lansator.bst.model.message.backstage.BackstageCustomerInfo;
import com.lansator.bst.model.message.backstage.BackstageCustomerItem;
import com.lansator.bst.model.message.backstage.BackstageRechargeInfo;
import com.lansator.bst.model.message.backstage.BackstageRemarkLabel;
import com.lansator.sportsapp.core.ApiUrls;

import java.util.List;
import java.util.Map;

public class BackstageServerApi extends BaseServerApi {
    public BackstageServerApi(Context context) {
        super(context);
    }

    public void getFaq(Map<String,String> params,ResponseCallback<BackstageChatFaqInfo> callback){
        subscribe(createFaqService().getFaqList(params),callback);
    }

    public void getUserList(Map<String, String> params, ResponseCallback<List<BackstageCustomerItem>> callback) {
        subscribe(createChatService().getUserList(params), callback);
    }

    public void getRemarkLabel(Map<String, String> params, ResponseCallback<BackstageRemarkLabel> callback) {
        subscribe(createChatService().getRemarkLabel(params), callback);
    }

    public void getCustomerInfo(Map<String, String> params, ResponseCallback<BackstageCustomerInfo> callback) {
        // Routed through the PHP-host service: its getKfUsers path, like the FAQ one, sits under
        // api.php.
        subscribe(createFaqService().getKfUsers(params), callback);
    }

    public void setRemark(Map<String, String> params, ResponseCallback<ActionResultApi.ActionResult> callback) {
        subscribe(createChatService().setRemark(params), callback);
    }

    /**
     * FAQ-host service built on PhpApiHostUrl with a plain Gson parser; a new instance is
     * built per call.
     */
    private BackstageService createFaqService() {
        return requestWithParams(ApiUrls.PhpApiHostUrl, new GsonResponseParser(), BackstageService.class);
    }

    /**
     * Chat-side service on VipHostUrl, given an ActionResultApi where the FAQ service gets a
     * GsonResponseParser; it is also rebuilt on every call.
     */
    private BackstageService createChatService() {
        return requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), BackstageService.class);
    }

    /**
     * Takes no parameter map, since getRechargeList declares no query arguments.
     */
    public void getRechargeInfo(ResponseCallback<BackstageRechargeInfo> callback) {
        subscribe(createChatService().getRechargeList(), callback);
    }
}
