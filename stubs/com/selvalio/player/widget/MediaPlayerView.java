// Stand-in for the player SDK's playing view: the native engine can't be had here, so opening a video reports a playback error and nothing plays.
package com.selvalio.player.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.selvalio.player.internal.PlayerEngine;
import com.selvalio.player.widget.v2.UVideoView;

/**
 * Never plays: openVideo only sends EVENT_PLAY_ERROR to a set callback, the other controls do
 * nothing or return zero or false, and the constructor ignores its type.
 */
public class MediaPlayerView extends FrameLayout {
    public PlayerEngine mediaPlayer;
    public RenderView renderView;
    public MediaController mediaController;
    public UVideoView.Callback callback;
    public int currentState, targetState, historyOffset, decoder;
    public String rkey, xkey;
    public Uri uri;

    public MediaPlayerView(Context context) {
        this(context, 2);
    }

    /** @param type 1 live, 2 on demand */
    public MediaPlayerView(Context context, int type) {
        super(context);
    }

    public void openVideo() {
        if (callback != null) callback.onEvent(UVideoView.Callback.EVENT_PLAY_ERROR, "player engine not available");
    }

    public void attachMediaController() {
    }

    public void setVideoRatio(int ratio) {
    }

    public void start() {
    }

    public void pause() {
    }

    public void seekTo(int msec) {
    }

    public void release(boolean clearTargetState) {
    }

    public void releaseWithoutStop() {
    }

    public int getAudioSessionId() {
        return 0;
    }

    public int getBufferPercentage() {
        return 0;
    }

    public int getCurrentPosition() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public boolean isInPlaybackState() {
        return false;
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean canPause() {
        return false;
    }

    public boolean canSeekBackward() {
        return false;
    }

    public boolean canSeekForward() {
        return false;
    }
}
