/*
 * Adapts a WeakCountDownTimer to a listener that is held only weakly. The timer calls back into
 * this object, which forwards each hour, minute and second update to the listener if it has not
 * been collected. Construct first, then call start; cancel stops further updates.
 */
package com.lansator.bst.common.timer;

import java.lang.ref.WeakReference;

/**
 * A count-down that reports the hours, minutes and seconds left every second and once more at zero
 * (see WeakCountDownTimer); it keeps only a weak reference to its listener.
 */
public class TimerHelper implements WeakCountDownTimer.TimeListener {
    private final WeakReference<TimerListener> listenerRef;
    private final WeakCountDownTimer timer;

    public TimerHelper(TimerListener listener, long millisInFuture) {
        listenerRef = new WeakReference<>(listener);
        timer = new WeakCountDownTimer(this, millisInFuture);
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }

    @Override
    public void onUpdate(long hour, long minute, long second) {
        // Once the listener has been garbage-collected, get returns null and the update is dropped
        // silently.
        TimerListener listener = listenerRef.get();
        if (listener != null) {
            listener.onTick(hour, minute, second);
        }
    }

    public interface TimerListener {
        void onTick(long hour, long minute, long second);
    }
}
