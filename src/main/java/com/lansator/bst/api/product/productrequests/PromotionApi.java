/*
 * Static loaders that fetch match-level promotion data through ExpertPromotionApiService and start
 * each request against a Context through RetrofitClient.request.
 */
package com.lansator.bst.api.product.productrequests;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.product.expert.GoldExpertModel;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.score.ExpertPromotionIndexModel;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

public class PromotionApi {
    /**
     * Uses plain RequestConfig on ApiHostUrl, the same pairing that loadCattleMen uses.
     */
    public static void loadPromotionIndex(Context context, String matchId, ResponseCallback<ExpertPromotionIndexModel> callback) {
        Observable<ExpertPromotionIndexModel> observable = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new RequestConfig(), ExpertPromotionApiService.class)
                .getProductAndQaByMatch(matchId);
        RetrofitClient.request(context, observable, callback);
    }

    public static void loadGoldExperts(Context context, String matchId, ResponseCallback<GoldExpertModel> callback) {
        // The member name comes from UserManager's user at call time; if getUser returns null,
        // this line throws before any request is built.
        String memberName = UserManager.getInstance().getUser(context).getMemberName();
        // Switches to VipHostUrl with AccountRequestConfig for this one endpoint.
        Observable<GoldExpertModel> observable = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, new AccountRequestConfig(), ExpertPromotionApiService.class)
                .getProductByMatch(matchId, memberName);
        RetrofitClient.request(context, observable, callback);
    }

    public static void loadCattleMen(Context context, String matchId, String page, ResponseCallback<CattleManModel> callback) {
        // The page size is fixed at "20"; only the page value comes from the caller, and it is
        // sent as the pageIndex query parameter.
        Observable<CattleManModel> observable = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, new RequestConfig(), ExpertPromotionApiService.class)
                .getMemberTjByMatch(matchId, page, "20");
        RetrofitClient.request(context, observable, callback);
    }
}
