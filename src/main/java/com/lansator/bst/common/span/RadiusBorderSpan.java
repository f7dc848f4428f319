/*
 * Replaces its text with a rounded tag. getSize keeps the line's own font metrics and returns the
 * text width measured at the tag's text size. draw centres a box on the line's text, fills it,
 * strokes a border if its colour differs from the fill, and draws the text centred in the box.
 * Both methods measure with a copy of the paint set to textSize.
 */
package com.lansator.bst.common.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a tag: the text in its own size and colour on a filled box with a border, the
 * box centred on the line's text. The corner radii are given top-left, top-right, bottom-right,
 * bottom-left; the box reaches padding pixels above and below the text.
 */
public class RadiusBorderSpan extends ReplacementSpan {
    /**
     * The border stroke is in pixels and is centred on the box outline.
     */
    private static final float BORDER_WIDTH = 2f;
    private final int backgroundColor;
    private final int borderColor;
    private final int textColor;
    private final float[] radii;
    private final float textSize;
    private final int padding;

    public RadiusBorderSpan(int backgroundColor, int borderColor, int textColor, int[] radii, int textSize) {
        this(backgroundColor, borderColor, textColor, radii, textSize, 0);
    }

    /**
     * This is package-private; outside this package only the zero-padding constructor is
     * available. radii must hold at least four entries.
     */
    RadiusBorderSpan(int backgroundColor, int borderColor, int textColor, int[] radii, float textSize, int padding) {
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
        // addRoundRect needs eight values, an x and a y radius per corner, so each given radius is
        // used for both.
        this.radii = new float[8];
        for (int i = 0; i < 4; i++) {
            this.radii[2 * i] = this.radii[2 * i + 1] = radii[i];
        }
        this.textSize = textSize;
        this.padding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // The line metrics come from the surrounding paint, so a tag never changes the line
            // height. A larger tag or padding can draw beyond the line.
            paint.getFontMetricsInt(fm);
        }
        // There is no horizontal padding: the box is exactly as wide as the text.
        return Math.round(textPaint(paint).measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint p = textPaint(paint);
        Paint.FontMetrics own = p.getFontMetrics();
        Paint.FontMetrics line = paint.getFontMetrics();
        float center = y + (line.ascent + line.descent) / 2;
        // With the tag's ascent -24, descent 6 and padding 4, half is 19, so the box is 38 px
        // tall.
        float half = (own.descent - own.ascent) / 2 + padding;
        RectF box = new RectF(x, center - half, x + p.measureText(text, start, end), center + half);
        Path path = new Path();
        path.addRoundRect(box, radii, Path.Direction.CW);
        p.setStyle(Paint.Style.FILL);
        p.setColor(backgroundColor);
        canvas.drawPath(path, p);
        // This is skipped when the two colours are equal, which is the case for
        // RoundRectBackgroundSpan.
        if (borderColor != backgroundColor) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(BORDER_WIDTH);
            p.setColor(borderColor);
            canvas.drawPath(path, p);
            p.setStyle(Paint.Style.FILL);
        }
        p.setColor(textColor);
        // The baseline is moved so the text's vertical middle lands on center, the middle of the
        // box.
        canvas.drawText(text, start, end, x, center - (own.ascent + own.descent) / 2, p);
    }

    private Paint textPaint(Paint paint) {
        // Working on a copy leaves the caller's paint unchanged by the size, colour and style set
        // here.
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        return p;
    }
}
