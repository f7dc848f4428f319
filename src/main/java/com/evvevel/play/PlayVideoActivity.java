/*
 * Plays one video or audio item passed in the launching intent, with a play/pause bar, a share
 * button and, for audio, a rotating avatar. onCreate copies the intent extras into fields, styles
 * the views from them, then finds the player view, registers a connectivity receiver and wires the
 * play button. Each onResume posts message 0, and MessageHandler then hands the URL to the player.
 * The shared playing flag is flipped by the play button and overwritten by player events in
 * onEvent. The player is stopped in onPause and stopped and released in onStop and onDestroy,
 * while the live SDK is started and stopped in step across onStart and onStop.
 */
package com.evvevel.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.statistics.ClickLogApi;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.widget.RotateCircleImageView;
import com.lansator.sportsapp.widget.chatroom.ChatRoomFrameLayout;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.selvalio.player.widget.v2.UVideoView;
import com.evvevel.manager.LiveSdkManager;
import com.evvevel.manager.LiveStreamManager;
import com.evvevel.ui.UBottomView;
import com.evvevel.ui.UTopView;
import com.evvevel.ui.UVideoMainView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频/音频播放界面
 */
public class PlayVideoActivity extends AbstractActivity implements UVideoView.Callback {

    /**
     * Value of paramsFrom when the intent has no params_from extra; any value other than FROM_LIST
     * keeps the share, cash and author views visible.
     */
    private static final int DEFAULT_FROM = 0;
    public static final String PARAMS_FROM_KEY = "params_from";

    /**
     * The only value of paramsFrom the code tests for: it hides the share, cash and author views
     * and picks the list wording of the error toast.
     */
    public static final int FROM_LIST = 1; //1来自列表

    /**
     * Same layout view as uVideoMainView, looked up again in setupPlayerAndReceiver; unlike the
     * bound field, it is set to null once the player is released for good, and the null checks
     * elsewhere depend on that.
     */
    UVideoMainView videoView;

    LiveStreamManager liveManager;

    @BindView(R.id.video_main_view)
    UVideoMainView uVideoMainView;

    @BindView(R.id.ll_audio_layout)
    LinearLayout llAudioLayout; //音频播放头像底部

    @BindView(R.id.play_center_bg)
    RotateCircleImageView playCenterBg;

    @BindView(R.id.dv_chat_layout)
    ChatRoomFrameLayout dvChatLayout;
    @BindView(R.id.topview)
    UTopView uTopView; //播放器头部

    @BindView(R.id.bottomview)
    UBottomView uBottomView; //播放器底部

    @BindView(R.id.bottomview_right_share)
    ImageButton bottomViewRightShare;
    @BindView(R.id.li_cash_layout)
    LinearLayout liCashLayout;
    @BindView(R.id.ll_live_author_head)
    LinearLayout llAuthorHead;

    private playerTopModel topModel;//数据

    /**
     * 1 is video and 2 is audio; only 2 is tested, and it shows the audio layout and spins
     * playCenterBg while playing.
     */
    int mediaType = 1; //默认是视频

    private String videoUrl;
    private String title;
    private String videoId;
    private String heading; //头像

    /**
     * Created during construction on the main thread, so its messages are handled on that thread's
     * looper.
     */
    private Handler messageHandler = new MessageHandler();
    private int paramsFrom = DEFAULT_FROM;

    /**
     * Registered in setupPlayerAndReceiver and unregistered in onDestroy; it shows a toast only
     * when a connectivity change leaves no active network, and does nothing when a network comes
     * back.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetInfo == null) {
                    Toast.makeText(context, getString(com.lansator.bstapplib.R.string.error_current_network_disconnected), Toast.LENGTH_LONG).show();
                }
            }
        }
    };
    private ShareHelper shareHelper;//分享

    /**
     * Set true only by EVENT_PLAY_START and by the play button; the button reads it to choose
     * between pausing and starting.
     */
    private boolean playing = false;
    /**
     * Stays true from onCreate through the first onStart, so that onStart does not restart the
     * live SDK that onCreate has just started.
     */
    private boolean firstResume = true; //第一次进入
    /**
     * Captured once in onCreate and sent as the date in every share report, so it records when the
     * screen opened, not when the share happened.
     */
    private String shareDate = ""; //分享日期
    private String streamId;//直播流id


