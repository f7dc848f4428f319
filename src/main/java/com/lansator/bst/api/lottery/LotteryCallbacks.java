/*
 * Groups the listener types that LotteryCallbackHelper calls once per request. Each listener gets
 * a success flag and the payload for one lottery endpoint; the payload may be null and is
 * delivered even when the flag is false.
 */
package com.lansator.bst.api.lottery;

import com.lansator.bst.model.guess.HomeBanner;
import com.lansator.bst.model.guess.LotteryHome;
import com.lansator.bst.model.lotteryStore.NearStoreList;
import com.lansator.bst.model.lotteryStore.StoreDetail;

import java.util.List;

public interface LotteryCallbacks {


    /**
     * 彩店首页回调
     */
    interface LotteryHomeCallback {
        void onResult(boolean success, LotteryHome lotteryHome);
    }

    /**
     * 轮播图回调
     */
    interface BannerCallback {
        void onResult(boolean success, List<HomeBanner> banners);
    }

    /**
     * 彩店信息回调
     */
    interface StoreDetailCallback {
        void onResult(boolean success, StoreDetail storeDetail);
    }

    /**
     * 彩店列表回调
     */
    interface NearStoreCallback {
        void onResult(boolean success, NearStoreList nearStoreList);
    }



}
