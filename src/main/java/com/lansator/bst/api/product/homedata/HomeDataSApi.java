/*
 * Loads the statistics menu for the home data page. It builds a HomeDataService against the app
 * host with RequestConfig and subscribes through BaseServerApi, which delivers the
 * DataIndexTopsModel to the callback.
 */
package com.lansator.bst.api.product.homedata;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.RequestConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.DataIndexTopsModel;

import io.reactivex.Observable;

public class HomeDataSApi extends BaseServerApi {
    public HomeDataSApi(Context context) {
        super(context);
    }

    public void loadIndexTops(ResponseCallback<DataIndexTopsModel> callback){
        Observable<DataIndexTopsModel> observable = requestWithParams(ApiUrls.AppHostUrl,new RequestConfig(),HomeDataService.class)
                .getStatisticMenu();
        subscribe(observable, callback);
    }
}
