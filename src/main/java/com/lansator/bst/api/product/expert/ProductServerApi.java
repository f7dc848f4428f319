/*
 * Wraps many endpoints of ExpertProductService as callback-style loaders for a Context-bound
 * server API. Each public method repeats one pattern: create a fresh request config, get the
 * service from the inherited requestWithParams for a host, call one endpoint with the caller's
 * arguments, and hand the Observable and callback to the inherited subscribe. Methods return
 * nothing, and results arrive only through the ResponseCallback. The config class varies by
 * endpoint group (ActionResultApi, AccountRequestConfig or HostRequestConfig), and all but two
 * methods target VipHostUrl.
 */
package com.lansator.bst.api.product.expert;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.HostRequestConfig;
import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.model.home.homepage.RecommendTjListInfo;
import com.lansator.bst.model.home.hot.HomeHotExpertItem;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.model.product.CarefreePackageInfo;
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
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.ReferralResult;
import com.lansator.sportsapp.model.home.TjMergeListInfo;
import com.lansator.sportsapp.model.product.ExpertDetail;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.recommend.SingleListInfo;
import com.lansator.sportsapp.service.UserManager;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Holds no fields of its own. The Context goes to BaseServerApi, and getContext() from the base
 * class is used where the member name is needed.
 */
public class ProductServerApi extends BaseServerApi {

    /**
     * One instance can serve repeated calls, since each loader builds its own config and service
     * and keeps nothing afterwards.
     */
    public ProductServerApi(Context context) {
        super(context);
    }

    /**
     * 专家推广-关注专家
     */
    public void loadPromotionDetail(Map<String, String> params, ResponseCallback<PromotionDetailModel> response) {
        // ActionResultApi is the config for the three promotion calls, the three summary calls
        // that follow and loadRecommendTjList. All other loaders use AccountRequestConfig or
        // HostRequestConfig.
        ActionResultApi config = new ActionResultApi();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // No keys are added or checked here, so the caller must supply every field that
        // attentionGroup expects.
        Observable<PromotionDetailModel> observable = api.attentionGroup(params);
        // subscribe comes from BaseServerApi, and the result or error reaches response from there.
        // This method returns as soon as subscribe returns.
        subscribe(observable, response);
    }

    /**
     * 专家推广-立即领取发推
     */
    public void loadPromotionDetailV2(Map<String, String> params, ResponseCallback<PromotionDetailModel> response) {
        ActionResultApi config = new ActionResultApi();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // ProductApiService declares a receiveTjGroup with separate memberId, type and groupId
        // fields. This path uses ExpertProductService's map-based call instead.
        Observable<PromotionDetailModel> observable = api.receiveTjGroup(params);
        subscribe(observable, response);
    }

    /**
     * 专家推广-发推提醒
     */
    public void loadPromotionDetailV3(Map<String, String> params, ResponseCallback<PromotionDetailModel> response) {
        ActionResultApi config = new ActionResultApi();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // remindTjGroup also appears in ProductApiService with separate fields; here the caller's
        // map is sent as it is.
        Observable<PromotionDetailModel> observable = api.remindTjGroup(params);
        subscribe(observable, response);
    }

    /**
     * 专家汇总关注接口
     */
    public void loadExpertSummary(Map<String, String> params, ResponseCallback<ActionResultApi.ActionResult> response) {
        ActionResultApi config = new ActionResultApi();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // The callback gets ActionResultApi.ActionResult rather than PromotionDetailModel, so the
        // summary calls return the config's own nested result type.
        Observable<ActionResultApi.ActionResult> observable = api.attentionMultiple(params);
        subscribe(observable, response);
    }

    /**
     * 专家汇总领取接口
     */
    public void loadExpertSummaryV2(Map<String, String> params, ResponseCallback<ActionResultApi.ActionResult> response) {
        ActionResultApi config = new ActionResultApi();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<ActionResultApi.ActionResult> observable = api.receiveMultiple(params);
        subscribe(observable, response);
    }

    /**
     * 专家汇总发推提醒接口
     */
    public void loadExpertSummaryV3(Map<String, String> params, ResponseCallback<ActionResultApi.ActionResult> response) {
        ActionResultApi config = new ActionResultApi();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // The three summary loaders differ only in their endpoint: attentionMultiple,
        // receiveMultiple or remindMultiple.
        Observable<ActionResultApi.ActionResult> observable = api.remindMultiple(params);
        subscribe(observable, response);
    }

