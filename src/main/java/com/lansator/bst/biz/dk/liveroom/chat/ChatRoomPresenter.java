/*
 * Drives one chat room screen: start registers a live handler for the room and joins it, then
 * loads history, and when type is 1 also fetches ads and a Tj list. History pages are parsed in an
 * Rx chain that records each kept msg_id, so live messages already shown from history are dropped.
 * History and live messages pass the same room/sign filter and get a view type from the sender
 * level before the view sees them. onMessage turns a red packet's status into the matching view
 * call. onDetach disposes pending requests, unregisters the dispatcher and disposes the latest
 * parse subscription.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.util.RxSchedulers;
import com.lansator.chat.ChatManager;
import com.lansator.chat.DataCallback;
import com.lansator.chat.GroupMsgHandler;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.chat.MessageDispatcher;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.socket.ChatHistoryData;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Package: com.lansator.bst.biz.dk.liveroom.chat
 * ClassName: ChatRoomPresenter
 * Description: 聊天室功能实现
 */

public class ChatRoomPresenter implements ChatContract.ChatPresenter {

    private ChatContract.ChatView view;
    private String roomId;
    private String matchId;
    /**
     * A value of 1 selects the main-room-only filter and the extra ad and Tj loads; any other
     * value also accepts chat-room messages.
     */
    private int type;

    private DkChatRoomApi chatRoomApi;
    private HomeMatchApi matchApi;
    private MessageDispatcher chatClient;

    /**
     * parseHistory replaces this with the msg_id of the last item it kept, and the next history
     * request sends it.
     */
    private String lastMsgId = "";
    /**
     * Ids of every history message kept so far; the live handler drops a message whose id is
     * already here. Nothing is ever removed.
     */
    private List<String> msgIds = new ArrayList<>();

    /**
     * Subscription of the most recent parseHistory chain, disposed in onDetach.
     */
    private Disposable disposable;

    /**
     * Both lists stay null until their request succeeds; notifyListsIfReady skips them when null
     * or empty.
     */
    private List<AdvertiseItem> advertiseItems;
    private List<TjListItem> tjItems;

    /**
     * Set when each request answers, success or error, so one failed load does not hold back the
     * other's data.
     */
    private boolean isAdvertiseLoaded = false;
    private boolean isTjLoaded = false;

    public ChatRoomPresenter(ChatContract.ChatView view, String roomId, String matchId,int type) {
        this.view = view;
        this.roomId = roomId;
        this.matchId = matchId;
        this.type = type;

        chatRoomApi = new DkChatRoomApi(view.getContext());
        matchApi = new HomeMatchApi(view.getContext());
        chatClient = new MessageDispatcher();
    }


