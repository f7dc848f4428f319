/*
 * Runs on the UI handler's thread to rebuild the preview. It releases any old renderer and clears
 * the layout. It then sets the aspect ratio from the capture orientation and creates either a
 * SurfaceView with CameraStreamer or a GLSurfaceView with SurfaceRenderer, depending on the
 * encoding type. Finally it sets STATE_PREVIEWED and reschedules a publish left pending by a
 * pause.
 */
package com.selvalio.live.internal.api;

import android.opengl.GLSurfaceView;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.selvalio.live.internal.camera.CameraStreamer;
import com.selvalio.live.internal.camera.SurfaceRenderer;

final class SetupSurfaceRunnable implements Runnable {
    private EasyStreamingImpl2 owner;

    SetupSurfaceRunnable(EasyStreamingImpl2 streaming) {
        this.owner = streaming;
    }

    @Override
    public final void run() {
        try {
            // The old renderer is paused and released before its views are removed from the
            // layout.
            if (this.owner.renderer != null) {
                this.owner.renderer.pause();
                this.owner.renderer.release();
                this.owner.renderer = null;
            }
            this.owner.options.aspectFrameLayout.removeAllViews();
            // Orientation 1 uses height over width, so 1280x720 capture gives 0.5625, while
            // orientation 0 gives 1.777; other values keep the current ratio.
            if (this.owner.options.videoCaptureOrientation == 1) {
                this.owner.options.aspectFrameLayout.setAspectRatio(((float) this.owner.options.videoCaptureHeight) / ((float) this.owner.options.videoCaptureWidth));
            } else if (this.owner.options.videoCaptureOrientation == 0) {
                this.owner.options.aspectFrameLayout.setAspectRatio(((float) this.owner.options.videoCaptureWidth) / ((float) this.owner.options.videoCaptureHeight));
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER;
            // Both paths register the owner as listener, but only the GL path also adds it as a
            // state callback.
            if (this.owner.options.encodeType != EasyStreaming.UEncodingType.MEDIA_CODEC) {
                SurfaceView surfaceView = new SurfaceView(this.owner.options.context);
                this.owner.options.aspectFrameLayout.addView(surfaceView);
                surfaceView.setZOrderOnTop(this.owner.options.aspectFrameLayout.isZOrderOnTop());
                surfaceView.setZOrderMediaOverlay(this.owner.options.aspectFrameLayout.isZOrderMediaOverlay());
                this.owner.renderer = new CameraStreamer(this.owner.options, surfaceView);
                this.owner.renderer.addListener(this.owner);
                this.owner.renderer.resume();
            } else {
                GLSurfaceView surfaceView = new GLSurfaceView(this.owner.options.context);
                this.owner.options.aspectFrameLayout.addView(surfaceView);
                surfaceView.setZOrderOnTop(this.owner.options.aspectFrameLayout.isZOrderOnTop());
                surfaceView.setZOrderMediaOverlay(this.owner.options.aspectFrameLayout.isZOrderMediaOverlay());
                this.owner.renderer = new SurfaceRenderer(this.owner.options, surfaceView);
                this.owner.renderer.addListener(this.owner);
                this.owner.renderer.addStateCallback(this.owner);
                this.owner.renderer.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.owner.setState(EasyStreaming.STATE_PREVIEWED);
        // The publish follows the 300 ms delay from schedulePublish and runs on the worker thread.
        if (this.owner.pendingStart) {
            this.owner.schedulePublish();
        }
    }
}
