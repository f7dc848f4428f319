/*
 * Pairs the chat list presenter with its view in a presenter–view contract. The view forwards user
 * actions (sending text, recommendation items or products, opening red packets, paging) to the
 * presenter. The presenter answers through the view's methods with item lists, loading and error
 * states, and red-packet results.
 */
package com.lansator.bst.biz.message.chat.list;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.PushNewProduct;

import java.util.List;

public interface ChatListContract {

    interface ChatListPresenter extends BasePresenter {

        void sendTjItem(TjListItem tjListItem);

        void openRedPacket(ExtData extData);

        void sendProduct(PushNewProduct product);

        void sendText(String text);

        /**
         * Called by the view when its view hierarchy is destroyed.
         */
        void detach();

        void loadMore();

        /**
         * The view builds its adapter on this list and later only calls notifyDataSetChanged, so
         * the presenter must keep changing this same instance.
         */
        List<Object> getItems();

    }

    interface ChatListView extends BaseView<ChatListPresenter> {

        void showLoginTips();

        void resetItemStates();

        void showLoading();

        void openRedDetail(DkGrabRedResult.DataEntity data);

        /**
         * hasMore decides whether the view keeps a load-more footer and requests further pages.
         */
        void showItems(List<Object> items, boolean hasMore);

        /**
         * extData is the red packet that was opened, and grabRedResult is the server answer shown
         * in the result dialog.
         */
        void showGrabResult(boolean grabSuccess, ExtData extData, DkGrabRedResult grabRedResult);

        void hideLoading();

        void showErrorMessage(String msg);

        void updateItems(List<Object> items);

        void showToast(String gag);

        Context getContext();

        void showContent();

        void showLoadMoreError();

    }

}
