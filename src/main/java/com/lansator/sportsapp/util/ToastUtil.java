/*
 * Shows Android toasts in two ways. Static helpers build or show a Toast straight from a passed
 * Context. Instance methods, reached through getInstance or its alias factories, keep an
 * application context and send every message through the guarded show(msg, duration, showEmpty).
 * The instance path skips a null context and, unless told otherwise, empty messages, while the
 * static path passes its arguments unchecked to Toast.makeText. The static makeToast and showToast
 * variants show the toast before returning it.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 提示：静态的 makeText/show 系列，及按 Context 取得实例后 show(msg)
 */
public class ToastUtil {

    /**
     * Holds the application context, or null when built with null; a null value makes every
     * instance show call do nothing.
     */
    private final Context context;

    protected ToastUtil(Context context) {
        // Keeping the application context rather than the given one means a held instance does not
        // keep an activity reachable.
        this.context = context == null ? null : context.getApplicationContext();
    }

    /**
     * Each call builds a new instance and nothing is cached; with, from, get, create, make and
     * makeToast(Context) all simply forward here.
     */
    public static ToastUtil getInstance(Context context) {
        return new ToastUtil(context);
    }

    public static ToastUtil with(Context context) {
        return getInstance(context);
    }

    public static ToastUtil from(Context context) {
        return getInstance(context);
    }

    public static ToastUtil get(Context context) {
        return getInstance(context);
    }

    public static ToastUtil create(Context context) {
        return getInstance(context);
    }

    public static ToastUtil make(Context context) {
        return getInstance(context);
    }

    public static ToastUtil makeToast(Context context) {
        return getInstance(context);
    }

    public void show(String msg) {
        show(msg, Toast.LENGTH_SHORT, false);
    }

    public void showToast(String msg) {
        show(msg);
    }

    public void showToast(String msg, int duration, boolean showEmpty) {
        show(msg, duration, showEmpty);
    }

    public void showToastText(String msg) {
        show(msg);
    }

    /** 空消息不提示，除非 showEmpty */
    public void show(String msg, int duration, boolean showEmpty) {
        // For example, show("", LENGTH_SHORT, false) shows nothing, while show("", LENGTH_SHORT,
        // true) shows an empty toast; a null context suppresses both.
        if (context != null && (showEmpty || !TextUtils.isEmpty(msg))) {
            Toast.makeText(context, msg, duration).show();
        }
    }

    public static Toast makeText(Context context, String msg) {
        return Toast.makeText(context, msg, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, String msg, int duration) {
        return Toast.makeText(context, msg, duration);
    }

    public static Toast makeTextRes(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    /** 显示并返回该 Toast（调用者多不再 show；再 show 同一个 Toast 无妨） */
    public static Toast makeToast(Context context, String msg) {
        return showToast(context, msg);
    }

    public static Toast makeToast(Context context, String msg, int duration) {
        return showToast(context, msg, duration);
    }

    /**
     * Unlike makeTextRes, this shows the toast before returning it, the same as the string
     * makeToast variants.
     */
    public static Toast makeToastRes(Context context, int resId, int duration) {
        Toast toast = makeTextRes(context, resId, duration);
        toast.show();
        return toast;
    }

    public static void show(Context context, String msg) {
        makeText(context, msg).show();
    }

    public static void show(Context context, String msg, int duration) {
        makeText(context, msg, duration).show();
    }

    public static void show(Context context, int resId, int duration) {
        makeTextRes(context, resId, duration).show();
    }

    /** 显示并返回该 Toast */
    public static Toast showToast(Context context, String msg) {
        return showToast(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Shows immediately and returns that same Toast, so the caller can still cancel it or show it
     * again.
     */
    public static Toast showToast(Context context, String msg, int duration) {
        Toast toast = makeText(context, msg, duration);
        toast.show();
        return toast;
    }

    public static void showToastRes(Context context, int resId, int duration) {
        show(context, resId, duration);
    }
}
