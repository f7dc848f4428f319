/*
 * Retrofit declarations for the ball-king home, daily sign-in check and match-guess question
 * endpoints. All are GETs. getMatchGuess and postMatchGuess both send their maps as query
 * parameters, so a guess submission travels in the URL rather than in a body. getHomeV84 and
 * getHomeV85 decode into the same BallKingHome.DataBean.
 */
package com.lansator.bst.api.ballking;

import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.model.ballking.GuessQuestionResult;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface BallKingService {

    @GET("api/user/checkTodaySignTask")
    Observable<String> checkTodaySignTask();

    @GET("niu/GetNiuIindexV84")
    Observable<BallKingHome.DataBean> getHomeV84();

    @GET("niu/GetNiuIindexV85")
    Observable<BallKingHome.DataBean> getHomeV85();

    @GET("MatchGuess/GetMatchGuess")
    Observable<GuessQuestionResult> getMatchGuess(@QueryMap Map<String,Object> map);

    @GET("MatchGuess/PostMatchGuess")
    Observable<AttentionApiFactory.ActionResult> postMatchGuess(@QueryMap Map<String, Object> params);

}
