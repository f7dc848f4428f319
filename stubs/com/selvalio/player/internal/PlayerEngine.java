// Stand-in for the player SDK's native playback engine: it can't be had here, so it plays nothing.
package com.selvalio.player.internal;

public class PlayerEngine {
    public void setVolume(float left, float right) {
    }

    public MediaInfo getMediaInfo() {
        return null;
    }

    public void stop() {
    }

    public void release() {
    }
}
