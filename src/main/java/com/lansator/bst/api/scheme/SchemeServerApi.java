/*
 * Wraps SchemeService, the joint-purchase scheme endpoints for experts, scheme lists, details,
 * purchases and buy logs. Each method builds a SchemeService proxy with requestWithParams and
 * passes the returned Observable and the callback to the base class's subscribe. Reads use
 * AccountRequestConfig; jointBuy, the one POST, uses a plain RequestConfig instead.
 */
package com.lansator.bst.api.scheme;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.scheme.SchemeBuyLogModel;
import com.lansator.bst.model.scheme.SchemeDetailModel;
import com.lansator.bst.model.scheme.SchemeExpert;
import com.lansator.bst.model.scheme.SchemeListInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class SchemeServerApi extends BaseServerApi {

    public SchemeServerApi(Context ctx) {
        super(ctx);
    }

    public void getExperts(ResponseCallback<List<SchemeExpert>> callback) {
        // All scheme calls target PhpPort8080HostUrl instead of VipHostUrl.
        subscribe(requestWithParams(ApiUrls.PhpPort8080HostUrl, new AccountRequestConfig(), SchemeService.class).getExperts(), callback);
    }

    public void getSchemeListByLocation(String orderType, String order, int pageIndex, double lng, double lat, ResponseCallback<SchemeListInfo> callback) {
        // Arguments are reordered for the service: longitude and latitude go before pageIndex, and
        // the page size is fixed at 20.
        subscribe(requestWithParams(ApiUrls.PhpPort8080HostUrl, new AccountRequestConfig(), SchemeService.class).getSchemeListByLocation(orderType, order, lng, lat, pageIndex, 20), callback);
    }

    public void getSchemeDetail(String id, ResponseCallback<SchemeDetailModel> callback) {
        subscribe(requestWithParams(ApiUrls.PhpPort8080HostUrl, new AccountRequestConfig(), SchemeService.class).getSchemeDetail(id), callback);
    }

    public void jointBuy(String id, String num, String nickName, ResponseCallback<ABaseModel> callback) {
        // Posts schemeId, num and nickname as form fields, with RequestConfig rather than
        // AccountRequestConfig.
        subscribe(requestWithParams(ApiUrls.PhpPort8080HostUrl, new RequestConfig(), SchemeService.class).jointBuy(id, num, nickName), callback);
    }

    public void getSchemeBuyLog(String schemeId, String nickName, int pageIndex, String options, ResponseCallback<SchemeBuyLogModel> callback) {
        subscribe(requestWithParams(ApiUrls.PhpPort8080HostUrl, new AccountRequestConfig(), SchemeService.class).getSchemeBuyLog(schemeId, nickName, pageIndex, options), callback);
    }

    public void getMyBuyLog(String pageNum, String pageSize, ResponseCallback<SchemeBuyLogModel> callback) {
        // pageNum and pageSize are passed through as strings without checks.
        subscribe(requestWithParams(ApiUrls.PhpPort8080HostUrl, new AccountRequestConfig(), SchemeService.class).getMyBuyLog(pageNum, pageSize), callback);
    }

    /**
     * 获取方案列表
     */
    public void getSchemeList(String expertId, int page, ResponseCallback<SchemeListInfo> callback) {
        // Like the location variant, this asks for 20 schemes per page, but filters by expertId.
        subscribe(requestWithParams(ApiUrls.PhpPort8080HostUrl, new AccountRequestConfig(), SchemeService.class).getSchemeList(expertId, page, 20), callback);
    }

}
