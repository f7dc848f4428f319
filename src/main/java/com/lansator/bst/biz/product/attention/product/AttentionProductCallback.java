/*
 * Receives the outcome of a match-score load: whether it succeeded, the response message and the
 * loaded model.
 */
package com.lansator.bst.biz.product.attention.product;

import com.lansator.sportsapp.model.MatchScoresModel;

public interface AttentionProductCallback {

    void onDataLoaded(boolean success ,String errorInfo, MatchScoresModel scoresModel);
}
