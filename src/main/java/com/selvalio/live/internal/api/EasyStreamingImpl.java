/*
 * Implements the streaming facade by turning each public call into a check plus either a message
 * posted to the controller's handler or a direct call on the controller's renderer. There are two
 * setup paths. getInstance validates a complete profile and runs init at once. The deprecated
 * constructors only store the context and encoding type, and setAspectWithStreamingProfile later
 * fills the profile and then runs init. init builds, in order, the state handler, a network speed
 * watchdog that receives that handler, and the controller. The profile is held in a static field,
 * so the latest init or reset replaces it for every instance.
 */
package com.selvalio.live.internal.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.selvalio.common.logger.L;
import com.selvalio.common.util.DeviceUtils;
import com.selvalio.common.util.SystemUtil;
import com.selvalio.live.UStreamingProfile;
import com.selvalio.live.internal.AVOptions;
import com.selvalio.live.internal.camera.VideoRenderer;
import com.selvalio.live.widget.UAspectFrameLayout;

import java.util.concurrent.CopyOnWriteArraySet;

public class EasyStreamingImpl implements EasyStreaming {

    public static final String TAG = "UEasyStreaming";
    /**
     * Static, so it is shared by all instances. init and reset(UStreamingProfile) overwrite it,
     * and startRecording, restart and reset() read it.
     */
    private static UStreamingProfile profile;
    /**
     * A CopyOnWriteArraySet keeps one entry per listener and lets other threads add or remove
     * while a snapshot is being iterated.
     */
    CopyOnWriteArraySet listeners;
    /**
     * Started in init. onDestroy stops it, releases it and clears it, so a second onDestroy skips
     * it.
     */
    NetworkWatchDog watchDog;
    /**
     * aspectLayout and context are set only through the deprecated path. When present, reset
     * copies them into the profile it is given.
     */
    private UAspectFrameLayout aspectLayout;
    private Context context;
    /**
     * Set only by the deprecated constructor. MEDIA_CODEC is kept only when the device passes
     * hasJellyBeanMr2; otherwise MEDIA_X264 is used.
     */
    private UEncodingType encodingType;
    /**
     * Created by init and dereferenced by nearly every method, so on the deprecated path
     * setAspectWithStreamingProfile must run before anything else.
     */
    private EasyStreamingImpl2 controller;
    private Handler handler;

    static {
        L.setLogLevel(16);
    }

    @Deprecated
    public EasyStreamingImpl(@NonNull Context context) {
        // Picks hardware encoding when hasJellyBeanMr2 holds and software x264 otherwise, then
        // defers to the two-argument constructor.
        this(context, DeviceUtils.hasJellyBeanMr2() ? UEncodingType.MEDIA_CODEC : UEncodingType.MEDIA_X264);
    }

    /**
     * Used by getInstance. Unlike the deprecated constructors, it needs a complete profile and
     * runs init at once, throwing IllegalArgumentException if checkProfile rejects the profile.
     */
    private EasyStreamingImpl(UStreamingProfile streamingProfile) {
        this.listeners = new CopyOnWriteArraySet();
        init(streamingProfile);
    }

    private void init(UStreamingProfile streamingProfile) {
        // Validation comes first, so nothing is built or started for an incomplete profile.
        checkProfile(streamingProfile);
        profile = streamingProfile;
        // The handler is created before the watchdog and the controller because both receive it.
        this.handler = new StreamingStateHandler(this);
        this.watchDog = new NetworkSpeedWatchDog(profile.context, this.handler);
        this.watchDog.startWatch();
        this.controller = new EasyStreamingImpl2(this.handler, profile);
    }

    /**
     * Checks the profile, then aspectFrameLayout, then context, and throws for the first one
     * missing. It returns normally only when all three are set.
     */
    private static void checkProfile(UStreamingProfile profile) {
        if (profile == null) {
            throw new IllegalArgumentException("UStreamingProfile is null.");
        } else if (profile.aspectFrameLayout == null) {
            throw new IllegalArgumentException("UStreamingProfile.aspectFrameLayout is null.");
        } else if (profile.context == null) {
            throw new IllegalArgumentException("UStreamingProfile.context is null.");
        }
    }

    /**
     * @param profile The {@link UStreamingProfile}.
     * @return The {@link EasyStreamingImpl}.
     */
    public static synchronized EasyStreamingImpl getInstance(@NonNull UStreamingProfile profile) {
        // Each call builds a fresh instance and runs init, which replaces the shared static
        // profile. synchronized makes concurrent calls run one after another.
        return new EasyStreamingImpl(profile);
    }

