/*
 * Builds MatchScoreApi on ApiHostUrl with a RequestConfig, sends the current member's id and hands
 * the Observable to RetrofitClient.request, which reports to the callback.
 */
package com.lansator.bst.api.product.matchscore;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.RequestConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

public class MatchScoreLoader {


    public static void loadMatchScores(Context mActivity, ResponseCallback<MatchScoresModel> callback) {
        MatchScoreApi api = RetrofitClient.createApi(mActivity,
                ApiUrls.ApiHostUrl, new RequestConfig(), MatchScoreApi.class);

        // Uses getMemberId(); getUser must return a user, since its result is dereferenced without
        // a check.
        String memberId = UserManager.getInstance().getUser(mActivity).getMemberId();
        Observable<MatchScoresModel> observable = api.getMyTjScore(memberId);

        RetrofitClient.request(mActivity, observable, callback);
    }

}
