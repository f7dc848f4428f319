/*
 * TextureView that shows video from an IjkPlayerWrapper it creates and listens to, relaying each
 * playback event to an optional MediaPlayListener. A play request made before a SurfaceTexture
 * exists is remembered in pendingPlay and replayed when the first texture becomes available. That
 * first texture is cached, and a Surface wrapping it is handed to the player. From Jelly Bean on,
 * the texture is kept when the view's surface is destroyed and set back on a later
 * onSurfaceTextureAvailable while the player is ready. The video size and rotation reported by the
 * player, together with scaleType, decide the view's scaling through VideoScaleUtils.
 */
package com.lansator.playVideo;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

@SuppressWarnings("ALL")
public class VideoView extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayListener {

    public static final int SCALE_ASPECT_FIT = 1;
    public static final int SCALE_ASPECT_FILL = 2;

    /**
     * The last size and rotation reported by the player, read by updateVideoLayout.
     */
    private int videoWidth;
    private int videoHeight;
    private int videoRotation;
    private String videoUrl;

    private MediaPlayListener playMediaListener;

    private IjkPlayerWrapper player;

    /**
     * Set when play is called before the surface is ready; onSurfaceTextureAvailable then starts
     * the stored url once the first texture arrives.
     */
    private boolean pendingPlay;
    private boolean surfaceReady;
    private int scaleType = SCALE_ASPECT_FIT;
    /**
     * The first SurfaceTexture the view received, kept so the same Surface can still be used after
     * the view's own texture is destroyed.
     */
    private SurfaceTexture surfaceTexture;
    private Surface surface;

    public void setOnPlayMediaListener(MediaPlayListener listener) {
        playMediaListener = listener;
    }

    @SuppressWarnings("unused")
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPlayer(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPlayer(context);
    }

    /**
     * Each VideoView owns one wrapper. It registers as that wrapper's listener and as its own
     * texture listener before any surface callback can arrive.
     */
    private void initPlayer(Context context) {
        player = new IjkPlayerWrapper();
        player.setPlaybackListener(this);

        setSurfaceTextureListener(this);
    }

    private void updateVideoLayout() {
        Log.d("video view", "setVideoScaleType width:" + videoWidth + "  height:" + videoHeight);
        Log.d("video view", "setVideoScaleType tv width:" + getWidth() + "  tv height:" + getHeight());
        // Scale types other than the two constants leave the layout unchanged.
        switch (scaleType) {
            case SCALE_ASPECT_FIT:
                VideoScaleUtils.scaleAspectFit(this, videoWidth, videoHeight, videoRotation);
                break;
            case SCALE_ASPECT_FILL:
                VideoScaleUtils.scaleAspectFill(this, videoWidth, videoHeight, videoRotation);
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        Log.d("video view", "onAttachedToWindow");
        super.onAttachedToWindow();

        // Registered again because IjkPlayerWrapper.destroy clears the listener, so a view
        // reattached after releasePlayer receives events again.
        player.setPlaybackListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Log.d("video view", "onDetachedFromWindow");
    }

    /**
     * Runs for each new frame the texture receives, so the scaling is recomputed continually.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        Log.d("video view", "onSurfaceTextureUpdated");

        // must update video layout
        updateVideoLayout();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.d("video view", "onSurfaceTextureSizeChanged");

        updateVideoLayout();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.d("video view", "onSurfaceTextureDestroyed");
        surfaceReady = false;

        // From Jelly Bean on, returning false tells TextureView not to release the texture, so the
        // cached surfaceTexture stays valid for setSurfaceTexture. Earlier versions return true
        // and let it be released.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.d("video view", "onSurfaceTextureAvailable: width:" + width + " height:" + height);
        surfaceReady = true;

        // On first availability the texture is cached and wrapped in the Surface passed to the
        // player.
        if (surfaceTexture == null) {
            surfaceTexture = surface;
            this.surface = new Surface(surfaceTexture);
            // Replays a play request that arrived before any surface existed.
            if (pendingPlay && !TextUtils.isEmpty(videoUrl)) {
                play(videoUrl);
            }
        } else {
            // From Jelly Bean on, the cached surface texture is set back on the view
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // The cached texture is put back only while the player has a prepared source;
                // otherwise nothing is restored here.
                if (player.isPlaybackReady())
                    setSurfaceTexture(surfaceTexture);
            } else {
                // Below Jelly Bean the old texture was released. A new Surface is therefore built
                // from the fresh texture and handed to the player, and playback is requested
                // again.
                this.surface = new Surface(surface);
                setSurface(this.surface);
                play(videoUrl);
            }
        }
    }

    /**
     * Set the playback url and start playing video
     *
     * @param url the video's url(local or net url)
     */
    public void play(String url) {
        // Empty or null urls are ignored and leave the stored url unchanged.
        if (TextUtils.isEmpty(url))
            return;

        videoUrl = url;
        // Without a ready surface the request is only remembered; the url stays in videoUrl for
        // onSurfaceTextureAvailable.
        if (player != null && surfaceReady) {
            pendingPlay = false;

            player.startPlayback(url, surface);
            // Registered again because destroy or releasePlayer on the wrapper clears its
            // listener.
            player.setPlaybackListener(this);
        } else {
            pendingPlay = true;
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean isIdle() {
        return player == null || player.isIdle();
    }

    /**
     * Pause video play
     */
    public void pause() {
        if (player != null) {
            player.pausePlayback();
        }
    }

    /**
     * Destroy MediaPlayer and release Surface resource
     */
    public void destroy() {
        if (player != null) {
            player.destroy();
        }

        // The Surface and texture are released only on Lollipop and later; on older versions the
        // fields keep their values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (surface != null) {
                surface.release();
                surface = null;
            }

            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }
        }
    }

