/*
 * Declares the home page's HTTP calls as a Retrofit service interface. A caller gets an
 * implementation from a Retrofit instance and calls a method to get an Observable; the request
 * goes out when that Observable is subscribed, and the converted body is emitted as the result.
 * GET methods send their inputs as URL query parameters, either named one by one or taken from a
 * map. POST methods send form-encoded bodies instead. Relative paths resolve against the base URL
 * of the Retrofit instance that built the implementation, so the caller chooses the host.
 */
package com.lansator.bst.api.homepage.home;

import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.model.advance.AdvanceGroupItem;
import com.lansator.bst.model.advance.AdvanceIndexTabInfo;
import com.lansator.bst.model.guide.GuideWindowInfo;
import com.lansator.bst.model.home.activity.HomeCardGuideActivityInfo;
import com.lansator.bst.model.home.activity.HomeFloatActivityInfo;
import com.lansator.bst.model.home.activity.HomePopActivityInfo;
import com.lansator.bst.model.home.activity.HomePopupWindowInfo;
import com.lansator.bst.model.home.activity.HomeStrategyPopWinInfo;
import com.lansator.bst.model.home.activity.NewYearActInfo;
import com.lansator.bst.model.home.composite.HomeCompositeIndexInfo;
import com.lansator.bst.model.home.expertTj.HomeExpertTjListItem;
import com.lansator.bst.model.home.homepage.HomeAllTabInfo;
import com.lansator.bst.model.home.homepage.HomeFilterType;
import com.lansator.bst.model.home.homepage.HomeHotMatchList;
import com.lansator.bst.model.home.homepage.HomeNewProduct;
import com.lansator.bst.model.home.homepage.HomeTabList;
import com.lansator.bst.model.home.homepage.HomeTopTab;
import com.lansator.bst.model.home.homepage.NewSevenTaskTips;
import com.lansator.bst.model.home.newbie.MeetingExpertListInfo;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bst.model.home.newbie.NewbieParkListData;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.model.home.potocol.PrivacyPolicyInfo;
import com.lansator.bst.model.home.user.welfare.HomeActivityPopInfo;
import com.lansator.bst.model.home.user.welfare.UserWelfareItemList;
import com.lansator.bst.model.product.expert.ExpertIndexTab;
import com.lansator.bst.model.redPack.ReceiveRedPackInfo;
import com.lansator.bst.model.vipWorld.VipWorldChoiceTjs;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bst.model.vipWorld.VipWorldLimitTjList;
import com.lansator.bst.model.vipWorld.VipWorldMediaChoice;
import com.lansator.bst.model.vipWorld.VipWorldTjTaste;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.home.CheckTodaySignInfo;
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.HomeTjFilterData;
import com.lansator.sportsapp.model.home.ReturnRewardInfo;
import com.lansator.sportsapp.model.home.SignTaskResultInfo;
import com.lansator.sportsapp.model.home.TjListItem;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints for the home page. Each method returns an Observable stream built by Retrofit, and
 * nothing is sent until that stream is subscribed.
 */
public interface HomeApi2 {
    @GET("api/user/getReturnReward")
    Observable<ReturnRewardInfo> getReturnReward();

    @GET("api/expert/getExpertIndexTab")
    Observable<List<ExpertIndexTab>> getExpertIndexTab();

    /**
     * The path already carries the c and a query parameters, and each map entry is appended after
     * them as another query parameter, with its value turned into text by toString. Retrofit fails
     * the request if the map, a key or a value is null. The parameter is declared as HashMap, so
     * callers must pass that class and not just any Map.
     */
    @GET("news.php?c=news&a=getIndexNewsMore")
    Observable<List<HomePageBean.DataBean<HomePageBean.NewsBean>>> getIndexNewsMore(@QueryMap HashMap<String, Object> params);

