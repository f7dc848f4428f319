/*
 * Retrofit interface whose single GET call returns the strategy page data as StrategyInfo.
 */
package com.lansator.bst.api.product.f;

import com.lansator.bst.model.product.StrategyInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;

public interface StrategyService {
    // 策略页面相关接口
    @GET("Product/GetTjIndexV631")
    Observable<StrategyInfo> getStrategyInfo();
}
