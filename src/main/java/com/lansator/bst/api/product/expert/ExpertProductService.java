/*
 * Declares HTTP endpoints for expert, product, group, free-pick and promotion data as a Retrofit
 * interface. Retrofit generates the implementation, and each method returns an RxJava Observable
 * of the parsed response. No request is sent until something subscribes to that Observable, and
 * each subscription makes its own call. Paths with a leading slash resolve from the host root,
 * while the rest resolve against the base URL's path, so the two forms reach the same place only
 * when the base URL has no path. The interface keeps no state; the host and the way bodies become
 * model objects come from whoever builds the service.
 */
package com.lansator.bst.api.product.expert;

import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.model.home.homepage.RecommendTjListInfo;
import com.lansator.bst.model.home.hot.HomeHotExpertItem;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.model.product.CarefreePackageInfo;
import com.lansator.bst.model.product.DayActivityInfo;
import com.lansator.bst.model.product.HomeHotGroupInfo;
import com.lansator.bst.model.product.ProductCurveData;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bst.model.product.ProductListInfo;
import com.lansator.bst.model.product.ProductListModel;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bst.model.product.PromotionDetailModel;
import com.lansator.bst.model.product.advance.AdvanceServiceDetailInfo;
import com.lansator.bst.model.product.advance.AdvanceServiceHisTimes;
import com.lansator.bst.model.product.advance.AdvanceServiceHisTjList;
import com.lansator.bst.model.product.advance.AdvanceServiceTimesDetail;
import com.lansator.bst.model.product.basket.ProductBasketRankInfo;
import com.lansator.bst.model.product.cheap.ProductCheapDetailInfo;
import com.lansator.bst.model.product.cheap.ProductCheapProductInfo;
import com.lansator.bst.model.product.cheap.ProductCheapTabInfo;
import com.lansator.bst.model.product.expert.ExpertIntroduceInfo;
import com.lansator.bst.model.product.expert.ExpertProductInfo;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.model.product.expert.SingleNewCount;
import com.lansator.bst.model.product.expert.rank.ExpertRankAttentionItem;
import com.lansator.bst.model.product.expert.rank.ExpertRankExpertItem;
import com.lansator.bst.model.product.expert.rank.ExpertRankListItem;
import com.lansator.bst.model.product.golden.GoldenRewardInfo;
import com.lansator.bst.model.product.pin.ProductBargainIndexInfo;
import com.lansator.bst.model.product.pin.ProductBarginResultInfo;
import com.lansator.bst.model.product.pin.ProductPinIndexInfo;
import com.lansator.bst.model.product.star.ProductGoldenTopHisList;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.bst.model.product.star.ProductStarTab;
import com.lansator.bst.model.user.partner.PartnerShareTjList;
import com.lansator.sportsapp.model.ReferralResult;
import com.lansator.sportsapp.model.TabsModel;
import com.lansator.sportsapp.model.home.TjMergeListInfo;
import com.lansator.sportsapp.model.product.ExpertDetail;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.recommend.SingleListInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ExpertProductService {


    /**
     * The int type is always sent. Retrofit leaves out a query parameter whose value is null, so a
     * null sports produces a URL with only type.
     */
    @GET("api/product/getExpertsAndTabs")
    Observable<ProductExpertModel> getExpertsAndTabs(@Query("type") int type, @Query("sports") String sports);

    /**
     * Uses the same path as getProductListData but sends only a type parameter and parses the body
     * into a different model; a null type is left out of the URL.
     */
    @GET("/api/product/getProductList")
    Observable<ProductListInfo> getProductList(@Query("type") String type);

    @GET("api/product/getSingleList")
    Observable<SingleListInfo.DataEntity> getSingleList(@Query("memberName") String memberName, @Query("type") String type);

    /**
     * A form-encoded POST, so the three values travel in the request body rather than the URL.
     * Retrofit accepts Field parameters only on a method marked FormUrlEncoded.
     */
    @FormUrlEncoded
    @POST("Product/SetSingleReceive")
    Observable<AttentionApiFactory.ActionResult> setSingleReceive(@Field("type") String type, @Field("num") String num, @Field("kind") String kind);

    /**
     * Every map entry becomes a query parameter. Retrofit throws IllegalArgumentException for a
     * null map, key or value when it builds the request, so callers must drop absent entries
     * first; this holds for every QueryMap method here.
     */
    @GET("api/recommend/getTjList")
    Observable<RecommendTjListInfo> getTjList(@QueryMap Map<String, String> params);

    @GET("api/webservice/getFreeTjV8")
    Observable<ProductFreeInfo> getFreeTjV8();

    @GET("api/group/getHotGroup")
    Observable<HomeHotGroupInfo> getHotGroup(@Query("sports") String sports);

    @GET("api/expert/getExpertRank")
    Observable<List<ExpertRankListItem>> getExpertRank(@Query("kind") String kind, @Query("type") String type);

    @GET("api/expert/getExpertList")
    Observable<List<ExpertRankExpertItem>> getExpertList(@Query("kind") String kind, @Query("num") String num, @Query("isTop") String isTop);

    @GET("api/group/getGoldGroupDetail")
    Observable<ProductStarInfo> getGoldGroupDetail(@QueryMap Map<String, String> params);

    @GET("api/group/getInexpensiveGroupDetail")
    Observable<ProductStarInfo> getInexpensiveGroupDetail();

    /**
     * The result type is String, so the installed converter decides how the response body becomes
     * that text; shareBack below sends the same single field in the same way.
     */
    @FormUrlEncoded
    @POST("api/free/gainTicket")
    Observable<String> gainTicket(@Field("extra_params") String extraParams);

    @FormUrlEncoded
    @POST("api/fission/bargain")
    Observable<ProductBarginResultInfo> bargain(@Field("shareId") String shareId, @Field("webId") String webId);

    /**
     * Each entry is form-encoded into the body, and a null map, key or value is rejected just as
     * with QueryMap.
     */
    @FormUrlEncoded
    @POST("api/group/attention")
    Observable<PromotionDetailModel> attentionGroup(@FieldMap Map<String, String> params);

    @GET("Product/GetSingleNewCount")
    Observable<SingleNewCount> getSingleNewCount();

    @FormUrlEncoded
    @POST("api/free/shareBack")
    Observable<String> shareBack(@Field("extra_params") String extraParams);

    @GET("api/product/getCurveData")
    Observable<ProductCurveData> getCurveData(@QueryMap Map<String, String> params);

    /**
     * getBargainIndex calls this same path; the only request difference is the type query
     * parameter it adds, and each method parses the response into its own model.
     */
    @GET("api/fission/getIndex")
    Observable<ProductPinIndexInfo> getPinIndex();

    @GET("api/free/getListV2")
    Observable<ProductFreeInfo> getFreeListV2(@Query("type") String type);

    /**
     * Unlike attentionGroup, which posts its map as form fields, this sends the map as URL query
     * parameters with a GET and parses a different result type; receiveMultiple and remindMultiple
     * follow the same pattern.
     */
    @GET("api/product/attentionMultiple")
    Observable<ActionResultApi.ActionResult> attentionMultiple(@QueryMap Map<String, String> params);

    @GET("activity/GetDayActivity")
    Observable<DayActivityInfo> getDayActivity();

    @GET("api/fission/getIndex")
    Observable<ProductBargainIndexInfo> getBargainIndex(@Query("type") String type);

    @GET("api/expert/getExpertIntroduce")
    Observable<ExpertIntroduceInfo> getExpertIntroduce(@QueryMap Map<String, String> params);

    @GET("api/product/getBasketBallRank")
    Observable<ProductBasketRankInfo> getBasketBallRank();

    @GET("api/group/updateInexpensiveGroupSet")
    Observable<String> updateInexpensiveGroupSet(@Query("pids") String pids);

    @GET("Tjgroup/GetBuyGroupTips")
    Observable<String> getBuyGroupTips(@QueryMap Map<String, String> params);

    @GET("api/tiro/getSpecialOfferTab")
    Observable<ProductCheapTabInfo> getSpecialOfferTab();

    @GET("api/free/getList")
    Observable<ProductFreeInfo> getFreeList(@Query("type") String type);

    @GET("api/group/getStarGroupTab")
    Observable<List<ProductStarTab>> getStarGroupTab(@QueryMap Map<String, String> params);

    @GET("api/expert/getAttentionExpertAndTjList")
    Observable<List<ExpertRankAttentionItem>> getAttentionExpertAndTjList();

    @GET("api/expert/getHotExperts")
    Observable<List<HomeHotExpertItem>> getHotExperts(@Query("sports") String sports);

    /**
     * The values are typed Object, and Retrofit turns each one into query text with its string
     * converter, which by default calls toString().
     */
    @GET("api/Partner/getMergeTjList")
    Observable<TjMergeListInfo> getMergeTjList(@QueryMap Map<String, Object> params);

    /**
     * Returns the same model as getExpertsAndTabs but from a different path and with no
     * parameters.
     */
    @GET("Expert/GetExpertsAndTabs")
    Observable<ProductExpertModel> getExpertTabs();

    @GET("api/group/getMyReward")
    Observable<GoldenRewardInfo> getMyReward(@Query("type") String type);

    @GET("api/activity/getQuickWin")
    Observable<QuickWinListInfo> getQuickWin(@QueryMap Map<String, String> params);

    @GET("api/group/getCarefreePkg")
    Observable<CarefreePackageInfo> getCarefreePkg();

    @GET("api/group/getGroupHisTimes")
    Observable<AdvanceServiceHisTimes> getGroupHisTimes(@QueryMap Map<String, String> params);

    @GET("api/tiro/getSpecialOffer")
    Observable<ProductCheapProductInfo> getSpecialOffer();

    @GET("api/group/getGroupHisTimesTjList")
    Observable<AdvanceServiceTimesDetail> getGroupHisTimesTjList(@QueryMap Map<String, String> params);

    @GET("api/share/getTjShare")
    Observable<PartnerShareTjList> getTjShare();

    @GET("api/group/getStarGroupDetail")
    Observable<ProductStarInfo> getStarGroupDetail(@QueryMap Map<String, String> params);

    @GET("api/tiro/getExplosive")
    Observable<ProductFreeInfo> getExplosive();

    /**
     * Posts the map as form fields, while remindMultiple sends its map to a related path as query
     * parameters and parses a different result type.
     */
    @FormUrlEncoded
    @POST("/api/product/remindTjGroup")
    Observable<PromotionDetailModel> remindTjGroup(@FieldMap Map<String, String> params);

    @GET("api/product/getTjIndexTab")
    Observable<List<TabsModel.DataEntity>> getTjIndexTab();

    @GET("api/expert/getHotProducts")
    Observable<ProductListTypeModel> getHotProducts(@QueryMap Map<String, String> params);

    @GET("api/product/receiveMultiple")
    Observable<ActionResultApi.ActionResult> receiveMultiple(@QueryMap Map<String, String> params);

    @GET("api/group/getAdvanceServiceDetail")
    Observable<AdvanceServiceDetailInfo> getAdvanceServiceDetail(@QueryMap Map<String, String> params);

    @GET("api/product/getTjProductField")
    Observable<TjDetailInfo> getTjProductField(@QueryMap Map<String, String> params);

    /**
     * Shares its path with getProductList but takes an arbitrary parameter map and parses the body
     * as a list of entries.
     */
    @GET("/api/product/getProductList")
    Observable<List<ProductListModel.DataBean>> getProductListData(@QueryMap Map<String, String> params);

    @GET("api/product/getExcellentIndex")
    Observable<ProductExpertModel> getExcellentIndex(@QueryMap Map<String, String> params);

    @GET("api/group/getGroupHisTjList")
    Observable<AdvanceServiceHisTjList> getGroupHisTjList(@QueryMap Map<String, String> params);

    @GET("api/group/getGoldWeekGroupDetail")
    Observable<ProductStarInfo> getGoldWeekGroupDetail(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/product/receiveTjGroup")
    Observable<PromotionDetailModel> receiveTjGroup(@FieldMap Map<String, String> params);

    @GET("api/expert/getDetailProduct")
    Observable<ExpertProductInfo> getDetailProduct(@QueryMap Map<String, String> params);

    /**
     * Form fields are built from Object values through the same string conversion as
     * getMergeTjList.
     */
    @FormUrlEncoded
    @POST("/api/user/viewConfirm")
    Observable<ReferralResult> viewConfirm(@FieldMap Map<String, Object> params);

    @GET("api/product/remindMultiple")
    Observable<ActionResultApi.ActionResult> remindMultiple(@QueryMap Map<String, String> params);

    @GET("api/expert/getDetailV8")
    Observable<ExpertDetail> getExpertDetail(@QueryMap Map<String, String> params);

    @GET("Tjgroup/GetBuyComboGroupTips")
    Observable<String> getBuyComboGroupTips(@QueryMap Map<String, String> params);


    @GET("api/product/getProductListV9")
    Observable<ProductListTypeModel> getProductListV9(@QueryMap Map<String, String> params);

    @GET("api/group/getGoldGroupHisTimes")
    Observable<ProductGoldenTopHisList> getGoldGroupHisTimes(@QueryMap Map<String, String> params);

    @GET("api/tiro/getSpecialOfferTjs")
    Observable<ProductCheapDetailInfo> getSpecialOfferTjs(@QueryMap Map<String, String> params);

    @GET("api/group/getGoldWeekTjList")
    Observable<NewbieParkListInfo> getGoldWeekTjList(@QueryMap Map<String, String> params);

    @GET("api/group/getUserGroup")
    Observable<QuickWinListInfo> getUserGroup();

}
