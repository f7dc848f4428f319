/*
 * Draws a red rectangular frame, a ring split into a black share of percent and a yellow
 * remainder, and two lines of yellow text around the centre. setValues stores the texts and
 * percent and requests a redraw, and all paints are built again on each onDraw.
 */
package com.lansator.bst.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

/**
 * Function: 圆环
 */
public class RingView extends View {

    String topText;
    String bottomText;
    int percent;

    public RingView(Context context) {
        super(context);
    }

    public RingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setValues(String t, String b, int p) {
        topText = t;
        bottomText = b;
        percent = p;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int left = (getWidth() - getHeight() / 2) / 2;
        int top = getHeight() / 4;

        Paint textPaint;

        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.RED);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(5);
        // Inset by the stroke width of 5; the same rect frames the border and bounds the oval the
        // arcs follow.
        RectF rectF = new RectF(5, 5, getWidth() - 5, getHeight() - 5);
        canvas.drawRect(rectF, bgPaint);

        bgPaint.setColor(Color.BLACK);
        // Percent of the full circle in degrees; 25 gives 90.
        float s = (float) ((double) percent / 100) * 360;
        // A start of -90 is twelve o'clock, and the black arc sweeps clockwise by s, so 25 percent
        // covers twelve to three o'clock.
        canvas.drawArc(rectF, (float) (0 - 90), s, false, bgPaint);

        bgPaint.setColor(Color.YELLOW);
        // The yellow arc starts where the black one ends and sweeps the rest, 270 degrees in that
        // example.
        canvas.drawArc(rectF, s - 90, 360 - s, false, bgPaint);

        textPaint = new Paint();
        // Size in raw pixels, not scaled by density.
        textPaint.setTextSize(26);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.YELLOW);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // top is negative, so this baseline puts the bottom text's top at the vertical centre,
        // while the top text's baseline sits on the centre, so the two lines meet there.
        int y =getHeight()/ 2 - fontMetrics.top;

        canvas.drawText(topText, getWidth() / 2, getHeight() / 2, textPaint);
        canvas.drawText(bottomText, getWidth() / 2, y, textPaint);
    }
}
