/*
 * Declares three callback interfaces through which SchemeDetailLoader reports detail, join and
 * buy-log results, each as a success flag, the server message and the response data.
 */
package com.lansator.bst.biz.scheme.list.detail;

import com.lansator.bst.model.scheme.SchemeBuyLogModel;
import com.lansator.bst.model.scheme.SchemeDetailModel;
import com.lansator.sportsapp.model.ABaseModel;

/**
 * Description : 方案详情页相关回调
 */

public interface SchemeDetailCallbacks {

    interface DetailCallback{
        void onDetailLoaded(boolean isSuccess, String msg, SchemeDetailModel detailModel);
    }

    interface JoinCallback{
        void onJoined(boolean isSuccess, String msg, ABaseModel model);
    }

    interface BuyLogCallback{
        void onBuyLogLoaded(boolean isSuccess, String msg, SchemeBuyLogModel model);
    }
}
