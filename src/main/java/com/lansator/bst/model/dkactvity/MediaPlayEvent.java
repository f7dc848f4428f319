/*
 * Carries one playback command code, EVENT_PAUSE, EVENT_PLAY or EVENT_STOP; the constructor stores
 * any int without checking it against these.
 */
package com.lansator.bst.model.dkactvity;

public class MediaPlayEvent {
    /**
     * 暂停
     */
    public static final int EVENT_PAUSE = 1;
    /**
     * 播放
     */
    public static final int EVENT_PLAY = 2;
    /**
     * 停止
     */
    public static final int EVENT_STOP = 3;

    private int event = EVENT_PAUSE;

    public MediaPlayEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }
}
