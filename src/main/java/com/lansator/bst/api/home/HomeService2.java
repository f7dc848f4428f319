/*
 * Declares the Retrofit endpoints that HomeMatchApi calls for the home match screens. Each method
 * becomes one GET or form-encoded POST against whichever host the caller binds, and the decoded
 * body is emitted through an RxJava Observable. Paths without a leading slash are appended to the
 * path of the base URL, while the two with a leading slash start at the host root. A change to the
 * base URL's path therefore affects those two differently from the rest.
 */
package com.lansator.bst.api.home;

import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.model.home.ai.AIListFilterInfo;
import com.lansator.bst.model.home.ai.AIListInfo;
import com.lansator.bst.model.home.ai.ProductAIInfo;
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
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.score.MatchScoreInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface HomeService2 {
    @GET("api/index/getMatchTabs")
    Observable<MatchInfoTab> getMatchTabs(@Query("tabId") String tabId, @Query("simple") String simple, @Query("type") String type);

    /**
     * 比赛筛选标签
     * @param date
     */
    @GET("match/FindSearchTag.mvc")
    Observable<MatchTagFilterInfo> getMatchTagFilter(@Query("date") String date);

    // 赛事时间
    @GET("api/index/getMatchCalendar")
    Observable<HomeMatchCalendar> getMatchCalendar();

    /**
     * 支持球队
     * @param matchId 比赛ID
     * @param teamId 球队ID
     * @return
     */
    @FormUrlEncoded
    @POST("match/teamSupport.mvc")
    Observable<TeamSupportResult> teamSupport(@Field("matchId") String matchId, @Field("teamId") String teamId);

    /**
     * 热门赛事列表
     *
     * @param params
     */
    @GET("match/GetMatchListV8Hot.mvc")
    Observable<HomeMatchListInfo> getHotMatchList(@QueryMap Map<String, String> params);

    /**
     * 赛事列表
     *
     * @param params
     */
    @GET("/match/GetMatchListV8.mvc")
    Observable<HomeMatchListInfo> getMatchList(@QueryMap Map<String, String> params);

    /**
     * 通过比赛ID 获取比分信息
     *
     * @param matchId 比赛ID
     */
    @GET("MatCH/GetMatchById.mvc")
    Observable<MatchScoreInfo.DataEntity> getMatchById(@Query("matchId") String matchId);

    /**
     * 晶报-比赛首页-获取tj列表
     *
     * @param matchId 比赛ID
     * @param type 类型
     */
    @GET("api/Webservice/getTjByMatchId")
    Observable<List<TjListItem>> getTjByMatchId(@Query("matchId") String matchId, @Query("type") String type);


    /**
     * 修改用户设置
     */
    @FormUrlEncoded
    @POST("UserCenter/SetInfo")
    Observable<AttentionApiFactory.ActionResult> setUserInfo(@Field("type") String type, @Field("status") String status);

    /**
     *
     * 获取比赛设置
     */
    @GET("UserCenter/GetMatcSetInfo")
    Observable<MatchSettingInfo> getMatchSettings();

    /**
     * 功能：获取AI产品
     *
     * @return
     */
    @GET("api/match/getAis")
    Observable<ProductAIInfo> getAiProducts();

    /**
     * @param handle
     * @param type
     * @param ids
     * @return
     */
    @FormUrlEncoded
    @POST("/attention/{handle}.mvc")
    Observable<AttentionResultInfo> changeAttention(@Path("handle") String handle, @Field("type") String type, @Field("ids") String ids);

    /**
     * 获取推荐赛事
     *
     * @param params
     * @return
     */
    @GET("api/match/getAttentionMatch")
    Observable<HomeHotProductMatchList> getAttentionMatches(@QueryMap Map<String, String> params);


    /**
     * 功能：获取比赛基本信息及比分
     *
     * @param params
     * @return
     */
    @GET("match/GetSimpleMatchById.mvc")
    Observable<MasterMatchInfo> getSimpleMatchById(@QueryMap Map<String, String> params);


    /**
     * This request sends no parameters of its own; HomeMatchApi.loadAiSelect binds it to the VIP
     * host with AccountRequestConfig.
     */
    @GET("api/match/getAiSelect")
    Observable<AIListFilterInfo> getAiSelect();

    /**
     * 关注/取消关注高手
     *
     * @param type 操作类型
     * @param kind 分类id
     * @return
     */
    @FormUrlEncoded
    @POST("api/match/followExpert")
    Observable<AttentionResultInfo> followExpert(@Field("expertId") String expertId, @Field("type") String type, @Field("matchId") String matchId, @Field("matchTime") String matchTime, @Field("leagueId") String leagueId, @Field("kind") String kind);

    /**
     * 首页赛事 热门高手
     */
    @GET("api/index/getHotExperts")
    Observable<MatchHotExpertList> getHotExperts(@Query("leagueId") String leagueId, @Query("matchId") String matchId);

    /**
     * 获取AI推荐列表
     * @param params 过滤参数Map
     * @return
     */
    @GET("api/match/getAiList")
    Observable<AIListInfo> getAiList(@QueryMap Map<String, Object> params);

    /**
     * 获取功能：推荐方案（买单tips）
     * @param params
     * @return
     */
    @GET("Match/GetBuyTips")
    Observable<String> getBuyTips(@QueryMap Map<String, String> params);
}
