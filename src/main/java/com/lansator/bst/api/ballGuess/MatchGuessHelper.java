/*
 * Adapts MatchGuessApi's ApiResponse callbacks into boolean-plus-model callbacks. A request counts
 * as successful only when the response has no error, carries data, and that data's own code is 0.
 * The data is forwarded either way, so a caller can still read a failed body. One MatchGuessApi is
 * created per helper and shared by both requests.
 */
package com.lansator.bst.api.ballGuess;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;

public class MatchGuessHelper {

    MatchGuessApi api;
    Context context;

    public MatchGuessHelper(Context context) {
        api = new MatchGuessApi(context);
        this.context = context;
    }

    public void getBetScore(final MatchGuessCallbacks.BetScoreCallback callback) {
        api.getBetScore(new ResponseCallback<MatchGuessBetScore>() {
            @Override
            public void onResult(ApiResponse<MatchGuessBetScore> apiResponse) {

                // Example: a network error gives false, and a decoded body with code 1 gives
                // false; only a body with code 0 gives true. The null check comes before
                // getCode(), so a missing body does not throw.
                boolean isSuc = !apiResponse.hasError() &&
                        apiResponse.getData() != null
                        && apiResponse.getData().getCode()==0;
                callback.onResult(isSuc, apiResponse.getData());


            }

        });
    }

    public void submitBet(int type, int score, String matchId, String data, final MatchGuessCallbacks.BetCallback callback) {
        // matchId and data fill MatchGuessApi.submitBet's matchData and content parameters, in
        // that order.
        api.submitBet(type, score, matchId, data, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> apiResponse) {

                boolean isSuc = !apiResponse.hasError() &&
                        apiResponse.getData() != null
                     && apiResponse.getData().getCode()==0;
                callback.onResult(isSuc, apiResponse.getData());

            }

        });
    }

    /**
     * Calls disposeAll on the shared api; requests made through this helper go through that api.
     */
    public void release() {
        api.disposeAll();
    }
}
