/*
 * Pairs a view that shows a detail response, a loading state and success-plus-message results for
 * attention, remind and receive actions with a presenter that handles field selection, those
 * toggles and detach.
 */
package com.lansator.bst.biz.product.buyCenter;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.sportsapp.model.product.ProductFieldListItem;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;

public interface BuyCenterContract {
    interface BuyCenterView extends BaseView<BuyCenterPresenter> {

        void showLoading();

        void showTjDetail(ApiResponse<TjDetailInfo> response);

        void hideLoading();

        void onAttentionResult(boolean success, String message);

        /**
         * The shown presenter builds its API and payment helpers from this context.
         */
        Context getContext();

        void onReceiveResult(boolean success, String message);

        void onRemindResult(boolean success, String message);
    }

    interface BuyCenterPresenter extends BasePresenter {

        void onFieldSelected(ProductFieldListItem item);

        void toggleRemind();

        void toggleReceive();

        void detach();

        void toggleExpertAttention();

        void toggleProductAttention();
    }
}
