/*
 * Declares the GET endpoint for handicap-change data; its path has no leading slash, so Retrofit
 * resolves it relative to the base URL's path.
 */
package com.lansator.bst.api.handicap;

import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ChangeHandicapService {
    @GET("match/GetChangeMatchV70")
    Observable<ChangeHandicapCompare> queryChangeMatch(@QueryMap Map<String, Object> params);
}
