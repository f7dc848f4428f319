/*
 * Loads match scores and turns the loader's response into a success flag, a message and a model,
 * which it hands to an AttentionProductCallback.
 */
package com.lansator.bst.biz.product.attention.product;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.matchscore.MatchScoreLoader;
import com.lansator.sportsapp.model.MatchScoresModel;

public class AttentionProductApi {

    public void fetchAttentionList(Context context,final AttentionProductCallback callback) {
        MatchScoreLoader.loadMatchScores(context, new ResponseCallback<MatchScoresModel>() {
            @Override
            public void onResult(ApiResponse<MatchScoresModel> response) {

                String errorInfo = response.getMessage();
                // Success is true when there is no error, and also when an error came back with
                // data. So an error response that still has data counts as success.
                boolean success = !response.hasError() || response.getData() != null;

                // The message is passed on whatever the outcome.
                callback.onDataLoaded(success,errorInfo,response.getData());
            }
        });
    }


}
