// Stand-in for the live-streaming SDK's stream settings: the encoder/camera engine can't be had here; the settings are only kept.
package com.selvalio.live;

import android.content.Context;

import com.selvalio.live.internal.api.EasyStreaming;
import com.selvalio.live.widget.UAspectFrameLayout;

/**
 * The Builder collects encoding type, resolution, bitrates, frame rate and publish target, and
 * build() wraps that same builder, so the getters read its fields and later setter calls still
 * show through. The context, preview layout, camera id and capture orientation setters ignore
 * their arguments. Defaults are MEDIA_CODEC, 1280x720, zero bitrates and frame rate, and a null
 * stream.
 */
public class UStreamingProfile {
    private final Builder settings;

    private UStreamingProfile(Builder builder) {
        settings = builder;
    }

    public EasyStreaming.UEncodingType getEncodeType() {
        return settings.encodeType;
    }

    public Stream getStream() {
        return settings.stream;
    }

    public int getVideoOutputWidth() {
        return settings.resolution.width;
    }

    public int getVideoOutputHeight() {
        return settings.resolution.height;
    }

    public int getVideoBitrate() {
        return settings.videoBitrate;
    }

    public int getAudioBitrate() {
        return settings.audioBitrate;
    }

    public int getVideoFrameRate() {
        return settings.videoFrameRate;
    }

    public enum Resolution {
        RATIO_16x9_HIGH(1280, 720);

        final int width, height;

        Resolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Where the stream is published: the domain and the stream's id (path) on it. */
    public static class Stream {
        private final String publishDomain;
        private final String streamId;

        public Stream(String publishDomain, String streamId) {
            this.publishDomain = publishDomain;
            this.streamId = streamId;
        }

        public String getPublishDomain() {
            return publishDomain;
        }

        public String getStreamId() {
            return streamId;
        }
    }

    public static class Builder {
        private EasyStreaming.UEncodingType encodeType = EasyStreaming.UEncodingType.MEDIA_CODEC;
        private Resolution resolution = Resolution.RATIO_16x9_HIGH;
        private int videoBitrate, audioBitrate, videoFrameRate;
        private Stream stream;

        public Builder setContext(Context context) { return this; }
        public Builder setPreviewContainerLayout(UAspectFrameLayout layout) { return this; }
        public Builder setCameraId(int cameraId) { return this; }
        public Builder setVideoCaptureOrientation(int orientation) { return this; }

        public Builder setResolution(Resolution resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder setVideoBitrate(int bitrate) {
            videoBitrate = bitrate;
            return this;
        }

        public Builder setVideoFrameRate(int frameRate) {
            videoFrameRate = frameRate;
            return this;
        }

        public Builder setAudioBitrate(int bitrate) {
            audioBitrate = bitrate;
            return this;
        }

        public Builder setEncodeType(EasyStreaming.UEncodingType encodeType) {
            this.encodeType = encodeType;
            return this;
        }

        public Builder setStream(Stream stream) {
            this.stream = stream;
            return this;
        }

        public UStreamingProfile build() {
            return new UStreamingProfile(this);
        }
    }
}
