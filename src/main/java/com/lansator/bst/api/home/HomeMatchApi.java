/*
 * Turns the home match screen endpoints into callback calls: match tabs, filter tags, the
 * calendar, match lists and scores, team support, attention and expert following, user settings,
 * and AI recommendation lists. Each method picks a host from ApiUrls and a request config object,
 * gets a HomeService2 bound to them (HomeApi2 for the home tabs), calls one endpoint and passes
 * the Observable and the caller's callback to subscribe. The only shared state is the Context, so
 * each call stands alone and needs no call order.
 */
package com.lansator.bst.api.home;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.DefaultRequestConfig;
import com.lansator.bst.api.homepage.home.HomeApi2;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bst.model.home.ai.AIListInfo;
import com.lansator.bst.model.home.ai.ProductAIInfo;
import com.lansator.bst.model.home.homepage.HomeAllTabInfo;
import com.lansator.bst.model.home.hot.HomeHotProductMatchList;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchCalendar;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.bst.model.home.match.MatchHotExpertList;
import com.lansator.bst.model.home.match.MatchInfoTab;
import com.lansator.bst.model.home.match.MatchSettingInfo;
import com.lansator.bst.model.home.match.MatchTagFilterInfo;
import com.lansator.bst.model.home.match.TeamSupportResult;
import com.lansator.bst.model.master.MasterMatchInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.score.MatchScoreInfo;

import java.util.List;
import java.util.Map;

public class HomeMatchApi extends BaseServerApi {
    public static final String TYPE_ONE = "1";
    public static final String TYPE_TWO = "2";

    public HomeMatchApi(Context context) {
        super(context);
    }

