/*
 * Adapts an IMediaPlayer supplied from outside to PlayerControl, tracking currentState and
 * targetState and reporting currentState changes to an optional StateListener owner. The player
 * comes in through setMediaPlayer, and this class neither creates nor prepares one. States such as
 * PREPARED must therefore be pushed in through setCurrentState before isInPlaybackState holds.
 * stopPlayback first stops the shared IjkVideoPlayer instance if it reports playing.
 */
package com.lansator.sportsapp.widget.mediaplayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 媒体播放器封装
 */
public class MediaPlayerWrapper implements PlayerControl {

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
     * 是否可控制:支持横竖、进度条、画面等
     */
    private boolean controllable = false;


    /**
     * Notified from releasePlayer, stopPlayback, pause and start whenever they change
     * currentState; setCurrentState does not notify it.
     */
    private StateListener owner;


    public String tag;

    private IMediaPlayer mediaPlayer;
    // 当前缓冲的百分比, 0-100
    public int bufferPercent;

    /**
     * Cached duration in milliseconds; -1 after any read outside a playback state.
     */
    private long duration;

    // recording the seek position while preparing
    public long seekPosition;

    // recording the current state
    public int currentState = STATE_IDLE;
    // recording the desired state
    public int targetState = STATE_IDLE;

    private String title;

    public boolean isInPlaybackState() {
        return (mediaPlayer != null
                && currentState != STATE_ERROR
                && currentState != STATE_IDLE
                && currentState != STATE_PREPARING);
    }

    // 释放播放器
    public void releasePlayer(boolean override) {
        // The player is reset before release, and currentState always returns to IDLE; targetState
        // is cleared only when override is true, so a false call keeps the desired state.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (owner != null)
                owner.onStateChanged(currentState);
            if (override) {
                targetState = STATE_IDLE;
            }
        }
    }

    @Override
    public boolean isControllable() {
        return controllable;
    }

    @Override
    public boolean canPause() {
        return pausable;
    }

    @Override
    public boolean canSeekBackward() {
        return seekableBackward;
    }

    @Override
    public boolean canSeekForward() {
        return seekableForward;
    }

    @Override
    public void stopPlayback() {
        // The shared IjkVideoPlayer instance is stopped as well, but only when it reports playing.
        if (IjkVideoPlayer.getInstance().isPlaying()) {
            IjkVideoPlayer.getInstance().stopPlayback();
        }
        if (mediaPlayer != null) {
            //MediaPlayer.stop()之后需要调用prepare()&prepareAsync()才能重新开始播放
            mediaPlayer.stop();
            // IDLE makes isInPlaybackState false, so later start calls only record the target.
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
            if (owner != null)
                owner.onStateChanged(currentState);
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

    @Override
    public int getBufferPercentage() {
        if (mediaPlayer != null) {
            return bufferPercent;
        }
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        // The duration is cached while positive; 0 or less is read again, and outside a playback
        // state the result is -1.
        if (isInPlaybackState()) {
            if (duration > 0) {
                return (int) duration;
            }
            duration = mediaPlayer.getDuration();
            return (int) duration;
        }
        duration = -1;
        return duration;
    }

    @Override
    public boolean isPlaying() {
        // BUFFERING counts as playing even if the native player reports otherwise.
        return isInPlaybackState() && (mediaPlayer.isPlaying() || STATE_BUFFERING == currentState);
    }

    @Override
    public void pause() {
        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // currentState and the owner change only if the player was actually playing; the
                // target becomes PAUSED in every case.
                currentState = STATE_PAUSED;
                if (owner != null)
                    owner.onStateChanged(currentState);
            }
        }
        targetState = STATE_PAUSED;
    }

    @Override
    public void release() {
        // stopPlayback runs first, so the owner hears IDLE before the player is released.
        stopPlayback();
        if (mediaPlayer != null) {
            // Eliminate possible leaks as a result of strongly referencing the
            // internal listener
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void seekTo(long msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekPosition = 0;
        } else {
            // Outside a playback state the position is only stored in the public seekPosition
            // field.
            seekPosition = msec;
        }
    }

    @Override
    public void start() {
        // Without a playback state only the target changes and the owner is not notified.
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            if (owner != null)
                owner.onStateChanged(currentState);
        }
        targetState = STATE_PLAYING;
    }

    @Override
    public void setDataSource(String dataSource) {

    }

    //===========↑============↑===========配置播放源路径（外链视频、内置视频）

    @Override
    public void setControllable(boolean controllable) {
        this.controllable = controllable;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setCurrentState(int state) {
        // Sets the state without notifying the owner.
        this.currentState = state;
    }

    public void setMediaPlayer(IMediaPlayer mediaPlayer) {
        // Replaces the reference without releasing the previous player or changing any state.
        this.mediaPlayer = mediaPlayer;
    }

    public void setOwner(StateListener owner) {
        this.owner = owner;
    }

    /**
     * Receives each new currentState value, one of the PlayerControl STATE_ constants.
     */
    public interface StateListener {
        void onStateChanged(int state);
    }
}
