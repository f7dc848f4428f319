/*
 * Wraps the VIP area endpoints of VipAreaService for callers that pass a ResponseCallback. Each
 * method gets a VipAreaService proxy from the base class's requestWithParams, choosing a host URL
 * and a request config. It then calls one endpoint to get an Observable and hands that Observable
 * and the callback to the base class's subscribe. Every call except receiveGoldNo goes to
 * ApiUrls.VipHostUrl, with either AccountRequestConfig or ActionResultApi. Some methods read the
 * current user's member name from UserManager and add it as a request parameter.
 */
package com.lansator.bst.api.product.vip;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.DefaultRequestConfig;
import com.lansator.bst.model.advance.HomeVipIndexInfo;
import com.lansator.bst.model.home.plus.VipPlusApplyInfo;
import com.lansator.bst.model.home.plus.VipPlusCalculatorInfo;
import com.lansator.bst.model.home.plus.VipPlusIndexInfo;
import com.lansator.bst.model.product.NewVipInfo;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.bst.model.product.vip.GoldHotSaleList;
import com.lansator.bst.model.product.vip.VipProductListInfo;
import com.lansator.bst.model.product.vip.VipWorldUserReportInfo;
import com.lansator.bst.model.vip.ProductUserParkInfo;
import com.lansator.bst.model.vip.UserServiceListInfo;
import com.lansator.bst.model.vip.VIPChannelIndexInfo;
import com.lansator.bst.model.vip.bowls.BowlsTjDetailInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Des: vip专区请求api
 */

public class VIPAreaApi extends BaseServerApi{

    public VIPAreaApi(Context ctx) {
        super(ctx);
    }

    /**
     * 领取请求
     */
    public void receiveGoldNo(String type,String goldType, ResponseCallback<String> callback){
        // Posts the type and goldType form fields with the no field fixed to "1". This is the only
        // request here built on ApiHostUrl and DefaultRequestConfig rather than the VIP host.
        Observable<String> observable =requestWithParams(ApiUrls.ApiHostUrl, new DefaultRequestConfig(), VipAreaService.class).receiveGoldNo(type,goldType,"1");
        subscribe(observable,callback);
    }

    public void getUserServiceList(Map<String,String> params,ResponseCallback<UserServiceListInfo> callback){
        // The caller's map is forwarded unchanged as query parameters, through the shared
        // AccountRequestConfig service from createVipService.
        subscribe(createVipService().getMyServiceList(params),callback);
    }

    public void getNewVip(ResponseCallback<NewVipInfo> callback){
        // memberName is added only when AppHelper reports a valid login; otherwise the map stays
        // empty and adds no query parameters to the VIP index request.
        Map<String, String> map = new HashMap<>();
        if (AppHelper.isLoginValid()) {
            map.put("memberName", UserManager.getInstance().getUser(getContext()).getMemberName());
        }
        // Built with ActionResultApi as the request config instead of the AccountRequestConfig
        // used by createVipService.
        Observable<NewVipInfo> o = requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), VipAreaService.class).getVipIndex(map);
        subscribe(o, callback);
    }

    /**
     * 获取vip专区信息
     */
    public void getVipArea(ResponseCallback<VipAreaInfo> callback) {
        Map<String, String> map = new HashMap<>();
        if (AppHelper.isLoginValid()) {
            map.put("memberName", UserManager.getInstance().getUser(getContext()).getMemberName());
        }
        // Calls the getVipAreaV703 endpoint, not the service's parameterless getVipArea, so the
        // optional memberName built above is sent.
        Observable<VipAreaInfo> o = requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), VipAreaService.class).getVipAreaV703(map);
        subscribe(o, callback);
    }

    /**
     * 获取VIP频道首页
     */
    public void getChannelIndex(ResponseCallback<VIPChannelIndexInfo> callback) {
        subscribe(createVipService().getChannelIndex(), callback);
    }

    public void getPlusApply(ResponseCallback<VipPlusApplyInfo> callback) {
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), VipAreaService.class).getPlusApply(), callback);
    }

    public void getPlusCalculator(ResponseCallback<VipPlusCalculatorInfo> callback) {
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), VipAreaService.class).getPlusCalculator(), callback);
    }

    public void getPlusIndex(ResponseCallback<VipPlusIndexInfo> callback) {
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), VipAreaService.class).getPlusIndex(), callback);
    }

    public void getUserReport(ResponseCallback<VipWorldUserReportInfo> callback) {
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), VipAreaService.class).getUserReport(), callback);
    }

    public void getHomeVipIndex(ResponseCallback<HomeVipIndexInfo> callback) {
        subscribe(createVipService().getHomeVipIndex(), callback);
    }

    public void getGoldHotSale(ResponseCallback<GoldHotSaleList> callback){
        // The gold hot-sale list comes from the getGoldRaiders endpoint, built with
        // ActionResultApi.
        Observable<GoldHotSaleList> o = requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), VipAreaService.class).getGoldRaiders();
        subscribe(o, callback);
    }

    public void getUserPark(String productType,ResponseCallback<ProductUserParkInfo> callback){
        // The current user's member name, held here in productId, fills the memberName query
        // parameter, and productType fills type.
        String productId = UserManager.getInstance().getUser(getContext()).getMemberName();
        Observable<ProductUserParkInfo> o = requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), VipAreaService.class).getUserPark(productType, productId);
        subscribe(o, callback);
    }


    /**
     * Builds a VipAreaService proxy on VipHostUrl with AccountRequestConfig. getUserServiceList,
     * getChannelIndex, getHomeVipIndex and getBowlsTjDetail go through it, while the plus, report
     * and product-list methods build the same combination inline.
     */
    public VipAreaService createVipService() {
        return requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), VipAreaService.class);
    }

    public void getVipProductList(String type, int pageIndex, ResponseCallback<VipProductListInfo> callback) {
        // type fills the {pathType} segment of the request path, so it selects which endpoint
        // under /api/vip/ is called.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), VipAreaService.class).getVipProducts(type, pageIndex), callback);
    }

    public void getBowlsTjDetail( Map<String, String> params,ResponseCallback<BowlsTjDetailInfo> callback) {
        // The caller's params reach getRunTj as query parameters.
        subscribe(createVipService().getRunTj(params), callback);
    }
}
