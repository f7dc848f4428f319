/*
 * Receives JPush broadcasts and dispatches them by action. For custom messages, a string "data"
 * field in the extra JSON is forwarded over EventBus as JPushExtraData. When a notification is
 * opened, the open is reported to JPush. If HomeActivity is already in the ActivityStack, the app
 * then routes the "url" from the extra or brings HomeActivity to the front. Otherwise it stores
 * the url in UserSession.pushUrl and launches SplashActivity. Other actions are only logged.
 */
package com.lansator.sportsapp.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.lansator.sportsapp.biz.SplashActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.push.JPushExtraData;
import com.lansator.sportsapp.util.ActivityStack;
import com.lansator.utils.Router;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Key in the notification extra JSON; its int value is cast to a byte and passed to
     * reportNotificationOpened.
     */
    private static final String ROM_TYPE_KEY = "rom_type";

    /**
     * Receives the message text as title and the EXTRA_EXTRA JSON as msg. An invalid JSON object
     * or a "data" value that is not a primitive ends in the catch and is only logged; a non-string
     * primitive is skipped.
     */
    private void handleCustomMessage(String title,String msg) {

        if (TextUtils.isEmpty(msg)||TextUtils.isEmpty(msg))
            return;
        LogUtil.logMessage(TAG, "receive msg:" + title + "\n extra:" + msg);
        try{
            JsonObject jsonObject=new JsonParser().parse(msg).getAsJsonObject();
            if (jsonObject.has("data")){
                JsonPrimitive primitive=jsonObject.getAsJsonPrimitive("data");
                if (primitive.isString())
                {
                    EventBus.getDefault().post(new JPushExtraData(title,primitive.getAsString()));
                }
            }

        }catch (Exception e){
            LogUtil.logInfo(TAG,"msg parse error:"+e.getMessage());
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Broadcasts without extras are ignored for every action.
        if (bundle == null) return;

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            LogUtil.logMessage(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            LogUtil.logMessage(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

            handleCustomMessage(bundle.getString(JPushInterface.EXTRA_MESSAGE), bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            LogUtil.logMessage(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            LogUtil.logMessage(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            LogUtil.logMessage(TAG, "[MyReceiver] 接收到推送下来的通知的参数: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            LogUtil.logMessage(TAG, "[MyReceiver] 用户点击打开了通知");

            // getString throws when "url" is missing. The catch then skips the open report, and
            // url stays "".
            String extra=bundle.getString(JPushInterface.EXTRA_EXTRA);
            String url= "";
            if (!TextUtils.isEmpty(extra)){
                try {
                    JSONObject json = new JSONObject(extra);
                    url= json.getString("url");
                    byte romType = (byte) json.optInt(ROM_TYPE_KEY);
                    LogUtil.logMessage(TAG, "[MyReceiver] 接收到推送下来的通知的参数: " + extra);
                    JPushInterface.reportNotificationOpened(context, bundle.getString(JPushInterface.EXTRA_MSG_ID), romType);
                } catch (Exception ignored) {
                }
            }

            // With HomeActivity alive, a non-empty url goes to Router. An empty url restarts
            // HomeActivity with CLEAR_TOP, which brings the existing instance to the top.
            if (ActivityStack.getInstance().isActivityExist(HomeActivity.class)) {
                if (!TextUtils.isEmpty(url))
                    Router.getInstance().open(url, context);
                else {
                    Intent mainIntent = new Intent(context, HomeActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(mainIntent);
                }
            } else {
                // Both the url and the original push extras are handed over, because the home
                // screen is not running yet.
                UserSession.pushUrl=url;
                //打开自定义的Activity
                Intent i = new Intent(context, SplashActivity.class);
                i.putExtras(bundle);
                // NEW_TASK is needed because a receiver's context is not an Activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            LogUtil.logMessage(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else {
            LogUtil.logMessage(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Maps flags 1, 2, 3, 4 and 8 to fixed labels; any other value, including 0, gives "jpush".
     */
    private String getPushPlatform(byte flag) {
        String platform = "jpush";
        switch (flag) {
            case 1:
                platform = "xiaomi";
                break;
            case 2:
                platform = "huawei";
                break;
            case 3:
                platform = "meizu";
                break;
            case 4:
                platform = "oppo";
                break;
            case 8:
                platform = "fcm";
                break;
        }
        return platform;
    }
}
