package com.lansator.bst.api.homepage.actuary;

import com.lansator.bst.model.product.ActuaryNumberModel;
import com.lansator.sportsapp.model.ActuaryAnalysisModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Describe: 首页-足彩统计-获取数据请求接口
 */
public interface ActuaryApi {

    /**
     * 获取统计分析次数
     *
     * @return
     */
    @GET("webservice/GetAnalysisWebServiceNewCount")
    Observable<ActuaryNumberModel> getAnalysisCount();


    /**
     * 获取足球帅的数据分析列表
     *
     * @param param 请求参数
     * @return
     */
    @GET("Match/FindAnalysisMatchListV70")
    Observable<ActuaryAnalysisModel> getAnalysisMatchList(@QueryMap Map<String, Object> param);
}
