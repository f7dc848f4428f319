/*
 * Turns the raw ApiResponse of each odds request into the flat success, message and data form of
 * the OddsCallbacks listeners. Each load method calls the matching OddsApi fetch and, when its
 * callback fires, reports once to the listener passed in.
 */
package com.lansator.sportsapp.biz.homepage.score.odds;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.sportsapp.model.OddsMode;
import com.lansator.sportsapp.model.OddsNewMode;

public class OddsRepository {
    public void loadOdds(Context context, final OddsCallbacks.OddsMapListener listener) {
        OddsApi.fetchOdds(context, new ResponseCallback<OddsMode>() {
            @Override
            public void onResult(ApiResponse<OddsMode> response) {
                String msg = response.getMessage();
                // Success is simply the absence of an error; message and data are passed along in
                // both cases, whatever they hold.
                boolean success = !response.hasError();
                OddsMode data = response.getData();
                listener.onOddsMapLoaded(success, msg, data);
            }
        });
    }

    /**
     * Used by the company settings screen, which passes itself as the listener.
     */
    public void loadOddsByDate(Context context, String date, final OddsCallbacks.OddsListListener listener) {
        OddsApi.fetchOddsByDate(context, date, new ResponseCallback<OddsNewMode>() {
            @Override
            public void onResult(ApiResponse<OddsNewMode> response) {
                String msg = response.getMessage();
                boolean success = !response.hasError();
                OddsNewMode data = response.getData();
                listener.onOddsListLoaded(success, msg, data);
            }
        });
    }
}
