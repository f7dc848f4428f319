/*
 * Wraps each FreeAreaApi or CommonRequests call in an anonymous ResponseCallback that flattens the
 * ApiResponse into the matching FreeAreaCallbacks interface: a success boolean, the message and
 * the data object. The helper keeps no state, so one instance can serve several requests at once,
 * and each result goes only to the callback passed with that call. Requests differ in how success
 * is computed: some check only hasError(), some also require code 0, and the analysis list
 * requires non-null data. The data is passed on even when success is false, so listeners must
 * check the flag before reading it.
 */
package com.lansator.bst.biz.product.freeball;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.freearea.FreeAreaApi;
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

public class FreeBallHelper {

    /**
     * Success here means only that hasError() is false; getCode() is not consulted, so a reply
     * carrying a non-zero code still reports success.
     */
    public void loadFreeAreaNews(Context context, FreeAreaCallbacks.FreeAreaNewsCallback callback) {
        FreeAreaApi.loadFreezoneNews(context, new ResponseCallback<FreeAreaNewsModel>() {
            @Override
            public void onResult(ApiResponse<FreeAreaNewsModel> response) {
                callback.onFreeAreaNewsLoaded(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    /**
     * uid, page and size go to FreeAreaApi.loadExpertNews unchanged as strings; no paging
     * arithmetic happens here.
     */
    public void loadUserHome(Context context, String uid, String page, String size, FreeAreaCallbacks.FreeBallUserHomeCallback callback) {
        FreeAreaApi.loadExpertNews(context, uid, page, size, new ResponseCallback<FreeBallUserHomeModel>() {
            @Override
            public void onResult(ApiResponse<FreeBallUserHomeModel> response) {
                callback.onUserHomeLoaded(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    public void loadAnalysisMatchList(Context context, int playId, FreeAreaCallbacks.AnalysisMatchCallback callback) {
        FreeAreaApi.loadFreeAnalysisMatches(context, playId, new ResponseCallback<FindFreeAnalysisMatchListModel>() {
            @Override
            public void onResult(ApiResponse<FindFreeAnalysisMatchListModel> response) {
                // Unlike the other loaders, success also requires a non-null model, so a listener
                // that sees true can read the model without its own null check.
                boolean result = !response.hasError() && null != response.getData();
                callback.onAnalysisMatchListLoaded(result, response.getMessage(), response.getData());
            }
        });
    }

    public void loadRdqjList(Context context, FreeAreaCallbacks.RdqjListCallback callback) {
        FreeAreaApi.loadRdqjList(context, new ResponseCallback<RdqjlistModel>() {
            @Override
            public void onResult(ApiResponse<RdqjlistModel> response) {
                callback.onRdqjListLoaded(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    /**
     * The url is handed straight to FreeAreaApi.loadFreeTjMatch, and the reply is read only as an
     * ABaseModel.
     */
    public void requestAction(Context context, String url, FreeAreaCallbacks.ActionResultCallback callback) {
        FreeAreaApi.loadFreeTjMatch(context, url, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                callback.onActionResult(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    public void loadFreeList(Context context, FreeAreaCallbacks.FreeListCallback callback) {
        FreeAreaApi.loadFreeList(context, new ResponseCallback<FreeListModel>() {
            @Override
            public void onResult(ApiResponse<FreeListModel> response) {
                callback.onFreeListLoaded(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    public void loadAdvertises(Context context, String position, FreeAreaCallbacks.AdvertiseCallback callback) {
        // The null is cast to Fragment so the call compiles against the Fragment-typed parameter;
        // no fragment is passed along with the advert request.
        CommonRequests.loadAdvertise(context, (Fragment) null, position, new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                callback.onAdvertiseLoaded(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    public void loadFreeInfo(Context context, FreeAreaCallbacks.FreeInfoCallback callback) {
        FreeAreaApi.loadFreeInfo(context, new ResponseCallback<FreeInfoModel>() {
            @Override
            public void onResult(ApiResponse<FreeInfoModel> response) {
                // Success here needs both no error and code 0. For example, a reply with no error
                // but code 1 yields false, while the same reply given to loadFreeProductList would
                // yield true.
                callback.onFreeInfoLoaded(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    public void loadShareBack(Context context, int id, FreeAreaCallbacks.ShareResultListener callback) {
        FreeAreaApi.shareBack(context, id, new ResponseCallback<ShareBackModel>() {
            @Override
            public void onResult(ApiResponse<ShareBackModel> response) {
                callback.onShareBackResult(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    public void loadNewFree(Context context, int page, FreeAreaCallbacks.NewFreeCallback callback) {
        // The empty string is forwarded as the third argument of loadNewFree, and page is passed
        // as given. NewFreeAreaFragment starts from 1 and increments before calling, so its first
        // call asks for page 2.
        FreeAreaApi.loadNewFree(context, page, "", new ResponseCallback<NewFreeModel>() {
            @Override
            public void onResult(ApiResponse<NewFreeModel> response) {
                callback.onNewFreeLoaded(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    public void loadFreeTjList(Context context, FreeAreaCallbacks.FreeTjListCallback callback) {
        FreeAreaApi.loadFreeTjList(context, new ResponseCallback<FreeTjListModel>() {
            @Override
            public void onResult(ApiResponse<FreeTjListModel> response) {
                callback.onFreeTjListLoaded(!response.hasError() && response.getCode() == 0, response.getMessage(), response.getData());
            }
        });
    }

    public void loadFreeProductList(Context context, FreeAreaCallbacks.FreeProductListCallback callback) {
        FreeAreaApi.loadFreeProducts(context, new ResponseCallback<FreeProductListModel>() {
            @Override
            public void onResult(ApiResponse<FreeProductListModel> response) {
                // Only hasError() decides success here; the fragment reads getGet(), getMsg() and
                // getData() from the model once this flag is true.
                callback.onFreeProductListLoaded(!response.hasError(), response.getMessage(), response.getData());
            }
        });
    }

    public void submitSubscribe(Context context, int status, FreeAreaCallbacks.SubscribeCallback callback) {
        FreeAreaApi.loadFreeTj(context, status, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                // status is captured from the enclosing method and echoed back, so the listener
                // knows whether 1 or 2 was submitted. The success flag ignores the response code,
                // which the fragment checks itself.
                callback.onSubscribeResult(!response.hasError(), response.getMessage(), response.getData(), status);
            }
        });
    }

}
