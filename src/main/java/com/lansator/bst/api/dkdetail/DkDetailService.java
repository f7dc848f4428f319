/*
 * Declares the detail GET for Retrofit: the id is sent as the "id" query parameter and the reply
 * is parsed into an RxJava Observable.
 */
package com.lansator.bst.api.dkdetail;

import com.lansator.bst.model.dkactvity.DKDetailedModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DkDetailService {
    /**
     * 打卡聊打卡详情
     */
    @GET("api.php/Dakaliao/getDkdetail")
    Observable<DKDetailedModel> getDkDetail(@Query("id") String id);
}
