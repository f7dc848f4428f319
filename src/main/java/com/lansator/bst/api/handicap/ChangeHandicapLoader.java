/*
 * Wraps ChangeHandicapApi, creating one in its constructor, and reduces each raw response to a
 * success flag plus the data for a HandicapContract.ResultCallback.
 */
package com.lansator.bst.api.handicap;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.sportsapp.model.dataActuary.ChangeHandicapCompare;

public class ChangeHandicapLoader {

    private ChangeHandicapApi api;

    public ChangeHandicapLoader() {
        api = new ChangeHandicapApi();
    }

    public void loadChangeHandicap(final Context context, String type, String mid, final HandicapContract.ResultCallback callback){
        api.loadChangeHandicap(context, type, mid, new ResponseCallback<ChangeHandicapCompare>() {
            @Override
            public void onResult(ApiResponse<ChangeHandicapCompare> response) {
                boolean isOk;
                // Failure means a transport error, no body, or a body whose code is not 0; the
                // data, possibly null, is passed on either way.
                if(response.hasError()||response.getData()==null||response.getData().getCode()!=0){
                    isOk = false;
                } else {
                    isOk = true;
                }
                // With a null context the result is dropped and the callback never runs.
                if (!isContextValid(context)) return;
                callback.onResult(isOk,response.getData());
            }
        });
    }

    private boolean isContextValid(final Context context) {
        if (context != null) {
            return true;
        }
        return false;
    }
}
