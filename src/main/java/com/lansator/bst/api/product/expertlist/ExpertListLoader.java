/*
 * Builds ExpertListApi on ApiHostUrl, fills the member id from the current user and passes the
 * Observable to RetrofitClient.request for the callback.
 */
package com.lansator.bst.api.product.expertlist;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.RequestConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ExpertListModle;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

public class ExpertListLoader {

    public static void loadExpertList(Context mActivity, ResponseCallback<ExpertListModle> callback) {
        ExpertListApi api = RetrofitClient.createApi(mActivity,
                ApiUrls.ApiHostUrl, new RequestConfig(), ExpertListApi.class);

        // getUser's result is dereferenced directly, so a user must be present.
        String memberId = UserManager.getInstance().getUser(mActivity).getMemberId();
        // productType, matchType and orderType are fixed as "4", "0" and "0"; callers cannot
        // choose them.
        Observable<ExpertListModle> observable = api.findProductList(memberId, "4", "0", "0");

        RetrofitClient.request(mActivity, observable, callback);
    }

}