    /**
     * Init the streaming.
     */
    public static void initStreaming(String secretKey) {
        EasyStreamingImpl2.setSecretKey(secretKey);
    }

    /**
     * Sync streaming configs from the server.
     *
     * @param context The {@link Context}.
     */
    public static void syncMobileConfig(@NonNull Context context, long expired) {
        syncMobileConfig(context, expired, false);
    }

    /**
     * Sync streaming configs from the server.
     *
     * @param context   The {@link Context}.
     */
    public static void syncMobileConfig(@NonNull Context context, long expired, boolean showDebug) {
        // Without a connection it only logs a warning; no task is started and nothing is retried
        // here.
        if (SystemUtil.isNetworkConnected(context)) {
            new AdapterSyncTask(context, expired, showDebug).execute();
        } else {
            L.w(TAG, "cloud adapter: network is disconnected.");
        }
    }

    /**
     * Constructor.
     *
     * @param context The {@link Context}.
     */
    @Deprecated
    public EasyStreamingImpl(@NonNull Context context, @NonNull UEncodingType encodingType) {
        this.context = context;
        // On devices that fail hasJellyBeanMr2, a MEDIA_CODEC request is downgraded to MEDIA_X264
        // with a warning, and an X264 request is kept without one.
        if (DeviceUtils.hasJellyBeanMr2()) {
            this.encodingType = encodingType;
        } else {
            if (!DeviceUtils.hasJellyBeanMr2() && encodingType == UEncodingType.MEDIA_CODEC) {
                L.w(TAG, "lifecycle->codec->auto toggle codec type to:sw, mediacodec just support after 18+");
            }
            this.encodingType = UEncodingType.MEDIA_X264;
        }

        // Only the listener set is made here. The handler, watchdog and controller stay null until
        // setAspectWithStreamingProfile calls init.
        listeners = new CopyOnWriteArraySet();

    }

    /**
     * Init {@link UStreamingProfile}
     *
     * @param streamingProfile The {@link UStreamingProfile}
     */
    @Deprecated
    public void setAspectWithStreamingProfile(@NonNull UAspectFrameLayout frameLayout, @NonNull UStreamingProfile streamingProfile) {
        // Overwrites the profile's layout, codec type and context with this instance's values, so
        // the later init check passes as long as these are non-null.
        aspectLayout = frameLayout;
        streamingProfile.aspectFrameLayout = aspectLayout;
        streamingProfile.codecType = encodingType;
        streamingProfile.context = context;

        UStreamingProfile.Resolution resolution = streamingProfile.resolution;
        UEncodingType currentCodecType = streamingProfile.codecType;

        // Only RATIO_AUTO is resolved here; any other resolution is left as set.
        if (resolution == UStreamingProfile.Resolution.RATIO_AUTO) {
            if (currentCodecType != null
                    && currentCodecType == UEncodingType.MEDIA_CODEC
                    && resolution == UStreamingProfile.Resolution.RATIO_AUTO) {
                float screenW = DeviceUtils.getScreenWidth(streamingProfile.context);
                float screenH = DeviceUtils.getScreenHeight(streamingProfile.context);
                // Width divided by height. A 1080x1920 portrait screen gives 0.5625 and maps to
                // RATIO_16x9, and a 600x800 screen gives 0.75 and maps to RATIO_4x3.
                float aspectRatio = screenW / screenH;
                // 0.75 = 3:4, 0.5625 = 9:16
                if (Float.compare(0.75F, aspectRatio) == 0) {
                    streamingProfile.resolution = UStreamingProfile.Resolution.RATIO_4x3;
                } else if (Float.compare(0.5625F, aspectRatio) == 0) {
                    streamingProfile.resolution = UStreamingProfile.Resolution.RATIO_16x9;
                } else {
                    // With no exact match, the nearer ratio wins, and ties go to RATIO_4x3. A
                    // 1080x2340 screen gives about 0.4615, which is 0.101 from 0.5625 but 0.2885
                    // from 0.75, so RATIO_16x9. A landscape 1920x1080 screen gives about 1.778,
                    // nearer 0.75, so RATIO_4x3.
                    if (Math.abs(0.75F - aspectRatio) > Math
                            .abs(0.5625F - aspectRatio)) {
                        streamingProfile.resolution = UStreamingProfile.Resolution.RATIO_16x9;
                    } else {
                        streamingProfile.resolution = UStreamingProfile.Resolution.RATIO_4x3;
                    }
                }
                L.d(TAG, "lifecycle->resolution->" + streamingProfile.resolution.name() + ", " + aspectRatio);
            }
            // With software encoding, RATIO_AUTO always becomes RATIO_4x3. With a null codec type,
            // RATIO_AUTO is left unchanged.
            if (currentCodecType != null
                    && currentCodecType == UEncodingType.MEDIA_X264) {
                streamingProfile.resolution = UStreamingProfile.Resolution.RATIO_4x3;
            }
        }
        // Runs only after the profile is filled, because checkProfile would reject a missing
        // layout or context. Calling it again builds a new handler, watchdog and controller.
        init(streamingProfile);
    }

