/*
 * Static logging helper that writes info and error messages under one tag, switched on or off
 * globally through setDebug. Logging is on until setDebug(false) is called, and null messages are
 * logged as the text null.
 */
package com.lansator.api;

import android.util.Log;

public class ApiLog {
    private static final String TAG = "ApiLog";
    private static boolean enabled = true;

    public static void setDebug(boolean enabled) {
        ApiLog.enabled = enabled;
    }

    public static void logInfo(Object message) {

        if (enabled) {
            String msg=message == null ? "null" : message.toString();
            Log.i(TAG,msg);
        }
    }

    /**
     * Same as the two-argument form with no throwable, so no stack trace is logged.
     */
    public static void logError(Object error) {
        ApiLog.logError(error,null);
    }
    public static void logError(Object error,Throwable throwable) {
        if (enabled) {
            Log.e(TAG, error == null ? "null" : error.toString(), throwable);
        }
    }
}
