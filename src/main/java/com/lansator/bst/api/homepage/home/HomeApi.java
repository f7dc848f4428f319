/*
 * Sends the home screen's network requests. Each method builds a HomeApi2 Retrofit service for one
 * host and request configuration, fires one call, and routes the result to the caller's
 * ResponseCallback. Methods that take an RxFragment build the service from that fragment and pass
 * the call and the fragment to RetrofitClient.request. The rest use the inherited
 * requestWithParams and subscribe, which need no fragment. Most calls go to the VIP host with
 * AccountRequestConfig. The exceptions are the product tabs, news pages, new product, news-after
 * page and getDataByKey. HomeApi declares no fields beyond constants, so the methods can be called
 * in any order.
 */
package com.lansator.bst.api.homepage.home;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.DefaultRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.guide.GuideWindowInfo;
import com.lansator.bst.model.home.activity.HomeCardGuideActivityInfo;
import com.lansator.bst.model.home.activity.HomeFloatActivityInfo;
import com.lansator.bst.model.home.activity.HomePopActivityInfo;
import com.lansator.bst.model.home.activity.HomePopupWindowInfo;
import com.lansator.bst.model.home.activity.HomeStrategyPopWinInfo;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.homepage.HomeHotMatchList;
import com.lansator.bst.model.home.homepage.HomeNewProduct;
import com.lansator.bst.model.home.homepage.HomeTabList;
import com.lansator.bst.model.home.homepage.HomeTopTab;
import com.lansator.bst.model.home.homepage.NewSevenTaskTips;
import com.lansator.bst.model.home.potocol.PrivacyPolicyInfo;
import com.lansator.bst.model.home.user.welfare.HomeActivityPopInfo;
import com.lansator.bst.model.home.user.welfare.UserWelfareItemList;
import com.lansator.bst.model.product.expert.ExpertIndexTab;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.home.CheckTodaySignInfo;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.ReturnRewardInfo;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;
import com.lansator.sportsapp.model.home.TjListItem;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeApi extends BaseServerApi {

    public static final String DEFAULT_TYPE = "1";

    public static final String EMPTY_PARAM = "";
    public static final String EMPTY_VALUE = "";

    /**
     * The context goes to BaseServerApi, the source of the requestWithParams and subscribe calls
     * used by every method here that takes no fragment.
     */
    public HomeApi(Context context) {
        super(context);
    }

    /**
     * Fetches tabs from the getExpertTabIndex endpoint. getExpertTopTabs uses the same host and
     * configuration but calls getIndexTab, so the two are not interchangeable.
     */
    public void getMainTopTabs(RxFragment rxFragment, ResponseCallback<List<HomeTopTab>> callback) {
        // Android's getActivity() is null while the fragment is detached, so this runs on the
        // fragment's current attachment at call time.
        HomeApi2 api2 = RetrofitClient.createApi(rxFragment.getActivity(), ApiUrls.VipHostUrl,
                new AccountRequestConfig(), HomeApi2.class);
        RetrofitClient.request(rxFragment, api2.getExpertTabIndex(), callback);
    }

    /**
     * The product tabs come from the API host with DefaultRequestConfig, unlike the other tab
     * fetches, which use the VIP host with the account configuration.
     */
    public void getProductTopTabs(RxFragment fragment, ResponseCallback<List<HomeTopTab>> callback) {
        HomeApi2 api2 = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.ApiHostUrl,
                new DefaultRequestConfig(), HomeApi2.class);
        RetrofitClient.request(fragment, api2.getIndexTabV631(), callback);
    }

    public void getExpertTopTabs(RxFragment fragment, ResponseCallback<List<HomeTopTab>> callback) {
        HomeApi2 api2 = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.VipHostUrl,
                new AccountRequestConfig(), HomeApi2.class);
        RetrofitClient.request(fragment, api2.getIndexTab(), callback);
    }

    /**
     * Takes no type argument and always calls getIndexTabC3V2000. HomePresenter.loadExpertTopTabs
     * reaches the expert tabs through this method, not through getExpertTopTabs.
     */
    public void getExpertTopTabsByType(RxFragment fragment, ResponseCallback<List<HomeTopTab>> callback) {
        HomeApi2 api2 = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.VipHostUrl,
                new AccountRequestConfig(), HomeApi2.class);
        RetrofitClient.request(fragment, api2.getIndexTabC3V2000(), callback);
    }

    /**
     * From here on, the methods without a fragment build their service through requestWithParams
     * and deliver the result through subscribe. Nothing ties these requests to a fragment.
     */
    public void getCardGuide(ResponseCallback<HomeCardGuideActivityInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getCardGuide(), callback);
    }

    public void getFloatActivity(ResponseCallback<HomeFloatActivityInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getFloatTag(), callback);
    }

    public void getHotMatches(ResponseCallback<HomeHotMatchList> callback) {
        // Passes an immutable empty map, so this variant adds no extra parameters. Callers that
        // need filters call getHotMatchList with their own map.
        getHotMatchList(Collections.<String, String>emptyMap(), callback);
    }


    /**
     * The caller's map reaches getHotMatch unchanged, so its keys and values must already be what
     * the endpoint accepts.
     */
    public void getHotMatchList(Map<String, String> params, ResponseCallback<HomeHotMatchList> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getHotMatch(params), callback);
    }

    public void getPopupWindow(ResponseCallback<HomePopupWindowInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getPopupWindow(), callback);
    }

    public void getStrategyPopWin(ResponseCallback<HomeStrategyPopWinInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getStrategyPopupWindow(), callback);
    }

    public void getReturnReward(ResponseCallback<ReturnRewardInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getReturnReward(), callback);
    }

    ///////////新手7日任务///////////
    public void getNewSevenTaskTips(ResponseCallback<NewSevenTaskTips> callback) {
        // Asks getSevenTaskTips with no arguments. The answer is delivered as NewSevenTaskTips
        // through subscribe.
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getSevenTaskTips(), callback);
    }

    public void getUserWelfare(ResponseCallback<UserWelfareItemList> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getUserWelfare(),callback);
    }

    /**
     * Calls signTaskV85 rather than a read-only endpoint, even though the method name starts with
     * get.
     */
    public void getSignTaskResult(ResponseCallback<SignTaskResultInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.signTaskV85(), callback);
    }

    public void getNewsPage(RxFragment fragment, int pageIndex, ResponseCallback<List<HomePageBean.DataBean<HomePageBean.NewsBean>>> callback) {
        HomeApi2 api2 = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.ApiHostUrl,
                new DefaultRequestConfig(), HomeApi2.class);
        // The page size is fixed at 10 and only pageIndex varies. For example, pageIndex 3 sends
        // {pageIndex=3, pageSize=10}, and both values are boxed Integers in the Object map.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 10);
        RetrofitClient.request(fragment, api2.getIndexV631MoreNews(params), callback);
    }

    public void getNewsPageAfter(RxFragment fragment, String lastId, ResponseCallback<List<HomePageBean.DataBean<HomePageBean.NewsBean>>> callback) {
        // Unlike getNewsPage, this pages by a lastId value on the news-site host with the account
        // configuration. lastId is the only parameter, and no page size is sent.
        HomeApi2 api2 = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.NewsSiteHostUrl,
                new AccountRequestConfig(), HomeApi2.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("lastId", lastId);
        RetrofitClient.request(fragment, api2.getIndexNewsMore(params), callback);
    }

    /**
     * Uses the same API host and DefaultRequestConfig as getNewsPage and getProductTopTabs.
     */
    public void getNewProduct(RxFragment fragment, ResponseCallback<HomeNewProduct> callback) {
        HomeApi2 api2 = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.ApiHostUrl,
                new DefaultRequestConfig(), HomeApi2.class);
        RetrofitClient.request(fragment, api2.getNewTj(), callback);
    }

    public void getTabList(RxFragment fragment, ResponseCallback<HomeTabList> callback) {
        HomeApi2 api2 = RetrofitClient.createApi(fragment.getActivity(), ApiUrls.VipHostUrl,
                new AccountRequestConfig(), HomeApi2.class);
        RetrofitClient.request(fragment, api2.getTabs(), callback);
    }

    public void getExpertIndexTabs(ResponseCallback<List<ExpertIndexTab>> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getExpertIndexTab(), callback);
    }

    /**
     * Calls getHotPopupWindow. getTjTagList below returns the same List<TjListItem> type from
     * getHotTjList.
     */
    public void getTjList(ResponseCallback<List<TjListItem>> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getHotPopupWindow(), callback);
    }

    public void getActivityPopList(ResponseCallback<List<HomeActivityPopInfo>> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getPops(), callback);
    }

    public void getFloatTags(ResponseCallback<HomeFloatActivityInfo.TagsEntity> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getCustomerFloatTag(), callback);
    }

    public void getPrivacyPolicy(Map<String, String> params, ResponseCallback<PrivacyPolicyInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getPrivacyPolicy(params), callback);
    }

    public void getTjTagList(ResponseCallback<List<TjListItem>> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getHotTjList(), callback);
    }

    public void getFilterTypes(RxFragment fragment, String sportId, ResponseCallback<List<HomeFilterType>> callback) {
        // Builds the service from fragment.getContext(), where the other fragment methods use
        // getActivity(). HomeServerApi.getFilterTypes calls the same endpoint without a fragment.
        HomeApi2 api2 = RetrofitClient.createApi(fragment.getContext(), ApiUrls.VipHostUrl,
                new AccountRequestConfig(), HomeApi2.class);
        RetrofitClient.request(fragment, api2.getFilterTypes(sportId), callback);
    }

    public void getPopActivity(Map<String, String> params, ResponseCallback<HomePopActivityInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        // The params map goes to getPopup as given. getPrivacyPolicy and getGuideWindow likewise
        // pass caller-built maps straight to their endpoints.
        subscribe(api2.getPopup(params), callback);
    }

    public void checkTodaySign(ResponseCallback<CheckTodaySignInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.checkTodaySign(), callback);
    }

    public void getDataByKey(String key, ResponseCallback<BaseModel> callback){
        // Uses plain RequestConfig instead of the account configuration its neighbours use. It
        // sends key to drawWelfare and reports only a BaseModel.
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new RequestConfig(), HomeApi2.class);
        subscribe(api2.drawWelfare(key),callback);
    }

    public void getGuideWindow(Map<String, String> params, ResponseCallback<GuideWindowInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getGuideWindow(params), callback);
    }
}
