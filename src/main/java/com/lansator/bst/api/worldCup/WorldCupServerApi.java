/*
 * Each public method gets a Retrofit service for its endpoint's host and hands the resulting
 * Observable, with the caller's callback, to the base class's subscribe. Index, tabs and the
 * strategy header use the VIP host and activities use the PHP API host, both read through
 * AccountRequestConfig. Teams, shooters and schedules use the app host through RequestConfig.
 * AccountRequestConfig overrides nothing, so every answer is read by the same rules.
 */
package com.lansator.bst.api.worldCup;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.worldCup.WorldCupActivityInfo;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleInfo;
import com.lansator.bst.model.worldCup.WorldCupDataScheduleTag;
import com.lansator.bst.model.worldCup.WorldCupDataShooterItem;
import com.lansator.bst.model.worldCup.WorldCupIndexInfo;
import com.lansator.bst.model.worldCup.WorldCupStrategyHeader;
import com.lansator.bst.model.worldCup.WorldCupTabList;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;
import com.lansator.bst.model.worldCup.WorldCupTeamInfo;
import com.lansator.sportsapp.core.ApiUrls;

import java.util.List;

/**
 * World cup pages: index, tabs, strategy header, teams, data and activities. Requests are disposed
 * with the rest by disposeAll or cancel.
 */
public class WorldCupServerApi extends BaseServerApi {

    public WorldCupServerApi(Context context) {
        super(context);
    }

    /**
     * Calls requestWithParams again on every call; this class caches no service.
     */
    private WorldCupService vipService() {
        return requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), WorldCupService.class);
    }

    private WorldCupService appService() {
        return requestWithParams(ApiUrls.AppHostUrl, new RequestConfig(), WorldCupService.class);
    }

    public void loadIndex(ResponseCallback<WorldCupIndexInfo> callback) {
        subscribe(vipService().getIndex(), callback);
    }

    public void loadTabs(ResponseCallback<WorldCupTabList> callback) {
        subscribe(vipService().getTabs(), callback);
    }

    public void getStrategyHeader(ResponseCallback<WorldCupStrategyHeader> callback) {
        subscribe(vipService().getStrategyHeader(), callback);
    }

    public void loadTeamGroups(ResponseCallback<List<WorldCupTeamGroupItem>> callback) {
        // A List target has none of the envelope's fields, so only the data part of the answer is
        // read into it.
        subscribe(appService().getTeamGroups(), callback);
    }

    public void getTeamInfo(String teamId, ResponseCallback<WorldCupTeamInfo> callback) {
        subscribe(appService().getTeamInfo(teamId), callback);
    }

    public void getShooterList(String leagueId, ResponseCallback<List<WorldCupDataShooterItem>> callback) {
        subscribe(appService().getShooterRank(leagueId), callback);
    }

    /**
     * For example, tag A requests match/GetGroupMatchSchedule.mvc?tag=A on the app host; Retrofit
     * leaves the parameter out when tag is null.
     */
    public void getScheduleList(String tag, ResponseCallback<WorldCupDataScheduleInfo> callback) {
        subscribe(appService().getSchedule(tag), callback);
    }

    public void getScheduleTags(ResponseCallback<List<WorldCupDataScheduleTag>> callback) {
        subscribe(appService().getScheduleTags(), callback);
    }

    public void getActivityInfo(String year, int page, ResponseCallback<WorldCupActivityInfo> callback) {
        // This is the only endpoint on the PHP API host, so its service is built here rather than
        // through a helper.
        WorldCupService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(), WorldCupService.class);
        subscribe(service.getActivities(year, page), callback);
    }

    public void cancel() {
        disposeAll();
    }
}
