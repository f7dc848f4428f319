/*
 * Fetches the expert list through ExpertListLoader and hands the result to a
 * PromotionProductCallback as a success flag, the response message and the data.
 */
package com.lansator.bst.biz.product.attention.promotion;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expertlist.ExpertListLoader;
import com.lansator.sportsapp.model.ExpertListModle;

public class PromotionProductLoader {

    public void load(Context context, final PromotionProductCallback callback) {
        ExpertListLoader.loadExpertList(context, new ResponseCallback<ExpertListModle>() {
            @Override
            public void onResult(ApiResponse<ExpertListModle> response) {
                String msg = response.getMessage();
                // Success is true when there is no error or when data arrived anyway, so an error
                // response that still carries data reports true.
                boolean success = !response.hasError() || response.getData() != null;
                callback.onResult(success, msg, response.getData());
            }
        });
    }
}
