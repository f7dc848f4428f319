/*
 * Draws a horizontal bar whose filled length is stored in pixels, not in value units, and moves it
 * to a new value with an eased animation. setProgress scales a value by viewWidth / maxValue into
 * targetProgress. An ObjectAnimator then steps the inner ProgressState's pixel position toward
 * that target. onDraw paints the background and filled rectangles and keeps posting redraws until
 * position and target match. Calls made before the first measure are held as a pending value and
 * replayed from onMeasure once the width is known.
 */
package com.lansator.widget;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.lansator.commonlib.R;

public class SmoothHorizontalProgressBar extends View {
    private static final String TAG = "SmoothProgressBar";

    private static final int DEFAULT_MAX_VALUE = 100;

    /**
     * Used as the divisor in setProgress and as the multiplier in getCurrentProgress.
     */
    private int maxValue = DEFAULT_MAX_VALUE;
    /**
     * Measured in pixels, not in value units.
     */
    private int targetProgress = 0;	//目标进度
    /**
     * Vertical shadow offset in pixels; it also raises the bar's bottom edge so the shadow fits
     * inside the view.
     */
    private int shadowOffset = 0;

    private boolean enableDecreaseAnim = false;
    private int progressColor = Color.RED;
    private int backgroundColor = Color.WHITE;
    private boolean showShadow = true;
    private boolean isRoundEdge = false;
    private boolean showAnim = true;

    private ProgressState progressState;
    private Paint paint;
    private RectF backgroundRect;
    private RectF progressRect;

    private ObjectAnimator animator;
    private int viewWidth;
    /**
     * Holds a setProgress value received while viewWidth is still 0.
     */
    private boolean hasPendingProgress = false;
    private int pendingProgress = 0;

    public SmoothHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public SmoothHorizontalProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothHorizontalProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @TargetApi(21)
    public SmoothHorizontalProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    private void readAttributes(@Nullable AttributeSet attrs) {
        TypedArray ta = null;
        try {
            ta = getContext().obtainStyledAttributes(attrs, R.styleable.SmoothHorizontalProgressBar);
            progressColor = ta.getColor(R.styleable.SmoothHorizontalProgressBar_progressColor, Color.RED);
            backgroundColor = ta.getColor(R.styleable.SmoothHorizontalProgressBar_backgroundColor, Color.WHITE);
            maxValue = ta.getInteger(R.styleable.SmoothHorizontalProgressBar_maxValue, DEFAULT_MAX_VALUE);
            showShadow = ta.getBoolean(R.styleable.SmoothHorizontalProgressBar_showShadow, true);
            isRoundEdge = ta.getBoolean(R.styleable.SmoothHorizontalProgressBar_isRoundEdge, false);
            showAnim = ta.getBoolean(R.styleable.SmoothHorizontalProgressBar_showAnim, true);
        } finally {
            if (ta != null)
                ta.recycle();
        }

        // Software layer so that the shadow layer set on the paint in onDraw is rendered on the
        // rectangles.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        progressState = new ProgressState();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        // A one dp shadow offset rounded to pixels, or 0 without a shadow.
        shadowOffset = dpToPx(showShadow ? 1 : 0);
        backgroundRect = new RectF();
        progressRect = new RectF();
    }

