/*
 * Stands in for an image that arrives later: drawing, alpha, color filter and opacity go to the
 * wrapped Glide drawable once one is set, and nothing is drawn before that. As the wrapped
 * drawable's callback, it passes invalidate and schedule requests up to its own callback, which is
 * how animated frames reach whatever hosts this wrapper.
 */
package com.lansator.bst.common.image;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class DelegatingDrawable extends android.graphics.drawable.Drawable implements Drawable.Callback {
    private com.bumptech.glide.load.resource.drawable.GlideDrawable drawable;

    /**
     * The previous drawable is detached first so it stops reporting to this wrapper; the argument
     * must not be null, because its setCallback is called directly.
     */
    public void setDrawable(com.bumptech.glide.load.resource.drawable.GlideDrawable drawable) {
        if (this.drawable != null) {
            this.drawable.setCallback(null);
        }
        drawable.setCallback(this);
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int i) {
        if (drawable != null) {
            drawable.setAlpha(i);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        if (drawable != null) {
            return drawable.getOpacity();
        }
        // With nothing loaded, PixelFormat.UNKNOWN is returned.
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // The inner drawable is passed on as the subject; if this wrapper has no callback, the
        // request is dropped and nothing is redrawn.
        if (getCallback() != null) {
            getCallback().invalidateDrawable(drawable);
        }
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long l) {
        if (getCallback() != null) {
            getCallback().scheduleDrawable(drawable, runnable, l);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        if (getCallback() != null) {
            getCallback().unscheduleDrawable(drawable, runnable);
        }
    }
}
