/*
 * Drives a camera preview through OpenGL ES 2.0 on a GLSurfaceView and can feed each rendered
 * frame to an encoder thread. The camera proxy writes frames into an external OES texture through
 * a SurfaceTexture, and each new frame requests a render. onDrawFrame latches the frame and draws
 * it through the CameraFilter, either alone or into a texture that the GPUFilter then draws, and
 * posts the texture id and timestamp to the encoder's handler. onSurfaceChanged must run first,
 * because it builds the texture and sizes and sets ready. Filter swaps and GL releases are queued
 * onto the GL thread as FilterTask and ReleaseTask.
 */
package com.selvalio.live.internal.camera.display;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.selvalio.common.logger.L;
import com.selvalio.live.internal.AVOptions;
import com.selvalio.live.internal.camera.proxy.CameraProxy;
import com.selvalio.live.internal.camera.display.geometry.GlGeometry;
import com.selvalio.live.internal.camera.display.geometry.Rotation;
import com.selvalio.live.internal.encoder.beauty.BeautyFilter;
import com.selvalio.live.internal.encoder.filter.CameraFilter;
import com.selvalio.live.internal.encoder.filter.base.GPUFilter;
import com.selvalio.live.internal.encoder.util.FilterType;
import com.selvalio.live.internal.encoder.util.GlHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class GLPreview implements GLSurfaceView.Renderer, CameraProxy.CameraStateListener, GPUFilter.FilterListener {

    private static String TAG = "UEasyStreaming";
    // "磨皮"、"美白"、"红润"、"锐化"四种美颜分级可使用的参数
    private static int[][] LEVEL_TABLE = {
            {100, 100, 15, 15},
            {80, 90, 20, 20},
            {60, 80, 25, 25},
            {40, 70, 39, 30},
            {32, 62, 40, 35}
    };
    /**
     * The levels start from the third row of LEVEL_TABLE; being static, they are shared by every
     * GLPreview and reapplied to each new BeautyFilter by onFilterInited.
     */
    private static float smoothLevel = LEVEL_TABLE[2][0];
    private static float whitenLevel = LEVEL_TABLE[2][1];
    private static float ruddyLevel = LEVEL_TABLE[2][2];
    private static float sharpenLevel = LEVEL_TABLE[2][3];
    /**
     * This camera pass samples the OES texture: it draws straight to the screen when filter is
     * null, or into its own framebuffer, whose texture filter then draws.
     */
    CameraFilter glRenderer;
    protected Context context;
    /**
     * Created by setBeautyEnabled(true); while it is non-null, onDrawFrame runs its start/stop
     * state machine and posts frames to its handler.
     */
    public GLUtils encoder;
    protected GPUFilter filter;
    /**
     * openGL display view
     */
    protected GLSurfaceView glView;
    private CameraProxy cameraProxy;
    /**
     * Stays -1 until handleCameraStart creates the OES texture, so the texture and its
     * SurfaceTexture are built only once.
     */
    private int textureId;
    private int previewWidth;
    private int previewHeight;
    private SurfaceTexture surfaceTexture;
    private int surfaceWidth;
    private int surfaceHeight;
    private long lastFrameTime;
    /**
     * onDrawFrame draws only while paused is false and ready is true; ready is set at the end of
     * onSurfaceChanged and cleared by onPause.
     */
    private boolean paused;
    private boolean ready;
    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;
    /**
     * A 4x4 matrix filled by SurfaceTexture.getTransformMatrix, reused every frame and handed to
     * glRenderer.
     */
    private float[] transformMatrix;
    public AVOptions config;
    public int lastBeautyMode;
    public int beautyMode;
    private int STATE_STARTED;
    private int STATE_SWITCHING;
    private int STATE_SWITCHED;
    /**
     * onDrawFrame skips frames only while this is STATE_SWITCHING.
     */
    private int state;
    /**
     * Read by onDrawFrame: 0 means the encoder thread is to be started or has been stopped, 1 that
     * it runs, and 2 that it was already encoding when the surface changed and needs the new EGL
     * context.
     */
    private int encoderStatus;
    /**
     * The wanted encoding state, set by setBeautyEnabled and by onSurfaceChanged from
     * encoder.isEncoding(); onDrawFrame moves encoderStatus toward it.
     */
    private boolean encoding;
    private GLUtils.RecordParams encoderConfig;
    public CopyOnWriteArraySet listeners;

    public GLPreview(GLSurfaceView glView, AVOptions config) {
        textureId = -1;
        paused = false;
        ready = false;
        transformMatrix = new float[16];
        lastBeautyMode = 16;
        beautyMode = 0;
        STATE_STARTED = 1;
        STATE_SWITCHING = 2;
        STATE_SWITCHED = 3;
        state = STATE_STARTED;
        cameraProxy = new CameraProxy(config);
        // Registers for onOpened, onClosed and onOpenFailed, which only log.
        cameraProxy.listeners.add(this);
        listeners = new CopyOnWriteArraySet();
        encoderStatus = -1;
        encoding = false;
        this.glView = glView;
        this.glView.setEGLContextClientVersion(2);
        this.glView.setRenderer(this);
        // Frames are drawn only on requestRender, which FrameAvailableListener calls for each
        // camera frame.
        this.glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // 32 bytes hold 8 floats, four x,y pairs; GL vertex attribute pointers read direct,
        // native-order memory.
        vertexBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(GlGeometry.VERTEX_COORDS).position(0);
        textureBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // The texture coordinates start unrotated; handleCameraStart replaces them with rotated
        // and flipped ones for the open camera.
        textureBuffer.put(GlGeometry.TEXTURE_COORDS).position(0);
        this.config = config;
    }

    /**
     * Issues GL calls, so it needs the GL context current; onSurfaceChanged calls it, and so does
     * switchCamera when the surface was ready.
     */
    private void handleCameraStart() {
        L.d(TAG, "lifecycle->camera->handleCameraStart->rotation->display->isLandspace = " + (config.videoCaptureOrientation == 0));
        L.d(TAG, "lifecycle->camera->handleCameraStart->rotation->display->face front rotation =  " + config.faceFrontRotateAngle);
        L.d(TAG, "lifecycle->camera->handleCameraStart->rotation->display->face back rotation =  " + config.faceBackRotateAngle);
        if (cameraProxy.camera != null && cameraProxy.isOpened()) {
            // Front-facing cameras are mirrored horizontally and all others flipped vertically; a
            // null cameraInfo counts as not front, giving false and true.
            config.isFlipHorizontal = cameraProxy.cameraInfo != null && cameraProxy.cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            config.isFlipVertical = !config.isFlipHorizontal;
            L.d(TAG, "lifecycle->camera->handleCameraStart->rotation->display->isFlipHorizontal =  " + config.isFlipHorizontal + ",isFlipHorizontal = " + config.isFlipVertical);
            if (config.isFrontCamera()) {
                updateTextureBuffer(config.faceFrontRotateAngle, config.isFlipHorizontal, config.isFlipVertical);
            } else {
                updateTextureBuffer(config.faceBackRotateAngle, config.isFlipHorizontal, config.isFlipVertical);
            }
            if (cameraProxy.cameraInfo != null) {
                int orientation = cameraProxy.cameraInfo.orientation;
            }
            // With textureId no longer -1, a later camera switch reuses the same texture and
            // SurfaceTexture.
            if (textureId == -1) {
                // external OES texture that receives the camera preview
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
                GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                textureId = textures[0];
                surfaceTexture = new SurfaceTexture(textureId);
                surfaceTexture.setOnFrameAvailableListener(new FrameAvailableListener());
            }

            Camera.Size previewSize;
            CameraProxy proxy = cameraProxy;
            // Falls back to the configured capture size when the camera reports no parameters or
            // preview size.
            if (proxy.camera != null && proxy.camera.getParameters() != null) {
                previewSize = proxy.camera.getParameters().getPreviewSize();
            } else {
                previewSize = null;
            }
            if (previewSize != null) {
                previewWidth = previewSize.width;
                previewHeight = previewSize.height;
            } else {
                previewWidth = config.videoCaptureWidth;
                previewHeight = config.videoCaptureHeight;
            }

            // The preview starts only once surfaceTexture exists, so frames land in the OES
            // texture.
            cameraProxy.startPreview(surfaceTexture, null);
        }

        // Reapplies the current mode through a queued FilterTask, so the filter is rebuilt; any
        // non-zero mode maps to 16.
        if (beautyMode == 0) {
            setBeautyMode(0);
        } else {
            setBeautyMode(16);
        }

        // Built once with a null context; later calls find it initialised and skip init.
        if (glRenderer == null) {
            glRenderer = new CameraFilter((Context) null);
        }

        if (glRenderer != null && !glRenderer.isInitialized()) {
            glRenderer.init();
        }
    }

    @Override
    public final void onClosed() {
        L.d(TAG, "lifecycle->camera->released");
    }

    /**
     * Called by FilterTask after a swap: the filter outputs at surface size and takes preview-size
     * input, and the camera pass gets an offscreen framebuffer only when a filter will read its
     * texture.
     */
    protected final void resizeFilters() {
        if (filter != null) {
            filter.onOutputSizeChanged(surfaceWidth, surfaceHeight);
            filter.onInputSizeChanged(previewWidth, previewHeight);
        }

        if (glRenderer != null) {
            glRenderer.onOutputSizeChanged(surfaceWidth, surfaceHeight);
        }

        if (filter != null) {
            if (glRenderer != null) {
                glRenderer.initCameraFrameBuffer(previewWidth, previewHeight);
            }
        } else {
            // Without a filter the camera pass draws to the screen, so its framebuffers are freed.
            glRenderer.destroyFramebuffers();
        }
    }

    /**
     * Reopens the camera on config.cameraId only if the proxy holds no camera.
     */
    public final void onResume() {
        paused = false;
        if (cameraProxy.camera == null) {
            cameraProxy.open(config.cameraId);
        }

        if (encoder != null) {
            GLUtils.onLoad();
        }
    }

    /**
     * Closes the camera and stops drawing; GL objects are freed by ReleaseTask on the GL thread,
     * queued only if the surface was set up, while the encoder's filter is destroyed on the
     * calling thread.
     */
    public final void onPause() {
        paused = true;
        cameraProxy.close();
        if (ready) {
            glView.queueEvent(new ReleaseTask(this));
        }

        if (encoder != null) {
            GPUFilter encoderFilter = encoder.filter;
            if (encoderFilter != null) {
                encoderFilter.destroy();
                encoder.filter = null;
                // filterType is reset so that it matches the now null filter.
                encoder.filterType = FilterType.NONE;
            }
        }

        // ready stays false until the next onSurfaceChanged, so no frame is drawn in between.
        ready = false;
    }

    public final boolean toggleTorch() {
        CameraProxy proxy = cameraProxy;
        // A current mode of "torch" becomes "off" and any other becomes "torch"; returns the
        // proxy's result, or false without a proxy.
        return proxy == null ? false : proxy.setFlashMode(proxy.flashMode.equals("torch") ? "off" : "torch");
    }

    @Override
    @TargetApi(17)
    public final synchronized void onDrawFrame(GL10 gl) {
        if (state == STATE_SWITCHING) {
            L.d(TAG, "lifecycle->display->hw->onDrameFrame ignore CAMERA_SWITCHING");
        } else {
            // Frames arriving before onSurfaceChanged or after onPause are dropped.
            if (!paused && ready) {
                if (cameraProxy.camera == null) {
                    return;
                }

                if (glRenderer == null) {
                    return;
                }

                long now = System.currentTimeMillis();
                lastFrameTime = System.currentTimeMillis();
                GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                // Latches the newest camera frame into the OES texture; this needs the GL context,
                // which is current inside this callback.
                surfaceTexture.updateTexImage();
                // While encoding is wanted, status 0 starts the encoder thread, 2 hands it the
                // current EGL context and 1 does nothing; otherwise status 1 or 2 stops it.
                if (encoder != null) {
                    if (encoding) {
                        int status = encoderStatus;
                        EGLContext eglContext;
                        switch (status) {
                            case 0:
                                encoderConfig = new GLUtils.RecordParams(config, EGL14.eglGetCurrentContext());
                                L.d(GLUtils.TAG, "Encoder: startRecording()");
                                startRecording:
                                {
                                    // If the thread is already running, the labeled break skips
                                    // both the start and message 0, yet the status still becomes
                                    // 1.
                                    synchronized (encoder.readyLock) {
                                        if (encoder.running) {
                                            Log.w(GLUtils.TAG, "Encoder thread already running");
                                            break startRecording;
                                        }
                                        encoder.running = true;
                                        new Thread(encoder, "TextureMovieEncoder").start();
                                        // wait until the encoder thread is ready
                                        while (!encoder.ready) {
                                            try {
                                                // ready is checked again after each wakeup and
                                                // interrupts are swallowed, so the GL thread blocks
                                                // until ready becomes true.
                                                encoder.readyLock.wait();
                                            } catch (InterruptedException ignored) {
                                            }
                                        }
                                    }
                                    if (encoder.handler != null) {
                                        // Message 0 carries the RecordParams holding this thread's
                                        // current EGL context.
                                        encoder.handler.sendMessage(encoder.handler.obtainMessage(0, encoderConfig));
                                    }
                                }
                                encoderStatus = 1;
                                break;
                            default:
                                switch (status) {
                                    case 1:
                                        break;
                                    case 2:
                                        // Status 2 follows onSurfaceChanged while already
                                        // encoding; message 4 passes the now current EGL context.
                                        eglContext = EGL14.eglGetCurrentContext();
                                        if (encoder.handler != null) {
                                            encoder.handler.sendMessage(encoder.handler.obtainMessage(4, eglContext));
                                        }

                                        encoderStatus = 1;
                                        break;
                                    default:
                                        // The initial -1 does not reach here, because ready stays
                                        // false until onSurfaceChanged sets the status to 0 or 2.
                                        throw new RuntimeException("unknown status " + encoderStatus);
                                }
                                break;
                        }
                    } else {
                        switch (encoderStatus) {
                            case 1:
                            case 2:
                                encoder.stopEncoding();
                                // Back at 0, turning encoding on again restarts the thread on the
                                // next frame.
                                encoderStatus = 0;
                                break;
                            case 0:
                                break;
                            default:
                                throw new RuntimeException("unknown status " + encoderStatus);
                        }
                    }
                }

                surfaceTexture.getTransformMatrix(transformMatrix);
                glRenderer.textureTransform = transformMatrix;
                // Without a filter the encoder gets the OES texture id; with one it gets the
                // texture glRenderer rendered into, which is also the filter's input.
                int encodeTextureId = textureId;
                if (cameraProxy != null && cameraProxy.isOpened()) {
                    if (filter == null) {
                        glRenderer.onDrawFrame(textureId, vertexBuffer, textureBuffer);
                    } else {
                        encodeTextureId = glRenderer.onDrawToTexture(textureId);
                        filter.onDrawFrame(encodeTextureId, vertexBuffer, textureBuffer);
                    }

                    if (encoder != null && surfaceTexture != null) {
                        sendTexture:
                        {
                            // ready is read under readyLock; if the encoder is not ready, the
                            // labeled break skips message 3.
                            synchronized (encoder.readyLock) {
                                if (!encoder.ready) {
                                    break sendTexture;
                                }
                            }
                            // Message 3, with the texture id in arg1, is sent only while the
                            // handler's looper thread is alive.
                            if (encoder.handler != null && encoder.handler.getLooper() != null
                                    && encoder.handler.getLooper().getThread() != null
                                    && encoder.handler.getLooper().getThread().isAlive()) {
                                encoder.handler.sendMessage(encoder.handler.obtainMessage(3, encodeTextureId, 0, null));
                            }
                        }

                        // Checked again because the lock was released, so ready can have changed
                        // since the first check.
                        synchronized (encoder.readyLock) {
                            if (!encoder.ready) {
                                return;
                            }
                        }
                        // A fresh array each frame, because it travels in the message and is read
                        // by the handler later.
                        float[] frameTransform = new float[16];
                        surfaceTexture.getTransformMatrix(frameTransform);
                        long timestamp = surfaceTexture.getTimestamp();
                        // Frames with a zero timestamp are logged and not posted.
                        if (timestamp == 0L) {
                            Log.w(GLUtils.TAG, "HEY: got SurfaceTexture with timestamp of zero");
                            return;
                        }
                        // The 64-bit timestamp is split into high and low 32 bits for arg1 and
                        // arg2; for example 0x100000005 gives 1 and 5.
                        encoder.handler.sendMessage(encoder.handler.obtainMessage(2, (int) (timestamp >> 32), (int) timestamp, frameTransform));
                    }
                }

                return;
            }

        }
    }

    @Override
    public final synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
        L.d(TAG, "lifecycle->CameraDisplay->onSurfaceChanged && mSurfaceWidth = " + width + " mSurfaceHeight = " + height);
        lastFrameTime = System.currentTimeMillis();
        int statusCode;
        if (encoder != null) {
            // If the encoder is already encoding, status 2 hands it the new context on the next
            // draw instead of starting a thread; otherwise 0 waits for encoding to be requested.
            encoding = encoder.isEncoding();
            if (encoding) {
                statusCode = 2;
            } else {
                statusCode = 0;
            }

            encoderStatus = statusCode;
        } else {
            encoding = false;
            encoderStatus = 0;
        }

        // The FilterTask this queues runs only after this callback returns, by which point the
        // surface size below is stored.
        handleCameraStart();
        surfaceHeight = height;
        surfaceWidth = width;
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        if (glRenderer != null) {
            glRenderer.onOutputSizeChanged(surfaceWidth, surfaceHeight);
            // The camera pass outputs at surface size, but its framebuffer is sized to the
            // preview.
            glRenderer.initCameraFrameBuffer(previewWidth, previewHeight);
        }

        if (filter != null) {
            filter.onOutputSizeChanged(previewWidth, previewHeight);
        }

        // Set only after the texture and sizes exist, which lets onDrawFrame start drawing.
        ready = true;
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig eglConfig) {
        L.d(TAG, "lifecycle->CameraDisplay->onSurfaceCreated");
        // GL state is set up once per created surface, and skipped while paused.
        if (!paused) {
            GLES20.glDisable(GLES20.GL_DITHER);
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            GLES20.glEnable(GLES20.GL_CULL_FACE);
            GLES20.glEnable(GLES20.GL_DEPTH_TEST);
            GlHelper.setupGl(gl);
        }
    }

    private void updateTextureBuffer(int rotation, boolean flipHorizontal, boolean flipVertical) {
        // Rewrites textureBuffer in place with coordinates rotated by the given degrees and
        // flipped per flag; the position is reset to 0 so GL reads from the start.
        float[] rotatedTexCoords = GlGeometry.rotate(Rotation.fromDegrees(rotation), flipHorizontal, flipVertical);
        textureBuffer.clear();
        textureBuffer.put(rotatedTexCoords).position(0);
    }

    @Override
    public final void onOpenFailed() {
        L.d(TAG, "lifecycle->camera->open failed");
    }

    /**
     * Synchronized with onDrawFrame, so no frame is drawn against a half-switched camera.
     */
    public final synchronized void switchCamera(int cameraId) {
        if (cameraProxy != null) {
            state = STATE_SWITCHING;
            FloatBuffer buffer = textureBuffer;
            if (buffer != null) {
                // clear resets position and limit without zeroing the data.
                buffer.clear();
            }

            boolean wasPaused = paused;
            boolean wasReady = ready;
            paused = true;
            ready = false;
            cameraProxy.close();
            cameraProxy.open(cameraId);
            if (config != null) {
                // Stored before handleCameraStart reads config.
                config.cameraId = cameraId;
            }

            // If the surface was not ready, the next onSurfaceChanged calls handleCameraStart
            // instead.
            if (wasReady) {
                handleCameraStart();
            }
            if (encoder != null) {
                if (GLUtils.textureBuffer != null && config != null) {
                    CameraProxy encoderCamera = encoder.cameraProxy;
                    if (encoderCamera != null && encoderCamera.camera != null) {
                        GLUtils.RecordParams params = encoder.recordParams;
                        if (params != null) {
                            AVOptions options = params.config;
                            if (options != null) {
                                // The encoder's own texture coordinates use the angle and flip
                                // flags of its RecordParams config, chosen by that config's camera
                                // side.
                                if (options.isFrontCamera()) {
                                    AVOptions current = encoder.recordParams.config;
                                    GLUtils.updateTextureBuffer(current.faceFrontRotateAngle, current.isFlipHorizontal, current.isFlipVertical);
                                } else {
                                    AVOptions current = encoder.recordParams.config;
                                    GLUtils.updateTextureBuffer(current.faceBackRotateAngle, current.isFlipHorizontal, current.isFlipVertical);
                                }
                            }
                        }
                    }
                }
            }

            // Drawing resumes in the state it had before the switch.
            paused = wasPaused;
            ready = wasReady;
            // onDrawFrame treats STATE_SWITCHED like STATE_STARTED.
            state = STATE_SWITCHED;
            return;
        }

        L.d(TAG, "lifecycle->camera->switchCamera failed, cameraProxy is null.");
    }

    @Override
    public final void onFilterInited(GPUFilter initedFilter) {
        // This is the listener FilterTask registers before init, so a new BeautyFilter gets levels
        // set before it existed.
        if (initedFilter != null && initedFilter instanceof BeautyFilter) {
            ((BeautyFilter) initedFilter).setLevels(smoothLevel, whitenLevel, ruddyLevel, sharpenLevel);
            L.d(TAG, "llifecycle->camera->filter->display->applyFilterLevel->onFilterInited->" + smoothLevel + "," + whitenLevel + "," + ruddyLevel + "," + sharpenLevel);
        }
    }

    @Override
    public final void onOpened() {
        L.d(TAG, "lifecycle->camera->open successed");
    }

    private void applyFilterType(FilterType filterType) {
        // Filters must be built and destroyed with the GL context current, so the swap is queued
        // to the GL thread and a render is requested to show it.
        glView.queueEvent(new FilterTask(this, filterType));
        glView.requestRender();
    }

    /**
     * true creates a new encoder on the camera proxy, copying the beauty type and levels if a
     * BeautyFilter is active; false stops the current encoder, and onDrawFrame brings
     * encoderStatus in line on the next frame.
     */
    public final void setBeautyEnabled(boolean enabled) {
        if (enabled) {
            encoder = new GLUtils((Context) null, cameraProxy);
            if (filter != null && filter instanceof BeautyFilter) {
                encoder.setFilterType(FilterType.BEAUTY);
                encoder.setFilterLevels(smoothLevel, whitenLevel, ruddyLevel, sharpenLevel);
            } else {
                encoder.setFilterType(FilterType.NONE);
            }
        } else {
            if (encoder != null) {
                encoder.stopEncoding();
            }
        }

        encoding = enabled;
    }

    // 0 turns the beauty filter off, 16 turns it on; other values are ignored
    public final void setBeautyMode(int beautyMode) {
        if (beautyMode == 0 || beautyMode == 16) {
            this.beautyMode = beautyMode;
            // lastBeautyMode keeps the last non-zero mode; 0 leaves it unchanged.
            if (beautyMode != 0) {
                lastBeautyMode = beautyMode;
            }

            // A FilterTask is queued even when the mode is unchanged.
            if (this.beautyMode == 0) {
                applyFilterType(FilterType.NONE);
            } else {
                applyFilterType(FilterType.BEAUTY);
            }

        }
    }

    /**
     * Levels are stored statically for filters built later, applied now to a live BeautyFilter,
     * and forwarded to the encoder when there is one.
     */
    public final void setFilterLevels(float smooth, float whiten, float ruddy, float sharpen) {
        smoothLevel = smooth;
        whitenLevel = whiten;
        ruddyLevel = ruddy;
        sharpenLevel = sharpen;
        if (filter != null && filter instanceof BeautyFilter) {
            ((BeautyFilter) filter).setLevels(smooth, whiten, ruddy, sharpen);
            L.d(TAG, "lifecycle->camera->filter->display->applyFilterLevel->" + smooth + "," + whiten + "," + ruddy + "," + sharpen);
        }

        if (encoder != null) {
            encoder.setFilterLevels(smooth, whiten, ruddy, sharpen);
        } else {
            L.d(TAG, "lifecycle->camera->filter->display->applyFilterLevel->encoder is null");
        }

    }

    @TargetApi(11)
    final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
        private GLPreview outer = GLPreview.this;

        private FrameAvailableListener() {
        }

        @Override
        public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
            outer.glView.requestRender();
        }
    }
}
