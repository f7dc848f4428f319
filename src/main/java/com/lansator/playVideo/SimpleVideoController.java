/*
 * Overlay view that inflates a loading indicator, a center switcher and a bottom bar. It receives
 * playback events through the VideoController methods and drives the attached VideoView in return.
 * Taps and the gestures reported by GestureVideoController are ignored until the first onPrepared.
 * After that, a tap toggles the controls, vertical drags on the left and right change brightness
 * and volume, and a horizontal drag previews a seek and then commits it. Shown controls hide again
 * 4000 ms later through a Runnable posted on a Handler, and live mode, set by setLiving, stops
 * progress updates and seeking.
 */
package com.lansator.playVideo;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.commonlib.R;

/**
 * A simple video player controller
 */
@SuppressWarnings("ALL")
public class SimpleVideoController extends GestureVideoController implements ControllerSwitcher.PlayStateListener,
        ControllerBottomBar.PlayProgressListener,
        View.OnClickListener, VideoController {
    private ControllerLoading loadingView;
    private ControllerSwitcher switcher;
    private ControllerBottomBar bottomBar;

    private Handler handler;
    /**
     * Posted by showController to hide the controls after the delay; each show and release remove
     * it again.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideController();
        }
    };

    /**
     * Tracks visibility for the tap toggle; showController and hideController keep it in step.
     */
    private boolean controllerShowing;
    /**
     * Set on the first onPrepared and never cleared here, so gestures and taps stay blocked until
     * a video has been prepared once.
     */
    private boolean prepared;
    private boolean living = false;

    private String videoUrl;

    private VideoView videoView;
    private PlayStatusListener playStatusListener;
    private ControllerShowListener showChangeListener;

    public interface PlayStatusListener {

        void onPlaying();

        void onPaused();

        void onStopped();

        void onCompleted();
    }

    public SimpleVideoController(@NonNull Context context) {
        this(context, null);
    }

    public SimpleVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SimpleVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTouchSlop(context);
    }

    /**
     * Inflates the layout into this view and wires the child listeners. Every constructor runs it,
     * since all other methods use these children. The Handler is bound to the looper of the thread
     * that builds the view.
     */
    private void initTouchSlop(Context context) {
        LayoutInflater.from(context).inflate(R.layout.video_controller, this, true);
        loadingView=(ControllerLoading)findViewById(R.id.controller_loading);
        switcher = (ControllerSwitcher) findViewById(R.id.view_switcher);
        bottomBar = (ControllerBottomBar) findViewById(R.id.controller_bottom_bar);

        switcher.setOnPlayStateListener(this);
        bottomBar.setOnPlayProgressChangeListener(this);
        setOnClickListener(this);
        handler = new Handler();
    }

    public void setOnPlayStatusChangeListener(PlayStatusListener listener) {
        playStatusListener = listener;
    }

    public void setLiving(boolean live) {
        living = live;
        bottomBar.setLiving(live);
    }

    /**
     * A true argument pauses the video and reports onPaused; false plays videoUrl and reports
     * onPlaying.
     */
    private void setPlaying(boolean play) {
        if (play) {
            videoView.pause();
            if (playStatusListener != null) playStatusListener.onPaused();
        } else {
            videoView.play(videoUrl);
            if (playStatusListener != null) playStatusListener.onPlaying();
        }
    }

    @Override
    public void togglePlayback(boolean play) {
        setPlaying(play);
    }

    @Override
    public void onStop() {
        // Only resets the switcher and reports the stop; the VideoView is not touched.
        switcher.setPlayingState(false);
        if (playStatusListener != null) playStatusListener.onStopped();
    }

    @Override
    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void setControllerViews(ViewGroup brightnessVolumeView, ViewGroup progressVideoView) {
        bottomBar.setContainers(brightnessVolumeView, progressVideoView);
    }

    @Override
    public void setVideoUrl(String url) {
        videoUrl = url;
    }

    @Override
    public void onBufferingStart(int netSpeed) {
        // The switcher is marked not playing and hidden, and the loading view shows the speed
        // passed in.
        switcher.setPlayingState(false);
        switcher.hide();
        loadingView.setNetSpeed(netSpeed);
    }

    @Override
    public void onBufferingEnd(int netSpeed) {
        loadingView.hide();
        // The switcher state is read back and reapplied before acting on it. If it is still false,
        // as set at buffering start, setPlaying(false) plays videoUrl again.
        boolean start = switcher.getPlayingState();
        switcher.setPlayingState(start);

        setPlaying(start);
    }

    @Override
    public void onPreparing() {
        switcher.hide();
        loadingView.showLoading();
    }

    @Override
    public void onPrepared() {
        prepared = true;
        loadingView.hide();
        // With the wrapper now PREPARED, VideoView.play reaches IjkPlayerWrapper.start, so
        // playback begins right after preparation and onStart follows.
        videoView.play(videoUrl);
    }

    @Override
    public void onCompletion() {
        switcher.setPlayingState(false);
        if (playStatusListener != null) playStatusListener.onCompleted();
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        // Maps a buffer percent onto the bar's scale: with max 60000 and 25, the secondary
        // progress is round(60000 * 25 * 0.01) = 15000.
        int bufferSecondValue = Math.round(bottomBar.getMax() * bufferProgress * 0.01f);
        bottomBar.setSecondaryProgress(bufferSecondValue);
    }

    @Override
    public void updateProgress(long currentPos, long duration) {
        // In live mode neither max nor position is updated.
        if (living)
            return;

        // Max is set before the position, so the position is measured against the current
        // duration. While the switcher reports its progress display as showing, the position is
        // left to the horizontal gesture.
        bottomBar.setMax((int) duration);
        if (!switcher.isProgressShowing())
            bottomBar.setProgress((int) currentPos);
    }

    @Override
    public void onPause() {
        switcher.setPlayingState(false);
        if (playStatusListener != null) playStatusListener.onPaused();
    }

    @Override
    public void onStart() {
        // Showing the controller here also starts the auto-hide timer.
        showController();
        switcher.setPlayingState(true);
        if (playStatusListener != null) playStatusListener.onPlaying();
    }

    @Override
    public void showController() {
        bottomBar.show();
        switcher.show();

        controllerShowing = true;
        // Any pending hide is removed first, so repeated shows restart the 4000 ms timer instead
        // of hiding early because of an older post.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 4000);

        if (showChangeListener != null) showChangeListener.onShowChanged(true);
    }

    @Override
    public boolean isVideoDetached() {
        return bottomBar.isVideoDetached();
    }

    @Override
    public void hideGestureProgress() {
        bottomBar.toggleFullScreen();
    }

    @Override
    public void hideController() {
        bottomBar.hide();
        switcher.hide();
        controllerShowing = false;
        if (showChangeListener != null) showChangeListener.onShowChanged(false);
    }

    @Override
    public void setOnControllerShowChangeListener(ControllerShowListener listener) {
        showChangeListener = listener;
    }

    // move types: 1 down, 2 moving, 3 end
    @Override
    public void onLeftVerticalMove(int moveType, float totalMove, float percent) {
        // Gestures before the first preparation are ignored.
        if (!prepared) return;

        float offsetX = VideoPlaybackHelper.pxToDp(getContext(), totalMove);
        // The brightness change is twice the drag distance in dp: a 300 px drag at density 3 gives
        // 100 dp and a value of 200.
        int brightnessValue = 2 * (int) offsetX;
        switch (moveType) {
            case MOVE_START:
                switcher.showBrightness();
                break;
            case MOVE_CHANGE:
                switcher.changeBrightness(brightnessValue);
                break;
            case MOVE_END:
                switcher.hide();
                break;
        }
    }

    @Override
    public void onRightVerticalMove(int moveType, float totalMove, float percent) {
        if (!prepared) return;

        float offsetX = VideoPlaybackHelper.pxToDp(getContext(), totalMove);
        // The volume change is a tenth of the drag in dp, truncated: 100 dp gives 10, while drags
        // under 10 dp give 0.
        int volumeValue = (int) (0.1f * offsetX);
        switch (moveType) {
            case MOVE_START:
                switcher.showVolume();
                break;
            case MOVE_CHANGE:
                switcher.changeVolume(volumeValue);
                break;
            case MOVE_END:
                switcher.hide();
                break;
        }
    }

    @Override
    public void onHorizontalMove(int moveType, float totalMove, float percent) {
        if (!prepared) return;

        float offsetX = VideoPlaybackHelper.pxToDp(getContext(), totalMove);
        // The seek delta is half the drag in dp, rounded, times 1000: 100 dp gives 50000, and 3 dp
        // gives 2000 because round(1.5) is 2.
        int delta = 1000 * Math.round(0.5f * offsetX);
        switch (moveType) {
            case MOVE_START:
                // The preview starts from the bar's current position and max.
                int bottomProgress = bottomBar.getProgress();
                int bottomMax = bottomBar.getMax();
                switcher.showProgress(bottomProgress, bottomMax);
                break;
            case MOVE_CHANGE:
                switcher.changeProgress((long) delta);
                // The bar shows the switcher's progress plus the drag delta, so dragging previews
                // the target without seeking.
                long overallProgress = (switcher.getCurrentProgress());
                bottomBar.setProgress((int) (overallProgress + delta));
                break;
            case MOVE_END:
                switcher.hideProgress();
                // The seek is committed once, at the end of the drag, from the bar's position; in
                // live mode the preview is only hidden.
                if (!living) {
                    videoView.seekTo(bottomBar.getProgress());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // This view is its own click listener, so only taps on the controller area toggle
        // visibility, and only after preparation.
        if (v == this) {
            if (!prepared) return;
            if (controllerShowing) {
                hideController();
            } else {
                showController();
            }
        }
    }

    @Override
    public void onProgressSeek(int progress) {
        // Seeking from the bottom bar is ignored in live mode.
        if (living) return;

        videoView.seekTo(progress);
    }

    @Override
    public void release() {
        // Cancels the pending auto-hide so the Runnable cannot run after release.
        handler.removeCallbacks(hideRunnable);

        bottomBar.hide();

        loadingView.hide();
        switcher.show();
    }
}
