/*
 * Keeps at most one MediaPlayer: play releases any current player first, then creates, prepares
 * and starts a new one synchronously on the calling thread.
 */
package com.lansator.sportsapp.util;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 单例音频播放：播放新的之前停掉正在播的
 */
public class AudioPlayer {

    private static final AudioPlayer instance = new AudioPlayer();
    private MediaPlayer player;

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void play(String path, MediaPlayer.OnCompletionListener listener) {
        stop();
        player = new MediaPlayer();
        player.setOnCompletionListener(listener);
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            // On a bad path or failed prepare the new player is released and nothing plays; the
            // caller gets no signal.
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
