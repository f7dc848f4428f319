/*
 * Wraps a video player behind a cover image and a play button. setData stores the URLs, stops any
 * playback and shows the cover and button again; a tap on the button first tells the listener,
 * then, if a video URL is set, hides both overlays and starts the player. stopPlayback only stops
 * the player and leaves the overlays as they are.
 */
package com.lansator.bst.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.playVideo.PlayVideoView;

public class VideoPlayLayout extends FrameLayout implements View.OnClickListener {
    private PlayVideoView videoView;
    private ImageView avatarView, playIcon;
    private String videoUrl, coverUrl;
    private OnVideoPlayListener listener;

    public VideoPlayLayout(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoPlayLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // Inflates the layout into this frame; the three views looked up must exist in it, and
        // only the play icon receives clicks.
        LayoutInflater.from(getContext()).inflate(R.layout.view_video_play_layout, this);
        videoView = (PlayVideoView) findViewById(R.id.video_view);
        avatarView = (ImageView) findViewById(R.id.video_avatar_iv);
        playIcon = (ImageView) findViewById(R.id.video_play_iv);
        playIcon.setOnClickListener(this);
    }

    public void setData(String videoUrl, String coverUrl) {
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        avatarView.setVisibility(VISIBLE);
        playIcon.setVisibility(VISIBLE);
        // Stopping before the new cover loads keeps a previous video from running behind the reset
        // overlays.
        videoView.stop();
        ImageLoader.display(getContext(), coverUrl, avatarView);
    }

    @Override
    public void onClick(View v) {
        // The listener is told even when no video URL is set, and before playback starts.
        if (listener != null) {
            listener.onPlay(this);
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            avatarView.setVisibility(GONE);
            playIcon.setVisibility(GONE);
            videoView.play(videoUrl,true);
        }
    }

    public void setOnVideoPlayListener(OnVideoPlayListener listener) {
        this.listener = listener;
    }

    public interface OnVideoPlayListener {
        void onPlay(VideoPlayLayout videoPlayLayout);
    }

    /**
     * The overlays stay hidden after this; a later setData call brings them back.
     */
    public void stopPlayback() {
        videoView.stop();
    }
}
