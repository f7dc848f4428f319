/*
 * Drives the player panel of a live chat room. It binds views with ButterKnife and plays the
 * stream either through the DKVideoView's own control or through the shared IjkVideoPlayer. Either
 * one is held as the PlayerControl field player. A single Handler keeps the seek bar, play icon
 * and auto-hiding controls in step by running a repeating progress task and a delayed hide task.
 * bindRoom has to supply roomData first, because playback, sharing, animation and sending all
 * return early while it is null. Incoming chat messages are overlaid as danmaku, text, hot-word
 * and image messages go to the room, and play and full-screen changes are reported to an optional
 * StateListener. The host must forward onPauseHolder, onResumeHolder and onActivityResult, and
 * call release2 at the end.
 */
package com.lansator.sportsapp.biz.dklivechatpage.holder;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.biz.dk.liveroom.HotWordDialog;
import com.lansator.bst.biz.dk.liveroom.PropListSideFragment;
import com.lansator.bst.common.selectMedia.bean.MediaBean;
import com.lansator.bst.common.selectMedia.ui.SelectMediaActivity;
import com.lansator.bst.common.ui.dialog.BottomMenuDialog;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.bst.model.dkactvity.HotWordInfo;
import com.lansator.bst.model.dkactvity.PropItemEntity;
import com.lansator.bst.util.DanmakuUtil;
import com.lansator.bstapplib.R;
import com.lansator.chat.ImMessageSender;
import com.lansator.playVideo.VideoPlaybackHelper;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.bstpage.cash.ApplyCashTipDialog;
import com.lansator.sportsapp.biz.dklivechatpage.fragment.TelExpertFragment;
import com.lansator.sportsapp.biz.dklivechatpage.other.FacePanel;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.FileUtils;
import com.lansator.sportsapp.core.ImageLoadUtil;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.dklive.ChatRoomDetail;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.QuestionData;
import com.lansator.sportsapp.util.ChatTextUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.mediaplayer.DKVideoView;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.sportsapp.widget.mediaplayer.MediaPlayerWrapper;
import com.lansator.sportsapp.widget.mediaplayer.PlayerControl;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Implements OnEditorActionListener so that the IME send action on mInputEdt, registered in
 * initInput, turns the typed text into a chat message.
 */
public class VideoPlayerHolder implements TextView.OnEditorActionListener {
    private static final String TAG = "VideoPlayerHolder";

    @BindView(2131428494)
    LinearLayout mPlayerTopLayout;
    @BindView(2131428482)
    ImageButton mForwardBtn;
    @BindView(2131428478)
    ImageButton mBackBtn;
    @BindView(2131428493)
    TextView mTitleTv;
    @BindView(2131428490)
    ImageButton mShareBtn;
    @BindView(2131428511)
    DKVideoView mVideoView;
    @BindView(2131428485)
    RelativeLayout mLoadingLayout;
    @BindView(2131428479)
    LinearLayout mPlayerBottomLayout;
    @BindView(2131428487)
    ImageButton mPlayBtn;
    @BindView(2131428480)
    TextView mCurrentTimeTv;
    @BindView(2131428489)
    SeekBar mSeekBar;
    @BindView(2131428486)
    TextView mMaxTimeTv;
    @BindView(2131428481)
    ImageButton mEnlargeBtn;
    @BindView(2131428484)
    TextView mLivingTv;
    @BindView(2131428492)
    ImageButton mSwitchMediaBtn;
    @BindView(2131428504)
    ImageButton mSwitchAnimBtn;

    @BindView(2131428465)
    ImageView mCoverIv;
    @BindView(2131428506)
    TextView mTelExpertTv;
    @BindView(2131428543)
    LinearLayout mRedLayout;
    @BindView(2131431493)
    TextView mRedPeopleTv;
    @BindView(2131431480)
    TextView mRedMoneyTv;
    @BindView(2131428495)
    TextView mUserCountTv;
    @BindView(2131428896)
    LinearLayout mEditLayout;
    @BindView(2131428895)
    EditText mInputEdt;
    @BindView(2131428898)
    LinearLayout mFaceLayout;
    @BindView(2131428899)
    ViewPager mFacePager;
    @BindView(2131428902)
    LinearLayout mFaceIndicatorLayout;


    @BindView(2131428270)
    DanmakuView mDanmakuView;

    @BindView(2131428460)
    WebView mAnimWebView;

    @BindView(2131428491)
    LinearLayout mSideFunLayout;
    @BindView(2131428894)
    ImageButton mDanmakuBtn;

    //猜球布局
    @BindView(2131428900)
    FrameLayout mGuessLayout;

    /**
     * Optional observer; every notification site checks it for null, so leaving it unset is
     * allowed.
     */
    private StateListener stateListener;

    /**
     * Created in initPlayer, which the constructor runs before anything can post. The progress
     * loop and the delayed hide both run on it, and release2 removes both.
     */
    private Handler handler;
    private DanmakuContext danmakuContext;
    private master.flame.danmaku.danmaku.parser.BaseDanmakuParser danmakuParser;

    private DkChatRoomApi chatRoomApi;

    // 是否全屏
    private boolean isFullScreen = false;

    /**
     * Millisecond values from the player, refreshed by updateProgress each second;
     * onProgressChanged uses duration to map the 0–100 seek bar back to a position.
     */
    private long duration = 0;
    private long position = 0;


    // 播放的url列表
    private List<String> playlist = new ArrayList<>();

    // 当前播放的url
    private String currentUrl = "";

    // 加载过视频
    private boolean hasMediaLoaded = false;

    /**
     * Points either to mVideoView's control in video mode or to the IjkVideoPlayer singleton in
     * audio mode; preparePlayer stops and releases the old one before replacing it.
     */
    private PlayerControl player;

