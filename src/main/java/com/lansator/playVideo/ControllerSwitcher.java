/*
 * The centre overlay of a video player, showing either a play/pause button or a line of gesture
 * text. Each drag gesture has two steps: a show call records a starting value, and each change
 * call applies the starting value plus the delta passed. So the delta is the total since the drag
 * began, not the step since the last call. Brightness changes the Activity's window and volume
 * changes the music stream. Progress only shows the target time, and the seek itself is left to
 * the caller.
 */
package com.lansator.playVideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The centre of the player: a play/pause button, or while dragging the brightness, volume or
 * position being set.
 */
public class ControllerSwitcher extends FrameLayout implements View.OnClickListener {
    /**
     * The button and the text sit on top of each other in the centre, and the methods below keep
     * only one of them visible.
     */
    private final ImageView playButton;
    private final TextView gestureText;
    private PlayStateListener listener;
    private boolean playing;
    /**
     * Only showProgress sets this; show and hide clear it, so it tells whether the text on screen
     * belongs to a progress drag.
     */
    private boolean progressShowing;
    /**
     * Drag baselines: set by the show methods and read by the change methods.
     */
    private float startBrightness;
    private int startVolume;
    private long startProgress;
    private long maxProgress;

    public interface PlayStateListener {
        /**
         * The play button was tapped; playing tells whether the video was playing.
         */
        void togglePlayback(boolean playing);
    }

    public ControllerSwitcher(Context context) {
        this(context, null);
    }

    public ControllerSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        playButton = new ImageView(context);
        playButton.setOnClickListener(this);
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        gestureText = new TextView(context);
        gestureText.setTextColor(Color.WHITE);
        gestureText.setVisibility(GONE);
        addView(gestureText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The player starts in the not-playing state, so the play icon shows first.
        setPlayingState(false);
    }

    public void setOnPlayStateListener(PlayStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The current state is passed on unchanged; the icon only flips when the listener calls
        // setPlayingState.
        if (listener != null) listener.togglePlayback(playing);
    }

    public void setPlayingState(boolean playing) {
        this.playing = playing;
        // While playing the pause icon shows, and while stopped the play icon shows.
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public boolean getPlayingState() {
        return playing;
    }

    public void show() {
        // Unlike hide, this makes the container itself visible again.
        setVisibility(VISIBLE);
        playButton.setVisibility(VISIBLE);
        gestureText.setVisibility(GONE);
        progressShowing = false;
    }

    public void hide() {
        // The container keeps its own visibility and only the two children disappear.
        playButton.setVisibility(GONE);
        gestureText.setVisibility(GONE);
        progressShowing = false;
    }

    private void showGesture(String text) {
        // Gesture text always replaces the button, even if show() or hide() was called just
        // before.
        setVisibility(VISIBLE);
        playButton.setVisibility(GONE);
        gestureText.setVisibility(VISIBLE);
        gestureText.setText(text);
    }

    public void showBrightness() {
        // -1 marks that no value was read, for the case where the context is not an Activity.
        startBrightness = -1;
        if (getContext() instanceof Activity) {
            startBrightness = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
        }
        // A negative window brightness means the system setting is followed, so the drag then
        // starts from 0.5, shown as 50%.
        if (startBrightness < 0) startBrightness = 0.5f;
        showGesture("亮度 " + Math.round(startBrightness * 100) + "%");
    }

    /**
     * Sets the window brightness to the start value plus delta 255ths.
     */
    public void changeBrightness(int delta) {
        // With a start of 0.5, a delta of 51 gives 0.5 + 0.2 = 0.7, shown as 70%; a delta of -200
        // gives about -0.28, which is raised to 0.01 and shown as 1%.
        float value = Math.max(0.01f, Math.min(1f, startBrightness + delta / 255f));
        // With a non-Activity context the label still changes but no window brightness is set.
        if (getContext() instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) getContext()).getWindow().getAttributes();
            lp.screenBrightness = value;
            ((Activity) getContext()).getWindow().setAttributes(lp);
        }
        showGesture("亮度 " + Math.round(value * 100) + "%");
    }

    private AudioManager audio() {
        return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void showVolume() {
        // The baseline is the current music-stream level, so later changes are counted from it.
        startVolume = audio().getStreamVolume(AudioManager.STREAM_MUSIC);
        showGesture("音量 " + startVolume);
    }

    /**
     * Sets the music volume to the start value plus delta steps.
     */
    public void changeVolume(int delta) {
        AudioManager audio = audio();
        // With a start of 5, a device maximum of 15 and a delta of 12, the sum of 17 is cut to 15;
        // the lower bound is 0.
        int value = Math.max(0, Math.min(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), startVolume + delta));
        // The flags are 0, so the system volume panel does not appear.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
        showGesture("音量 " + value);
    }

    public void showProgress(long progress, long max) {
        startProgress = progress;
        // max is kept so that changeProgress can clamp to it and show it.
        maxProgress = max;
        progressShowing = true;
        showGesture(time(progress) + "/" + time(max));
    }

    /**
     * Shows the position the drag would seek to: the start position plus delta.
     */
    public void changeProgress(long delta) {
        // With a start of 30000 ms, a max of 60000 and a delta of -40000, the target is 0 and the
        // text reads 00:00/01:00.
        long target = Math.max(0, Math.min(maxProgress, startProgress + delta));
        // The target is shown but not stored; a caller that seeks when the drag ends must add its
        // own delta to getCurrentProgress().
        showGesture(time(target) + "/" + time(maxProgress));
    }

    /**
     * The position when the drag began.
     */
    public long getCurrentProgress() {
        return startProgress;
    }

    public boolean isProgressShowing() {
        return progressShowing;
    }

    public void hideProgress() {
        // The same as hide: both children disappear and the progress flag is cleared.
        hide();
    }

    private static String time(long ms) {
        // Milliseconds are truncated to whole seconds.
        long s = ms / 1000;
        // Minutes are not capped at 60 and hours are not shown: 3725000 ms gives 3725 s, shown as
        // 62:05.
        return String.format(java.util.Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