    /**
     * Copies the launch extras into fields that setupViews and setupPlayerAndReceiver read, so it
     * must run before both. The intent must carry player_top_model, because its title and heading
     * are read at once. mediaType defaults to 1 (video) and paramsFrom to DEFAULT_FROM.
     */
    private void showInvalidOperationAndExit() {
        videoUrl = getIntent().getStringExtra("vedio_url");
        videoId = getIntent().getStringExtra("vedioID");
        mediaType = getIntent().getIntExtra("mediaKey", 1);
        streamId = getIntent().getStringExtra("streamId");
        topModel = (playerTopModel) getIntent().getSerializableExtra("player_top_model");

        title = topModel.getTitle();
        heading = topModel.getHeading();
        paramsFrom = getIntent().getIntExtra(PARAMS_FROM_KEY, DEFAULT_FROM);
    }

    /**
     * Configures the player and hands it the URL. This runs only from MessageHandler, on each
     * onResume, so setupPlayerAndReceiver must already have set videoView and decoded videoUrl; a
     * null view or empty URL makes it do nothing.
     */
    private void registerMuteReceiver() {
        if (videoView != null && !TextUtils.isEmpty(videoUrl)) {
            videoView.setActivity(this);
            videoView.registerCallback(this);
            videoView.setRatio(UVideoView.VIDEO_RATIO_FIT_PARENT);
            videoView.setDecoder(UVideoView.DECODER_VOD_SW);
            videoView.setVideoPath(videoUrl);
            videoView.setScreenOriention(4);
        }
    }

    /**
     * Settles the final URL, registers the network receiver and wires the bottom play button; it
     * uses ButterKnife fields, so onCreate calls it after bind.
     */
    private void setupPlayerAndReceiver() {
        String intentAction = getIntent().getAction();
        // A plain ACTION_VIEW launch supplies the URL as the intent data, which overrides any
        // vedio_url extra read earlier.
        if (!TextUtils.isEmpty(intentAction) && intentAction.equals(Intent.ACTION_VIEW)) {
            videoUrl = getIntent().getDataString();
        }

        videoView = (UVideoMainView) findViewById(R.id.video_main_view);
        // Decoding happens once here, so the player receives the decoded form; for example, %20
        // becomes a space.
        videoUrl = Uri.decode(videoUrl);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);

