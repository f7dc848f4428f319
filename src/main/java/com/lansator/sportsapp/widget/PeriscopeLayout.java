/*
 * Each addHeart call creates a text-view heart and animates it along a Bezier path from the bottom
 * centre to a random point on the top edge. The heart fades out on the way and is removed when its
 * animation ends. playAnimation posts a repeating task that adds a heart every AUTO_INTERVAL
 * milliseconds. The task runs until stopAnimation or detachment removes it.
 */
package com.lansator.sportsapp.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * 点赞的飘心：每颗心从底部中间沿随机的贝塞尔曲线飘到顶部并淡出。
 * playAnimation 起每隔一段时间自动飘一颗，stopAnimation 停止。
 */
public class PeriscopeLayout extends RelativeLayout {

    private static final int[] COLORS = {0xFFE53935, 0xFFFF9800, 0xFFE91E63, 0xFF9C27B0, 0xFF1E88E5};
    /**
     * Milliseconds between automatic hearts.
     */
    private static final long AUTO_INTERVAL = 600;
    private final Random random = new Random();
    private final Runnable autoTask = new Runnable() {
        @Override
        public void run() {
            addHeart();
            // Re-posting itself makes the task repeat until removeCallbacks cancels it.
            postDelayed(this, AUTO_INTERVAL);
        }
    };

    public PeriscopeLayout(Context context) {
        this(context, null);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeart() {
        // Before layout the size is zero, and nextInt(getWidth()) below would get an invalid
        // bound, so nothing is added.
        if (getWidth() == 0 || getHeight() == 0) return;
        final TextView heart = new TextView(getContext());
        heart.setText("\u2665");
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        heart.setTextColor(COLORS[random.nextInt(COLORS.length)]);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Measured with unspecified specs so its size is known before layout, for working out the
        // start and end points.
        heart.measure(0, 0);
        // The start point is horizontally centred, with the heart's bottom on the layout's bottom.
        PointF start = new PointF((getWidth() - heart.getMeasuredWidth()) / 2f, getHeight() - heart.getMeasuredHeight());
        // The end x keeps the heart inside the width. Math.max(1, ...) keeps nextInt's bound
        // positive when the heart is as wide as the layout.
        PointF end = new PointF(random.nextInt(Math.max(1, getWidth() - heart.getMeasuredWidth())), 0);
        // The first control point lies in the lower half and the second in the upper half, bending
        // the path at random on its way up. Example: a height of 800 gives control1 y in 400..799
        // and control2 y in 0..399.
        PointF control1 = new PointF(random.nextInt(getWidth()), random.nextInt(Math.max(1, getHeight() / 2)) + getHeight() / 2f);
        PointF control2 = new PointF(random.nextInt(getWidth()), random.nextInt(Math.max(1, getHeight() / 2)));
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(control1, control2), start, end);
        animator.setDuration(2500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF p = (PointF) animation.getAnimatedValue();
                heart.setX(p.x);
                heart.setY(p.y);
                // Alpha is 1 minus the animated fraction, so it reaches 0 as the heart arrives at
                // the top.
                heart.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing each finished heart keeps children from piling up.
                removeView(heart);
            }
        });
        animator.start();
    }

    public void addLikeItem() {
        addHeart();
    }

    public void playAnimation() {
        // Removing first stops repeated calls from running two chains at once.
        removeCallbacks(autoTask);
        post(autoTask);
    }

    public void stopAnimation() {
        removeCallbacks(autoTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repeating task so it does not keep adding views once detached.
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
