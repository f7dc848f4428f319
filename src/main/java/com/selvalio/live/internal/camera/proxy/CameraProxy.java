/*
 * Wraps a legacy Camera with a simple state value, focus and size setup, flash control and
 * notification of registered CameraStateListener objects. open() first closes any current camera,
 * applies the preview size from options and a picture size from pickPictureSize, then notifies
 * onOpened or onOpenFailed. close() stops preview, releases the camera, resets flash state and
 * notifies onClosed. The listener set is copy-on-write, so notification loops iterate a snapshot
 * while listeners are added or removed.
 */
package com.selvalio.live.internal.camera.proxy;

import android.annotation.TargetApi;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;

import com.selvalio.common.logger.L;
import com.selvalio.live.internal.AVOptions;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CameraProxy {

    private static String TAG = "UEasyStreaming";
    // STATE MACHINE
    private static int STATE_IDLE = 1;
    private static int STATE_OPENING = 2;
    private static int STATE_OPENED = 3;
    private static int STATE_CLOSING = 4;
    private static int STATE_CLOSED = 5;
    private static int STATE_ERROR = 6;
    public Camera camera;
    public Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    private int cameraId;
    /**
     * isOpened reports true only in STATE_OPENED, which open reaches after its listeners have been
     * told onOpened.
     */
    private int state = STATE_IDLE;
    /**
     * Entries are cast to CameraStateListener at each notification.
     */
    public final CopyOnWriteArraySet listeners;
    public String flashMode;

    private AVOptions options;
    private String pendingFlashMode;

    public CameraProxy(AVOptions avOptions) {
        if (avOptions == null) {
            throw new IllegalArgumentException("CameraProxy init error: avoptions is null.");
        }
        listeners = new CopyOnWriteArraySet<>();
        this.options = avOptions;
        flashMode = Camera.Parameters.FLASH_MODE_OFF;
        pendingFlashMode = null;
    }

    /**
     * Returns 4608x3456 if the camera lists it exactly, otherwise the widest listed size; for
     * example, with 3264x2448 and 4000x3000 listed, it picks 4000x3000. It returns null when no
     * camera is open.
     */
    private Point pickPictureSize() {
        int TARGET_SIZE = 4608;
        final Point target = new Point(TARGET_SIZE, 3 * TARGET_SIZE / 4);
        Point result;
        if (this.camera != null) {
            result = new Point(0, 0);
            for (Camera.Size size : this.camera.getParameters().getSupportedPictureSizes()) {
                if (size.width == target.x && size.height == target.y) {
                    result = target;
                    break;
                }
                if (result.x < size.width) {
                    result.x = size.width;
                    result.y = size.height;
                }
            }
        } else return null;
        return result;
    }

    // open the camera.
    public final boolean open(int currentCameraId) {
        // Any exception while opening or configuring notifies onOpenFailed, sets STATE_ERROR and
        // returns false.
        try {
            close();
            state = STATE_IDLE;
            state = STATE_OPENING;
            camera = Camera.open(currentCameraId);
            this.cameraId = currentCameraId;
            Camera.getCameraInfo(cameraId, cameraInfo);
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            Point pickedPreviewSize;
            pickedPreviewSize = new Point(options.videoCaptureWidth, options.videoCaptureHeight);
            if (camera != null) {
                for (Camera.Size size : camera.getParameters().getSupportedPreviewSizes()) {
                    if (size.width == pickedPreviewSize.x && size.height == pickedPreviewSize.y) {
                        break;
                    }
                }
                pickedPreviewSize = new Point(options.videoCaptureWidth, options.videoCaptureHeight);
            } else pickedPreviewSize = null;
            // The preview size is the capture size from options as given.
            parameters.setPreviewSize(pickedPreviewSize.x, pickedPreviewSize.y);
            Point pictureSize = pickPictureSize();
            parameters.setPictureSize(pictureSize.x, pictureSize.y);
            camera.setParameters(parameters);
            // Listeners are told onOpened before the state becomes STATE_OPENED.
            for (Object obj : listeners) {
                CameraStateListener listener = (CameraStateListener) obj;
                listener.onOpened();
            }
            state = STATE_OPENED;
            return true;
        } catch (Exception e) {
            for (Object obj : listeners) {
                CameraStateListener listener = (CameraStateListener) obj;
                listener.onOpenFailed();
            }
            state = STATE_ERROR;
        }
        return false;
    }

    public final boolean isOpened() {
        return state == STATE_OPENED;
    }

    // close the camera.
    public final void close() {
        // Does nothing, leaving the state unchanged, when no camera is held.
        if (camera != null) {
            state = STATE_CLOSING;
            camera.setPreviewCallback(null);
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            camera.release();
            flashMode = Camera.Parameters.FLASH_MODE_OFF;

            pendingFlashMode = null;
            camera = null;
            for (Object obj : listeners) {
                CameraStateListener listener = (CameraStateListener) obj;
                listener.onClosed();
            }
            state = STATE_CLOSED;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void startPreview(SurfaceTexture surfaceTexture, Camera.PreviewCallback callback) {
        try {
            camera.setPreviewTexture(surfaceTexture);
            camera.setPreviewCallback(null);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the request, then applies it only if the open camera lists that mode; it returns
     * true only when the new parameters were set.
     */
    public final boolean setFlashMode(String newFlashMode) {
        pendingFlashMode = newFlashMode;

        if (camera == null) {
            L.w(TAG, "lifecycle->camera->Ignoring requestFlash: Camera isn't available now.");
            return false;
        }

        Camera.Parameters parameters = camera.getParameters();

        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        L.d(TAG, "lifecycle->camera->Trying to set flash to: " + pendingFlashMode + " modes available: " + supportedFlashModes);

        boolean canUseFlash = supportedFlashModes != null && supportedFlashModes.contains(pendingFlashMode);

        if (canUseFlash && (pendingFlashMode != flashMode)) {
            flashMode = pendingFlashMode;
            pendingFlashMode = null;

            try {
                parameters.setFlashMode(flashMode);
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

    /**
     * Called on the thread that invokes open or close.
     */
    public interface CameraStateListener {
        void onOpened();

        void onOpenFailed();

        void onClosed();
    }
}
