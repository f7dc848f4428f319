package com.lansator.bst.api.strategy;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.api.StrategyRequestConfig;
import com.lansator.bst.model.home.newbie.NewbieParkListInfo;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.ProductListTypeModel;
import com.lansator.bst.model.strategy.StrategyChangProductTips;
import com.lansator.bst.model.strategy.StrategyIndexTab;
import com.lansator.bst.model.strategy.change.StrategyGroupProductList;
import com.lansator.bst.model.strategy.combo.StrategyComboProductList;
import com.lansator.bst.model.strategy.combo.StrategyComboSummitInfo;
import com.lansator.bst.model.strategy.combo.StrategyComboUserInfo;
import com.lansator.bst.model.strategy.combo.StrategyMyComboIndexInfo;
import com.lansator.bst.model.strategy.combo.StrategySelectProductItem;
import com.lansator.bst.model.strategy.detail.StrategyGroupDetailInfo;
import com.lansator.bst.model.strategy.everyday.EverydayStrategyInfo;
import com.lansator.bst.model.strategy.everyday.EverydayStrategyProductSetTab;
import com.lansator.bst.model.strategy.group.StrategyGroupChoiceInfo;
import com.lansator.bst.model.strategy.group.StrategyGroupDetailData;
import com.lansator.bst.model.strategy.group.StrategyGroupDetailTab;
import com.lansator.bst.model.strategy.group.StrategyGroupHotInfo;
import com.lansator.bst.model.strategy.group.StrategyGroupItem;
import com.lansator.bst.model.strategy.group.StrategyGroupListInfo;
import com.lansator.bst.model.strategy.superior.StrategySuperiorHotInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * The type Strategy server api.
 * <p>
 * 高手策略相关网络请求类
 */
public class StrategyServerApi extends BaseServerApi {
    /**
     * Every method creates a fresh StrategyService on the VIP host with StrategyRequestConfig.
     * Some methods do this inline and others through strategyApi(); both paths give the same
     * result.
     */
    public StrategyServerApi(Context context) {
        super(context);
    }

    /**
     * Load complex group.
     * 复式方案列表
     *
     * @param callback the callback
     */
    public void loadComplexGroup(ResponseCallback<StrategyGroupListInfo> callback) {
        // This is identical to calling strategyApi(), so the inline and helper forms can be
        // swapped freely.
        StrategyService service = requestWithParams(ApiUrls.VipHostUrl, new StrategyRequestConfig(), StrategyService.class);
        Observable<StrategyGroupListInfo> observable = service.getComplexGroup();

        subscribe(observable, callback);
    }

    /**
     * Load complex group detail.
     * 复式方案详情
     *
     * @param params   参数map
     * @param callback the callback
     */
    public void loadComplexGroupDetail(Map<String, String> params, ResponseCallback<StrategyGroupDetailData> callback) {
        // The params are sent as query parameters. Retrofit rejects null keys or values in a
        // QueryMap.
        Observable<StrategyGroupDetailData> observable = strategyApi().getComplexGroupDetail(params);

        subscribe(observable, callback);
    }

    /**
     * Load strategy group detail.
     * 方案详情详情
     *
     * @param params   参数map
     * @param callback the callback
     */
    public void loadStrategyGroupDetail(Map<String, String> params, ResponseCallback<StrategyGroupDetailInfo> callback) {
        Observable<StrategyGroupDetailInfo> observable = strategyApi().getStrategyGroupDetail(params);

        subscribe(observable, callback);
    }

    /**
     * Load filters.
     * 方案筛选项目
     *
     * @param params   参数map
     * @param callback the callback
     */
    public void loadFilters(Map<String, String> params, ResponseCallback<List<HomeAnalysisFilterInfo>> callback) {
        StrategyService service = requestWithParams(ApiUrls.VipHostUrl, new StrategyRequestConfig(), StrategyService.class);
        Observable<List<HomeAnalysisFilterInfo>> observable = service.getFilters(params);

        subscribe(observable, callback);
    }

    /**
     * Load pop group.
     * 搜索热门组合
     *
     * @param callback the callback
     */
    public void loadPopularityGroup(ResponseCallback<StrategyGroupHotInfo> callback) {
        StrategyService service = requestWithParams(ApiUrls.VipHostUrl, new StrategyRequestConfig(), StrategyService.class);
        Observable<StrategyGroupHotInfo> observable = service.getPopularityGroup();

        subscribe(observable, callback);
    }

