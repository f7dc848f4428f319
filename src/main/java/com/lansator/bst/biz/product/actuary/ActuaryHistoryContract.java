/*
 * Declares the callback through which a history request reports success, a message and the loaded
 * model.
 */
package com.lansator.bst.biz.product.actuary;

import com.lansator.bst.model.product.ActuaryNewHistoryModle;

public interface ActuaryHistoryContract {
    interface LoadCallback{
        void onHistoryLoaded(boolean isSuccess, String msg, ActuaryNewHistoryModle data);
    }
}
