/*
 * Static helpers used by the player views. They read and set the music-stream volume through
 * AudioManager, and read and set window brightness on a 0–255 scale against the window's 0–1
 * screenBrightness. They also hide or show the action bar for full screen, find an Activity
 * through ContextWrapper chains, convert px to dp and format times. The brightness and full-screen
 * calls first resolve the Activity with getActivity, and when none is found they return 0 or do
 * nothing.
 */
package com.lansator.playVideo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.provider.Settings;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import java.util.Locale;

/**
 * Simple helper for video playback, including operation of sound system, window, etc.
 */
@SuppressWarnings("ALL")
public class VideoPlaybackHelper {

    public static void setVolume(Context context, int value) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Out-of-range values are clamped: with a maximum of 15, a value of 20 becomes 15 and -3
        // becomes 0. FLAG_PLAY_SOUND asks the system to play its volume feedback sound.
        if (value > maxVolume)
            value = maxVolume;
        else if (value < 0)
            value = 0;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, AudioManager.FLAG_PLAY_SOUND);
    }

    public static int getMaxVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Get current window's brightness value
     *
     * @return The window's brightness, specified in the range of [0,255]
     */
    @IntRange(from = 0, to = 255)
    public static int getWindowBrightness(Context context) {
        Activity activity = getActivity(context);

        if (activity == null)
            return 0;

        Window window = activity.getWindow();

        if (window == null)
            return 0;

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        float brightness = layoutParams.screenBrightness;
        // A negative value means the window does not override brightness, so the system setting is
        // used instead. Inside the range, 0.5 becomes (int) 127.5 = 127.
        if (brightness < 0 || brightness > 1)
            return getSystemBrightness(context);

        return (int) (brightness * 255f);
    }

    /**
     * Get system's brightness value [0, 255]
     *
     * @return the brightness value
     */
    @IntRange(from = 0, to = 255)
    public static int getSystemBrightness(Context context) {
        int value = 0;
        try {
            // If the setting is missing, the method returns 0.
            value = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Set the window's brightness [0, 255]
     *
     * @param brightness the brightness value to be set
     */
    public static void setWindowBrightness(Context context, @IntRange(from = 0, to = 255) int brightness) {
        Activity wmActivity = getActivity(context);

        if (wmActivity == null)
            return;

        Window window = wmActivity.getWindow();

        if (window == null)
            return;

        // Values outside 0–255 are ignored rather than clamped.
        if (brightness < 0 || brightness > 255)
            return;

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Converts to the window's 0–1 scale: 255 gives 1.0 and 51 gives 0.2.
        attributes.screenBrightness = brightness * (1f / 255f);
        window.setAttributes(attributes);
    }

    /**
     * Hide the action bar in landscape mode, show it in portrait mode
     */
    public static void setFullScreen(Context context, boolean landscape) {
        Activity wrapperActivity = getActivity(context);

        if (wrapperActivity == null)
            return;

        Window window = wrapperActivity.getWindow();
        if (window == null)
            return;

        // Only action bars are shown or hidden; window flags and orientation stay unchanged.
        android.app.ActionBar actionBar = null;
        ActionBar appCompatActionBar = null;
        // AppCompatActivity is checked first because it is itself a FragmentActivity. A plain
        // Activity matches neither branch and is left unchanged.
        if (wrapperActivity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) wrapperActivity;
            appCompatActionBar = appCompatActivity.getSupportActionBar();
        } else if (wrapperActivity instanceof FragmentActivity) {
            actionBar = wrapperActivity.getActionBar();
        }
        if (landscape) {
            if (appCompatActionBar != null) appCompatActionBar.hide();
            if (actionBar != null) actionBar.hide();
        } else {
            if (appCompatActionBar != null) appCompatActionBar.show();
            if (actionBar != null) actionBar.show();
        }
    }

    /**
     * Get activity from context object
     *
     * @return object of Activity or null if it is not Activity
     */
    @Nullable
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // Unwraps base contexts recursively until an Activity appears; a chain that ends
            // elsewhere, such as an application context, yields null.
            return getActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    /**
     * 转换px单位为dp
     */
    public static int pxToDp(Context context, float px) {
        // Rounds to the nearest whole dp: 300 px at density 3.0 gives 100.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static String formatTime(long time) {
        return formatTimeWithSign(false, time);
    }

    public static String formatTimeWithSign(boolean forceWithSign, long time) {
        long duration = Math.abs(time);
        String sign = "";
        // Zero never gets a sign. Negative values always get "-", and positive ones get "+" only
        // when forceWithSign is true.
        if (time > 0) {
            if (forceWithSign) {
                sign = "+";
            }
        } else if (time != 0) {
            sign = "-";
        }

        // Milliseconds are rounded to the nearest second: 3723600 gives 3724 s, which splits into
        // 1 h, 2 min and 4 s.
        int seconds = (int) (duration / 1000) + ((duration % 1000) >= 500 ? 1 : 0);
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        seconds = (seconds % 3600) % 60;

        String positionInFormat;
        // Hours appear only when there is at least one: 3724 s formats as "01:02:04", 61 s as
        // "01:01" and -61499 ms as "-01:01".
        if (hours > 0) {
            positionInFormat = String.format(Locale.CHINESE, "%s%02d:%02d:%02d", sign, hours, minutes, seconds);
        } else {
            positionInFormat = String.format(Locale.CHINESE, "%s%02d:%02d", sign, minutes, seconds);
        }

        return positionInFormat;
    }
}