    /**
     * 获取专家排行推介列表
     */
    public void loadExpertRankExperts(String memberName, String type, String kind, ResponseCallback<List<ExpertRankExpertItem>> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // memberName, type and kind are forwarded in this order with no null or empty checks. All
        // three are Strings, so swapping type and kind at a call site compiles but sends the wrong
        // values.
        Observable<List<ExpertRankExpertItem>> observable = api.getExpertList(memberName, type, kind);
        subscribe(observable, response);
    }

    /**
     * 获取砍价结果
     */
    public void loadBargainResult(String productId, String memberId, ResponseCallback<ProductBarginResultInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // Both ids are Strings, so passing memberId and productId in the wrong order compiles
        // without warning.
        Observable<ProductBarginResultInfo> observable = api.bargain(productId, memberId);
        subscribe(observable, response);
    }

    /**
     * 获取关注专家排行
     */
    public void loadExpertRankAttention(ResponseCallback<List<ExpertRankAttentionItem>> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // Takes no input from the caller. The callback receives the items as a bare list with no
        // wrapper object.
        Observable<List<ExpertRankAttentionItem>> observable = api.getAttentionExpertAndTjList();
        subscribe(observable, response);
    }

    /**
     * 篮球排行
     */
    public void loadBasketRank(ResponseCallback<ProductBasketRankInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // Returns one ProductBasketRankInfo object rather than a list, unlike the other rank
        // loaders in this class.
        Observable<ProductBasketRankInfo> observable = api.getBasketBallRank();
        subscribe(observable, response);
    }

    /**
     * 获取省心包首页
     */
    public void loadCarefreePackage(ResponseCallback<CarefreePackageInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // A no-argument call. Each invocation builds a new AccountRequestConfig and service, so
        // nothing needs resetting between calls.
        Observable<CarefreePackageInfo> observable = api.getCarefreePkg();
        subscribe(observable, response);
    }

    /**
     * 获取免费推荐
     */
    public void loadFreeProducts(ResponseCallback<ProductFreeInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // getFreeTjV8 takes no key, unlike the getFreeList and getFreeListV2 calls used by the
        // key-based loaders below.
        Observable<ProductFreeInfo> observable = api.getFreeTjV8();
        subscribe(observable, response);
    }

    /**
     * 获取产品列表
     */
    public void loadProductList(String memberName, ResponseCallback<ProductListInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // Here the caller must supply memberName, unlike loadSingleListForMember, which reads it
        // from UserManager itself.
        Observable<ProductListInfo> observable = api.getProductList(memberName);
        subscribe(observable, response);
    }

    /**
     * 单关最新方案接口
     */
    public void loadSingleListForMember(String matchId, ResponseCallback<SingleListInfo.DataEntity> callback) {
        // The member name is read from UserManager's user when the call is made. If getUser
        // returns null, a NullPointerException is thrown here before any request is built.
        String memberName = UserManager.getInstance().getUser(getContext()).getMemberName();
        // This loader does not use requestWithParams. It builds the service with
        // RetrofitClient.createApi on getContext(), still on VipHostUrl with AccountRequestConfig,
        // and the result still goes through subscribe.
        Observable<SingleListInfo.DataEntity> observable = RetrofitClient.createApi(getContext(), ApiUrls.VipHostUrl, new AccountRequestConfig(), ExpertProductService.class)
                .getSingleList(memberName, matchId);
        subscribe(observable, callback);
    }

    /**
     * 设置省钱推荐
     */
    public void loadProductHint(String value, ResponseCallback<String> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // value is forwarded unchanged to updateInexpensiveGroupSet, and the callback receives the
        // response as a plain String.
        Observable<String> observable = api.updateInexpensiveGroupSet(value);
        subscribe(observable, response);
    }

    /**
     * 获取拼单首页
     */
    public void loadPinIndex(ResponseCallback<ProductPinIndexInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // Takes nothing from the caller, whereas loadBargainIndex and loadBargainResult send
        // memberId.
        Observable<ProductPinIndexInfo> observable = api.getPinIndex();
        subscribe(observable, response);
    }

    /**
     * 获取特惠推荐列表
     */
    public void loadCheapProducts(ResponseCallback<ProductCheapProductInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<ProductCheapProductInfo> observable = api.getSpecialOffer();
        subscribe(observable, response);
    }

    /**
     * 获取特惠推荐tab
     */
    public void loadCheapTabs(ResponseCallback<ProductCheapTabInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // getSpecialOfferTab here and getSpecialOffer in loadCheapProducts are separate
        // no-argument calls, so a screen that needs both issues two requests.
        Observable<ProductCheapTabInfo> observable = api.getSpecialOfferTab();
        subscribe(observable, response);
    }

