/*
 * Runs a chat room screen: start loads the room detail from the server, and on success keeps it,
 * joins the Hyphenate chat room when the login is valid, registers a dispatcher for that room and
 * shows the detail. Incoming room command messages are routed: "mediaChangeAction" reloads the
 * detail, and each other command is parsed and sent by its ext kind to the red packet tip or the
 * score display. The presenter registers on EventBus when built, so a login event runs start
 * again; onDetach undoes the EventBus registration and the dispatcher. syncMessage and
 * sendHeartbeat read the loaded detail, so they need a successful start before they are called.
 */
package com.lansator.bst.biz.message.dk.chat;

import android.text.TextUtils;

import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.ActionResultApi;
import com.lansator.bst.api.BaseApiResult;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.model.message.dk.DkChatDetailInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.chat.ChatManager;
import com.lansator.chat.DataCallback;
import com.lansator.chat.GroupMsgHandler;
import com.lansator.chat.MessageDispatcher;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DkChatPresenter implements MessageDkChatContract.ChatPresenter {

    private MessageDkChatContract.ChatView view;

    /**
     * Null until the first successful load and replaced on each reload; isCurrentRoomMessage
     * checks it for null, but syncMessage and sendHeartbeat do not.
     */
    private DkChatDetailInfo detailInfo;

    private MessageServerApi messageServerApi;

    private DkChatRoomApi chatRoomApi;

    private String roomId;

    /**
     * Replaced on every detail load; the previous one is unregistered first, so only one stays
     * active.
     */
    private MessageDispatcher messageListener;

    public DkChatPresenter(MessageDkChatContract.ChatView chatView, String roomId) {
        this.view = chatView;
        this.roomId = roomId;
        messageServerApi = new MessageServerApi(chatView.getContext());
        chatRoomApi = new DkChatRoomApi(chatView.getContext());
        // Registered at construction, so onDetach must run to release this presenter from the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void syncMessage(String msgId, String msg) {
        User user = UserManager.getInstance().getUser(view.getContext());
        // The text is encoded with SpanUtil before it goes to the server.
        String characterEncode = SpanUtil.encode(msg);
        Map<String, String> map = new HashMap<>();
        map.put("msgId", msgId);
        map.put("from", user.getMemberId());
        // "to" is the Hyphenate room id from the detail, while "chatRoomId" below is the server
        // room id passed to the constructor.
        map.put("to", detailInfo.getHxChatRoom());
        map.put("msg", characterEncode);
        map.put("userLevel", "0");
        map.put("chatRoomId", roomId);
        // The result is only logged; a failed sync is not retried or reported to the view.
        messageServerApi.addImMsg(map, new ResponseCallback<ActionResultApi.ActionResult>() {
            @Override
            public void onResult(ApiResponse<ActionResultApi.ActionResult> response) {
                LogUtil.logMessage("chat", "sync result: " + !response.hasError());
            }
        });
    }

    @Override
    public void onDetach() {
        if(messageListener != null){
            messageListener.unregister();
        }
        // The isRegistered check lets onDetach run more than once without error.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void sendHeartbeat() {
        chatRoomApi.heartbeat(detailInfo.getHxChatRoom(), new ResponseCallback<BaseApiResult>() {
            @Override
            public void onResult(ApiResponse<BaseApiResult> response) {
               LogUtil.logMessage("aaa", "heart send");
            }
        });
    }

    @Override
    public void start() {
        loadRoomDetailInfo();
    }

    private void loadRoomDetailInfo() {
        Map<String, String> map = new FilterNullMap<>();
        map.put("chatRoomId", roomId);
        messageServerApi.getXcxChatRoomDetail(map, new ResponseCallback<DkChatDetailInfo>() {
            @Override
            public void onResult(ApiResponse<DkChatDetailInfo> response) {
                if(response.hasError()){
                    view.showError(response.getMessage());
                }else{
                    detailInfo = response.getData();
                    // The listener is set up before the view shows the detail, so room messages
                    // can be handled from that point.
                    registerRoomListener();
                    view.showRoomDetail(detailInfo);
                }
            }
        });
    }

    private void registerRoomListener() {
        String hxChatRoom = detailInfo.getHxChatRoom();
        // The room is joined only with a valid login and a non-empty room id, but the listener
        // below is registered either way.
        if (AppHelper.isLoginValid() && !TextUtils.isEmpty(hxChatRoom)) {
            ChatManager.joinRoom(hxChatRoom);
        }
        if(messageListener != null){
            messageListener.unregister();
        }
        messageListener = new MessageDispatcher(){
            @Override
            public void dispatch(EMMessage message) {
                if(isCurrentRoomMessage(message)){
                    // Every message of the current room reaches the base dispatcher and its
                    // handlers before command handling.
                    super.dispatch(message);
                    if(message.getBody() instanceof EMCmdMessageBody){
                        EMCmdMessageBody body = (EMCmdMessageBody) message.getBody();
                        // A media change reloads the detail, and that reload builds a new listener
                        // in place of this one.
                        if(TextUtils.equals(body.action(), "mediaChangeAction")){
                            loadRoomDetailInfo();
                        }else{
                            SendMsgData sendMsgData = ChatManager.parseSendMsgFromMessage(message);
                            handleCommand(sendMsgData, body.action());
                        }
                    }
                }
            }
        };
        GroupMsgHandler groupMsgHandler = new GroupMsgHandler(roomId, new DataCallback<SendMsgData>() {
            @Override
            public void onResult(SendMsgData result) {
                if(result.getMessageData() == null) {
                }
            }
        });
        messageListener.addHandler(groupMsgHandler);
    }

    /**
     * 处理收到的命令
     * @param sendMsgData 数据
     * @param cmd 命令
     */
    private void handleCommand(SendMsgData sendMsgData, String cmd){
        // Commands without message data or ext data are dropped quietly.
        if(sendMsgData != null && sendMsgData.getMessageData() != null && sendMsgData.getMessageData().getExtData() != null){
            ExtData extData = sendMsgData.getMessageData().getExtData();
            if(extData.getKind() == ExtData.KIND_LOVE){
                view.showRedPacketTip();
            }else if(extData.getKind() == ExtData.KIND_MATCH_SCORE){
                view.showScore(extData.getScore());
            }
        }
    }

    private boolean isCurrentRoomMessage(EMMessage message) {
        String conversationId = message.conversationId();
        // False while no detail has loaded, so messages that arrive before the first load are
        // ignored.
        return message.getChatType() == EMMessage.ChatType.ChatRoom && detailInfo != null && TextUtils.equals(conversationId, detailInfo.getHxChatRoom());
    }

    /**
     * Delivered on the main thread; running start again reloads the detail so that the room is
     * joined now that the login is valid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event){
        start();
    }
}
