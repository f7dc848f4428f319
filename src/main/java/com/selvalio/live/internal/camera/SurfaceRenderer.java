/*
 * Drives a GL preview and a streaming worker behind the VideoRenderer contract. The constructor
 * creates the preview at once. start builds a fresh worker, copies the saved state callbacks into
 * it and steps it through its states; only a start that throws nothing turns preview recording on.
 * stop posts a stop message to the worker and drops it. release pauses the preview and frees the
 * shared session and GL resources; after that, the preview-based calls do nothing.
 */
package com.selvalio.live.internal.camera;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

import com.selvalio.common.logger.L;
import com.selvalio.live.internal.AVOptions;
import com.selvalio.live.internal.camera.engine.gl.GLPreview;
import com.selvalio.live.internal.camera.engine.gl.GLUtils;
import com.selvalio.live.internal.camera.engine.stream.StreamWorker;

/**
 * 基于SurfaceView的渲染器。
 */
public final class SurfaceRenderer extends VideoRenderer {

    private StreamWorker pipeline;
    private GLPreview glPreview;
    /**
     * Kept here so callbacks added before start, or between starts, are copied into each new
     * worker.
     */
    private final List<StateCallback> stateCallbacks = new ArrayList<StateCallback>();

    public SurfaceRenderer(AVOptions opts, SurfaceView view) {
        super(opts, view);
        // The view must be a GLSurfaceView; any other SurfaceView makes this cast throw.
        glPreview = new GLPreview((GLSurfaceView) view, opts);
    }

    @Override
    public final void start() {
        try {
            pipeline = new StreamWorker(options);
            for (StateCallback cb : stateCallbacks) {
                pipeline.stateCallbacks.add(cb);
            }
            StreamWorker worker = pipeline;
            // The worker is marked preparing, prepared, flagged running, starts capture, is marked
            // running and only then enters its loop. A worker not in its idle state skips all of
            // this.
            if (worker.currentState == worker.idleState) {
                worker.setState(worker.preparingState);
                worker.prepare();
                worker.running = true;
                worker.startCapture();
                worker.setState(worker.runningState);
                worker.startLoop();
            }
        } catch (Exception e) {
            L.d("UEasyStreaming", e.toString());
            return;
        }
        if (glPreview != null) {
            glPreview.setRecording(true);
        }
    }

    @Override
    public final void pause() {
        if (glPreview != null) {
            glPreview.onPause();
        }
    }

    @Override
    public final void resume() {
        if (glPreview != null) {
            glPreview.onResume();
        }
    }

    @Override
    public final void setRotation(int rotation) {
        if (glPreview != null) {
            glPreview.setRotation(rotation);
        }
    }

    @Override
    public final void setFilter(int pos) {
        if (glPreview != null) {
            glPreview.setBeautyMode(pos);
        }
    }

    @Override
    public final void release() {
        if (glPreview != null) {
            glPreview.onPause();
            AVOptions previewOptions = glPreview.options;
            if (previewOptions != null) {
                previewOptions.releaseMuxer();
            }
            if (glPreview.surfaceView != null) {
                GLUtils.release();
            }
            glPreview = null;
        }
    }

    @Override
    public final void stop() {
        // Message code 2 is sent only when the worker is running and has a handler. The reference
        // is dropped in every case, so the next start builds a new worker.
        if (pipeline != null) {
            if (pipeline.running) {
                // 通知推流线程停止
                Handler handler = pipeline.handler;
                if (handler != null) {
                    handler.obtainMessage(2).sendToTarget();
                }
            }
            pipeline = null;
        }
        if (glPreview != null) {
            glPreview.setRecording(false);
        }
    }

    @Override
    public final boolean isRunning() {
        if (glPreview == null) return false;
        else return glPreview.isRecording();
    }

    @Override
    public final void switchCamera() {
        if (glPreview != null) {
            // Toggles between camera 0 and the preview's default id: from 0 it goes to
            // defaultCameraId, and from any other id back to 0.
            if (glPreview.currentCameraId == 0) {
                glPreview.setCameraId(glPreview.defaultCameraId);
            } else {
                glPreview.setCameraId(0);
            }
        }
    }

    @Override
    public final void addListener(EventListener listener) {
        if (glPreview != null) {
            glPreview.listeners.add(listener);
        }
    }

    /** 添加一个生命周期回调 */
    @Override
    public final void addStateCallback(StateCallback callback) {
        // Also added to a live worker. stop does not remove it, so it is copied into the worker on
        // the next start as well.
        stateCallbacks.add(callback);
        if (pipeline != null) {
            pipeline.stateCallbacks.add(callback);
        }
    }

    @Override
    public final void setDisplayRect(float left, float top, float right, float bottom) {
        if (glPreview != null) {
            glPreview.setDisplayRect(left, top, right, bottom);
        }
    }
}