    /**
     * 获取快赢推荐
     */
    public void loadQuickWinList(ResponseCallback<QuickWinListInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // This calls getUserGroup with no filter, while loadQuickWinListFiltered calls getQuickWin
        // with a map. Both deliver QuickWinListInfo.
        Observable<QuickWinListInfo> observable = api.getUserGroup();
        subscribe(observable, response);
    }

    /**
     * 获取合并推荐列表
     */
    public void loadTjMergeList(Map<String, Object> params, ResponseCallback<TjMergeListInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // This map is typed Map<String, Object>, unlike the String maps elsewhere, so non-string
        // values can be passed. How they are encoded is decided by getMergeTjList's declaration.
        Observable<TjMergeListInfo> observable = api.getMergeTjList(params);
        subscribe(observable, response);
    }

    /**
     * 获取特惠推荐产品详情
     */
    public void loadCheapDetail(Map<String, String> params, ResponseCallback<ProductCheapDetailInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<ProductCheapDetailInfo> observable = api.getSpecialOfferTjs(params);
        subscribe(observable, response);
    }

    /**
     * 获取产品曲线数据
     */
    public void loadProductCurve(Map<String, String> params, ResponseCallback<ProductCurveData> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // The caller's String map is the whole input for getCurveData; nothing is merged in at
        // this level.
        Observable<ProductCurveData> observable = api.getCurveData(params);
        subscribe(observable, response);
    }

    /**
     * 获取金牌专区详情
     */
    public void loadStarInfo(Map<String, String> params, ResponseCallback<ProductStarInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // Four loaders return ProductStarInfo from different endpoints: getGoldGroupDetail here,
        // getStarGroupDetail in loadStarInfoFiltered, getInexpensiveGroupDetail in
        // loadStarInfoDefault and getGoldWeekGroupDetail in loadStarInfoByMap.
        Observable<ProductStarInfo> observable = api.getGoldGroupDetail(params);
        subscribe(observable, response);
    }

    /**
     * 获取金牌历史记录
     */
    public void loadGoldenTopHistory(Map<String, String> params, ResponseCallback<ProductGoldenTopHisList> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // Uses getGoldGroupHisTimes, a different endpoint from the getGroupHisTimes used by
        // loadAdvanceHisTimes.
        Observable<ProductGoldenTopHisList> observable = api.getGoldGroupHisTimes(params);
        subscribe(observable, response);
    }

    /**
     * 获取产品列表
     */
    public void loadProductListType(Map<String, String> params, ResponseCallback<ProductListTypeModel> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // loadProductListType and loadProductListTypeV2 share the ProductListTypeModel result but
        // call getProductListV9 and getHotProducts respectively.
        Observable<ProductListTypeModel> observable = api.getProductListV9(params);
        subscribe(observable, response);
    }

    /**
     * 获取分类list
     */
    public void loadProductListData(Map<String, String> params, ResponseCallback<List<ProductListModel.DataBean>> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // The callback gets the DataBean list directly, not a ProductListModel wrapper.
        Observable<List<ProductListModel.DataBean>> observable = api.getProductListData(params);
        subscribe(observable, response);
    }

    /**
     * 获取金牌专区tab
     */
    public void loadStarTabs(Map<String, String> params, ResponseCallback<List<ProductStarTab>> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // The tabs arrive as a bare List<ProductStarTab>.
        Observable<List<ProductStarTab>> observable = api.getStarGroupTab(params);
        subscribe(observable, response);
    }

    /**
     * 获取快赢推荐筛选列表
     */
    public void loadQuickWinListFiltered(Map<String, String> params, ResponseCallback<QuickWinListInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<QuickWinListInfo> observable = api.getQuickWin(params);
        subscribe(observable, response);
    }

    /**
     * 获取赛事推荐的赛事列表
     */
    public void loadRecommendTjList(Map<String, String> params, ResponseCallback<RecommendTjListInfo> response) {
        ActionResultApi config = new ActionResultApi();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // Uses ActionResultApi like the promotion calls, although its result is
        // RecommendTjListInfo rather than an ActionResult.
        Observable<RecommendTjListInfo> observable = api.getTjList(params);
        subscribe(observable, response);
    }

    /**
     * 获取金牌专区产品详情
     */
    public void loadStarInfoFiltered(Map<String, String> params, ResponseCallback<ProductStarInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<ProductStarInfo> observable = api.getStarGroupDetail(params);
        subscribe(observable, response);
    }

    /**
     * 获取推荐详情
     */
    public void loadTjDetail(Map<String, String> params, ResponseCallback<TjDetailInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<TjDetailInfo> observable = api.getTjProductField(params);
        subscribe(observable, response);
    }

