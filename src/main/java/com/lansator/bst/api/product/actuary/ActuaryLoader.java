/*
 * Builds the ActuaryApi service against ApiHostUrl with a RequestConfig, reads the current user's
 * id, and hands the resulting Observable to RetrofitClient.request, which delivers the outcome to
 * the callback.
 */
package com.lansator.bst.api.product.actuary;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.product.ActuaryNewHistoryModle;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

public class ActuaryLoader {


    public static void loadNewAndOldList(Context mActivity, ResponseCallback<ActuaryNewHistoryModle> callback) {
        ActuaryApi api = RetrofitClient.createApi(mActivity,
                ApiUrls.ApiHostUrl, new RequestConfig(), ActuaryApi.class);

        // The memberId query is filled from getUserId(); getUser must return a user, because its
        // result is dereferenced directly.
        String memberId = UserManager.getInstance().getUser(mActivity).getUserId();
        Observable<ActuaryNewHistoryModle> observable = api.getNewAndOldList(memberId);

        RetrofitClient.request(mActivity, observable, callback);
    }

}
