/*
 * Draws a gray full ring, then a blue arc clockwise from the top that covers progress/max of the
 * circle, and the progress number centered inside. Each setter stores its value and repaints.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度（如比赛进行的分钟数）：灰色底环上按 progress/max 画出彩色弧，中间写进度数
 */
public class CircleProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress = 100;
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * density);
        textPaint.setColor(0xFF1E88E5);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by half the stroke width so the ring's outer edge stays inside the view bounds.
        float inset = ringPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFF1E88E5);
        // Progress is capped at max, and a non-positive max draws no arc; 45 of 90 sweeps 180
        // degrees, and 120 of 90 sweeps a full circle.
        float sweep = maxProgress <= 0 ? 0 : 360f * Math.min(progress, maxProgress) / maxProgress;
        canvas.drawArc(oval, -90, sweep, false, ringPaint);
        // Centers the text vertically: ascent is negative, so subtracting half of descent plus
        // ascent moves the baseline below the middle.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        // The number drawn is the uncapped progress, so 120 of 90 shows "120".
        canvas.drawText(String.valueOf(progress), getWidth() / 2f, y, textPaint);
    }
}
