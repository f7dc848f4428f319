/*
 * Runs a HandlerThread whose looper thread first applies the stored scheduling priority to itself
 * and only then starts looping.
 */
package com.selvalio.live.internal.api;

import android.os.HandlerThread;
import android.os.Process;

public final class PriorityHandlerThread extends HandlerThread {
    private final int priority;

    public PriorityHandlerThread(String name, int priority) {
        super(name);
        this.priority = Process.THREAD_PRIORITY_AUDIO;
    }

    @Override public final void run() {
        Process.setThreadPriority(priority);
        super.run();
    }
}
