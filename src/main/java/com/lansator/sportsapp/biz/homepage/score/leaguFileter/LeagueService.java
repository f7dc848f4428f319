/*
 * Retrofit declarations for the league filter's two GET endpoints, each taking the match date as
 * the query parameter date.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import com.lansator.bst.model.home.match.NewFilterLeague;
import com.lansator.sportsapp.model.FilterLeague;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LeagueService {
    /**
     * new_leaguefilter 界面
     */
    @GET("/match/GetLeagueListV8.mvc")
    Observable<NewFilterLeague> fetchLeagueList(@Query("date") String date);

    /**
     * Returns a plain list of leagues for the date, narrowed by the searchType query parameter;
     * LeagueApi.fetchLeaguesByType is its caller.
     */
    @GET("/match/GetLeaguesByMatchDate.mvc")
    Observable<List<FilterLeague>> fetchLeaguesByType(@Query("date") String date,@Query("searchType") String searchType);
}
