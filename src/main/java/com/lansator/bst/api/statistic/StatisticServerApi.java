/*
 * Sends analytics calls to the analysis host: one fetches an init token for the project key, the
 * other uploads a batch of events as one JSON string. Both pass their Observable and callback to
 * subscribe.
 */
package com.lansator.bst.api.statistic;

import android.content.Context;

import com.lansator.api.ApiRequestResponse;
import com.lansator.api.ApiResponseCallback;
import com.lansator.bst.api.ApiResult;
import com.lansator.bst.api.ServerApi;
import com.lansator.bst.model.common.AnalysisInitToken;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.wxapi.StarHelper;

import io.reactivex.Observable;

public class StatisticServerApi extends ServerApi<StatisticService> {

    public StatisticServerApi(Context context) {
        super(context);
        // The base URL is the analysis host plus the API version path, so relative service paths
        // such as app/init resolve under it.
        setBaseUrl(ApiUrls.AnalysisHostUrl + ApiUrls.ApiVersionPath);
    }

    /**
     * 统计模块-初始化
     *
     * @param responseCallback 回调
     */
    public void loadInitToken(ApiResponseCallback<AnalysisInitToken> responseCallback) {
        Observable<ApiRequestResponse<AnalysisInitToken>> obv = getService().loadInitToken(StarHelper.ANALYSIS_KEY);

        subscribe(obv, responseCallback);
    }

    /**
     * 统计模块-批量上报
     *
     * @param json             需要上报的数据
     * @param responseCallback 回调
     */
    public void submitBatch(String json, ApiResponseCallback<ApiResult> responseCallback) {
        Observable<ApiRequestResponse<ApiResult>> obv = getService().submitBatch(json);

        subscribe(obv, responseCallback);
    }
}
