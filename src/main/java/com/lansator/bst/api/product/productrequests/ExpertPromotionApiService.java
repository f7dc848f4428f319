/*
 * Declares Retrofit GET endpoints that look up promotion, expert and member-recommendation data
 * for one match id.
 */
package com.lansator.bst.api.product.productrequests;

import com.lansator.bst.model.product.expert.GoldExpertModel;
import com.lansator.sportsapp.model.CattleManModel;
import com.lansator.sportsapp.model.score.ExpertPromotionIndexModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExpertPromotionApiService {

    /**
     * 获取推荐指数界面的发推广数据和问答数据
     */
    @GET("/product/GetProductAndQAByMatchId")
    Observable<ExpertPromotionIndexModel> getProductAndQaByMatch(@Query("matchId") String matchId);

    /**
     * There is no leading slash, so Retrofit resolves this path against the base URL's path rather
     * than the host root, unlike the other two.
     */
    @GET("api/product/getProductByMatch")
    Observable<GoldExpertModel> getProductByMatch(@Query("matchId") String matchId, @Query("memberName") String memberName);

    @GET("/product/GetMemberTjByMatchId")
    Observable<CattleManModel> getMemberTjByMatch(@Query("matchId") String matchId, @Query("pageIndex") String page, @Query("pageSize") String pageSize);

}
