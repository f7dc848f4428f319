package com.lansator.sportsapp.biz.homepage.score;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ChatMatchMolde;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.score.ScheduleScoreModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Class feture :比分接口
 *
 */
public interface ScoreService {

    /**
     * 比分
     *
     * @param threeLetter 请求地址
     */
    @GET
    Observable<MatchScoresModel> fetchMatchScores(@Url String threeLetter,
                                         @Query("pageSize") String pageSize,
                                         @Query("pageIndex") String pageIndex,
                                         @Query("leagueId") String leagueId,
                                         @Query("isBig") String isBig,
                                         @Query("Cid") String cid,
                                         @Query("startDate") String startDate,
                                         @Query("endDate") String endDate);

    /**
     * 赛程
     */
    @GET("/match/GetMatchListV6Schedule.mvc")
    Observable<ScheduleScoreModel> fetchSchedule(@Query("pageSize") String pageSize,
                                        @Query("pageIndex") String pageIndex,
                                        @Query("leagueId") String leagueId,
                                        @Query("isBig") String isBig,
                                        @Query("Cid") String cid,
                                        @Query("startDate") String startDate,
                                        @Query("endDate") String endDate);


    /**
     * 会员的关注列表
     */
    @GET
    Observable<ABaseModel> fetchMemberAttention(@Url String typeId,
                                       @Query("typeid") String id,
                                       @Query("memberId") String memberId,
                                       @Query("linkIds") String linkIds);


    /**
     * 比赛聊天信息
     */
    @GET
    Observable<ChatMatchMolde> fetchChatMatch(@Url String matchIds);

}
