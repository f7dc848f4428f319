/*
 * Runs video encoding on a dedicated Looper thread, drawing camera frames into a MediaEncoder
 * input surface. run() creates the EncoderHandler and blocks in the loop, and messages on that
 * thread drive each step. A start message builds the encoder, an EGL context shared with the
 * caller, a window surface and the filters; frame messages draw and timestamp each frame; stop and
 * release messages tear everything down and quit the loop. Filter type and beauty levels may be
 * set from outside and take effect on the encoder thread at the next frame. The vertex and texture
 * coordinate buffers are static, so every instance shares them.
 */
package com.selvalio.live.internal.camera.display;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Surface;

import com.selvalio.common.logger.L;
import com.selvalio.live.internal.AVOptions;
import com.selvalio.live.internal.encoder.beauty.BeautyFilter;
import com.selvalio.live.internal.camera.av.display.encoder.factory.FilterFactory;
import com.selvalio.live.internal.camera.av.display.encoder.factory.FilterType;
import com.selvalio.live.internal.camera.av.display.encoder.filter.CameraFilter;
import com.selvalio.live.internal.camera.av.display.encoder.filter.gpu.GPUFilter;
import com.selvalio.live.internal.camera.av.display.gl.EglCore;
import com.selvalio.live.internal.camera.av.display.gl.GlGeometry;
import com.selvalio.live.internal.camera.av.display.gl.Rotation;
import com.selvalio.live.internal.camera.av.display.gl.WindowSurface;
import com.selvalio.live.internal.camera.av.media.MediaEncoder;
import com.selvalio.live.internal.camera.av.stream.StreamSession;
import com.selvalio.live.internal.camera.proxy.CameraProxy;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class GLUtils implements Runnable, GPUFilter.FilterListener {
    public static final String TAG = "UEasyStreaming";

    /**
     * Message codes dispatched by EncoderHandler; stopEncoding posts STOP and then RELEASE, so
     * teardown always runs before the loop quits.
     */
    private static final int MSG_START_RECORDING = 0;
    private static final int MSG_STOP_RECORDING = 1;
    private static final int MSG_FRAME_AVAILABLE = 2;
    private static final int MSG_SET_TEXTURE_ID = 3;
    private static final int MSG_UPDATE_SHARED_CONTEXT = 4;
    private static final int MSG_RELEASE_RECORDING = 5;

    // 默认属性值
    private static int[][] defaultLevels = new int[][]{
            {100, 100, 15, 15},
            {80, 90, 20, 20},
            {60, 80, 25, 25},
            {40, 70, 39, 30},
            {32, 62, 40, 35}
    };
    /**
     * Beauty levels waiting to be applied, set by setFilterLevels when no BeautyFilter is active.
     * They start from preset row 2, which is 60, 80, 25 and 25.
     */
    private static float filterLevel1 =  defaultLevels[2][0];
    private static float filterLevel2 =  defaultLevels[2][1];
    private static float filterLevel3 =  defaultLevels[2][2];
    private static float filterLevel4 =  defaultLevels[2][3];

    private WindowSurface inputSurface;
    private EglCore eglCore;
    private CameraFilter cameraFilter;
    /**
     * Shared by all instances; the RecordParams constructor and adjustRotation overwrite it with
     * rotated or flipped coordinates.
     */
    static FloatBuffer textureBuffer;
    private static FloatBuffer vertexBuffer;
    private int textureId;
    private MediaEncoder mediaEncoder;

    /**
     * Guards handler, running and encoding between the encoder thread and callers.
     */
    Object lock = new Object();
    boolean encoding;
    RecordParams recordParams;

    GPUFilter filter;
    FilterType filterType = FilterType.NONE;
    private Context context;

    /**
     * Every construction reallocates the static buffers. RecordParams reads textureBuffer, so at
     * least one instance must be constructed first or it is still null.
     */
    public GLUtils(Context context, CameraProxy config) {
        this.context = context;
        this.config = config;
        {
            // 32 bytes hold 8 floats, which is four vertices with two coordinates each.
            vertexBuffer = ByteBuffer.allocateDirect(32).order
                    (ByteOrder.nativeOrder()).asFloatBuffer();
            vertexBuffer.put(GlGeometry.VERTEX_COORDS).position(0);
        }
        {
            textureBuffer = ByteBuffer.allocateDirect(32).order
                    (ByteOrder.nativeOrder()).asFloatBuffer();
            textureBuffer.put(GlGeometry.TEXTURE_COORDS).position(0);
        }
    }

    /**
     * These stay -1 until set; filters are sized with whatever values they hold when they are
     * built.
     */
    private int surfaceWidth = -1;
    private int surfaceHeight = -1;
    private int videoWidth = -1;
    private int videoHeight = -1;

    /**
     * Set from outside and read on the encoder thread; the next frame rebuilds the filter when it
     * is true.
     */
    private boolean needRefreshFilter = false;

    /**
     * Returns without doing anything when the thread was never started or has already exited.
     * Otherwise it queues STOP before RELEASE, so the encoder is drained and released before the
     * looper quits.
     */
    public final void stopEncoding() {
        if (handler == null) return;
        
        if (handler.getLooper() == null) return;
        
        if (handler.getLooper().getThread() == null) return;
        
        if (handler.getLooper().getThread().isAlive()) {
            handler.sendMessage(handler.obtainMessage(MSG_STOP_RECORDING));
            handler.sendMessage(handler.obtainMessage(MSG_RELEASE_RECORDING));
        }
    }

    /**
     * Captures the output size, EGL context and muxer settings for MSG_START_RECORDING. It also
     * sets the static texture coordinates for the current camera's rotation and flips.
     */
    public static final class RecordParams {
        public AVOptions session;
        final EGLContext eglContext;
        final int width;
        final int height;
        final int fps;
        final StreamSession settings;

        public RecordParams(AVOptions session, EGLContext eglContext) {
            this.session = session;
            this.width = session.videoOutputWidth;
            this.height = session.videoOutputHeight;
            this.fps = session.videoBitrate;
            this.eglContext = eglContext;

            textureBuffer.clear();
            L.d(TAG, "lifecycle->rotation->encoder->isLandspace ? "
                    + (session.videoCaptureOrientation == 0) + ", " + session
                    .isFrontCamera());
            // The front and back cameras use separate rotation angles but share the same flip
            // flags.
            if (session.isFrontCamera()) {
                adjustRotation(session.faceFrontRotateAngle, session.isFlipHorizontal, session
                        .isFlipVertical);
            } else {
                adjustRotation(session.faceBackRotateAngle, session.isFlipHorizontal, session
                        .isFlipVertical);
            }
            this.settings = session.getOrCreateMuxer();
        }
    }


    /**
     * Holds GLUtils through a weak reference. Messages that arrive after the GLUtils has been
     * collected are only logged and dropped.
     */
    static final class EncoderHandler extends Handler {
        private WeakReference encoderRef;

        public EncoderHandler(GLUtils encoder) {
            encoderRef = new WeakReference(encoder);
        }

        @Override
        public final void handleMessage(Message message) {
            try {
                int what = message.what;
                Object obj = message.obj;

                final GLUtils encoder = (GLUtils) encoderRef.get();

                if (encoder == null) {
                    Log.w(TAG, "EncoderHandler.handleMessage: encoder is null");

                    return;
                }

                switch (what) {
                    case MSG_START_RECORDING:
                        handleStartRecording(encoder, (RecordParams) obj);

                        break;

                    case MSG_STOP_RECORDING:
                        handleStopRecording(encoder);

                        break;

                    case MSG_FRAME_AVAILABLE:
                        // the timestamp is split into a high (arg1) and a low (arg2) half
                        long timestamp = (((long) message.arg1) << 32) | ((long) message.arg2 &
                                0xffffffffL);
                        // arg2 is masked so its sign does not spill into the high half. For
                        // example, arg1 = 1 and arg2 = -1 give 0x1FFFFFFFF.
                        handleFrameAvailable(encoder, (float[]) obj, timestamp);

                        break;

                    case MSG_SET_TEXTURE_ID:
                        handleSetTexture(encoder, message.arg1);

                        break;

                    case MSG_UPDATE_SHARED_CONTEXT:
                        handleUpdatedSharedContext(encoder, (EGLContext) message.obj);

                        break;

                    case MSG_RELEASE_RECORDING:
                        // Drops any queued work so nothing runs against the released encoder, then
                        // ends Looper.loop() in run().
                        removeMessages(MSG_FRAME_AVAILABLE);
                        removeMessages(MSG_SET_TEXTURE_ID);
                        removeMessages(MSG_START_RECORDING);
                        removeMessages(MSG_STOP_RECORDING);
                        removeMessages(MSG_UPDATE_SHARED_CONTEXT);
                        Looper.myLooper().quit();

                        break;

                    default:
                        throw new RuntimeException("Unhandled msg what=" + what);
                }
            } catch (Exception e) {
                // Every exception is logged and swallowed, including the unknown-message error and
                // the wrapped IOException from start, so the loop keeps running.
                L.d(TAG, e.toString());
            }
        }

    }

    /**
     * Null until run() has started the loop and again after the loop exits; stopEncoding tests it.
     */
    volatile EncoderHandler handler;
    CameraProxy config;

    @Override
    public final void run() {
        // Must be called on the thread that will own the handler. Callers can wait on lock until
        // notify signals that handler exists.
        Looper.prepare();
        synchronized (lock) {
            handler = new EncoderHandler(GLUtils.this);
            running = true;
            lock.notify();
        }
        Looper.loop();
        L.d(TAG, "Encoder thread exiting");
        // Loop has quit, so state is reset under lock and isEncoding reports false.
        synchronized (lock) {
            encoding = false;
            running = false;
            handler = null;
        }
    }

    boolean running;

    public final boolean isEncoding() {
        synchronized (lock) {
            return encoding;
        }
    }

    /**
     * Only raises a flag; the filter is rebuilt by the next frame on the encoder thread, not here.
     */
    public final void setFilterType(@NonNull FilterType filterType) {
        L.d(TAG, "lifecycle->filter->encoder->setFilter->isNeedRefreshFilter:" + needRefreshFilter
                + ", " + "type:" + filterType.name());

        this.needRefreshFilter = true;
        this.filterType = filterType;
    }

    /**
     * If a BeautyFilter is active, the levels apply at once. Otherwise they are stored statically,
     * and onFilterInited pushes them into the next BeautyFilter.
     */
    public final void setFilterLevels(float level1, float level2, float level3, float level4) {
        if (filter != null && filter instanceof BeautyFilter) {
            ((BeautyFilter) filter).setLevels(level1, level2, level3, level4);
            L.d(TAG, "lifecycle->camera->filter->encoder->setFilterLevel->" + "(" + level1 + "," +
                    level2 + "," + level3 + "," + level4 + ")");
        } else {
            filterLevel1 = level1;
            filterLevel2 = level2;
            filterLevel3 = level3;
            filterLevel4 = level4;
        }
    }

    /**
     * Called by a filter after its own init. It replaces BeautyFilter's built-in defaults with the
     * stored levels.
     */
    @Override
    public final void onFilterInited(GPUFilter filter) {
        if (filter != null && filter instanceof BeautyFilter) {
            BeautyFilter beautyFilter = ((BeautyFilter) filter);
            L.d(TAG, "lifecycle->camera->filter->encoder->onFilterInited->" + "(" +
                    filterLevel1 + "," + filterLevel2 + "," + filterLevel3 + "," +
                    filterLevel4 + ")");
            beautyFilter.setLevels(filterLevel1, filterLevel2, filterLevel3, filterLevel4);
        }
    }

    /**
     * Handles message -> MSG_START_RECORDING
     */
    private static void handleStartRecording(GLUtils encoder, RecordParams params) {
        L.d(TAG, "handleStartRecording " + params);
        encoder.recordParams = params;
        final EGLContext sharedContext = params.eglContext;
        final int width = params.width;
        final int height = params.height;
        final int fps = params.fps;
        final StreamSession settings = params.settings;

        try {
            // The encoder must exist first because the window surface wraps mediaEncoder.surface.
            encoder.mediaEncoder = new MediaEncoder(width, height, fps, settings);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        encoder.videoWidth = width;
        encoder.videoHeight = height;

        encoder.eglCore = new EglCore(sharedContext, 1);
        encoder.inputSurface = new WindowSurface(encoder.eglCore, encoder.mediaEncoder.surface,
                true);
        // Making the context current here lets the filter init calls below create their GL objects
        // in it.
        encoder.inputSurface.makeCurrent();

        encoder.cameraFilter = new CameraFilter(encoder.context);
        encoder.cameraFilter.init();

        // A filter type of NONE can return null, and then frames are drawn by cameraFilter alone.
        encoder.filter = FilterFactory.create(encoder.context, encoder.filterType);
        if (encoder.filter != null) {
            encoder.filter.init();
            encoder.filter.onSizeChanged(encoder.surfaceWidth, encoder.surfaceHeight);
            encoder.filter.onVideoSizeChanged(encoder.videoWidth, encoder.videoHeight);
        }
    }

    /**
     * Handles message -> MSG_STOP_RECORDING
     */
    private static void handleStopRecording(GLUtils encoder) {
        L.d(TAG, "handleStopRecording");

        // drain(true) flushes the remaining output before the encoder is released.
        encoder.mediaEncoder.drain(true);
        encoder.mediaEncoder.release();
        WindowSurface inputSurface = encoder.inputSurface;
        if (inputSurface != null) {
            inputSurface.release();
            Surface surface = inputSurface.surface;
            if (surface != null) {
                // The Surface itself is released only when the WindowSurface was created to own
                // it.
                if (inputSurface.releaseSurface) {
                    surface.release();
                }
                inputSurface.surface = null;
            }
            encoder.inputSurface = null;
        }

        if (encoder.cameraFilter != null) {
            encoder.cameraFilter.destroy();
            encoder.cameraFilter = null;
        }

        if (encoder.eglCore != null) {
            encoder.eglCore.release();
            encoder.eglCore = null;
        }

        if (encoder.filter != null) {
            encoder.filter.destroy();
            encoder.filter = null;
            // Resetting to NONE means the next recording starts without an effect filter unless
            // setFilterType is called again.
            encoder.filterType = FilterType.NONE;
        }
    }

    /**
     * Handle message -> MSG_FRAME_AVAILABLE
     */
    private static void handleFrameAvailable(final GLUtils encoder, final float[] transform,
                                             long timestamp) {
        // Pulls out pending encoded output before the new frame is submitted.
        encoder.mediaEncoder.drain(false);

        // On a refresh frame the filter is rebuilt and the surface is swapped without drawing, so
        // one frame keeps the previous content.
        if (encoder.needRefreshFilter) {
            encoder.needRefreshFilter = false;

            encoder.filter = FilterFactory.create(encoder.context, encoder.filterType);
            if (encoder.filter != null) {
                // The listener is attached only on this path, so a new BeautyFilter receives the
                // stored levels through onFilterInited.
                encoder.filter.setFilterListener(encoder);
                encoder.filter.init();
                encoder.filter.onSizeChanged(encoder.surfaceWidth, encoder.surfaceHeight);
                encoder.filter.onVideoSizeChanged(encoder.videoWidth, encoder.videoHeight);
            }

            encoder.inputSurface.setPresentationTime(timestamp);
            encoder.inputSurface.swapBuffers();

            return;
        }

        if (encoder.cameraFilter != null) {
            encoder.cameraFilter.transformMatrix = transform;
        } else if (encoder.filter == null) {
            encoder.needRefreshFilter = true;
            encoder.inputSurface.setPresentationTime(timestamp);
            encoder.inputSurface.swapBuffers();
            return;
        }

        // An effect filter, when present, takes priority over cameraFilter for drawing.
        if (encoder.filter == null) {
            encoder.cameraFilter.draw(encoder.textureId, vertexBuffer, textureBuffer);
        } else {
            encoder.filter.draw(encoder.textureId, vertexBuffer, textureBuffer);
        }

        // The frame's timestamp is applied before swapBuffers hands the frame to the encoder.
        encoder.inputSurface.setPresentationTime(timestamp);

        encoder.inputSurface.swapBuffers();
    }

    /**
     * Handles message -> MSG_SET_TEXTURE_ID
     */
    private static void handleSetTexture(GLUtils encoder, int textureId) {
        encoder.textureId = textureId;
    }

    /**
     * Handles message -> MSG_UPDATE_SHARED_CONTEXT
     */
    private static void handleUpdatedSharedContext(GLUtils encoder, EGLContext sharedContext) {
        L.d(TAG, "handleUpdatedSharedContext " + sharedContext);

        // GL objects belong to the old context, so the EGL surface and camera filter are released
        // first. The same WindowSurface is then attached to a new EglCore shared with
        // sharedContext.
        encoder.inputSurface.release();
        encoder.cameraFilter.destroy();
        encoder.eglCore.release();
        encoder.eglCore = new EglCore(sharedContext, 1);
        encoder.inputSurface.setEglCore(encoder.eglCore);
        encoder.inputSurface.makeCurrent();

        encoder.cameraFilter = new CameraFilter(encoder.context);
        encoder.cameraFilter.init();

        // The effect filter is recreated from filterType in the new context.
        encoder.filter = FilterFactory.create(encoder.context, encoder.filterType);

        if (encoder.filter != null) {
            encoder.filter.init();
            encoder.filter.onSizeChanged(encoder.surfaceWidth, encoder.surfaceHeight);
            encoder.filter.onVideoSizeChanged(encoder.videoWidth, encoder.videoHeight);
        }
    }

    public static void onLoad() {

    }

    public static void onUnload() {

    }

    /**
     * Rewrites the static texture coordinates for the given angle and flips; it affects every
     * instance.
     */
    static void adjustRotation(int angle, boolean flipHorizontal,
                               boolean flipVertical) {
        L.d(GLUtils.TAG, "lifecycle->rotation->adjust when encoding" +
                " = " + angle
                + " flipHorizontal:" + flipHorizontal + " flipVertical:" + flipVertical);

        float[] textureCord = GlGeometry.getCoords(Rotation.fromValue(angle), flipHorizontal,
                flipVertical);
        textureBuffer.clear();
        textureBuffer.put(textureCord).position(0);
    }
}
