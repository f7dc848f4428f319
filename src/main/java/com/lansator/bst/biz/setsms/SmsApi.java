/*
 * Static helpers that each build a Retrofit service for SmsApiService with a fresh RequestConfig.
 * Each then passes the resulting Observable to RetrofitClient.request, which delivers the outcome
 * to the given callback. The verify-code and mobile-update calls use ApiUrls.ApiHostUrl, while
 * receiving a product uses ApiUrls.VipHostUrl.
 */
package com.lansator.bst.biz.setsms;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.RequestConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.Update;
import com.lansator.sportsapp.model.usercenter.UpdateUser;

import io.reactivex.Observable;

public class SmsApi {
    public static void requestVerifyCode(Context context, final String mobile, ResponseCallback<Update> callback) {
        RequestConfig config = new RequestConfig();

        SmsApiService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, config, SmsApiService.class);

        // The way, verifyType and key parameters are fixed values, and only the mobile varies
        // between calls.
        Observable<Update> result = service.requestVerifyCode(mobile,"bst",""+ 1,""+1);

        RetrofitClient.request(context, result, callback);
    }

    public static void updateMobile(Context context, final String mobile, ResponseCallback<UpdateUser> callback) {
        RequestConfig config = new RequestConfig();

        SmsApiService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl, config, SmsApiService.class);

        // memberId is taken from the session and sent in its string form, and the mobile is sent
        // as given.
        Observable<UpdateUser> result = service.updateUserInfo(mobile,String.valueOf(UserSession.getMemberId()));

        RetrofitClient.request(context, result, callback);
    }

    public static void receiveProduct(Context context, String productId, String type, ResponseCallback<ABaseModel> callback) {
        RequestConfig config = new RequestConfig();

        // Unlike the other two calls, this one targets the VIP host.
        SmsApiService service = RetrofitClient.createApi(context, ApiUrls.VipHostUrl, config, SmsApiService.class);

        Observable<ABaseModel> result = service.receiveProduct(productId,type);

        RetrofitClient.request(context, result, callback);
    }
}
