/*
 * Clips the image to a four-sided shape before the normal image drawing, and rebuilds the shape
 * each frame from the current size.
 */
package com.lansator.sportsapp.widget.squint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 底边斜切的图片：左下角完整，右下角向上切去高度的 1/6
 */
public class DiagonalView extends AppCompatImageView {

    private final Path clip = new Path();

    public DiagonalView(Context context) {
        super(context);
    }

    public DiagonalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.moveTo(0, 0);
        clip.lineTo(getWidth(), 0);
        // For a view 600 px tall, the right edge stops at 500 px, so the bottom edge slopes up
        // from the bottom-left corner to that point.
        clip.lineTo(getWidth(), getHeight() * 5f / 6f);
        clip.lineTo(0, getHeight());
        clip.close();
        // Saving and restoring the canvas keeps the clip from affecting anything drawn after this
        // view.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
