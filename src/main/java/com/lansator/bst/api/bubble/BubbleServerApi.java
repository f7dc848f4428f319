/*
 * Fetches bubble tip items and saves tip logs against the VIP host. Each method builds a
 * BubbleTipsService through the inherited requestWithParams, takes the observable for one endpoint
 * and passes it with the caller's callback to subscribe, so no request is started here directly.
 */
package com.lansator.bst.api.bubble;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.model.bubble.BubbleNotificationItem;
import com.lansator.sportsapp.core.ApiUrls;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class BubbleServerApi extends BaseServerApi {

    public BubbleServerApi(Context context) {
        super(context);
    }

    /**
     * The options map becomes the query string unchanged, so Retrofit rejects a null map or a null
     * key or value in it.
     */
    public void loadBubbleTips(Map<String, String> options, ResponseCallback<List<BubbleNotificationItem>> callback) {
        BubbleTipsService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(),
                BubbleTipsService.class);
        Observable<List<BubbleNotificationItem>> observable = service.getIntelligentTips(options);
        subscribe(observable, callback);
    }

    /**
     * 保存提示日志
     * @param options params
     * @param callback apiResult
     */
    public void saveTipsLog(Map<String, String> options, ResponseCallback<ActionResultApi.ActionResult> callback) {
        // Unlike loadBubbleTips, this builds the service with an ActionResultApi config, matching
        // the ActionResult response type.
        BubbleTipsService service = requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(),
                BubbleTipsService.class);
        Observable<ActionResultApi.ActionResult> observable = service.saveTipsLog(options);
        subscribe(observable, callback);
    }
}
