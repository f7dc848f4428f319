/*
 * Runs the broadcaster side of a live stream. It builds a streaming profile from LiveStreamManager
 * settings, shows a three-step countdown over the camera preview, and starts recording when the
 * last step ends. When the streamer reports that recording has started, the screen registers the
 * broadcast with the server, joins the chat group named by the returned media id and posts a start
 * message. Streaming-time events drive an 8-second status report and stall detection. Failures,
 * stalls and the user's stop all go through interruptLive. Audio broadcasts use the same flow,
 * with camera controls hidden and a rotating avatar and start/stop label instead.
 */
package com.evvevel.upload;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbStrUtil;
import com.lansator.bstapplib.R;
import com.lansator.chat.ImMessageSender;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AccountManager;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.CashDetailHelper;
import com.lansator.sportsapp.core.ErrorToastUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.EvvevelMediaModel;
import com.lansator.sportsapp.model.EvvevelUpdateMediaModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.ExpertLive;
import com.lansator.sportsapp.widget.AlertDialogBuilder;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.PeriscopeLayout;
import com.lansator.sportsapp.widget.RotateCircleImageView;
import com.lansator.sportsapp.widget.chatroom.ChatRoomFrameLayout;
import com.selvalio.common.util.DeviceUtils;
import com.selvalio.common.util.StringUtil;
import com.selvalio.live.UEasyStreaming;
import com.selvalio.live.UStreamingProfile;
import com.selvalio.live.internal.api.EasyStreaming;
import com.selvalio.live.widget.UAspectFrameLayout;
import com.evvevel.CreateLiveActivity;
import com.evvevel.manager.LiveSdkManager;
import com.evvevel.manager.LiveStreamManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Live publishing screen: preview, countdown, streaming state handling and the live chat room.
 */
