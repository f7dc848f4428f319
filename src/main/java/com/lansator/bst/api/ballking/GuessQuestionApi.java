/*
 * Loads and submits match-guess questions without a BaseServerApi base. Each method builds
 * BallKingService through RetrofitClient.createApi, then runs its Observable through
 * RetrofitClient.request with the given context. getGuessQuestion is an instance method, while
 * postGuess is static, so posting needs no GuessQuestionApi instance.
 */
package com.lansator.bst.api.ballking;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.DefaultRequestConfig;
import com.lansator.bst.model.ballking.GuessQuestionResult;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.core.ApiUrls;

import java.util.Map;

public class GuessQuestionApi {

    public void getGuessQuestion(Context context, String matchId, ResponseCallback<GuessQuestionResult> callback) {
        Map<String, Object> params = new FilterNullMap<>();
        params.put("matchId", matchId);
        BallKingService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new DefaultRequestConfig(), BallKingService.class);
        RetrofitClient.request(context, service.getMatchGuess(params), callback);
    }

    public static void postGuess(Context context, String matchId, String itemId, int score, ResponseCallback<AttentionApiFactory.ActionResult> callback) {
        // FilterNullMap drops a null matchId or itemId; score, a boxed int, is never null.
        Map<String, Object> params = new FilterNullMap<>();
        params.put("matchId", matchId);
        params.put("itemId", itemId);
        params.put("score", score);
        // Posting builds the service with an AttentionApiFactory config, where loading uses
        // DefaultRequestConfig.
        BallKingService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new AttentionApiFactory(), BallKingService.class);
        RetrofitClient.request(context, service.postMatchGuess(params), callback);
    }
}