    // 控制条当前是否可见
    private boolean controlsVisible = true;

    private boolean isMediaPlay = false;
    // 媒体模式： 视频/音频
    public static final int MODE_VIDEO = 0;
    public static final int MODE_AUDIO = 1;
    /**
     * Flipped by the switch-media button; preparePlayer reads it to choose which player backs the
     * player field.
     */
    private int mediaMode = MODE_VIDEO;

    /**
     * Read once in the constructor. setAspectLayout uses only the width, while setViewSize swaps
     * the two for landscape.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;

    private AbstractActivity activity;
    private View rootView;
    private DkGuessHolder guessHolder;
    private ChatRoomDetail.DataEntity roomData;

    // 动画是否在显示
    private boolean animShown = false;

    private boolean faceVisible = false;

    private LoadingDialog loadingDialog;

    /**
     * Empty caches; showPropList and showHotWords fetch on first use and then reuse the loaded
     * lists.
     */
    private List<PropItemEntity> propItems = new ArrayList<>();
    private List<HotWordInfo> hotWords = new ArrayList<>();

    /**
     * Order matters here. bind fills the views that initPlayer configures. The screen size must be
     * read before setAspectLayout, which sizes the root from screenWidth.
     */
    public VideoPlayerHolder(final AbstractActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;

        ButterKnife.bind(this, rootView);

        initPlayer();

        screenWidth = ViewSizeUtil.getScreenWidth(this.activity);
        screenHeight = ViewSizeUtil.getScreenHeight(this.activity);

        setAspectLayout(this.rootView);

        loadingDialog = new LoadingDialog();

        guessHolder = new DkGuessHolder(activity, mGuessLayout);
    }

    /**
     * executePendingTransactions commits the show right away, so the dialog is already added when
     * an upload callback calls dismissLoading.
     */
    private void showLoading() {
        FragmentManager fm = activity.getSupportFragmentManager();
        loadingDialog.show(fm, LoadingDialog.class.getName());
        fm.executePendingTransactions();
    }

