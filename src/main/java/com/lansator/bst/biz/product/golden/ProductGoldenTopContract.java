/*
 * Declares the contract between the golden-top screen and its presenter: the presenter exposes
 * reminder and receive toggles plus a detach hook, and the view takes loading signals, the loaded
 * star info and requests to redraw both icons.
 */
package com.lansator.bst.biz.product.golden;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.product.star.ProductStarInfo;

public interface ProductGoldenTopContract {

    interface Presenter extends BasePresenter {

        void toggleRemind();

        void toggleReceive();

        void detach();

    }

    interface View2 extends BaseView<Presenter> {

        void showLoading();

        void onStarInfoLoaded(ApiResponse<ProductStarInfo> response);

        void hideLoading();

        Context getContext();

        void updateReceiveState();

        void updateRemindState();

    }
}
