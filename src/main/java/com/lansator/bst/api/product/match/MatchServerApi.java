/*
 * Match data requests built on BaseServerApi: each method creates a MatchService for one host and
 * config, calls one endpoint, and subscribes the callback. Odds use the app host with
 * DefaultRequestConfig, schedule and live scores use the app host with GsonResponseParser, and
 * score tabs use the VIP host with AccountRequestConfig. Each host and config pairing belongs to
 * its endpoint and should be kept together when editing.
 */
package com.lansator.bst.api.product.match;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.GsonResponseParser;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.DefaultRequestConfig;
import com.lansator.bst.model.match.MatchScoreTabItem;
import com.lansator.bst.model.match.odds.MatchOddsIndexInfo;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.model.MatchScoresModel;
import com.lansator.sportsapp.model.score.ScheduleScoreModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MatchServerApi extends BaseServerApi {
    public MatchServerApi(Context context) {
        super(context);
    }

    public void loadMatchOdds(Map<String,String> requestParams, ResponseCallback<MatchOddsIndexInfo> callback){
        Observable<MatchOddsIndexInfo> observable = requestWithParams(ApiUrls.AppHostUrl,new DefaultRequestConfig(),MatchService.class)
                .getMatchOdds(requestParams);
        subscribe(observable, callback);
    }

    public void loadScheduleScores(String url,Map<String,String> requestParams,ResponseCallback<ScheduleScoreModel> callback){
        Observable<ScheduleScoreModel> observable =requestWithParams(ApiUrls.AppHostUrl, new GsonResponseParser(), MatchService.class)
                .getScheduleScores(url,requestParams);
        subscribe(observable, callback);
    }

    public void loadMatchScores(String url,Map<String,String> requestParams,ResponseCallback<MatchScoresModel> callback){
        Observable<MatchScoresModel> observable =requestWithParams(ApiUrls.AppHostUrl, new GsonResponseParser(), MatchService.class)
                .getMatchScores(url,requestParams);
        subscribe(observable, callback);
    }

    /**
     * Score tabs are the only match call that goes to the VIP host, and they arrive as a plain
     * list rather than a wrapper model.
     */
    public void loadScoreTabs(ResponseCallback<List<MatchScoreTabItem>> callback){
        Observable<List<MatchScoreTabItem>> observable = requestWithParams(ApiUrls.VipHostUrl,new AccountRequestConfig(),MatchService.class)
                .getScoreTabs();

        subscribe(observable,callback);
    }
}
