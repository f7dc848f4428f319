/*
 * Holds the capture, encoding and publishing settings of one stream as public mutable fields, and
 * owns the stream session built from them. fromDefaults fills a fixed baseline. fromProfile starts
 * from that baseline, copies the profile's values over it and checks the stream and orientation.
 * It then splits an optional port off the publish domain and composes the RTMP output URL.
 * getOrCreateMuxer and releaseMuxer share the session field under the instance lock, so between
 * two releases the factory runs at most once.
 */
package com.selvalio.live.internal;

import android.content.Context;
import android.text.TextUtils;

import com.selvalio.live.UStreamingProfile;
import com.selvalio.live.internal.api.EasyStreaming;
import com.selvalio.live.internal.camera.VideoRenderer;
import com.selvalio.live.internal.camera.engine.session.StreamSession;
import com.selvalio.live.internal.camera.engine.session.StreamSessionFactory;
import com.selvalio.live.widget.UAspectFrameLayout;

public final class AVOptions {
    public enum OutputFormat {
        MPEG4, HLS, RTMP,
    }

    public OutputFormat format;
    public EasyStreaming.UEncodingType encodeType;
    public String outputFormatName; // 默认 "flv"
    public String outputUrl;
    public int videoCaptureWidth;
    public int videoCaptureHeight;
    public int videoOutputWidth;
    public int videoOutputHeight;
    public int videoFrameRate;
    public int videoBitrate;
    public int audioSampleRate;
    public int audioNumChannels;
    public int audioBitrate;
    public int cameraId; // 1: 前置摄像头
    public int faceBackRotateAngle; // 后置摄像头旋转角度
    public int faceFrontRotateAngle; // 前置摄像头旋转角度
    public String rtmpTcUrl; // RTMP: tcUrl, "rtmp://domain:port/appName/streamName"
    public String domain;
    /**
     * Written only by fromProfile and read only by toString here; it holds the text after the
     * first colon of the publish domain, or an empty string.
     */
    private String port;
    public int videoCaptureOrientation; // 横竖屏
    private StreamSession muxer; // 视频流编解码组件
    public Context context;

    public UAspectFrameLayout aspectFrameLayout;
    /**
     * Set only by fromProfile and handed to the session factory on the first getOrCreateMuxer
     * call, so options built with fromDefaults alone pass a null listener.
     */
    private VideoRenderer.EventListener listener;

    public boolean isFlipHorizontal;
    public boolean isFlipVertical;

    /**
     * True only when cameraId is 1; fromDefaults selects 1, so default options return true here.
     */
    public final boolean isFrontCamera() {
        return cameraId == 1;
    }

    /**
     * Baseline used by fromProfile: RTMP output in "flv", 640x480 capture and output, 15 fps, two
     * audio channels at 44100 Hz, orientation 1, and rotation angles 90 (back) and 270 (front).
     * encodeType, the URLs, context and listener stay null.
     */
    public static AVOptions fromDefaults() {
        final AVOptions options = new AVOptions();
        options.format = OutputFormat.RTMP;
        options.videoFrameRate = 15;
        options.videoCaptureWidth = 640;
        options.videoCaptureHeight = 480;
        options.videoOutputWidth = 640;
        options.videoOutputHeight = 480;
        options.videoBitrate = 400;
        options.audioBitrate = 128;
        options.audioSampleRate = 44100;
        options.audioNumChannels = 2;
        options.outputFormatName = "flv";
        options.videoCaptureOrientation = 1;
        options.faceBackRotateAngle = 90; // 默认后置摄像头旋转90度
        options.faceFrontRotateAngle = 270; // 默认前置摄像头旋转270度
        options.cameraId = 1;
        options.isFlipHorizontal = false;
        options.isFlipVertical = false;
        return options;
    }

    /**
     * On the first call the factory gets this object and its listener; later calls return the same
     * session until releaseMuxer runs.
     */
    public final synchronized StreamSession getOrCreateMuxer() {
        if (null == muxer) {
            muxer = StreamSessionFactory.create(this, listener);
        }
        return muxer;
    }

    /**
     * Releases and clears the session under the same lock, so a second call does nothing and the
     * next getOrCreateMuxer builds a new session.
     */
    public final synchronized void releaseMuxer() {
        if (null != muxer) {
            muxer.release();
            muxer = null;
        }
    }

