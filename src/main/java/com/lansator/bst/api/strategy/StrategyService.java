package com.lansator.bst.api.strategy;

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
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The interface Strategy service.
 * <p>
 * 高手相关网络请求接口类
 */
public interface StrategyService {

    /**
     * Gets complex group.
     * 复式方案列表
     *
     * @return the complex group
     */
    @GET("api/Strategy/getComplexGroup")
    Observable<StrategyGroupListInfo> getComplexGroup();

    /**
     * Gets complex group detail.
     * 复式方案详情
     *
     * @param params 参数map
     * @return the complex group detail
     */
    @GET("api/Strategy/getComplexGroupDetail")
    Observable<StrategyGroupDetailData> getComplexGroupDetail(@QueryMap Map<String, String> params);

    /**
     * Gets strategy group detail.
     * 方案详情
     *
     * @param params 参数map
     * @return the strategy group detail
     */
    @GET("api/Strategy/getStrategyGroupDetail")
    Observable<StrategyGroupDetailInfo> getStrategyGroupDetail(@QueryMap Map<String, String> params);

    /**
     * Gets filter items.
     * 方案筛选项目
     *
     * @param params 参数map
     * @return the filter items
     */
    @GET("api/Strategy/getFilters")
    Observable<List<HomeAnalysisFilterInfo>> getFilters(@QueryMap Map<String, String> params);

    /**
     * Gets popularity group.
     * 热门方案
     *
     * @return the popularity group
     */
    @GET("api/Strategy/getPopularityGroup")
    Observable<StrategyGroupHotInfo> getPopularityGroup();

    /**
     * Gets choice group.
     * 我的选号
     *
     * @param params 参数map
     * @return the choice group
     */
    @GET("api/Strategy/getChoiceGroup")
    Observable<StrategyGroupChoiceInfo> getChoiceGroup(@QueryMap Map<String, Object> params);

    /**
     * Gets combo popularity group.
     * 搜索热门
     *
     * @return the combo popularity group
     */
    @GET("api/Strategy/getComboPopularityGroup")
    Observable<StrategyGroupHotInfo> getComboPopularityGroup();

    /**
     * Gets hot.
     * 推荐达人
     *
     * @return the hot
     */
    @GET("api/Strategy/getHot")
    Observable<StrategySuperiorHotInfo> getHot();

    /**
     * Gets tags.
     * 方案类型列表（标签）
     *
     * @return the tags
     */
    @GET("api/Strategy/getTags")
    Observable<List<StrategyIndexTab>> getTags();

    /**
     * Gets user strategy.
     * 用户方案
     *
     * @return the user strategy
     */
    @GET("api/Strategy/getUserStrategy")
    Observable<EverydayStrategyInfo> getUserStrategy();

    /**
     * Gets users groups.
     * 用户最爱复式方案
     *
     * @return the users groups
     */
    @GET("api/Strategy/getUserGroupList")
    Observable<List<StrategyGroupItem>> getUserGroupList();

    /**
     * Gets users combo list.
     * 组合最爱复式
     *
     * @return the users combo list
     */
    @GET("api/Strategy/getUserComboList")
    Observable<List<StrategyGroupItem>> getUserComboList();

    /**
     * Gets strategy combo.
     * 首页---组合内串推荐列表
     *
     * @return the strategy combo
     */
    @GET("api/Strategy/getStrategyCombo")
    Observable<List<StrategyComboProductList>> getStrategyCombo();

    /**
     * Gets CheckCombo submit info.
     * 校验用户能否进入组合提交页面接口
     *
     * @param params   参数map
     * @return the CheckCombo submit info
     */
    @GET("api/Strategy/getComboSubmitInfo")
    Observable<StrategyComboSummitInfo> getComboSubmitInfo(@QueryMap Map<String, String> params);

    /**
     * Gets user strategy v2.
     * 推荐页--我的轩辕策略内容
     *
     * @return the user strategy v2
     */
    @GET("api/Strategy/getUserStrategyV2")
    Observable<StrategyComboUserInfo> getUserStrategyV2();

    /**
     * Gets win rank.
     * 近期一周盈利率排行榜
     *
     * @param params the params
     * @return the win rank
     */
    @GET("api/Strategy/getWinRank")
    Observable<ProductListTypeModel> getWinRank(@QueryMap Map<String, Object> params);

    /**
     * Gets user his tj list.
     * 新手停车场用户推荐
     *
     * @param params the params
     * @return the user his tj list
     */
    @GET("api/webservice/getUserHisTjList")
    Observable<NewbieParkListInfo> getUserHisTjList(@QueryMap Map<String, String> params);

    /**
     * Gets change product list.
     * 获取替换的赛事
     *
     * @param params the params
     * @return the change product list
     */
    @GET("api/Strategy/getChangeProductList")
    Observable<List<StrategySelectProductItem>> getChangeProductList(@QueryMap Map<String, String> params);

    /**
     * Gets change product tips.
     * 赛事变化提示
     *
     * @param params the params
     * @return the change product tips
     */
    @GET("api/Strategy/ChangeProductTips")
    Observable<StrategyChangProductTips> getChangeProductTips(@QueryMap Map<String, String> params);

    /**
     * Change product observable.
     * 替换赛事
     *
     * @param params the params
     * @return the observable
     */
    @GET("api/Strategy/ChangeProduct")
    Observable<String> changeProduct(@QueryMap Map<String, String> params);

    /**
     * Gets my combo strategy.
     * 我的组合方案内容
     *
     * @return the my combo strategy
     */
    @GET("api/Strategy/getMyComboStrategy")
    Observable<StrategyMyComboIndexInfo> getMyComboStrategy();

    /**
     * Get user produce set list observable.
     * 产品集合
     *
     * @param params the params
     * @return the observable
     */
    @GET("api/user/getUserProductSet")
    Observable<List<ProductListItem>> getUserProductSet(@QueryMap Map<String, String> params);

    /**
     * Get user product set tag observable.
     * 产品集合标签
     *
     * @return the observable
     */
    @GET("api/user/getUserProductSetTag")
    Observable<List<EverydayStrategyProductSetTab>> getUserProductSetTag();

    /**
     * Gets complex group detail tab.复式方案tag详情
     *
     * @param params the params 参数map
     * @return the complex group detail tab
     */
    @GET("api/Strategy/getComplexGroupDetailTab")
    Observable<StrategyGroupDetailTab> getComplexGroupDetailTab(@QueryMap Map<String, String> params);

    /**
     * Gets group product list. 盘路信息
     *
     * @param params the params
     * @return the group product list
     */
    @GET("/api/Strategy/getGroupProduct")
    Observable<StrategyGroupProductList> getGroupProduct(@QueryMap Map<String, String> params);
}