    /**
     * Release only the media player's resource
     */
    public void releasePlayer() {
        // Unlike destroy, this keeps the Surface and SurfaceTexture so a later play can reuse
        // them.
        if (player != null) {
            player.destroy();
        }
    }

    /**
     * Set the video seek position
     *
     * @param position video's playback position 【0， video's duration】
     */
    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    /**
     * Move the video seek position with delta
     *
     * @param delta the seek amount
     */
    public void seekBy(int delta) {
        if (player != null) {
            player.seekBy(delta);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        Log.d("video view", "onVideoSizeChanged width:" + width + "  height:" + height);

        // The new size is stored before the relayout so the scaling uses it; the event is
        // forwarded afterwards.
        videoWidth = width;
        videoHeight = height;
        // must update video layout
        updateVideoLayout();

        if (playMediaListener != null)
            playMediaListener.onVideoSizeChanged(width, height);
    }

    @Override
    public void onPrepared() {
        if (playMediaListener != null)
            playMediaListener.onPrepared();
    }

    @Override
    public void onPreparing() {
        if (playMediaListener != null)
            playMediaListener.onPreparing();
    }

    @Override
    public void onCompletion() {
        if (playMediaListener != null)
            playMediaListener.onCompletion();
    }

    @Override
    public void onPause() {
        if (playMediaListener != null)
            playMediaListener.onPause();
    }

    @Override
    public void onStart() {
        if (playMediaListener != null)
            playMediaListener.onStart();
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (playMediaListener != null)
            playMediaListener.onBufferingUpdate(percent);
    }

    @Override
    public void onProgressUpdated(long duration, long currentPos) {
        if (playMediaListener != null)
            playMediaListener.onProgressUpdated(duration, currentPos);
    }

    @Override
    public boolean onError(int what, int extra) {
        if (playMediaListener != null)
            playMediaListener.onError(what, extra);

        // Reports the error as handled whether or not a listener is set.
        return true;
    }

    @Override
    public void onBufferingStart(int netSpeed) {
        if (playMediaListener != null)
            playMediaListener.onBufferingStart(netSpeed);
    }

    @Override
    public void onBufferingEnd(int netSpeed) {
        if (playMediaListener != null)
            playMediaListener.onBufferingEnd(netSpeed);
    }

    @Override
    public void onVideoRotationChanged(int rotation) {
        if (playMediaListener != null)
            playMediaListener.onVideoRotationChanged(rotation);
        // The rotation is stored after forwarding. It takes effect at the next relayout from a
        // size change or texture update, not immediately.
        videoRotation = rotation;
    }

    private void setSurface(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }
}
