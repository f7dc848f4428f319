/*
 * Declares the two sides of the index screen. The presenter starts, refreshes and detaches. The
 * view receives notice, advertisement and home responses and supplies the Context the presenter
 * needs for its API calls.
 */
package com.lansator.bst.biz.ballking.index;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.ballKing.BallKingHome;

import java.util.List;

public interface IndexContract {

    interface Presenter extends BasePresenter {

        /**
         * 刷新
         */
        void refresh();

        /**
         * Called when the view is going away; IndexPresenter uses it to dispose its API requests.
         */
        void onDetach();
    }

    interface View2 extends BaseView<Presenter> {

        void showNotice(ApiResponse<String> response);

        void showAdvertise(List<AdvertiseItem> list);

        void showHome(ApiResponse<BallKingHome.DataBean> response);

        Context getContext();
    }
}
