/*
 * Wraps SchemeServerApi requests for the scheme detail screen and turns each ApiResponse into one
 * of the SchemeDetailCallbacks. Every method passes a ResponseCallback whose onResult reports
 * success only when the response has no error and its data is non-null. The message and data are
 * passed through unchanged either way.
 */
package com.lansator.bst.biz.scheme.list.detail;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.scheme.SchemeServerApi;
import com.lansator.bst.model.scheme.SchemeBuyLogModel;
import com.lansator.bst.model.scheme.SchemeDetailModel;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.service.UserManager;

/**
 * Description : 方案详情
 */
public class SchemeDetailLoader {
    Context context;
    SchemeServerApi serverApi;

    /**
     * Builds its own SchemeServerApi from the context; the context is kept for the user lookup in
     * joinScheme.
     */
    public SchemeDetailLoader(Context context) {
        this.context = context;
        serverApi = new SchemeServerApi(context);
    }

    public void loadDetail(String tag, final SchemeDetailCallbacks.DetailCallback callback) {
        serverApi.getSchemeDetail(tag, new ResponseCallback<SchemeDetailModel>() {
            @Override
            public void onResult(ApiResponse<SchemeDetailModel> response) {
                // Example: a response with no error but null data gives isSuccess false and a null
                // detailModel, so callers should check the flag before using the model.
                callback.onDetailLoaded(!response.hasError() && response.getData() != null, response.getMessage(), response.getData());
            }
        });
    }

    public void joinScheme(String key, String group, final SchemeDetailCallbacks.JoinCallback callback) {
        // Sends the current user's nickname as the account; getNickName is called directly on what
        // getUser returns, so a user must exist before this method is called.
        String account = UserManager.getInstance().getUser(context).getNickName();
        serverApi.jointBuy(key, group, account, new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                callback.onJoined(!response.hasError() && response.getData() != null, response.getMessage(), response.getData());
            }
        });
    }


    /**
     * The paged form forwards page and tag to getSchemeBuyLog; loadBuyLog instead calls
     * getMyBuyLog with only key and cate. Both report through the same BuyLogCallback.
     */
    public void loadBuyLogPaged(String key, String cate, int page, String tag, final SchemeDetailCallbacks.BuyLogCallback callback) {
        serverApi.getSchemeBuyLog(key, cate, page , tag, new ResponseCallback<SchemeBuyLogModel>() {

            @Override
            public void onResult(ApiResponse<SchemeBuyLogModel> response) {
                callback.onBuyLogLoaded(!response.hasError() && response.getData() != null, response.getMessage(), response.getData());
            }
        });
    }

    public void loadBuyLog(String key, String cate, final SchemeDetailCallbacks.BuyLogCallback callback) {
        serverApi.getMyBuyLog(key, cate, new ResponseCallback<SchemeBuyLogModel>() {
            @Override
            public void onResult(ApiResponse<SchemeBuyLogModel> response) {
                callback.onBuyLogLoaded(!response.hasError() && response.getData() != null, response.getMessage(), response.getData());
            }
        });
    }
}
