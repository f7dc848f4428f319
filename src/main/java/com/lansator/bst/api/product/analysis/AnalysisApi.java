/*
 * Retrofit declarations of two GET calls and one form-encoded POST, which sends the status as
 * field type together with an expert id; AnalysisServerApi builds this interface and picks a host
 * for each call.
 */
package com.lansator.bst.api.product.analysis;

import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjFollowBetInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AnalysisApi {

    //推荐详情
    @GET("api/Product/getTjDetail")
    Observable<TjDetailInfo> getTjDetail(@QueryMap Map<String, String> params);

    /**
     * 关注
     *
     * @param status   关注状态
     * @param expertId 专家Id
     */
    @FormUrlEncoded
    @POST("Expert/SetAttention")
    Observable<AttentionApiFactory.ActionResult> setAttention(@Field("type") String status, @Field("expertId") String expertId);


    /**
     * The tjId argument is sent under the query key webId; the path has no leading slash, so
     * Retrofit resolves it under the base URL's own path.
     */
    @GET("api/Product/getTjFollowBet")
    Observable<TjFollowBetInfo> getTjFollowBet(@Query("webId")String tjId);
}
