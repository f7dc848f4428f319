/*
 * Defines how the star screen's view and presenter talk. The view shows or hides loading, receives
 * the rows to render with a success flag and error text, and refreshes. The presenter starts
 * loading, toggles attention, remind and receive, and detaches.
 */
package com.lansator.bst.biz.product.star;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;

import java.util.List;

public interface ProductStarContract {
    interface ProductStarContractView extends BaseView<ProductStarContractPresenter> {
        void showLoading();

        void showData(boolean success, String errorMsg, List<Object> dataList);

        void hideLoading();

        Context getContext();

        void refreshData();
    }

    interface ProductStarContractPresenter extends BasePresenter {


        void toggleRemind();

        void toggleReceive();

        void detach();

        void toggleAttention();
    }
}
