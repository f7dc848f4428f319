/*
 * Requests data for the master feature: the index, match lists, analyses, master profiles, the
 * rank board and followed masters. Every method takes the same two steps from BaseServerApi.
 * First, requestWithParams builds a MasterService for a host URL with AccountRequestConfig; then
 * subscribe connects the resulting Observable to the caller's ResponseCallback. Most calls use the
 * VIP host, but the match lookup uses the app host and the follow list uses the API host.
 */
package com.lansator.bst.api.master;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.model.master.MasterAnalysisDetailInfo;
import com.lansator.bst.model.master.MasterAnalysisListItem;
import com.lansator.bst.model.master.MasterAnalysisUserInfo;
import com.lansator.bst.model.master.MasterAttentionList;
import com.lansator.bst.model.master.MasterIndexInfo;
import com.lansator.bst.model.master.MasterMatchInfo;
import com.lansator.bst.model.master.MasterMatchItem;
import com.lansator.bst.model.master.MasterRankListItem;
import com.lansator.bst.model.master.MasterUserAnalysisList;
import com.lansator.sportsapp.core.ApiUrls;

import io.reactivex.Observable;

import java.util.List;

public class MasterServerApi extends BaseServerApi {
    /**
     * Passes the Context straight to BaseServerApi.
     */
    public MasterServerApi(Context context) {
        super(context);
    }

    /**
     * 加载首页信息
     */
    public void loadIndex(ResponseCallback<MasterIndexInfo> callback) {
        Observable<MasterIndexInfo> masterIndexInfoObservable = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MasterService.class)
                .getMasterIndex();
        subscribe(masterIndexInfoObservable, callback);
    }

    /**
     * 加载赛事列表
     */
    public void loadMatches(String cateId, ResponseCallback<List<MasterMatchItem>> callback) {
        // cateId is sent under the query name type, as MasterService.getMatches declares.
        Observable<List<MasterMatchItem>> masterIndexInfoObservable = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MasterService.class)
                .getMatches(cateId);
        subscribe(masterIndexInfoObservable, callback);
    }

    /**
     * 获取相关推荐
     */
    public void loadAnalysisList(String webId, ResponseCallback<List<MasterAnalysisListItem>> callback) {
        // webId picks the analysis whose related recommendations are loaded; loadAnalysisDetail
        // takes the same kind of id.
        Observable<List<MasterAnalysisListItem>> observable = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MasterService.class)
                .getRelationAnalysis(webId);
        subscribe(observable, callback);
    }

    /**
     * 分析 详情
     */
    public void loadAnalysisDetail(String webId, ResponseCallback<MasterAnalysisDetailInfo> callback) {
        Observable<MasterAnalysisDetailInfo> observable = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MasterService.class)
                .getAnalysisDetail(webId);
        subscribe(observable, callback);
    }


    /**
     * 获取大师 信息
     */
    public void loadUserInfo(String id, ResponseCallback<MasterAnalysisUserInfo> callback) {
        Observable<MasterAnalysisUserInfo> observable = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MasterService.class)
                .getUserDetail(id);
        subscribe(observable, callback);
    }


    /**
     * 加载赛事信息
     */
    public void loadMatchInfo(String matchId, ResponseCallback<MasterMatchInfo> callback) {
        // This is the only call aimed at the app host, where the path is
        // match/GetSimpleMatchById.mvc.
        Observable<MasterMatchInfo> masterIndexInfoObservable = requestWithParams(ApiUrls.AppHostUrl, new AccountRequestConfig(), MasterService.class)
                .getMatchById(matchId);
        subscribe(masterIndexInfoObservable, callback);
    }

    /**
     * 大师榜
     */
    public void loadRankList(String type, String rank, ResponseCallback<List<MasterRankListItem>> callback) {
        // The rank argument is sent under the query name kind, while type keeps its name.
        Observable<List<MasterRankListItem>> masterRankListObservable = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MasterService.class)
                .getRankList(type, rank);
        subscribe(masterRankListObservable, callback);
    }

    /**
     * 加载赛事分析列表
     */
    public void loadAnalysisListByMatch(String matchId, String rank, ResponseCallback<List<MasterAnalysisListItem>> callback) {
        // Here rank is sent under the query name type, next to matchId.
        Observable<List<MasterAnalysisListItem>> masterAnalysisListItemListObservable = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MasterService.class)
                .getMatchAnalysis(matchId, rank);
        subscribe(masterAnalysisListItemListObservable, callback);
    }

    /**
     * 加载关注列表
     */
    public void loadAttentionList(int pageIndex, int pageSize, ResponseCallback<MasterAttentionList> callback) {
        // Uses the API host. pageIndex and pageSize are ints, so both are always included in the
        // request.
        Observable<MasterAttentionList> masterAttentionListObservable = requestWithParams(ApiUrls.ApiHostUrl, new AccountRequestConfig(), MasterService.class)
                .getAttentionList(pageIndex, pageSize);
        subscribe(masterAttentionListObservable, callback);
    }

    /**
     * 加载大师推单
     */
    public void loadUserAnalysisList(String id, String kind, int pageIndex, int pageSize, ResponseCallback<MasterUserAnalysisList> callback) {
        // kind is sent under the query name type; id, pageIndex and pageSize keep their names.
        Observable<MasterUserAnalysisList> masterAttentionListObservable = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(), MasterService.class)
                .getUserAnalysisList(id,kind, pageIndex, pageSize);
        subscribe(masterAttentionListObservable, callback);
    }

}