    /**
     * 查看确认
     */
    public void loadReferralResult(Map<String, Object> params, ResponseCallback<ReferralResult> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // Takes Map<String, Object>, as loadTjMergeList does, and the callback receives a
        // ReferralResult.
        Observable<ReferralResult> observable = api.viewConfirm(params);
        subscribe(observable, response);
    }

    /**
     * 获取专家排行榜
     */
    public void loadExpertRankList(String memberName, String kind, ResponseCallback<List<ExpertRankListItem>> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // Sends memberName and kind but no type, unlike loadExpertRankExperts, which also sends
        // type.
        Observable<List<ExpertRankListItem>> observable = api.getExpertRank(memberName, kind);
        subscribe(observable, response);
    }

    /**
     * 领取票券   type = 1
     */
    public void loadDefaultText(ResponseCallback<String> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // The ticket type is fixed to the string "1", so callers cannot choose another value
        // through this method.
        Observable<String> observable = api.gainTicket("1");
        subscribe(observable, response);
    }

    /**
     * 获取热门专家
     */
    public void loadHotExperts(String memberName, ResponseCallback<List<HomeHotExpertItem>> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // loadHotExperts and loadHotGroup each take only memberName and pass it straight through
        // without a null check.
        Observable<List<HomeHotExpertItem>> observable = api.getHotExperts(memberName);
        subscribe(observable, response);
    }

    /**
     * 获取爆单推荐
     */
    public void loadHotGroup(String memberName, ResponseCallback<HomeHotGroupInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<HomeHotGroupInfo> observable = api.getHotGroup(memberName);
        subscribe(observable, response);
    }

    /**
     * 获取免费推荐列表
     */
    public void loadFreeProductsByKey(String key, ResponseCallback<ProductFreeInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<ProductFreeInfo> observable = api.getFreeList(key);
        subscribe(observable, response);
    }

    /**
     * 获取免费推荐列表
     */
    public void loadFreeProductsByKeyV2(String key, ResponseCallback<ProductFreeInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // Same key argument and result type as loadFreeProductsByKey, but this one routes to
        // getFreeListV2.
        Observable<ProductFreeInfo> observable = api.getFreeListV2(key);
        subscribe(observable, response);
    }

    /**
     * 获取省钱推详情
     */
    public void loadStarInfoDefault(ResponseCallback<ProductStarInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<ProductStarInfo> observable = api.getInexpensiveGroupDetail();
        subscribe(observable, response);
    }

    /**
     * 获取分享推荐列表
     */
    public void loadPartnerShareTjs(ResponseCallback<PartnerShareTjList> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<PartnerShareTjList> observable = api.getTjShare();
        subscribe(observable, response);
    }

    /**
     * 获取专家详情的产品
     */
    public void loadExpertProducts(Map<String, String> params, ResponseCallback<ExpertProductInfo> response) {
        // Uses HostRequestConfig on VipHostUrl. loadExpertIntroduce uses the same pairing, while
        // the two tips loaders use HostRequestConfig on ApiHostUrl.
        HostRequestConfig config = new HostRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<ExpertProductInfo> observable = api.getDetailProduct(params);
        subscribe(observable, response);
    }

    /**
     * 获取每周金牌详情
     */
    public void loadStarInfoByMap(Map<String, String> params, ResponseCallback<ProductStarInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<ProductStarInfo> observable = api.getGoldWeekGroupDetail(params);
        subscribe(observable, response);
    }

    /**
     * 获取新手推荐列表
     */
    public void loadNewbiePark(Map<String, String> params, ResponseCallback<NewbieParkListInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // The endpoint is getGoldWeekTjList, and the response is read as NewbieParkListInfo.
        Observable<NewbieParkListInfo> observable = api.getGoldWeekTjList(params);
        subscribe(observable, response);
    }

    /**
     * 获取热门推荐
     */
    public void loadProductListTypeV2(Map<String, String> params, ResponseCallback<ProductListTypeModel> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // Shares ProductListTypeModel with loadProductListType but calls getHotProducts, so choose
        // between the two by endpoint, not by result type.
        Observable<ProductListTypeModel> observable = api.getHotProducts(params);
        subscribe(observable, response);
    }

    /**
     * 获取爆款推荐
     */
    public void loadFreeProductsDefault(ResponseCallback<ProductFreeInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // A no-argument getExplosive call whose result shares ProductFreeInfo with the three
        // free-product loaders above.
        Observable<ProductFreeInfo> observable = api.getExplosive();
        subscribe(observable, response);
    }

