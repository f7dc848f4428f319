/*
 * Wraps the two ExpertTopLoader requests and turns each ApiResponse into a success flag, a message
 * and a payload for the caller's callback. Both methods use the same rule: a response counts as
 * successful when it has no error or when it still carries data. No state is kept between calls,
 * so one instance can serve any number of requests.
 */
package com.lansator.bst.biz.product.lottery;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.experttop.ExpertTopLoader;
import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.model.ExpertListModle;

public class LotteryProductApi {

    public void loadExpertTop(Context context, final LotteryProductCallback.ExpertTopCallback callback) {
        ExpertTopLoader.loadExpertTop(context, new ResponseCallback<ExpertListTopModel>() {
            @Override
            public void onResult(@NonNull ApiResponse<ExpertListTopModel> response) {
                String msg = response.getMessage();
                // An error response whose data is non-null is still reported as success; only an
                // error with null data gives false.
                boolean isSuccess = !response.hasError() || response.getData() != null;
                callback.onExpertTopResult(isSuccess, msg, response.getData());
            }
        });
    }


    public void loadExpertList(Context context, int page, int TopID, final LotteryProductCallback.ExpertListCallback callback) {
        ExpertTopLoader.loadExpertListPage(context, page, TopID, new ResponseCallback<ExpertListModle>() {
            @Override
            public void onResult(@NonNull ApiResponse<ExpertListModle> response) {
                String msg = response.getMessage();
                // Same rule as the top request: for example hasError true with a non-null page
                // still passes true.
                boolean isSuccess = !response.hasError() || response.getData() != null;
                callback.onExpertListResult(isSuccess, msg, response.getData());
            }
        });
    }

}
