// Stand-in for the live-streaming SDK's entry point: the camera/encoder/publish engine can't be had here, so the stream it makes never starts and reports no events.
package com.selvalio.live;

import com.selvalio.live.internal.api.EasyStreaming;

/**
 * The factory ignores its profile and returns an EasyStreaming whose overridden methods do
 * nothing: it never records, toggleFlashMode gives false, network stats are zero and listeners are
 * never called.
 */
public class UEasyStreaming {

    public static class Factory {
        public static EasyStreaming newInstance(UStreamingProfile profile) {
            return new Idle();
        }
    }

    private static class Idle implements EasyStreaming {
        @Override public void switchCamera() { }
        @Override public void switchCamera(int cameraId) { }
        @Override public void startRecording() { }
        @Override public void stopRecording() { }
        @Override public boolean toggleFlashMode() { return false; }
        @Override public void toggleFilter() { }
        @Override public void applyFilter(int filterId) { }
        @Override public void applyFilterLevel(float w, float s, float l, float e) { }
        @Override public void onResume() { }
        @Override public void onPause() { }
        @Override public void onDestroy() { }
        @Override public void restart() { }
        @Override public void reset() { }
        @Override public void reset(UStreamingProfile profile) { }
        @Override public boolean isRecording() { return false; }
        @Override public int getNetworkUnstableStats() { return 0; }
        @Override public void addListener(UStreamingStateListener listener) { }
        @Override public void removeListener(UStreamingStateListener listener) { }
        @Override public void setStreamingStateListener(UStreamingStateListener listener) { }
    }
}
