/*
 * Assembles the SendMsgData payload for outgoing chat messages: SendMsgData holds a MessageData,
 * which holds an ExtData, and the sender's id, name, avatar and app version come from the
 * signed-in user when a Builder is made. Content setters store their payload in ExtData together
 * with a numeric show type, then build stamps a timestamp and message id and fills group ids only
 * for group messages. TYPE_CUSTOMER and TYPE_KEFU are the values passed to setType.
 */
package com.lansator.bst.biz.message.chat;

import android.content.Context;

import com.lansator.bst.model.message.ChatNewsInfo;
import com.lansator.bst.model.message.ChatPayDiscountInfo;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.product.QuickWinListInfo;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.MessageDataFastReply;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.utils.AppVersion2;

public class MessageBuilder {

    /**
     * 普通用户
     */
    public static final String TYPE_CUSTOMER = "0";

    /**
     * 客服
     */
    public static final String TYPE_KEFU = "2";

    /**
     * Each setter returns the same Builder; content setters overwrite the show type, so the last
     * one called decides how the message is shown.
     */
    public static class Builder {

        private User user;

        private boolean groupChat;

        private String groupId;

        private boolean groupFlag;

        private ExtData extData;

        private MessageData messageData;

        private SendMsgData sendMsgData;

        /**
         * Wires the three objects together once, so later setters can write into extData and
         * messageData while the result is returned through sendMsgData.
         */
        public Builder(Context context) {
            user = UserManager.getInstance().getUser(context);
            extData = new ExtData();
            messageData = new MessageData();
            sendMsgData = new SendMsgData();
            sendMsgData.setMessageData(messageData);
            sendMsgData.setUid(user.getUserId());
            sendMsgData.setVersion(AppVersion2.getVersionName(context));
            messageData.setExtData(extData);
            messageData.setUid(user.getUserId());
            extData.setNickname(user.getNickName());
            extData.setAvatar(user.getIcon());
        }

        public Builder setRole(int role) {
            extData.setRole(role);
            return this;
        }

        public Builder setImageUrl(String url) {
            extData.setImgUrl(url);
            extData.setShowType(1);
            return this;
        }

        /**
         * Text is the only content kept in both messageData and extData, with show type 0.
         */
        public Builder setText(String text) {
            messageData.setMsg(text);
            extData.setMsg(text);
            extData.setShowType(0);
            return this;
        }

        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setType(String type) {
            sendMsgData.setType(type);
            return this;
        }

        public Builder setGroupFlag(boolean groupFlag) {
            this.groupFlag = groupFlag;
            return this;
        }

        public Builder setProduct(PushNewProduct product) {
            extData.setShowType(3);
            extData.setProduct(product);
            return this;
        }

        public Builder setGroupChat(boolean groupChat) {
            this.groupChat = groupChat;
            return this;
        }

        private void initExtData() {
            ExtData ext = new ExtData();
            ext.setUid(user.getUserId());
            ext.setAvatar(user.getIcon());
            ext.setNickname(user.getNickName());
        }

        /**
         * The msg id joins "M-", the message source, user id, group id, timestamp and a generated
         * id with dashes; with user id 42, group id 7 and timestamp 1000 the middle reads
         * "-42-7-1000-".
         */
        private void fillMessageMeta() {
            //初始化消息
            messageData.setFromuser(user.getNickName());
            if (groupChat || groupFlag) {
                messageData.setGroupid(groupId);
            }
            // Seconds, not milliseconds; shouldShowTimestamp's interval is compared against these
            // values.
            long timestamp = System.currentTimeMillis() / 1000;
            messageData.setTimestamp(String.valueOf(timestamp));
            String msgid = "M-" + UserSession.MESSAGE_SOURCE + "-" + user.getUserId() + "-" + groupId + "-" + String.valueOf(timestamp)
                    + "-" + SpanUtil.generateId();
            messageData.setMsg_id(msgid);
        }


        public Builder setAudioUrl(String url) {
            extData.setShowType(2);
            extData.setAudioUrl(url);
            return this;
        }

        public Builder setTjItem(TjListItem item) {
            extData.setShowType(8);
            extData.setTj(item);
            return this;
        }

        public Builder setPackage(QuickWinListInfo.GroupItem item) {
            extData.setShowType(9);
            extData.setPkg(item);
            return this;
        }

        public Builder setNews(ChatNewsInfo newsInfo) {
            extData.setShowType(11);
            extData.setNews(newsInfo);
            return this;
        }

        public Builder setFastReply(MessageDataFastReply item) {
            extData.setShowType(7);
            extData.setFastReply(item);
            return this;
        }

        public Builder setPayDiscount(ChatPayDiscountInfo info) {
            extData.setShowType(10);
            extData.setPayDiscount(info);
            return this;
        }

        /**
         * Each call restamps the time and id and returns the same SendMsgData instance, so
         * building twice also changes the first result.
         */
        public SendMsgData build() {
            fillMessageMeta();

            initExtData();
            // Group ids go into both messageData and sendMsgData only when groupChat or groupFlag
            // is set.
            if (groupChat || groupFlag) {
                messageData.setGroupid(groupId);
                sendMsgData.setGroupid(groupId);
            }
            return sendMsgData;
        }
    }

}
