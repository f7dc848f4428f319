/*
 * Spins a circular image view by animating its rotation property from a start angle to a stop
 * angle. Each startRotation call builds a fresh animator from the current fields. stopRotation
 * records how far the running animation got, so the next start can jump to that point instead of
 * beginning again at the start angle.
 */
package com.lansator.sportsapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.BaseInterpolator;
import android.view.animation.LinearInterpolator;

import de.hdodenhof.circleimageview.CircleImageView;

public class RotateCircleImageView extends CircleImageView{

    private com.nineoldandroids.animation.ObjectAnimator animator;

    private float startDegree;
    private float stopDegree;
    private long duration;
    private long currentPlayTime;
    private Context context;

    private int repeatCount;
    private int repeatMode;
    private BaseInterpolator interpolator;

    private final float defaultStartDegree = 0;
    private final float defaultStopDegree = 360;
    private final long defaultDuration = 5000;
    /**
     * -1 is the animator's infinite repeat value, so by default the spin never ends on its own.
     */
    private final int defaultRepeatCount = -1;
    private final int defaultRepeatMode = ValueAnimator.RESTART;

    private void initDefaults() {
        this.startDegree = this.defaultStartDegree;
        this.stopDegree = this.defaultStopDegree;
        this.duration = this.defaultDuration;
        this.repeatCount = this.defaultRepeatCount;
        this.repeatMode = this.defaultRepeatMode;
    }

    public void startRotation() {
        if (animator != null) {
            animator.cancel();
        }
        // A new animator is built on every call so that changed start and stop angles take effect;
        // the previous one is cancelled first so two animators never drive the same property.
        animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(this, "rotation", new float[]{this.startDegree, this.stopDegree});
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(repeatMode);
        animator.setInterpolator(interpolator);

        // Resume from the play time saved by stopRotation()
        if (!animator.isRunning() && !animator.isStarted()) {
            animator.start();
            // The saved time is applied after start(); with the default 5000 ms duration, a saved
            // 2500 resumes half a turn past startDegree.
            if (currentPlayTime != 0) {
                animator.setCurrentPlayTime(currentPlayTime);
            }
        }
    }

    public void stopRotation() {
        if (animator != null) {
            // The time is read before cancel() so it reflects where the spin was when it was
            // stopped.
            currentPlayTime = animator.getCurrentPlayTime();
            animator.cancel();
        }
    }



    public void setStartDegree(float startDegree) {
        this.startDegree = startDegree;
    }

    public void setStopDegree(float stopDegree) {
        this.stopDegree = stopDegree;
    }


    public RotateCircleImageView(Context context) {
        this(context,null);
    }

    public RotateCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A linear interpolator keeps the angular speed constant, so repeated full turns join
        // without a visible slowdown.
        this.interpolator = new LinearInterpolator();
        this.context = context;
        initDefaults();

    }
}
