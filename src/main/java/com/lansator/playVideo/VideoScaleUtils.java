/*
 * Makes a video fit inside or fill a TextureView by building one transform matrix around the view
 * centre. The code swaps the video's width and height for quarter turns and chooses a single scale
 * factor for both axes. It returns without changing anything while the view or the video has a
 * zero size.
 */
package com.lansator.playVideo;

import android.graphics.Matrix;
import android.view.TextureView;

/**
 * Scales a video in a TextureView, keeping its aspect ratio and turning it by its rotation.
 */
public class VideoScaleUtils {

    /**
     * The whole video shows inside the view.
     */
    public static void scaleAspectFit(TextureView view, int videoWidth, int videoHeight, int rotation) {
        scale(view, videoWidth, videoHeight, rotation, false);
    }

    /**
     * The video covers the whole view and is cut at the edges.
     */
    public static void scaleAspectFill(TextureView view, int videoWidth, int videoHeight, int rotation) {
        scale(view, videoWidth, videoHeight, rotation, true);
    }

    private static void scale(TextureView view, int videoWidth, int videoHeight, int rotation, boolean fill) {
        float viewW = view.getWidth(), viewH = view.getHeight();
        if (viewW == 0 || viewH == 0 || videoWidth == 0 || videoHeight == 0) return;
        // Rotations of 90, 270 or -90 swap the axes; 0 and 180 leave them as they are.
        boolean turned = rotation % 180 != 0;
        float w = turned ? videoHeight : videoWidth, h = turned ? videoWidth : videoHeight;
        // Example: a 1080x1920 view and a 1920x1080 video with no rotation. Fit takes min(0.5625,
        // 1.778) = 0.5625, which gives 1080x607.5. Fill takes 1.778, which gives about 3413x1920,
        // cut at the sides.
        float s = fill ? Math.max(viewW / w, viewH / h) : Math.min(viewW / w, viewH / h);
        Matrix matrix = new Matrix();
        float cx = viewW / 2, cy = viewH / 2;
        // The texture is stretched to the view; undo that, turn, then scale to the wanted size.
        if (turned) {
            // Scaling x by viewH/viewW and y by viewW/viewH makes the content H wide and W high,
            // so after the quarter turn it covers exactly the view's W x H again.
            matrix.postScale(viewH / viewW, viewW / viewH, cx, cy);
        }
        matrix.postRotate(rotation, cx, cy);
        // Each factor is the wanted size over the view size on that axis, so the content ends up
        // w*s by h*s pixels, centred.
        matrix.postScale(w * s / viewW, h * s / viewH, cx, cy);
        view.setTransform(matrix);
    }
}
