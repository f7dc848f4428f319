/*
 * Loads a single detail model by id from the PHP API host and hands the request and the caller's
 * callback to RetrofitClient.request.
 */
package com.lansator.bst.api.dkdetail;

import android.support.v7.app.AppCompatActivity;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.dkactvity.DKDetailedModel;
import com.lansator.sportsapp.core.ApiUrls;

public class DkDetailApi {

    public static void loadDkDetail(AppCompatActivity activity, String id, ResponseCallback<DKDetailedModel> callback){
        // A new service is built on every call, using the plain RequestConfig rather than an
        // account-based config.
        DkDetailService service = RetrofitClient.createApi(activity,
                ApiUrls.PhpApiHostUrl, new RequestConfig(), DkDetailService.class);
        RetrofitClient.request(activity, service.getDkDetail(id), callback);
    }
}
