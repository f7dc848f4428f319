/*
 * Keeps the Hyphenate IM session in step with the app's login. login() signs into EMClient with
 * the user's IM name and password and then joins the user's broadcast chat room, and logout()
 * leaves the room and signs out. register() attaches the connection and chat-room listeners and
 * unregister() detaches them. Connection callbacks are passed as messages to a Handler on the main
 * looper, which rejoins the room after a reconnect, or after a disconnect with code 206 clears the
 * user id, signs out of IM, posts LoginEvent(false) and shows a logout toast.
 */
package com.lansator.sportsapp.biz.home.navigation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.common.im.listener.SimpleChatRoomChangeListener;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.widget.IMLongDistanceLoginView;
import com.lansator.sportsapp.biz.usercenter.UserLoginActivity;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.simplelistener.SimpleEMCallBack;
import com.lansator.sportsapp.util.ActivityStack;
import com.lansator.sportsapp.util.FloatViewHelper;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.utils.permission.PermissionCallback;
import com.lansator.utils.permission.PermissionDeniedCallback;
import com.lansator.utils.permission.PermissionHelper;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Desction:即时通讯登录管理
 */
public class ImLoginManager {
    private static final String logTag = "c";

    /**
     * Used for toasts, string resources and starting the login screen.
     */
    private Activity activity;
    private FloatViewHelper dialogHelper;
    private Handler handler;

    /**
     * These two values only tell the two handler messages apart.
     */
    private static final int multiDeviceCode = 209;
    private static final int reconnectCode = 210;

    public ImLoginManager(Activity activity) {
        this.activity = activity;
        dialogHelper = new FloatViewHelper(activity);
        this.handler = new ConnectionHandler(this);
    }

