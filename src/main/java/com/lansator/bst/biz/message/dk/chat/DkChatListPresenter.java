/*
 * Drives a chat-room message list: loadMore fetches one page of history from the server, parses
 * each item's JSON on an io thread and appends the results to a shared list, then hooks a live
 * message dispatcher into ChatManager so that new room messages are put at the front of the same
 * list. getItems must run first to create that list, which history and live updates both change.
 * lastMessageId carries the paging cursor from one page to the next. openRedPacket asks the server
 * for a red packet's status and maps it to one of the view's result calls. detach tears down the
 * pending API calls, the dispatcher and the parse subscription.
 */
package com.lansator.bst.biz.message.dk.chat;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.biz.message.chat.ChatMessageUtils;
import com.lansator.bst.biz.message.chat.list.ChatListContract;
import com.lansator.bst.model.message.ChatRedPacketInfo;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.chat.AttributeHandler;
import com.lansator.chat.ChatManager;
import com.lansator.chat.DataCallback;
import com.lansator.chat.GroupMsgHandler;
import com.lansator.chat.MessageDispatcher;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.socket.ChatHistoryData;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.NumberUtils;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.bst.util.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DkChatListPresenter implements ChatListContract.ChatListPresenter {

    /**
     * Receives every result; its context also builds the API client and reaches the user and toast
     * helpers.
     */
    private ChatListContract.ChatListView chatListView;

    private DkChatRoomApi chatRoomApi;

    private String roomId;

    /**
     * History pages are appended at the end and live messages are inserted at index 0, so the view
     * always gets this same instance back.
     */
    private List<Object> messages;

    /**
     * Paging cursor. It starts at "0" and is set to the id of the last history item processed, so
     * each loadMore continues from the previous page.
     */
    private String lastMessageId = "0";

    /**
     * Holds only the latest history parse, since each showHistory overwrites it; detach can
     * dispose only that one.
     */
    private Disposable disposable;

    /**
     * Created once on the first completed page and reused; registerMessageListener adds it to
     * ChatManager again after each later page.
     */
    private MessageDispatcher dispatcher;

    public DkChatListPresenter(ChatListContract.ChatListView chatListView, String roomId) {
        this.chatListView = chatListView;
        this.roomId = roomId;
        chatRoomApi = new DkChatRoomApi(chatListView.getContext());
    }

    @Override
    public void detach() {
        // Pending requests are cancelled first so that no late callback reaches a view that is
        // being torn down.
        chatRoomApi.disposeAll();
        if(dispatcher != null){
            ChatManager.getInstance().removeDispatcher(dispatcher);
        }
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }

    @Override
    public void sendText(String msg) {
        //do nothing
    }

    @Override
    public void sendTjItem(TjListItem titem) {
        //do nothing
    }

    @Override
    public void sendProduct(PushNewProduct data) {
        //do nothing
    }

    @Override
    public void loadMore() {
        // Each page request first marks the whole room conversation read, so opening or scrolling
        // the list clears its unread count.
        markAllRead();
        chatRoomApi.loadHistoryMessages(lastMessageId, roomId, new ResponseCallback<ChatHistoryData.DataEntity>() {
            @Override
            public void onResult(ApiResponse<ChatHistoryData.DataEntity> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(chatListView.getContext()).show("加载失败，请重进尝试");
                    chatListView.showLoadMoreError();
                } else {
                    ChatHistoryData.DataEntity data = response.getData();
                    // A page is followed by another only when the numeric last page is greater
                    // than the current one; for example last "5" and current "3" gives 5 > 3, so
                    // hasMore is true, while "3" and "3" ends paging.
                    boolean hasMore = NumberUtils.toInt(data.getLast()) > NumberUtils.toInt(data.getCurrent());
                    showHistory(data, hasMore);
                }
            }
        });
    }

    @Override
    public List<Object> getItems() {
        // Created lazily. showHistory and the live listener add to this list, so getItems must
        // run before either.
        if(messages == null){
            messages = new ArrayList<>();
        }
        return messages;
    }

    @Override
    public void start() {
        // Without a valid login no history is requested and the live listener is never registered,
        // since both start from loadMore.
        if (AppHelper.isLoginValid()) {
            chatListView.showContent();
            chatListView.resetItemStates();
            loadMore();
        } else {
            chatListView.showLoginTips();
        }
    }

    private void registerMessageListener() {
       if(dispatcher == null){
           dispatcher = new MessageDispatcher(){
               @Override
               public void dispatch(EMMessage message) {
                   // Only messages of this presenter's room pass; command messages are dropped
                   // before they touch the read state or the count.
                   if (isChatRoomMessage(message)) {
                       //屏蔽命令消息
                       if(isCommandMessage(message)){
                           return;
                       }
                       // Each live message is marked read at once, so the unread count does not
                       // grow while the list is open.
                       EMConversation conversation = EMClient.getInstance().chatManager().getConversation(roomId);
                       if (conversation != null) {
                           conversation.markMessageAsRead(message.getMsgId());
                       }
                       // 通知消息数量变化
                       EventBus.getDefault().post(MsgCountChangeEvent.createChatEvent());
                       // Every handler added to this dispatcher, including the group handler added
                       // below, looks up its own attribute; an empty value is skipped, and a read
                       // failure is only logged, so the remaining handlers still run.
                       for (AttributeHandler handler : getHandlers()) {
                           try {
                               String msgJson = message.getStringAttribute(handler.getAttributeName());
                               LogUtil.logMessage("ImLog", "receive msg:" + msgJson);
                               if (!TextUtils.isEmpty(msgJson)) {
                                   handler.onAttributeReceived(msgJson);
                               }
                           } catch (HyphenateException e1) {
                               e1.printStackTrace();
                               LogUtil.logMessage("ImLog", e1.toString());
                           }

                       }
                   }
               }
           };
           // Parsed messages pass isNewMessage against the shared list before going to the front,
           // which keeps one message from appearing twice when it comes in both by history and
           // live.
           GroupMsgHandler sendMsgListener = new GroupMsgHandler(roomId, new DataCallback<SendMsgData>() {
               @Override
               public void onResult(SendMsgData result) {
                   MessageData item = result.getMessageData();
                   if(ChatMessageUtils.isNewMessage(item, messages)){
                       messages.add(0, item);
                       chatListView.updateItems(messages);
                   }
               }
           });
           dispatcher.addHandler(sendMsgListener);
       }
       // Runs on every call, even when the dispatcher already exists, so each finished page hands
       // it to ChatManager again.
       ChatManager.getInstance().addDispatcher(dispatcher);
    }

    /**
     * The count event is posted only when the SDK has a local conversation for the room; otherwise
     * the call does nothing.
     */
    private void markAllRead() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(roomId);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            EventBus.getDefault().post(MsgCountChangeEvent.createChatEvent());
        }
    }

    /**
     * True only when the message is a chat-room message and its conversation id equals roomId
     * exactly; single and group chats never match.
     */
    private boolean isChatRoomMessage(EMMessage message) {
        String msgGroupId;
        boolean isChatRoomMessage = false;
        msgGroupId = message.conversationId();
        //聊天室消息
        if (isChatRoomMessage = (message.getChatType() == EMMessage.ChatType.ChatRoom && TextUtils.equals(msgGroupId, roomId))) {
            return isChatRoomMessage;
        }
        return false;
    }

    private void showHistory(final ChatHistoryData.DataEntity data, final boolean hasMore) {
        // Parsing runs on the io scheduler; the list is mutated in the success consumer.
        disposable = Observable.create(new ObservableOnSubscribe<List<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Object>> emitter) throws Exception {
                // The cursor is set for every item, parsable or not, so it ends on the last item
                // in server order; an empty page leaves it unchanged and adds nothing.
                List<ChatHistoryData.ItemsEntity> items = data.getItems();
                List<Object> result = new ArrayList<>();
                for (ChatHistoryData.ItemsEntity item : items) {
                    SendMsgData sendMsgData = JsonHelper.parseObjectQuietly(item.getMsg(), SendMsgData.class);
                    // Items whose JSON does not parse into SendMsgData are left out of the page
                    // without stopping the loop.
                    if(sendMsgData != null) {
                        result.add(sendMsgData.getMessageData());
                    }
                    //记录最后一条消息的id，以便以后拉取历史
                    lastMessageId = item.getMsg_id();
                }
                emitter.onNext(result);
                emitter.onComplete();

            }
        }).compose(RxSchedulers.<List<Object>>applyIoToMain())
                .subscribe(new Consumer<List<Object>>() {
                    @Override
                    public void accept(@NonNull List<Object> objects) throws Exception {
                        // Runs on the main thread after parsing, so the shared list is changed
                        // only there.
                        messages.addAll(objects);
                        chatListView.showItems(messages, hasMore);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // A parse error shows the load-more error but does not roll back
                        // lastMessageId, which may already have moved.
                        LogUtil.logInfo("im", throwable.toString());
                        chatListView.showLoadMoreError();
                        registerMessageListener();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // The live listener is registered after the page completes; on a
                        // parsing error it is registered by the error consumer.
                        registerMessageListener();
                    }
                });
    }

    @Override
    public void openRedPacket(final ExtData data) {
        // The user is read to send their member id; the loading indicator stays up until the
        // status callback arrives.
        final User user = UserManager.getInstance().getUser(chatListView.getContext());
        chatListView.showLoading();
        ChatRedPacketInfo redPacket = data.getRedPacket();
        chatRoomApi.loadRedPacketStatus(user.getMemberId(), redPacket.getId(), new ResponseCallback<DkGrabRedResult>() {
            @Override
            public void onResult(ApiResponse<DkGrabRedResult> response) {
                chatListView.hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(chatListView.getContext()).show("加载失败，请重新点击");
                } else {
                    DkGrabRedResult result = response.getData();
                    DkGrabRedResult.DataEntity dataEntity = result.getData();
                    if (!TextUtils.isEmpty(dataEntity.getStatus())) {
                        String status = dataEntity.getStatus();
                        // -1 marks a status that matches none of the known constants; no case of
                        // the next switch takes it, so only hideLoading has any effect.
                        int s = -1;
                        switch (status) {
                            case DkGrabRedResult.STATUS_END:
                                s = 0;
                                break;
                            case DkGrabRedResult.STATUS_HAS_SUCCESS:
                                s = 3;
                                break;
                            case DkGrabRedResult.STATUS_HAS_FAILURE:
                                s = 1;
                                break;
                            case DkGrabRedResult.STATUS_CAN_GRAB:
                                s = 4;
                                break;
                            case DkGrabRedResult.STATUS_NOT_TEAM:
                                s = 2;
                                break;
                        }
                        // End, failure and not-team all show a failed grab result; has-success
                        // opens the packet's detail; can-grab shows a result that allows grabbing.
                        switch (s) {
                            case 0:
                            case 1:
                            case 2:
                                chatListView.showGrabResult(false, data, result);
                                break;
                            case 3:
                                chatListView.openRedDetail(dataEntity);
                                break;
                            case 4:
                                chatListView.showGrabResult(true, data, result);
                                break;

                        }
                    } else {
                        // An empty status gets the same toast as a failed request.
                        ToastUtil.getInstance(chatListView.getContext()).show("加载失败，请重新点击");
                    }
                }
            }
        });
    }

    /**
     * 是否是命令消息
     */
    private boolean isCommandMessage(EMMessage message){
        // Hyphenate carries commands in an EMCmdMessageBody, so the body type alone decides.
        return message.getBody() instanceof EMCmdMessageBody;
    }
}
