// Stand-in for the live SDK's service: the streaming engine and cloud can't be had here, so starting it only marks it started.
package com.evvevel.manager;

public class LiveSdkManager {
    private static final LiveSdkManager INSTANCE = new LiveSdkManager();
    private boolean started;

    public static LiveSdkManager getInstance() {
        return INSTANCE;
    }

    public void setConfig(LiveStreamManager config) {
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void release() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
