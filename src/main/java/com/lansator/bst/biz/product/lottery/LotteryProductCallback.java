/*
 * Callback contracts for LotteryProductApi; each receives the flag computed there, the response
 * message and the payload, which may be null.
 */
package com.lansator.bst.biz.product.lottery;

import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.model.ExpertListModle;

public interface LotteryProductCallback {

    public interface ExpertTopCallback {
        void onExpertTopResult(boolean isSuccess, String msg, ExpertListTopModel info);
    }
    public interface ExpertListCallback {
        void onExpertListResult(boolean isSuccess, String msg, ExpertListModle info);
    }


}