    /**
     * Load choice group.
     * 我的选号
     *
     * @param params   参数map
     * @param callback the callback
     */
    public void loadChoiceGroup(Map<String, Object> params, ResponseCallback<StrategyGroupChoiceInfo> callback) {
        // This map takes Object values, and Retrofit sends each value's toString() as the query
        // value.
        Observable<StrategyGroupChoiceInfo> observable = strategyApi().getChoiceGroup(params);

        subscribe(observable, callback);
    }

    /**
     * Load pop group.
     * 组合热门搜索
     *
     * @param callback the callback
     */
    public void loadComboPopularityGroup(ResponseCallback<StrategyGroupHotInfo> callback) {
        Observable<StrategyGroupHotInfo> observable = strategyApi().getComboPopularityGroup();

        subscribe(observable, callback);
    }

    /**
     * Load hot.
     * 推荐达人
     *
     * @param callback the callback
     */
    public void loadHot(ResponseCallback<StrategySuperiorHotInfo> callback) {
        StrategyService service = requestWithParams(ApiUrls.VipHostUrl, new StrategyRequestConfig(), StrategyService.class);
        Observable<StrategySuperiorHotInfo> observable = service.getHot();

        subscribe(observable, callback);
    }

    /**
     * Load tags.
     * 方案类型列表（标签）
     *
     * @param callback the callback
     */
    public void loadTags(ResponseCallback<List<StrategyIndexTab>> callback) {
        Observable<List<StrategyIndexTab>> observable = strategyApi().getTags();

        subscribe(observable, callback);
    }

    /**
     * Load user strategy.
     * 用户方案
     *
     * @param callback the callback
     */
    public void loadUserStrategy(ResponseCallback<EverydayStrategyInfo> callback) {
        Observable<EverydayStrategyInfo> observable = strategyApi().getUserStrategy();

        subscribe(observable, callback);
    }

    /**
     * Load user groups.
     * 用户最爱复式方案
     *
     * @param callback the callback
     */
    public void loadUserGroupList(ResponseCallback<List<StrategyGroupItem>> callback) {
        Observable<List<StrategyGroupItem>> observable = strategyApi().getUserGroupList();

        subscribe(observable, callback);
    }

    /**
     * Load user combo list.
     * 组合最爱复式
     *
     * @param callback the callback
     */
    public void loadUserComboList(ResponseCallback<List<StrategyGroupItem>> callback) {
        Observable<List<StrategyGroupItem>> observable = strategyApi().getUserComboList();

        subscribe(observable, callback);
    }

    /**
     * Load strategy combo list.
     * 首页---组合内串推荐列表
     *
     * @param callback the callback
     */
    public void loadStrategyCombo(ResponseCallback<List<StrategyComboProductList>> callback) {
        Observable<List<StrategyComboProductList>> observable = strategyApi().getStrategyCombo();

        subscribe(observable, callback);
    }

    /**
     * Load CheckCombo submit info.
     * 校验用户能否进入组合提交页面接口
     *
     * @param params   参数map
     * @param callback the callback
     */
    public void loadComboSubmitInfo(Map<String, String> params, ResponseCallback<StrategyComboSummitInfo> callback) {
        Observable<StrategyComboSummitInfo> observable = strategyApi().getComboSubmitInfo(params);

        subscribe(observable, callback);
    }

    /**
     * Load user strategy v2.
     * 推荐页--我的轩辕策略内容
     *
     * @param callback the callback
     */
    public void loadUserStrategyV2(ResponseCallback<StrategyComboUserInfo> callback) {
        Observable<StrategyComboUserInfo> observable = strategyApi().getUserStrategyV2();

        subscribe(observable, callback);
    }

    /**
     * Load win rank.
     * 近期一周盈利率排行榜
     *
     * @param params the params
     * @param callback the callback
     */
    public void loadWinRank(Map<String, Object> params, ResponseCallback<ProductListTypeModel> callback) {
        // As with loadChoiceGroup, the Object values are converted to strings by Retrofit.
        StrategyService service = requestWithParams(ApiUrls.VipHostUrl, new StrategyRequestConfig(), StrategyService.class);
        Observable<ProductListTypeModel> observable = service.getWinRank(params);
        subscribe(observable, callback);
    }

