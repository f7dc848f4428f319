/*
 * Issues the four lottery HTTP calls. Each method builds a LotteryService through
 * RetrofitClient.createApi for the host and request config that endpoint uses, gets the Observable
 * from the service, and hands it with the callback to RetrofitClient.request. No state is kept
 * between calls, so a new service object is created for every request.
 */
package com.lansator.bst.api.lottery;

import android.content.Context;

import com.lansator.api.ResponseCallback;
import com.lansator.api.RetrofitClient;
import com.lansator.bst.api.AccountRequestConfig;
import com.lansator.bst.api.RequestConfig;
import com.lansator.bst.model.guess.HomeBanner;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bst.model.lotteryStore.NearStoreList;
import com.lansator.bst.model.lotteryStore.StoreDetail;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.sportsapp.core.ApiUrls;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class LotteryRequests {

    public LotteryRequests() {
    }

    public void loadBanners(Context context,ResponseCallback<List<HomeBanner>> callback) {
        // Banners come from the app host with the plain RequestConfig.
        LotteryService service = RetrofitClient.createApi(context, ApiUrls.AppHostUrl,new RequestConfig(),LotteryService.class);
        Observable<List<HomeBanner>> observable = service.getBanners();
        RetrofitClient.request(context,observable,callback);
    }

    public void loadLotteryHome(Context context,ResponseCallback<LotteryHome> callback) {
        // Only the lottery index uses the VIP host, and only it uses AccountRequestConfig.
        LotteryService service = RetrofitClient.createApi(context, ApiUrls.VipHostUrl,new AccountRequestConfig(),LotteryService.class);
        Observable<LotteryHome> observable = service.getLotteryIndex();
        RetrofitClient.request(context,observable,callback);
    }

    public void loadStoreDetail(Context context,String lat, String lng, String caidianID,ResponseCallback<StoreDetail> callback) {
        LotteryService service = RetrofitClient.createApi(context, ApiUrls.PhpPort8080HostUrl,new RequestConfig(),LotteryService.class);
        // The entries become query parameters through @QueryMap on LotteryService, so the keys
        // must match the server's names exactly, for example caidian_id for the store id.
        Map<String,Object> map = new FilterNullMap<>();
        map.put("caidian_id",caidianID);
        map.put("lng",lng);
        map.put("lat",lat);
        Observable<StoreDetail> observable = service.getStoreDetail(map);
        RetrofitClient.request(context,observable,callback);
    }

    public void loadNearStores(Context context,String lat, String lng,String lastId, String keyword,ResponseCallback<NearStoreList> callback) {
        // Same host and config as the store detail call; lastId and keyword are sent alongside the
        // coordinates.
        LotteryService service = RetrofitClient.createApi(context, ApiUrls.PhpPort8080HostUrl,new RequestConfig(),LotteryService.class);
        Map<String,Object> map = new FilterNullMap<>();
        map.put("lng",lng);
        map.put("lat",lat);
        map.put("lastId",lastId);
        map.put("keyword",keyword);
        Observable<NearStoreList> observable = service.getNearStores(map);
        RetrofitClient.request(context,observable,callback);
    }

}
