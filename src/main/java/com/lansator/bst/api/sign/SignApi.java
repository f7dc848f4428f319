/*
 * Static entry points for the daily task and sign-in requests. Each method builds a fresh
 * SignService against the main API host with a new RequestConfig. It then passes the chosen
 * endpoint's Observable to RetrofitClient.request, which delivers the result to the caller's
 * callback. The methods share no state, so they can be called in any order.
 */
package com.lansator.bst.api.sign;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.sign.EverydayTaskModel;
import com.lansator.bst.model.sign.GetVitalityModel;
import com.lansator.bst.model.sign.SerialSignInModel;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.sign.SignModel;

public class SignApi {

    public static void getEverydayTasks(Context context, ResponseCallback<EverydayTaskModel> callback) {
        SignService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl,new RequestConfig(), SignService.class);
        // The task list is always requested with type "1".
        RetrofitClient.request(context,service.findTaskList("1"),callback);
    }

    public static void getSerialSignIn(Context context, ResponseCallback<SerialSignInModel> callback) {
        SignService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl,new RequestConfig(), SignService.class);
        RetrofitClient.request(context,service.getSerialSignIn(),callback);
    }

    public static void getVitality(Context context, ResponseCallback<GetVitalityModel> callback) {
        SignService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl,new RequestConfig(), SignService.class);
        RetrofitClient.request(context,service.getVitality(),callback);
    }

    /**
     * getEverydaySignList and insertUserSign both deliver a SignModel, so one callback type can
     * handle both the list and the sign-in result.
     */
    public  static void getEverydaySignList(Context context, ResponseCallback<SignModel> callback) {
        SignService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl,new RequestConfig(), SignService.class);
        RetrofitClient.request(context,service.getEverydaySignList(),callback);
    }

    public static void insertUserSign(Context context, ResponseCallback<SignModel> callback) {
        SignService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl,new RequestConfig(), SignService.class);
        RetrofitClient.request(context,service.insertUserSign(),callback);
    }

    /**
     * The reward id is sent as the id query parameter, and the response is only the base model.
     */
    public static void getReward(Context context, String id, ResponseCallback<ABaseModel> callback) {
        SignService service = RetrofitClient.createApi(context, ApiUrls.ApiHostUrl,new RequestConfig(), SignService.class);
        RetrofitClient.request(context,service.getReward(id),callback);
    }
}
