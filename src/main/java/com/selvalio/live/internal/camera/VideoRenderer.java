/*
 * Defines the renderer contract that SurfaceRenderer implements, plus two callback interfaces.
 * MediaX264Muxer's handler calls EventListener on native events, and StateCallback is passed on to
 * streaming workers. The base constructor keeps only the options and does not store the view.
 */
package com.selvalio.live.internal.camera;

import android.view.SurfaceView;

import com.selvalio.live.internal.AVOptions;

public abstract class VideoRenderer {

    public abstract void start();

    /**
     * 设置显示区域
     * 
     * @param left 0 ~ 1
     * @param top 0 ~ 1
     * @param right 0 ~ 1
     * @param bottom 0 ~ 1
     */
    public abstract void setDisplayRect(float left, float top, float right, float bottom);

    /**
     * MediaX264Muxer calls onConnected, onBufferUpdate and onError with the event's arg1,
     * onStopped on playback completion, and onStatsUpdate once per more than 5 seconds at most.
     */
    public interface EventListener {
        /** 视频编解码器已经准备好，可以准备做流媒体编解码。 */
        void onConnected(final int sample);

        /** 编解码器发生异常，返回native错误码 */
        void onError(final int errorCode);

        /** 编解码器缓冲区更新。 */
        void onBufferUpdate(final int percent);

        /** 编解码器关闭 */
        void onStopped();

        /** 录制文件编解码完成。 */
        void onCompleted();

        /** 周期性回调（统计更新） */
        void onStatsUpdate();
    }

    // 生命周期回调
    public interface StateCallback {
        void onStart();

        void onStop();

        void onStatus(final int id);
    }

    /**
     * Shared with subclasses; SurfaceRenderer hands it to each new StreamWorker in start.
     */
    protected AVOptions options;

    public VideoRenderer(AVOptions opts, SurfaceView view) {
        this.options = opts;
    }

    public abstract void pause();

    public abstract void resume();

    public abstract void setRotation(int rotation);

    public abstract void setFilter(int pos);

    public abstract void release();

    /** 停止推流 */
    public abstract void stop();

    public abstract boolean isRunning();

    public abstract void switchCamera();

    public abstract void addListener(EventListener listener);

    /** 添加一个生命周期回调 */
    public abstract void addStateCallback(StateCallback callback);

}
