/*
 * Callback shapes MatchGuessHelper uses to report a success flag alongside the decoded model,
 * which is null when no body arrived.
 */
package com.lansator.bst.api.ballGuess;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ballKing.MatchGuessBetScore;

public interface MatchGuessCallbacks {

    interface BetScoreCallback{
        void onResult(boolean isSuc, MatchGuessBetScore bean);
    }


    interface BetCallback{
        void onResult(boolean isSuc, ABaseModel bean);
    }
}