    /**
     * Does its state changes through the handler, so the rejoin and the forced logout run on the
     * main looper.
     */
    private EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            LogUtil.logMessage(logTag, "环信重新连接");
            handler.sendEmptyMessage(reconnectCode);
        }

        @Override
        public void onDisconnected(int i) {
            LogUtil.logMessage(logTag, "环信断开连接");
            // The room is left on any disconnect; a later onConnected rejoins it.
            leaveChatRoom();
            // 206 is the one code that the log message here reports as a login on another device,
            // and only this code forces a logout.
            if (i == 206) {
                LogUtil.logMessage(logTag, "显示帐号在其他设备登录");
                handler.sendEmptyMessage(multiDeviceCode);
            }
        }
    };

    /**
     * Static, and holds the manager only weakly, so queued messages do not keep it alive.
     */
    private static class ConnectionHandler extends Handler {

        WeakReference<ImLoginManager> managerRef;

        ConnectionHandler(ImLoginManager manager) {
            super(Looper.getMainLooper());
            managerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case reconnectCode:
                    if (managerRef.get() != null) {
                        managerRef.get().joinChatRoom();
                    }
                    break;
                case multiDeviceCode:
                    // The IM sign-out and the LoginEvent still happen when the manager has been
                    // collected; only the toast and logout3 need it.
                    User user = UserSession.currentUser;
                    if (user != null) {
                        // Clears the id on the in-memory user object, so later code sees the user
                        // as logged out.
                        user.setUserId("0");
                    }
                    EMClient.getInstance().logout(true);
                    EventBus.getDefault().post(new LoginEvent(false));
                    if (managerRef.get() != null) {
                        managerRef.get().forceLogout();
                    }
                    break;
            }
        }
    }


    /**
     * 提示执行登出操作
     */
    private void forceLogout() {
        // Must run on the main thread because it shows a toast; the handler makes sure of that.
        ToastUtil.getInstance(activity).show(activity.getString(R.string.multi_dev_log_out));
        UserManager.getInstance().logout3(activity);
    }

    /**
     * After an exit or a removal, rejoinIfSelf puts the current user back into their broadcast
     * room; joins are only logged.
     */
    private EMChatRoomChangeListener chatRoomListener = new SimpleChatRoomChangeListener() {
        @Override
        public void onMemberExited(String s, String s1, String s2) {
            LogUtil.logMessage(logTag, "有人退出聊天室：" + s + "--userName=" + s2);
            rejoinIfSelf(s, s2);
        }

        @Override
        public void onMemberJoined(String s, String s1) {
            LogUtil.logMessage(logTag, "有人加入聊天室：" + s + "--userName=" + s1);

        }

        @Override
        public void onRemovedFromChatRoom(int reason, String s, String s1, String s2) {
            LogUtil.logMessage(logTag, "有人被踢出聊天室：" + s + "--userName=" + s2);
            rejoinIfSelf(s, s2);

        }
    };

    /**
     * Undoes addListeners and must receive the same listener instances to detach them.
     */
    private void removeListeners() {
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomListener);
    }

    private void showLongDistanceLoginDialog() {
        if (!ActivityStack.getInstance().contains(HomeActivity.class)) {
            return;
        }

        ToastUtil.getInstance(activity).show(activity.getString(R.string.multi_dev_log_out));
        String[] permissions = {Manifest.permission.SYSTEM_ALERT_WINDOW};

        new PermissionHelper.PermissionRequestBuilder(activity)
                .permissions(permissions)
                .callback(new PermissionCallback() {
                    @Override
                    public void onResult(List<String> list, boolean b) {
                        IMLongDistanceLoginView longLoginView = new IMLongDistanceLoginView(activity);
                        dialogHelper.showView(longLoginView);
                        longLoginView.setOnActionClickListener(new IMLongDistanceLoginView.OnActionClickListener() {
                            @Override
                            public void onAction(int action) {
                                switch (action) {
                                    case IMLongDistanceLoginView.ACTION_NEGATIVE:
                                        dialogHelper.dismiss();
                                        break;
                                    case IMLongDistanceLoginView.ACTION_POSITIVE:
                                        Intent intent = new Intent(activity, UserLoginActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        activity.startActivity(intent);
                                        dialogHelper.dismiss();
                                        break;
                                    case IMLongDistanceLoginView.ACTION_BACK:
                                        dialogHelper.dismiss();
                                        break;
                                }
                            }
                        });
                    }
                }).deniedCallback(new PermissionDeniedCallback() {
            @Override
            public boolean onDenied(List<String> list, boolean b) {
                Intent intent = new Intent(activity, UserLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return false;
            }
        }).request();

    }

    private void addListeners() {
        EMClient.getInstance().addConnectionListener(connectionListener);
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomListener);
    }

    /**
     * Leaves the room first, while the IM session is still active, and then signs out.
     */
    public void logout() {
        leaveChatRoom();
        EMClient.getInstance().logout(true);
    }

    public void register() {
        addListeners();
    }

    public void unregister() {
        removeListeners();
    }

    /**
     * true calls login() and false calls logout(), so a login event can be passed straight in.
     */
    public void updateLoginState(boolean isLogin) {
        if (isLogin) {
            login();
        } else {
            logout();
        }
    }

    /**
     * Skipped when there is no user, the client is already connected, or the IM name or password
     * is empty. A successful login joins the room, and errors are only logged.
     */
    public void login() {
        final User user = MyApplication.getLoginUserInfo();
        if (user != null && !EMClient.getInstance().isConnected() && !TextUtils.isEmpty(user.getHxName()) && !TextUtils.isEmpty(user.getHxPwd())) {
            EMClient.getInstance().login(user.getHxName(), user.getHxPwd(), new SimpleEMCallBack() {
                @Override
                public void onSuccess() {
                    joinChatRoom();
                }

                @Override
                public void onError(int i, String s) {
                    super.onError(i, s);
                    LogUtil.logMessage(logTag, "i:" + i + "  s:" + s);
                }
            });
        }
    }

    /**
     * Does nothing when there is no logged-in user.
     */
    private void leaveChatRoom() {
        User user = MyApplication.getLoginUserInfo();
        if (user != null) {
            String chatRoomId = user.getHxBroadcast();
            EMClient.getInstance().chatroomManager().leaveChatRoom(chatRoomId);
            LogUtil.logMessage(logTag, "退出聊天室");
        }
    }

    /**
     * Needs a non-empty broadcast room id; success and failure are only logged.
     */
    private void joinChatRoom() {
        User loginUser = MyApplication.getLoginUserInfo();
        if (loginUser != null) {
            final String hxBroadcast = loginUser.getHxBroadcast();
            if (!TextUtils.isEmpty(hxBroadcast)) {
                EMClient.getInstance().chatroomManager().joinChatRoom(hxBroadcast, new EMValueCallBack<EMChatRoom>() {
                    @Override
                    public void onSuccess(EMChatRoom emChatRoom) {
                        LogUtil.logMessage(logTag, "成功加入聊天室");
                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtil.logMessage(logTag, "加入聊天室失败");
                    }
                });
            }
        }
    }

    /**
     * The user name from the event is compared with the user id turned into a string. For example,
     * id 123 becomes "123", and only a match in the user's own broadcast room triggers a rejoin.
     */
    private void rejoinIfSelf(String roomId, String joinUserName) {
        User user = MyApplication.getLoginUserInfo();
        if (user != null) {
            String chatRoomId = user.getHxBroadcast();
            String userId = user.getUserId() + "";
            if (roomId.equals(chatRoomId) && joinUserName.equals(userId)) {
                joinChatRoom();
            }
        }
    }
}