    @Override
    public void addListener(UStreamingStateListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(UStreamingStateListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Switch the camera in runtime.
     */
    @Override
    public void switchCamera() {
        // Does nothing unless the preview has finished and a renderer exists. switchingCamera is
        // raised around the renderer call, so an overlapping request that sees it set is dropped.
        if (controller.isPreviewed() && controller.renderer != null) {
            AVOptions options = controller.options;
            if (options != null && !controller.switchingCamera) {
                controller.switchingCamera = true;
                // Flips the facing: from the front camera it requests id 0, otherwise id 1, which
                // are the two ids switchCamera(int) accepts.
                if (options.isFrontCamera()) {
                    controller.renderer.switchCamera(0);
                } else {
                    controller.renderer.switchCamera(1);
                }
                controller.switchingCamera = false;
            }
        }
    }

    @Override
    public void switchCamera(final int cameraId) {
        // Only 0 and 1 are accepted, which the log text ties to the back and front facings in
        // Camera.CameraInfo. Any other id is logged and ignored.
        if (cameraId != 0 && cameraId != 1) {
            L.e(EasyStreamingImpl2.TAG,
                    "lifecycle->camera->switchCamera failed, camera id just support Camera.CameraInfo.CAMERA_FACING_BACK or Camera.CameraInfo.CAMERA_FACING_FRONT");
            return;
        }
        // A request made before the preview finishes is logged and dropped, not queued.
        if (controller.isPreviewed()) {
            VideoRenderer renderer = controller.renderer;
            if (renderer != null) {
                renderer.switchCamera(cameraId);
            }
        } else {
            L.e(EasyStreamingImpl2.TAG, "lifecycle->camera->switchCamera failed, please call after start previewed");
        }
    }

    /**
     * Start the live streaming.
     */
    @Override
    public void startRecording() {
        // Does nothing while recording. checkProfile throws if the static profile has lost its
        // layout or context.
        if (!isRecording()) {
            checkProfile(profile);
            // Publishing goes through the controller. Without a network, the disconnect state
            // message is posted to this object's own handler instead.
            if (SystemUtil.isNetworkConnected(profile.getContext())) {
                controller.schedulePublish();
            } else {
                this.handler.obtainMessage(State.MSG_NETWORK_DISCONNECT).sendToTarget();
            }
        }
    }

    /**
     * Stop the live streaming.
     */
    @Override
    public void stopRecording() {
        // The stop is only posted here and happens later on the controller handler's thread, not
        // before this returns.
        controller.handler.obtainMessage(5).sendToTarget();
    }

    /**
     * Toggle the camera flash.
     *
     * @return false if there is no renderer, otherwise the renderer's result.
     */
    @Override
    public boolean toggleFlashMode() {
        // With no renderer there is nothing to toggle, so false is returned.
        VideoRenderer renderer = controller.renderer;
        if (renderer == null) {
            return false;
        }
        return renderer.toggleFlashMode();
    }

    /**
     * Toggle the beauty filter
     */
    @Override
    public void toggleFilter() {
        VideoRenderer renderer = controller.renderer;
        if (renderer != null) {
            renderer.switchFilter();
        }
    }

    /**
     * Apply filter id, {@link #FILTER_NONE} or {@link #FILTER_BEAUTIFY}.
     *
     * @param filterId filter id.
     */
    @Override
    public void applyFilter(int filterId) {
        // Ignored unless a renderer exists, the preview has finished and the id is FILTER_NONE or
        // FILTER_BEAUTIFY. The deprecated aliases equal FILTER_BEAUTIFY, so they pass too.
        if (controller.renderer != null && controller.isPreviewed()
                && (filterId == FILTER_NONE || filterId == FILTER_BEAUTIFY)) {
            controller.renderer.applyFilter(filterId);
        }
    }

    /**
     * Apply filter parameters in runtime.
     */
    @Override
    public void applyFilterLevel(float whitening, float smooth, float ruddy, float bigEye) {
        // Uses the same renderer and preview guard as applyFilter, and passes the four levels on
        // unchecked.
        if (controller.renderer != null && controller.isPreviewed()) {
            controller.renderer.applyFilterLevel(whitening, smooth, ruddy, bigEye);
        }
    }

    /**
     * Method call from activity's onResume.
     */
    @Override
    public void onResume() {
        // The lifecycle methods only post message codes to the controller's handler, so their work
        // runs later, in the order posted.
        controller.handler.obtainMessage(1).sendToTarget();
    }

    /**
     * Method call from activity's onPause.
     */
    @Override
    public void onPause() {
        controller.handler.obtainMessage(4).sendToTarget();
    }

    /**
     * Method call from activity's onDestroy
     */
    @Override
    public void onDestroy() {
        // The controller message is posted first, and then the watchdog is torn down right away.
        // The field is cleared so repeated calls skip it.
        controller.handler.obtainMessage(6).sendToTarget();
        if (watchDog != null) {
            watchDog.stopWatch();
            watchDog.release();
            watchDog = null;
        }
    }

    /**
     * Restart recording (delayed 5s).
     */
    @Override
    public void restart() {
        if (!isRecording()) {
            checkProfile(profile);
            if (SystemUtil.isNetworkConnected(profile.getContext())) {
                // Pending restart messages are cleared first, so repeated calls within five
                // seconds leave a single restart, timed from the latest call.
                Message message = controller.handler.obtainMessage();
                message.what = 2;
                controller.handler.removeMessages(message.what);
                controller.handler.sendMessageDelayed(message, 5000L);
            } else {
                // Same no-network path as startRecording: no restart is scheduled, and the
                // disconnect state is reported instead.
                this.handler.obtainMessage(State.MSG_NETWORK_DISCONNECT).sendToTarget();
            }
        }
    }

    /**
     * Reset State
     */
    @Override
    public void reset() {
        // Re-applies the current static profile through the full reset path.
        this.reset(profile);
    }

    /**
     * Resset {@link UStreamingProfile} and reinit
     *
     * @param profile The {@link UStreamingProfile}
     */
    @Override
    public void reset(UStreamingProfile profile) {
        // Unlike init, reset logs and returns on incomplete input instead of throwing.
        if (profile == null) {
            L.e(TAG, "lifecycle->reset->failed->UStreamingProfile is null");
            return;
        }

        // Values kept from the deprecated path take precedence over the profile's own. A profile
        // that lacks a layout or context is accepted only when those fields supply one.
        if (encodingType != null) profile.codecType = encodingType;
        if (aspectLayout != null) {
            profile.aspectFrameLayout = aspectLayout;
        } else if (profile.getAspectFrameLayout() == null) {
            L.e(TAG, "lifecycle->reset->failed->UStreamingProfile UAspcetFrameLayout must be init, please call setAspectFrameLayout when build UUStreamingProfile.");
            return;
        }
        if (context != null) {
            profile.context = context;
        } else if (profile.getContext() == null) {
            L.e(TAG, "ifecycle->reset->failed->UStreamingProfile context must be init, please call setContext when build UStreamingProfile.");
            return;
        }
        // The shared profile is replaced when the new one is not equal. The controller is pointed
        // at it before the reset message is posted, so the handler runs against the new profile.
        if (!profile.equals(EasyStreamingImpl.profile)) {
            EasyStreamingImpl.profile = profile;
        }
        controller.profile = EasyStreamingImpl.profile;
        controller.handler.obtainMessage(7).sendToTarget();
    }

    /**
     * Indicate if the live streaming is on-going
     *
     * @return true if streaming is on-going.
     */
    @Override
    public boolean isRecording() {
        return controller.isRecording();
    }

    /**
     * Get network quality stats
     *
     * @return the num of network unstable frames.
     */
    @Override
    public int getNetworkUnstableStats() {
        // Reads the controller's frame counter directly, with no message round trip.
        return controller.frameCount;
    }

    /**
     * Set the streaming state listener.
     *
     * @param listener The {@link UStreamingStateListener}.
     */
    @Override
    @Deprecated
    public void setStreamingStateListener(UStreamingStateListener listener) {
        // Null is ignored. Otherwise it only adds to the set, so listeners added earlier stay
        // registered.
        if (listener != null) {
            addListener(listener);
        }
    }
}