        //设置播放监听
        uBottomView.setPlayerControlListener(new UBottomView.PlayerControlListener() {
            @Override
            public boolean onLeftButtonClick(View v) {
                return false;
            }

            @Override
            public boolean onPlayButtonClick(View view) {
                // The choice uses the playing flag, not the player: when playing is true it
                // pauses, otherwise it starts. The icon and the flag change whether or not the
                // view is in a playback state, and onEvent later sets the flag from the player's
                // own events.
                if (playing) { //当前是正在播放,显示暂停
                    if (mediaType == 2) { //音频
                        playCenterBg.stopRotation();
                    }

                    if (videoView.isInPlaybackState()) {
                        videoView.pause();
                    }

                    //更新UI
                    uBottomView.getPlayButton().setBackgroundResource(R.drawable.player_icon_bottomview_play_button_normal);
                } else {
                    if (mediaType == 2) {
                        playCenterBg.startRotation();
                    }

                    if (videoView.isInPlaybackState()) {
                        videoView.start();
                    }

                    //显示暂停按钮
                    uBottomView.getPlayButton().setBackgroundResource(R.drawable.player_icon_bottomview_pause_button_normal);
                }
                playing = !playing; //设置是否是在播放
                return false;
            }

            @Override
            public boolean onRightButtonClick(View v) {
                return false;
            }
        });
    }

    /**
     * 初始化界面样式
     */
    private void setupViews() {
        uTopView.setVisibility(View.VISIBLE); //头部可见
        dvChatLayout.setVisibility(View.GONE); //隐藏

        //设置信息
        uTopView.setData(topModel, videoId);

        // Audio shows the avatar layout and loads the heading image into playCenterBg; an empty
        // heading clears the image and falls back to the login_head background.
        if (mediaType == 2) { //音频类型
            llAudioLayout.setVisibility(View.VISIBLE);
            playCenterBg.setVisibility(View.VISIBLE); //播放旋转

            if (!TextUtil.isEmpty(heading)) {
                imageLoader.displayImage(heading, playCenterBg, defaultDisplayOptions);
            } else {
                imageLoader.displayImage("", playCenterBg, defaultDisplayOptions);
                playCenterBg.setBackgroundResource(R.drawable.login_head);
            }
        } else {
            playCenterBg.setVisibility(View.GONE);
        }

        bottomViewRightShare.setVisibility(View.VISIBLE);
        bottomViewRightShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareActioin(v);
            }
        });

        // This runs after the click listener is set, so when opened from a list the share button
        // is wired but hidden, along with the cash and author views.
        if (paramsFrom == FROM_LIST) { //列表进入
            bottomViewRightShare.setVisibility(View.GONE);
            liCashLayout.setVisibility(View.GONE);
            llAuthorHead.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_evvevel);
        ButterKnife.bind(this);
        setTitleBarVisible(false);
        setStatusBarVisible(false);

        liveManager = new LiveStreamManager(this);
        shareHelper = new ShareHelper(this);

        // The live SDK is started here and stopped in onStop. It is started again on each later
        // onStart.
        if (liveManager.isLiveEnabled()) {
            LiveSdkManager.getInstance().setConfig(liveManager);
            LiveSdkManager.getInstance().start();
        }

        // Order matters: the intent fields feed setupViews, and setupPlayerAndReceiver needs the
        // bound bottom view. The player itself is not loaded until onResume.
        showInvalidOperationAndExit();
        setupViews();
        setupPlayerAndReceiver();

        shareDate = DateUtil.formatDateTimeMillis(System.currentTimeMillis());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registerReceiver call in setupPlayerAndReceiver.
        unregisterReceiver(networkReceiver);

        // Skipped after initTitleBar, which has already released the player and set videoView to
        // null.
        if (videoView != null) {
            videoView.stopPlayback(true);
            videoView.release(true);
            videoView = null;
        }
    }

    // 播放器状态回调，事件码 1~7 由播放器定义
    @Override
    public void onEvent(int what, String arg) {
        // Only EVENT_PLAY_START sets playing true and starts the audio spin. Pause, stop,
        // completion, destroy and resume all clear the flag and stop the spin, while an error
        // stops the spin but leaves playing as it was.
        switch (what) {
            case EVENT_PLAY_START:
                playing = true;
                if (mediaType == 2) {
                    llAudioLayout.setVisibility(View.VISIBLE);
                    playCenterBg.startRotation();
                } else {
                    llAudioLayout.setVisibility(View.GONE);
                }
                break;

            case EVENT_PLAY_PAUSE:
                playing = false;
                if (mediaType == 2) {
                    playCenterBg.stopRotation();
                }
                break;

            case EVENT_PLAY_STOP:
                playing = false;
                if (mediaType == 2) {
                    playCenterBg.stopRotation();
                }
                break;

            case EVENT_PLAY_COMPLETION:
                playing = false;
                if (mediaType == 2) {
                    playCenterBg.stopRotation();
                }
                break;

            case EVENT_PLAY_ERROR: //播放错误
                // Only the argument "-10000" ends the screen: it shows a toast chosen by
                // paramsFrom and then closes through initTitleBar. Any other error argument leaves
                // the screen open.
                if (arg != null && arg.equals("-10000")) {
                    if (paramsFrom == FROM_LIST) {
                        showToast("加载失败，请稍后重试");
                    } else {
                        showToast("获取直播资源错误");
                    }
                    initTitleBar();
                }
                if (mediaType == 2) {
                    playCenterBg.stopRotation();
                }
                break;

            case EVENT_PLAY_DESTORY:
                playing = false;
                if (mediaType == 2) {
                    playCenterBg.stopRotation();
                }
                break;

            case EVENT_PLAY_RESUME:
                playing = false;
                if (mediaType == 2) {
                    playCenterBg.stopRotation();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In full screen, Back only leaves full screen and consumes the key; otherwise it releases
        // the player and finishes before passing the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (videoView != null && videoView.isFullScreen()) {
                videoView.exitFullScreen();
                return true;
            }
            initTitleBar();// 释放播放器并退出
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The full-screen state is saved in liveManager before playback stops, and only when the
        // player was in a playback state.
        if (videoView != null && videoView.isInPlaybackState()) {
            liveManager.setFullScreen(videoView.isFullScreen());
            videoView.stopPlayback(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            // Every resume loads the player, so after onPause or onStop has stopped or
            // released it, returning to the screen reloads it.
            messageHandler.sendEmptyMessage(0);
        }

        firstResume = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Trace: onCreate starts the SDK, the first onStart sees firstResume true and skips,
        // onResume clears the flag, onStop stops the SDK, and the next onStart starts it again.
        if (!firstResume && liveManager.isLiveEnabled()) {
            LiveSdkManager.getInstance().start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (liveManager.isLiveEnabled()) {
            LiveSdkManager.getInstance().stop();
        }
        // Released but left non-null, unlike in initTitleBar; that is what lets onResume load the
        // same view again.
        if (videoView != null) {
            if (videoView.isInPlaybackState()) { //真正播放的时候
                videoView.stopPlayback(true);
            }
            videoView.release(true);
        }
    }

    /**
     * Needs a non-empty videoId. The share link joins videoId with AppHelper's suffix, and the
     * title is fixed text followed by the item title. Only a successful share is reported, through
     * reportShareResult; errors and cancels do nothing.
     */
    public void shareActioin(View view) {
        if (AbStrUtil.isEmpty(videoId)) {
            Toast.makeText(this, "分享参数数据不正确!", Toast.LENGTH_SHORT).show();
            return;
        }

        String url = "http://wap.sportslive.example/bst/liveshare.html?mid=" + videoId + AppHelper.buildUrlSuffix(this);
        String shareTitle = "我在示例体育观看" + title;
        LogUtil.logMessage("aa.shareAction():", url);

        if (shareHelper != null) {
            shareHelper.showSharePopup("示例体育", url, shareTitle, url);
            shareHelper.setCallback2(new ShareHelper.ShareCallback() {
                @Override
                public void onResult(SHARE_MEDIA platform) {
                    reportShareResult(platform);
                }

                @Override
                public void onError(SHARE_MEDIA platform, Throwable t) {

                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {

                }
            });
        }
    }

    /**
     * Stops and releases the player, then sets videoView to null so that onDestroy does not
     * release it a second time, and finishes the activity. Back presses and the "-10000" error
     * path both end here.
     */
    public void initTitleBar() {
        // 释放播放器
        if (videoView != null) {
            videoView.stopPlayback(true);
            videoView.release(true);
        }
        videoView = null;
        finish();
    }

    public void reportShareResult(SHARE_MEDIA platform) {
        int shareType;
        // Maps the platform to a share code: WEIXIN 1, WEIXIN_CIRCLE 2, QQ 3, QZONE 4, SINA 5, and
        // anything else 0. For example, a QZONE share sends share_type "4".
        switch (platform) {
            case WEIXIN:
                shareType = 1;
                break;
            case WEIXIN_CIRCLE:
                shareType = 2;
                break;
            case QQ:
                shareType = 3;
                break;
            case QZONE:
                shareType = 4;
                break;
            case SINA:
                shareType = 5;
                break;
            default:
                shareType = 0;
                break;
        }

        Map<String, String> params = new HashMap<>();

        params.put("user_id", String.valueOf(UserSession.getUserId()));
        params.put("media_id", videoId);
        params.put("media_type", String.valueOf(mediaType));
        params.put("online", "2");
        params.put("expert_type", String.valueOf(topModel.getAuthorType()));
        params.put("expert_name", topModel.getExpertName());
        params.put("media_title", title);
        params.put("share_type", String.valueOf(shareType));
        params.put("date", shareDate);
        // lastUpdate is formatted with the given pattern. It needs a non-null topModel, which is
        // the same rule as in onCreate.
        params.put("media_date", DateUtil.formatWithPattern(topModel.getLastUpdate(), DateUtil.DATE_TIME_SECONDS));

        ClickLogApi.reportActionType4(this, params);
    }

    // 消息 0：初始化播放器并开始加载
    private class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is handled. It is posted from onResume and runs after onResume
            // returns, on a later pass of the main looper.
            if (msg.what == 0) {
                registerMuteReceiver();
            }
        }
    }
}
