/*
 * MVP contract for the user column screen. The presenter loads columns and toggles match
 * attention, and View2 shows the results, messages and a loading state.
 */
package com.lansator.bst.biz.home.user;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.user.HomeUserColumn;
import com.lansator.sportsapp.model.MatchScoresItem;

public interface UserColumnContract {
    interface View2 extends BaseView<Presenter> {

        void showColumns(HomeUserColumn userColumn);

        void showMessage(String message);

        void showLoading();

        void hideLoading();

        /**
         * 关注比赛结果
         */
        void onAttentionResult(ApiResponse<AttentionResultInfo> response, MatchScoresItem item, int position);

        /**
         * Used by the presenter to build its API clients.
         */
        Context getContext();




    }

    interface Presenter extends BasePresenter {
        void onDetach();

        /**
         * 切换关注
         */
        void toggleAttention(MatchScoresItem item, int data);
    }
}
