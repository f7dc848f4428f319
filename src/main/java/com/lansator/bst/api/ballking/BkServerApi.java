/*
 * Issues ball-king requests through BallKingService. Each method builds a service for one host and
 * request config, takes one Observable and hands it to the inherited subscribe with the callback.
 */
package com.lansator.bst.api.ballking;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.DefaultRequestConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

import io.reactivex.Observable;

public class BkServerApi extends BaseServerApi {

    public BkServerApi(Context context) {
        super(context);
    }

    public void checkTodaySignTask(ResponseCallback<String> callback) {
        // The only call here on VipHostUrl, and the only one using AccountRequestConfig; its path
        // sits under api/user.
        BallKingService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), BallKingService.class);
        Observable<String> observable = service.checkTodaySignTask();
        subscribe(observable, callback);
    }

    public void getHomeV84(ResponseCallback<BallKingHome.DataBean> callback) {
        // getHomeV84 and getHomeV85 differ only in the endpoint hit; both use ApiHostUrl with
        // DefaultRequestConfig and return the same model type.
        BallKingService service = requestWithParams(ApiUrls.ApiHostUrl, new DefaultRequestConfig(), BallKingService.class);
        Observable<BallKingHome.DataBean> observable = service.getHomeV84();
        subscribe(observable, callback);
    }

    public void getHomeV85(ResponseCallback<BallKingHome.DataBean> callback) {
        BallKingService service = requestWithParams(ApiUrls.ApiHostUrl, new DefaultRequestConfig(), BallKingService.class);
        Observable<BallKingHome.DataBean> observable = service.getHomeV85();
        subscribe(observable, callback);
    }
}
