// Stand-in for the JPush SDK's BasicPushNotificationBuilder: the push cloud and native libs can't be had here; only holds the notification style.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
