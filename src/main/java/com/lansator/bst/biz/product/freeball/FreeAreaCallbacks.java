/*
 * Callback contracts through which FreeBallHelper hands each free-area request's outcome back to
 * its caller. Every callback receives a success flag, the response message and the response's data
 * object. What counts as success is decided per request in FreeBallHelper, not here.
 * NewFreeAreaFragment implements several of these interfaces and passes itself as the listener.
 */
package com.lansator.bst.biz.product.freeball;

import com.lansator.bst.model.freeArea.FindFreeAnalysisMatchListModel;
import com.lansator.bst.model.freeArea.FreeAreaNewsModel;
import com.lansator.bst.model.freeArea.FreeBallUserHomeModel;
import com.lansator.bst.model.freeArea.FreeListModel;
import com.lansator.bst.model.freeArea.FreeProductListModel;
import com.lansator.bst.model.freeArea.FreeTjListModel;
import com.lansator.bst.model.freeArea.NewFreeModel;
import com.lansator.bst.model.freeArea.RdqjlistModel;
import com.lansator.bst.model.share.FreeInfoModel;
import com.lansator.bst.model.share.ShareBackModel;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

public interface FreeAreaCallbacks {

    interface FreeAreaNewsCallback {
        void onFreeAreaNewsLoaded(boolean success, String msg, FreeAreaNewsModel model);
    }

    interface FreeBallUserHomeCallback {
        void onUserHomeLoaded(boolean success, String msg, FreeBallUserHomeModel model);
    }

    interface AnalysisMatchCallback {
        void onAnalysisMatchListLoaded(boolean success, String msg, FindFreeAnalysisMatchListModel model);
    }

    interface RdqjListCallback {
        void onRdqjListLoaded(boolean success, String msg, RdqjlistModel model);
    }

    /**
     * Used for requests where only the base model matters, such as the call
     * FreeBallHelper.requestAction makes with a caller-supplied url.
     */
    interface ActionResultCallback {
        void onActionResult(boolean success, String msg, ABaseModel model);
    }

    interface FreeListCallback {
        void onFreeListLoaded(boolean success, String msg, FreeListModel model);
    }

    /**
     * Delivers a plain list rather than a wrapper model; the list is whatever the response
     * carried, and no null check is applied before it arrives.
     */
    interface AdvertiseCallback {
        void onAdvertiseLoaded(boolean success, String msg, List<AdvertiseItem> lst);
    }

    interface FreeInfoCallback {
        void onFreeInfoLoaded(boolean success, String msg, FreeInfoModel model);
    }

    interface ShareResultListener {
        void onShareBackResult(boolean success, String msg, ShareBackModel model);
    }

    interface NewFreeCallback {
        void onNewFreeLoaded(boolean success, String msg, NewFreeModel model);
    }

    interface FreeTjListCallback {
        void onFreeTjListLoaded(boolean success, String msg, FreeTjListModel model);
    }

    interface FreeProductListCallback {
        void onFreeProductListLoaded(boolean success, String msg, FreeProductListModel model);
    }

    /**
     * The extra status echoes the value the caller submitted, so one listener can tell a status 1
     * request from a status 2 request.
     */
    interface SubscribeCallback {
        void onSubscribeResult(boolean success, String msg, ABaseModel model, int status);
    }
}
