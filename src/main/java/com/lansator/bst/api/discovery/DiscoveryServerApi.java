/*
 * Loads the discovery data: games, recharge list, index, chat rooms, sign tasks, and show and
 * video feeds. Each method builds a new DiscoveryService through the inherited requestWithParams
 * for the host serving its endpoint, takes one observable and passes it with the callback to
 * subscribe. The host follows the path family: api.php paths go to PhpApiHostUrl, api/ paths to
 * VipHostUrl, and news.php paths to NewsSiteHostUrl. Every method uses AccountRequestConfig except
 * loadSignTask.
 */
package com.lansator.bst.api.discovery;

import android.content.Context;

import com.lansator.api.BaseServerApi;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.model.discovery.BoleRechargeListInfo;
import com.lansator.bst.model.discovery.DiscoveryGameListInfo;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.model.discovery.DiscoveryShowDkListInfo;
import com.lansator.bst.model.discovery.DiscoveryShowInfo;
import com.lansator.bst.model.discovery.DiscoveryShowListInfo;
import com.lansator.bst.model.discovery.DiscoverySignInfo;
import com.lansator.bst.model.discovery.DiscoveryVideoListInfo;
import com.lansator.sportsapp.core.ApiUrls;

import io.reactivex.Observable;

import java.util.List;

public class DiscoveryServerApi extends BaseServerApi {
    public DiscoveryServerApi(Context context) {
        super(context);
    }

    /**
     * The page number goes out as the p query parameter; as an int it is always sent, e.g. p=2.
     */
    public void loadGames(int p, ResponseCallback<DiscoveryGameListInfo> callback) {
        DiscoveryService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(),
                DiscoveryService.class);
        Observable<DiscoveryGameListInfo> observable = service.getGames(p);
        subscribe(observable, callback);
    }

    public void loadBoleRecharge(ResponseCallback<BoleRechargeListInfo> callback) {
        DiscoveryService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(),
                DiscoveryService.class);
        Observable<BoleRechargeListInfo> observable = service.getPayBoloList();
        subscribe(observable, callback);
    }

    public void loadIndex(ResponseCallback<DiscoveryIndexInfo> callback) {
        DiscoveryService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(),
                DiscoveryService.class);
        Observable<DiscoveryIndexInfo> observable = service.getIndex();
        subscribe(observable, callback);
    }

    public void loadChatRoomList(ResponseCallback<DiscoveryShowDkListInfo> callback) {
        DiscoveryService service = requestWithParams(ApiUrls.PhpApiHostUrl, new AccountRequestConfig(),
                DiscoveryService.class);
        Observable<DiscoveryShowDkListInfo> observable = service.getChatRoomList();
        subscribe(observable, callback);
    }

    public void loadSignTasks(ResponseCallback<List<DiscoverySignInfo>> callback) {
        DiscoveryService service = requestWithParams(ApiUrls.VipHostUrl, new AccountRequestConfig(),
                DiscoveryService.class);
        Observable<List<DiscoverySignInfo>> observable = service.getSignTasks();
        subscribe(observable, callback);
    }

    /**
     * Unlike loadSignTasks, this uses an ActionResultApi config and delivers the response as a
     * plain String.
     */
    public void loadSignTask(ResponseCallback<String> callback){
        DiscoveryService service = requestWithParams(ApiUrls.VipHostUrl,new ActionResultApi(),
                DiscoveryService.class);
        Observable<String> observable = service.getSignTask();
        subscribe(observable,callback);
    }

    /**
     * Paging is by the last item's id: the caller passes the lastId from the previous page, and a
     * null lastId leaves the parameter out of the request.
     */
    public void loadShow(String lastId, ResponseCallback<DiscoveryShowInfo> callback) {
        DiscoveryService service = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(),
                DiscoveryService.class);
        Observable<DiscoveryShowInfo> observable = service.getHaoBaoShow(lastId);
        subscribe(observable, callback);
    }

    public void loadVideoList(String lastId, ResponseCallback<DiscoveryVideoListInfo> callback) {
        DiscoveryService service = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(),
                DiscoveryService.class);
        Observable<DiscoveryVideoListInfo> observable = service.getMoreVideo(lastId);
        subscribe(observable, callback);
    }

    /**
     * Theme and lastId are sent as the themeId and lastId query parameters, after the fixed c and
     * a parameters in the path.
     */
    public void loadShowList(String theme, String lastId, ResponseCallback<DiscoveryShowListInfo> callback) {
        DiscoveryService service = requestWithParams(ApiUrls.NewsSiteHostUrl, new AccountRequestConfig(),
                DiscoveryService.class);
        Observable<DiscoveryShowListInfo> observable = service.getVideoThemeMore(theme, lastId);
        subscribe(observable, callback);
    }
}
