/*
 * Checks for, and opens the settings page of, the permission that lets this app draw over other
 * apps.
 */
package com.lansator.utils.permission.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The permission to draw over other apps.
 */
public class OverlayPermissionUtil {

    public static boolean checkPermission(Context context) {
        // Below Android 6 this permission is granted at install, so it counts as held.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system page where the user grants it to this app.
     */
    public static void openPermissionSettings(Activity activity) {
        // Android 6 and later have a settings page for this permission alone. Older versions open
        // the app's details page instead. Both intents are addressed to this package.
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()))
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
