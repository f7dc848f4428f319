/*
 * Centres a drawable on the middle of the line's text. getSize widens the line's font metrics just
 * enough to hold the drawable and returns bounds.right as the width. draw shifts the canvas so the
 * drawable's middle sits at the text's middle.
 */
package com.lansator.bst.common.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span whose drawable is centred on the text of its line instead of sitting on the
 * baseline; a drawable taller than the text makes the line taller.
 */
public class DrawableCenterSpan extends ImageSpan {

    public DrawableCenterSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt line = paint.getFontMetricsInt();
            int center = (line.ascent + line.descent) / 2;
            // With ascent -30 and descent 10, the centre is -10. A drawable 40 tall fits, and the
            // line keeps -30 and 10. A drawable 60 tall gives -40 and 20, making the line taller.
            fm.ascent = fm.top = Math.min(line.ascent, center - bounds.height() / 2);
            fm.descent = fm.bottom = Math.max(line.descent, center + bounds.height() / 2);
        }
        return bounds.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt line = paint.getFontMetricsInt();
        Rect bounds = drawable.getBounds();
        canvas.save();
        // With baseline y 100, centre offset -10 and height 40, the drawable's top lands at 70 and
        // its middle at 90. Subtracting bounds.top cancels any offset in the bounds.
        canvas.translate(x, y + (line.ascent + line.descent) / 2 - bounds.height() / 2 - bounds.top);
        drawable.draw(canvas);
        canvas.restore();
    }
}
