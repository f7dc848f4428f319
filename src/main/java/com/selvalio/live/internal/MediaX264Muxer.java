/*
 * Wraps a native muxer whose events come back to Java through postEventFromNative. The constructor
 * loads the native libraries once and builds a Handler on the calling thread's Looper, or else on
 * the main Looper. Only then does it call native_init with a weak reference to itself. Native
 * events are posted to that Handler, which on its own thread turns each known event code into
 * calls on the registered listeners or into a throttled stats report. Options reach native code as
 * string pairs, string triples or byte arrays through the two native_set overloads.
 */
package com.selvalio.live.internal;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import com.selvalio.common.annotations.AccessedByNative;
import com.selvalio.common.annotations.CalledByNative;
import com.selvalio.common.logger.L;
import com.selvalio.live.internal.camera.VideoRenderer;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;

public class MediaX264Muxer extends BaseMuxer {
    private static final String LOG_TAG = "UEasyStreaming";

    /**
     * Read by native code; the handler ignores all messages while this is 0, so events are
     * dispatched only after native code has stored a handle here.
     */
    @AccessedByNative
    private long mNativeMediaExter;
    private MuxerHandler handler;

    private PowerManager.WakeLock wakeLock = null;
    private int state = STATE_PREPARED;

    /**
     * The libraries are loaded and the listener set and handler exist before native_init, so
     * native code can call back into postEventFromNative from the start.
     */
    public MediaX264Muxer(int state) {
        this.state = STATE_INIT;
        listeners = new CopyOnWriteArraySet<>();

        loadLibrariesOnce(sLoader);

        // 消息回调处理，对应native层的postEventFromNative方法
        Looper looper;
        // Callbacks run on the constructing thread when it has a Looper, otherwise on the main
        // thread; with neither, the handler stays null and postEventFromNative drops every event.
        if ((looper = Looper.myLooper()) != null) {
            handler = new MuxerHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            handler = new MuxerHandler(this, looper);
        } else {
            handler = null;
        }

        native_init(new WeakReference(this), this.state);
    }

    /**
     * The class lock plus the volatile flag make the loading happen once. If any load throws, the
     * flag stays false and the next constructor retries from the first library.
     */
    private static void loadLibrariesOnce(LibraryLoader libLoader) {
        synchronized (MediaX264Muxer.class) {
            if (!sLibrariesLoaded) {
                libLoader.load("uffmpeg");
                libLoader.load("usdl");
                libLoader.load("uutil");
                libLoader.load("uext");
                sLibrariesLoaded = true;
            }
        }
    }

    private static final int STATE_INIT = 0x1;
    private static final int STATE_PREPARED = 0x2;

    public native void setNativeLogLevel(int level);

    @CalledByNative
    protected static void postEventFromNative(Object weakRef, int what, int arg1, int arg2, Object obj) {
        if (weakRef == null) {
            return;
        }

        MediaX264Muxer player = (MediaX264Muxer) ((WeakReference) weakRef).get();
        if (player == null) {
            return;
        }

        if (player.handler != null) {
            Message msg = player.handler.obtainMessage(what, arg1, arg2, obj);
            player.handler.sendMessage(msg);
        }
    }

    private static LibraryLoader sLoader = new LibraryLoader();
    private static volatile boolean sLibrariesLoaded = false;
    public static class LibraryLoader {

        LibraryLoader() {
        }

        public void load(String libName) throws UnsatisfiedLinkError, SecurityException {
            System.loadLibrary(libName);
        }
    }

    /**
     * Same native call as setOptionWithSub, with a null third value.
     */
    public final void setOption(String key, String value) throws IllegalStateException {
        native_set(key, value, null);
    }

    public final void setOptionWithSub(String key, String value, String otherValue) throws IllegalStateException {
        native_set(key, value, otherValue);
    }

    public final void setOptionBytes(String key, byte[] value, long length) throws IllegalStateException {
        native_set(key, value, length);
    }

    @SuppressLint("Wakelock")
    public void setWakeLockEnabled(boolean besides) {
        if (state == STATE_PREPARED) {
        }
    }

