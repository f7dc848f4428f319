/*
 * Wraps an IjkMediaPlayer around a SurfaceView that it creates and centers inside this frame.
 * Playback opens only when both a path and a live surface exist, so setVideoPath and
 * surfaceCreated each try openVideo, and whichever comes second succeeds. Player callbacks update
 * the state held in the MediaPlayerWrapper, toggle the buffering view and forward to the caller's
 * listeners. Video size changes, layout mode changes and surface changes all rerun
 * applyVideoLayout, which resizes the surface.
 */
package com.lansator.sportsapp.widget.mediaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 视频播放 View（ijkplayer）：设置地址后准备并自动播放，缓冲时显示指示 View。
 * 画面按 setVideoLayout 的方式摆放：1 完整显示（留边），3 铺满（裁边），其余拉伸充满。
 */
public class DKVideoView extends FrameLayout implements SurfaceHolder.Callback {

    public static final int VIDEO_LAYOUT_FIT = 1;
    public static final int VIDEO_LAYOUT_FILL = 3;

    public interface OnSurfaceDestroyListener {
        void onDestroy();
    }

    private final SurfaceView surfaceView;
    /**
     * This is the one object getVideoPlayerControl hands out, and each new player is set into it,
     * so callers keep the same handle when the video is reopened.
     */
    private final MediaPlayerWrapper control = new MediaPlayerWrapper();
    private IjkMediaPlayer player;
    private String path;
    private SurfaceHolder surfaceHolder;
    private View bufferingIndicator;
    private int videoLayout = VIDEO_LAYOUT_FIT;
    private int videoWidth;
    private int videoHeight;
    private IMediaPlayer.OnPreparedListener preparedListener;
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnErrorListener errorListener;
    private OnSurfaceDestroyListener surfaceDestroyListener;
    /**
     * Set by onPause and cleared by onResume; it only decides whether onPrepared starts playback
     * by itself.
     */
    private boolean paused;

    public DKVideoView(Context context) {
        this(context, null);
    }

    public DKVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public MediaPlayerWrapper getVideoPlayerControl() {
        return control;
    }

    public void setVideoPath(String path) {
        this.path = path;
        openVideo();
    }

    public void setMediaBufferingIndicator(View indicator) {
        // The old indicator is hidden before it is dropped, because this view stops managing its
        // visibility afterwards.
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(GONE);
        bufferingIndicator = indicator;
    }

    public void setVideoLayout(int layout) {
        videoLayout = layout;
        applyVideoLayout();
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnSurfaceDestroyListener(OnSurfaceDestroyListener listener) {
        surfaceDestroyListener = listener;
    }

    public void onPause() {
        paused = true;
        control.pause();
    }

    public void onResume() {
        paused = false;
        control.start();
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
    }

    private void openVideo() {
        // Without a surface the player would have nowhere to draw, so the call waits until
        // surfaceCreated runs it again.
        if (path == null || surfaceHolder == null) return;
        control.release();
        player = new IjkMediaPlayer();
        control.setMediaPlayer(player);
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                control.setCurrentState(PlayerControl.STATE_PREPARED);
                showBuffering(false);
                if (preparedListener != null) preparedListener.onPrepared(mp);
                // If onPause was called during preparation, the video ends prepared but stopped,
                // and onResume later starts it through control.
                if (!paused) control.start();
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                control.setCurrentState(PlayerControl.STATE_COMPLETED);
                if (completionListener != null) completionListener.onCompletion(mp);
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                control.setCurrentState(PlayerControl.STATE_ERROR);
                showBuffering(false);
                // Returns false when no error listener is set.
                return errorListener != null && errorListener.onError(mp, what, extra);
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) showBuffering(true);
                else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) showBuffering(false);
                return false;
            }
        });
        player.setOnVideoSizeChangedListener(new IMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
                // The size is stored so that later calls from setVideoLayout and surfaceChanged
                // can recompute the layout without waiting for another size event.
                videoWidth = width;
                videoHeight = height;
                applyVideoLayout();
            }
        });
        // The source and surface are set before prepareAsync. The state becomes preparing, and the
        // buffering view stays shown until onPrepared or onError hides it.
        try {
            player.setDataSource(path);
            player.setSurface(surfaceHolder.getSurface());
            player.setScreenOnWhilePlaying(true);
            control.setCurrentState(PlayerControl.STATE_PREPARING);
            showBuffering(true);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            control.setCurrentState(PlayerControl.STATE_ERROR);
            showBuffering(false);
            if (errorListener != null) errorListener.onError(player, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void applyVideoLayout() {
        // Does nothing until the video size is known and this view has been measured, so the ratio
        // below never divides by zero.
        if (videoWidth <= 0 || videoHeight <= 0 || getWidth() == 0 || getHeight() == 0) return;
        float videoRatio = (float) videoWidth / videoHeight;
        float viewRatio = (float) getWidth() / getHeight();
        int width = getWidth();
        int height = getHeight();
        // Example with a 1200x600 view (ratio 2) and an 800x600 video (ratio 4/3). Fit keeps the
        // height at 600 and narrows the width to 800, which leaves side bars. Fill keeps the width
        // at 1200 and grows the height to 900, which reaches past the frame at the top and bottom.
        // Any other layout value keeps 1200x600 and stretches the picture.
        if (videoLayout == VIDEO_LAYOUT_FIT) {
            if (videoRatio > viewRatio) height = Math.round(width / videoRatio);
            else width = Math.round(height * videoRatio);
        } else if (videoLayout == VIDEO_LAYOUT_FILL) {
            if (videoRatio > viewRatio) width = Math.round(height * videoRatio);
            else height = Math.round(width / videoRatio);
        }
        surfaceView.setLayoutParams(new LayoutParams(width, height, Gravity.CENTER));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        // When a player already exists, a newly created surface is attached to it instead of
        // reopening the video.
        if (player == null) openVideo();
        else player.setSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        applyVideoLayout();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        // The player is detached from the destroyed surface but kept, so surfaceCreated can attach
        // it to the next one.
        if (player != null) player.setSurface(null);
        if (surfaceDestroyListener != null) surfaceDestroyListener.onDestroy();
    }
}
