/*
 * Loads the strategy page data: a StrategyService is built for the API host with
 * DefaultRequestConfig, and its observable is passed with the fragment to RetrofitClient.request,
 * which reports the StrategyInfo to the callback.
 */
package com.lansator.bst.api.product.f;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.DefaultRequestConfig;
import com.lansator.bst.model.product.StrategyInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;

public class StrategyInfoLoader {
    public static void fetchStrategy(RxFragment fragment, ResponseCallback<StrategyInfo> callback) {
        Observable<StrategyInfo> observable = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.ApiHostUrl, new DefaultRequestConfig(), StrategyService.class)
                .getStrategyInfo();

        RetrofitClient.request(fragment, observable, callback);
    }
}
