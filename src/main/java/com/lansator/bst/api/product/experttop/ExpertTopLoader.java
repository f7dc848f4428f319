/*
 * Two static loaders each build ExpertTopApi, issue one call and hand its Observable to
 * RetrofitClient.request for the callback; the ranking goes to VipHostUrl and the paged list to
 * ApiHostUrl.
 */
package com.lansator.bst.api.product.experttop;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.RequestConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.Expert.ExpertListTopModel;
import com.lansator.sportsapp.model.ExpertListModle;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

public class ExpertTopLoader {


    public static void loadExpertTop(Context mActivity, ResponseCallback<ExpertListTopModel> callBack) {
        ExpertTopApi api = RetrofitClient.createApi(mActivity,
                ApiUrls.VipHostUrl, new RequestConfig(), ExpertTopApi.class);
        Observable<ExpertListTopModel> observable = api.getLotteryTop("3");

        RetrofitClient.request(mActivity, observable, callBack);
    }

    public static void loadExpertListPage(Context mActivity, int matchType, int pageIndex, ResponseCallback<ExpertListModle> callBack) {
        ExpertTopApi api = RetrofitClient.createApi(mActivity,
                ApiUrls.ApiHostUrl, new RequestConfig(), ExpertTopApi.class);

        // getUser must return a user, because its result is dereferenced directly.
        String memberId = UserManager.getInstance().getUser(mActivity).getMemberId();
        // matchType and pageIndex pass through unchanged while productType stays fixed at "3":
        // matchType 1 with pageIndex 2 gives productType=3&matchType=1&pageIndex=2 plus the
        // memberId.
        Observable<ExpertListModle> observable = api.findProductList(memberId, "3", matchType, pageIndex);
        RetrofitClient.request(mActivity, observable, callBack);
    }
}
