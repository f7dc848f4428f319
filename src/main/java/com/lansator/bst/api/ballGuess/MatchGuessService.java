/*
 * Retrofit declarations for the match-guess endpoints on the host MatchGuessApi chooses, each
 * returned as an RxJava Observable. submitBet is the one form POST and sends its map as fields.
 * followBet sends score and webId as query parameters, and the remaining GETs take no arguments.
 */
package com.lansator.bst.api.ballGuess;

import com.lansator.bst.model.ballking.BkAccountV;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ballKing.BallRollNews;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MatchGuessService {

    @FormUrlEncoded
    @POST("Webservice/BetV6")
    Observable<ABaseModel> submitBet(@FieldMap Map<String, Object> params);

    @GET("niu/GetRollNews")
    Observable<BallRollNews> getRollNews();

    @GET("niu/GetBetScoreV6")
    Observable<MatchGuessBetScore> getBetScore();

    @GET("Webservice/FollowTjBet")
    Observable<ABaseModel> followBet(@Query("score") int score, @Query("webId") String webId);

    @GET("niu/GetAccountV")
    Observable<BkAccountV> getAccount();
}
