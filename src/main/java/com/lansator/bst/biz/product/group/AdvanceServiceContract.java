/*
 * Defines the two sides of the package detail screen: a View that shows loading, the detail
 * response, pages of history rows and load failures, and a Presenter that loads history and
 * switches the remind, receive and attention settings.
 */
package com.lansator.bst.biz.product.group;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.model.product.advance.AdvanceServiceDetailInfo;

import java.util.List;

public interface AdvanceServiceContract {
    interface View extends BaseView<Presenter> {
        void showLoading();
        void hideLoading();
        void showHistoryList(List<Object> list, boolean hasNext);
        Context getContext();
        void showDetail(ApiResponse<AdvanceServiceDetailInfo> response);
        void showLoadFailed();
    }

    interface Presenter extends BasePresenter {
        void detach();

        void loadHistory();

        void toggleRemind();

        void toggleReceive();

        void toggleAttention();
    }
}
