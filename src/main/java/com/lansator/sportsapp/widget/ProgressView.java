/*
 * Draws a bar whose filled length is progress divided by maxProgress of the view width, growing
 * from the left or the right edge as pv_direction sets. Progress can be set at once, either as a
 * float or as text, where a percent sign forces a maximum of 100. It can also be animated from
 * zero by animationRunnable, which steps progress on the UI thread until it reaches
 * targetProgress. The animate methods reset progressStep so the runnable recomputes it from the
 * current maxProgress.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtils;

public class ProgressView extends View {

    private Paint paint = new Paint();
    private float progress = 0;
    private float maxProgress = 100;
    private int direction;
    private int color;

    /**
     * Amount added per animation frame; 0 means the next frame computes it as maxProgress / 100.
     */
    private float progressStep;
    private float targetProgress;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation from reposting itself after the view leaves the window.
        removeCallbacks(animationRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float viewWidth = getWidth();
        // Pixels per progress unit: width 200 and max 100 give 2, so progress 30 fills 60px, from
        // 0 to 60 when filling from the left and from 140 to 200 otherwise.
        float scale = viewWidth / maxProgress;
        float viewHeight = getHeight();
        // Any direction value other than DIRECTION_LEFT fills from the right edge.
        if (direction == DIRECTION_LEFT) {
            canvas.drawRect(0, 0, scale * progress, viewHeight, paint);
        } else {
            canvas.drawRect(viewWidth - scale * progress, 0, viewWidth, viewHeight, paint);
        }
    }

    public void setMaxProgress(float maxProgress) {
        // Does not redraw; the new maximum shows on the next draw.
        this.maxProgress = maxProgress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private static final int DIRECTION_LEFT = 1;
    private static final int DIRECTION_RIGHT = 2;

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
            color = typedArray.getColor(R.styleable.ProgressView_pv_color, Color.GREEN);
            progress = typedArray.getFloat(R.styleable.ProgressView_pv_progress, 0);
            maxProgress = typedArray.getFloat(R.styleable.ProgressView_pv_max, 100);
            direction = typedArray.getInt(R.styleable.ProgressView_pv_direction, DIRECTION_LEFT);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            if (progress >= targetProgress) {
                removeCallbacks(this);
                return;
            }
            if (progressStep == 0) {
                // With max 100 the step is 1, so reaching 30 takes 30 frames posted 16 ms apart.
                progressStep = maxProgress / 100;
            }
            progress += progressStep;
            invalidate();
            postDelayed(this, 16);
        }
    };

    public void animateProgress(float progress) {
        progressStep = 0;
        if (this.progress == progress) {
            return;
        }
        // The animation starts from zero, not from the current value.
        this.progress = 0;
        this.targetProgress = progress;
        post(animationRunnable);
    }

    public void setProgress(String progressText) {
        if (TextUtils.isEmpty(progressText)) {
            return;
        }

        // "45%" becomes 45 out of a maximum of 100; text without a percent sign keeps the current
        // maximum.
        if (progressText.contains("%")) {
            progressText = progressText.replace("%", "");
            setMaxProgress(100f);
        }

        progress = (float) NumberUtils.parseDouble(progressText);
        invalidate();
    }

    public void animateProgressText(String progressText) {
        progressStep = 0;
        if (TextUtils.isEmpty(progressText)) {
            return;
        }

        if (progressText.contains("%")) {
            progressText = progressText.replace("%", "");
            setMaxProgress(100f);
        }

        // Compares with the value after the percent sign is stripped, so "50%" matches a current
        // progress of 50 and nothing is animated.
        if (this.progress == (float) NumberUtils.parseDouble(progressText)) {
            return;
        }
        this.progress = 0;
        this.targetProgress = (float) NumberUtils.parseDouble(progressText);
        post(animationRunnable);
    }
}