    private int dpToPx(float dp) {
        // Adds 0.5 before truncating to round: 1 dp at density 2.625 gives 3.125, which becomes 3
        // pixels.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private void postInvalidateCompat() {
        // postInvalidateOnAnimation waits for the next frame from API 16; older versions
        // approximate a frame with a 16 ms delay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postInvalidateOnAnimation();
        } else {
            postInvalidateDelayed(16);
        }
    }

    public int getCurrentProgress() {
        // Converts pixels back to a value, truncating the result. viewWidth is 0 until the first
        // measure, and until then this returns 0.
        return viewWidth == 0 ? 0 : progressState.progress * maxValue / viewWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //draw shadow and background
        if (showShadow) {
            // The shadow stays set on the shared paint, so the progress rectangle below is drawn
            // with it too.
            paint.setShadowLayer(5.0f,0.0f,shadowOffset, Color.GRAY);
        }
        paint.setColor(backgroundColor);
        backgroundRect.left = 0;
        backgroundRect.top = getPaddingTop();
        backgroundRect.right = viewWidth;
        // The bar spans from the top padding down to the height minus the shadow offset; the
        // background always covers viewWidth.
        backgroundRect.bottom = getHeight() - shadowOffset;
        if (isRoundEdge) {
            // The corner radius equals the bar's drawn height, which gives fully rounded ends.
            int backRoundCorner = getHeight() - shadowOffset- getPaddingTop();
            canvas.drawRoundRect(backgroundRect, backRoundCorner, backRoundCorner, paint);
        } else {
            canvas.drawRect(backgroundRect, paint);
        }

        //draw progress
        paint.setColor(progressColor);
        progressRect.left = 0;
        progressRect.top = getPaddingTop();
        // The filled width is the animated pixel position itself.
        progressRect.right = progressState.progress;
        progressRect.bottom = getHeight() - shadowOffset;
        if (isRoundEdge) {
            int progressRoundCounter =  getHeight()-shadowOffset-getPaddingTop();
            canvas.drawRoundRect(progressRect, progressRoundCounter, progressRoundCounter, paint);
        } else {
            canvas.drawRect(progressRect, paint);
        }

        // The draw loop keeps repainting while the animated pixel position has not reached its
        // target. In non-animated mode, targetProgress is set together with the position.
        if (progressState.progress != targetProgress) {
            postInvalidateCompat();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // A value set before the width was known is applied once a positive width is measured.
        if (viewWidth > 0 && hasPendingProgress) {
            hasPendingProgress = false;
            setProgress(pendingProgress);
        }
    }

    /**
     * 设置 进度减小时 是否使用动画
     */
    public void setEnableDecreaseAnim(boolean enableDecreaseAnim) {
        this.enableDecreaseAnim = enableDecreaseAnim;
    }

    /**
     * 设置最大值，默认100
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * 设置当前进度值
     */
    public void setProgress(final int value) {
        if (viewWidth == 0) {
            pendingProgress = value;
            hasPendingProgress = true;
            return;
        }
        if (showAnim) {
            // Maps the value to a pixel position. With value 30, width 600 and max 100, the target
            // is 180. Before measurement the value is kept and applied after the first measure.
            targetProgress = value * viewWidth / maxValue;
            if (animator != null)
                animator.cancel();
            // A running animation is cancelled first, so the new one starts from the bar's current
            // pixel position and drives ProgressState through its setProgress setter.
            animator = ObjectAnimator.ofInt(progressState, "progress", progressState.progress, targetProgress);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // A decrease takes 100 ms unless decrease animation is enabled; every other change
            // takes 500 ms.
            if (targetProgress - progressState.progress < 0 && !enableDecreaseAnim) {
                animator.setDuration(100);
            } else {
                animator.setDuration(500);
            }
            animator.start();
            postInvalidateCompat();
        } else {
            // In this mode the value is scaled to a pixel position and stored directly.
            targetProgress = value * viewWidth / maxValue;
            progressState.progress = targetProgress;
            postInvalidateCompat();
        }
    }

    public void reset() {
        if (animator != null)
            animator.cancel();

        targetProgress = 0;
        // Clearing the pending flag keeps a value given before the first measure from being
        // replayed later.
        hasPendingProgress = false;
        progressState.setProgress(0);
        postInvalidateCompat();
    }

    /**
     * A mutable holder for the drawn pixel position; its setter gives ObjectAnimator a property to
     * animate.
     */
    private class ProgressState {
        int progress = 0;

        public void setProgress(int progress) {
            this.progress = progress;
        }
    }
}
