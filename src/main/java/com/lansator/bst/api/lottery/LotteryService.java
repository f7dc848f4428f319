/*
 * Retrofit interface for the lottery endpoints, each returning an RxJava Observable of the parsed
 * body. Every @GET path is relative and is resolved against the base URL given to
 * RetrofitClient.createApi, which is why the callers can point these methods at different hosts.
 */
package com.lansator.bst.api.lottery;

import com.lansator.bst.model.guess.HomeBanner;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bst.model.lotteryStore.NearStoreList;
import com.lansator.bst.model.lotteryStore.StoreDetail;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface LotteryService {

    /**
     * 获取彩店首页数据
     */
    @GET("api/lottery/getLotteryIndex")
    Observable<LotteryHome> getLotteryIndex();

    /**
     * 获取彩店首页轮播图
     */
    @GET("Ad/GetAdvertise.mvc?type=1")
    Observable<List<HomeBanner>> getBanners();

    /**
     * 获取彩店详情
     */
    @GET("lottery/getMdDetail")
    Observable<StoreDetail> getStoreDetail(@QueryMap Map<String,Object> map);

    /**
     * 获取附近彩店列表
     */
    @GET("lottery/getByGpsMdList")
    Observable<NearStoreList> getNearStores(@QueryMap Map<String,Object> params);

}
