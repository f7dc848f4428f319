/*
 * Wraps GuessQuestionApi so callers receive a success flag and the decoded GuessQuestionResult
 * instead of the raw ApiResponse. One GuessQuestionApi is created with the helper and reused for
 * every load.
 */
package com.lansator.bst.api.ballking;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.model.ballking.GuessQuestionResult;

public class GuessQuestionHelper {
    private GuessQuestionApi guessApi = new GuessQuestionApi();

    public void loadGuessQuestion(final Context context, String matchId, final GuessQuestionCallbacks.GuessQuestionCallback callback) {
        guessApi.getGuessQuestion(context, matchId, new ResponseCallback<GuessQuestionResult>() {
            @Override
            public void onResult(ApiResponse<GuessQuestionResult> apiResponse) {
                GuessQuestionResult model = apiResponse.getData();
                // Unlike MatchGuessHelper, this tests the ApiResponse's own code, not a code on
                // the model; the model is passed on even when the flag is false.
                boolean isSuccess = !apiResponse.hasError() && apiResponse.getCode() == 0 && model != null;
                callback.onResult(isSuccess, model);
            }
        });
    }
}
