/*
 * Declares how the free section's screen and presenter talk. The presenter loads data, refreshes
 * and is detached. The view shows loading, messages, adverts, list rows, the free entry and claim
 * results.
 */
package com.lansator.bst.biz.product.free;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.sportsapp.model.AdvertiseItem;

import java.util.List;

/**
 * 免费专区契约
 */
public interface ProductFreeContract {

    interface ProductFreeView {
        Context getContext();

        void showMessage(String msg);

        void showLoading();

        void hideLoading();

        void showAdvertise(List<AdvertiseItem> advertiseItems);

        /**
         * Rows arrive as plain objects of mixed types, so the list adapter picks a delegate for
         * each item.
         */
        void showCheapList(List<Object> items);

        void showFree(ProductFreeInfo.FreeEntity free);

        /** 领取结果 */
        void fetchData(ApiResponse<String> response);

        /**
         * Receives a presenter as its argument, not data.
         */
        void onModuleClick(Presenter modulePresenter);
    }

    interface Presenter extends BasePresenter {
        void loadData();

        void refresh();

        /**
         * Tear-down hook declared here in addition to what BasePresenter requires.
         */
        void onDetach();
    }
}
