/*
 * Retrofit resolves each relative path against the base URL of the service the caller built, and
 * each Observable emits the body parsed into its declared type. The host split in the comment
 * above matches which helper of WorldCupServerApi calls each method.
 */
package com.lansator.bst.api.worldCup;

import com.lansator.bst.model.worldCup.WorldCupActivityInfo;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleInfo;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleTag;
import com.lansator.bst.model.worldCup.WorldCupDataShooterItem;
import com.lansator.bst.model.worldCup.WorldCupIndexInfo;
import com.lansator.bst.model.worldCup.WorldCupStrategyHeader;
import com.lansator.bst.model.worldCup.WorldCupTabList;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;
import com.lansator.bst.model.worldCup.WorldCupTeamInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * World cup endpoints. The ".mvc" paths are on the app host, "news.php" and "api/" on the VIP host,
 * "api.php/" on the chokking host (see WorldCupServerApi).
 */
public interface WorldCupService {

    /**
     * The query string is fixed in the path; this method adds no parameters.
     */
    @GET("news.php?c=news&a=getWorldCupIndex")
    Observable<WorldCupIndexInfo> getIndex();

    @GET("api/worldCup/getTabs")
    Observable<WorldCupTabList> getTabs();

    @GET("api/worldCup/getStrategyHeader")
    Observable<WorldCupStrategyHeader> getStrategyHeader();

    @GET("match/GetGroupMatch.mvc")
    Observable<List<WorldCupTeamGroupItem>> getTeamGroups();

    /**
     * teamId is sent as ?teamId= with the value encoded by Retrofit.
     */
    @GET("MatchStatistic/GetWorldCupTeamInfo.mvc")
    Observable<WorldCupTeamInfo> getTeamInfo(@Query("teamId") String teamId);

    @GET("MatchStatistic/GetShooterRank.mvc")
    Observable<List<WorldCupDataShooterItem>> getShooterRank(@Query("leagueId") String leagueId);

    @GET("match/GetGroupMatchSchedule.mvc")
    Observable<WorldCupDataScheduleInfo> getSchedule(@Query("tag") String tag);

    @GET("match/GetGroupMatchScheduleTag.mvc")
    Observable<List<WorldCupDataScheduleTag>> getScheduleTags();

    /**
     * page is a primitive int, so it is always sent, as in page=1; Retrofit leaves year out when
     * it is null.
     */
    @GET("api.php/activitys/getlist")
    Observable<WorldCupActivityInfo> getActivities(@Query("year") String year, @Query("page") int page);
}
