/*
 * Retrofit interface for the master endpoints called by MasterServerApi. Each method maps one
 * relative GET path to an RxJava Observable of the parsed body. Parameters become URL query
 * parameters through @Query, and the server receives the annotation name, not the Java parameter
 * name. Retrofit leaves out a @Query whose String value is null, while int parameters are always
 * sent.
 */
package com.lansator.bst.api.master;

import com.lansator.bst.model.master.MasterAnalysisDetailInfo;
import com.lansator.bst.model.master.MasterAnalysisListItem;
import com.lansator.bst.model.master.MasterAnalysisUserInfo;
import com.lansator.bst.model.master.MasterAttentionList;
import com.lansator.bst.model.master.MasterIndexInfo;
import com.lansator.bst.model.master.MasterMatchInfo;
import com.lansator.bst.model.master.MasterMatchItem;
import com.lansator.bst.model.master.MasterRankListItem;
import com.lansator.bst.model.master.MasterUserAnalysisList;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * MasterServerApi calls the api/niu paths against the VIP host. It calls
 * match/GetSimpleMatchById.mvc and expert/GetMyMasterFollowList against other hosts, so each path
 * resolves only with the base URL its caller picks.
 */
public interface MasterService {

    /**
     * 获取 首页 信息
     */
    @GET("api/niu/getMasterIndex")
    Observable<MasterIndexInfo> getMasterIndex();


    /**
     * 获取大师 赛事列表
     */
    @GET("api/niu/getMasterMatch")
    Observable<List<MasterMatchItem>> getMatches(@Query("type") String type);

    /**
     * 获取大师 相关分析
     */
    @GET("api/niu/getMasterRelationTj")
    Observable<List<MasterAnalysisListItem>> getRelationAnalysis(@Query("webId") String webId);

    /**
     * 获取大师 分析 详情  webId
     */
    @GET("api/niu/getMasterTjDetail")
    Observable<MasterAnalysisDetailInfo> getAnalysisDetail(@Query("webId") String webId);

    /**
     * 获取大师 信息  id
     */
    @GET("api/niu/getMasterUserDetail")
    Observable<MasterAnalysisUserInfo> getUserDetail(@Query("id") String id);

    /**
     * 获取 赛事信息 matchId
     */
    @GET("match/GetSimpleMatchById.mvc")
    Observable<MasterMatchInfo> getMatchById(@Query("matchId") String matchId);

    /**
     * 获取 大师榜数据
     */
    @GET("api/niu/getMasterRank")
    Observable<List<MasterRankListItem>> getRankList(@Query("type") String type, @Query("kind") String kind);

    /**
     * 获取 赛事分析列表
     */
    @GET("api/niu/getMasterMatchTj")
    Observable<List<MasterAnalysisListItem>> getMatchAnalysis(@Query("matchId") String matchId, @Query("type") String cateId);

    /**
     * 获取 用户大师列表
     */
    @GET("expert/GetMyMasterFollowList")
    Observable<MasterAttentionList> getAttentionList(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取 用户大师推单
     */
    @GET("api/niu/getMasterUserTjList")
    Observable<MasterUserAnalysisList> getUserAnalysisList(@Query("id") String id,@Query("type") String type, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);





}
