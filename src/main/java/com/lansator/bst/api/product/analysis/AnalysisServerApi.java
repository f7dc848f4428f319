/*
 * Wraps the AnalysisApi calls for one Context: each method builds the service through the
 * inherited requestWithParams with a host and a request config, then hands the Observable and the
 * callback to the inherited subscribe.
 */
package com.lansator.bst.api.product.analysis;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjFollowBetInfo;

import java.util.Map;

public class AnalysisServerApi extends BaseServerApi {
    public AnalysisServerApi(Context context) {
        super(context);
    }

    /**
     * params go through unchanged as the query map, so every entry becomes a query parameter.
     */
    public void fetchTjDetail(Map<String, String> params, ResponseCallback<TjDetailInfo> callback) {
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(),
                AnalysisApi.class).getTjDetail(params), callback);
    }

    public void postAttention(String status, String expertId, ResponseCallback<AttentionApiFactory.ActionResult> callback) {
        // Unlike the two detail calls, which use VipHostUrl with AccountRequestConfig, the
        // attention post goes to ApiHostUrl with AttentionApiFactory as its config.
        subscribe(requestWithParams(ApiUrls.ApiHostUrl, new AttentionApiFactory(),
                AnalysisApi.class).setAttention(status, expertId), callback);
    }

    public void fetchTjFollowBet(String tjId, ResponseCallback<TjFollowBetInfo> call) {
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(),
                AnalysisApi.class).getTjFollowBet(tjId),call);
    }
}
