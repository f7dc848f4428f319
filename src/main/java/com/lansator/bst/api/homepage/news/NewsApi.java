/*
 * Declares Retrofit calls for news lists, the hot index and the video column. Each returns an
 * Observable that sends its request when subscribed.
 */
package com.lansator.bst.api.homepage.news;

import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bst.model.home.hot.HomeHotIndexInfo;
import com.lansator.sportsapp.model.News;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface NewsApi {

    @GET("news.php?s=news/hbtList")
    Observable<News> getNewsList(@Query("mid") String mid, @Query("pageIndex") int pageIndex,
                        @Query("pageSize") int pageSize, @Query("node") int node);

    /**
     * Takes the same parameters as getNewsList, except that node is a String: a null node is
     * omitted from the query.
     */
    @GET("home/FindNewsListV5.mvc")
    Observable<News> getFindNewsList(@Query("mid") String mid, @Query("pageIndex") int pageIndex,
                            @Query("pageSize") int pageSize, @Query("node") String node);

    /**
     * The Java parameter Days is what the server receives as lastId.
     */
    @GET("news.php?c=news&a=getHotIndex")
    Observable<HomeHotIndexInfo> getHotIndex(@Query("lastId") String Days);

    @GET("news.php?c=news&a=getVideoList")
    Observable<ColumnListInfo> getVideoList(@QueryMap Map<String, String> params);
}
