/*
 * One GET to news.php, resolved from the host root; argument m is sent as query c, and argument c
 * as query a.
 */
package com.lansator.bst.api.news;

import com.lansator.bst.model.ballking.BallPass;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Description :新闻流
 */

public interface NewsService {

    @GET("/news.php")
    Observable<ArrayList<BallPass>> getNewsList(@Query("c") String m, @Query("a") String c, @Query("gameid") String gameid);
}
