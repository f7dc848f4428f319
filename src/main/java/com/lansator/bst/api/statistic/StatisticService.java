package com.lansator.bst.api.statistic;

import com.lansator.api.ApiRequestResponse;
import com.lansator.bst.api.ApiResult;
import com.lansator.bst.model.common.AnalysisInitToken;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 统计模块接口服务
 */
public interface StatisticService {

    /**
     * 初始化
     *
     * @param ak 用于标识项目的key
     */
    @FormUrlEncoded
    @POST("app/init")
    Observable<ApiRequestResponse<AnalysisInitToken>> loadInitToken(@Field("ak") String ak);


    /**
     * 批量上报数据
     *
     * @param json 需要上报的数据
     */
    @FormUrlEncoded
    @POST("app/batchSubmit")
    Observable<ApiRequestResponse<ApiResult>> submitBatch(@Field("datas") String json);
}
