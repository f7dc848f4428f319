/*
 * Retrofit interface for the discovery endpoints, each path resolved against the base URL that
 * DiscoveryServerApi builds the service with.
 */
package com.lansator.bst.api.discovery;

import com.lansator.bst.model.discovery.BoleRechargeListInfo;
import com.lansator.bst.model.discovery.DiscoveryGameListInfo;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.model.discovery.DiscoveryShowDkListInfo;
import com.lansator.bst.model.discovery.DiscoveryShowInfo;
import com.lansator.bst.model.discovery.DiscoveryShowListInfo;
import com.lansator.bst.model.discovery.DiscoverySignInfo;
import com.lansator.bst.model.discovery.DiscoveryVideoListInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DiscoveryService {

    @GET("/api.php/discover/getGames")
    Observable<DiscoveryGameListInfo> getGames(@Query("p") int page);

    @GET("api/guess/getPayBoloList")
    Observable<BoleRechargeListInfo> getPayBoloList();

    @GET("/api.php/discover/getIndex")
    Observable<DiscoveryIndexInfo> getIndex();

    @GET("api.php/getChatRoomList")
    Observable<DiscoveryShowDkListInfo> getChatRoomList();

    @GET("api/user/getSignTask")
    Observable<List<DiscoverySignInfo>> getSignTasks();

    @GET("api/user/signTask")
    Observable<String> getSignTask();

    @GET("news.php?c=news&a=getHaoBaoShow")
    Observable<DiscoveryShowInfo> getHaoBaoShow(@Query("lastId") String lastId);

    @GET("/news.php?c=news&a=getMoreVideo")
    Observable<DiscoveryVideoListInfo> getMoreVideo(@Query("lastId") String lastId);

    @GET("news.php?c=news&a=getVideoThemeMore")
    Observable<DiscoveryShowListInfo> getVideoThemeMore(@Query("themeId") String themeId,
                                                                  @Query("lastId") String lastId);

}
