// Stand-in for the Hyphenate (Easemob) IM SDK's EMClient: the IM cloud and native libs can't be had here; a client that is never connected, whose login fails with an error callback.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /**
     * Callbacks run on the main thread here; the SDK calls back on its own background threads.
     */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public void init(Context context, EMOptions options) {
    }

    public void login(String userName, String password, final EMCallBack callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onError(EMError.SERVER_NOT_REACHABLE, "Server is not reachable");
            }
        });
    }

    public void logout(boolean unbindToken) {
    }

    public boolean isConnected() {
        return false;
    }

    public void addConnectionListener(EMConnectionListener listener) {
    }

    public void removeConnectionListener(EMConnectionListener listener) {
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    /**
     * Token is dropped here; the SDK registers it for push.
     */
    public void sendHMSPushTokenToServer(String token) {
    }
}