    /**
     * 获取砍价首页
     */
    public void loadBargainIndex(String memberId, ResponseCallback<ProductBargainIndexInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // memberId is the only argument here, whereas loadBargainResult also needs productId.
        Observable<ProductBargainIndexInfo> observable = api.getBargainIndex(memberId);
        subscribe(observable, response);
    }

    /**
     * 获取我的奖励
     */
    public void loadGoldenReward(String memberId, ResponseCallback<GoldenRewardInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<GoldenRewardInfo> observable = api.getMyReward(memberId);
        subscribe(observable, response);
    }

    /**
     * loadAdvanceHisTjs, loadAdvanceTimesDetail and loadAdvanceHisTimes each forward the caller's
     * String map to one endpoint (getGroupHisTjList, getGroupHisTimesTjList or getGroupHisTimes)
     * on VipHostUrl with AccountRequestConfig, and each delivers its own result type.
     */
    public void loadAdvanceHisTjs(Map<String, String> params, ResponseCallback<AdvanceServiceHisTjList> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<AdvanceServiceHisTjList> observable = api.getGroupHisTjList(params);
        subscribe(observable, response);
    }

    public void loadAdvanceTimesDetail(Map<String, String> params, ResponseCallback<AdvanceServiceTimesDetail> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<AdvanceServiceTimesDetail> observable = api.getGroupHisTimesTjList(params);
        subscribe(observable, response);
    }

    /**
     * 获取套餐购买提示
     */
    public void submitAdvanceRequest(Map<String, String> params, ResponseCallback<String> response) {
        // One of only two loaders on ApiHostUrl. Both use HostRequestConfig and return the tips as
        // a plain String.
        HostRequestConfig config = new HostRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.ApiHostUrl, config, ExpertProductService.class);
        Observable<String> observable = api.getBuyComboGroupTips(params);
        subscribe(observable, response);
    }

    /**
     * 获取购买提示
     */
    public void loadAdvanceText(Map<String, String> params, ResponseCallback<String> response) {
        HostRequestConfig config = new HostRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.ApiHostUrl, config, ExpertProductService.class);
        // Differs from submitAdvanceRequest only in calling getBuyGroupTips instead of
        // getBuyComboGroupTips.
        Observable<String> observable = api.getBuyGroupTips(params);
        subscribe(observable, response);
    }

    /**
     * 获取赛事专家模块
     */
    public void loadExpertModel(Map<String, String> params, ResponseCallback<ProductExpertModel> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // Calls getExcellentIndex with the caller's map. ProductExpertRequests fetches the same
        // ProductExpertModel type through other, Fragment-bound endpoints.
        Observable<ProductExpertModel> observable = api.getExcellentIndex(params);
        subscribe(observable, response);
    }

    /**
     * 获取专家单个介绍
     */
    public void loadExpertIntroduce(Map<String, String> params, ResponseCallback<ExpertIntroduceInfo> response) {
        // Uses HostRequestConfig on VipHostUrl, the same pairing as loadExpertProducts.
        HostRequestConfig config = new HostRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<ExpertIntroduceInfo> observable = api.getExpertIntroduce(params);
        subscribe(observable, response);
    }

    /**
     * 获取专家详情
     */
    public void loadExpertDetail(Map<String, String> params, ResponseCallback<ExpertDetail> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // This ExpertDetail comes from ExpertProductService.getExpertDetail with a map, separate
        // from ProductApiService's getExpertDetail and getExpertDetailV8.
        Observable<ExpertDetail> observable = api.getExpertDetail(params);
        subscribe(observable, response);
    }

    /**
     * 分享回调  type = 1
     */
    public void loadDefaultMessage(ResponseCallback<String> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // The type is fixed at "1" as in loadDefaultText, but the call is shareBack and the
        // response arrives as a String.
        Observable<String> observable = api.shareBack("1");
        subscribe(observable, response);
    }

    public void loadAdvanceHisTimes(Map<String, String> params, ResponseCallback<AdvanceServiceHisTimes> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        Observable<AdvanceServiceHisTimes> observable = api.getGroupHisTimes(params);
        subscribe(observable, response);
    }

    /**
     * 获取预测服务详情
     */
    public void loadAdvanceDetail(Map<String, String> params, ResponseCallback<AdvanceServiceDetailInfo> response) {
        AccountRequestConfig config = new AccountRequestConfig();
        ExpertProductService api = requestWithParams(ApiUrls.VipHostUrl, config, ExpertProductService.class);
        // Like most loaders here, it uses AccountRequestConfig on VipHostUrl and passes the
        // caller's map through unchanged.
        Observable<AdvanceServiceDetailInfo> observable = api.getAdvanceServiceDetail(params);
        subscribe(observable, response);
    }
}