    // 获取比赛类型
    public void loadMatchTabs(String tabId, String simple, String type, ResponseCallback<MatchInfoTab> subscriber) {
        // The tabs and the calendar come from the VIP host with ActionResultApi, while the filter
        // tags and match lists come from AppHostUrl. Host and config are set here per method and
        // the path is set in HomeService2, so moving an endpoint means changing both places.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), HomeService2.class)
                .getMatchTabs(tabId, simple, type), subscriber);
    }

    // 比赛筛选标签
    public void loadMatchTagFilter(String date, ResponseCallback<MatchTagFilterInfo> subscriber) {
        // date is the only query parameter; Retrofit leaves a null date out of the URL, so the
        // server then gets no date at all.
        subscribe(requestWithParams(ApiUrls.AppHostUrl, new AccountRequestConfig(), HomeService2.class)
                .getMatchTagFilter(date), subscriber);
    }

    // 比赛时间
    public void loadMatchCalendar(ResponseCallback<HomeMatchCalendar> subscriber) {
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), HomeService2.class)
                .getMatchCalendar(), subscriber);
    }

    /**
     * 主页-赛事 支持球队
     * @param matchId 比赛ID
     * @param teamId 球队ID
     * @param subscriber
     */
    public void supportTeam(String matchId, String teamId, ResponseCallback<TeamSupportResult> subscriber) {
        // Team support is a form POST, so matchId and teamId travel in the body rather than the
        // URL.
        subscribe(requestWithParams(ApiUrls.AppHostUrl, new AccountRequestConfig(), HomeService2.class)
                .teamSupport(matchId, teamId), subscriber);
    }

    /**
     * 主页-赛事 热门赛事列表
     *
     * @param params
     * @param subscriber
     */
    public void loadHotMatchList(Map<String, String> params, ResponseCallback<HomeMatchListInfo> subscriber) {
        // params is passed straight through as the query string; the hot list and the full list
        // share a response type but use different paths.
        subscribe(requestWithParams(ApiUrls.AppHostUrl, new ActionResultApi(), HomeService2.class)
                .getHotMatchList(params), subscriber);
    }

    /**
     * 主页-赛事 赛事列表
     *
     * @param params
     * @param subscriber
     */
    public void loadMatchList(Map<String, String> params, ResponseCallback<HomeMatchListInfo> subscriber) {
        // The path of this endpoint begins with a slash, so Retrofit resolves it from the root of
        // AppHostUrl and drops any path the base URL carries, unlike the hot list above.
        subscribe(requestWithParams(ApiUrls.AppHostUrl, new ActionResultApi(), HomeService2.class)
                .getMatchList(params), subscriber);
    }

    /**
     * 通过比赛ID获取比分信息
     *
     * @param matchId    比赛ID
     * @param subscriber
     */
    public void loadMatchScore(String matchId, ResponseCallback<MatchScoreInfo.DataEntity> subscriber) {
        // The decoded type is MatchScoreInfo.DataEntity, the inner part of the score model, not
        // the whole MatchScoreInfo.
        subscribe(requestWithParams(ApiUrls.AppHostUrl, new ActionResultApi(), HomeService2.class)
                .getMatchById(matchId), subscriber);
    }

    /**
     * 晶报-比赛首页-获取tj列表
     *
     * @param matchId 比赛ID
     * @param type    类型
     * @param subscriber
     */
    public void loadTjList(String matchId, String type, ResponseCallback<List<TjListItem>> subscriber) {
        // Unlike the score lookup, this uses the VIP host with AccountRequestConfig, and the
        // answer is decoded straight into a list of TjListItem.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeService2.class)
                .getTjByMatchId(matchId, type), subscriber);
    }

    /**
     * 修改用户设置
     * @param subscriber
     */
    public void updateUserSetting(String type, String status, ResponseCallback<AttentionApiFactory.ActionResult> subscriber) {
        // Settings are written through ApiHostUrl with AttentionApiFactory; the answer is
        // AttentionApiFactory.ActionResult, the same result type that buyLive in the chat room API
        // uses.
        subscribe(requestWithParams(ApiUrls.ApiHostUrl, new AttentionApiFactory(), HomeService2.class)
                .setUserInfo(type, status), subscriber);
    }

    /**
     * 获取比赛设置
     */
    public void loadMatchSettings(ResponseCallback<MatchSettingInfo> subscriber) {
        // Reading the settings uses the same host as writing them, but with DefaultRequestConfig
        // instead of AttentionApiFactory.
        subscribe(requestWithParams(ApiUrls.ApiHostUrl, new DefaultRequestConfig(), HomeService2.class)
                .getMatchSettings(), subscriber);
    }

    /**
     * 获取AI产品
     */
    public void loadAiProducts(ResponseCallback<ProductAIInfo> subscriber) {
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeService2.class)
                .getAiProducts(), subscriber);
    }

    /**
     * 关注状态改变
     * @param attention true关注，false取消关注
     * @param type 关注类型
     * @param ids 相关ID
     * @param subscriber
     */
    public void changeAttention(boolean attention,String type, String ids, ResponseCallback<AttentionResultInfo> subscriber) {
        // The flag picks the path segment: true posts to attention/Attention.mvc and false to
        // attention/delAttention.mvc, with type and ids sent as form fields.
        String status = attention ? "Attention" : "delAttention";
        subscribe(requestWithParams(ApiUrls.AppHostUrl, new ActionResultApi(), HomeService2.class)
                .changeAttention(status, type, ids), subscriber);
    }

    /**
     * 获取Home所有Tab数据
     *
     * @param subscriber
     */
    public void loadHomeTabs(ResponseCallback<HomeAllTabInfo> subscriber) {
        // This is the only call here that goes through HomeApi2 instead of HomeService2.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeApi2.class)
                .getAllTabs(), subscriber);
    }

    /**
     * 获取关注赛事标签
     *
     * @param params
     * @param subscriber
     */
    public void loadAttentionMatches(Map<String, String> params, ResponseCallback<HomeHotProductMatchList> subscriber) {
        // Attention matches are read from the VIP host, while attention changes are posted to
        // AppHostUrl.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeService2.class)
                .getAttentionMatches(params), subscriber);
    }

    /**
     * 获取比赛基本信息及比分
     *
     * @param params
     * @param subscriber
     */
    public void loadSimpleMatch(Map<String, String> params, ResponseCallback<MasterMatchInfo> subscriber) {
        // The match is looked up with a query map rather than a single id, so the caller decides
        // which keys identify it; Retrofit throws on null keys or values.
        subscribe(requestWithParams(ApiUrls.AppHostUrl, new AccountRequestConfig(), HomeService2.class)
                .getSimpleMatchById(params), subscriber);
    }

    /**
     * 关注/取消关注高手
     *
     * @param expertId   高手id
     * @param actionType 操作类型
     * @param matchId    赛事id
     * @param matchTime  比赛时间
     * @param leagueId   赛事类型id
     * @param kind       分类id
     * @param subscriber
     */
    public void followExpert(String expertId, String actionType, String matchId, String matchTime, String leagueId, String kind, ResponseCallback<AttentionResultInfo> subscriber) {
        // All six values go as form fields; actionType is sent under the name type, and any null
        // value is left out of the body.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeService2.class)
                .followExpert(expertId, actionType, matchId, matchTime, leagueId, kind), subscriber);
    }

    /**
     * 获取推荐方案（买单tips）
     */
    public void loadBuyTips(Map<String, String> params, ResponseCallback<String> subscriber) {
        // The tips answer is typed as a plain String, so the caller has to parse it.
        subscribe(requestWithParams(ApiUrls.ApiHostUrl, new DefaultRequestConfig(), HomeService2.class)
                .getBuyTips(params), subscriber);
    }

    /**
     * 获取热门高手列表
     * @param leagueId 赛事分授id
     * @param matchId 赛事id
     * @param subscriber
     */
    public void loadHotExperts(String leagueId, String matchId, ResponseCallback<MatchHotExpertList> subscriber) {
        // leagueId and matchId become query parameters; Retrofit omits either one if it is null.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new ActionResultApi(), HomeService2.class)
                .getHotExperts(leagueId, matchId), subscriber);
    }

    /**
     * 获取AI推荐方案
     * @param params 过滤Map
     * @param subscriber
     */
    public void loadAiList(Map<String, Object> params, ResponseCallback<AIListInfo> subscriber) {
        // The filter map holds Object values, which Retrofit turns into strings for the query; a
        // null key or value makes Retrofit throw.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeService2.class)
                .getAiList(params), subscriber);
    }

    /**
     * 获取AI推荐方案筛选条件
     * @param subscriber
     */
    public void loadAiSelect(ResponseCallback<AIListFilterInfo> subscriber) {
        // Loads the filter choices for the AI list from the same host and config as loadAiList.
        subscribe(requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), HomeService2.class)
                .getAiSelect(), subscriber);
    }
}
