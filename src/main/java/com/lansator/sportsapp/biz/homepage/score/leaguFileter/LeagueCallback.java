/*
 * Receives a league-list load result as a success flag, message and payload.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import com.lansator.bst.model.home.match.NewFilterLeague;

public interface LeagueCallback {
    void onResult(boolean isOk, String msg, NewFilterLeague mData);
}
