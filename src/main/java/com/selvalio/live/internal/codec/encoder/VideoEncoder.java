/*
 * Configures a native muxer from an AVOptions and starts it, tracking progress in an int state.
 * The state is 0 before start, 1 while options are being set, 2 once they are all set, 3 after the
 * native start, and -1 after any failure. config must be assigned before start, since every option
 * is read from it and its output size is adjusted in place. isRunning is true only at state 3, and
 * updateRotation acts only then.
 */
package com.selvalio.live.internal.codec.encoder;

import com.selvalio.common.logger.L;
import com.selvalio.live.internal.AVOptions;
import com.selvalio.live.internal.MediaX264Muxer;
import com.selvalio.live.internal.api.EasyStreaming;
import com.selvalio.live.internal.codec.CodecColorFormat;
import com.selvalio.live.internal.exception.LiveException;

public final class VideoEncoder {
    public AVOptions config;
    public MediaX264Muxer muxer;
    private int state;

    public VideoEncoder() {
        this.state = 0;
        this.muxer = new MediaX264Muxer(1);
        this.muxer.setNativeLogLevel(L.LEVEL);
    }

    public final void start() throws LiveException {
        try {
            // A second start while running returns without touching the muxer. From state 0, 1, 2
            // or -1 it configures everything again.
            if (isRunning()) {
                return;
            }
            this.state = 1;
            this.muxer.setOption("output_url", this.config.outputUrl);
            this.muxer.setOption("rtmp_tcurl", this.config.rtmpTcUrl);
            this.muxer.setOption("vid_enable", "1");
            this.muxer.setOption("vid_hw_mediacodec", String.format("%d", new Object[]{Integer.valueOf(this.config.encodeType == EasyStreaming.UEncodingType.MEDIA_CODEC ? 1 : 0)}));
            this.muxer.setOption("vid_sw_framerate", String.format("%d", new Object[]{Integer.valueOf(this.config.videoFrameRate)}));
            // Output sizes are rounded down to a multiple of 4, so 642 becomes 640. A size that is
            // not smaller than the capture size, or not positive, is then replaced by the capture
            // size. With capture 640, an output of 642 or of 0 both end at 640.
            if (this.config.videoOutputWidth % 4 > 0) {
                this.config.videoOutputWidth -= this.config.videoOutputWidth % 4;
            }
            if (this.config.videoOutputHeight % 4 > 0) {
                this.config.videoOutputHeight -= this.config.videoOutputHeight % 4;
            }
            if (this.config.videoOutputWidth >= this.config.videoCaptureWidth || this.config.videoOutputWidth <= 0) {
                this.config.videoOutputWidth = this.config.videoCaptureWidth;
            }
            if (this.config.videoOutputHeight >= this.config.videoCaptureHeight || this.config.videoOutputHeight <= 0) {
                this.config.videoOutputHeight = this.config.videoCaptureHeight;
            }
            // Each dimension is sent as a capture and output pair.
            this.muxer.setOptionWithSub("vid_sw_width", String.format("%d", new Object[]{Integer.valueOf(this.config.videoCaptureWidth)}), String.format("%d", new Object[]{Integer.valueOf(this.config.videoOutputWidth)}));
            this.muxer.setOptionWithSub("vid_sw_height", String.format("%d", new Object[]{Integer.valueOf(this.config.videoCaptureHeight)}), String.format("%d", new Object[]{Integer.valueOf(this.config.videoOutputHeight)}));
            // The rotation angle follows the facing of the configured camera.
            if (this.config.isFrontCamera()) {
                this.muxer.setOption("vid_rotation_chg", String.format("%d", new Object[]{Integer.valueOf(this.config.faceFrontRotateAngle)}));
            } else {
                this.muxer.setOption("vid_rotation_chg", String.format("%d", new Object[]{Integer.valueOf(this.config.faceBackRotateAngle)}));
            }
            // Bitrates are shifted left by 10, which multiplies them by 1024: 500 becomes 512000.
            this.muxer.setOption("vid_sw_bitrate", String.format("%d", new Object[]{Integer.valueOf(this.config.videoBitrate << 10)}));
            this.muxer.setOption("aud_sw_bitrate", String.format("%d", new Object[]{Integer.valueOf(this.config.audioBitrate << 10)}));
            this.muxer.setOption("vid_src_color_fmt", "nv21");
            // The source format is fixed at nv21. The destination comes from CodecColorFormat and
            // can be the string empty when no listed format is found.
            this.muxer.setOption("vid_dst_color_fmt", CodecColorFormat.getColorFormat());
            this.muxer.setOption("aud_enable", "1");
            this.muxer.setOption("aud_sw_sample_rate", String.format("%d", new Object[]{Integer.valueOf(this.config.audioSampleRate)}));
            this.muxer.setOption("aud_sw_channels", String.format("%d", new Object[]{Integer.valueOf(this.config.audioNumChannels)}));
            this.muxer.setOption("aud_fmt", "s16");
            // State 3 is set only after native_start returns, so isRunning stays false if that
            // call throws.
            this.state = 2;
            if (this.muxer != null) {
                MediaX264Muxer media = this.muxer;
                media.setWakeLockEnabled(true);
                media.native_start(0);
                this.state = 3;
            }
        } catch (Throwable th) {
            // Every failure, including a missing config, leaves the state at -1 and surfaces as
            // LiveException carrying the cause's text.
            this.state = -1;
            throw new LiveException("VideoEncoderCore startRecording fail:" + th.toString());
        }
    }

    public final boolean isRunning() {
        // Only state 3 with a non-null muxer counts as running.
        return this.muxer == null || this.state == -1 || this.state == 0 || this.state == 1 || this.state == 2 ? false : true;
    }

    public final void updateRotation(int angle) throws IllegalStateException {
        if (isRunning()) {
            // Outside state 3 the angle is dropped without error. config is not changed either, so
            // a later start uses the config's own angles.
            this.muxer.setOption(new String("vid_rotation_chg"), "" + angle);
        }
    }
}
