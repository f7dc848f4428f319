package com.selvalio.live.internal.api;

import com.selvalio.live.UStreamingProfile;

public interface EasyStreaming {

    /**
     * Filter ids for applyFilter. The deprecated names share the value 16, so any of them selects
     * the same filter.
     */
    int FILTER_NONE = 0;
    int FILTER_BEAUTIFY = 16;
    /**
     * @deprecated use {@link #FILTER_BEAUTIFY} intend.
     */
    @Deprecated
    int FILTER_BEAUTIFY_WHITE = 16;
    /**
     * @deprecated use {@link #FILTER_BEAUTIFY} intend.
     */
    @Deprecated
    int FILTER_BEAUTIFY_HIGH_PERFORMANCE = 16;

    /**
     * Streaming states. These are a separate range from the message codes in State.
     */
    int STATE_IDLE = 101;
    int STATE_PREVIEWING = 102;
    int STATE_PREVIEWED = 103;
    int STATE_RECORDING = 104;
    int STATE_RECORDED = 105;


    void switchCamera();

    /**
     * Only 0 or 1 is accepted, the back and front Camera.CameraInfo facings; other ids are logged
     * and ignored.
     */
    void switchCamera(int cameraId);

    /**
     * 开始推流
     */
    void startRecording();

    /**
     * 停止推流
     */
    void stopRecording();

    /**
     * 切换闪光灯
     */
    boolean toggleFlashMode();

    /**
     * 切换滤镜
     */
    void toggleFilter();

    /**
     * 应用滤镜
     */
    void applyFilter(int filterId);

    /**
     * 调整滤镜，美白、皮肤、嘴唇、大眼
     */
    void applyFilterLevel(float w, float s, float l, float e);

    void onResume();

    void onPause();

    void onDestroy();

    void restart();

    void reset();

    void reset(UStreamingProfile profile);

    boolean isRecording();

    /**
     * 获取网络质量统计
     */
    @Deprecated
    int getNetworkUnstableStats();

    /**
     * 添加推流状态监听器
     */
    void addListener(UStreamingStateListener listener);

    /**
     * 移除推流状态监听器
     */
    void removeListener(UStreamingStateListener listener);

    /**
     * @deprecated use {@link #addListener(UStreamingStateListener)} instead.
     */
    @Deprecated
    void setStreamingStateListener(UStreamingStateListener listener);

    /**
     * MEDIA_CODEC selects hardware encoding (vid_hw_mediacodec 1) and MEDIA_X264 selects software
     * encoding (0).
     */
    enum UEncodingType {
        MEDIA_CODEC, MEDIA_X264
    }

    interface UStreamingStateListener {

        void onStateChanged(int state, Object extra);
    }

    /**
     * Each deprecated name is an alias with the same value as its MSG_ name. Changing one value
     * without the other breaks code that compares against the other name.
     */
    interface State {

        int MSG_START_PREVIEW = 1000;

        /**
         * 开始录制
         */
        int MSG_START_RECORDING = 260;
        /**
         * 准备失败
         */
        int MSG_PREPARED_FAILED = 906;
        /**
         * 准备成功
         */
        int MSG_PREPARED_SUCCESSED = 907;
        /**
         * 推流失败
         */
        int MSG_MUXER_FAILED = 264;
        /**
         * 推流网块
         */
        int MSG_NETOWRK_BLOCKS = 267;
        /**
         * 网络速度统计
         */
        int MSG_NETWORK_SPPED = 1004;
        /**
         * 鉴权失败
         */
        int MSG_SIGNATRUE_FAILED = 1005;
        /**
         * 推流信息的时间统计
         */
        int MSG_PUBLISH_STREAMING_TIME = 1006;
        /**
         * 停止推流
         */
        int MSG_STOP = 1009;
        /**
         * 网络断开
         */
        int MSG_NETWORK_DISCONNECT = 1010;
        /**
         * 网络重新连接
         */
        int MSG_NETWORK_RECONNECT = 1011;
        /**
         * 编码类型切换
         */
        int MSG_CODEC_TYPE_CHANGED = 1012;

        /**
         * @deprecated use {@link #MSG_START_PREVIEW} instead.
         */
        @Deprecated
        int START_PREVIEW = 1000;
        /**
         * @deprecated use {@link #MSG_START_RECORDING} instead.
         */
        @Deprecated
        int START_RECORDING = 260;
        /**
         * @deprecated use {@link #MSG_MUXER_FAILED} instead.
         */
        @Deprecated
        int MEDIA_ERROR_UNKOWN = 264;
        /**
         * @deprecated use {@link #MSG_PREPARED_FAILED} instead.
         */
        @Deprecated
        int MEDIA_MUXER_PREPARED_ERROR = 906;
        /**
         * @deprecated use {@link #MSG_PREPARED_SUCCESSED} instead.
         */
        @Deprecated
        int MEDIA_MUXER_PREPARED_SUCCESS = 907;
        /**
         * @deprecated use {@link #MSG_NETWORK_SPPED} instead.
         */
        @Deprecated
        int MEDIA_INFO_NETWORK_SPEED = 1004;
        /**
         * @deprecated use {@link #MSG_SIGNATRUE_FAILED} instead.
         */
        @Deprecated
        int MEDIA_INFO_SIGNATRUE_FAILED = 1005;
        /**
         * @deprecated use {@link #MSG_PUBLISH_STREAMING_TIME} instead.
         */
        @Deprecated
        int MEDIA_INFO_PUBLISH_STREAMING_TIME = 1006;
        /**
         * @deprecated use {@link #MSG_NETOWRK_BLOCKS} instead.
         */
        @Deprecated
        int BUFFER_OVERFLOW = 267;

        /**
         * Has no MSG_ counterpart, and no MSG_ code uses 1014.
         */
        @Deprecated
        int MEDIA_ERROR_CAMERA_PREVIEW_SIZE_UNSUPPORT = 1014;

    }
}
