/*
 * Retrofit declaration of one GET call whose query string is built entirely from the given map of
 * parameter names to values.
 */
package com.lansator.bst.api.product.cattleman;

import com.lansator.sportsapp.model.CattleManModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CattleManApi {

    @GET("product/GetMemberTjByMatchId")
    Observable<CattleManModel> getMemberTjByMatch(@QueryMap Map<String, Object> params);
}
