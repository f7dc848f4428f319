/*
 * Bridges LeagueApi's ResponseCallback to the simpler LeagueCallback, turning an ApiResponse into
 * a flag, a message and data.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.model.home.match.NewFilterLeague;

public class LeagueLoader {

    public void loadLeagues(final Context context, String date, final LeagueCallback callback) {
        LeagueApi.fetchLeagueList(context, date, new ResponseCallback<NewFilterLeague>() {
            @Override
            public void onResult(ApiResponse<NewFilterLeague> response) {
                String msg = response.getMessage();
                // Success means only that the response has no error; the message and data are
                // forwarded in either case, which is why the activity also checks mData for null.
                boolean isOk = !response.hasError();

                NewFilterLeague mData = response.getData();
                callback.onResult(isOk, msg, mData);
            }
        });
    }
}
