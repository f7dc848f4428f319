/*
 * Issues the match-guess requests. Each method builds a fresh service through requestWithParams
 * for a host and request config, takes one Observable from it and hands that to the inherited
 * subscribe with the caller's callback. Most calls use MatchGuessService on ApiHostUrl with a new
 * RequestConfig. getLaunchList instead borrows ProductApiService on AppHostUrl, and getAccount
 * swaps in DefaultRequestConfig. Only submitBet assembles a parameter map; the other requests pass
 * at most two typed arguments.
 */
package com.lansator.bst.api.ballGuess;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.DefaultRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.api.product.productrequests.ProductApiService;
import com.lansator.bst.model.ballking.BkAccountV;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;
import com.lansator.sportsapp.model.ballKing.BallRollNews;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MatchGuessApi extends BaseServerApi {

    public MatchGuessApi(Context context) {
        super(context);
    }

    /**
     * The cryptographic certificate of the signed-in user is sent, so UserSession.currentUser must be
     * non-null before calling. FilterNullMap is used so null values such as matchData are filtered
     * rather than sent.
     */
    public void submitBet(int type, int score, String matchData, String content, ResponseCallback<ABaseModel> callback) {
        Map<String, Object> params = new FilterNullMap<>();
        // type and score are converted to strings before going into the Object-valued map that
        // becomes submitBet's form fields.
        params.put("type", String.valueOf(type));
        params.put("score", String.valueOf(score));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("matchData", matchData);
        params.put("content", content);
        MatchGuessService service = requestWithParams(ApiUrls.ApiHostUrl, new RequestConfig(), MatchGuessService.class);
        // The map is posted as form fields, so entries FilterNullMap dropped are simply absent
        // from the body.
        subscribe(service.submitBet(params), callback);
    }

    public void getRollNews(ResponseCallback<BallRollNews> callback) {
        MatchGuessService service = requestWithParams(ApiUrls.ApiHostUrl, new RequestConfig(), MatchGuessService.class);
        Observable<BallRollNews> observable = service.getRollNews();
        subscribe(observable, callback);
    }

    public void getBetScore(ResponseCallback<MatchGuessBetScore> callback) {
        MatchGuessService service = requestWithParams(ApiUrls.ApiHostUrl, new RequestConfig(), MatchGuessService.class);
        Observable<MatchGuessBetScore> observable = service.getBetScore();
        subscribe(observable, callback);
    }

    public void getLaunchList(String matchId, ResponseCallback<List<LaunchBstModel>> callback){
        // Reuses ProductApiService's getQwMatchList on AppHostUrl rather than a MatchGuessService
        // endpoint; matchId is passed unchanged.
        ProductApiService service = requestWithParams(ApiUrls.AppHostUrl, new RequestConfig(), ProductApiService.class);
        Observable<List<LaunchBstModel>> observable = service.getQwMatchList(matchId);
        subscribe(observable, callback);
    }

    public void followBet(int type, String webId, ResponseCallback<ABaseModel> callback) {
        MatchGuessService service = requestWithParams(ApiUrls.ApiHostUrl, new RequestConfig(), MatchGuessService.class);
        // The int named type here is bound to the score query parameter, because MatchGuessService
        // declares followBet(score, webId).
        Observable<ABaseModel> observable = service.followBet(type, webId);
        subscribe(observable, callback);
    }

    public void getAccount(ResponseCallback<BkAccountV> callback) {
        // The only request in this class built with DefaultRequestConfig instead of RequestConfig.
        MatchGuessService service = requestWithParams(ApiUrls.ApiHostUrl, new DefaultRequestConfig(), MatchGuessService.class);
        Observable<BkAccountV> observable = service.getAccount();
        subscribe(observable, callback);
    }
}