    /**
     * Raw set of VideoRenderer.EventListener objects, and duplicates are ignored. Dispatch
     * iterates a snapshot, so a listener added meanwhile waits for the next event. Any other
     * element type throws ClassCastException when an event is dispatched.
     */
    public CopyOnWriteArraySet listeners;

    final class MuxerHandler extends Handler {
        /**
         * Holds the muxer only weakly; a message that arrives after the muxer is collected fails
         * the null check and is dropped.
         */
        private WeakReference muxerRef;

        public MuxerHandler(MediaX264Muxer muxer, Looper looper) {
            super(looper);
            muxerRef = new WeakReference(muxer);
        }

        @Override
        public final void handleMessage(Message message) {
            MediaX264Muxer muxer = (MediaX264Muxer) muxerRef.get();
            if (muxer != null && muxer.mNativeMediaExter != 0L) {
                L.d(LOG_TAG, "lifecycle->muxer->sw->msg.what = " + message.what + "," + message.arg1 + "," + message.arg2);

                // MEDIA_PREPARED calls onConnected(arg1), MEDIA_PLAYBACK_COMPLETE calls
                // onStopped(), MEDIA_BUFFERING_UPDATE calls onBufferUpdate(arg1), MEDIA_ERROR
                // calls onError(arg1), and MEDIA_LIFE_CYCLE_REPORT triggers the throttled stats
                // report. Any other code is only logged above.
                switch (message.what) {
                    case MediaX264Muxer.MEDIA_PREPARED:
                        for (Object object : muxer.listeners) {
                            VideoRenderer.EventListener listener = (VideoRenderer.EventListener) object;
                            listener.onConnected(message.arg1);
                        }
                        break;
                    case MediaX264Muxer.MEDIA_PLAYBACK_COMPLETE: {
                        for (Object object : muxer.listeners) {
                            VideoRenderer.EventListener listener = (VideoRenderer.EventListener) object;
                            listener.onStopped();
                        }
                        break;
                    }
                    case MediaX264Muxer.MEDIA_BUFFERING_UPDATE:
                        for (Object object : muxer.listeners) {
                            VideoRenderer.EventListener listener = (VideoRenderer.EventListener) object;
                            listener.onBufferUpdate(message.arg1);
                        }
                        break;
                    case MediaX264Muxer.MEDIA_LIFE_CYCLE_REPORT: {
                        muxer.reportPeriodically();
                        break;
                    }
                    case MediaX264Muxer.MEDIA_ERROR: {
                        for (Object object : muxer.listeners) {
                            VideoRenderer.EventListener listener = (VideoRenderer.EventListener) object;
                            listener.onError(message.arg1);
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
    }

    private long lastReportTime = 0L;

    /**
     * Limits onStatsUpdate by wall-clock time to once per more than 5000 ms. With lastReportTime
     * at 0 the first call fires; a call 3 s later is skipped, and one 6 s later fires and moves
     * the mark.
     */
    public final void reportPeriodically() {
        if (listeners != null) {
            long currentReport = System.currentTimeMillis();
            if (currentReport - lastReportTime > 5 * 1000L) {
                for (Object object : listeners) {
                    VideoRenderer.EventListener listener = (VideoRenderer.EventListener) object;
                    listener.onStatsUpdate();
                }
                lastReportTime = currentReport;
            }
        }
    }

    private static final int MEDIA_PREPARED = 906;
    private static final int MEDIA_PLAYBACK_COMPLETE = 907;
    private static final int MEDIA_BUFFERING_UPDATE = 264;
    private static final int MEDIA_LIFE_CYCLE_REPORT = 267;
    private static final int MEDIA_ERROR = 260;

    private native int native_init(Object weakRef, int streamType);

    public native int native_start(int mode);

    public native int native_stop();

    private native int native_pause(int mode);

    public native int native_reset();

    public native int native_release();

    private native void native_finalize();

    private native int native_set(String key, String value, String otherValue);

    private native String native_get(String key);

    private native int native_set(String key, byte[] value, long length);
}
