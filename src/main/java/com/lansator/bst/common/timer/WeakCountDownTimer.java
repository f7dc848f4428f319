/*
 * Splits the time left on a one-second CountDownTimer into hours, minutes and seconds for a
 * listener held only weakly, so once the listener is collected the ticks and finish do nothing.
 */
package com.lansator.bst.common.timer;

import android.os.CountDownTimer;

import java.lang.ref.WeakReference;

/**
 * 每秒回调剩余的时、分、秒，只持有监听器的弱引用
 */

public class WeakCountDownTimer extends CountDownTimer {

    private WeakReference<TimeListener> listenerRef;

    public WeakCountDownTimer(TimeListener listener, long millisInFuture) {
        super(millisInFuture, 1000);
        listenerRef = new WeakReference<>(listener);
    }

    public interface TimeListener {
        void onUpdate(long hour, long minute, long second);
    }

    @Override
    public void onFinish() {
        if (listenerRef.get() != null) {
            listenerRef.get().onUpdate(0, 0, 0);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listenerRef.get() != null) {
            TimeListener listener = listenerRef.get();
            // Truncates to whole seconds, e.g. 3725400 ms gives 3725 s, which becomes 1 h, 2 min
            // and 5 s; anything under a second shows as 0, 0, 0.
            long second = millisUntilFinished / 1000;

            long hour = 0;
            long minute = 0;
            if (second > 0) {
                hour = second / 3600;
                minute = (second % 3600) / 60;
                second = second % 60;
            } else {
                second = 0;
            }
            listener.onUpdate(hour, minute, second);
        }
    }


}
