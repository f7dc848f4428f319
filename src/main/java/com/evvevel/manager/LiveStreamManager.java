/*
 * Keeps the live and player settings in a private SharedPreferences file, so they outlast the
 * screens that read and write them. Getters fall back to fixed defaults, or to sizes derived from
 * the screen width, when nothing is stored. Setters write with apply(), which returns at once and
 * saves in the background. Whether playback is running is not stored here; it is read from the SDK
 * singleton on each call.
 */
package com.evvevel.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvalio.live.internal.api.EasyStreaming;

/**
 * The live and player settings, kept across screens: encoder settings, the size of the player,
 * the media id of the live and whether playback was left in full screen.
 */
public class LiveStreamManager {
    private final SharedPreferences prefs;
    private final int screenWidth;

    public LiveStreamManager(Context context) {
        prefs = context.getSharedPreferences("live_stream_config", Context.MODE_PRIVATE);
        // Read once in the constructor, so the size defaults follow the width the screen had when
        // this object was made.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public EasyStreaming.UEncodingType getEncodeType() {
        // valueOf throws IllegalArgumentException if the stored text names no constant of
        // UEncodingType.
        return EasyStreaming.UEncodingType.valueOf(prefs.getString("encode_type", EasyStreaming.UEncodingType.MEDIA_CODEC.name()));
    }

    /** kbit/s */
    public int getVideoBitrate() {
        return prefs.getInt("video_bitrate", 600);
    }

    public int getVideoFrameRate() {
        return prefs.getInt("video_frame_rate", 20);
    }

    /** 0 landscape, 1 portrait */
    public int getCaptureOrientation() {
        return prefs.getInt("capture_orientation", 1);
    }

    public boolean isLiveEnabled() {
        return prefs.getBoolean("live_enabled", false);
    }

    public boolean isPlaying() {
        // Reads LiveSdkManager's singleton on each call instead of the stored settings.
        return LiveSdkManager.getInstance().isStarted();
    }

    public void setFullScreen(boolean fullScreen) {
        prefs.edit().putBoolean("full_screen", fullScreen).apply();
    }

    public int getPlayerWidth() {
        // With no stored width, the player takes the full screen width.
        return prefs.getInt("player_width", screenWidth);
    }

    public void setPlayerWidth(int width) {
        prefs.edit().putInt("player_width", width).apply();
    }

    public int getPlayerHeight() {
        // With no stored height, the player is 16:9 to the screen width; the integer division
        // rounds down, e.g. 1080 * 9 / 16 = 607.
        return prefs.getInt("player_height", screenWidth * 9 / 16);
    }

    public void setPlayerHeight(int height) {
        prefs.edit().putInt("player_height", height).apply();
    }

    public String getMediaId() {
        return prefs.getString("media_id", "");
    }

    public void setMediaId(String mediaId) {
        prefs.edit().putString("media_id", mediaId).apply();
    }
}
