/*
 * Shows a countdown to a fixed end time in a TextView, formatting the hours, minutes and seconds
 * that WeakCountDownTimer reports each second. start replaces any running timer, and when the
 * context is a LifecycleOwner the timer is cancelled on ON_DESTROY.
 */
package com.lansator.bst.common.timer;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.widget.TextView;

import java.util.Locale;

/**
 * 展示倒计时的控件加载器
 */

public class CountDownLoader implements LifecycleObserver, WeakCountDownTimer.TimeListener {
    private WeakCountDownTimer timer;
    private TextView textView;
    /**
     * Receives hour, minute and second as three long arguments in that order, e.g.
     * "%02d:%02d:%02d".
     */
    private String format;

    public CountDownLoader(Context context, TextView textView, String format) {
        this.textView = textView;
        this.format = format;

        // 监听宿主的生命周期事件
        if (context instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) context).getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    public void start(long endSeconds) {
        // endSeconds is in epoch seconds. An end time already past gives a non-positive duration,
        // which CountDownTimer finishes at once, so 0, 0, 0 is shown.
        long remainMillis = endSeconds * 1000 - System.currentTimeMillis();
        // Cancels the previous timer so two countdowns never write to the same view.
        if (timer != null) {
            timer.cancel();
        }
        timer = new WeakCountDownTimer(this, remainMillis);
        timer.start();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onUpdate(long hour, long minute, long second) {
        String content = String.format(Locale.getDefault(), format, hour, minute, second);
        textView.setText(content);
    }
}