public class BasePublishDemo extends AbstractActivity implements EasyStreaming.UStreamingStateListener, View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "BasePublishDemo";

    /**
     * Handler on the main looper that receives the countdown ticks posted by the background thread
     * started in onCreate. It is created in initLiveRoom, before that thread starts.
     */
    protected CountdownHandler countdownHandler;
    /**
     * Message code for a countdown tick; arg1 carries the number still to show.
     */
    public static final int EVENT_STREAM_READY = 1;
    /**
     * Delay in milliseconds between ticks. It matches the 1000 ms shrink animation in
     * startCountdown, so each number vanishes before the next arrives.
     */
    public static final int COUNTDOWN_INTERVAL = 1000;
    /**
     * Number of ticks sent: the thread posts 3, 2, then 1, and only the tick carrying 1 starts
     * recording.
     */
    public static final int COUNTDOWN_SECONDS = 3;
    /**
     * Sent to the server as mediaType and compared in several places; bindViews treats any value
     * other than this one as audio.
     */
    public static final int MEDIA_TYPE_VIDEO = 1;
    /**服务器音频*/
    public static final int MEDIA_TYPE_AUDIO = 2;

    /**
     * Result extra holding the broadcast length in seconds, set when the finish button is pressed.
     */
    public static final String LIVE_TIME_EXTRA = "live_time";
    /**
     * Result extra holding the playback URL built from playUrlFormat and streamName; it is omitted
     * when streamName is empty.
     */
    public static final String LIVE_PLAY_SITE_EXTRA = "live_play_site";

    protected View focusIndexView;
    private AlertDialogBuilder dialog;
    protected ImageView switchCameraButton, lampButton;
    protected ImageButton closeRecordButton, shareButton;
    protected Button finishButton;
    private TextView ownerNameView;
    private TextView viewerCountView;
    private CircleImageView avatarView;
    protected TextView countdownView, recordedTimeView, bitrateView;
    protected TextView outputUrlView;
    protected TextView networkOverflowView;
    /**
     * Built once in initTitleBar and read by showStreamInfo, so that method must not run before
     * it.
     */
    protected UStreamingProfile streamingProfile;
    /**
     * Created first in onCreate and supplies orientation, encoder settings and the media id. The
     * media id is overwritten by the create-room response and cleared after a successful status-2
     * report.
     */
    protected LiveStreamManager liveConfig;
    protected String publishDomain = "publish.live.example";
    /**
     * Copy of the media id taken in initTitleBar, before the server response replaces it. The
     * stream path and the returned play URL therefore both use this earlier value.
     */
    private String streamName;
    protected EasyStreaming streamer;
    /**
     * Set when the user confirms stopping. After that, startCountdown skips its animation and the
     * last tick no longer starts recording.
     */
    protected boolean stopRequested = false;
    protected UAspectFrameLayout previewContainer;
    protected LinearLayout roomHeaderLayout;
    protected ViewGroup liveFinishContainer;

    /**
     * Rows of four values passed to applyFilterLevel; only row 2 is used, when the preview starts.
     */
    protected static int[][] filterLevels = {
            {100, 100, 15, 15},
            {80, 90, 20, 20},
            {60, 80, 25, 25},
            {40, 70, 39, 30},
            {32, 62, 40, 35}
    };

    protected int defaultCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    protected int cameraId = defaultCameraId;

    /**
     * Defaults to video and is replaced from the launch intent in readIntentExtras, which must run
     * before bindViews branches on it.
     */
    private int mediaType=MEDIA_TYPE_VIDEO;
    private String mediaTitle="";
    private String mediaTimes="";
    /**
     * These strings are replaced from the launching intent; getStringExtra gives null for a
     * missing key, so the empty defaults do not survive a missing extra.
     */
    private String matchId="";
    private String typeId="";
    private String priceId="";
    private String league="";
    private String homeTeam="";
    private String awayTeam="";
    private String backgroundUrl="";//背景图url
    private String topicIds = "";//topic id
    private String matchDate = "";

    /**
     * Response of the create-room call. It stays null until that call succeeds, and until then
     * reportLiveStatus returns early and shareActioin only shows a toast.
     */
    private EvvevelMediaModel mediaModel = null;

    /**
     * Last network speed in bytes per second from MSG_NETWORK_SPPED. It stays zero until the first
     * report, and at zero the blocked-network message says the network is unusable rather than
     * slow.
     */
    private long bitrate=0;

    /**
     * Latest streaming time reported by the streamer. It is sent with status reports, shown on the
     * finish panel and returned as LIVE_TIME_EXTRA.
     */
    private long liveDurationSeconds = 0;

    private ShareHelper shareHelper;

    /**
     * Bound checked against the pending count before a new like animation is added.
     */
    private int periscopeThreshold = 8;

    /**
     * Guarded by the synchronized accessors below; playPeriscopeAnimation reads it to cap like
     * animations.
     */
    private int pendingCount = 0;

    /**
     * The fields below are filled by ButterKnife.bind in onCreate, which must run before
     * initLiveRoom because bindViews uses several of them.
     */
    @BindView(R.id.dv_chat_layout)
    ChatRoomFrameLayout dvChatLayout;

    @BindView(R.id.play_center_bg)
    RotateCircleImageView playCenterBg;

    @BindView(R.id.txt_users_num)
    TextView txtUsersNum;

    @BindView(R.id.li_cashlayout)
    LinearLayout liCashlayout;

    @BindView(R.id.tv_cash_v)
    TextView tvCashV;

    @BindView(R.id.iv_gif)
    ImageView ivGif;

    @BindView(R.id.tv_bt_like)
    ImageView tvBtLike;

    @BindView(R.id.iv_send_message)
    ImageView ivSendMessage;
    @BindView(R.id.rl_send_trol_layout)

    RelativeLayout rlSendTrolLayout;
    @BindView(R.id.iv_user_finish)
    CircleImageView ivUserFinish;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;

    @BindView(R.id.periscope_layout)
    PeriscopeLayout periscopeLayout;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    //音频直播的控制区域
    @BindView(R.id.ll_audio_layout)
    LinearLayout llAudioLayout;

    @BindView(R.id.ll_audio_contrl_start)
    LinearLayout llAudioContrlStart;

    @BindView(R.id.ll_audio_contrl_notice)
    TextView llAudioContrlNotice;

    @BindView(R.id.ll_audio_contrl_icon)
    ImageView llAudioContrlIcon;

    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;

    /**
     * Order matters here. The handler must exist before onCreate starts the countdown thread, and
     * initTitleBar creates the streamer only after bindViews has found the preview container it
     * needs.
     */
    private void initLiveRoom() {
        countdownHandler = new CountdownHandler(getMainLooper());
        bindViews();
        initTitleBar();
    }


    /**
     * Looks up the remaining views, fills in the owner's avatar, name and cash text, sizes the
     * player for the media type and wires every button.
     */
    private void bindViews() {
        switchCameraButton = (ImageView) findViewById(R.id.img_bt_switch_camera);
        lampButton = (ImageView) findViewById(R.id.img_bt_lamp);
        closeRecordButton = (ImageButton) findViewById(R.id.img_bt_close_record);
        shareButton = (ImageButton) findViewById(R.id.img_bt_shere);
        focusIndexView = findViewById(R.id.focus_index);
        roomHeaderLayout = (LinearLayout) findViewById(R.id.ll_room_header);
        roomHeaderLayout.setVisibility(View.GONE);
        bitrateView = (TextView) findViewById(R.id.bitrate_txtv);
        previewContainer = (UAspectFrameLayout) findViewById(R.id.container);
        countdownView = (TextView) findViewById(R.id.countdown_txtv);
        recordedTimeView = (TextView) findViewById(R.id.recorded_time_txtv);
        outputUrlView = (TextView) findViewById(R.id.output_url_txtv);
        networkOverflowView = (TextView) findViewById(R.id.network_overflow_count);
        finishButton = (Button) findViewById(R.id.btn_finish);
        liveFinishContainer = (ViewGroup) findViewById(R.id.live_finish_container);
        avatarView = (CircleImageView) findViewById(R.id.iv_user);
        ownerNameView = (TextView) findViewById(R.id.tv_owner_name);
        viewerCountView = (TextView) findViewById(R.id.tv_looks_number);

        liCashlayout.setVisibility(View.VISIBLE);
        // Seeds the cash text with a number; onTitleChanged later parses it back as a double and
        // adds to it.
        tvCashV.setText(AccountManager.currentAccountId() + "");
        final User loginUserInfo = MyApplication.getLoginUserInfo();
        // With a login icon, all three image views load it; otherwise each falls back to the
        // default head drawable.
        if (loginUserInfo != null && !AbStrUtil.isEmpty(loginUserInfo.getIcon())) {
            imageLoader.displayImage(loginUserInfo.getIcon(), avatarView, defaultDisplayOptions);
            imageLoader.displayImage(loginUserInfo.getIcon(), ivUserFinish, defaultDisplayOptions);
            imageLoader.displayImage(loginUserInfo.getIcon(), playCenterBg, defaultDisplayOptions);
        } else {
            imageLoader.displayImage("", avatarView, defaultDisplayOptions);
            avatarView.setBackgroundResource(R.drawable.login_head);
            imageLoader.displayImage("", ivUserFinish, defaultDisplayOptions);
            ivUserFinish.setBackgroundResource(R.drawable.login_head);
            playCenterBg.setBackgroundResource(R.drawable.login_head);

        }

        if (UserSession.currentUser != null) {
            // The nickname is preferred; the member name is used when the nickname is empty.
            if (AbStrUtil.isEmpty(UserSession.currentUser.getNickName())) {
                ownerNameView.setText(UserSession.currentUser.getMemberName());
                tvOwnerName.setText(UserSession.currentUser.getMemberName());
            } else {
                ownerNameView.setText(UserSession.currentUser.getNickName());
                tvOwnerName.setText(UserSession.currentUser.getNickName());
            }
        }

        // Audio broadcasts hide the camera controls, show the start/stop control and halve the
        // player size, so 720 by 1280 becomes 360 by 640. Video writes the current size back
        // unchanged.
        if (mediaType == MEDIA_TYPE_VIDEO) {
            //隐藏播放背景
            playCenterBg.setVisibility(View.GONE);
            liveConfig.setPlayerHeight(liveConfig.getPlayerHeight());
            liveConfig.setPlayerWidth(liveConfig.getPlayerWidth());
        } else {
            playCenterBg.setVisibility(View.GONE);
            llAudioContrlStart.setVisibility(View.VISIBLE);
            switchCameraButton.setVisibility(View.GONE);
            lampButton.setVisibility(View.GONE);
            liveConfig.setPlayerHeight(liveConfig.getPlayerHeight() / 2);
            liveConfig.setPlayerWidth(liveConfig.getPlayerWidth() / 2);

        }
        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (streamer != null) {
                    streamer.switchCamera();

                }

            }
        });
        lampButton.setVisibility(View.GONE);
        lampButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (streamer != null) {
                    streamer.toggleFlashMode();
                }
            }
        });
        // Shared by the close button and the audio control. After confirmation it marks the stop,
        // disables the close button, stops the stream and reports an interruption without the
        // interrupted dialog. It then shows the finish panel with the elapsed time.
        View.OnClickListener stopListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new AlertDialogBuilder(BasePublishDemo.this).builder()
                        .setMsg("你确认结束直播吗?")
                        .setPositiveButton(BasePublishDemo.this.getResources().getString(R.string.logindialog_sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Set first, so a countdown still running will not start recording
                                // afterwards.
                                stopRequested = true;
                                closeRecordButton.setEnabled(false);
                                // The stream is stopped and reported only when a streamer exists;
                                // the elapsed time and finish panel are shown either way.
                                if (streamer != null) {
                                    streamer.stopRecording();
                                    playCenterBg.stopRotation();
                                    updateAudioButton(false);
                                    interruptLive(false);
                                }
                                txtUsersNum.setText(StringUtil.getTimeFormatString(liveDurationSeconds));
                                liveFinishContainer.setVisibility(View.VISIBLE);

                            }
                        }).setNegativeButton(BasePublishDemo.this.getResources().getString(R.string.logindialog_cancel), null);
                dialog.show();

            }
        };
        closeRecordButton.setOnClickListener(stopListener);
        llAudioContrlStart.setOnClickListener(stopListener);
        // Returns the elapsed seconds to the caller, plus the play URL when a stream name exists,
        // then closes the screen.
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.putExtra(LIVE_TIME_EXTRA,liveDurationSeconds);
                if(!TextUtils.isEmpty(streamName)){
                    // For example, a streamName of abc replaces the %s in playUrlFormat.
                    String siteUrl = String.format(playUrlFormat,streamName);
                    it.putExtra(LIVE_PLAY_SITE_EXTRA, siteUrl);
                }
                setResult(RESULT_OK, it);
                finish();
            }
        });
        shareButton.setVisibility(View.GONE);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareActioin(v);
            }
        });
        ivGif.setVisibility(View.GONE);

        // Sends a like message tagged with UserSession.likeSign to the chat group of the current
        // media id.
        tvBtLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送点赞信息
                ImMessageSender.getInstance().sendMessageWithSign(BasePublishDemo.this, "", String.valueOf(liveConfig.getMediaId()), true, UserSession.likeSign);
            }
        });

        // Consumes taps on the finish panel so they do not reach the views underneath it.
        liveFinishContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 消费点击事件
            }
        });
        liCashlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CashDetailHelper.getInstance().showCashDetail(BasePublishDemo.this, String.valueOf(liveConfig.getMediaId()), 1, 3);
            }
        });


    }

    /**
     * Adds one floating like only while the pending count is below periscopeThreshold. With the
     * default of 8, counts 0 to 7 add an item and 8 or more add nothing.
     */
    private synchronized void playPeriscopeAnimation() {
        if (getPendingCount() < periscopeThreshold) {
            periscopeLayout.addLikeItem();
        }
    }


    /**
     * Registers the broadcast with the server and is called from MSG_START_RECORDING. The request
     * carries the current media id as fileName, plus match, pricing and device fields. The
     * response supplies the id used for the chat group, status reports and sharing. Nothing is
     * sent when no user is logged in.
     */
    private void requestCreateRoom() {
        if (UserSession.currentUser == null)
            return;
        User u = MyApplication.getLoginUserInfo();
        int authorType = u.getLiveAuthorType();
        final String url = ApiUrls.ApiLivePostMediaUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("title", mediaTitle);
        params.put("fileName", String.valueOf(liveConfig.getMediaId()));
        params.put("mediaType", String.valueOf(mediaType));

        params.put("matchId", matchId);
        params.put("league", league);
        params.put("hteam", homeTeam);
        params.put("ateam", awayTeam);
        params.put("matchdate", matchDate);
        // Only an exact empty string is skipped here; a null left by a missing intent extra passes
        // this check and is put into the request.
        if (!"".equals(typeId))
            params.put("typeId", typeId);
        if (!"".equals(priceId))
            params.put("priceId", priceId);
        if (!"".equals(backgroundUrl)) {
            LogUtil.logMessage("aaa", "背景图URL===" + backgroundUrl);
            params.put("bgUrl", backgroundUrl);

        }
        params.put("channel", AppHelper.getUmengChannel(this));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.appType));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial", AppHelper.getDeviceId(this));

        if (!AbStrUtil.isEmpty(topicIds))
            params.put("topic", topicIds);

        params.put("source", "1");

        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // A failed registration stops the stream without the generic dialog. It then shows
                // the error's message and closes the screen when acknowledged.
                interruptLive(false);
                dialog = new AlertDialogBuilder(BasePublishDemo.this).builder()
                        .setMsg(error.getMessage()).setPositiveButton("知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                closeDialogAndFinish();
                            }
                        });
                dialog.show();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // A response that cannot be parsed gives null, which takes the toast branch below
                // instead of throwing.
                mediaModel = JsonHelper.parseObjectQuietly(content, EvvevelMediaModel.class);
                if (mediaModel != null && mediaModel.getData() != null)
                    System.out.println(mediaModel.getData().toString());
                if (mediaModel == null) {
                    ToastUtil.showToast(BasePublishDemo.this, "同步直播室信息异常.", Toast.LENGTH_SHORT);
                } else if (mediaModel.getStatus() == 1) {
                    liveConfig.setMediaId(mediaModel.getData().getId());
                    dvChatLayout.clearMessages();
                    dvChatLayout.loadGroup(String.valueOf(liveConfig.getMediaId()));
                    dvChatLayout.setLiveRoomNumberListener(new ChatRoomFrameLayout.LiveRoomNumberListener() {
                        @Override
                        public void onNumberChanged(int count) {
                            //修改直播间人数
                            viewerCountView.setText(count + "人正在看");
                        }

                        @Override
                        public void onTitleChanged(String newTitle) {
                            // Adds the numeric value carried in the title to the displayed cash;
                            // for example, 10 plus 2.5 shows 12.5. If either text is not a number,
                            // Double.valueOf throws NumberFormatException.
                            Double cash = Double.valueOf(tvCashV.getText().toString()) ;
                            Double topcash = Double.valueOf(newTitle) ;
                            tvCashV.setText(String.valueOf(cash+topcash));
                        }

                        @Override
                        public void onGroupChanged(String newGroupId) {

                        }

                        @Override
                        public void onClear() {
                            rlSendTrolLayout.setVisibility(View.VISIBLE);
                            dvChatLayout.setSendFaceLayoutVisibility(false);
                        }
                    });
                    sendSystemMessage("开始直播了!");
                } else {
                    ToastUtil.showToast(BasePublishDemo.this, mediaModel.getMsg(), Toast.LENGTH_SHORT);
                }

            }
        });
    }

    /**
     * Posts the text to the chat group named by whatever media id liveConfig holds at the moment
     * of the call.
     */
    private void sendSystemMessage(String text) {
        ImMessageSender.getInstance().sendMessage2(BasePublishDemo.this, text, String.valueOf(liveConfig.getMediaId()), true);
    }

    /**
     * 修改音频直播按钮的UI效果，开始直播和结束直播
     *
     * @param isRecording true 开始直播  false结束直播
     */
    private void updateAudioButton(boolean isRecording) {

        // false restores the start icon and label, true switches to the stop icon and label.
        if (!isRecording) {
            llAudioContrlIcon.setBackgroundResource(R.drawable.btn_audio_star);
            llAudioContrlNotice.setText("开始录音");
        } else {
            llAudioContrlIcon.setBackgroundResource(R.drawable.btn_audio_close);
            llAudioContrlNotice.setText("停止录音");
        }

    }

    /**
     * Collects stat parameters plus device, version, user code and the given number under the key
     * uid into a new map.
     */
    private Map<String, Object> buildCommonParams(int matchId) {
        Map<String, Object> params = new HashMap<>();
        AppHelper.putStatParams(this, params);
        params.put("device", "1");
        params.put("version", MyApplication.getInstance().getVersionString(BasePublishDemo.this));
        params.put("uid", matchId);
        params.put("code", UserSession.userCode);
        return params;
    }

    /**
     * @param status 1 正常直播
     *               2 中断直播
     */
    private void reportLiveStatus(int status) {

        // Returns without a request until create-room has produced a media record, so
        // streaming-time events that arrive earlier send nothing.
        if (mediaModel == null || mediaModel.getData() == null) return;

        final String url = ApiUrls.ApiLiveUpdateMediaUrl;
        AbRequestParams params = new AbRequestParams();
        params.put("id", mediaModel.getData().getId());
        // Status and elapsed seconds go as strings; for example, status 1 at 16 seconds sends
        // status 1 and second 16.
        params.put("status", status + "");
        params.put("second", liveDurationSeconds + "");

        params.put("memberId", String.valueOf(UserSession.getMemberId()));
        params.put("channel", AppHelper.getUmengChannel(this));
        params.put("cer", UserSession.currentUser.getCryptoCer());
        params.put("App", String.valueOf(AppConfig.appType));
        params.put("version", String.valueOf(MyApplication.getInstance().getVersionString(this)));
        params.put("Serial", AppHelper.getDeviceId(this));
        LogUtil.logMessage("aaa", url + " params>>" + params.getParamString());

        httpUtil.post(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

                // A failed report ends the broadcast and shows the interrupted dialog before the
                // error toast.
                interruptLive(true);
                ErrorToastUtil.showErrorToast(BasePublishDemo.this, error);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                EvvevelUpdateMediaModel dataModule = JsonHelper.parseObjectQuietly(content, EvvevelUpdateMediaModel.class);
                if (dataModule == null) {
                    ToastUtil.showToast(BasePublishDemo.this, "同步直播室信息异常.", Toast.LENGTH_SHORT);
                    dvChatLayout.stopLoadMore();

                } else if (dataModule.getStatus() == 1) {
                    // After a successful status-2 report, the media id is cleared.
                    if (status == 2) {
                        liveConfig.setMediaId("");
                    }

                }

            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * These three accessors synchronize on the activity, so reads and writes of the counter do not
     * interleave across threads.
     */
    private synchronized void incrementPendingCount() {
        pendingCount++;
    }

    private synchronized void decrementPendingCount() {
        pendingCount--;
    }

    private synchronized int getPendingCount() {
        return pendingCount;
    }

    /**
     * Dismisses any open dialog before finishing so it is not left showing over a closing screen.
     */
    private void closeDialogAndFinish() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
        finish();
    }

    /**
     * Must run before initLiveRoom; each string field becomes null for any extra the intent lacks.
     */
    private void readIntentExtras() {
        mediaType = getIntent().getIntExtra(CreateLiveActivity.EXTRA_MEDIA_KEY, MEDIA_TYPE_VIDEO);
        mediaTitle = getIntent().getStringExtra(CreateLiveActivity.EXTRA_MEDIA_TITLE);
        mediaTimes = getIntent().getStringExtra(CreateLiveActivity.EXTRA_MEDIA_TIMES);
        matchId = getIntent().getStringExtra(CreateLiveActivity.EXTRA_MATCH_ID);
        typeId = getIntent().getStringExtra(CreateLiveActivity.EXTRA_TYPE_ID);
        backgroundUrl = getIntent().getStringExtra(CreateLiveActivity.EXTRA_BG_IMAGE_URL);
        priceId = getIntent().getStringExtra(CreateLiveActivity.EXTRA_PRICE_ID);
        league = getIntent().getStringExtra(CreateLiveActivity.EXTRA_LEAGUE);
        homeTeam = getIntent().getStringExtra(CreateLiveActivity.EXTRA_HOME_TEAM);
        awayTeam = getIntent().getStringExtra(CreateLiveActivity.EXTRA_AWAY_TEAM);
        matchDate = getIntent().getStringExtra(CreateLiveActivity.EXTRA_MATCH_DATE);
        topicIds = getIntent().getStringExtra(CreateLiveActivity.EXTRA_TOPIC_IDS);
    }

    /**
     * Opens the chat input by hiding the send control and showing the face layout; onTouch and the
     * room listener's onClear switch back.
     */
    @OnClick(R.id.iv_send_message)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_send_message) {
            rlSendTrolLayout.setVisibility(View.GONE);
            dvChatLayout.setSendFaceLayoutVisibility(true);
        }

    }

    /**
     * Keeps the screen on, and picks landscape when the configured capture orientation is 0 and
     * portrait for anything else.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else because the orientation check and initLiveRoom both read
        // it.
        liveConfig = new LiveStreamManager(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (liveConfig.getCaptureOrientation() == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.live_layout_live_room_view);

        shareHelper = new ShareHelper(this);
        //使用 butter knife 必须声明要使用
        ButterKnife.bind(this);
        setTitleBarVisible(false);

        applyStatusBarPadding(titleLayout);

        //绑定事件总线
        EventBus.getDefault().register(this);
        readIntentExtras();
        initLiveRoom();

        // Posts three ticks one second apart: sleep then send 3, sleep then send 2, sleep then
        // send 1. The loop condition then drops to 0 and the thread ends. An interrupted sleep is
        // only logged, and the tick is still sent.
        new Thread() {
            @Override
            public void run() {
                int remainSecond = COUNTDOWN_SECONDS;
                do {
                    try {
                        Thread.sleep(COUNTDOWN_INTERVAL);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Message msg = Message.obtain();
                    msg.what = EVENT_STREAM_READY;
                    msg.arg1 = remainSecond;
                    countdownHandler.sendMessage(msg);
                } while (--remainSecond >= 1);
            }
        }.start();

    }

    /**
     * Releases the SDK only when liveConfig reports playing, resets the chat, then destroys the
     * streamer and drops the event-bus registration.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (liveConfig.isPlaying()) {
            LiveSdkManager.getInstance().release();
        }

        if (dvChatLayout != null)
            dvChatLayout.reset();

        streamer.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Back and Home key events return true here without reaching the superclass, so this method
     * does not pass them on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                || (event.getKeyCode() == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Forwards the pause to the streamer so its capture follows the activity lifecycle.
     */
    @Override
    protected void onPause() {
        super.onPause();
        streamer.onPause();
    }

    /**
     * Resumes the streamer, installs the root touch handler, clears chat messages if a group is
     * already joined and hides the face layout.
     */
    @Override
    protected void onResume() {
        super.onResume();
        streamer.onResume();

        rlRootView.setOnTouchListener(this);

        if (dvChatLayout.hasGroupId()) {
            dvChatLayout.clearMessages();
        }

        dvChatLayout.setSendFaceLayoutVisibility(false);

    }

    /**
     * Reacts to the streamer's callbacks; for speed and streaming-time events, extra carries a
     * number whose text is parsed as a long.
     */
    @Override
    public void onStateChanged(int state, Object extra) {
        LogUtil.logInfo(TAG, "what:" + state + ", event:" + extra);
        switch (state) {
            // Recording has begun after the final countdown tick, so the room is registered. Audio
            // also starts the avatar rotation and the stop label; video hides the audio controls.
            case EasyStreaming.State.MSG_START_RECORDING:
                requestCreateRoom();
                if (mediaType == MEDIA_TYPE_AUDIO) {
                    playCenterBg.startRotation();
                    updateAudioButton(true);

                } else {
                    llAudioLayout.setVisibility(View.GONE);
                }
                break;
            // Shows the stream info and applies the beauty filter with row 2 of filterLevels.
            case EasyStreaming.State.MSG_START_PREVIEW:
                showStreamInfo(streamingProfile.getEncodeType());
                streamer.applyFilter(EasyStreaming.FILTER_BEAUTIFY);
                streamer.applyFilterLevel(filterLevels[2][0], filterLevels[2][1], filterLevels[2][2], filterLevels[2][3]);
                break;
            // A normal stop is reported as an interruption, without the dialog.
            case EasyStreaming.State.MSG_STOP:
                LogUtil.logMessage(TAG, "推流结束");
                interruptLive(false);

                break;
            // Muxer, prepare and signature failures end the broadcast with the interrupted dialog.
            case EasyStreaming.State.MSG_MUXER_FAILED:
            case EasyStreaming.State.MSG_PREPARED_FAILED:
                interruptLive(true);
                break;
            case EasyStreaming.State.MSG_SIGNATRUE_FAILED:
                interruptLive(true);
                break;
            case EasyStreaming.State.MSG_NETWORK_DISCONNECT:
                Toast.makeText(this, "当前网络状态处于断开状态", Toast.LENGTH_SHORT).show();
                break;
            // The message depends on whether any speed has been reported: bitrate above 0 means a
            // slow network, 0 means no usable network.
            case EasyStreaming.State.MSG_NETOWRK_BLOCKS:
                if (bitrate > 0) {
                    networkOverflowView.setText("网络状态不佳:" + streamer.getNetworkUnstableStats());
                    Log.w(TAG, "网络状态不佳");
                } else {
                    networkOverflowView.setText("网络异常:" + streamer.getNetworkUnstableStats());
                    Log.w(TAG, "无可用的网络");
                }
                break;
            case EasyStreaming.State.MSG_NETWORK_RECONNECT:
                if (streamer != null) {
                    streamer.restart();
                }
                break;
            // Speed is in bytes per second. Above 1024 it shows whole kilobytes by integer
            // division, so 1500 shows 1K/s and 2048 shows 2K/s; 1024 itself still shows 1024B/s.
            case EasyStreaming.State.MSG_NETWORK_SPPED:
                if (bitrateView != null) {
                    bitrateView.setVisibility(View.VISIBLE);
                    bitrate = Long.valueOf(extra.toString());
                    if (bitrate > 1024) {
                        bitrateView.setText(bitrate / 1024 + "K/s");
                    } else {
                        bitrateView.setText(bitrate + "B/s");
                    }
                }
                break;
            // The streaming time also serves as a heartbeat. A value equal to the previous one is
            // taken as a stall and ends the broadcast with the dialog, skipping the display
            // update.
            case EasyStreaming.State.MSG_PUBLISH_STREAMING_TIME: {
                if (recordedTimeView != null) {
                    recordedTimeView.setVisibility(View.VISIBLE);
                    long duration = Long.valueOf(extra.toString());
                    if (lastRecordedTime == duration) {
                        interruptLive(true);
                        return;
                    }
                    // While the broadcast is active, every value divisible by 8 triggers a
                    // status-1 report, so 0, 8 and 16 each send one. They stop once interruptLive
                    // clears liveActive.
                    lastRecordedTime = duration;
                    //每8秒同步一次直播状态
                    if (duration % 8 == 0 && liveActive)
                        reportLiveStatus(1);

                    String durationString = StringUtil.getTimeFormatString(duration);
                    liveDurationSeconds = duration;
                    recordedTimeView.setText(durationString);
                }
            }
            break;
        }
    }

    /**
     * A negative starting value, so a first report of zero or more is not treated as a repeat.
     */
    private long lastRecordedTime = -999999;

    /**
     * Cleared by interruptLive and never set back to true here; it gates the periodic status
     * reports.
     */
    private boolean liveActive = true;

    /**
     * Compares the touch y with the top of the chat input bar's on-screen position and leaves
     * touches below that line unconsumed. A press elsewhere while the chat input is open closes it
     * and consumes the event; any other touch is not consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int[] l = new int[2];
        dvChatLayout.getInpuBarLayout().getLocationOnScreen(l);
        if (l[1] < event.getY())
            return false;

        if (event.getAction() == MotionEvent.ACTION_DOWN && rlSendTrolLayout.getVisibility() == View.GONE) {
            rlSendTrolLayout.setVisibility(View.VISIBLE);
            dvChatLayout.setSendFaceLayoutVisibility(false);
            return true;
        }

        return false;
    }

    /**
     * Common shutdown path: it clears liveActive, posts an interruption message, reports status 2,
     * resets audio visuals and stops recording if it is still running. With clear true it also
     * shows an interrupted dialog whose button closes the screen. With false the screen stays
     * open, as the stop button and a normal stream end need.
     */
    public void interruptLive(boolean clear) {
        liveActive = false;
        sendSystemMessage("中断直播");
        reportLiveStatus(2);

        if (mediaType == MEDIA_TYPE_AUDIO) {
            playCenterBg.stopRotation();
            updateAudioButton(false);

        }

        if (streamer != null && streamer.isRecording()) {
            streamer.stopRecording();
        }
        if (!clear) return;

        dialog = new AlertDialogBuilder(BasePublishDemo.this).builder().setMsg("视频已中断!").setPositiveButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialogAndFinish();
            }
        });
        dialog.show();
    }

    /**
     * Maps the four preset video bitrates to labels; any other value is shown as its number, so
     * 500 becomes 500.
     */
    public String videoBitrateName(int videoBitrate) {
        String videoBitrateName;
        switch (videoBitrate) {
            case 200:
                videoBitrateName = "VIDEO_BITRATE_LOW";
                break;
            case 400:
                videoBitrateName = "VIDEO_BITRATE_NORMAL";
                break;
            case 600:
                videoBitrateName = "VIDEO_BITRATE_MEDIUM";
                break;
            case 800:
                videoBitrateName = "VIDEO_BITRATE_HIGH";
                break;
            default:
                videoBitrateName = videoBitrate + "";
        }
        return videoBitrateName;
    }

    /**
     * Only 128 has a label, and that is the audio bitrate initTitleBar sets, so the info panel
     * shows the label for streams built there.
     */
    public String audioBitrateName(int audioBitrate) {
        String audioBitrateName;
        switch (audioBitrate) {
            case 128:
                audioBitrateName = "AUDIO_BITRATE_NORMAL";
                break;
            default:
                audioBitrateName = audioBitrate + "";
        }
        return audioBitrateName;
    }

    /**
     * Needs the create-room response for the media id and only shows a toast before it arrives.
     * The share link carries that id and the app's URL suffix, and the result callbacks do
     * nothing.
     */
    public void shareActioin(View v) {
        if (mediaModel == null || mediaModel.getData() == null) {
            Toast.makeText(this, "分享参数数据不正确!", Toast.LENGTH_SHORT).show();
        } else {
            String mediaDesc = "我正在乐播直播[" + mediaTitle + "]";
            String shareUrl = "http://wap.live.example/liveshare.html?mid=" + mediaModel.getData().getId() + AppHelper.buildUrlSuffix(this);
            String shareIcon = "http://www.live.example/Public/header1.png";
            String shareTitle = "乐播";
            if (shareHelper != null) {
                shareHelper.showSharePopup(shareTitle, shareIcon, mediaDesc, shareUrl);
            }
            shareHelper.setCallback2(new ShareHelper.ShareCallback() {
                @Override
                public void onResult(SHARE_MEDIA platform) {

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
     * Bound to the main looper, so startCountdown touches views on the UI thread even though the
     * ticks come from a background thread.
     */
    private class CountdownHandler extends Handler {
        public CountdownHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == EVENT_STREAM_READY) {
                startCountdown(msg.arg1);
            }
        }

    }

    /**
     * Builds the streaming profile from liveConfig: a stream path under live/ with the current
     * media id and a record flag, full-screen preview, 16:9 high resolution and audio bitrate 128.
     * It then creates the streamer and registers this activity for its state callbacks. It must
     * run after bindViews, which finds previewContainer.
     */
    public void initTitleBar() {
        streamName = liveConfig.getMediaId();
        UStreamingProfile.Stream stream = new UStreamingProfile.Stream(publishDomain, "live/" + streamName + "?record=true");
        previewContainer.setShowMode(UAspectFrameLayout.Mode.FULL);
        streamingProfile = new UStreamingProfile.Builder()
                .setContext(this)
                .setPreviewContainerLayout(previewContainer)
                .setEncodeType(liveConfig.getEncodeType())
                .setCameraId(cameraId)
                .setResolution(UStreamingProfile.Resolution.RATIO_16x9_HIGH)
                .setVideoBitrate(liveConfig.getVideoBitrate())
                .setVideoFrameRate(liveConfig.getVideoFrameRate())
                .setAudioBitrate(128)
                .setVideoCaptureOrientation(liveConfig.getCaptureOrientation())
                .setStream(stream)
                .build();
        showStreamInfo(streamingProfile.getEncodeType());

        streamer = UEasyStreaming.Factory.newInstance(streamingProfile);
        streamer.addListener(this);
    }

    /**
     * Shows the number and shrinks it to nothing around its centre over 1000 ms. When the tick for
     * 1 finishes and no stop was requested, recording starts. If a stop was already requested, the
     * number is just hidden.
     */
    public void startCountdown(final int seconds) {
        if (countdownView != null) {
            countdownView.setVisibility(View.VISIBLE);
            countdownView.setText(String.format("%d", seconds));
            ScaleAnimation zoomInAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            zoomInAnimation.setDuration(1000);
            zoomInAnimation.setFillAfter(false);
            zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    countdownView.setVisibility(View.GONE);
                    if (seconds == 1 && streamer != null && !stopRequested) {
                        streamer.startRecording();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            if (!stopRequested) {
                countdownView.startAnimation(zoomInAnimation);
            } else {
                countdownView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the profile's output size, bitrate labels, frame rate, publish URL, device and codec
     * type to the info view and the log.
     */
    public void showStreamInfo(EasyStreaming.UEncodingType encodeType) {
        if (outputUrlView != null) {
            outputUrlView.setVisibility(View.VISIBLE);
            String streamId = streamingProfile.getStream().getStreamId();
            String publishDomain = streamingProfile.getStream().getPublishDomain();
            StringBuilder builder = new StringBuilder();
            // The URL gets a leading slash only when the stream id lacks one, so live/x and
            // /live/x both give a single slash after the domain.
            builder.append("video width:").append(streamingProfile.getVideoOutputWidth())
                    .append("\nvideo height:").append(streamingProfile.getVideoOutputHeight())
                    .append("\nvideo bitrate:").append(videoBitrateName(streamingProfile.getVideoBitrate()))
                    .append("\naudio bitrate:").append(audioBitrateName(streamingProfile.getAudioBitrate()))
                    .append("\nvideo fps:").append(streamingProfile.getVideoFrameRate())
                    .append("\nurl:").append("rtmp://").append(publishDomain).append(streamId.startsWith("/") ? streamId : "/" + streamId)
                    .append("\nbrand:").append(DeviceUtils.getDeviceBrand())
                    .append("_").append(DeviceUtils.getDeviceModel())
                    .append("\nsdk version:").append("1.3.2")
                    .append("\nandroid sdk version:").append(android.os.Build.VERSION.SDK_INT)
                    .append("\ncodec type:");
            // Any encode type other than MEDIA_CODEC is labelled x264.
            if (encodeType == EasyStreaming.UEncodingType.MEDIA_CODEC) {
                builder.append("mediacodec");
            } else {
                builder.append("x264");
            }
            String text = builder.toString();
            outputUrlView.setText(text);
            LogUtil.logMessage(TAG, text);
        }
    }

    /**
     * Pattern for the play URL returned on finish; %s is replaced by streamName.
     */
    private String playUrlFormat = "http://video.live.example/%s.m3u8";

    /**
     * Runs on the main thread for each ExpertLive event and adds one like animation, subject to
     * the pending-count cap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpertLive(ExpertLive el) {
        playPeriscopeAnimation();
    }


}
