/*
 * Adapts the football statistics endpoints to callback style: each loader builds an ActuaryApi
 * proxy for ApiUrls.ApiHostUrl with a fresh RequestConfig, takes the Observable from it, and
 * passes that with the caller's callback to the inherited subscribe.
 */
package com.lansator.bst.api.homepage.actuary;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.product.ActuaryNumberModel;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ActuaryAnalysisModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Describe: 首页-足彩统计-接口封装
 */
public class ActuaryServerApi extends BaseServerApi {

    /**
     * The Context is only handed to BaseServerApi; this class keeps no fields of its own.
     */
    public ActuaryServerApi(Context mContext) {
        super(mContext);
    }


    /**
     * 获取统计分析次数
     *
     * @param callback
     */
    public void loadActuaryNumber(ResponseCallback<ActuaryNumberModel> callback) {
        ActuaryApi actuaryApi = requestWithParams(ApiUrls.ApiHostUrl, new RequestConfig(), ActuaryApi.class);
        Observable<ActuaryNumberModel> observable = actuaryApi.getAnalysisCount();
        subscribe(observable, callback);
    }


    /**
     * 获取统计分析信息列表
     *
     * @param param    请求参数
     * @param callback 结果回调
     */
    public void loadActuaryAnalysis(Map<String, Object> param, ResponseCallback<ActuaryAnalysisModel> callback) {
        ActuaryApi actuaryApi = requestWithParams(ApiUrls.ApiHostUrl, new RequestConfig(), ActuaryApi.class);
        // param goes through unchanged as query parameters, so its keys must be the server's
        // parameter names.
        Observable<ActuaryAnalysisModel> observable = actuaryApi.getAnalysisMatchList(param);
        subscribe(observable, callback);
    }
}
