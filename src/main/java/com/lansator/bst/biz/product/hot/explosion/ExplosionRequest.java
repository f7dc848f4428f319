/*
 * Builds an ExplosionService client against the VIP host with the app's RequestConfig, and hands
 * the fetchExplosion call for the given type to RetrofitClient, which delivers the response to the
 * callback.
 */
package com.lansator.bst.biz.product.hot.explosion;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.product.expert.ExplosionModel;
import com.lansator.sportsapp.core.ApiUrls;

public class ExplosionRequest  {


    public static void request(final Context context,int type, final ResponseCallback<ExplosionModel> callback) {
        RetrofitClient.request(context,RetrofitClient.createApi(context,ApiUrls.VipHostUrl,new RequestConfig(),ExplosionService.class).fetchExplosion(type),callback);
    }
}
