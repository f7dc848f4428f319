/*
 * Fetches the API domain string from one of three hosts. Every loader calls createCommonService
 * with its host, takes the getApiDomain observable and passes it with the callback to the
 * inherited subscribe.
 */
package com.lansator.bst.api.common;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.sportsapp.core.ApiUrls;

import io.reactivex.Observable;

public class CommonServerApi extends BaseServerApi {


    public CommonServerApi(Context context) {
        super(context);
    }

    /**
     * 获取API域名
     */
    public void loadApiDomain(ResponseCallback<String> callback) {
        CommonService service = createCommonService(ApiUrls.VipHostUrl);
        Observable<String> observable = service.getApiDomain();
        subscribe(observable, callback);
    }

    /**
     * 获取API域名
     */
    public void loadApiDomainAlt(ResponseCallback<String> callback){
        CommonService service = createCommonService(ApiUrls.ZqVipHostUrl);
        Observable<String> observable = service.getApiDomain();
        subscribe(observable, callback);
    }

    /**
     * 获取API域名
     */
    public void loadApiDomainAltTwo(ResponseCallback<String> callback){
        CommonService service = createCommonService(ApiUrls.LegacyHostUrl);
        Observable<String> observable = service.getApiDomain();
        subscribe(observable, callback);
    }

    /**
     * Public, so callers can build a CommonService for any host; the config is always a new
     * AccountRequestConfig, so the domain is the only thing that varies.
     */
    public CommonService createCommonService(String domain) {
        return requestWithParams(domain, new AccountRequestConfig(), CommonService.class);
    }
}
