/*
 * Retrofit declaration of one GET call that sends a member id as a query and emits the new-and-old
 * list model.
 */
package com.lansator.bst.api.product.actuary;

import com.lansator.bst.model.product.ActuaryNewHistoryModle;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 新旧列表接口
 */
public interface ActuaryApi {


    @GET("/webservice/GetAnalysisWebServiceNewAndOldList")
    Observable<ActuaryNewHistoryModle> getNewAndOldList(@Query("memberId") String memberId);

}
