/*
 * Retrofit declaration of one GET call that sends a member id; the leading slash resolves the path
 * from the host root.
 */
package com.lansator.bst.api.product.matchscore;

import com.lansator.sportsapp.model.MatchScoresModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MatchScoreApi {


    /**
     * @param memberId 会员ID
     */
    @GET("/Index/GetMyTjScore")
    Observable<MatchScoresModel> getMyTjScore(@Query("memberId") String memberId);

}
