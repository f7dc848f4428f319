/*
 * Handles Huawei HMS push callbacks. Events go to the base class and are logged with their extras.
 * A non-empty token is logged and sent to the Hyphenate server through EMClient, while a null or
 * empty token is logged as a failure.
 */
package com.lansator.bst.common.push.third;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.lansator.sportsapp.core.LogUtil;

/**
 * 华为推送接受（rom）
 */
public class HMSPushReceiver extends PushReceiver {

    private static final String logTag = HMSPushReceiver.class.getSimpleName();

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);

        LogUtil.logMessage("HWHMSPush",event.name() + extras.toString());
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // Checking null first means equals is never called on a null token, and an empty string
        // counts as a failed registration.
        if(token != null && !token.equals("")) {
            EMLog.d("HWHMSPush", "register huawei hms push token success token:" + token);
            // 将该token上传到环信服务器
            EMClient.getInstance().sendHMSPushTokenToServer(token);
        }else{
            EMLog.e("HWHMSPush", "register huawei hms push token fail!");
        }
    }

}
