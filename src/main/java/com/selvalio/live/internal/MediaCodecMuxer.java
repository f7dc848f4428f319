/*
 * Declares native muxing calls: prepare with output URL, frame size, frame rate and GOP;
 * per-packet writes with flags and timestamps; log level; and release. Four native libraries load
 * when the class initializes.
 */
package com.selvalio.live.internal;

import java.nio.ByteBuffer;

public class MediaCodecMuxer extends BaseMuxer {
    public native int prepare(String outputUrl, int videoWidth, int videoHeight, int videoFps, int videoGop);

    public native int writePacket(ByteBuffer buffer, int index, int offset, int length, int flags, long ptsInUs);

    public native void setNativeLogLevel(int level);

    public native void release();

    static {
        System.loadLibrary("uffmpeg");
        System.loadLibrary("usdl");
        System.loadLibrary("uutil");
        System.loadLibrary("uext");
    }
}
