/*
 * Draws a single dashed stroke through the middle of the view along its longer side, with dash
 * lengths scaled by screen density. The colour starts light grey, and setSolidColor changes it and
 * redraws.
 */
package com.lansator.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed line across the view, horizontal when it is wider than high, else vertical.
 */
public class DashedView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DashedView(Context context) {
        this(context, null);
    }

    public DashedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        // Dashes of 4 dp with 3 dp gaps; at density 3 that is 12 px on and 9 px off.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    public void setSolidColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // A square view takes the horizontal branch.
        if (w >= h) {
            // The stroke is as thick as the view, so a 2 px high view gets a 2 px line centred at
            // y = 1.
            paint.setStrokeWidth(h);
            canvas.drawLine(0, h / 2f, w, h / 2f, paint);
        } else {
            paint.setStrokeWidth(w);
            canvas.drawLine(w / 2f, 0, w / 2f, h, paint);
        }
    }
}