    /**
     * Load user his tj list.
     * 新手停车场用户推荐
     *
     * @param params the params
     * @param callback the callback
     */
    public void loadUserHisTjList(Map<String, String> params, ResponseCallback<NewbieParkListInfo> callback) {
        // This request goes to api/webservice rather than api/Strategy, but it still uses the VIP
        // host and the strategy config.
        Observable<NewbieParkListInfo> observable = strategyApi().getUserHisTjList(params);
        subscribe(observable, callback);
    }

    /**
     * Load change product list.
     * 获取可替换赛事
     *
     * @param params the params
     * @param callback the callback
     */
    public void loadChangeProductList(Map<String, String> params, ResponseCallback<List<StrategySelectProductItem>> callback) {
        Observable<List<StrategySelectProductItem>> observable = strategyApi().getChangeProductList(params);
        subscribe(observable, callback);
    }

    /**
     * Load change product tips.
     * 赛事变化提示
     *
     * @param params the params
     * @param callback the callback
     */
    public void loadChangeProductTips(Map<String, String> params, ResponseCallback<StrategyChangProductTips> callback) {
        // The endpoint path begins with a capital C ("ChangeProductTips"), unlike the get-prefixed
        // paths, so server routing may be case-sensitive.
        Observable<StrategyChangProductTips> observable = strategyApi().getChangeProductTips(params);
        subscribe(observable, callback);
    }

    /**
     * Change product.
     * 替换赛事
     *
     * @param params the params
     * @param callback the callback
     */
    public void changeProduct(Map<String, String> params, ResponseCallback<String> callback) {
        // Replacing a match is done with a GET request, and the raw response body is mapped to a
        // String. The exact result depends on the converters configured in the request config.
        Observable<String> observable = strategyApi().changeProduct(params);
        subscribe(observable, callback);
    }

    /**
     * Load my combo strategy.
     * 我的组合方案内容
     *
     * @param callback the callback
     */
    public void loadMyComboStrategy(ResponseCallback<StrategyMyComboIndexInfo> callback) {
        Observable<StrategyMyComboIndexInfo> observable = strategyApi().getMyComboStrategy();
        subscribe(observable, callback);
    }

    /**
     * Load user product set.
     * 产品集合
     *
     * @param params the params
     * @param callback the callback
     */

    public void loadUserProductSet(Map<String, String> params, ResponseCallback<List<ProductListItem>> callback){
        // This request uses the api/user path, not api/Strategy.
        Observable<List<ProductListItem>> observable = strategyApi().getUserProductSet(params);
        subscribe(observable, callback);
    }
    /**
     * Load user product set tag.
     * 产品集合标签
     *
     * @param callback the callback
     */
    public void loadUserProductSetTag(ResponseCallback<List<EverydayStrategyProductSetTab>> callback){
        Observable<List<EverydayStrategyProductSetTab>> observable = strategyApi().getUserProductSetTag();
        subscribe(observable, callback);
    }

    /**
     * Builds a new service on every call, with no caching, so each request picks up the current
     * config.
     */
    private StrategyService strategyApi() {
        return requestWithParams(ApiUrls.VipHostUrl, new StrategyRequestConfig(), StrategyService.class);
    }

    /**
     * Load complex group detail tab.复式方案tag详情
     *
     * @param params   the params 参数map
     * @param callback the callback
     */
    public void loadComplexGroupDetailTab(Map<String, String> params, ResponseCallback<StrategyGroupDetailTab> callback) {
        Observable<StrategyGroupDetailTab> observable = strategyApi().getComplexGroupDetailTab(params);
        subscribe(observable, callback);
    }

    /**
     * Load group product.盘路信息
     *
     * @param params   the params
     * @param callback the callback
     */
    public void loadGroupProduct(Map<String, String> params, ResponseCallback<StrategyGroupProductList> callback) {
        // getGroupProduct's path starts with a slash, so it resolves from the host root instead of
        // under any base path. The other strategy paths are relative.
        Observable<StrategyGroupProductList> observable = strategyApi().getGroupProduct(params);
        subscribe(observable, callback);
    }
}
