/*
 * Runs the explosion request for a type and turns the API response into one flat listener call.
 * Success means the response has no error, and the response message and data are passed through as
 * they are.
 */
package com.lansator.bst.biz.product.hot.explosion;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.model.product.expert.ExplosionModel;

public class ExplosionLoader {

    public void load(Context context, int type, final ExplosionContract.ResultListener listener){

        ExplosionRequest.request(context, type, new ResponseCallback<ExplosionModel>() {
            @Override
            public void onResult(ApiResponse<ExplosionModel> response) {
                listener.onResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }
}
