/*
 * Captures NV21 preview frames from the legacy Camera API into a SurfaceView and, once the muxer
 * reports streaming, pushes each frame and each audio buffer to the muxer of a VideoEncoder. The
 * camera opens when the surface is created or resume() runs, and closes on pause(). start() and
 * stop() separately create and tear down the encoder and a CaptureThread. Muxer events arrive
 * through the EventListener callbacks, which set or clear the streaming flag and forward to the
 * registered listener. A frame reaches the encoder only while started, streaming and encoder
 * readiness all hold.
 */
package com.selvalio.live.internal.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.selvalio.common.logger.L;
import com.selvalio.common.util.DeviceUtils;
import com.selvalio.live.internal.AVOptions;
import com.selvalio.live.internal.MediaX264Muxer;
import com.selvalio.live.internal.exception.LiveException;
import com.selvalio.live.internal.camera.software.capture.CaptureThread;
import com.selvalio.live.internal.camera.software.encoder.VideoEncoder;

import java.io.IOException;
import java.util.List;

public final class CameraStreamer extends VideoRenderer
        implements Camera.PreviewCallback,
        SurfaceHolder.Callback,
        VideoRenderer.EventListener,
        CaptureThread.Listener {

    private static final String TAG = "MediaRecorderSW";

    private Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * Set at the start of openCamera and cleared only by releaseCamera, so it stays true while a
     * camera is held and blocks a second open from surfaceCreated or resume.
     */
    private boolean opening;

    private EventListener listener;
    /**
     * Set by onStarted and cleared by onError, so frames and audio are pushed only between the
     * muxer reporting a start and reporting an error.
     */
    private boolean streaming;
    /**
     * start sets started and clears stopping; stop clears started and sets stopping, so repeated
     * stop calls do nothing until the next start.
     */
    private boolean started;
    private boolean stopping;
    private CaptureThread captureThread;
    private VideoEncoder encoder;
    private Camera.Parameters parameters;

    /**
     * openCamera and surfaceCreated both return early when this is false.
     */
    private boolean autoStart = true;
    private String flashMode;
    /**
     * Holds the last requested flash mode until it is applied; flashMode is the mode in effect,
     * and releaseCamera resets both to off and null.
     */
    private String pendingFlashMode;

    public CameraStreamer(AVOptions avOptions, SurfaceView surfaceView) {
        super(avOptions, surfaceView);

        SurfaceHolder holder = surfaceView.getHolder();
        // Registering here lets surfaceCreated trigger openCamera as soon as the surface exists.
        holder.addCallback(this);

        flashMode = Camera.Parameters.FLASH_MODE_OFF;
        pendingFlashMode = null;
    }

    /**
     * Queues two buffers of bufferSize; onPreviewFrame hands each one back with addCallbackBuffer
     * after use, so the camera cycles between them and drops frames while both are held.
     */
    private void prepareBuffers(@NonNull Camera camera, int bufferSize) {
        camera.setPreviewCallbackWithBuffer(null);
        for (int i = 0; i < /* bufferCount */ 2; i++) {
            camera.addCallbackBuffer(new byte[bufferSize]);
        }
        camera.setPreviewCallbackWithBuffer(this);
    }

    /**
     * Opens and configures the camera only when a surface holder exists and no open is in
     * progress; it sets orientation, preview display, focus, preview size, rate and format, then
     * queues buffers and starts preview.
     */
    private void openCamera() {
        if (opening || surfaceHolder == null || !autoStart)
            return;
        opening = true;
        final Camera mCamera;
        try {
            // Camera id 0, or a platform without camera selection, uses the no-argument open,
            // which picks the first back-facing camera.
            if (options.cameraId == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
                camera = Camera.open();
            } else {
                camera = Camera.open(options.cameraId);
            }
            mCamera = camera;
            {
                if (DeviceUtils.hasGingerbread()) {
                    int degrees = 0;
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(this.options.cameraId, info);
                    // The display rotation is turned into degrees so the preview can be
                    // counter-rotated against the sensor's mounting angle.
                    int rotation = ((WindowManager) options.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
                    switch (rotation) {
                        case Surface.ROTATION_0:
                            degrees = 0;
                            break;
                        case Surface.ROTATION_90:
                            degrees = 90;
                            break;
                        case Surface.ROTATION_180:
                            degrees = 180;
                            break;
                        case Surface.ROTATION_270:
                            degrees = 270;
                            break;
                        default:
                            break;
                    }
                    // Front cameras are mirrored, so the sum is inverted: orientation 270 at 90
                    // degrees gives (270+90)%360=0, then (360-0)%360=0; a back camera at
                    // orientation 90 and 0 degrees gives (90-0+360)%360=90.
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        int tmp = (info.orientation + degrees) % 360;
                        tmp = (360 - tmp) % 360;
                        mCamera.setDisplayOrientation(tmp);
                    } else {
                        int tmp = (info.orientation - degrees + 360) % 360;
                        mCamera.setDisplayOrientation(tmp);
                    }
                } else {
                    // Older platforms cannot read camera info, so a fixed 90-degree portrait
                    // orientation is used.
                    mCamera.setDisplayOrientation(90);
                }
                try {
                    mCamera.setPreviewDisplay(surfaceHolder);
                } catch (IOException e) {

                }
            }
            // Kept in the field so the configured parameters stay available after the camera has
            // been set up.
            parameters = mCamera.getParameters();
            {
                List<String> supportedFocusModes = parameters.getSupportedFocusModes();
                // Continuous picture focus needs Ice Cream Sandwich; older platforms fall back to
                // auto focus, and either is set only if the device lists it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    }
                } else {
                    if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    }
                }

                parameters.getSupportedPreviewSizes();
                // The requested capture size is applied as-is, without checking it against the
                // supported sizes. setParameters throws for an unsupported size, and the outer
                // catch then logs the error and releases the camera.
                int previewWidth = options.videoCaptureWidth;
                int previewHeight = options.videoCaptureHeight;

                parameters.setPreviewFrameRate(options.videoFrameRate);
                parameters.setPreviewSize(previewWidth, previewHeight);
                parameters.setPreviewFormat(ImageFormat.NV21);
                mCamera.setParameters(parameters);

                // The buffer size follows from the applied format: NV21 uses 12 bits per pixel, so
                // 1280x720 gives 1280*720*12/8 = 1382400 bytes.
                int previewFormat = mCamera.getParameters().getPreviewFormat();
                int previewBufSize = parameters.getPreviewSize().width * parameters.getPreviewSize().height
                        * ImageFormat.getBitsPerPixel(previewFormat) / 8;
                // initialize preview data callback.
                prepareBuffers(mCamera, previewBufSize);

                mCamera.startPreview();
                // Cancels any pending autofocus once preview is running, leaving the continuous
                // focus mode in charge.
                mCamera.cancelAutoFocus();
            }
        } catch (Exception e) {
            // Any failure while opening or configuring releases the camera and clears opening, so
            // a later surfaceCreated or resume can try again.
            L.e(TAG, e.getMessage());
            releaseCamera();
        }
    }

    /**
     * Resetting flash state here makes the next toggle after reopening start from off.
     */
    private void releaseCamera() {
        if (camera != null) {
            try {
                flashMode = Camera.Parameters.FLASH_MODE_OFF;
                pendingFlashMode = null;
                camera.setPreviewCallback(null);
                camera.setPreviewCallbackWithBuffer(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (Exception e) {
                L.d(TAG, e.toString());
            }
        }
        // Cleared even when no camera was held, which also unblocks openCamera after a failed
        // open.
        opening = false;
    }

    @Override
    public final void addStateCallback(StateCallback stateCallback) {
        // ignore.
    }

    @Override
    public final void setFilter(int filtermode) {
        // ignored now.
    }

    @Override
    public final void switchCamera() {
        // ignored.
    }

    @Override
    public final void setDisplayRect(float ratio, float offsetX, float offsetY, float maxZoom) {
        // do nothing
    }

    /**
     * Builds the encoder, registers this object with its muxer so muxer events reach onStarted and
     * onError, starts the encoder, then starts the capture thread.
     */
    @Override
    public final void start() {
        if (started) {
            // already started.
            return;
        }
        started = true;
        stopping = false;

        encoder = new VideoEncoder();
        MediaX264Muxer muxer = encoder.muxer;
        if (muxer != null) {
            muxer.listeners.add(this);
        }

        // start encoder.
        if (!encoder.isReady()) {
            try {
                encoder.options = options;
                encoder.start();
            } catch (LiveException e) {
                e.printStackTrace();
                // stop() undoes the partial start: it clears started and drops the encoder, so no
                // frames are pushed.
                stop();
                return;
            }
        }

        // Start the capture thread.
        captureThread = new CaptureThread(this);
        captureThread.start();
    }

    @Override
    public final void stop() {
        // Cleared before the stopping check so that frames stop being pushed even when a stop is
        // already under way.
        started = false;
        if (stopping) {
            // already stopping proces.
            return;
        }
        stopping = true;
        if (captureThread != null) {
            captureThread.interrupt();
            captureThread = null;
        }
        if (encoder != null) {
            // Stop and release run in separate try blocks so that a failure in stopping still lets
            // the release run.
            try {
                if (encoder.muxer != null) {
                    MediaX264Muxer muxer = encoder.muxer;
                    muxer.setRunning(false);
                    muxer.native_stop();
                }
            } catch (Exception e) {
                L.e(TAG, "lifecycle->handle encoder stopRecording warning");
            }
            try {
                if (encoder.muxer != null) {
                    MediaX264Muxer muxer = encoder.muxer;
                    muxer.setRunning(false);
                    muxer.native_release();
                }
            } catch (Exception e) {
                L.e(TAG, "lifecycle->andle encoder release warning");
            }
            encoder = null;
        }
    }

    @Override
    public final boolean toggleFlashMode() {
        // Switches between torch and off based on the mode currently in effect.
        return setFlashMode(flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH)
                ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
    }

    @Override
    public final void pushAudio(byte[] audioData) {
        // Audio frames carry a wall-clock timestamp in milliseconds, the same source used for
        // video frames.
        if (started) {
            if (encoder != null && streaming && encoder.isReady()) {
                if (encoder.isReady()) {
                    encoder.muxer.pushFrame("push_audio", audioData, System.currentTimeMillis());
                }
            }
        }
    }

    @Override
    public final void pause() {
        // release the camera
        releaseCamera();
    }

    @Override
    public final void resume() {
        openCamera();
    }

    @Override
    public final void setRotation(int cameraId) {
        // Only the back (0) and front (1) facing ids are accepted; the camera is reopened on the
        // new id and the encoder gets the matching rotation angle from options.
        if (cameraId != Camera.CameraInfo.CAMERA_FACING_BACK && cameraId != Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return;
        }
        options.cameraId = cameraId;
        releaseCamera();
        openCamera();
        if (options.cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            if (encoder != null) {
                encoder.setRotateAngle(options.faceBackRotateAngle);
            }
        } else {
            if (encoder != null) {
                encoder.setRotateAngle(options.faceFrontRotateAngle);
            }
        }
    }

    private boolean setFlashMode(String flashMode) {

        // Stored even when the camera is absent or the mode unsupported; it returns true only when
        // the parameters were applied.
        pendingFlashMode = flashMode;

        if (camera == null) {
            L.w(TAG, "lifecycle->camera->Ignoring requestFlash: Camera isn't available now.");
            return false;
        }

        Camera.Parameters parameters = camera.getParameters();

        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        L.d(TAG, "lifecycle->camera->Trying to set flash to: " + pendingFlashMode + " modes available: " + supportedFlashModes);

        boolean canUseFlash = supportedFlashModes != null && supportedFlashModes.contains(pendingFlashMode);

        if (canUseFlash && (pendingFlashMode != this.flashMode)) {
            this.flashMode = pendingFlashMode;
            pendingFlashMode = null;

            try {
                parameters.setFlashMode(this.flashMode);
                camera.setParameters(parameters);

                L.d(TAG, "lifecycle->camera->Changed flash successfully!");
                return true;
            } catch (RuntimeException e) {
                L.d(TAG, "lifecycle->camera->Unable to set flash" + e);
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnected(int ms) {
        if (listener != null) {
            listener.onConnected(ms);
        }
    }

    @Override
    public final void onBufferUpdate(int ms) {
        if (listener != null) {
            listener.onBufferUpdate(ms);
        }
    }

    @Override
    public final void onStarted() {
        // Frames and audio start flowing to the muxer from this point.
        streaming = true;
        if (listener != null) {
            listener.onStarted();
        }
    }

    @Override
    public final void onStatsUpdate() {
        if (listener != null) {
            listener.onStatsUpdate();
        }
    }

    @Override
    public final void onError(int i) {
        // Stops further frames and audio from reaching the muxer until onStarted fires again.
        streaming = false;
        if (listener != null) {
            listener.onError(i);
        }
    }

    @Override
    public final void onCompleted() {
        if (listener != null) {
            listener.onCompleted();
        }
    }

    @Override
    public final void release() {
        this.stop();
    }

    /**
     * Frames go to the muxer only while started, ready and streaming; the buffer is then returned
     * to the camera's queue so preview keeps producing frames.
     */
    @Override
    public final void onPreviewFrame(byte[] data, Camera cam) {
        if (started) {
            if (encoder != null && encoder.isReady() && streaming) {
                if (encoder.isReady()) {
                    encoder.muxer.pushFrame("push_video", data, System.currentTimeMillis());
                }
            }
            if (cam == null) {
                return;
            }
        }
        cam.addCallbackBuffer(data);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Tracks the latest holder; changes in format or size do not reconfigure the open camera.
        surfaceHolder = holder;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (!opening && autoStart) {
            openCamera();
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the holder stops openCamera from opening until a new surface exists; the camera
        // itself is released only through pause or releaseCamera.
        surfaceHolder = null;
    }
}
