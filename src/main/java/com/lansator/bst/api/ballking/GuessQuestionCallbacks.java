/*
 * Callback through which GuessQuestionHelper reports a success flag and the possibly null question
 * result.
 */
package com.lansator.bst.api.ballking;

import com.lansator.bst.model.ballking.GuessQuestionResult;

public interface GuessQuestionCallbacks {

    interface GuessQuestionCallback{
        void onResult(boolean isSuc, GuessQuestionResult bean);
    }

}
