/*
 * Declares the two sides of the chat screen's view–presenter pairing. ChatView is what a presenter
 * calls to render chat info, messages, titles, group details and experts, and to switch paging.
 * ChatPresenter is what the view forwards user input and tapped cards to. The view receives its
 * presenter through the BaseView setter; MessageChatActivity and MessageChatGroupActivity set it
 * right after committing the fragment.
 */
package com.lansator.bst.biz.message.chat;

import android.content.Context;

import com.lansator.bst.base.BasePresenter;
import com.lansator.bst.base.BaseView;
import com.lansator.bst.model.backstage.BackstageChatFaqItem;
import com.lansator.bst.model.message.ChatNewsInfo;
import com.lansator.bst.model.message.ChatOnlineExpertsInfo;
import com.lansator.bst.model.message.ChatPayDiscountInfo;
import com.lansator.bst.model.message.MessageChatInfo;
import com.lansator.bst.model.message.MessageGroupDetail;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.PushNewProduct;

import java.util.List;

/**
 * Contract between a chat screen (group, chat room or one-to-one) and its presenter. The
 * presenter owns the message list, newest first, that the view's adapter shows.
 */
public interface ChatContract {

    interface ChatView extends BaseView<ChatPresenter> {
        Context getContext();

        void showChatInfo(MessageChatInfo info);

        /**
         * The list is of Object because rows of several kinds, such as messages and the time rows
         * built by ChatMessageUtils, share it.
         */
        void showMessages(List<Object> items, boolean hasMore);

        void appendMessages(List<Object> items);

        /** Shows the busy dialog while a request or upload runs. */
        void showEmptyView();

        /** Hides the busy dialog. */
        void hideRefresh();

        /** Loading older messages failed. */
        void finishRefresh();

        /** The account has no mobile number: asks the user to bind one. */
        void hideLoading();

        /** A message was sent: clears the input. */
        void scrollToBottom();

        void setLoadMoreEnabled(boolean enabled);

        void showCustomerName(String name);

        /** The chat could not be opened; shows the text as an error. */
        void showTitle(String title);

        void showGroupDetail(MessageGroupDetail detail);

        void showOnlineExperts(ChatOnlineExpertsInfo experts);

        void onGroupNotify();
    }

    interface ChatPresenter extends BasePresenter {
        /**
         * ChatMessageUtils.isNewMessage scans a list like this one by msg_id, so messages stored
         * here must keep their msg_id for duplicates to be caught.
         */
        List<Object> getItems();

        void detach();

        void loadMore();

        /** Receives a red packet of the group. */
        void onRefresh();

        void sendText(String text);

        /** Uploads the image at the path and sends it. */
        void onRoomChanged(String imagePath);

        /** Uploads the recorded audio file at the path and sends it. */
        void onCustomerChanged(String audioPath);

        /** A chat item (quick reply, keyboard entry) asks to send this text. */
        void onTextReceived(String text);

        /**
         * Each show method takes one kind of card payload: product, tip, quick-win group, extra
         * data, news, FAQ item or pay discount. MessageChatActivity can also hand a product or tip
         * to the presenter's constructor.
         */
        void showProduct(PushNewProduct product);

        void showTjItem(TjListItem item);

        void showQuickWinGroup(QuickWinListInfo.GroupItem item);

        void showExtData(ExtData extData);

        void showNews(ChatNewsInfo news);

        void showFaqItem(BackstageChatFaqItem item);

        void showPayDiscount(ChatPayDiscountInfo info);
    }
}
