/*
 * Posts the single status-bar notification for incoming one-to-one chat messages and plays a sound
 * and vibration alert. Unread counts and sender ids accumulate across batches until `clearAll`
 * resets them. The notification text is either a sender/message count or the summary of the
 * batch's last message. Tapping the notification opens `HomeActivity` with a URL built from the
 * last sender. On Android O and above, the alert behaviour comes from the notification channel
 * created in the constructor. Below O, `notifyNewMessages` calls `playAlert` itself.
 */
package com.lansator.chat;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.common.im.utils.MessageUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EMLog;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NotificationHelper {
    /**
     * Running totals since the last `clearAll`: counted messages, and the distinct senders of
     * those messages.
     */
    private int unreadCount = 0;
    private NotificationManager notificationManager;
    private Context context;
    private Set<String> senderIds;
    private Vibrator vibrator;
    private Ringtone ringtone = null;
    /**
     * Time of the last alert attempt, used to drop alerts that come less than one second apart.
     */
    private long lastAlertTime;
    private AudioManager audioManager;
    private static final String LOG_TAG = "ImLog";
    /**
     * One fixed id is used for every notification, so each notify replaces the previous one. The
     * same id also serves as the PendingIntent request code.
     */
    private static final int NOTIFICATION_ID = 0x111;
    private static final String CHANNEL_ID = "im_push_notification";

    /**
     * Vibrator pattern in milliseconds: wait 0, vibrate 180, pause 80, vibrate 120.
     */
    private static final long[] VIBRATION_PATTERN = new long[]{0, 180, 80, 120};

    @SuppressLint("WrongConstant")
    public NotificationHelper(Context context) {
        // Only the application context is kept, so holding this helper does not retain an
        // Activity.
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. The channel also carries the vibration
        // pattern there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "hyphenate chatuidemo " +
                    "message default channel.", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setVibrationPattern(VIBRATION_PATTERN);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
        this.senderIds = new HashSet<String>();
    }

    private void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    private void resetUnread() {
        this.unreadCount = 0;
        this.senderIds.clear();
    }

    /**
     * 显示推送消息提示
     *
     * @param messages 新到的消息数据
     */
    public void notifyNewMessages(List<EMMessage> messages) {

        // latest 与 msgData 都取自这批消息中的最后一条
        EMMessage latest = null;
        SendMsgData msgData = null;
        for (EMMessage message : messages) {
            latest = message;
            msgData = ChatManager.parseSendMsg(message);

            // A message is counted only if its payload parses, it is unread, it is a one-to-one
            // chat, and its show type is notifiable.
            if (msgData != null && message.isUnread() &&
                    (message.getChatType() == EMMessage.ChatType.Chat)
                    && isNotifiable(msgData)) {
                this.senderIds.add(message.getFrom());
                this.unreadCount++;
            }

        }

        // Because the totals are cumulative, a batch with nothing countable still re-posts the
        // notification if earlier batches were counted.
        if (this.unreadCount == 0) {
            return;
        }
        String content = "";

        // With several senders the text is a count, for example 2 senders and 5 messages give
        // "2人5条消息". With one sender it is the summary of the batch's last message, or "" if that
        // message did not parse.
        int size = this.senderIds.size();
        if (size > 1) {
            content = String.format("%s人%s条消息", size, this.unreadCount);
        } else if (msgData != null) {
            content = ChatManager.formatSummary(msgData);
        }
        String title = this.context.getPackageManager()
                .getApplicationLabel(this.context.getApplicationInfo()).toString();

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this.context, CHANNEL_ID)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setTicker(content)
                .setContentText(content)
                .setAutoCancel(true);

        if (latest != null && msgData != null) {
            String from = latest.getFrom();
            // Payload type "2" maps to "0", and any other type maps to "9999".
            String type = TextUtils.equals(msgData.getType(), "2") ? "0" : "9999";

            Map<String, String> params = new HashMap<>();
            params.put("customer_id", from);
            params.put("type", type);

            // The sender id and type are serialised to JSON, encoded with `SpanUtil`, and appended
            // to the in-app route.
            String url = String.format("/group/6200/%s", SpanUtil.encode(new Gson().toJson(params)));


            Intent intent = HomeActivity.createUrlIntent(this.context, url);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // `FLAG_UPDATE_CURRENT` with the fixed request code replaces the extras of the
            // previous pending intent, so a tap opens the latest sender.
            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(
                            this.context,
                            NOTIFICATION_ID,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
            mBuilder.setContentIntent(resultPendingIntent);
        }
        mBuilder.setSmallIcon(R.drawable.icon_notification_small);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setAutoCancel(true);

        Notification notification = mBuilder.build();
        this.notificationManager.notify(NOTIFICATION_ID, notification);
        // Below O there is no channel to play the alert, so it is triggered here. A null message
        // skips the silent-message check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            playAlert((EMMessage) null);
        }
    }


    @SuppressLint("MissingPermission")
    public void playAlert(EMMessage message) {
        if (message != null && MessageUtils.isSilentMessage(message)) {
            return;
        }

        // Alerts less than 1000 ms after the previous attempt are dropped.
        if (System.currentTimeMillis() - this.lastAlertTime < 1000L) {
            return;
        }

        try {
            // The timestamp is updated before the silent-mode check, so an attempt in silent mode
            // still starts a new one-second window.
            this.lastAlertTime = System.currentTimeMillis();
            if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                LogUtil.logMessage(LOG_TAG, "in slient mode now");
                return;
            }
            // A repeat index of -1 plays the pattern once.
            vibrator.vibrate(VIBRATION_PATTERN, -1);

            // The default notification ringtone is looked up once and cached. If none is found,
            // this alert is abandoned after vibrating.
            if (this.ringtone == null) {
                Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                this.ringtone = RingtoneManager.getRingtone(this.context, notificationSound);
                if (this.ringtone == null) {
                    EMLog.d(LOG_TAG, "cant find ringtone at:" + notificationSound.getPath());
                    return;
                }
            }

            if (!this.ringtone.isPlaying()) {
                String vendor = Build.MANUFACTURER;

                this.ringtone.play();
                // On Samsung devices a background thread stops the ringtone after 3 seconds if it
                // is still playing.
                if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                    // 三星机型上 3 秒后主动停止铃声
                    Thread ctlThread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(3000L);
                                if (NotificationHelper.this.ringtone.isPlaying()) {
                                    NotificationHelper.this.ringtone.stop();
                                }
                            } catch (Exception ignored) {

                            }

                        }
                    };
                    ctlThread.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除推送信息提示条
     */
    public void clearAll() {
        // Resets the counts before cancelling, so the next batch starts from zero.
        this.resetUnread();
        this.cancelNotification();
    }

    /**
     * 判断是否要发送通知栏消息
     */
    public boolean isNotifiable(SendMsgData msgData) {
        // All listed show types return true. System messages and any unknown show type return
        // false, as does a payload with no message data or ext data.
        boolean flag = false;
        MessageData messageData = msgData.getMessageData();
        if (messageData != null && messageData.getExtData() != null) {
            int showType = messageData.getExtData().getShowType();
            switch (showType) {
                case ExtData.SHOW_TYPE_TEXT:
                case ExtData.SHOW_TYPE_IMG:
                case ExtData.SHOW_TYPE_AUDIO:
                case ExtData.SHOW_TYPE_PRODUCT:
                case ExtData.SHOW_TYPE_VIDEO:
                case ExtData.SHOW_TYPE_AUTO:
                case ExtData.SHOW_TYPE_EXPERT:
                case ExtData.SHOW_TYPE_WIKI:
                case ExtData.SHOW_TYPE_TJ:
                case ExtData.SHOW_TYPE_TJ_13:
                case ExtData.SHOW_TYPE_PKG:
                case ExtData.SHOW_TYPE_RECHARGE:
                case ExtData.SHOW_TYPE_NEWS:
                    flag = true;
                    break;
                case ExtData.SHOW_TYPE_SYSTEM:
                default:
                    break;
            }

        }


        return flag;
    }
}
