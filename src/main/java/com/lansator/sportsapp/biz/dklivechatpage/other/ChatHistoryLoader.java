/*
 * Fetches one batch of a group's chat history over HTTP and hands it to a HistoryCallback as a
 * MessageBatch. loadHistory builds the request URL from baseUrl, the type and the group id. The
 * anonymous listener's onSuccess or onFailure stores a batch in its shared result field, and
 * onFinish delivers that field, or an unknown-error batch when it is still null. Successful
 * responses are cut down to messages of this loader's group, with their timestamps rescaled, and
 * the batch carries a cursor taken from the last raw item. cancelRequests calls cancelAll on the
 * same AbHttpUtil used for loading.
 */
package com.lansator.sportsapp.biz.dklivechatpage.other;

import android.content.Context;
import android.text.TextUtils;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.chat.MessageBatch;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.socket.ChatHistoryData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.SendMsgData;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:获取大咖聊天记录
 */

public class ChatHistoryLoader {
    public static final String baseUrl = ApiUrls.DataImGetHxHisMsgUrl;

    private Context context;
    private AbHttpUtil httpUtil;
    /**
     * Messages whose parsed group id differs from this value are dropped from each loaded batch.
     */
    private String groupId;


    public ChatHistoryLoader(Context context, String groupId) {
        this.context = context;
        this.groupId = groupId;
        httpUtil = new AbHttpUtil(context);
    }

    public void loadHistory(String type, final HistoryCallback callback) {
        // 格式：{type}/{groupId}/1/20
        StringBuffer urlBuffer = new StringBuffer(baseUrl);
        // Example: type "a" and group "g7" give baseUrl + "a/g7/1/20"; the trailing segments are
        // fixed and do not depend on any argument.
        urlBuffer.append(type).append("/").append(groupId).append("/1/20");
        String url = urlBuffer.toString();

        LogUtil.logMessage("aaa", "获取历史记录url:" + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {
            // Shared by the callbacks of this one request; it stays null unless onSuccess or
            // onFailure assigns it.
            MessageBatch result;

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);

                result = new MessageBatch("连接服务器出现问题");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // With a null callback the request still runs; only the delivery of the result is
                // skipped.
                if (callback == null) {
                    return;
                }
                if (result != null) {
                    callback.onResult(result);
                } else {
                    callback.onResult(new MessageBatch("未知错误"));
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", "聊天记录：" + content);

                ChatHistoryData chatHistoryData = JsonHelper.parseObjectQuietly(content, ChatHistoryData.class);

                // A null parse result becomes a data-error batch here, which onFinish then
                // reports.
                if (chatHistoryData == null) {

                    result = new MessageBatch("数据异常");
                    return;
                }

                if (chatHistoryData.getCode() == 0 && chatHistoryData.getData() != null) {
                    ChatHistoryData.DataEntity data = chatHistoryData.getData();
                    List<ChatHistoryData.ItemsEntity> itemsEntities = data.getItems();
                    List<MessageData> messageDataList = new ArrayList<>();
                    for (ChatHistoryData.ItemsEntity itemsEntity : itemsEntities) {
                        // Each item's msg field is itself JSON. Items that fail to parse, lack
                        // message data or belong to another group are skipped.
                        SendMsgData sendMsgData = JsonHelper.parseObjectQuietly(itemsEntity.getMsg(), SendMsgData.class);
                        if (sendMsgData != null && sendMsgData.getMessageData() != null) {
                            if (TextUtils.equals(sendMsgData.getGroupid(), groupId)) {
                                if (TextUtils.isDigitsOnly(itemsEntity.getTimestamp())) {
                                    // Digits-only timestamps are divided by 1000 with integer
                                    // division, so "12345678" becomes "12345". Any other timestamp
                                    // leaves the message's own value untouched.
                                    long timeLine = Long.valueOf(itemsEntity.getTimestamp());
                                    sendMsgData.getMessageData().setTimestamp(String.valueOf(timeLine / 1000));
                                }
                                messageDataList.add(sendMsgData.getMessageData());
                            }
                        }

                    }

                    //last和current相等表示已没有更多数据
                    boolean isLast = data.getLast() == data.getCurrent();
                    result = new MessageBatch(isLast, messageDataList);
                    //记录最后一条消息的编号
                    if (itemsEntities.size() > 0) {
                        // The cursor is the msg_id of the last raw item, even when the filters
                        // above skipped that item. An empty page gives "0".
                        result.setNextCursor(itemsEntities.get(itemsEntities.size() - 1).getMsg_id());
                    } else {
                        result.setNextCursor("0");
                    }


                } else {

                    // A non-zero code or missing data passes the server's msg text through as the
                    // error.
                    result = new MessageBatch(chatHistoryData.getMsg());
                }

            }
        });
    }

    public interface HistoryCallback {
        void onResult(MessageBatch batch);
    }

    public void cancelRequests() {
        httpUtil.cancelAll();
    }
}
