/*
 * A bottom control bar for video playback, with a volume toggle, current and total time labels, a
 * seek bar and a full-screen button. Entering full screen moves the video container from its
 * normal parent into the activity's decor view, snapshots the window flags and system UI
 * visibility, then applies full-screen flags and landscape; leaving reverses this from the
 * snapshot and switches to portrait. setContainers must be called before full screen or
 * isVideoDetached can do anything. Seeks reach the listener once per drag, when the finger lifts,
 * while setMax and setProgress push player state into both the labels and the bar.
 */
package com.lansator.playVideo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lansator.commonlib.R;

/**
 * Describe:视频播放底部进度条
 */
public class ControllerBottomBar extends LinearLayout implements View.OnClickListener
        , SeekBar.OnSeekBarChangeListener {

    /**
     * The view moved in and out of full screen; null until setContainers is called.
     */
    private ViewGroup videoContainer;
    /**
     * Normal parent of videoContainer; whether videoContainer is its child decides which
     * full-screen direction to take.
     */
    private ViewGroup container;

    /**
     * Written when full screen is entered and written back to the window on exit, so it only holds
     * real data after an enter.
     */
    private int savedWindowFlags;

    /**
     * Decor view system UI visibility captured along with savedWindowFlags and restored with it.
     */
    private int savedUiVisibility;

    private TextView voiceText, currentTimeText, totalTimeText, fullScreenText;

    private SeekBar progressBar;


    private PlayProgressListener progressListener;

    private boolean living;

    public ControllerBottomBar(Context context) {
        this(context, null);
    }

    public ControllerBottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControllerBottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(21)
    public ControllerBottomBar(Context context, AttributeSet attrs, int defStyleAttr
            , int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Read once at construction and used as the fallback level when sound is turned back on from
     * zero.
     */
    private int maxVolume;

    private void initViews(Context context) {
        // Inflated with attachToRoot true, so the findViewById calls below find the children
        // inside this bar.
        LayoutInflater.from(context).inflate(R.layout.controller_bottom_bar, this, true);
        setOrientation(VERTICAL);

        voiceText = (TextView) findViewById(R.id.video_voice_tv);
        currentTimeText = (TextView) findViewById(R.id.video_current_time_tv);
        progressBar = (SeekBar) findViewById(R.id.video_play_progress_seek_bar);
        totalTimeText = (TextView) findViewById(R.id.video_total_time_tv);
        fullScreenText = (TextView) findViewById(R.id.video_full_screen_tv);

        voiceText.setOnClickListener(this);
        fullScreenText.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);

        maxVolume = VideoPlaybackHelper
                .getMaxVolume(context);
        // The button's initial selected state comes from the current device volume.
        setCurrentVolume(VideoPlaybackHelper
                .getVolume(context));

        // The bar starts hidden until show is called.
        hide();
    }

    private void setCurrentVolume(int volume) {
        // Selected means sound on, so a volume of 0 shows the muted state.
        voiceText.setSelected(volume > 0);
    }


    public void show() {
        setVisibility(VISIBLE);
    }


    public void hide() {
        setVisibility(GONE);
    }


    public void setContainers(ViewGroup container, ViewGroup videoContainer) {
        this.videoContainer = videoContainer;
        this.container = container;
    }


    /**
     * Returns false when the containers were never set; true means the video container was taken
     * out of its normal parent, as happens in full screen.
     */
    public boolean isVideoDetached() {
        if (container == null || videoContainer == null) {
            return false;
        } else {
            return container.indexOfChild(videoContainer) == -1;
        }
    }


    public void reset() {
        currentTimeText.setText("00:00");
        totalTimeText.setText("00:00");
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);
    }


    public void toggleFullScreen() {
        if (container == null || videoContainer == null) {
            return;
        }

        // The current parent decides the direction: attached means enter full screen, detached
        // means leave it.
        boolean isAttached = container.indexOfChild(videoContainer) != -1;

        Activity activity = VideoPlaybackHelper.getActivity(getContext());
        if (activity == null) {
            return;
        }

        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        if (isAttached) {
            //进入全屏
            videoContainer.setBackgroundColor(Color.BLACK);
            container.removeView(videoContainer);
            decorView.addView(videoContainer, ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);
            // Raises the video above the decor view's other children so it covers the whole
            // window.
            videoContainer.bringToFront();

            VideoPlaybackHelper
                    .setFullScreen(getContext(), true);
            // Must run while still windowed, because it snapshots the current flags before adding
            // the full-screen ones.
            setFullScreenFlags(activity, true);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else {
            videoContainer.setBackgroundColor(Color.TRANSPARENT);
            // On leaving, the container is appended as the last child of its normal parent with
            // match_parent sizes.
            decorView.removeView(videoContainer);
            container.addView(videoContainer, ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);

            VideoPlaybackHelper
                    .setFullScreen(getContext(), false);
            setFullScreenFlags(activity, false);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public int getMax() {
        return progressBar.getMax();
    }

    public int getProgress() {
        return progressBar.getProgress();
    }


    @Override
    public void onClick(View v) {
        // The selected state is flipped first and then read back, so soundOn is the new state.
        if (v == voiceText) {
            v.setSelected(!v.isSelected());
            boolean soundOn = v.isSelected();
            int current = VideoPlaybackHelper
                    .getVolume(getContext());

            // Turning sound on from volume 0 uses a third of the maximum, e.g. a maximum of 15
            // gives 5; integer division gives 0 when the maximum is below 3. When muting, this
            // value is not used because 0 is set anyway.
            if (current == 0) {
                current = maxVolume / 3;
            }

            VideoPlaybackHelper
                    .setVolume(getContext(), soundOn ? current : 0);
        } else if (v == fullScreenText) {
            toggleFullScreen();
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for programmatic setProgress calls alike, and refreshes both
        // labels each time.
        currentTimeText.setText(VideoPlaybackHelper
                .formatTime(progress));
        totalTimeText.setText(VideoPlaybackHelper
                .formatTime(seekBar.getMax()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Fires only when the finger lifts, so the listener gets one seek per drag instead of one
        // per move.
        if (progressListener != null) {
            progressListener.onProgressSeek(seekBar.getProgress());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("video play", String.format("keyCode: %d", event.getKeyCode()));
        return super.onKeyDown(keyCode, event);
    }


    private void setFullScreenFlags(Activity activity, boolean enable) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        if (enable) {
            // Snapshot taken before any change so the exit branch can restore the exact prior
            // state.
            savedUiVisibility = window.getDecorView().getSystemUiVisibility();
            savedWindowFlags = window.getAttributes().flags;

            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Hide navigation works on every level; layout and status bar hiding need Jelly Bean,
            // and Kitkat adds sticky immersive mode so bars hide again after the user swipes them
            // out.
            int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }

            window.getDecorView().setSystemUiVisibility(flags);
        } else {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The whole saved flag set is written back, which also clears FLAG_FULLSCREEN unless
            // it was set before; without an earlier enable the fields still hold their initial 0.
            attributes.flags = savedWindowFlags;
            window.setAttributes(attributes);

            window.getDecorView().setSystemUiVisibility(savedUiVisibility);
        }
    }

    public void setOnPlayProgressChangeListener(PlayProgressListener progressChangeListener) {
        this.progressListener = progressChangeListener;
    }

    public void setLiving(boolean living) {
        this.living = living;
        // INVISIBLE rather than GONE keeps the hidden views' layout space, so the volume and
        // full-screen buttons stay in place.
        if (living) {
            progressBar.setVisibility(INVISIBLE);
            currentTimeText.setVisibility(INVISIBLE);
            totalTimeText.setVisibility(INVISIBLE);
        } else {
            progressBar.setVisibility(VISIBLE);
            currentTimeText.setVisibility(VISIBLE);
            totalTimeText.setVisibility(VISIBLE);
        }
    }

    /**
     * Receives the seek bar position when the user lifts a finger after dragging.
     */
    public interface PlayProgressListener {
        void onProgressSeek(int progress);
    }

    public void setMax(long max) {
        String maxTimeText = VideoPlaybackHelper
                .formatTime(max);
        totalTimeText.setText(maxTimeText);
        // The label is formatted from the full long, while the bar gets an int cast that keeps
        // only the low 32 bits for values past Integer.MAX_VALUE.
        progressBar.setMax((int) max);
    }

    public void setProgress(long progress) {
        String progressText = VideoPlaybackHelper
                .formatTime(progress);
        currentTimeText.setText(progressText);
        // Same int cast as setMax; if the value changes, the bar also calls onProgressChanged,
        // which writes the labels again.
        progressBar.setProgress((int) progress);
    }

    public void setSecondaryProgress(int secondaryProgress) {
        progressBar.setSecondaryProgress(secondaryProgress);
    }
}
