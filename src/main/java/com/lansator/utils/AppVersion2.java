/*
 * Static helpers that each read one thing from the Android system: the app's own package info, the
 * active network, the soft keyboard, and the window's visible frame. The version lookups share
 * packageInfo and fall back to an empty name or code 0 when the package can't be found.
 */
package com.lansator.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * App version, network type, device serial and soft keyboard helpers.
 */
public class AppVersion2 {

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package info only, which already holds versionName and
            // versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A null here turns into the fallback values of the two callers below.
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerial(Context context) {
        // The context argument is not used; the value comes from Build alone.
        return Build.SERIAL;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no connectivity service and having no active network both count as not being on
        // Wi-Fi.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A Wi-Fi network that is still connecting fails isConnected and gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static void showSoftInput(View view) {
        // The view takes focus first, because the input method is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard of the activity's focused view.
     */
    public static void hideSoftInput(Context context) {
        // Only an activity has a current focus to take the window token from; any other context
        // makes this a no-op.
        if (!(context instanceof Activity)) return;
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Whether the keyboard covers more than a quarter of the root view's height.
     */
    public static boolean isSoftInputShown(View rootView) {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        // Compares against the root view's full height. Example: height 2000 and visible bottom
        // 1400 leave 600, which is above 2000/4 = 500, so the keyboard counts as shown.
        int height = rootView.getRootView().getHeight();
        return height - visible.bottom > height / 4;
    }
}
