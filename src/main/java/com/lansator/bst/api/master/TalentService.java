/*
 * Retrofit interface for the talent endpoints used by TalentServerApi; each is a relative GET that
 * returns an RxJava Observable. Three of them take a @QueryMap, whose entries are added as query
 * parameters. getTjDetail's path starts with api/Master while the others start with api/master,
 * and Retrofit sends each path exactly as written.
 */
package com.lansator.bst.api.master;

import com.lansator.bst.model.talent.detail.TalentTjBuyLog;
import com.lansator.bst.model.talent.remuneration.UserRemunerationInfo;
import com.lansator.bst.model.talent.user.TalentUserInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TalentService {


    /**
     * 获取 我的人才信息
     */
    @GET("api/master/getProfitIndex")
    Observable<UserRemunerationInfo> getProfitIndex();

    /**
     * 获取人才 购买日志
     */
    @GET("api/master/getBuyLog")
    Observable<TalentTjBuyLog> getBuyLog(@QueryMap Map<String, String> parmes);

    /**
     * 获取 分析单详情
     */
    @GET("api/Master/getTjDetail")
    Observable<TjDetailInfo> getTjDetail(@QueryMap Map<String, String> parmes);

    /**
     * 获取 人才信息
     */
    @GET("api/master/getMasterDetail")
    Observable<TalentUserInfo> getMasterDetail(@QueryMap Map<String, String> parmes);

}
