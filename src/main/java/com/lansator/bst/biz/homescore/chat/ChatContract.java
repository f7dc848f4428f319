/*
 * Declares the two sides of a match chat screen. The presenter drives starting, paging, refreshing
 * and resending. It reports back through the view's callbacks for loading state, full message
 * lists, single new messages, prop messages and red packet results.
 */
package com.lansator.bst.biz.homescore.chat;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;

import java.util.List;

public class ChatContract {

    interface ChatView extends BaseView<Presenter> {

        void showLoading();

        void hideLoading();

        void onChatInfoLoaded(MatchChatInfo info);

        void showLoadingDialog();

        void dismissLoadingDialog();

        Fragment getFragment();

        Context getContext();

        /**
         * hasMore tells the view whether older pages can still be requested through loadMore.
         */
        void showMessages(List<MessageData> messages, boolean hasMore);

        void showPropMessage(MessageData message);

        void addMessage(MessageData message);

        /** A kind-12 room message (data update) arrived. */
        void playPeriscopeAnimation();

        void onRedGrabbed(boolean grabResult, ExtData extData, DkGrabRedResult result);

        void openRedDetail(DkGrabRedResult.DataEntity entity);
    }

    interface Presenter extends BasePresenter {

        void loadMore();

        void refreshChatInfo();

        void resendMessage(MessageData message);

        /**
         * ScoreChatFragment calls this from onDestroyView, so the presenter should stop pushing
         * results to the view after it.
         */
        void onDetach();
    }
}
