/*
 * Receives JPush callbacks and logs each one. These cover registration, custom messages, alias,
 * tag and mobile-number results, notification arrival, opening and dismissal, notification
 * buttons, commands and connection state. Every override also calls the base implementation. Only
 * onMultiActionClicked does more than log: it reads the clicked button's action extra and logs
 * which of three known values matched.
 */
package com.lansator.bst.common.push;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lansator.sportsapp.core.LogUtil;

public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * Tag passed to every LogUtil call in this receiver.
     */
    private static final String logTag = "PushMessageReceiver";

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        // The registration ID is the value JPush assigned to this device and is logged as
        // received.
        LogUtil.logInfo(logTag, "[onRegister] " + registrationId);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtil.logInfo(logTag, "[onMessage] " + customMessage);
        // After the base call and the log line, the message goes to processCustomMessage for
        // handling.
        processCustomMessage(context, customMessage);
    }

    /**
     * Handling for custom messages; as shown, it writes one more log line containing the message.
     */
    private void processCustomMessage(Context context, CustomMessage customMessage) {
        LogUtil.logInfo(logTag, "[processCustomMessage] " + customMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.logInfo(logTag, "[onAliasOperatorResult] " + jPushMessage);
        // Here the log line is written before the base implementation runs, which is the same
        // pattern as the other operator-result callbacks.
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.logInfo(logTag, "[onCheckTagOperatorResult] " + jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.logInfo(logTag, "[onMobileNumberOperatorResult] " + jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);

        LogUtil.logInfo(logTag, "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onMultiActionClicked(final Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);

        LogUtil.logInfo(logTag, "[onMultiActionClicked] 用户点击了通知栏按钮");

        // The clicked button's value is read from the intent extras under this exact key string.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        // With no value, a message is logged through logMessage and the method returns before any
        // comparison.
        if (nActionExtra == null) {
            LogUtil.logMessage(logTag, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        // nActionExtra is non-null past the early return, so equals cannot throw here. Values are
        // matched exactly, so "my_extra2" takes the second branch.
        if (nActionExtra.equals("my_extra1")) {
            LogUtil.logInfo(logTag, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtil.logInfo(logTag, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtil.logInfo(logTag, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            // Any non-null value other than the three known ones lands here and is logged as
            // undefined.
            LogUtil.logInfo(logTag, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);

        LogUtil.logInfo(logTag, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);

        LogUtil.logInfo(logTag, "[onNotifyMessageOpened] " + notificationMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);

        LogUtil.logInfo(logTag, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.logInfo(logTag, "[onTagOperatorResult] " + jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        super.onConnected(context, connected);
        // The flag is logged as given, true or false.
        LogUtil.logInfo(logTag, "[onConnected] " + connected);
    }
}
