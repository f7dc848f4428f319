/*
 * Declares the control surface implemented by IjkVideoPlayer and MediaPlayerWrapper, plus the
 * integer playback states both classes keep in their current and target state fields.
 */
package com.lansator.sportsapp.widget.mediaplayer;

/**
 * 播放器控制接口
 */
public interface PlayerControl {
    /**
     * In both implementations ERROR, IDLE and PREPARING are the states in which position,
     * duration, start and pause leave the native player untouched.
     */
    int STATE_ERROR = -1;
    int STATE_IDLE = 0;
    int STATE_PREPARING = 1;
    int STATE_PREPARED = 2;
    int STATE_PLAYING = 3;
    int STATE_PAUSED = 4;
    int STATE_COMPLETED = 5;
    int STATE_RESUMABLE = 6;
    int STATE_SEEKING = 7;
    int STATE_STOPPED = 8;
    int STATE_BUFFERING = 9;

    /**
     * 开始播放
     */
    void start();

    /**
     * 暂停
     */
    void pause();

    /**
     * 总时长
     *
     * @return
     */
    long getDuration();

    /**
     * 当前播放位置
     *
     * @return
     */
    long getCurrentPosition();

    /**
     * 跳转位置
     *
     * @param pos
     */
    void seekTo(long pos);

    /**
     * 是否播放中
     *
     * @return
     */
    boolean isPlaying();

    /**
     * 缓存进度
     *
     * @return
     */
    int getBufferPercentage();

    /**
     * 是否可以暂停
     *
     * @return
     */
    boolean canPause();

    /**
     * 是否可以向回拖动进度
     *
     * @return
     */
    boolean canSeekBackward();

    /**
     * 是否可以向前拖动进度
     *
     * @return
     */
    boolean canSeekForward();

    /**
     * 是否可以控制
     *
     * @return
     */
    boolean isControllable();

    /**
     * 当前状态
     *
     * @return
     */
    int getCurrentState();

    /**
     * True when a player exists and the current state is none of ERROR, IDLE or PREPARING.
     */
    boolean isInPlaybackState();

    /**
     * 释放
     */
    void release();



    /**
     * 停止播放
     */
    void stopPlayback();

    String getTitle();

    String getTag();

    void setTitle(String title);

    void setControllable(boolean controllable);

    void setTag(String tag);

    /**
     * Both implementations store the value directly, with no call to the player and no change to
     * the target state.
     */
    void setCurrentState(int state);

    void setDataSource(String url);
}
