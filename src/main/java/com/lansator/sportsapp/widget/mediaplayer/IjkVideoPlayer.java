/*
 * Drives one process-wide IjkMediaPlayer through the PlayerControl states. setDataSource or
 * setVideoUri stores the URI and calls openVideo, which releases any earlier native player, builds
 * a new one with fixed options, attaches the internal listeners and starts asynchronous
 * preparation in STATE_PREPARING. The internal listeners update currentState and
 * currentTargetState, then forward to the outer listeners registered through the setters. start,
 * pause and seekTo act on the native player only once isInPlaybackState holds. Before that they
 * record only the desired state or the pending seek, and onPrepared applies them later.
 */
package com.lansator.sportsapp.widget.mediaplayer;

import android.net.Uri;
import android.view.View;

import com.lansator.sportsapp.core.LogUtil;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 基于IjkMediaPlayer的单例播放器
 */
public class IjkVideoPlayer implements PlayerControl {
    /**
     * Log tag passed to every LogUtil call in this class.
     */
    private static final String TAG = "com.lansator.sportsapp.widget.mediaplayer.a";

    /**
     * 是否可以暂停
     */
    private boolean pausable = true;
    /**
     * 往前拖动
     */
    private boolean seekableBackward = true;
    /**
     * 往后拖动
     */
    private boolean seekableForward = true;
    /**
     * 是否可控制:进度条、画面等
     */
    private boolean controllable = true;

    /**
     * Shown when buffering starts and hidden when it ends, but only while no outer info listener
     * is registered.
     */
    private View loadingView;

    /**
     * Free-form label read and written through getTag/setTag; release resets it to an empty
     * string.
     */
    public String tag;

    /**
     * Source last given to setVideoUri; openVideo does nothing while it is null.
     */
    private Uri videoUri;
    //播放器
    private IMediaPlayer mediaPlayer;
    // 当前缓冲的百分比, 0-100
    public int bufferPercent;

    /**
     * Duration in milliseconds cached by getDuration; openVideo and any read outside a playback
     * state set it to -1, so the next read goes back to the native player.
     */
    private long cachedDuration;

    // recording the seek position while preparing
    public long pendingSeekPosition;

    // recording the current state
    public int currentState = STATE_IDLE;
    // recording the desired state
    public int currentTargetState = STATE_IDLE;
    // callbacks
    private IMediaPlayer.OnPreparedListener preparedListener;
    /**
     * Outer listeners set through the public setters; each is optional and is only called by the
     * matching internal listener when non-null.
     */
    private IMediaPlayer.OnCompletionListener completionListener;
    private IMediaPlayer.OnErrorListener errorListener;
    private IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    private IMediaPlayer.OnInfoListener infoListener;
    private String title;


    /**
     * Shared instance, created lazily by getInstance and kept across view lifecycles.
     */
    public static IjkVideoPlayer instance;

