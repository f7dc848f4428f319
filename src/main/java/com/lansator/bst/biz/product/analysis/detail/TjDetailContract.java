/*
 * Declares both halves of the detail screen: the view renders each API response, or a success flag
 * with a message, and the presenter issues the requests and reports back only through those
 * methods. ShareCallback is a separate listener through which a page receives the detail's share
 * data or an error text.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.content.Context;

import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.product.PayAfterPrizeInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.sportsapp.model.product.tjDetail.TjFollowBetInfo;

public interface TjDetailContract {

    interface DetailView extends BaseView<DetailPresenter> {
        /**
         * The presenter's constructor builds its API objects from this, so it must return a usable
         * Context before the presenter is created.
         */
        Context getContext();

        void showLoading();

        void hideLoading();

        void showDetail(ApiResponse<TjDetailInfo> response);

        void showFollowBet(ApiResponse<TjFollowBetInfo> response);

        /**
         * For following, success is true exactly when the request had no error; message is the
         * response message in both cases.
         */
        void showFollowResult(boolean success, String message);

        void showGuessResult(boolean success, String message);

        void showPayAfterPrize(ApiResponse<PayAfterPrizeInfo> response);
    }

    interface DetailPresenter extends BasePresenter {
        void loadDetail();

        void loadPayAfterPrize();

        void follow(boolean isFollowed, String expertId);

        void submitGuess(int score);

        /** 分享砍价后查询砍价结果 */
        void checkBargain();

        /** 第三方支付完成 */
        void onPay();

        void onDetach();
    }

    /** 详情的分享信息提供给页面 */
    interface ShareCallback {
        void onShare(TjDetailInfo.ShareEntity shareEntity);

        void onShareError(String msg);
    }
}
