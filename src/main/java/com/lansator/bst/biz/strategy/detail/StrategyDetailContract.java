/*
 * Joins a presenter and a view for the group detail screen. The presenter loads the detail and
 * toggles the remind setting, and the view shows loading, receives the detail response and redraws
 * the remind state.
 */
package com.lansator.bst.biz.strategy.detail;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.strategy.detail.StrategyGroupDetailInfo;

public interface StrategyDetailContract {

    interface Presenter extends BasePresenter {
        void toggleRemind();

        void onDetach();
    }

    interface View2 extends BaseView<Presenter> {

        Context getContext();

        void showLoading();

        void hideLoading();

        void onDetailLoaded(ApiResponse<StrategyGroupDetailInfo> response);

        void refreshRemind();
    }
}
