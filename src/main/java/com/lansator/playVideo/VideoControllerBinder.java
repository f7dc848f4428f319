/*
 * Passes a video view's playback events on to one VideoController. bindVideoView first gives the
 * view to the controller and then registers this binder as the view's listener, so commands go
 * from the controller to the view and events come back. setController only changes where later
 * events go; a controller swapped in this way gets the view only when bindVideoView is called
 * again. Size and rotation changes are ignored.
 */
package com.lansator.playVideo;

/**
 * Connects a controller to a video view: the controller drives the view, and the view's playing
 * events update the controller.
 */
public class VideoControllerBinder implements MediaPlayListener {
    private VideoController controller;

    public VideoControllerBinder(VideoController controller) {
        this.controller = controller;
    }

    public void setController(VideoController controller) {
        this.controller = controller;
    }

    /**
     * The controller must already be set, or the first call throws; it receives the view before
     * events can start arriving.
     */
    public void bindVideoView(VideoView videoView) {
        controller.setVideoView(videoView);
        videoView.setOnPlayMediaListener(this);
    }

    @Override
    public void onPreparing() {
        controller.onPreparing();
    }

    @Override
    public void onPrepared() {
        controller.onPrepared();
    }

    @Override
    public void onStart() {
        controller.onStart();
    }

    @Override
    public void onPause() {
        controller.onPause();
    }

    @Override
    public void onCompletion() {
        controller.onCompletion();
    }

    /**
     * Every error is reported to the controller as a stop; what and extra are dropped, and the
     * method always returns true.
     */
    @Override
    public boolean onError(int what, int extra) {
        controller.onStop();
        return true;
    }

    @Override
    public void onBufferingStart(int netSpeed) {
        controller.onBufferingStart(netSpeed);
    }

    @Override
    public void onBufferingEnd(int netSpeed) {
        controller.onBufferingEnd(netSpeed);
    }

    @Override
    public void onBufferingUpdate(int percent) {
        controller.setBufferProgress(percent);
    }

    /**
     * The argument order is swapped: the listener gives duration first, and the controller takes
     * the current position first.
     */
    @Override
    public void onProgressUpdated(long duration, long currentPos) {
        controller.updateProgress(currentPos, duration);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
    }

    @Override
    public void onVideoRotationChanged(int rotation) {
    }
}