    /**
     * 此处使用单例,保证只new一次,且MediaPlayer不会随着其视图的销毁而被销毁
     */
    public static IjkVideoPlayer getInstance() {
        // The first check avoids taking the lock once the instance exists; the second, inside the
        // class lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (IjkVideoPlayer.class) {
                if (instance == null) {
                    instance = new IjkVideoPlayer();
                }
            }
        }
        return instance;
    }


    // 为提升视频当前到达位置的百分比而缓冲的百分比
    private IMediaPlayer.OnBufferingUpdateListener bufferingListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            // Stored before forwarding, so getBufferPercentage already returns the new value when
            // the outer listener runs.
            bufferPercent = percent;
            if (bufferingUpdateListener != null) {
                bufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        }
    };

    // 缓冲的监听,主要用于控制在视频缓冲是显示缓冲视图,停止缓冲时隐藏缓冲视图
    private IMediaPlayer.OnInfoListener infoListenerImpl = new IMediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            LogUtil.logFormatted(TAG, "onInfo: (%d, %d)", what, extra);
            // A registered outer info listener replaces the loading-view handling below entirely;
            // its return value is ignored and true is returned either way.
            if (infoListener != null) {
                infoListener.onInfo(mp, what, extra);
            } else if (mediaPlayer != null) {
                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    LogUtil.logFormatted(TAG, "onInfo: (MEDIA_INFO_BUFFERING_START)");
                    if (loadingView != null) {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    LogUtil.logFormatted(TAG, "onInfo: (MEDIA_INFO_BUFFERING_END)");
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                }
            }
            return true;
        }
    };

    //播放完成监听
    private IMediaPlayer.OnCompletionListener completionListenerImpl = new IMediaPlayer.OnCompletionListener() {
        public void onCompletion(IMediaPlayer mp) {
            LogUtil.logMessage(TAG, "onCompletion");
            // COMPLETED is not one of the states isInPlaybackState excludes, so position, duration
            // and start keep working on the finished player.
            currentState = STATE_COMPLETED;
            currentTargetState = STATE_COMPLETED;
            if (completionListener != null) {
                completionListener.onCompletion(mediaPlayer);
            }
        }
    };

    private IMediaPlayer.OnErrorListener errorListenerImpl = new IMediaPlayer.OnErrorListener() {
        public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
            LogUtil.logFormatted(TAG, "Error: %d, %d", framework_err, impl_err);
            // ERROR makes isInPlaybackState false, so positions read as 0, duration as -1, and
            // start/pause leave the native player alone until openVideo runs again.
            currentState = STATE_ERROR;
            currentTargetState = STATE_ERROR;
            // The error is reported as handled whatever the outer listener returns.
            if ((errorListener != null) &&
                    (errorListener.onError(mediaPlayer, framework_err, impl_err))) {
                return true;
            }
            return true;
        }
    };

    private IMediaPlayer.OnSeekCompleteListener seekCompleteListenerImpl = new IMediaPlayer.OnSeekCompleteListener() {
        public void onSeekComplete(IMediaPlayer mp) {
            LogUtil.logMessage(TAG, "onSeekComplete");
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete(mp);
            }
        }
    };

    IMediaPlayer.OnPreparedListener preparedListenerImpl =
            new IMediaPlayer.OnPreparedListener() {
                public void onPrepared(IMediaPlayer mp) {
                    LogUtil.logMessage(TAG, "mCurrentState=" + currentState);
                    // A prepared callback arriving while already PLAYING or BUFFERING is ignored,
                    // so it cannot restart playback or re-apply a seek.
                    if (currentState == STATE_PLAYING || currentState == STATE_BUFFERING) {
                        return;
                    }
                    LogUtil.logMessage(TAG, "onPrepared");
                    currentState = STATE_PREPARED;

                    //通知该资源已经准备好
                    currentTargetState = STATE_PLAYING;
                    if (null != preparedListener) {
                        preparedListener.onPrepared(mediaPlayer);
                    }
                    // Applies a seek queued during preparation; PREPARED counts as a playback
                    // state, so seekTo seeks now and clears it. Example: seekTo(30000) while
                    // PREPARING stores 30000, and here it seeks to 30 s and resets the field to 0.
                    // Because 0 means nothing is queued, a seek to 0 cannot be queued.
                    if (0 != pendingSeekPosition) {
                        seekTo(pendingSeekPosition);
                    }
                    if (currentTargetState == STATE_PLAYING) {
                        start();
                    }
                }
            };

    IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
                                       int sar_num, int sar_den) {
            // Size changes are only logged; no view is resized here.
            LogUtil.logFormatted(TAG, "onVideoSizeChanged: (%dx%d)", width, height);

        }
    };

    //===========↑============↑===========媒体播放器重要事件

    public boolean canPause() {
        return pausable;
    }

    public boolean canSeekBackward() {
        return seekableBackward;
    }

    public boolean canSeekForward() {
        return seekableForward;
    }

    public int getBufferPercentage() {
        if (mediaPlayer != null) {
            return bufferPercent;
        }
        return 0;
    }

    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * The duration is read once and cached while positive; a value of 0 or less is read again on
     * the next call.
     */
    public long getDuration() {
        if (isInPlaybackState()) {
            if (cachedDuration > 0) {
                return (int) cachedDuration;
            }
            cachedDuration = mediaPlayer.getDuration();
            return (int) cachedDuration;
        }
        cachedDuration = -1;
        return cachedDuration;
    }

    public boolean isPlaying() {
        // BUFFERING counts as playing even when the native player reports it is not.
        return isInPlaybackState() && (mediaPlayer.isPlaying() || STATE_BUFFERING == currentState);
    }

    public void pause() {
        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // currentState changes only if the native player was actually playing; the target
                // becomes PAUSED in every case.
                currentState = STATE_PAUSED;
            }
        }
        currentTargetState = STATE_PAUSED;
    }

    public void release() {
        // Stops first so both states drop to IDLE, then releases the native player; with
        // mediaPlayer null, getBufferPercentage returns 0 until openVideo builds a new player.
        stopPlayback();
        tag = "";
        if (mediaPlayer != null) {
            // Eliminate possible leaks as a result of strongly referencing the
            // internal listener
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void seekTo(long msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            pendingSeekPosition = 0;
        } else {
            // Outside a playback state the position is only recorded; onPrepared applies it after
            // preparation.
            pendingSeekPosition = msec;
        }
    }


    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        // The target is recorded even if the player cannot start yet.
        currentTargetState = STATE_PLAYING;
    }


    //===========↑============↑===========PlayerControl 接口方法

    @Override
    public boolean isInPlaybackState() {
        // Every state other than ERROR, IDLE and PREPARING counts, including PAUSED, COMPLETED,
        // STOPPED and BUFFERING, provided a native player exists.
        return (mediaPlayer != null
                && currentState != STATE_ERROR
                && currentState != STATE_IDLE
                && currentState != STATE_PREPARING);
    }

    @Override
    public void setDataSource(String path) {
        // Opening starts at once, so a new path replaces whatever is playing.
        setVideoUri(Uri.parse(path));
    }

    @Override
    public boolean isControllable() {
        return controllable;
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            //MediaPlayer.stop()之后需要调用prepare()&prepareAsync()才能重新开始播放
            mediaPlayer.stop();
            // IDLE makes isInPlaybackState false, so start will not touch this player until
            // openVideo prepares a new one.
            currentState = STATE_IDLE;
            currentTargetState = STATE_IDLE;
        }
    }

    @Override
    public int getCurrentState() {
        return currentState;
    }

    @Override
    public String getTitle() {
        return title;
    }

    // 从videoUri创建一个新的IjkMediaPlayer并异步准备
    public void openVideo() {
        if (videoUri == null) {
            return;
        }
        try {
            // we shouldn't clear the target state, because somebody might have
            // called start() previously

            /*创建一个媒体内置播放器*/
            cachedDuration = -1;
            bufferPercent = 0;
            IjkMediaPlayer player = null;
            if (videoUri != null) {
                // A new player is made on each call; the previous mediaPlayer is released first.
                if (mediaPlayer != null) {
                    // The old native player is reset and released before the reference is
                    // replaced, so its native resources do not outlive it.
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                player = new IjkMediaPlayer();
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0L);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "analyzeduration", "2000000");
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "probsize", "4096");
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 8L);
            }
            mediaPlayer = player;
            if ( mediaPlayer != null ) {
                // Listeners are attached before the data source and prepareAsync, so early
                // prepared or error callbacks reach the internal handlers.
                mediaPlayer.setOnPreparedListener(preparedListenerImpl);
                mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
                mediaPlayer.setOnCompletionListener(completionListenerImpl);
                mediaPlayer.setOnErrorListener(errorListenerImpl);
                mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
                mediaPlayer.setOnInfoListener(infoListenerImpl);
                mediaPlayer.setOnSeekCompleteListener(seekCompleteListenerImpl);
                if (videoUri != null) {
                    mediaPlayer.setDataSource(videoUri.toString());
                }

                mediaPlayer.setScreenOnWhilePlaying(true);

                // Returns immediately; preparedListenerImpl later moves the state on and starts
                // playback.
                mediaPlayer.prepareAsync();
            }

            // we don't set the target state here either, but preserve the
            // target state that was there before.
            currentState = STATE_PREPARING;
        } catch (IOException ex) {
            LogUtil.logException(TAG, "Unable to open content: " + videoUri, ex);
            // On failure both states become ERROR and the internal error listener is called
            // directly, so the outer error listener hears of it as if the player had reported it.
            currentState = STATE_ERROR;
            currentTargetState = STATE_ERROR;
            errorListenerImpl.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        } catch (IllegalArgumentException ex) {
            LogUtil.logException(TAG, "Unable to open content: " + videoUri, ex);
            currentState = STATE_ERROR;
            currentTargetState = STATE_ERROR;
            errorListenerImpl.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
    }

    public void resume() {
        // PAUSED or RESUMABLE seeks to the current position and starts, and start overwrites the
        // SEEKING target with PLAYING. STOPPED reopens the source and relies on onPrepared to
        // start it. Any other state is ignored.
        switch (currentState) {
            case STATE_PAUSED:
            case STATE_RESUMABLE:
                currentTargetState = STATE_SEEKING;
                seekTo(getCurrentPosition());
                start();
                break;
            case STATE_STOPPED:
                openVideo();
                break;
        }
    }

    public void setVideoUri(Uri mUri) {
        videoUri = mUri;
        // Cleared before opening so a seek queued for the previous source is not applied to the
        // new one.
        pendingSeekPosition = 0;
        openVideo();
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setLoadingView(View loadingView) {
        if (this.loadingView != null) {
            // The previous loading view is hidden so it cannot stay visible once it is no longer
            // tracked.
            this.loadingView.setVisibility(View.GONE);
        }

        this.loadingView = loadingView;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        // Each setter holds one listener and replaces the previous one; passing null disables
        // forwarding.
        preparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        errorListener = l;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener l) {
        bufferingUpdateListener = l;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener l) {
        seekCompleteListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        infoListener = l;
    }


    private String sourceName;

    @Override
    public void setControllable(boolean controllable) {
        this.controllable = controllable;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setCurrentState(int state) {
        // Writes the state directly without touching the native player or the target state.
        this.currentState = state;
    }


}
