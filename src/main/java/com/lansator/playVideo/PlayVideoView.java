/*
 * A frame that stacks a video view and a playback controller inside an inner container and starts
 * with a SimpleVideoController. The last url is kept here so a swapped controller is told it again
 * and resume can start it again. A single binder is created for the first controller and
 * retargeted on later swaps before being bound to the same video view. Lifecycle calls go to the
 * video view, and stop also tells the controller.
 */
package com.lansator.playVideo;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Describe:封装视频播放的生命周期：VideoController
 */
public class PlayVideoView extends FrameLayout {

    private VideoController controller;

    private String videoUrl;

    /**
     * Inner frame holding the video view and the controller, passed to the controller together
     * with this view.
     */
    private FrameLayout container;

    private VideoView videoView;

    private VideoControllerBinder controllerBinder;

    public PlayVideoView(@NonNull Context context) {
        this(context, null);
    }


    public PlayVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public PlayVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(21)
    public PlayVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        container = new FrameLayout(context);
        addView(container, params);

        videoView = new VideoView(context);
        // Added before any controller, and FrameLayout draws children in order, so the controller
        // draws over the video.
        container.addView(videoView, params);

        setPlayController(new SimpleVideoController(context));
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void resume() {
        if (videoView != null) {
            // Starts playback again from the stored url instead of resuming, so it depends on a
            // url having been set.
            videoView.play(videoUrl);
        }
    }

    public void release() {
        if (videoView != null) {
            videoView.destroy();
        }
    }

    /**
     * Stops playing and releases the player; the url stays, so play can start it again.
     */
    public void stop() {
        if (videoView != null) {
            videoView.releasePlayer();
        }
        if (controller != null) {
            controller.onStop();
        }
    }

    /**
     * Stops playing and forgets the url.
     */
    public void reset() {
        stop();
        videoUrl = null;
    }

    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public boolean isIdle() {
        return videoView == null || videoView.isIdle();
    }

    public VideoController getController() {
        return controller;
    }

    public boolean onBackPressed() {
        // When the controller reports the video detached, its gesture progress is hidden and false
        // is returned; otherwise true.
        if (controller != null && controller.isVideoDetached()) {
            controller.hideGestureProgress();
            return false;
        }
        return true;
    }

    /**
     * The controller must be a non-null View, since it is cast to View and added to the container.
     */
    public void setPlayController(VideoController controller) {
        if (this.controller != null) {
            // The old controller view is removed so only one controller sits over the video.
            container.removeView((View) this.controller);
        }

        this.controller = controller;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView((View) controller, params);

        controller.setControllerViews(this, container);

        if (controllerBinder == null) {
            controllerBinder = new VideoControllerBinder(controller);
        } else {
            controllerBinder.setController(controller);
        }

        controllerBinder.bindVideoView(videoView);

        // Sends the stored url to the new controller with autoPlay off, so a swap never starts
        // playback by itself.
        if (!TextUtils.isEmpty(videoUrl)) {
            setVideoUrl(videoUrl);
        }
    }

    public void setScaleType(int scaleType) {
        if (videoView != null) {
            videoView.setScaleType(scaleType);
        }
    }

    public void setVideoUrl(String videoUrl) {
        play(videoUrl, false);
    }

    public void play(String videoUrl, boolean autoPlay) {
        // The url is stored even without a controller; with autoPlay off, only the controller
        // receives it and playback does not start.
        this.videoUrl = videoUrl;
        if (controller == null) {
            return;
        }

        this.controller.setVideoUrl(videoUrl);

        if (autoPlay && videoView != null) {
            videoView.play(videoUrl);
        }
    }
}
