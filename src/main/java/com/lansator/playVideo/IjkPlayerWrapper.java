/*
 * Drives one ijkplayer IjkMediaPlayer through a small state machine kept in playState, and relays
 * the player's callbacks to a single MediaPlayListener. A playback request first opens the source
 * with openDataSource, which builds a fresh player and registers this object for every player
 * callback, then calls prepareAsync. The asynchronous onPrepared moves the state to PREPARED, and
 * a later startPlayback call starts playback. A ScreenWakeLock is created on the first open and
 * reused afterwards; start acquires it, and pause, completion, error and destroy release it.
 * Start, pause, seek and the position and duration getters check isPlaybackReady first.
 */
package com.lansator.playVideo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Surface;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Wrapper for ijkplayer
 */
public class IjkPlayerWrapper implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnInfoListener, ScreenWakeLock.ScreenWakeLockCallback,IMediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null until openDataSource runs, and null again after releasePlayer or destroy; a new
     * instance is built for every opened source.
     */
    private IMediaPlayer player;
    private MediaPlayListener playbackListener;
    private ScreenWakeLock screenWakeLock;

    /**
     * Holds one of the STATE_ constants. IDLE and ERROR both mean a new source must be opened,
     * while PREPARED, PLAYING, PAUSED and COMPLETED count as ready.
     */
    private int playState;

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    public IjkPlayerWrapper() {
        playState = STATE_IDLE;
    }

    public void setPlaybackListener(MediaPlayListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    /**
     * A prepared source is resumed without reopening, and url and surface are then ignored. From
     * IDLE or ERROR, url is opened and asynchronous preparation begins. While PREPARING the call
     * does nothing, so repeated requests do not restart loading.
     */
    public void startPlayback(String url, Surface surface) {
        if (isPlaybackReady()) {
            start();
            if (playbackListener != null) {
                playbackListener.onStart();
            }
        } else if (playState == STATE_ERROR || playState == STATE_IDLE) {
            openDataSource(url, surface);
            prepareAsync();
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    /**
     * True when nothing is open: before the first play, after a release and after an error.
     */
    public boolean isIdle() {
        return playState == STATE_IDLE || playState == STATE_ERROR;
    }

    public boolean isPlaybackReady() {
        // True for PREPARED, PLAYING, PAUSED and COMPLETED with a live player; because PREPARING
        // is excluded, start, seek and duration calls wait for onPrepared.
        return player != null && playState != STATE_ERROR && playState != STATE_IDLE && playState != STATE_PREPARING;
    }

    public void pausePlayback() {
        if (isPlaybackReady()) {
            if (player.isPlaying()) {
                player.pause();
                playState = STATE_PAUSED;
                if (playbackListener != null) {
                    playbackListener.onPause();
                }
            }
        }

        // Released even when nothing was paused, so the screen may sleep after any pause request.
        if (screenWakeLock != null) {
            screenWakeLock.release();
        }
    }

    public void prepareAsync() {
        try {
            if (player != null) {
                player.prepareAsync();
                // The state is set only after prepareAsync returns without throwing; on failure
                // the catch block sets ERROR instead.
                playState = STATE_PREPARING;
                if (playbackListener != null) {
                    playbackListener.onPreparing();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            playState = STATE_ERROR;
            if (playbackListener != null) {
                // Reports the fixed pair (1, -1) for a failure raised here rather than one
                // reported by the player.
                playbackListener.onError(1, -1);
            }
        }
    }

    /**
     * Stops, resets and releases the native player, drops the reference and returns to IDLE. The
     * listener and wake lock are left untouched, so openDataSource can reuse them.
     */
    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
            playState = STATE_IDLE;
        }
    }

    public void start() {
        if (isPlaybackReady()) {
            if (!player.isPlaying()) {
                player.start();
                playState = STATE_PLAYING;
            } else if (playState == STATE_COMPLETED) {
                seekTo(0);
            }
        }

        // Acquired whenever start is called, whether or not the player was ready.
        if (screenWakeLock != null) {
            screenWakeLock.acquire();
        }
    }

    public void destroy() {
        // Cleared first, so once destroy begins no further events reach the listener;
        // VideoView.play registers one again.
        playbackListener = null;

        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
            playState = STATE_IDLE;
        }

        if (screenWakeLock != null) {
            screenWakeLock.release();
        }
    }


    @Override
    public void onPrepared(IMediaPlayer mp) {
        playState = STATE_PREPARED;
        if (playbackListener != null) {
            playbackListener.onPrepared();
        }
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        playState = STATE_COMPLETED;
        if (playbackListener != null) {
            playbackListener.onCompletion();

            // Reports the full duration as the position, so progress ends at its maximum instead
            // of at the last polled position; arguments go in (duration, current) order.
            long duration = player.getDuration();
            playbackListener.onProgressUpdated(duration, duration);
        }

        if (screenWakeLock != null) {
            screenWakeLock.release();
        }
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // releasePlayer resets the state to IDLE, so ERROR must be set after it; the next
        // startPlayback then opens the source again. Returning true marks the error as handled.
        releasePlayer();
        playState = STATE_ERROR;
        if (screenWakeLock != null) {
            screenWakeLock.release();
        }

        if (playbackListener != null) {
            playbackListener.onError(what, extra);
        }
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // Always returns false. Only buffering start, buffering end and rotation change are
        // forwarded, each passing extra through unchanged; other codes are dropped.
        if (playbackListener == null) {
            return false;
        }

        switch (what) {
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                playbackListener.onBufferingStart(extra);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                playbackListener.onBufferingEnd(extra);
                break;
            case IjkMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                playbackListener.onVideoRotationChanged(extra);
                break;
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        if (playbackListener != null) {
            playbackListener.onBufferingUpdate(percent);
        }
    }

    @Override
    public void updateProgress(long duration, long currentPos) {
        if (playbackListener != null) {
            playbackListener.onProgressUpdated(duration, currentPos);
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        if (playbackListener != null) {
            playbackListener.onVideoSizeChanged(width, height);
        }
    }

    public void openDataSource(@NonNull String path,@Nullable Surface surface) {
        try {
            // Any previous player is torn down first, so each call starts from a new
            // IjkMediaPlayer.
            releasePlayer();

            if (player == null) {
                player = new IjkMediaPlayer();
            }

            // The wake lock is built once per wrapper and kept across sources; its callback is set
            // again on each open.
            if (screenWakeLock == null) {
                screenWakeLock = new ScreenWakeLock(this);
            }
            screenWakeLock.setCallback(this);

            player.setDataSource(path);
            // A null surface is allowed; setSurface can attach one later.
            if (surface != null) player.setSurface(surface);

            // Listeners are registered here, before startPlayback calls prepareAsync, so
            // onPrepared cannot be missed.
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnBufferingUpdateListener(this);
            player.setOnInfoListener(this);
            player.setOnVideoSizeChangedListener(this);
        } catch (IOException e) {
            e.printStackTrace();
            playState = STATE_ERROR;

            if (playbackListener != null) {
                playbackListener.onError(1, -1);
            }
        }
    }

    public void setSurface(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }

    public void setDataSource(@NonNull String path) {
        openDataSource(path,null);
    }

    public long getDuration() {
        // Returns 0 until preparation completes, and after a release.
        return (isPlaybackReady()) ? player.getDuration() : 0;
    }

    public void seekTo(long position) {
        if (isPlaybackReady()) {
            player.seekTo(position);
        }
    }

    /**
     * Relative seek: delta is added to the current position, so a negative value moves back. The
     * result is not clamped here.
     */
    public void seekBy(int delta) {
        if (isPlaybackReady()) {
            seekTo(player.getCurrentPosition() + delta);
        }
    }

    public long getCurrentPosition() {
        return (isPlaybackReady()) ? player.getCurrentPosition() : 0;
    }
}
