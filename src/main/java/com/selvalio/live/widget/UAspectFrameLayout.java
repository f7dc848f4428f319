/*
 * Sizes this frame to a chosen width-to-height ratio during measurement, and otherwise leaves it
 * at the size its parent offers. setAspectRatio stores the ratio and asks for a new layout only
 * when the value changes. onMeasure reads that ratio and the current show mode, and it also uses
 * the device screen size. Specs that already match the ratio pass through unchanged. Otherwise
 * both specs are replaced with EXACTLY specs computed for the mode. The z-order flags are only
 * stored and read back; measuring ignores them.
 */
package com.selvalio.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.selvalio.common.logger.L;
import com.selvalio.common.util.DeviceUtils;

public class UAspectFrameLayout extends FrameLayout {

    private final static String TAG = "UEasyStreaming";
    /**
     * -1 means no ratio has been set. onMeasure changes the specs only when this is above 0, so a
     * ratio of 0, which setAspectRatio accepts, also leaves measuring alone.
     */
    private float aspectRatio = -1;
    private Mode showMode = Mode.FULL;
    private boolean zOrderOnTop = false;
    private boolean zOrderMediaOverlay = false;

    public UAspectFrameLayout(Context context) {
        super(context);
    }

    public UAspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isZOrderMediaOverlay() {
        return zOrderMediaOverlay;
    }

    public boolean isZOrderOnTop() {
        return zOrderOnTop;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        L.d(TAG, "onMeasure target=" + aspectRatio + " width=[" + View.MeasureSpec.toString(widthMeasureSpec) + "] height=[" + View.MeasureSpec.toString(heightMeasureSpec) + "]");
        float screenWidth = DeviceUtils.getScreenWidth(getContext());
        float screenHeight = DeviceUtils.getScreenHeight(getContext());
        L.d(TAG, "lifecycle->screen->size: " + screenWidth + "" + screenHeight);
        if (aspectRatio > 0) {
            int initialWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            int initialHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            L.d(TAG, "onSurfaceChanged UAspectFrameLayout size = " + initialWidth + "" + initialHeight + ", UAspectFrameLayout aspect = " + (float) initialWidth / (float) initialHeight + ", target = " + aspectRatio);
            // Compute padding offset
            final int padding_hori = getPaddingLeft() + getPaddingRight();
            final int padding_vert = getPaddingTop() + getPaddingBottom();
            // Compute final size
            int scaleWidth = initialWidth - padding_hori;
            int scaleHeight = initialHeight - padding_vert;
            // Check aspect to see if we are able to scale before capping
            if (Math.abs((aspectRatio / ((double) scaleWidth / (double) scaleHeight) - 1.0)) < 0.01) {
                L.d(TAG, "onSurfaceChanged aspect ratio is good (target=" + aspectRatio + ", view=" + scaleWidth + "" + scaleHeight + ")");
            } else {
                if (showMode == Mode.ORIGIN) {
                    // ORIGIN adds the padding back, so the incoming sizes are kept but forced to
                    // EXACTLY.
                    scaleWidth += padding_hori;
                    scaleHeight += padding_vert;
                    L.d(TAG, "new size=" + scaleWidth + "" + scaleHeight + " + padding " + padding_hori + "" + padding_vert);
                } else if (showMode == Mode.SCALE || showMode == Mode.FULL) {
                    // FULL and SCALE take the screen size, not the parent's size. The view first
                    // fills the screen height; if the width that follows is narrower than the
                    // screen, it fills the width instead. On a 1080x1920 screen with ratio 0.5,
                    // the width is 960, which is below 1080, so the result is 1080x2160. With a
                    // ratio of 16/9 it is 3413x1920. Either way the screen is covered and one side
                    // may overflow.
                    scaleHeight = (int) screenHeight;
                    scaleWidth = (int) (scaleHeight * aspectRatio);
                    if (scaleWidth < screenWidth) {
                        scaleWidth = (int) screenWidth;
                        if (aspectRatio != 0) {
                            scaleHeight = (int) (screenWidth / aspectRatio);
                        }
                    }
                    L.d(TAG, "Size UAspectFrameLayout size = " + scaleWidth + "" + scaleHeight + ", UAspectFrameLayout aspect = " + (float) scaleWidth / (float) scaleHeight + ", target = " + aspectRatio);
                }
                // Both specs become EXACTLY, so super.onMeasure and the children get this size
                // whatever mode the parent passed.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(scaleWidth, MeasureSpec.EXACTLY);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(scaleHeight, MeasureSpec.EXACTLY);
                widthMeasureSpec = widthSpec;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio < 0) {
            throw new IllegalArgumentException();
        } else {
            L.d(TAG, "onSurfaceChanged Setting aspect ratio to " + aspectRatio + " (was " + this.aspectRatio + ")");
            // Skipping requestLayout for an unchanged ratio avoids a needless new layout pass.
            if (this.aspectRatio != aspectRatio) {
                this.aspectRatio = aspectRatio;
                requestLayout();
            }
        }
    }

    public void setShowMode(Mode type) {
        showMode = type;
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        zOrderMediaOverlay = isMediaOverlay;
    }

    public void setZOrderOnTop(boolean onTop) {
        zOrderOnTop = onTop;
    }

    /**
     * Only ORIGIN differs in onMeasure; FULL and SCALE take the same branch.
     */
    public enum Mode {
        FULL,
        @Deprecated
        SCALE,
        ORIGIN
    }
}
