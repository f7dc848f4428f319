/*
 * Debug, info and error logging through android.util.Log, with null-safe messages.
 */
package com.lansator.sportsapp.core;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        // String.valueOf makes a null message print as "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logMessage(String tag, Object msg) {
        if (msg instanceof Throwable) {
            // A Throwable is logged with its stack trace and an empty message.
            Log.d(tag, "", (Throwable) msg);
        } else {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logFormatted(String tag, String format, Object... args) {
        // With no args the format is logged as it is, so a '%' in it is never treated as a format
        // sign.
        Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }

    public static void logError(String tag, Throwable e) {
        // The throwable's own text becomes the message, followed by its stack trace.
        Log.e(tag, String.valueOf(e), e);
    }

    public static void logException(String tag, Throwable e) {
        Log.e(tag, "", e);
    }

    public static void logException(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
