/*
 * Requests the new and old lists through ActuaryLoader and reduces the response to a success flag,
 * the message and the data for a LoadCallback.
 */
package com.lansator.bst.biz.product.actuary;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.actuary.ActuaryLoader;
import com.lansator.bst.model.product.ActuaryNewHistoryModle;

/**
 * 精算分析历史记录
 */

public class ActuaryHistoryLoader {

    public ActuaryHistoryLoader() {
    }

    public void requestHistory(Context context, final ActuaryHistoryContract.LoadCallback callback){
        ActuaryLoader.loadNewAndOldList(context, new ResponseCallback<ActuaryNewHistoryModle>() {
            @Override
            public void onResult(ApiResponse<ActuaryNewHistoryModle> response) {
                String msg = response.getMessage();
                // Success needs a zero code, no error flag and non-null data. Otherwise the
                // callback still gets the message and whatever data came back.
                boolean hasError = response.getCode() != 0 || response.hasError()
                        || response.getData() == null;
                callback.onHistoryLoaded(!hasError, msg, response.getData());
            }
        });
    }
}