    /**
     * Uses the same map handling as getIndexNewsMore and converts to the same list type. Here the
     * path has no fixed query string, so the map supplies every query parameter.
     */
    @GET("Index/GetIndexV631MoreNews")
    Observable<List<HomePageBean.DataBean<HomePageBean.NewsBean>>> getIndexV631MoreNews(@QueryMap HashMap<String, Object> params);

    /**
     * The three ints are sent as decimal text: pageIndex 1, pageSize 20 and type 0 give
     * pageIndex=1&pageSize=20&type=0 in the query.
     */
    @GET("api/vip/getChoiceTjs")
    Observable<VipWorldChoiceTjs> getChoiceTjs(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize,
                                      @Query("type") int type);

    @GET("api/vip/getVipWorldV2")
    Observable<VipWorldIndexInfo> getVipWorldV2(@Query("type") int type);

    /**
     * The leading slash makes this path absolute. Retrofit resolves it from the host root and
     * drops any path segment in the base URL, unlike the relative paths around it. A base URL
     * ending in /x/ would still reach /api/vip/getLimits at the root.
     */
    @GET("/api/vip/getLimits")
    Observable<VipWorldLimitTjList> getLimits(@Query("type") int type);

    @GET("api/vip/getVipWorld")
    Observable<VipWorldIndexInfo> getVipWorld(@Query("type") int type);

    /**
     * This path is also absolute, and it mixes a fixed query string with the lastId and num
     * parameters appended after it. A null lastId is left out of the query, while num is always
     * sent.
     */
    @GET("/news.php?c=news&a=getMediaChoice")
    Observable<VipWorldMediaChoice> getMediaChoice(@Query("lastId") String lastId,
                                          @Query("num") int num);

    @GET("api/vip/getTjTaste")
    Observable<VipWorldTjTaste> getTjTaste(@Query("type") int type);

    /**
     * Each map entry becomes one query parameter, and a null map, key or value fails the request.
     */
    @GET("api/match/getHotMatch")
    Observable<HomeHotMatchList> getHotMatch(@QueryMap Map<String, String> params);

    @GET("api/index/getTabs")
    Observable<HomeTabList> getTabs();

    @GET("api/index/getIndexTab")
    Observable<List<HomeTopTab>> getIndexTab();

    @GET("api/user/signTaskV85")
    Observable<SignTaskResultInfo> signTaskV85();

    @GET("api/user/checkTodaySign")
    Observable<CheckTodaySignInfo> checkTodaySign();

    /**
     * type is sent as text and is omitted from the URL when null.
     */
    @GET("api/webservice/getFilterTypes")
    Observable<List<HomeFilterType>> getFilterTypes(@Query("type") String type);

    @GET("api/webservice/getFilters")
    Observable<HomeTjFilterData> getFilters(@Query("type") String type, @Query("sport") String sport);

    @GET("api/webservice/getExpertGroupTj")
    Observable<List<HomeExpertTjListItem>> getExpertGroupTj(@QueryMap Map<String, String> params);

