package com.lansator.playVideo;

import android.view.ViewGroup;

/**
 * Video controller interface
 */
public interface VideoController {
    /**
     * Set video view
     *
     * @param video the video view to control
     */
    void setVideoView(VideoView video);

    /**
     * Containers the controller uses for its brightness or volume overlay and its progress
     * overlay.
     */
    void setControllerViews(ViewGroup brightnessVolumeViews, ViewGroup progressVideoViews);

    /**
     * Set valid url for video view
     *
     * @param url the video's url
     */
    void setVideoUrl(String url);

    /**
     * Show the controller including bottomBar and centerSwitcher
     */
    void showController();

    /**
     * video buffering start
     *
     * @param netSpeed current net speed
     */
    void onBufferingStart(int netSpeed);

    /**
     * video buffering end
     *
     * @param netSpeed current net speed
     */
    void onBufferingEnd(int netSpeed);

    /**
     * Video is being preparing
     */
    void onPreparing();

    /**
     * Video is prepared for playback
     */
    void onPrepared();

    /**
     * Video playback is completed
     */
    void onCompletion();

    /**
     * Video is begin to playback
     */
    void onStart();

    /**
     * Video playback is paused
     */
    void onPause();

    /**
     * Video is not playing
     */
    void onStop();

    /**
     * Current buffer progress update
     * such as the secondary progress on SeekBar
     *
     * @param bufferProgress buffer progress percent
     */
    void setBufferProgress(int bufferProgress);

    /**
     * @param currentPos current playback position
     * @param duration   total duration of video
     */
    void updateProgress(long currentPos, long duration);

    /**
     * @return current video progressView status
     */
    boolean isVideoDetached();

    /**
     * Hide the video progress
     */
    void hideGestureProgress();

    /**
     * Hide the controller which contains bottomBar and centerSwitcher
     */
    void hideController();

    /**
     * Ends the controller's own work, such as pending delayed tasks. The player is not released by
     * this call.
     */
    void release();

    /**
     * @param listener show or hide(change) listener
     */
    void setOnControllerShowChangeListener(ControllerShowListener listener);

    /**
     * Told about every change between shown and hidden.
     */
    interface ControllerShowListener {
        /**
         * True after the controller is shown, false after it is hidden.
         */
        void onShowChanged(boolean show);
    }
}
