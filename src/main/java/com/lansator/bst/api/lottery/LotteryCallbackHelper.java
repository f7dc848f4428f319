/*
 * Wraps LotteryRequests so that screens get a plain success flag and the decoded payload instead
 * of the raw ApiResponse. Each fetch method passes its own ResponseCallback to the matching
 * LotteryRequests load method. On reply, it works out success from the response and payload, drops
 * the result if the Context is null, and otherwise forwards the flag and data to the caller's
 * LotteryCallbacks listener.
 */
package com.lansator.bst.api.lottery;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.model.guess.HomeBanner;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bst.model.lotteryStore.NearStoreList;
import com.lansator.bst.model.lotteryStore.StoreDetail;

import java.util.List;

public class LotteryCallbackHelper {

    /**
     * Created once in the constructor and shared by every fetch method.
     */
    private LotteryRequests lotteryApi;

    public LotteryCallbackHelper() {
        lotteryApi = new LotteryRequests();
    }



    /**
     * 获取彩店首页数据
     */
    public void fetchLotteryHome(final Context context, final LotteryCallbacks.LotteryHomeCallback callback){
        lotteryApi.loadLotteryHome(context,new ResponseCallback<LotteryHome>() {
            @Override
            public void onResult(ApiResponse<LotteryHome> response) {
                // Success needs no error, a code of 0 on the response itself, and non-null data.
                // The data is forwarded even when the flag is false, so it may be null there.
                boolean isSuccess = !response.hasError() && response.getCode() == 0 && response.getData()!= null;
                if (!isContextAlive(context)) return;

                callback.onResult(isSuccess, response.getData());
            }
        });
    }


    /**
     * 获取轮播图信息
     */
    public void fetchBanners(final Context context,final LotteryCallbacks.BannerCallback callback){
        lotteryApi.loadBanners(context,new ResponseCallback<List<HomeBanner>>() {
            @Override
            public void onResult(ApiResponse<List<HomeBanner>> response) {
                // No code is checked here, but an empty list counts as failure. A list of size 0
                // gives false and is still passed to the listener.
                boolean isSuccess = !response.hasError() && response.getData()!=null && !response.getData().isEmpty();
                if (!isContextAlive(context)) return;

                callback.onResult(isSuccess, response.getData());
            }
        });
    }

    /**
     * 获取彩店详情
     */
    public void fetchStoreDetail(final Context context,String caidianID,String lat,String lng,final LotteryCallbacks.StoreDetailCallback callback){
        lotteryApi.loadStoreDetail(context,lat,lng,caidianID,new ResponseCallback<StoreDetail>() {
            @Override
            public void onResult(ApiResponse<StoreDetail> response) {
                if (!isContextAlive(context)) return;

                StoreDetail storeDetail = response.getData();
                // The code checked here is the one inside the StoreDetail body, not
                // response.getCode(). The body's own getData() must also be non-null.
                boolean isSuccess = !response.hasError() && storeDetail!=null && storeDetail.getCode() == 0 && storeDetail.getData()!=null;

                callback.onResult(isSuccess,storeDetail);
            }
        });
    }

    /**
     * 获取附近彩店列表
     */
    public void fetchNearStores(final Context context, String lat, String lng, String lastId, String keyword, final LotteryCallbacks.NearStoreCallback callback){
        lotteryApi.loadNearStores(context,lat,lng,lastId,keyword,new ResponseCallback<NearStoreList>() {
            @Override
            public void onResult(ApiResponse<NearStoreList> response) {
                if (!isContextAlive(context)) return;
                NearStoreList lotteryHome = response.getData();
                boolean isSuccess = !response.hasError() && lotteryHome!=null && lotteryHome.getCode() == 0 && lotteryHome.getData()!=null ;

                callback.onResult(isSuccess,lotteryHome);
            }
        });
    }




    /**
     * Returns true for any non-null Context; nothing else about the Context is examined.
     */
    private boolean isContextAlive(Context context){
        return context!=null ;
    }



}