    /**
     * Does nothing without roomData. Once the page has finished loading, it posts a scroll of
     * 100dp (converted with dip2px). The post re-checks mAnimWebView because release2 sets that
     * field to null after a delay.
     */
    private void loadAnimation() {
        if (null == roomData) {
            return;
        }

        mAnimWebView.loadUrl(roomData.getLiveAnimationUrl());
        mAnimWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAnimWebView != null) {
                            mAnimWebView.scrollTo(0, AbViewUtil.dip2px(activity, 100));
                        }
                    }
                });
            }
        });
    }

    /**
     * 播放单个片源
     */
    private void playCurrentMedia() {
        // Returns silently when the room has no media URL. Otherwise it resets the playlist to
        // just the room URL, so playPrevious has nothing to go back to until appendVideo adds
        // more.
        if (roomData == null || TextUtils.isEmpty(roomData.getMediaUrl())) {
            return;
        }

        mCoverIv.setVisibility(View.GONE);
        mVideoView.setVisibility(View.VISIBLE);

        hasMediaLoaded = true;

        currentUrl = roomData.getMediaUrl();

        preparePlayer();

        playlist.clear();
        playlist.add(currentUrl);
    }

    /**
     * 切换全屏显示
     */
    private void toggleFullScreen() {
        // Entering full screen sizes the root and the video view with setViewSize, which swaps the
        // portrait screen dimensions. For example, 1080x1920 gives 1920 wide by 1080 high, to
        // match the forced landscape orientation. Leaving restores the 16:9 portrait size.
        if (!isFullScreen) {
            isFullScreen = true;

            setViewSize(rootView);
            setViewSize(mVideoView);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mVideoView.setVideoLayout(3);
        } else {
            isFullScreen = false;

            setAspectLayout(rootView);
            setAspectLayout(mVideoView);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mVideoView.setVideoLayout(1);
        }

        // The listener is told only after the layout, orientation and control visibility have all
        // been updated.
        VideoPlaybackHelper.setFullScreen(activity, isFullScreen);

        updateControlsVisibility();
        if (stateListener != null) {
            stateListener.onFullScreenChanged(isFullScreen);
        }
    }

    /**
     * 准备好播放器,主要用与切换播放器类型.
     */
    private void preparePlayer() {
        // Releases any previous player first, so the video and audio players never hold the stream
        // at once.
        if (player != null) {
            player.stopPlayback();
            player.release();
        }

        mLoadingLayout.setVisibility(View.VISIBLE);
        // Video mode takes its PlayerControl from the video view and selects the switch button as
        // unselected. Audio mode shows the cover and feeds the singleton IjkVideoPlayer. It uses
        // the room's audio URL when one is present and otherwise falls back to currentUrl.
        if (mediaMode == MODE_VIDEO) {
            mVideoView.setVideoPath(currentUrl);
            mVideoView.setVisibility(View.VISIBLE);
            mCoverIv.setVisibility(View.GONE);
            player = mVideoView.getVideoPlayerControl();
            player.setControllable(true);

            mVideoView.setOnCompletionListener(completionListener);
            mVideoView.setMediaBufferingIndicator(mLoadingLayout);
            mVideoView.setOnPreparedListener(preparedListener);
            mVideoView.setOnErrorListener(errorListener);
            mSwitchMediaBtn.setSelected(false);

            if (stateListener != null) {
                stateListener.onPlayStateChanged(true);
            }
        } else if (mediaMode == MODE_AUDIO) {
            mCoverIv.setVisibility(View.VISIBLE);
            IjkVideoPlayer ijkVideoPlayer = IjkVideoPlayer.getInstance();

            String url = currentUrl;
            if (roomData != null && !TextUtils.isEmpty(roomData.getAudioUrl())) {
                url = roomData.getAudioUrl();
            }
            ijkVideoPlayer.setDataSource(url);
            ijkVideoPlayer.setOnCompletionListener(completionListener);
            ijkVideoPlayer.setLoadingView(mLoadingLayout);
            ijkVideoPlayer.setOnPreparedListener(preparedListener);
            ijkVideoPlayer.setOnErrorListener(errorListener);
            player = ijkVideoPlayer;

            mSwitchMediaBtn.setSelected(true);
            if (stateListener != null) {
                stateListener.onPlayStateChanged(false);
            }
        }

        // Removing before posting keeps a single progress loop running when this method is called
        // repeatedly.
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
        scheduleHideControls();
    }

    /**
     * 点击视频时触发,控制条的显示.
     */
    private void onVideoTapped() {
        if (controlsVisible) {
            hideControls();
        } else {
            updateControlsVisibility();
        }
    }

    /**
     * 切播放,处理暂停,开始
     */
    private void switchPlay() {
        // The first tap loads media instead of toggling. When the player exists but is not in a
        // playback state, the tap re-sets the data source and shows the loading layout, and does
        // not start or pause.
        if (!hasMediaLoaded) {
            playCurrentMedia();
            return;
        }

        if (player == null) {
            return;
        }

        if (!player.isInPlaybackState()) {
            player.setDataSource(currentUrl);
            if (player instanceof MediaPlayerWrapper) {
                mVideoView.setVideoPath(currentUrl);
            }
            mLoadingLayout.setVisibility(View.VISIBLE);
            return;
        }

        LogUtil.logMessage(TAG, "switchPlay : " + player.isPlaying());
        // Pausing always tells the listener that playback stopped. Starting reports playback only
        // in video mode. refreshPlayIcon afterwards sets the final icon from what the player
        // reports.
        if (player.isPlaying()) {
            player.pause();
            LogUtil.logMessage(TAG, "switchPlay : pause");
            mPlayBtn.setImageResource(R.drawable.icon_dk_player_pause);
            if (stateListener != null) {
                stateListener.onPlayStateChanged(false);
            }
        } else {
            player.start();
            LogUtil.logMessage(TAG, "switchPlay : start");
            mPlayBtn.setImageResource(R.drawable.icon_dk_player_play);
            if (mediaMode == MODE_VIDEO && stateListener != null) {
                stateListener.onPlayStateChanged(true);
            }
        }
        refreshPlayIcon();
        scheduleHideControls();
    }

    /**
     * 更新播放键
     */
    private void refreshPlayIcon() {
        if (player == null) {
            return;
        }
        LogUtil.logMessage(TAG, "updatePlayStatus : " + player.isPlaying());
        if (player.isPlaying()) {
            mPlayBtn.setImageResource(R.drawable.icon_dk_player_pause);
        } else {
            mPlayBtn.setImageResource(R.drawable.icon_dk_player_play);
        }
    }

    /**
     * 更新播放进度
     */
    private void updateProgress() {
        // Times are divided by 1000 so formatClock receives seconds. A zero duration skips the
        // division; otherwise the percentage is traced like this: position 30000 with duration
        // 120000 gives progress 25.
        if (player == null) {
            return;
        }

        duration = player.getDuration();
        String durationStr = DateUtil.formatClock(duration / 1000);
        mMaxTimeTv.setText(durationStr);

        position = player.getCurrentPosition();
        String positionStr = DateUtil.formatClock(position / 1000);
        mCurrentTimeTv.setText(positionStr);
        if (duration == 0) {
            mSeekBar.setProgress(0);
        } else {
            int progress = (int) (position * 100 / duration);
            mSeekBar.setProgress(progress);

            int percent = player.getBufferPercentage();
            mSeekBar.setSecondaryProgress(percent * 10);
            refreshPlayIcon();
        }
    }

    /**
     * 切换到上一条播放视频
     */
    private void playPrevious() {
        // Needs at least two entries. With [a, b, c], it plays b and leaves [a, b]. Once a single
        // entry remains, hasPlaylist is false and the forward button is hidden.
        int size = playlist.size();
        if (size < 2) {
            return;
        }
        mVideoView.setVideoPath(playlist.get(size - 2));
        currentUrl = playlist.get(size - 2);
        playlist.remove(size - 1);

        if (!hasPlaylist()) {
            mForwardBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 判断是否有播放列表
     *
     * @return true:有, false:没有
     */
    private boolean hasPlaylist() {
        return playlist.size() > 1;
    }

    private void dismissLoading() {
        // Dismisses whenever the dialog is added, even if it is not yet visible.
        loadingDialog.dismiss();
    }

    /**
     * Reposts itself every 1000 ms. removeCallbacks first means an extra post cannot stack a
     * second loop on the handler. Only release2 stops it.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.removeCallbacks(this);
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Hides every overlay, including the chat edit bar and the expert button, and marks controls
     * as hidden; updateControlsVisibility is the counterpart.
     */
    private Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            mPlayerTopLayout.setVisibility(View.GONE);
            mPlayerBottomLayout.setVisibility(View.GONE);
            mPlayBtn.setVisibility(View.GONE);
            mSideFunLayout.setVisibility(View.GONE);
            mTelExpertTv.setVisibility(View.GONE);
            mEditLayout.setVisibility(View.GONE);
            controlsVisible = false;
        }
    };

    /**
     * Cancels any pending delayed hide and runs the hide on the next handler turn, so a scheduled
     * hide cannot fire again later.
     */
    private void hideControls() {
        handler.removeCallbacks(hideControlsTask);
        handler.post(hideControlsTask);
    }

    /**
     * Auto-hide is armed only while the player is actually playing, so controls stay visible when
     * paused, stopped or without a player. The delay is 3 seconds and restarts on each call.
     */
    private void scheduleHideControls() {
        if (player == null) {
            return;
        }
        if (!player.isPlaying()) {
            return;
        }

        handler.removeCallbacks(hideControlsTask);
        handler.postDelayed(hideControlsTask, 3000);
    }

    /**
     * 进度条拖动监听
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek. The bar's max is 100 from initPlayer, so progress 25 with
            // duration 120000 seeks to 30000 ms; the long duration keeps the product from
            // overflowing int.
            if (fromUser && player != null) {
                long newPosition = (progress * duration) / 100;
                player.seekTo(newPosition);
                scheduleHideControls();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {

        @Override
        public void onPrepared(IMediaPlayer mp) {
            // The loading layout is shown by preparePlayer and switchPlay and is hidden here once
            // the source is ready.
            mLoadingLayout.setVisibility(View.GONE);
        }
    };

    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            // Clears loading, reports not playing and shows a tip dialog. Error code 200 picks the
            // first message and any other code the second. Returning true marks the error as
            // handled.
            mLoadingLayout.setVisibility(View.GONE);
            if (stateListener != null) {
                stateListener.onPlayStateChanged(false);
            }
            String txt = what == 200 ? "该视频无法播放." : "无法播放,请检查网络.";
            new ApplyCashTipDialog.TipDialogBuilder()
                    .setHighLight("抱歉")
                    .setContent(txt)
                    .setPositiveButton("确定", null)
                    .show(activity);

            return true;
        }
    };

    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(IMediaPlayer mp) {
            // Stops the player, zeroes the seek bar and current time, and brings the controls back
            // so the user can replay.
            if (player == null) {
                return;
            }
            player.stopPlayback();
            mSeekBar.setProgress(0);
            mCurrentTimeTv.setText(DateUtil.formatDuration(0));
            updateControlsVisibility();
        }
    };

    private void initDanmaku() {
        mDanmakuBtn.setSelected(true);

        // The parser yields an empty set because every danmaku is added live by sendDanmaku. The
        // view starts drawing only after DanmakuListener.prepared fires.
        danmakuParser = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };

        danmakuContext = DanmakuUtil.createConfig(mDanmakuView, 8);
        mDanmakuView.setCallback(new DanmakuListener(this));
        mDanmakuView.prepare(danmakuParser, danmakuContext);
        mDanmakuView.show();
    }

    /**
     * Wires the send action to onEditorAction and builds the emoticon panel around mInputEdt.
     * Focusing the input hides that panel.
     */
    private void initInput() {
        mInputEdt.setOnEditorActionListener(this);
        FacePanel.setupFacePanel(activity, mFaceLayout, mFacePager, mFaceIndicatorLayout, mInputEdt);
        mInputEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // 输入框获得焦点时收起表情面板
                if (hasFocus) {
                    mFaceLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initWebSettings() {
        WebSettings settings = mAnimWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // JavaScript is enabled for the animation page. The touch listener calls performClick on
        // ACTION_UP, which reaches the ButterKnife onClick branch for this WebView. Returning
        // false still lets the WebView handle the touch itself.
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        mAnimWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                //防止webview截获点击事件 ,点击切换播放界面
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        mAnimWebView.performClick();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Holds the holder through a WeakReference, so the danmaku view's callback does not keep the
     * holder reachable. Only prepared has work: it starts the view.
     */
    private static class DanmakuListener implements master.flame.danmaku.controller.DrawHandler.Callback {
        WeakReference<VideoPlayerHolder> holderRef;

        public DanmakuListener(VideoPlayerHolder holder) {
            holderRef = new WeakReference<VideoPlayerHolder>(holder);
        }

        @Override
        public void prepared() {
            VideoPlayerHolder holder = holderRef.get();
            if (holder != null) {
                holder.mDanmakuView.start();
            }
        }

        @Override
        public void updateTimer(master.flame.danmaku.danmaku.model.DanmakuTimer timer) {
        }

        @Override
        public void danmakuShown(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {
        }

        @Override
        public void drawingFinished() {
        }
    }

    /**
     * Both choices return through onActivityResult with REQUEST_PICK_MEDIA or
     * REQUEST_CAPTURE_IMAGE, so the host activity must forward results to this holder.
     */
    private void showImagePicker() {
        new BottomMenuDialog.BottomMenuBuilder(activity)
                .setCancelable(true)
                .addItem("选择图片", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View view, BottomMenuDialog.MenuItem item) {
                        Intent intent = SelectMediaActivity.newIntent(activity, 4);
                        activity.startActivityForResult(intent, REQUEST_PICK_MEDIA);
                    }
                })
                .addItem("拍照", new BottomMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onItemClick(View view, BottomMenuDialog.MenuItem item) {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        activity.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
                    }
                })
                .show();
    }

    /**
     * Uploads imagePath under the form key "file" while the loading dialog shows. The first
     * returned URL is sent as an image message with empty text. An error, an empty result or an
     * empty URL shows a failure toast.
     */
    private void uploadImage() {
        showLoading();
        Map<String, File> fileMap = new ArrayMap<>();
        fileMap.put("file", new File(imagePath));
        CommonRequests.uploadFiles(activity, fileMap, new ResponseCallback<List<UploadFileInfo>>() {
            @Override
            public void onResult(ApiResponse<List<UploadFileInfo>> response) {
                dismissLoading();
                String path = "";
                if (!response.hasError()) {
                    List<UploadFileInfo> result = response.getData();
                    if (result.size() > 0) {
                        path = result.get(0).getUrl();
                    }
                }
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.getInstance(activity).show("发送失败, 请稍候重试");
                } else {
                    sendChatMessage("", path);
                }
            }
        });
    }

    /**
     * Live rooms hide the seek bar and times, show the forward button only when a playlist exists,
     * and show the chat edit bar only in full screen. Other rooms show progress, and show the
     * bottom bar and play button only when the room has a media source. Without roomData those
     * stay hidden. The method always ends by re-arming auto-hide.
     */
    private void updateControlsVisibility() {
        mPlayerTopLayout.setVisibility(View.VISIBLE);
        mSideFunLayout.setVisibility(View.VISIBLE);

        if (roomData != null && roomData.isLiving()) {
            mPlayerBottomLayout.setVisibility(View.VISIBLE);
            mPlayBtn.setVisibility(View.VISIBLE);

            setProgressVisibility(View.GONE);
            mLivingTv.setVisibility(View.VISIBLE);
            mForwardBtn.setVisibility(hasPlaylist() ? View.VISIBLE : View.GONE);

            //流媒体源显示播放
            mPlayBtn.setVisibility(roomData.isMediaPlay() ? View.VISIBLE : View.GONE);

            //全屏时有聊天编辑框,非全屏时关闭
            mEditLayout.setVisibility(isFullScreen ? View.VISIBLE : View.GONE);
        } else {
            setProgressVisibility(View.VISIBLE);

            mLivingTv.setVisibility(View.GONE);

            mForwardBtn.setVisibility(View.GONE);
            mEditLayout.setVisibility(View.GONE);

            if (roomData != null) {
                mPlayerBottomLayout.setVisibility(roomData.isMediaPlay() ? View.VISIBLE : View.GONE);
                mPlayBtn.setVisibility(roomData.isMediaPlay() ? View.VISIBLE : View.GONE);
                mTelExpertTv.setVisibility(roomData.isHasConnect() ? View.VISIBLE : View.GONE);
            } else {
                mPlayerBottomLayout.setVisibility(View.GONE);
                mPlayBtn.setVisibility(View.GONE);
                mTelExpertTv.setVisibility(View.GONE);
            }
        }

        controlsVisible = true;
        scheduleHideControls();
    }

    private void showPropList() {
        // An empty cache triggers a fetch whose callback calls back here only with a non-empty
        // result, so an empty server list cannot loop. The fragment is added with
        // commitAllowingStateLoss so that a commit after state saving does not throw.
        if (propItems.size() == 0) {
            loadProps(true);
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        PropListSideFragment fragment = PropListSideFragment.newInstance(
                roomData.getLiveid(), roomData.getHxChatRoom(), propItems);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    private void showHotWords() {
        // Same fetch-then-reshow pattern as showPropList. Choosing a word sends it as a text
        // message and closes the dialog.
        if (hotWords.size() == 0) {
            loadHotWords(true);
            return;
        }
        ArrayList<String> words = new ArrayList<>();
        for (int i = 0; i < hotWords.size(); i++) {
            words.add(hotWords.get(i).getContent());
        }
        final HotWordDialog dialog = HotWordDialog.newInstance(words);
        dialog.setListener(new HotWordDialog.OnWordSelectedListener() {
            @Override
            public void onWordSelected(String word) {
                VideoPlayerHolder.this.sendChatMessage(word, "");
                dialog.dismissAllowingStateLoss();
            }
        });
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, dialog.getClass().getName())
                .commitAllowingStateLoss();
    }

    @OnClick({
            2131428478,
            2131428482,
            2131428487,
            2131428490,
            2131428481,
            2131428511,
            2131428465,
            2131428492,
            2131428506,
            2131428460,
            2131428504,
            2131428897,
            2131428894,
            2131428901,
            2131428903,
            2131429327,
    })
    public void onClick(View v) {
        // The tapped view requests focus first, which takes focus off mInputEdt when another
        // control is pressed.
        v.requestFocus();
        int id = v.getId();
        if (id == R.id.dk_live_player_forward_btn) {
            playPrevious();
        } else if (id == R.id.dk_live_player_back_btn) {
            // In full screen, back only exits full screen; otherwise it goes to the activity's
            // back handling.
            if (!isFullScreen) {
                activity.onBackPressed();
            } else {
                this.toggleFullScreen();
            }
        } else if (id == R.id.dk_live_player_play_btn) {
            switchPlay();
        } else if (id == R.id.dk_live_player_share_btn) {
            this.share();
        } else if (id == R.id.dk_live_player_enlarge_btn) {
            // 切换全屏
            toggleFullScreen();
        } else if (id == R.id.dk_live_video_view) {
            onVideoTapped();
        } else if (id == R.id.dk_live_cover_iv) {
            onVideoTapped();
        } else if (id == R.id.dk_live_player_switch_media_btn) {
            // Flips between the two modes. The player is rebuilt at once only if media was already
            // loaded; otherwise the new mode applies on the first play.
            mediaMode = (mediaMode == MODE_VIDEO) ? MODE_AUDIO : MODE_VIDEO;
            mSwitchMediaBtn.setSelected(mediaMode == MODE_AUDIO);
            if (hasMediaLoaded) {
                // 准备播放器
                preparePlayer();
                scheduleHideControls();
            }
        } else if (id == R.id.dk_live_tel_expert_tv) {
            // 约专家
            TelExpertFragment.newInstance().show(activity.getSupportFragmentManager(), null);
        } else if (id == R.id.dk_live_anim_web_view) {
            // Tapping the animation toggles only the top bar and side buttons, unlike
            // onVideoTapped, which uses the full control set.
            if (mPlayerTopLayout.getVisibility() == View.VISIBLE) {
                mPlayerTopLayout.setVisibility(View.GONE);
                mSideFunLayout.setVisibility(View.GONE);
            } else {
                mPlayerTopLayout.setVisibility(View.VISIBLE);
                mSideFunLayout.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.dk_live_switch_anim_btn) {
            toggleAnimation();
        } else if (id == R.id.full_screen_face_btn) {
            if (faceVisible) {
                mFaceLayout.setVisibility(View.GONE);
                faceVisible = false;
            } else {
                mFaceLayout.setVisibility(View.VISIBLE);
                faceVisible = true;
            }
        } else if (id == R.id.full_screen_danmaku_btn) {
            // Flips the selected state and then shows or hides the danmaku layer to match it;
            // initDanmaku starts it selected and shown.
            mDanmakuBtn.setSelected(!mDanmakuBtn.isSelected());
            if (mDanmakuBtn.isSelected()) {
                mDanmakuView.show();
            } else {
                mDanmakuView.hide();
            }
        } else if (id == R.id.full_screen_img_btn) {
            showImagePicker();
        } else if (id == R.id.full_screen_prop_btn) {
            showPropList();
        } else if (id == R.id.hot_word_tv) {
            showHotWords();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only IME_ACTION_SEND. The trimmed text goes to sendChatMessage, which rejects
        // an empty message with a toast and keeps the input as is.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            LogUtil.logMessage("edit", "点击发送");
            String content = mInputEdt.getText().toString().trim();
            sendChatMessage(content, "");
            return true;
        }
        return false;
    }

    private void clearInput() {
        // The clear is posted to the input's queue and so runs after the current editor action
        // returns.
        mInputEdt.post(new Runnable() {
            @Override
            public void run() {
                mInputEdt.setText("");
            }
        });
    }

    /**
     * Returns early without roomData; otherwise it sets the title to getHteam(), the status and
     * getAteam() joined by single spaces.
     */
    public void showMatchStatus(String status) {
        if (roomData == null) {
            return;
        }
        String fullText = String.format("%s %s %s",
                roomData.getHteam(),
                status,
                roomData.getAteam());
        mTitleTv.setText(fullText);
    }

    public void hideAnimButton() {
        mSwitchAnimBtn.setVisibility(View.GONE);
    }

    /**
     * 初始化播放器
     */
    public void initPlayer() {
        // A max of 100 makes the seek bar a percentage, which updateProgress and the seek listener
        // both rely on.
        mSeekBar.setMax(100);
        mSeekBar.setOnSeekBarChangeListener(seekListener);
        mSeekBar.setPadding(0, 0, 0, 0);

        handler = new Handler();

        chatRoomApi = new DkChatRoomApi(activity);

        initWebSettings();
        initDanmaku();
        initInput();
    }

    /**
     * 是否全屏状态
     */
    public boolean isFullScreenMode() {
        return this.isFullScreen;
    }

    /**
     * 是否正处于播放状态
     */
    public boolean isPlaying() {
        // False when no player exists yet.
        return player != null && player.isPlaying();
    }

    /**
     * 尝试退出全屏
     */
    public boolean exitFullScreenIfNeeded() {
        // Returns true only when it left full screen, so a caller can tell whether it handled the
        // request.
        if (isFullScreen) {
            this.toggleFullScreen();
            return true;
        }
        return false;
    }

    /**
     * 释放播放器、动画页与弹幕资源
     */
    public void release2() {
        // Cancels pending API calls and both handler tasks, then releases the current player, the
        // video view's player and the IjkVideoPlayer singleton. The WebView is paused and hidden
        // at once but destroyed only after the zoom-controls timeout, and the field is then set to
        // null.
        chatRoomApi.disposeAll();
        handler.removeCallbacks(progressUpdater);
        handler.removeCallbacks(hideControlsTask);

        if (player != null) {
            player.stopPlayback();
            player.release();
        }
        if (mVideoView.getVideoPlayerControl() != null) {
            mVideoView.getVideoPlayerControl().releasePlayer(true);
        }
        IjkVideoPlayer.getInstance().release();

        mAnimWebView.onPause();
        mAnimWebView.getSettings().setBuiltInZoomControls(true);
        mAnimWebView.setVisibility(View.GONE);
        long timeout = ViewConfiguration.getZoomControlsTimeout();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAnimWebView.destroy();
                mAnimWebView = null;
            }
        }, timeout);

        // Releases and clears the danmaku view last, after the players and the WebView.
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView.clear();
        }
    }

    /**
     * onPause时调用
     */
    public void onPauseHolder() {
        // Shows the controls again while the activity is paused. Without a player, the method
        // returns before the WebView is paused.
        mVideoView.onPause();

        updateControlsVisibility();

        if (player == null) {
            return;
        }
        // 重置播放器的当前状态与目标状态
        if (player instanceof MediaPlayerWrapper) {
            ((MediaPlayerWrapper) player).currentState = 6;
            ((MediaPlayerWrapper) player).targetState = 7;
        }
        // 暂停webview
        mAnimWebView.onPause();
    }

    /**
     * onResume时调用
     */
    public void onResumeHolder() {
        // Resumes the video view and the animation WebView; player state itself is left to
        // resumePlayback.
        mVideoView.onResume();
        mAnimWebView.onResume();
    }

    /**
     * 恢复播放
     */
    public void resumePlayback() {
        // Needs loaded media and a player. It delegates to switchPlay, which toggles, so a player
        // that is already playing gets paused.
        if (!hasMediaLoaded || player == null) {
            return;
        }
        togglePlay();
    }

    /**
     * 切换直播动画效果
     */
    public void toggleAnimation() {
        // Showing the animation sets the root height to 580/700 of the app width (1080 gives 894),
        // hides the bottom bar, play and enlarge buttons, reloads the page and reports not
        // playing. Hiding it restores 16:9, shows the controls again and posts the progress loop.
        if (animShown) {
            mAnimWebView.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
            mPlayBtn.setVisibility(View.VISIBLE);
            mEnlargeBtn.setVisibility(View.VISIBLE);
            setAspectLayout(rootView);
            updateControlsVisibility();
            mSwitchAnimBtn.setImageResource(R.drawable.icon_chat_go_anim);
            handler.post(progressUpdater);
        } else {
            mAnimWebView.setVisibility(View.VISIBLE);
            mPlayerBottomLayout.setVisibility(View.GONE);
            mEnlargeBtn.setVisibility(View.INVISIBLE);
            mPlayBtn.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            // 动画的高宽比
            params.height = ViewSizeUtil.getAppScreenWidth(activity) * 580 / 700;
            rootView.setLayoutParams(params);
            loadAnimation();
            mSwitchAnimBtn.setImageResource(R.drawable.icon_chat_go_media);
            if (stateListener != null) {
                stateListener.onPlayStateChanged(false);
            }
        }
        animShown = !animShown;
    }

    /**
     * 绑定房间基础信息
     */
    public void bindRoom(ChatRoomDetail.DataEntity entity) {
        // Stores roomData, which most other methods require. For match rooms the title becomes
        // getHteam(), the score and getAteam(). With a media source, currentUrl is set but nothing
        // plays until the play button is tapped.
        this.roomData = entity;

        mTitleTv.setText(entity.getTitle());

        mUserCountTv.setText(entity.getVisitCount());
        mLivingTv.setVisibility(entity.isLiving() ? View.VISIBLE : View.GONE);

        isMediaPlay = entity.isMediaPlay();
        ImageLoadUtil.getInstance().displayWithPlaceholder(roomData.getCover(), mCoverIv, R.drawable.imgdefault);

        // 存在流媒体源时显示播放器
        if (isMediaPlay) {
            currentUrl = roomData.getMediaUrl();
            mVideoView.setVisibility(View.VISIBLE);
        } else {
            mVideoView.setVisibility(View.GONE);
            mCoverIv.setVisibility(View.VISIBLE);
        }

        // 处理比赛信息
        if (entity.isMatch()) {
            String msg = String.format("%s %s %s"
                    , entity.getHteam()
                    , entity.getScore()
                    , entity.getAteam());
            mTitleTv.setText(msg);
        } else {
            mTitleTv.setText(entity.getTitle());
        }

        updateControlsVisibility();
        // 动画url是空则不显示动画
        if (TextUtils.isEmpty(roomData.getLiveAnimationUrl())) {
            mSwitchAnimBtn.setVisibility(View.GONE);
        } else {
            mSwitchAnimBtn.setVisibility(View.VISIBLE);
        }

        // The animation switch appears only when the room has an animation URL, and the red packet
        // layout only when hasRed is true.
        mRedLayout.setVisibility(roomData.hasRed() ? View.VISIBLE : View.GONE);

        guessHolder.checkBetStatus(entity, false);
    }

    /**
     * 分享
     */
    public void share() {
        // Needs roomData and a logged-in user for the nickname. The link appends "?id=" and the
        // chat room id, so share URL S with id 12 gives "S?id=12".
        if (roomData == null) {
            return;
        }
        String txt = String.format("球迷最喜欢的看球伴侣【%s】邀你一起来玩！", MyApplication.getLoginUserInfo().getNickName());
        String url = roomData.getShareUrl() + "?id=" + roomData.getChatRoomId();
        ShareFragment shareFragment = ShareFragment.newInstance(txt, roomData.getTitle(), roomData.getShareCover(), url);
        shareFragment.show(activity.getSupportFragmentManager(), "share");
    }

    /**
     * 设置显示比例
     */
    private void setAspectLayout(View view) {
        // Uses a 16:9 box from screenWidth: a width of 1080 gives a height of 1080 * 9 / 16 = 607
        // after integer division.
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = screenWidth;
        params.height = screenWidth * 9 / 16;
        view.setLayoutParams(params);
    }

    /**
     * 播放器状态回调
     */
    public interface StateListener {
        // 播放状态切换通知,播放状态(有/无).
        void onPlayStateChanged(boolean isPlaying);

        // 全屏状态通知,当前是否全屏.
        void onFullScreenChanged(boolean isFullScreen);
    }

    /**
     * On error it shows the server message. On success it replaces the cache and reopens the list
     * only when asked to and when the result is non-empty.
     */
    private void loadProps(final boolean showList) {
        chatRoomApi.loadPropList(new ResponseCallback<List<PropItemEntity>>() {
            @Override
            public void onResult(ApiResponse<List<PropItemEntity>> response) {
                if (response.hasError()) {
                    ToastUtil.getInstance(activity).show(response.getMessage());
                } else {
                    propItems.clear();
                    propItems.addAll(response.getData());
                    if (showList && propItems.size() > 0) {
                        showPropList();
                    }
                }
            }
        });
    }

    /**
     * 发送文字或图片消息
     */
    private void sendChatMessage(String text, String path) {
        // Needs roomData and either text or an image path. The message type is 51 when
        // getRoleStr() equals "0" and 50 otherwise. The input is cleared right after the hand-off,
        // whatever the send result.
        if (roomData == null) {
            return;
        }

        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(path)) {
            ToastUtil.getInstance(activity).show("请输入要发送的信息");
            return;
        }

        int type = 50;
        if (String.valueOf(0).equals(roomData.getRoleStr())) {
            type = 51;
        }

        ImMessageSender.buildAndSendMessage(activity,
                String.valueOf(roomData.getHxChatRoom()),
                text,
                path,
                "",
                "",
                type,
                roomData.getRoleStr(),
                roomData.getChatLevel(), null, roomData.getChatRoomId());
        clearInput();
    }

    public void onQuestion(QuestionData questionEntity) {
        // Questions are passed to the guess holder only in full screen; in portrait they are
        // dropped here.
        if (isFullScreen) {
            guessHolder.showQuestion(questionEntity);
        }
    }

    /**
     * Distinct request codes that let onActivityResult tell the gallery result from the camera
     * result.
     */
    private static final int REQUEST_PICK_MEDIA = 0x1100;
    private static final int REQUEST_CAPTURE_IMAGE = 0x1101;

    /**
     * Set just before each uploadImage call, which reads it to build the upload.
     */
    private String imagePath = "";

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.logMessage("DKMainRoomFragment", "DKChatEditorManager: onActivityResult");
        // Results other than RESULT_OK are ignored. A gallery pick must carry the "result:media"
        // extra, and its path is uploaded directly.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_MEDIA) {
                if (data != null && data.hasExtra("result:media")) {
                    MediaBean bean = data.getParcelableExtra("result:media");
                    imagePath = bean.getPath();
                    uploadImage();
                } else {
                    ToastUtil.getInstance(activity).show("图片获取失败, 请检查设备储存权限");
                }
            } else if (requestCode == REQUEST_CAPTURE_IMAGE) {
                // For the capture request the bitmap is read from the result extras. If no bitmap
                // comes back, the failure toast is shown and nothing is uploaded.
                Bitmap bitmap = (data != null && data.getExtras() != null)
                        ? (Bitmap) data.getExtras().get("data") : null;
                if (null != bitmap) {
                    // The camera bitmap is written to a file named "avatar" under
                    // FileUtils.ROOT_DIR so the upload can send it as a File.
                    File file = FileUtils.saveBitmapFile(bitmap,
                            FileUtils.ROOT_DIR,
                            "avatar");

                    imagePath = file.getAbsolutePath();
                    uploadImage();
                } else {
                    ToastUtil.getInstance(activity).show("图片获取失败, 请检查设备储存权限");
                }
            }
        }
    }

    /**
     * Public entry to switchPlay, so the first call loads media and later calls toggle.
     */
    public void togglePlay() {
        switchPlay();
    }

    /**
     * 追加视频再播放列表
     */
    public void appendVideo(String url) {
        // url must be non-null because equals is called on it. A repeat of the current URL is
        // ignored. Before any media has loaded, the URL is only queued, and playCurrentMedia later
        // replaces the list with the room URL.
        if (url.equals(currentUrl)) return;

        currentUrl = url;
        playlist.add(url);

        // 有推视频地址,开放列表
        mForwardBtn.setVisibility(View.VISIBLE);
        if (hasMediaLoaded) {
            mVideoView.setVideoPath(url);
        }
    }

    /**
     * Swaps the portrait dimensions for landscape: the width takes screenHeight and the height
     * takes screenWidth.
     */
    private void setViewSize(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = screenWidth;
        params.width = screenHeight;
        view.setLayoutParams(params);
    }

    private void loadHotWords(final boolean showWords) {
        chatRoomApi.loadHotWords(new ResponseCallback<List<HotWordInfo>>() {
            @Override
            public void onResult(ApiResponse<List<HotWordInfo>> response) {
                // Unlike loadProps, a failed fetch is silent. Success replaces the cache and
                // reopens the dialog only when asked to and when the result is non-empty.
                if (!response.hasError()) {
                    hotWords.clear();
                    hotWords.addAll(response.getData());
                    if (showWords && hotWords.size() > 0) {
                        showHotWords();
                    }
                }
            }
        });
    }

    /**
     * The seek bar and both time labels always share one visibility.
     */
    private void setProgressVisibility(int visibility) {
        mSeekBar.setVisibility(visibility);
        mCurrentTimeTv.setVisibility(visibility);
        mMaxTimeTv.setVisibility(visibility);
    }

    /**
     * 设置红包数据
     */
    public void setRedPacketInfo(String count, String amount) {
        // The amount text gets "元" appended; both values are shown as given.
        mRedPeopleTv.setText(count);
        mRedMoneyTv.setText(amount + "元");
    }


    public void onChatMessage(MessageData messageEntity) {
        // Messages with an audio or video URL are skipped. A level of "4" counts as the user's
        // own: the text gets the nickname prefix and the danmaku is highlighted.
        ExtData ext = messageEntity.getExtData();
        if (TextUtils.isEmpty(ext.getAudioUrl()) && TextUtils.isEmpty(ext.getVideoUrl())) {//过滤掉语音和视频消息
            boolean isMine = TextUtils.equals(ext.getLevel(), String.valueOf(4));
            String msg = messageEntity.getMsg();
            sendDanmaku(isMine ? ext.getNickname() + ": " + msg : msg, isMine);
        }
    }

    /**
     * 发送"弹幕"消息
     */
    private void sendDanmaku(String text, boolean isMine) {
        // Returns quietly if the factory yields no danmaku. The time is set 1000 ms ahead of the
        // view's clock. The text size scales with density: density 3.0 gives (3.0 - 0.6) * 18 =
        // 43.2. Text and underline are white (-1), the shadow is transparent, and emoticons are
        // replaced before display.
        master.flame.danmaku.danmaku.model.BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null) {
            return;
        }
        danmaku.setTag(new HighlightState(isMine, Color.RED));
        danmaku.text = ChatTextUtil.replaceEmoticons(activity, text);
        danmaku.padding = 5;
        danmaku.priority = 1;
        danmaku.isLive = true;
        danmaku.setTime(mDanmakuView.getCurrentTime() + 1000);
        danmaku.textSize = (danmakuParser.getDisplayer().getDensity() - 0.6f) * 18;
        danmaku.underlineColor = -1;
        danmaku.textColor = -1;
        danmaku.textShadowColor = 0;
        mDanmakuView.addDanmaku(danmaku);
    }

    /**
     * Passing null is allowed, because every notification checks the field first.
     */
    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }
}
