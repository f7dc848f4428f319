/*
 * Sends further home-related requests: expert Tj lists, analysis and Tj filters, advance services,
 * red packs, the newbie area, VipWorld pages, meeting experts, attention and shop binding. Each
 * method builds a service with the inherited requestWithParams for one host and configuration,
 * then passes the call and the caller's ResponseCallback to subscribe. None needs a fragment, and
 * the class holds no state. Most methods use the VIP host with AccountRequestConfig. The rest use
 * JsonRequestConfig, ActionResultApi or plain RequestConfig, or the API, news-site or port-8080
 * host.
 */
package com.lansator.bst.api.homepage.home;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.JsonRequestConfig;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.api.product.productrequests.ProductApiService;
import com.lansator.bst.model.advance.AdvanceGroupItem;
import com.lansator.bst.model.advance.AdvanceIndexTabInfo;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bst.model.home.composite.HomeCompositeIndexInfo;
import com.lansator.bst.model.home.expertTj.HomeExpertTjListItem;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.newbie.MeetingExpertListInfo;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bst.model.home.newbie.NewbieParkListData;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.model.login.ShopBindModel;
import com.lansator.bst.model.redPack.ReceiveRedPackInfo;
import com.lansator.bst.model.vipWorld.VipWorldChoiceTjs;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bst.model.vipWorld.VipWorldLimitTjList;
import com.lansator.bst.model.vipWorld.VipWorldMediaChoice;
import com.lansator.bst.model.vipWorld.VipWorldTjTaste;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;
import com.lansator.sportsapp.model.home.HomeTjFilterData;

import java.util.List;
import java.util.Map;

public class HomeServerApi extends BaseServerApi {

    public HomeServerApi(Context context) {
        super(context);
    }

