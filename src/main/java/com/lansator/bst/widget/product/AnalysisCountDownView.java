/*
 * Shows the time left until an end timestamp as two-digit hours, minutes and seconds. setTime
 * starts a CountDownTimer that ticks once a second and writes into the three text views through a
 * weak reference, so the timer does not hold the view. The timer is cancelled when the view leaves
 * the window or, if the context is a LifecycleOwner, when that lifecycle is destroyed; a cancelled
 * timer is not restarted, so a new countdown needs another setTime call.
 */
package com.lansator.bst.widget.product;

import android.annotation.TargetApi;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class AnalysisCountDownView extends LinearLayout implements LifecycleObserver {
    TextView hourView, minuteView, secondView;
    private TickCountDownTimer timer;

    public AnalysisCountDownView(Context context) {
        this(context, null);
    }

    public AnalysisCountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalysisCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AnalysisCountDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_analysis_count_down, this);
        hourView = (TextView) findViewById(R.id.hour_tv);
        minuteView = (TextView) findViewById(R.id.min_tv);
        secondView = (TextView) findViewById(R.id.second_tv);
        Context context = getContext();
        // Only lifecycle-owning contexts register; with any other context the countdown stops
        // through onDetachedFromWindow.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }


    /**
     * Static so it holds no implicit reference to the view; the WeakReference lets the view be
     * collected while the timer is still scheduled.
     */
    static class TickCountDownTimer extends CountDownTimer {
        TickCountDownTimer(AnalysisCountDownView view, long millisInFuture) {
            super(millisInFuture, 1000);
            viewRef = new WeakReference<>(view);
        }

        private WeakReference<AnalysisCountDownView> viewRef;

        @Override
        public void onTick(long millisUntilFinished) {
            if (viewRef.get() == null) {
                return;
            }

            // Example: 3,725,400 ms left gives 3725 s, so 1 hour, 125 s left over, 2 minutes and
            // 3725 % 60 = 5 seconds, shown as 01:02:05. Taking % 60 of the total gives the same
            // seconds as of the remainder because 3600 is a multiple of 60.
            long totalSecond = millisUntilFinished / 1000;

            AnalysisCountDownView view = viewRef.get();
            if (view != null) {

                long hour = totalSecond / 3600;
                long tempSecond = totalSecond % 3600;
                long minutes = (tempSecond / 60);
                long seconds = totalSecond % 60;

                // A negative remainder is shown as 00:00:00 instead of negative digits.
                if (totalSecond < 0) {
                    hour = 0;
                    minutes = 0;
                    seconds = 0;
                }

                view.hourView.setText(String.format(Locale.getDefault(), "%02d", hour));
                view.minuteView.setText(String.format(Locale.getDefault(), "%02d", minutes));
                view.secondView.setText(String.format(Locale.getDefault(), "%02d", seconds));
            }
        }

        @Override
        public void onFinish() {
            if (viewRef.get() == null) {
                return;
            }
            AnalysisCountDownView view = viewRef.get();
            // Zeros are written directly, since the last onTick need not land on the final second.
            view.hourView.setText("00");
            view.minuteView.setText("00");
            view.secondView.setText("00");
        }
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Besides cancelling, dropping the reference lets the timer be collected once the owner is
     * destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        cancelTimer();
        timer = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelTimer();
    }

    // 倒计时控件
    public void setTime(long currentIndexEndTime) {
        // Milliseconds left by this device's clock; an end time already past gives a negative
        // length.
        long time = currentIndexEndTime - System.currentTimeMillis();
        // Any earlier timer is cancelled before being replaced, so only one ticks into the views.
        cancelTimer();
        timer = new TickCountDownTimer(this, time);
        timer.start();
    }
}
