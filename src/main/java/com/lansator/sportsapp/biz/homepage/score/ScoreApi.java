/*
 * Builds and sends the score-tab network requests. Each static method creates a ScoreService from
 * RetrofitClient against a host from ApiUrls. It turns its arguments into a single Observable call
 * and passes that observable, with the caller's callback, to RetrofitClient.request. The methods
 * share no state, so they can be called in any order, and both list requests use a fixed page size
 * of 20.
 */
package com.lansator.sportsapp.biz.homepage.score;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.RequestConfig;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ChatMatchMolde;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.score.ScheduleScoreModel;

import io.reactivex.Observable;

/**
 * Class feture :比分-接口
 *
 */
public class ScoreApi {

    /**
     * 比分
     *
     * @param threeLetter 请求地址
     */
    public static void loadMatchScores(Context context, String threeLetter, String pageIndex, String leagueId,
                                       String isBig, String cid, String startDate, String endDate,
                                       ResponseCallback<MatchScoresModel> callback) {
        // A new service is built on every call; every request in this class shares the same host
        // except chat, which uses PhpApiHostUrl.
        ScoreService service = RetrofitClient.createApi(context,
                ApiUrls.AppHostUrl,
                new RequestConfig(),
                ScoreService.class);
        // threeLetter is bound with @Url, so it selects the request path itself. pageSize is
        // always "20", so callers page through results only by pageIndex.
        Observable<MatchScoresModel> observable = service.fetchMatchScores(threeLetter, "20", pageIndex,
                leagueId, isBig, cid, startDate, endDate);
        // The result reaches the caller only through callback; nothing is returned here.
        RetrofitClient.request(context, observable, callback);
    }

    /**
     * 赛程
     *
     * @param pageIndex  分页索引
     * @param leagueId   联赛ID
     * @param isBig      大小盘
     * @param cid        赔率公司ID
     * @param startDate  开始日期，结合时间筛选
     * @param endDate    结束日期，结合时间筛选
     */
    public static void loadSchedule(Context context, String pageIndex, String leagueId,
                                    String isBig, String cid, String startDate, String endDate,
                                    ResponseCallback<ScheduleScoreModel> callback) {
        ScoreService service = RetrofitClient.createApi(context,
                ApiUrls.AppHostUrl,
                new RequestConfig(),
                ScoreService.class);
        // Unlike loadMatchScores, the path is fixed on fetchSchedule's @GET, so no URL argument is
        // taken. The same fixed "20" page size applies.
        Observable<ScheduleScoreModel> observable = service.fetchSchedule("20", pageIndex,
                leagueId, isBig, cid, startDate, endDate);
        RetrofitClient.request(context, observable, callback);
    }


    /**
     * 会员关注列表
     *
     * @param linkIds  赛事id
     */
    public static void loadMemberAttention(Context context, String typeId, String linkIds,
                                           ResponseCallback<ABaseModel> callback) {
        ScoreService service = RetrofitClient.createApi(context,
                ApiUrls.AppHostUrl,
                new RequestConfig(),
                ScoreService.class);
        // typeId goes in as the @Url, so it picks the request path. The literal "3" becomes the
        // typeid query value, and memberId is read from UserSession at the moment of the call.
        Observable<ABaseModel> observable = service.fetchMemberAttention(typeId, "3", UserSession.getMemberId(), linkIds);
        RetrofitClient.request(context, observable, callback);
    }


    /**
     * 比赛聊天信息
     */
    public static void loadChatMatch(Context context, String matchIds, ResponseCallback<ChatMatchMolde> callback) {
        ScoreService service = RetrofitClient.createApi(context,
                ApiUrls.PhpApiHostUrl,
                new RequestConfig(),
                ScoreService.class);
        // matchIds is bound with @Url, so it is the whole request URL resolved against
        // PhpApiHostUrl, with no query parameters added.
        Observable<ChatMatchMolde> observable = service.fetchChatMatch(matchIds);
        RetrofitClient.request(context, observable, callback);
    }

}
