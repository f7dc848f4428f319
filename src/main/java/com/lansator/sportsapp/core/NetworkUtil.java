/*
 * Reports whether the device is currently on Wi-Fi.
 */
package com.lansator.sportsapp.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtil {

    private final Context context;

    public NetworkUtil(Context context) {
        // Keeping the application context stops this object from holding an activity.
        this.context = context.getApplicationContext();
    }

    public boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Returns false with no connectivity service, no active network or a network not yet
        // connected. It is also false for any non-Wi-Fi type, such as mobile data.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
