/*
 * Pairs the view and presenter roles of the inexpensive-product screen. The view exposes the
 * loading toggles, showStarInfo and refreshHeader for the presenter to call. The fragment calls
 * detach in onDestroyView.
 */
package com.lansator.bst.biz.product.inexpensive;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.product.star.ProductStarInfo;

public interface ProductInexpensiveContract {
    interface View extends BaseView<Presenter> {
        void showLoading();

        void showStarInfo(ApiResponse<ProductStarInfo> response);

        void hideLoading();

        Context getContext();

        void refreshHeader();
    }

    interface Presenter extends BasePresenter {

        void remind();

        void refreshData();

        void detach();

        void changeStar();
    }
}
