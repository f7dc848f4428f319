/*
 * Polls the callback for duration and position once a second on the main thread, and passes both
 * to updateProgress while held. acquire starts the loop and release stops it.
 */
package com.lansator.playVideo;

import android.os.Handler;
import android.os.Looper;

/**
 * While held, tells its callback the playing position once a second.
 */
public class ScreenWakeLock {
    private static final long INTERVAL = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScreenWakeLockCallback callback;
    private boolean held;

    public interface ScreenWakeLockCallback {
        long getDuration();

        long getCurrentPosition();

        void updateProgress(long duration, long currentPos);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // If the callback is null when a tick runs, the loop ends but held stays true, so
            // acquire does nothing until release is called.
            if (!held || callback == null) return;
            callback.updateProgress(callback.getDuration(), callback.getCurrentPosition());
            // The next tick is queued only after this one reports, so the ticks stay one second
            // apart.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public ScreenWakeLock(ScreenWakeLockCallback callback) {
        this.callback = callback;
    }

    public void setCallback(ScreenWakeLockCallback callback) {
        this.callback = callback;
    }

    public void acquire() {
        // A second acquire returns at once, so two loops never run side by side.
        if (held) return;
        held = true;
        // The first report is made right away, not after a second.
        handler.post(tick);
    }

    public void release() {
        held = false;
        // The pending tick is removed, and the held check covers a tick that has already started.
        handler.removeCallbacks(tick);
    }
}
