/*
 * Manages one Socket.IO client for the IM server: it creates the client, reconnects on disconnect,
 * logs in after every connect and sends authenticated JSON requests. Incoming events are wrapped
 * in SocketResponse and posted on EventBus, so handleResponse parses them on the main thread
 * before calling the caller's callback. While disconnected, a single pending request is remembered
 * and resent once the login response arrives. Connection state lives in the public connected flag,
 * and login progress lives in UserSession.imLoggingIn and imLoggedIn.
 */
package com.lansator.chat;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.Md5Util;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.socket.AppBroadcastModel;
import com.lansator.sportsapp.model.socket.SocketBaseModel;
import com.lansator.sportsapp.model.socket.prohibitLiveModel;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ImSocketManager {

    private Gson gson = new Gson();
    public static final ImSocketManager INSTANCE = new ImSocketManager();

    /**
     * Set only by the connect and disconnect listeners from bindConnectionEvents. Until a connect
     * arrives, every request is stored as pending instead of being emitted.
     */
    public boolean  connected = false;

    private ImSocketManager() {
    }

    /**
     * Null until getOrCreateSocket succeeds. It stays null if the server URL fails to parse, which
     * turns listen, connect and emit into no-ops.
     */
    private io.socket.client.Socket socket;

    /**
     * Carries one raw event payload across the EventBus thread hop, together with the model class
     * to parse into and the callback. It keeps the application context, so a pending response does
     * not hold the caller's Activity.
     */
    public class SocketResponse {
        public SocketResponse(JSONObject json, Class clazz, ResponseCallback callback, Context context, boolean showErrorToast) {
            this.json = json;
            this.clazz = clazz;
            this.callback = callback;
            this.context = context.getApplicationContext();
            this.showErrorToast = showErrorToast;
        }
        public SocketResponse(JSONObject json, Class clazz, ResponseCallback callback, Context context) {
            this.json = json;
            this.clazz = clazz;
            this.callback = callback;
            this.context = context.getApplicationContext();
        }

        /**
         * The four-argument constructor leaves this true, which enables the error-toast branch in
         * handleResponse; listenEvent2 passes false.
         */
        public boolean showErrorToast = true;
        public JSONObject json;
        public Class clazz;
        public ResponseCallback callback;
        public Context context;
    }

    /**
     * When showErrorToast is set and the result is a SocketBaseModel, only code 0 reaches the
     * callback. Any other code shows its errMsg as a toast, and the callback is not called. Other
     * model types, and all responses with the flag off, always reach the callback. Malformed JSON
     * is logged and dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleResponse(SocketResponse response) {
        try {
            LogUtil.logInfo(TAG, "IM resp:" + response.json);
            Object model = gson.fromJson(response.json.toString(), response.clazz);
            if(response.showErrorToast) {
                if(model != null && model instanceof SocketBaseModel) {
                    if (((SocketBaseModel) model).getCode() == 0) {
                        response.callback.onResult(model);
                    } else {
                        Toast.makeText(response.context, ((SocketBaseModel) model).getErrMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    response.callback.onResult(model);
                }
            } else {
                response.callback.onResult(model);
            }

        } catch (JsonSyntaxException e) {
            LogUtil.logInfo(TAG, "JSON解析失败");
            e.printStackTrace();
        }
    }
    public interface NotConnectedCallback {
        void onNotConnected();
    }

    public interface ResponseCallback<T> {
        void onResult(T model);
    }
    /**
     * 创建socket并注册EventBus
     */
    public io.socket.client.Socket getOrCreateSocket() {
        // Double-checked creation under the INSTANCE lock. EventBus registration happens only
        // together with socket creation, so handleResponse is subscribed once. On
        // URISyntaxException neither happens, and null is returned.
        if (socket == null) {
            synchronized (INSTANCE) {
                if (socket == null) {
                    try {
                        socket = io.socket.client.IO.socket(ImSocketEvents.SERVER_URL);
                        EventBus.getDefault().register(INSTANCE);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return socket;
    }

    /**
     * Every call adds another connect and disconnect listener to the same socket, so each extra
     * call makes every connect run loginIm once more. The method starts the connection itself at
     * the end.
     */
    public void bindConnectionEvents(final Context context) {
        if (socket == null) {
            getOrCreateSocket();
        }
        socket.on("connect",
                new io.socket.emitter.Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                        LogUtil.logInfo(TAG, "connect");
                        // Login is redone on every connect, including the reconnects started by
                        // the disconnect listener below.
                        connected = true;
                        loginIm(context);
                    }
                });
        socket.on("disconnect", new io.socket.emitter.Emitter.Listener() {
            @Override
            public void call(Object... args) {
                LogUtil.logInfo(TAG, "disconnect");
                connected = false;
                // 使用同一socket重新连接, 保留其事件监听
                connectSocket();
            }
        });
        connectSocket();
    }

    /**
     * Does nothing unless the app login is valid. The login request is emitted on every call, but
     * the LOGIN_RESP listener is registered only when no login is already in progress, so
     * overlapping connects do not stack response listeners.
     */
    private void loginIm(Context context) {//登录IM
        if(AppHelper.isLoginValid()) {
            Map<String, Object> params = new HashMap<>();
            AppHelper.putStatParams(context, params);
            params.put("uid", MyApplication.getLoginUserInfo().getUserId());
            params.put("username", MyApplication.getLoginUserInfo().getNickName());
            sendRequest(ImSocketEvents.LOGIN_REQ, params);

            // imLoggingIn is cleared only inside the login response callback. Until then, later
            // calls still emit LOGIN_REQ but register no new listener.
            if(UserSession.imLoggingIn) {
                return;
            } else {
                UserSession.imLoggingIn = true;
            }
            listenEvent(context, ImSocketEvents.LOGIN_RESP, SocketBaseModel.class, new ResponseCallback<SocketBaseModel>() {
                @Override
                public void onResult(SocketBaseModel model) {
                    LogUtil.logInfo(TAG, "自动登录IM成功");
                    UserSession.imLoggedIn = true;
                    UserSession.imLoggingIn = false;
                    // The listener is removed after the first handled response. Because
                    // listenEvent uses the toast branch, a non-zero code shows a toast instead,
                    // and imLoggingIn and this listener both stay in place.
                    removeListener(ImSocketEvents.LOGIN_RESP);
                    subscribeBroadcasts(context);
                    // Only one pending request is kept. It is resent here through the Object
                    // overload, which adds the auth fields.
                    if (pendingRequest) { // 补发IM未连接时发出的请求
                        sendRequest(pendingEvent, pendingPayload);
                        pendingRequest = false;
                    }
                }
            });
        }
    }

    /**
     * 监听广播消息和禁止直播事件
     */
    public void subscribeBroadcasts(final Context context) {
        // Server pushes are parsed without the toast branch, so every payload reaches these
        // callbacks. Broadcast models are re-posted on EventBus for any subscriber.
        listenEvent2(context, ImSocketEvents.BROAD_MESSAGE_REQ, AppBroadcastModel.class, new ResponseCallback<AppBroadcastModel>() {
            @Override
            public void onResult(AppBroadcastModel result) {
                EventBus.getDefault().post(result);
            }
        });
        listenEvent2(context, ImSocketEvents.SET_MUTE_REQ, prohibitLiveModel.class, new ResponseCallback<prohibitLiveModel>() {
            @Override
            public void onResult(prohibitLiveModel result) {
                LogUtil.logMessage("aaaa","禁止直播广播");
                // The mute push becomes a local broadcast only when the code is 0, data is
                // present, a user is logged in and the data's fuid equals the current user id.
                if (result != null && result.getCode() == 0) {
                    if (result.getData() != null && UserSession.currentUser != null && TextUtils.equals(result.getData().getFuid(), UserSession.getUserId())) {
                        Intent intent = new Intent("com.lansator_BL_SET_MUTE_REQ");
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                }
            }
        });
    }

    /**
     * 监听事件
     * @param event 事件
     * @param callback 监听回调
     */
    public <T> void listenEvent( final Context context, String event, final Class<T> clazz, final ResponseCallback<T> callback) {
        // Creates the socket on demand; if that fails, the listener is silently not registered.
        // The payload is cast to JSONObject from args[0].
        if (socket == null) {
            getOrCreateSocket();
        }
        if (socket != null) {

            socket.on(event, new io.socket.emitter.Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // Posting through EventBus moves parsing and the callback from the socket's
                    // event thread to the main thread via handleResponse.
                    EventBus.getDefault().post(new SocketResponse((JSONObject) args[0], clazz, callback, context));
                }
            });
        }
    }

    /**
     * Same as listenEvent but raw-typed and with the toast branch off, so the callback also sees
     * error-coded models.
     */
    public void listenEvent2( final Context context, String event, final Class clazz, final ResponseCallback callback) {
        if (socket == null) {
            getOrCreateSocket();
        }
        if (socket != null) {

            socket.on(event, new io.socket.emitter.Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    EventBus.getDefault().post(new SocketResponse((JSONObject) args[0], clazz, callback, context, false));
                }
            });
        }
    }

    /**
     * Removes every listener for the event, not only the one a particular caller registered.
     */
    public void removeListener(String event) {
        if (socket == null) {
            getOrCreateSocket();
        }
        if (socket != null) {
            socket.off(event);
        }
    }

    /**
     * Object payloads go to sendRequestOrQueue with auth. Map payloads resolve to the overloads
     * below, which can also report the disconnected case to a NotConnectedCallback.
     */
    public void sendRequest(String event, Object data) {
        sendRequestOrQueue(event, data, true);
    }

    public void sendRequest(String event, Map<String, Object> data) {
        sendRequest(event, data, true);
    }

    public void sendRequest(String event, Map<String, Object> data, boolean addAuth) {
        sendRequest(event, data, addAuth, null);
    }

    public void sendRequest(String event, Map<String, Object> data, NotConnectedCallback callback) {
        sendRequest(event, data, true, callback);
    }

    /**
     * When not connected, the callback is told, the request replaces any earlier pending one, and
     * a reconnect is attempted; the request goes out later only if a login response arrives. When
     * connected, it is emitted at once.
     */
    public void sendRequest(String event, Map<String, Object> data, boolean addAuth, NotConnectedCallback callback) {
        if (socket == null) {
            getOrCreateSocket();
        }
        if (!connected) { // 如果IM未连接上, 保存请求等待登录后补发
            LogUtil.logInfo(TAG, "IM服务未连接，请先连接再请求");
            if(callback != null) {
                callback.onNotConnected();
            };
            pendingEvent = event;
            pendingPayload = data;
            pendingRequest = true;
            // 网络连接可能中断过, 在此重连下
            connectSocket();
            return;
        }

        if (socket != null) {
            emitRequest(event, data, addAuth);
        }
    }

    /**
     * Same queuing as sendRequest, but without a NotConnectedCallback.
     */
    public void sendRequestOrQueue(String event, Object data, boolean addAuth) {
        if (socket == null) {
            getOrCreateSocket();
        }
        if (!connected) { // 如果IM未连接上, 保存请求等待登录后补发
            LogUtil.logInfo(TAG, "IM服务未连接，请先连接再请求");
            pendingEvent = event;
            pendingPayload = data;
            pendingRequest = true;
            // 网络连接可能中断过, 在此重连下
            connectSocket();
            return;
        }

        if (socket != null) {
            emitRequest(event, data, addAuth);
        }
    }

    /**
     * The payload must serialize to a JSON object. A null payload, a string or a list makes the
     * JSONObject constructor throw JSONException, which is printed, and the request is dropped.
     */
    private void emitRequest(String event, Object data, boolean addAuth) {
        try {
            JSONObject p = new JSONObject(gson.toJson(data));

            // Auth fields overwrite same-named payload keys, so the uid sent by loginIm is
            // replaced by UserSession.getUserId(). The token is the MD5 of a fixed prefix joined
            // to this same millisecond timestamp, and cer is added only while a current user is
            // set.
            if (addAuth) {
                // 添加auth字段
                String timestamp = String.valueOf(System.currentTimeMillis());
                p.put("timestamp", timestamp);
                p.put("token", Md5Util.md5("bolo" + timestamp));
                p.put("v", MyApplication.getInstance().getVersionString(MyApplication.applicationContext));
                p.put("app", UserSession.APP_CODE);
                p.put("userId", UserSession.getUserId()+"");
                p.put("uid", UserSession.getUserId()+"");
                if (UserSession.currentUser != null) {
                    p.put("cer", UserSession.currentUser.getCertificate());
                }
                p.put("serial", AppHelper.getDeviceId(MyApplication.applicationContext));
            }
            LogUtil.logInfo(TAG, "IM req:" + event);
            socket.emit(event, new Object[]{p});
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Creates the socket first if it is absent, so calling this before any connect still yields a
     * socket object.
     */
    public void disconnect() {
        if (socket == null) {
            getOrCreateSocket();
        }
        if (socket != null) {
            socket.disconnect();
        }
    }

        /**
         * 连接socket
         */
        public void connectSocket() {
            // Also serves as the reconnect step, both from the disconnect listener and when a
            // request arrives while not connected.
            if (socket == null) {
                getOrCreateSocket();
            }
            if (socket != null) {
                socket.connect();
            }
        }

    /**
     * A single-slot queue, written by the send methods while disconnected and flushed only by the
     * login response handler. A newer request overwrites an older one.
     */
    public boolean pendingRequest = false;
    public Object pendingPayload ;
    public String pendingEvent ;

    public static final String TAG = "socket_log";
}
