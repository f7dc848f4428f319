/*
 * Pairs the match-guess view with its presenter: the presenter loads the match list and places
 * bets, and reports back through the view's loading, message, match list and bet result callbacks.
 */
package com.lansator.bst.biz.ballking.guess;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.LaunchBstModel;

import java.util.List;

public interface MatchGuessContract {

    interface View2 extends BaseView<Presenter>{

        Context getContext();

        void showLoading();

        void showMessage(String msg);

        void hideLoading();

        void showMatchList(List<LaunchBstModel.MatchListEntity> data);

        void showBetResult(ApiResponse<ABaseModel> data);

    }

    interface Presenter extends BasePresenter{

        /**
         * The presenter in this package disposes its pending API calls here, so the view should
         * call it when it goes away.
         */
        void onDetach();

        void placeBet(MatchDataInfo data, int choice, String amount);
    }

}
