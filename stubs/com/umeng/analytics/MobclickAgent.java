// Stand-in for UMeng analytics' MobclickAgent: the analytics cloud and SDK can't be had here; page and session events are accepted and sent nowhere.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void openActivityDurationTrack(boolean enable) {
    }

    /**
     * Empty body: no crash handler is installed, unlike UMeng's agent when enabled.
     */
    public static void setCatchUncaughtExceptions(boolean enable) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