    /**
     * Requests the page after lastMsgId; on error only a toast shows and nothing is parsed.
     */
    private void loadChatHistory() {
        chatRoomApi.loadHistoryMessages(lastMsgId, roomId, new ResponseCallback<ChatHistoryData.DataEntity>() {
            @Override
            public void onResult(ApiResponse<ChatHistoryData.DataEntity> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show("");
                    return;
                }

                ChatHistoryData.DataEntity entity = response.getData();

                // Example: last "3" and current "1" give true, while equal values give false; the
                // flag reaches view.appendMessages as its second argument.
                boolean hasMoreMsg = NumberUtils.toInt(entity.getLast()) > NumberUtils.toInt(entity.getCurrent());
                parseHistory(entity, hasMoreMsg);
            }
        });
    }

    private void loadTjList() {
        matchApi.loadTjList(matchId, "", new ResponseCallback<List<TjListItem>>() {
            @Override
            public void onResult(ApiResponse<List<TjListItem>> response) {
                isTjLoaded = true;
                if (!response.hasError()) {
                    tjItems = response.getData();
                }

                notifyListsIfReady();
            }
        });
    }

    /**
     * Runs after each of the two loads. Until both flags are set it still calls setMessages, with
     * an empty list, so the view first gets an empty list and then, after the second answer, the
     * non-empty ad list and Tj list as separate elements, ads first.
     */
    private void notifyListsIfReady() {
        List lists = new ArrayList<>();

        if (isAdvertiseLoaded && isTjLoaded) {
            if (advertiseItems != null && advertiseItems.size() > 0)
                lists.add(advertiseItems);
            if (tjItems != null && tjItems.size() > 0)
                lists.add(tjItems);
        }

        view.setMessages(lists);
    }

    @Override
    public void onDetach() {
        chatRoomApi.disposeAll();

        chatClient.unregister();

        if (null != disposable) {
            disposable.dispose();
        }
    }

    /**
     * The live handler is added before history loads; once the history parse fills msgIds, later
     * live copies of those messages are screened out.
     */
    @Override
    public void start() {
        subscribeMessages();

        loadChatHistory();

        if (type == 1) {
            loadAdvertises();
            loadTjList();
        }
    }

    private void loadAdvertises() {
        CommonRequests.loadAdvertise(view.getContext(), (Fragment) null, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                isAdvertiseLoaded = true;
                if (!response.hasError()) {
                    advertiseItems = response.getData();
                }

                notifyListsIfReady();
            }
        });
    }

    /**
     * Loads history again, sending the lastMsgId left by the previous parse.
     */
    @Override
    public void onStart() {
        // 获取聊天记录
        loadChatHistory();
    }

    /**
     * Treats data as a red packet message: it asks for the packet named by extData's redid for the
     * current member and keeps a loading indicator up until the reply arrives.
     */
    @Override
    public void onMessage(final MessageData data) {
        User user = UserManager.getInstance().getUser(view.getContext());
        final ExtData extData = data.getExtData();
        String redid = extData.getRedid();
        view.showLoading();
        chatRoomApi.loadRedPacketStatus(user.getMemberId(), redid, new ResponseCallback<DkGrabRedResult>() {
            @Override
            public void onResult(ApiResponse<DkGrabRedResult> response) {
                view.hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(view.getContext()).show("");
                    return;
                }
                DkGrabRedResult result = response.getData();
                DkGrabRedResult.DataEntity grabData = result.getData();

                if (TextUtils.isEmpty(grabData.getStatus())) {
                    ToastUtil.getInstance(view.getContext()).show("");
                    return;
                }
                String status = grabData.getStatus();
                // Statuses "0", "2" and "4" call onGrabRedPacket with false, "3" calls it with
                // true, and "1" shows the result; any other value does nothing beyond hiding the
                // loader.
                switch (status) {
                    case "0":  //抢红包
                    case "2":
                        view.onGrabRedPacket(false, extData, result);
                        break;
                    case "1":
                        view.showRedPacketResult(grabData);
                        break;
                    case "3":
                        view.onGrabRedPacket(true, extData, result);
                        break;

                    case "4":
                        view.onGrabRedPacket(false, extData, result);
                        break;
                }
            }
        });
    }

    /**
     * Registers the room handler first, then joins the room through ChatManager.
     */
    private void subscribeMessages() {
        chatClient.addHandler(new GroupMsgHandler(roomId, new DataCallback<SendMsgData>() {
            @Override
            public void onResult(SendMsgData data) {
                final MessageData messageData = data.getMessageData();

                if (null == messageData) return;

                // Live messages use the same filter and typing as history, so both kinds are
                // classified alike.
                if (isCurrentGroupMessage(data)) {
                    // 去除历史消息和最近消息重复的问题
                    if (msgIds.contains(messageData.getMsg_id())) {
                        return;
                    }
                    setMessageViewType(messageData);
                    view.addMessage(data.getMessageData());
                }

            }
        }));

        ChatManager.joinRoom(roomId);
    }

    /**
     * Turns a history page into MessageData inside an Rx chain and hands the list to the view
     * once. Any exception inside, such as a digit string too long for Long.valueOf, clears the
     * view's messages instead.
     */
    private void parseHistory(ChatHistoryData.DataEntity history, final boolean append) {
        disposable = Observable
                .create(new ObservableOnSubscribe<List<MessageData>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<MessageData>> e) throws Exception {
                        List<ChatHistoryData.ItemsEntity> items = history.getItems();
                        List<MessageData> messageDatas = new ArrayList<>();
                        for (ChatHistoryData.ItemsEntity item : items) {
                            // The parse result goes straight to isCurrentGroupMessage, which
                            // returns false for null, so a null result is dropped.
                            SendMsgData sendMsgData = JsonHelper.parseObjectQuietly(item.getMsg(), SendMsgData.class);
                            if (isCurrentGroupMessage(sendMsgData)) {
                                // Millisecond timestamps become seconds: "1500000000123" is stored
                                // as "1500000000". A timestamp with non-digits leaves the
                                // message's own value.
                                if (TextUtils.isDigitsOnly(item.getTimestamp())) {
                                    long timestamp = Long.valueOf(item.getTimestamp());
                                    sendMsgData.getMessageData().setTimestamp(String.valueOf(timestamp/1000));
                                }
                                setMessageViewType(sendMsgData.getMessageData());
                                messageDatas.add(sendMsgData.getMessageData());
                                // Both are updated only for kept items, so lastMsgId is the id of
                                // the last kept item, not necessarily the last item of the page.
                                msgIds.add(item.getMsg_id());
                                lastMsgId = item.getMsg_id();
                            }
                        }

                        e.onNext(messageDatas);
                    }
                })
                .compose(RxSchedulers.<List<MessageData>>applyIoToMain())
                .subscribe(new Consumer<List<MessageData>>() {
                    @Override
                    public void accept(@NonNull List<MessageData> messageDatas) throws Exception {
                        view.appendMessages(messageDatas, append);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        view.clearMessages();
                    }
                });
    }

    /**
     * Level beats sender: level "4" gives TYPE_EXPERT, then "1" or "5" give TYPE_ADMIN, and only
     * after those does a uid equal to the current member id give TYPE_ME. Your own message with
     * level "1" therefore shows as admin.
     */
    private void setMessageViewType(MessageData messageData) {
        ExtData ext = messageData.getExtData();
        User user = UserManager.getInstance().getUser(view.getContext());

        boolean isSelf = TextUtils.equals(ext.getUid(), user.getMemberId());

        String level = ext.getLevel();

        boolean isServer = TextUtils.equals(level, String.valueOf(1)) || TextUtils.equals(level, String.valueOf(5));
        boolean isTjMsg = TextUtils.equals(level, String.valueOf(4));

        int type = MessageData.TYPE_NORMAL;
        if (isTjMsg) {
            type = MessageData.TYPE_EXPERT;
        } else if (isServer) {
            type = MessageData.TYPE_ADMIN;
        } else if (isSelf) {
            type = MessageData.TYPE_ME;
        }

        messageData.setViewType(type);
    }

    /**
     * A message belongs here only when its groupid equals roomId and its ext sign fits the room
     * type; null data or null message data returns false.
     */
    private boolean isCurrentGroupMessage(SendMsgData data) {
        boolean isCurrentGroupMsg = false;
        if (null == data) return  isCurrentGroupMsg;

        MessageData messageData = data.getMessageData();
        if (null == messageData) return  isCurrentGroupMsg;

        ExtData extData = messageData.getExtData();

        if (type ==1 ) {
           isCurrentGroupMsg = TextUtils.equals(messageData.getGroupid(), roomId) && ExtData.SIGN_DK_MAIN_ROOM == extData.getSign();
        } else {
            isCurrentGroupMsg = TextUtils.equals(messageData.getGroupid(), roomId) && (ExtData.SIGN_DK_CHAT_ROOM == extData.getSign()
                    || ExtData.SIGN_DK_MAIN_ROOM == extData.getSign());
        }
        return isCurrentGroupMsg;
    }

}
