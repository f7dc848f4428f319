/*
 * Retrofit description of the free-zone endpoints that FreeAreaApi calls. Each method maps to one
 * GET or form POST and returns an RxJava Observable that runs the call when subscribed. Several
 * news.php methods share one path and differ only in the c and a query values.
 */
package com.lansator.bst.api.freearea;

import com.lansator.bst.model.freeArea.FindFreeAnalysisMatchListModel;
import com.lansator.bst.model.freeArea.FreeAreaNewsModel;
import com.lansator.bst.model.freeArea.FreeBallUserHomeModel;
import com.lansator.bst.model.freeArea.FreeListModel;
import com.lansator.bst.model.freeArea.FreeProductListModel;
import com.lansator.bst.model.freeArea.FreeTjListModel;
import com.lansator.bst.model.freeArea.NewFreeModel;
import com.lansator.bst.model.freeArea.RdqjlistModel;
import com.lansator.bst.model.share.FreeInfoModel;
import com.lansator.bst.model.share.ShareBackModel;
import com.lansator.sportsapp.model.ABaseModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p/>
 * 免费专区接口
 */

public interface FreeAreaService {

    /**
     * 获取专家新闻
     */
    @GET("/news.php")
    Observable<FreeBallUserHomeModel> fetchExpertNews(@Query("c") String module,
                                                      @Query("a") String action,
                                                      @Query("id") String expertId,
                                                      @Query("lastId") String lastId,
                                                      @Query("num") String num,
                                                      @Query("get_more") String type);
    /**
     * 获取免费专区产品列表
     */
    @GET("/api/product/getFrees")
    Observable<FreeListModel> fetchFreeList();

    /**
     * 热点球局列表
     */
    @GET("/news.php")
    Observable<RdqjlistModel> fetchRdqjList(@Query("c") String module,
                                            @Query("a") String action);

    /**
     * 查询免费专区专家情报最新
     *
     * @param pageIndex 索引
     * @param pageSize  每页数量
     */

    @GET("news.php/news/getFreeNews")
    Observable<NewFreeModel> fetchNewFree(@Query("pageIndex") int pageIndex,
                                          @Query("pageSize") String pageSize);

    /**
     * 获取免费专区新闻列表
     */
    @GET("/news.php")
    Observable<FreeAreaNewsModel> fetchFreeAreaNews(@Query("c") String module,
                                                    @Query("a") String action);

    //获取免费专区列表
    @GET("api/Webservice/getFreeTjProductListV8")
    Observable<FreeProductListModel> fetchFreeProducts();

    /**
     * Takes no parameters. FreeAreaApi pairs it with ActionResultApi.
     */
    @GET("/api/product/getFreeInfo")
    Observable<FreeInfoModel> fetchFreeInfo();

    @FormUrlEncoded
    @POST("/api/invite/shareBack")
    Observable<ShareBackModel> fetchShareBack(@Field("type") int type,
                                              @Field("timestamp") String timestamp,
                                              @Field("sign") String sign);

    /**
     * 免费专区竞彩分析接口
     */
    @GET("/match/FindFreeAnalysisMatchList")
    Observable<FindFreeAnalysisMatchListModel> fetchFreeAnalysisMatches(@Query("type") int type);

    /**
     * matchId is sent as given; when it is null, Retrofit leaves out the query parameter.
     */
    @GET("/match/GetFreeTj")
    Observable<ABaseModel> fetchFreeTjMatch(@Query("matchId") String matchId);

    /**
     * Without a leading slash, Retrofit resolves this path relative to the base URL's path, while
     * paths starting with "/" replace that path. The two styles only give the same URL when the
     * base URL has no path.
     */
    @GET("api/Webservice/getFreeTjListV8")
    Observable<FreeTjListModel> fetchFreeTjList();

    /**
     * A form POST whose only field is type; the lowercase path segment is sent as written.
     */
    @FormUrlEncoded
    @POST("api/webservice/getFreeTj")
    Observable<ABaseModel> fetchFreeTj(@Field("type") int type);

}