    @GET("api/webservice/getExpertGroupTjMore")
    Observable<HomeExpertTjListItem> getExpertGroupTjMore(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/activity/getTicket")
    Observable<ActionResultApi.ActionResult> getTicket(@FieldMap Map<String, String> params);

    @GET("api/expert/getList")
    Observable<MeetingExpertListInfo> getExpertList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("Index/GetIndexV631NewTj")
    Observable<HomeNewProduct> getNewTj();

    @FormUrlEncoded
    @POST("api/webservice/setNewRemind")
    Observable<ActionResultApi.ActionResult> setNewRemind(@Field("kind") String kind, @Field("type") String type);

    /**
     * Unlike setNewRemind, whose response converts to ActionResult, this response converts to
     * ABaseModel, so callers read its outcome through that type.
     */
    @FormUrlEncoded
    @POST("Expert/SetAttention")
    Observable<ABaseModel> setAttention(@Field("type") String type, @Field("expertId") String expertId);

    /**
     * wid goes in the form body as a single field.
     */
    @FormUrlEncoded
    @POST("api/activity/drawWelfare")
    Observable<BaseModel> drawWelfare(@Field("wid") String wid);

    @GET("api/activity/getFloatTag")
    Observable<HomeFloatActivityInfo> getFloatTag();

    @GET("Product/GetIndexTabV631")
    Observable<List<HomeTopTab>> getIndexTabV631();

    @GET("api/index/getIndexTabC3V2000")
    Observable<List<HomeTopTab>> getIndexTabC3V2000();

    @GET("api/Product/getExpertTabIndex")
    Observable<List<HomeTopTab>> getExpertTabIndex();

    @GET("api/index/getAllTabs")
    Observable<HomeAllTabInfo> getAllTabs();

    @GET("api/vip/getIndexTabs")
    Observable<AdvanceIndexTabInfo> getIndexTabs();

    @GET("api/index/getPrivacyPolicy")
    Observable<PrivacyPolicyInfo> getPrivacyPolicy(@QueryMap Map<String, String> params);

    @GET("api/group/getNewAreaHead")
    Observable<NewbieParkHeader> getNewAreaHead();

    @GET("api/activity/getPops")
    Observable<List<HomeActivityPopInfo>> getPops();

    /**
     * The values are Objects, so each one reaches the query as its toString text; for example, an
     * Integer 2 is sent as 2.
     */
    @GET("api/course/getIndexV2")
    Observable<HomeCompositeIndexInfo> getIndexV2(@QueryMap Map<String, Object> params);

    @GET("api/Strategy/getPopupWindow")
    Observable<HomeStrategyPopWinInfo> getStrategyPopupWindow();

    @GET("api/activity/getSevenTaskTips")
    Observable<NewSevenTaskTips> getSevenTaskTips();

    @GET("api/group/getAdvanceServiceList")
    Observable<List<AdvanceGroupItem>> getAdvanceServiceList();

    @GET("api/activity/getCardGuide")
    Observable<HomeCardGuideActivityInfo> getCardGuide();

    @GET("api/Activity/getPopup")
    Observable<HomePopActivityInfo> getPopup(@QueryMap Map<String, String> params);

    @GET("api/activity/getPopupWindow")
    Observable<HomePopupWindowInfo> getPopupWindow();

    @GET("api/activity/receiveRedpack2019")
    Observable<ReceiveRedPackInfo> receiveRedPack2019();

    @GET("api/activity/receiveRedpack2020")
    Observable<ReceiveRedPackInfo> receiveRedPack2020();

    @GET("api/activity/getNewYear2020")
    Observable<NewYearActInfo> getNewYear2020();

    @GET("api/activity/receiveRedpackInGroup2019")
    Observable<ReceiveRedPackInfo> receiveRedPackInGroup2019(@QueryMap Map<String, String> params);

    @GET("api/recommend/getExperts")
    Observable<MeetingExpertListInfo> getRecommendExperts();

    @GET("api/activity/getHotPopupWindow")
    Observable<List<TjListItem>> getHotPopupWindow();

    @GET("api/activity/getHotTjList")
    Observable<List<TjListItem>> getHotTjList();

    @GET("api/webservice/getFiltersV2")
    Observable<List<HomeAnalysisFilterInfo>> getFiltersV2(@QueryMap Map<String, String> params);

    @GET("api/activity/getUserWelfare")
    Observable<UserWelfareItemList> getUserWelfare();

    @GET("api/tiro/getIndex")
    Observable<NewbieParkListData> getTiroIndex();

    @GET("api/webservice/getTjList")
    Observable<NewbieParkListInfo> getTjList(@QueryMap Map<String, Object> params);

    @GET("api/promotion/getGuideWindow")
    Observable<GuideWindowInfo> getGuideWindow(@QueryMap Map<String, String> params);

    /**
     * The body converts straight into the nested TagsEntity type, not the whole
     * HomeFloatActivityInfo that getFloatTag returns.
     */
    @GET("api/User/getCustomerFloatTag")
    Observable<HomeFloatActivityInfo.TagsEntity> getCustomerFloatTag();
}