    @Override
    public final String toString() {
        return "AVOptions{"
                + "format=" + format
                + ", encodeType=" + encodeType
                + ", outputFormatName='" + outputFormatName + '\''
                + ", outputUrl='" + outputUrl + '\''
                + ", videoCaptureWidth=" + videoCaptureWidth
                + ", videoCaptureHeight=" + videoCaptureHeight
                + ", videoOutputWidth=" + videoOutputWidth
                + ", videoOutputHeight=" + videoOutputHeight
                + ", videoFrameRate=" + videoFrameRate
                + ", videoBitRate=" + videoBitrate
                + ", audioSampleRate=" + audioSampleRate
                + ", audioNumChannels=" + audioNumChannels
                + ", audioBitRate=" + audioBitrate
                + ", cameraId=" + cameraId
                + ", faceBackCameraRotateAngle=" + faceBackRotateAngle
                + ", faceFrontCameraRotateAngle=" + faceFrontRotateAngle
                + ", rtmpTcUrl='" + rtmpTcUrl + '\''
                + ", domain='" + domain + '\''
                + ", port='" + port + '\''
                + ", videoCaptureOrientation=" + videoCaptureOrientation
                + ", mMuxer=" + muxer
                + ", context=" + context
                + ", aspectFrameLayout=" + aspectFrameLayout
                + ", listener=" + listener
                + ", isFlipHorizontal=" + isFlipHorizontal
                + ", isFlipVertical=" + isFlipVertical
                + '}';
    }

    /**
     * Copies sizes, rates, bitrates, camera, orientation, context, layout and encoder type over
     * the defaults and then validates. Format, "flv", rotation angles and flip flags keep their
     * default values. Each check throws IllegalArgumentException, so no partially valid options
     * are returned.
     */
    public static AVOptions fromProfile(UStreamingProfile profile, VideoRenderer.EventListener listener) {
        AVOptions options = AVOptions.fromDefaults();
        options.videoCaptureWidth = profile.getVideoCaptureWidth();
        options.videoCaptureHeight = profile.getVideoCaptureHeight();
        options.videoOutputWidth = profile.getVideoOutputWidth();
        options.videoOutputHeight = profile.getVideoOutputHeight();
        options.videoBitrate = profile.getVideoBitrate();
        options.videoFrameRate = profile.getVideoFrameRate();
        options.audioNumChannels = profile.getAudioNumChannels();
        options.audioSampleRate = profile.getAudioSampleRate();
        options.audioBitrate = profile.getAudioBitrate();
        options.cameraId = profile.getCameraId();
        options.videoCaptureOrientation = profile.getVideoCaptureOrientation(); // 设置横竖屏状态
        options.context = profile.getContext();
        options.aspectFrameLayout = profile.getAspectFrameLayout();
        options.encodeType = profile.getEncodeType();
        options.listener = listener;
        // The stream must be present with a non-empty publish domain and stream id;
        // TextUtils.isEmpty treats null and "" alike.
        if (null == profile.getStream()) {
            throw new IllegalArgumentException("sorry, publish domain is null, please new UStreamingProfile.Stream(domain, id) to init.");
        }
        String domain = profile.getStream().getPublishDomain();
        if (TextUtils.isEmpty(domain)) {
            throw new IllegalArgumentException("sorry, publish domain is null, please new UStreamingProfile.Stream(domain, id) to init.");
        }
        String streamId = profile.getStream().getStreamId();
        if (TextUtils.isEmpty(streamId)) {
            throw new IllegalArgumentException("sorry, publish domain is null, please new UStreamingProfile.Stream(domain, id) to init.");
        }
        // Only orientations 0 and 1 pass; any other value, such as 2 or -1, throws.
        if (options.videoCaptureOrientation != 0
                && options.videoCaptureOrientation != 1) {
            throw new IllegalArgumentException("sorry, screen recording orientation just support UStreamingProfile.ORIENTATION_PORTRAIT or UStreamingProfile.ORIENTATION_LANDSCAPE");
        }

        // A colon marks a port: "host:1935" gives domain "host" and port "1935". With more colons,
        // as in "a:b:c", only the first two parts are kept. Without a colon the port stays "" and
        // the domain is used unchanged.
        boolean hasPort = false;
        String port = "";
        if (domain.contains(":")) {
            hasPort = true;
            String[] domainAndPort = domain.split(":");
            if (domainAndPort.length >= 2) {
                port = domainAndPort[1];
                domain = domainAndPort[0];
            } else {
                domain = "";
            }
        }
        options.domain = domain;
        options.port = port;

        String rtmpUrl = new StringBuilder()
                .append("rtmp://")
                .append(hasPort ? (domain + ":" + port) : domain)
                .append(!streamId.startsWith("/") ? ("/" + streamId) : streamId).toString();
        options.outputUrl = rtmpUrl;
        return options;
    }
}
