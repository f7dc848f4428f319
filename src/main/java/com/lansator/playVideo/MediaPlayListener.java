/*
 * Callbacks for a video's life: preparing, playing, pausing, buffering, completing, errors and
 * changes to its size and rotation.
 */
package com.lansator.playVideo;

/**
 * Events of a playing video.
 */
public interface MediaPlayListener {
    void onPreparing();

    void onPrepared();

    void onStart();

    void onPause();

    void onCompletion();

    /**
     * Unlike the other callbacks this returns a boolean, so every implementation must give a
     * value.
     */
    boolean onError(int what, int extra);

    void onBufferingStart(int netSpeed);

    void onBufferingEnd(int netSpeed);

    void onBufferingUpdate(int percent);

    /**
     * The duration comes first, the same order ScreenWakeLock's updateProgress uses.
     */
    void onProgressUpdated(long duration, long currentPos);

    void onVideoSizeChanged(int width, int height);

    void onVideoRotationChanged(int rotation);
}