    public void getExpertTjList(Map<String, String> params, ResponseCallback<List<HomeExpertTjListItem>> callback) {
        // Uses JsonRequestConfig, as getExpertTjItem does for the getExpertGroupTjMore endpoint
        // that returns a single HomeExpertTjListItem.
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new JsonRequestConfig(), HomeApi2.class);
        subscribe(api2.getExpertGroupTj(params), callback);
    }

    public void getAnalysisFilters(Map<String, String> params, ResponseCallback<List<HomeAnalysisFilterInfo>> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        // Takes a caller-built map for getFiltersV2. getTjFilterData instead passes sportId and
        // issue as separate arguments to getFilters.
        subscribe(api2.getFiltersV2(params), callback);
    }


    public void getAdvanceGroups(ResponseCallback<List<AdvanceGroupItem>> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new JsonRequestConfig(), HomeApi2.class);
        subscribe(api2.getAdvanceServiceList(), callback);
    }

    public void getTjFilterData(String sportId, String issue, ResponseCallback<HomeTjFilterData> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getFilters(sportId, issue), callback);
    }

    public void getExpertTjItem(Map<String, String> params, ResponseCallback<HomeExpertTjListItem> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new JsonRequestConfig(), HomeApi2.class);
        subscribe(api2.getExpertGroupTjMore(params), callback);
    }

    // 新年活动
    public void getNewYearAct(ResponseCallback<NewYearActInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getNewYear2020(), callback);
    }

    public void getRedPackReceive(ResponseCallback<ReceiveRedPackInfo> callback) {
        // Calls receiveRedPack2019, while getRedPack calls receiveRedPack2020. getReceiveRedPack
        // sends caller parameters to receiveRedPackInGroup2019. All three yield
        // ReceiveRedPackInfo.
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.receiveRedPack2019(), callback);
    }

    public void getRedPack(ResponseCallback<ReceiveRedPackInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.receiveRedPack2020(), callback);
    }

    public void getReceiveRedPack(Map<String, String> params, ResponseCallback<ReceiveRedPackInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.receiveRedPackInGroup2019(params), callback);
    }

    // 会客厅推荐达人
    public void getMeetingExpertList(ResponseCallback<MeetingExpertListInfo> callback) {
        // Passes ActionResultApi as the request configuration, as getNewbieParkData, getPairResult
        // and getDetailByMap also do.
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), HomeApi2.class);
        subscribe(api2.getRecommendExperts(), callback);
    }

    // 新手专区列表
    public void getNewbieParkList(Map<String, Object> params, ResponseCallback<NewbieParkListInfo> callback) {
        // The Object-valued map goes to getTjList unchanged, so values keep whatever types the
        // caller put in.
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getTjList(params), callback);
    }

    public void getNewbieParkData(ResponseCallback<NewbieParkListData> callback){
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), HomeApi2.class);
        subscribe(api2.getTiroIndex(),callback);
    }

    // 新手专区头部数据
    public void getNewbieParkHeader(ResponseCallback<NewbieParkHeader> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getNewAreaHead(), callback);
    }

    // 品鉴推荐
    public void getVipWorldTjTaste(int sportId, ResponseCallback<VipWorldTjTaste> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        // Here sportId is an int. getVipWorldMedia takes it as a String and calls the news-site
        // host rather than the VIP host.
        subscribe(api2.getTjTaste(sportId), callback);
    }

    public void getVipWorldMedia(String sportId, int pageIndex, ResponseCallback<VipWorldMediaChoice> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getMediaChoice(sportId, pageIndex), callback);
    }

    // 精选方案
    public void getVipWorldChoice(int type, int pageIndex, int pageSize, ResponseCallback<VipWorldChoiceTjs> callback) {
        // The arguments are reordered: callers give type, pageIndex, pageSize, but getChoiceTjs
        // takes pageIndex, pageSize, type. For example, (2, 1, 20) sends pageIndex 1, pageSize 20
        // and type 2, so a change to either signature must keep this mapping.
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getChoiceTjs(pageIndex, pageSize, type), callback);
    }

    public void getVipWorldLimitList(int pageIndex, ResponseCallback<VipWorldLimitTjList> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getLimits(pageIndex), callback);
    }

    public void getFilterTypes(String sportId, ResponseCallback<List<HomeFilterType>> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        // Calls the same endpoint as HomeApi.getFilterTypes, but through subscribe, for callers
        // without a fragment.
        subscribe(api2.getFilterTypes(sportId), callback);
    }

    public void getVipWorldIndex(int pageIndex, ResponseCallback<VipWorldIndexInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        // Pages by index through getVipWorldV2. getVipWorldIndexByType instead selects by type
        // through getVipWorld, and both yield VipWorldIndexInfo.
        subscribe(api2.getVipWorldV2(pageIndex), callback);
    }

    public void getVipWorldIndexByType(int type, ResponseCallback<VipWorldIndexInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getVipWorld(type), callback);
    }

    // 复合
    public void getCompositeIndex(Map<String, Object> params, ResponseCallback<HomeCompositeIndexInfo> callback) {
        // Uses JsonRequestConfig with an Object-valued map passed to getIndexV2 as given.
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new JsonRequestConfig(), HomeApi2.class);
        subscribe(api2.getIndexV2(params), callback);
    }

    // 赛事会客厅
    public void getMeetingExperts(int bsType, int pageIndex, ResponseCallback<MeetingExpertListInfo> callback) {
        // Yields the same MeetingExpertListInfo as getMeetingExpertList, but uses getExpertList
        // with bsType and pageIndex under the account configuration.
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class);
        subscribe(api2.getExpertList(bsType, pageIndex), callback);
    }

    public void setAttention(String memberId, String companyCode, ResponseCallback<ABaseModel> callback) {
        // Calls the API host with plain RequestConfig, passing memberId and companyCode as given.
        // The reply is an ABaseModel.
        HomeApi2 api2 = requestWithParams(ApiUrls.ApiHostUrl, new RequestConfig(), HomeApi2.class);
        subscribe(api2.setAttention(memberId, companyCode), callback);
    }

    // 新方案提醒
    public void getPairResult(String sportId, String orderCount, ResponseCallback<ActionResultApi.ActionResult> callback) {
        // Calls setNewRemind with sportId and orderCount as strings. The result arrives as
        // ActionResultApi.ActionResult.
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), HomeApi2.class);
        subscribe(api2.setNewRemind(sportId, orderCount), callback);
    }

    public void getDetailByMap(Map<String, String> params, ResponseCallback<ActionResultApi.ActionResult> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), HomeApi2.class);
        // The params map goes unchanged to the getTicket endpoint.
        subscribe(api2.getTicket(params), callback);
    }

    // 绑定商家
    public void bindShop(String mid, String lid, String signature, ResponseCallback<ShopBindModel> callback) {
        // Unlike the other methods here, this builds a ProductApiService rather than HomeApi2, on
        // the port-8080 host with plain RequestConfig. It forwards mid, lid and signature to
        // bindShopLocation.
        ProductApiService productApiService =
                requestWithParams(ApiUrls.PhpPort8080HostUrl, new RequestConfig(), ProductApiService.class);
        subscribe(productApiService.bindShopLocation(mid, lid, signature), callback);
    }

    public void getAdvanceIndexTab(ResponseCallback<AdvanceIndexTabInfo> callback) {
        HomeApi2 api2 = requestWithParams(ApiUrls.VipHostUrl, new JsonRequestConfig(), HomeApi2.class);
        // Uses JsonRequestConfig, like getAdvanceGroups, for the advance index tabs.
        subscribe(api2.getIndexTabs(), callback);
    }
}
