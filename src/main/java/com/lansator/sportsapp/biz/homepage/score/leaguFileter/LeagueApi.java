/*
 * Entry point for the league filter's network calls. Each method builds a Retrofit service for
 * LeagueService on ApiUrls.AppHostUrl and passes the resulting Observable to
 * RetrofitClient.request, which delivers the response to the callback.
 */
package com.lansator.sportsapp.biz.homepage.score.leaguFileter;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.DefaultRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.home.match.NewFilterLeague;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.FilterLeague;

import java.util.List;

public class LeagueApi {

    public static void fetchLeagueList(Context context, String date, ResponseCallback<NewFilterLeague> callback) {
        // The service is created anew on every call; this one is configured with
        // DefaultRequestConfig, while fetchLeaguesByType uses a plain RequestConfig.
        LeagueService api = RetrofitClient.createApi(context, ApiUrls.AppHostUrl, new DefaultRequestConfig(), LeagueService.class);
        RetrofitClient.request(context, api.fetchLeagueList(date), callback);
    }

    public static void fetchLeaguesByType(Context context, String date, String searchType, ResponseCallback<List<FilterLeague>> callback) {
        LeagueService api = RetrofitClient.createApi(context, ApiUrls.AppHostUrl, new RequestConfig(), LeagueService.class);
        RetrofitClient.request(context, api.fetchLeaguesByType(date, searchType), callback);
    }
}
