/*
 * Retrofit interface for match endpoints: product lists per match, score tabs, schedule and live
 * scores, and all odds for a match. getProductListForMatch and getFreeProductList hit the same
 * path, and the second also sends the free flag. Methods with @Url take their address from the
 * caller. The others resolve their fixed path against whichever host the service was built for.
 */
package com.lansator.bst.api.product.match;

import com.lansator.bst.model.match.MatchScoreTabItem;
import com.lansator.bst.model.match.odds.MatchOddsIndexInfo;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.score.ScheduleScoreModel;
import com.lansator.sportsapp.model.teamAgainst.TeamAgainstModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface MatchService {
    /**
     * 获取本场赛事的方案列表
     *
     * @return
     */
    @GET("Webservice/GetTjProductListForMatch")
    Observable<TeamAgainstModel> getProductListForMatch(@Query("matchId") String matchId);

    /**
     * 获取可免费方案的列表
     *
     * @return
     */
    @GET("Webservice/GetTjProductListForMatch")
    Observable<TeamAgainstModel> getFreeProductList(@Query("free") int free,
                                                    @Query("matchId") String matchId);


    /**
     * 获取比分 tab 列表
     *
     * @return
     */
    @GET("api/match/getScoreTabs")
    Observable<List<MatchScoreTabItem>> getScoreTabs();

    @GET
    Observable<ScheduleScoreModel> getScheduleScores(@Url String url, @QueryMap Map<String, String> requestParams);

    /**
     * 获取比分
     */
    @GET
    Observable<MatchScoresModel> getMatchScores(@Url String url, @QueryMap Map<String, String> requestParams);

    @GET("odds/GetMatchAllOdds.mvc")
    Observable<MatchOddsIndexInfo> getMatchOdds(@QueryMap Map<String, String> requestParams);
}
