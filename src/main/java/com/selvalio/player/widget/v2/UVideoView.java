/*
 * Hosts a MediaPlayerView in a FrameLayout and turns playback requests into freshly built player
 * instances. A source given to setVideoPath either starts at once or, for remote on-demand
 * sources, goes through VideoInfoLoader. That loader then calls back into setVideoInfo or
 * startPlayback, and setVideoInfo picks the URL of the default definition and keeps the DRM keys.
 * Every start, decoder or definition toggle and repeat ends in startPlayback, which rebuilds the
 * player and copies the view's decoder, ratio, keys, offset and controller into it. Player events
 * pass through PlaybackEventHandler, which handles repeat on completion before forwarding each
 * event to the registered Callback.
 */
package com.selvalio.player.widget.v2;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.selvalio.common.logger.L;
import com.selvalio.player.api.UVideoDefinition;
import com.selvalio.player.api.UVideoDrmInfo;
import com.selvalio.player.api.UVideoInfo;
import com.selvalio.player.internal.MediaInfo;
import com.selvalio.player.internal.PlayerEngine;
import com.selvalio.player.internal.drm.DrmKeyProvider;
import com.selvalio.player.widget.MediaPlayerView;
import com.selvalio.player.widget.RenderView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UVideoView extends FrameLayout {
    public static final String TAG = "UVideoView";

    /**
     * Ratio modes kept in ratio and handed to the player's setVideoRatio, immediately by setRatio
     * and again on each startPlayback.
     */
    public static final int VIDEO_RATIO_FIT_PARENT      = 0;
    public static final int VIDEO_RATIO_WRAP_CONTENT    = 1;
    public static final int VIDEO_RATIO_FILL_PARENT     = 2;
    public static final int VIDEO_RATIO_MATCH_PARENT    = 3;
    public static final int VIDEO_RATIO_16_9_FIT_PARENT = 4;
    public static final int VIDEO_RATIO_4_3_FIT_PARENT  = 5;

    /**
     * Decoder choices accepted by toggleDecoder, which ignores any other value; setDecoder stores
     * whatever it is given.
     */
    public static final int DECODER_VOD_HW        = 0;
    public static final int DECODER_VOD_SW        = 1;

    // video link url
    Uri uri;

    // video info
    UVideoInfo videoInfo;

    /**
     * Outer listener set by registerCallback; PlaybackEventHandler forwards every player event to
     * it when it is non-null.
     */
    private Callback callback;

    /**
     * A single handler, created once in initPlayer and assigned to each player that startPlayback
     * builds, so the outer callback keeps receiving events across player rebuilds.
     */
    private PlaybackEventHandler eventHandler;

    // the drm info
    private String drmRkey;
    /**
     * Both DRM keys are set only by setVideoInfo when DRM is open, and startPlayback copies them
     * into every new player, so they stay in effect for later sources until replaced.
     */
    private String drmXkey;

    /**
     * Decoder and ratio are remembered here so each rebuilt player gets the same settings.
     */
    int decoder = DECODER_VOD_SW;
    int ratio = VIDEO_RATIO_FIT_PARENT;
    /**
     * Start position in milliseconds for the next player; the toggles set it to the current
     * position, while completion and a resetting stopPlayback set it to 0.
     */
    int historyOffset = 0;

    private PlayMode playMode = PlayMode.NORMAL;

    private PlayType playType = PlayType.NORMAL;

    /**
     * One list instance is reused for the view's lifetime: loadDefinitions clears and refills it,
     * and getDefinitions returns it directly, so a caller holding it sees later changes.
     */
    private List definitions = new ArrayList(4);

    /**
     * Set on every path that loads a source, from the video info's default when one is present and
     * otherwise to HD.
     */
    DefinitionType defaultDefinition = DefinitionType.HD;

    /**
     * media player
     */
    private MediaPlayerView player;

    /**
     * Kept so startPlayback can attach it to each newly built player.
     */
    private MediaController mediaController;

    /**
     * The playback type
     */
    public enum PlayType {
        NORMAL,
        LIVE
    }

    /**
     * Media definition types
     */
    public enum DefinitionType {
        FHD(0, "fhd"),
        SHD(1, "shd"),
        HD(2, "hd"),
        SD(3, "sd");

        int index;
        String type;

        DefinitionType(int index, String t) {
            this.type = t;
            this.index = index;
        }

        /**
         * Matching ignores case, and null or any unrecognised string falls back to SD; for example
         * "Hd" gives HD and "uhd" gives SD.
         */
        public static DefinitionType find(String videoType) {
            if ("fhd".equalsIgnoreCase(videoType)) {
                return FHD;
            } else if ("shd".equalsIgnoreCase(videoType)) {
                return SHD;
            } else if ("hd".equalsIgnoreCase(videoType)) {
                return HD;
            } else if ("sd".equalsIgnoreCase(videoType)) {
                return SD;
            }

            return SD;
        }

        public final int index() {
            return index;
        }

        public final String type() {
            return type;
        }
    }

    public enum PlayMode {
        // 正常播放一次
        NORMAL,

        // 重复播放
        REPEAT
    }

    public UVideoView(Context context) {
        super(context);
        initPlayer(context);
    }

    public UVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer(context);
    }

    public UVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPlayer(context);
    }

    /**
     * The player built here uses the one-argument MediaPlayerView constructor, and this method
     * does not attach eventHandler to it; the first startPlayback replaces it.
     */
    private void initPlayer(Context context) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;

        player = new MediaPlayerView(context);
        player.setLayoutParams(lp);

        addView(player);

        eventHandler = new PlaybackEventHandler();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        L.d("Aspect_VideoView", "onMeasure(" + View.MeasureSpec.toString(widthMeasureSpec) + ", "
                + View.MeasureSpec.toString(heightMeasureSpec) + ")");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Register a callback to be invoked when a event occurred
     *
     * @param callback
     *      the callback player used to
     */
    public void registerCallback(final Callback callback) {
        this.callback = callback;
    }

    public void release(boolean cleartargetstate) {
        if (player != null) {
            player.release(cleartargetstate);
        }
    }

    public void releaseWithoutStop() {
        if (player != null) {
            player.releaseWithoutStop();
        }
    }

    /**
     * Reopens the current player's source through openVideo rather than calling start, pairing
     * with suspend, which releases the player but keeps the view.
     */
    public void resume() {
        if (player != null) {
            player.openVideo();
        }
    }

    public void seekTo(int msec) {
        if (player != null) {
            player.seekTo(msec);
        }
    }

    public void setDecoder(int decoder) {
        this.decoder = decoder;
    }

    /**
     * history offset
     * @param historyOffset
     */
    public void setHistoryOffset(int historyOffset) {
        this.historyOffset = historyOffset;
    }

    /**
     * Set the media controller to be shown.
     *
     * @param controller media controller
     *
     */
    public void setMediaController(MediaController controller) {
        // Stored first so startPlayback can reattach it; on the current player the previous
        // controller is hidden before the new one is attached, so the old one is not left on
        // screen.
        this.mediaController = controller;
        if (player != null) {
            MediaController oldController = player.mediaController;
            if (oldController != null) {
                oldController.hide();
            }
            player.mediaController = controller;
            player.attachMediaController();
        }
    }

    /**
     * Set play mode when the media is play complete
     * @param playMode
     *      the play mode {@link com.selvalio.player.widget.v2.UVideoView.PlayMode#NORMAL}
     *      or {@link com.selvalio.player.widget.v2.UVideoView.PlayMode#REPEAT}
     *
     */
    public void setPlayMode(final PlayMode playMode) {
        this.playMode = playMode;
    }

    /**
     * Set the playback type
     * @param playType
     *      {@link com.selvalio.player.widget.v2.UVideoView.PlayType#NORMAL} Common video on demand
     *      {@link com.selvalio.player.widget.v2.UVideoView.PlayType#LIVE} live broadcast
     */
    public void setPlayType(final PlayType playType) {
        this.playType = playType;
    }

    /**
     * Applies to the current player at once and is stored for later rebuilds.
     */
    public void setRatio(int ratio) {
        this.ratio = ratio;

        if (player != null) {
            player.setVideoRatio(ratio);
        }
    }

    public int getRatio() {
        if (player != null) {
        }

        return UVideoView.VIDEO_RATIO_FIT_PARENT;
    }

    /**
     * Set the video info required for playback
     * @param videoInfo
     *      the video info {@link UVideoInfo}
     */
    public void setVideoInfo(UVideoInfo videoInfo) {
        String url;

        // Info that is null or did not load successfully is ignored, and the current uri is played
        // again with HD as the default.
        if (videoInfo != null && videoInfo.isLoadSuccess()) {
            this.videoInfo = videoInfo;

            // whether running under D R M mode
            UVideoDrmInfo drmInfo = videoInfo.getDrmData();
            // When DRM is open, the rkey carried by the info is overwritten with the one from
            // DrmKeyProvider, and then both keys are kept for startPlayback.
            if (drmInfo != null && drmInfo.isOpen) {
                drmInfo.rkey = DrmKeyProvider.getInstance().rkey;

                this.drmRkey = drmInfo.rkey;
                this.drmXkey = drmInfo.xkey;
            }

            loadDefinitions(videoInfo);

            // The default definition decides both the reported default and the URL, which is built
            // from the info's domain and that definition's file path.
            if (videoInfo.getDefaultDefinition() != null) {
                this.defaultDefinition = DefinitionType.find(videoInfo.getDefaultDefinition().type);

                url = buildUrl(this.videoInfo.getDomain(), videoInfo.getDefaultDefinition().filePath);
            } else {
                this.defaultDefinition = DefinitionType.HD;

                url = uri.toString();
            }
        } else {
            url = uri.toString();

            this.defaultDefinition = DefinitionType.HD;
        }

        // Playback started from here begins at offset 0, not at historyOffset.
        startPlayback(url, decoder, ratio, 0);
    }

    /**
     * set the video path
     *
     * <br>
     * Remote sources of the normal play type are resolved through the video info service
     * before playback
     *
     * @param path
     *      the video path
     */
    public void setVideoPath(final String path) {
        // The URI's host becomes the bucket and its first path segment the file name for the
        // lookup; for a path part of "/movie.mp4" the split gives "" and "movie.mp4", so index 1
        // is taken.
        uri = Uri.parse(path);

        String bucket  = uri.getHost();
        String domain  = uri.getPath();
        String fileName = domain.startsWith(File.separator) ? domain.split(File.separator)[1] : domain;
        // Remote on-demand sources go through the async loader, and playback starts later from
        // onPostExecute. File, rtmp, content and absolute local sources, and all live sources, start
        // playing at once.
        if (isRemoteSource(path) && playType == PlayType.NORMAL) {
            // 联网获取播放信息
            new VideoInfoLoader(this, bucket, fileName).execute();
        } else {
            // 直接使用视频源地址播放
            UVideoInfo video = videoInfo;

            uri.toString();

            // Definitions come from whatever videoInfo is currently held; with none, the list
            // becomes just HD.
            loadDefinitions(video);

            defaultDefinition = DefinitionType.HD;

            // Unlike setVideoInfo, a direct source starts at historyOffset.
            startPlayback(uri.toString(), decoder, ratio, historyOffset);
        }
    }

    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            PlayerEngine mediaPlayer = player.mediaPlayer;
            if (mediaPlayer != null) mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    public void setZOrderMediaOverlay(boolean overlay) {
        if (player != null) {
            RenderView renderView = player.renderView;
            if (renderView != null) renderView.setZOrderMediaOverlay(overlay);
        }
    }

    /**
     * Control whether the surface view on top of the window
     * @param onTop
     *      true:  draw the surface on the surface of the window at the top
     *      false: Draw the surface default window
     */
    public void setZOrderOnTop(boolean onTop) {
        if (player != null) {
            RenderView renderView = player.renderView;
            if (renderView != null) renderView.setZOrderOnTop(onTop);
        }
    }

    public void start() {
        if (player != null) player.start();
    }

    public void stopPlayback() {
        stopPlayback(true);
    }

    /**
     * Each entry is mapped through DefinitionType.find, so unknown types become SD and duplicates
     * are kept; null info or an empty list yields just HD. VideoInfoLoader also calls this when
     * the lookup returns nothing.
     */
    List loadDefinitions(UVideoInfo videoInfo) {
        definitions.clear();

        if (videoInfo == null) {
            definitions.add(DefinitionType.HD);

            return definitions;
        }

        List<UVideoDefinition> videodefinitions = videoInfo.getVideoDefinitions();
        if (videodefinitions == null || videodefinitions.size() == 0) {
            definitions.add(DefinitionType.HD);
            return definitions;
        }

        for (UVideoDefinition d : videodefinitions) {
            definitions.add(DefinitionType.find(d.type));
        }

        return definitions;
    }

    /**
     * Releases through release(false) but keeps the player view in place, so resume can reopen it
     * with openVideo.
     */
    public void suspend() {
        if (player != null) player.release(false);
    }

    /**
     * These getters fall back to -1 or 0 when there is no player.
     */
    public int getAudioSessionId() {
        return player != null ? player.getAudioSessionId() : -1;
    }

    public int getBufferPercentage() {
        return player != null ? player.getBufferPercentage() : 0;
    }

    public int getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public int getDecoder() {
        return decoder;
    }

    public DefinitionType getDefaultDefinition() {
        return defaultDefinition;
    }

    public List getDefinitions() {
        return definitions;
    }

    public int getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    public MediaInfo getMediaInfo() {
        // This returns null when the player exists but its engine has been
        // released by stopPlayback.
        return player != null && player.mediaPlayer != null ? player.mediaPlayer.getMediaInfo() : null;
    }

    public PlayMode getPlayModel() {
        return playMode;
    }

    public PlayType getPlayType() {
        return playType;
    }

    public boolean isInPlaybackState() {
        return player != null && player.isInPlaybackState();
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public boolean canPause() {
        return player != null && player.canPause();
    }

    public boolean canSeekBackward() {
        return player != null && player.canSeekBackward();
    }

    public boolean canSeekForward() {
        return player != null && player.canSeekForward();
    }

    /**
     * When playing, the current position is saved and the engine is stopped without reset, so the
     * video info and definitions survive, and the same uri then restarts at that offset. When not
     * playing, it restarts at whatever historyOffset already holds.
     */
    public void toggleDecoder(int decoder) {
        if (decoder == UVideoView.DECODER_VOD_HW  || decoder == UVideoView.DECODER_VOD_SW ) {
            this.decoder = decoder;

            if (player.isInPlaybackState()) {
                historyOffset = player.getCurrentPosition();

                stopPlayback(false);
            }

            startPlayback(uri.toString(), this.decoder, this.ratio, this.historyOffset);
        }
    }

    /**
     * Toggle video definition
     *
     * @param definitionType
     *      the definition type
     *      1, {@link DefinitionType#FHD}
     *      2, {@link DefinitionType#SHD}
     *      3, {@link DefinitionType#HD}
     *      4, {@link DefinitionType#SD}
     *
     */
    public void toggleDefinition(DefinitionType definitionType) {
        String url;

        if (videoInfo != null && videoInfo.getVideoDefinitions() != null) {
            List<UVideoDefinition> videodefinitions = videoInfo.getVideoDefinitions();

            UVideoDefinition definition = null;

            // getVideoDefinitions() is iterated only when present. The match compares the enum
            // name, such as "FHD", against d.type without regard to case.
            for (UVideoDefinition d : videodefinitions) {
                if (definitionType.name().equalsIgnoreCase(d.type)) {
                    definition = d;

                    break;
                }
            }

            // A requested type missing from the info's list throws IllegalStateException before
            // anything is stopped, leaving the current playback running.
            if (definition == null) {
                throw new IllegalStateException("toggle definition failure, " + definitionType.name() + " not found.");
            }

            url = buildUrl(videoInfo.getDomain(), definition.filePath);
        } else {
            // Without video info or a definition list, the same uri is reopened, so toggling only restarts the current
            // source.
            url = uri.toString();
        }

        // Same save, stop and restart sequence as toggleDecoder, so the new definition resumes
        // where the old one was.
        if (player.isInPlaybackState()) {
            historyOffset = player.getCurrentPosition();

            stopPlayback(false);
        }

        this.startPlayback(url, this.decoder, this.ratio, this.historyOffset);
    }

    /**
     * With reset true, the offset, definitions and video info are dropped, as for a new source;
     * the toggles and repeat pass false to keep them. The DRM keys, decoder and ratio are kept in
     * both cases.
     */
    public void stopPlayback(boolean reset) {
        if (reset) {
            historyOffset = 0;

            if (definitions != null) definitions.clear();

            videoInfo = null;
        }

        // The engine is stopped, released and detached, and both states are zeroed.
        // EVENT_PLAY_STOP goes through the player's callback, which startPlayback sets to
        // eventHandler, so the outer callback hears it too; with no engine, no event is sent.
        if (player != null) {
            PlayerEngine mediaPlayer = player.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                player.mediaPlayer.release();
                player.mediaPlayer = null;
                player.currentState = 0;
                player.targetState = 0;

                Callback playerCallback = player.callback;
                if (playerCallback != null) {
                    playerCallback.onEvent(Callback.EVENT_PLAY_STOP, "EVENT_PLAY_STOP");
                }
            }
        }
    }

    // sources with one of these prefixes are played directly
    private static boolean isRemoteSource(final String path) {
        // Matching is case-sensitive against the listed spellings; a path beginning with "http",
        // for example, matches none and counts as remote.
        for (String prefix : LOCAL_PREFIXES) {
            if (path.startsWith(prefix)) return false;
        }

        return true;
    }

    private static String buildUrl(String domain, String filePath) {
        String loadDomain = domain.startsWith("http://") ? domain : "http://" + domain;
        String loadPath   = filePath.startsWith("/") ? filePath : "/" + filePath;

        return loadDomain + loadPath;
    }

    /**
     * prefixes of sources that are played directly
     * <pre>
     *     1, file
     *     2, rtmp
     *     3, content
     *     4, absolute local path
     *     5, Capital case
     * </pre>
     */
    private static final String[] LOCAL_PREFIXES = new String[] {"file", "FILE", "rtmp", "RTMP", "content", "CONTENT", "/"};

    /**
     * Common end point of setVideoInfo, setVideoPath, the toggles, repeat and VideoInfoLoader; the
     * path becomes both the view's uri and the new player's uri.
     */
    final void startPlayback(final String path, int decoder, int ratio, int historyOffset) {
        // Each call discards the current MediaPlayerView and builds a fresh one, so nothing set
        // directly on the old player carries over, except the media controller, which is reattached.
        this.uri = Uri.parse(path);

        removeAllViews();

        player = null;

        if (player == null) {
            if (playType != null) {
                // NORMAL and LIVE build the player with different constructor arguments, 2 and 1
                // respectively.
                switch (playType) {
                    case NORMAL:
                        player = new MediaPlayerView(getContext(), 2);
                        break;
                    case LIVE:
                        player = new MediaPlayerView(getContext(), 1);
                        break;
                }
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            lp.gravity = Gravity.CENTER;

            player.setLayoutParams(lp);

            addView(player);
        }

        // these will be in any case
        player.rkey = drmRkey;
        player.xkey = drmXkey;
        player.historyOffset = historyOffset;
        player.decoder = decoder;
        // Going through setMediaController attaches the kept controller to the new player.
        if (mediaController != null) {
            setMediaController(mediaController);
        }
        player.setVideoRatio(ratio);
        player.uri = Uri.parse(path);
        // The keys, offset, decoder, ratio and uri are all copied in before openVideo is called.
        player.openVideo();
        player.requestLayout();
        player.invalidate();

        player.callback = eventHandler;

        player.start();
    }

    /**
     * Callback events
     */
    public interface Callback {
        /**
         * Event codes passed to onEvent together with a message; stopPlayback sends
         * EVENT_PLAY_STOP itself, and PlaybackEventHandler acts only on EVENT_PLAY_COMPLETION.
         */
        int EVENT_PLAY_START                    = 0x0001;
        int EVENT_PLAY_PAUSE                    = 0x0002;
        int EVENT_PLAY_STOP                     = 0x0003;
        int EVENT_PLAY_COMPLETION               = 0x0004;
        int EVENT_PLAY_ERROR                    = 0x0005;
        int EVENT_PLAY_DESTORY                  = 0x0006;
        int EVENT_PLAY_RESUME                   = 0x0007;
        int EVENT_PLAY_SEEK_COMPLETED           = 0x0008;
        int EVENT_PLAY_INFO_BUFFERING_START     = 0x0009;
        int EVENT_PLAY_INFO_BUFFERING_END       = 0x000a;
        int EVENT_PLAY_TOGGLE_DEFINITION        = 0x000b;
        int EVENT_PLAY_INFO_VIDEO_ROTATE_CHANGED= 0x000c;

        void onEvent(int event, String msg);
    }

    /**
     * The handler to handle the player events
     */
    final class PlaybackEventHandler implements Callback {
        /**
         * Reads and changes the enclosing view's fields directly.
         */
        private UVideoView owner = UVideoView.this;

        @Override
        public final void onEvent(final int what, final String msg) {
            switch (what) {
                // Completion clears the offset; in REPEAT mode the same uri is stopped without
                // reset and restarted from 0, keeping the video info and definitions.
                case EVENT_PLAY_COMPLETION:
                    owner.historyOffset = 0;

                    if (owner.playMode == PlayMode.REPEAT) {
                        owner.stopPlayback(false);

                        owner.startPlayback(owner.uri.toString(), owner.decoder, owner.ratio, owner.historyOffset);
                    }
                    break;
                case EVENT_PLAY_START:
                    break;
            }

            // forward to outer callers
            if (owner.callback != null) owner.callback.onEvent(what, msg);
        }
    }
}
