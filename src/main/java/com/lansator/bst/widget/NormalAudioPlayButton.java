/*
 * A text button that plays one audio url through the player from IjkVideoPlayer.getInstance(),
 * showing an idle, loading or playing icon and label. A click stops playback if the player is
 * playing and is tagged with this button's url; otherwise it restarts the player on this url. The
 * player reports prepared, error and completion through listener classes that hold the button
 * weakly, and these move it to playing or back to idle. Each state change is also passed to an
 * optional AudioPlayListener.
 */
package com.lansator.bst.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.lang.ref.WeakReference;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 音频播放按钮
 */
public class NormalAudioPlayButton extends AppCompatTextView implements View.OnClickListener {

    /**
     * Values for setStatus; any other value leaves the button unchanged.
     */
    public static final int STATUS_IDLE = 1;    //空闲
    public static final int STATUS_LOADING = STATUS_IDLE + 1;   //加载中
    public static final int STATUS_PLAYING = STATUS_LOADING + 1;    //播放中

    private IjkVideoPlayer player;  //播放器
    private String mediaUrl;    //媒体路径
    private AudioPlayListener listener;
    private AnimationDrawable playingAnimation; //播放动画
    private Drawable idleIcon;  //默认图标
    /**
     * Tint for both icons and the text; white means the drawables keep their own colours.
     */
    private int contentColor = Color.WHITE;   //控件内容的颜色

    public interface AudioPlayListener {
        void onStartPlay(NormalAudioPlayButton playButton);

        void onPlaying(NormalAudioPlayButton playButton);

        void onReset(NormalAudioPlayButton playButton);

        void onError(NormalAudioPlayButton playButton);

        void onStopPlay(NormalAudioPlayButton playButton);
    }

    public NormalAudioPlayButton(Context context) {
        this(context, null);
    }

    public NormalAudioPlayButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalAudioPlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.NormalAudioPlayButton, defStyleAttr, 0);

            contentColor = array.getColor(R.styleable.NormalAudioPlayButton_contentColor, Color.WHITE);
            array.recycle();
        }

        idleIcon = ContextCompat.getDrawable(getContext(), R.drawable.icon_question_audio);
        playingAnimation = (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.anim_icon_question_audio);

        // mutate gives these drawables their own state, so the tint does not change other users of
        // the same resources.
        if (contentColor != Color.WHITE) {
            idleIcon.mutate().setColorFilter(contentColor, PorterDuff.Mode.SRC_ATOP);
            playingAnimation.mutate().setColorFilter(contentColor, PorterDuff.Mode.SRC_ATOP);
            setTextColor(contentColor);
        }

        init();
    }

    private void init() {
        player = IjkVideoPlayer.getInstance();

        setStatus(STATUS_IDLE);

        setOnClickListener(this);
    }

    public void resetToIdle() {
        setStatus(STATUS_IDLE);

        if (listener != null)
            listener.onReset(this);
    }

    public void onPlayError() {
        // The order is toast, then stopPlayback, which fires onStopPlay, then onError.
        ToastUtil.getInstance(getContext()).show("播放失败");
        stopPlayback();

        if (listener != null)
            listener.onError(this);
    }

    public void showPlaying() {
        setStatus(STATUS_PLAYING);

        if (listener != null)
            listener.onPlaying(this);
    }

    public void stopPlayback() {
        // Sets idle first, then releases the player, then notifies the listener.
        setStatus(STATUS_IDLE);
        player.release();

        if (listener != null)
            listener.onStopPlay(this);
    }

    public void startPlayback() {
        if (TextUtils.isEmpty(mediaUrl)) return;

        // Clears any current playback first, so the listener always gets onStopPlay before
        // onStartPlay.
        stopPlayback();

        if (listener != null)
            listener.onStartPlay(this);

        player.setDataSource(mediaUrl);
        // The tag records the url the player was loaded with; onClick compares it with this
        // button's url to choose between stop and restart.
        player.setTag(mediaUrl);

        // Shows the loading state while waiting for onPrepared to switch to playing.
        setStatus(STATUS_LOADING);

        // Each listener holds the button through a weak reference, so the player does not keep the
        // button alive; once the button is collected, the callbacks do nothing.
        player.setOnPreparedListener(new WeakPreparedListener(this));
        player.setOnErrorListener(new WeakErrorListener(this));
        player.setOnCompletionListener(new WeakCompletionListener(this));
    }

    @Override
    public void onClick(View v) {
        // If the player is playing some other url, this button restarts the player on its own url
        // instead of stopping.
        if (player.isPlaying() && TextUtils.equals(player.getTag(), mediaUrl)) {
            stopPlayback();
        } else {
            startPlayback();
        }
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setOnAudioPlayListener(AudioPlayListener listener) {
        this.listener = listener;
    }

    public void setStatus(int status) {
        switch (status) {
            case STATUS_PLAYING:
                setCompoundDrawablesWithIntrinsicBounds(playingAnimation, null, null, null);

                // Stopping a running animation before start makes it replay from its first frame.
                if(playingAnimation.isRunning()){
                    playingAnimation.stop();
                }
                playingAnimation.start();
                // The playing state shows only the animation, with no label.
                setText("");
                break;
            case STATUS_LOADING:
                setCompoundDrawablesWithIntrinsicBounds(idleIcon, null, null, null);
                setText("加载中...");
                break;
            case STATUS_IDLE:
                if(playingAnimation.isRunning()){
                    playingAnimation.stop();
                }
                setCompoundDrawablesWithIntrinsicBounds(idleIcon, null, null, null);
                setText("点击播放");
                break;
        }
    }

    private static class WeakPreparedListener implements IMediaPlayer.OnPreparedListener {
        private WeakReference<NormalAudioPlayButton> owner;

        WeakPreparedListener(NormalAudioPlayButton owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void onPrepared(IMediaPlayer mp) {
            if (owner.get() != null)
                owner.get().showPlaying();
        }
    }

    private static class WeakErrorListener implements IMediaPlayer.OnErrorListener {
        private WeakReference<NormalAudioPlayButton> owner;

        WeakErrorListener(NormalAudioPlayButton owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            if (owner.get() != null) {
                owner.get().onPlayError();
            }
            // Returning true reports the error as handled by this listener.
            return true;
        }
    }

    private static class WeakCompletionListener implements IMediaPlayer.OnCompletionListener {
        private WeakReference<NormalAudioPlayButton> owner;

        WeakCompletionListener(NormalAudioPlayButton owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void onCompletion(IMediaPlayer mp) {
            if (owner.get() != null) {
                // On completion the button returns to idle and the player is released, as on a
                // manual stop.
                owner.get().stopPlayback();
            }
        }
    }
}
