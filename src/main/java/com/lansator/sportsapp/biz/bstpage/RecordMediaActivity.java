/*
 * Runs a live video or audio-only stream from the device and returns how long it ran and where it
 * can be watched. onCreate fixes the orientation from LiveStreamManager, reads the media type,
 * builds a publish stream named after a per-device key, and creates the EasyStreaming engine with
 * this activity as its state listener; lifecycle callbacks are forwarded to the engine.
 * onStateChanged drives the UI from engine codes: preview start triggers recording, progress
 * events update the timer and liveTime, and failure codes hide the preview and restart the engine.
 * Closing or pressing back asks for confirmation, then finishWithResult stops recording and sets
 * RESULT_OK with the time and play URL.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.selvalio.common.util.StringUtil;
import com.selvalio.live.UEasyStreaming;
import com.selvalio.live.UStreamingProfile;
import com.selvalio.live.internal.api.EasyStreaming;
import com.selvalio.live.widget.UAspectFrameLayout;
import com.evvevel.manager.LiveStreamManager;

/**
 * Des   直播录制界面
 */

public class RecordMediaActivity extends AbstractActivity implements EasyStreaming.UStreamingStateListener {

    private static final String TAG = RecordMediaActivity.class.getSimpleName();
    /**
     * 直播的类型：视频和音频
     */
    public static final int MEDIA_TYPE_VIDEO=1; //视频
    public static final int MEDIA_TYPE_AUDIO=2; //音频

    public static final String EXTRA_MEDIA_TYPE="media_type";

    public static final String EXTRA_LIVE_TIME="live_time";
    public static final String EXTRA_LIVE_PLAY_SITE="live_play_site";

    /**
     * 发布流的域名
     */
    protected String publishHost = "publish.live.example";
    /**
     * 播放流的格式化地址
     */
    private String playUrlFormat="http://video.media.example/%s.m3u8";


    @BindView(R.id.switch_camera_ibtn)
    ImageButton switchCameraIbtn; //切换摄像头

    @BindView(R.id.audio_iv)
    ImageView audioIv; //仅音频时显示的录制图标
    @BindView(R.id.status_view)
    TextView statusTv; //录制状态提示
    @BindView(R.id.time_tv)
    TextView timeTv; //录制计时

    @BindView(R.id.close_tv)
    ImageButton closeTv; //关闭按钮

    @BindView(R.id.live_layout)
    UAspectFrameLayout mPreviewContainer; //视频预览的容器

    protected UStreamingProfile streamingProfile;
    protected EasyStreaming streaming;
    protected LiveStreamManager encodeConfig;


    /**
     * 直播的类型:视频或者音频
     */
    private int mediaType;
    /**
     * 推流的标识
     */
    private String streamName;
    /**
     * 直播的时间
     */
    private long liveTime;

    /**
     * In video mode, visible false hides the preview and the camera switch. In any other mode,
     * including 0 when the intent had no media type, the audio icon is shown and the preview and
     * switch stay hidden whatever visible is. Only the timer follows visible in both modes.
     */
    private void updatePreviewVisibility(boolean visible){
        if(mediaType==MEDIA_TYPE_VIDEO){ //视频
            mPreviewContainer.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
            switchCameraIbtn.setVisibility(visible?View.VISIBLE:View.GONE);
            audioIv.setVisibility(View.GONE);
        }else{
            audioIv.setVisibility(View.VISIBLE);
            mPreviewContainer.setVisibility(View.INVISIBLE);
            switchCameraIbtn.setVisibility(View.GONE);
        }
        timeTv.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }

    /**
     * Only the positive button gets a listener here; it ends the recording through
     * finishWithResult.
     */
    private void showExitDialog(){
        AlertDialog dialog=AlertDialog.create(new AlertDialog.Builder()
        .setTitle("提示").setTitleColor(R.color.primary_text_color)
                .setMessage("结束录制").setMessageColor(R.color.primary_text_color)
                .setNegativeButton("取消",R.color.primary_text_color)
                .setPositiveButton("确定",R.color.primary_text_color));

        dialog.setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
                dialog.dismiss();
                finish();
            }
        });

        dialog.show(getSupportFragmentManager(),null);
    }

    /**
     * liveTime holds the last value from a 1006 event, or 0 if none arrived. The play URL is added
     * only when streamName is non-empty, so a caller must allow that extra to be absent.
     */
    private void finishWithResult(){
        if(streaming!=null){
            streaming.stopRecording();
        }
        Intent intent=new Intent();
        intent.putExtra(EXTRA_LIVE_TIME,liveTime);
        if(!TextUtils.isEmpty(streamName)){
            intent.putExtra(EXTRA_LIVE_PLAY_SITE,String.format(playUrlFormat,streamName));
        }
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Back is routed to the same confirmation as the close button instead of finishing the
     * activity.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @OnClick({R.id.switch_camera_ibtn,R.id.close_tv})
    public void onClick(View view){
        int id=view.getId();
        if(id==R.id.switch_camera_ibtn){
            if(streaming!=null){
                streaming.switchCamera();
            }
        }else if(id==R.id.close_tv){
            showExitDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        encodeConfig = new LiveStreamManager(this);
        // Keeps the screen on for the whole recording session.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A capture orientation of 0 selects landscape and any other value selects portrait; the
        // same value goes into the profile below, so the screen and the capture agree.
        if (encodeConfig.getCaptureOrientation() == 0) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_record_media);
        hideTitleLayout();
        clearRootBackground();
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //android 4.4以上版本，适当加上statusBar高度
            int statusBarHeight = ViewSizeUtil.getStatusBarHeight(this);
           RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)timeTv.getLayoutParams();
           lp.topMargin+=statusBarHeight;
        }

        if(getIntent()!=null&&getIntent().getExtras()!=null){
            Bundle bundle=getIntent().getExtras();
            // A missing extra leaves mediaType at 0, which is handled as audio because only
            // MEDIA_TYPE_VIDEO is tested anywhere.
            mediaType=bundle.getInt(EXTRA_MEDIA_TYPE);
        }

        // The preview stays hidden until the engine reports it is ready with code 907.
        updatePreviewVisibility(false);

        // The device key names both the publish path and the play URL, so they refer to the same
        // stream.
        streamName=AppHelper.getDeviceTimeKey(this);


        Log.i(TAG, "lifecycle->" + String.format(playUrlFormat, streamName));

        UStreamingProfile.Stream stream = new UStreamingProfile.Stream(publishHost, "live/" + streamName+"?record=true");

        mPreviewContainer.setShowMode(UAspectFrameLayout.Mode.FULL);
        streamingProfile = new UStreamingProfile.Builder()
                .setContext(this)
                .setPreviewContainerLayout(mPreviewContainer)
                .setEncodeType(encodeConfig.getEncodeType())
                .setCameraId(0)
                .setResolution(UStreamingProfile.Resolution.RATIO_16x9_HIGH)
                .setVideoBitrate(encodeConfig.getVideoBitrate())
                .setVideoFrameRate(encodeConfig.getVideoFrameRate())
                .setAudioBitrate(128)
                .setVideoCaptureOrientation(encodeConfig.getCaptureOrientation())
                .setStream(stream).build();
        // The engine is built from the profile and reports back through onStateChanged. It is the
        // only object the lifecycle methods and button handlers act on, and each of them checks it
        // for null.
        streaming = UEasyStreaming.Factory.newInstance(streamingProfile);
        streaming.addListener(this);
    }

    /**
     * Pause, resume and destroy are passed to the engine in step with the activity's own
     * lifecycle.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (streaming != null) {
            streaming.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (streaming != null) {
            streaming.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (streaming != null) {
            streaming.onResume();
        }
    }

    /**
     * Codes come from the streaming engine. Three kinds of failure (906, 1011, 264) hide the
     * preview and call restart, while 1010 only hides it and waits for the reconnect code.
     */
    @Override
    public void onStateChanged(int code, Object event) {
        switch (code) {
            case 907://准备完成
                updatePreviewVisibility(true);
                statusTv.setText("录制准备完成");
                Log.e(TAG, "lifecycle->demo->event->" + event.toString());
                break;
            case 906://开启推流或录制前，准备工作失败
                updatePreviewVisibility(false);
                statusTv.setText("录制准备失败");
                Log.e(TAG, "lifecycle->demo->event->restart->after prepared error->" + event.toString()+","+streaming.isRecording());
                if (streaming != null) {
                    streaming.restart();
                }
                break;
            case 267://网络慢
                statusTv.setText("网络慢");
                Log.e(TAG, "lifecycle->demo->event->network blocks");
                break;
            case 1010://网络断开，推流失败
                updatePreviewVisibility(false);
                statusTv.setText("网络断开");
                Log.e(TAG, "lifecycle->demo->event->network disconnect.");
                break;
            case 1011://网络重连
                updatePreviewVisibility(false);
                statusTv.setText("网络重连");
                Log.e(TAG, "lifecycle->demo->event->restart->after network reconnect:," + streaming.isRecording());
                if (streaming != null) {
                    streaming.restart();
                }
                break;
            case 264://发送流失败，推流失败
                updatePreviewVisibility(false);
                statusTv.setText("未知的错误");
                Log.e(TAG, "llifecycle->demo->event->restart->after write frame error->" + event.toString() + "," + streaming.isRecording());
                if (streaming != null) {
                    streaming.restart();
                }
                break;
            case 260://开始
                statusTv.setText("录制开始");
                Log.e(TAG, "lifecycle->demo->event->start");
                break;
            // Recording is started here, only after the engine reports a running preview, and
            // never from onCreate.
            case 1000://开始预览
                Log.i(TAG, "lifecycle->demo->event->MSG_START_PREVIEW");
                if (streaming != null) {
                    streaming.applyFilter(16);
                    streaming.startRecording();
                }
                break;
            case 1009://停止
                updatePreviewVisibility(false);
                Log.e(TAG, "lifecycle->demo->event->stop->");
                break;

            case 1005://signature验证失败
                updatePreviewVisibility(false);
                Log.e(TAG, "lifecycle->demo->event->MSG_SIGNATRUE_FAILED:" + event.toString());
                break;
            case 1006://录制时长、或者推流时长，已录制的时间
                // The event carries the elapsed time as text. Parsing it into liveTime is what
                // later lets finishWithResult report the duration, and the same value is formatted
                // for the timer.
                liveTime=Long.valueOf(event.toString());
                String timeString= StringUtil.getTimeFormatString(liveTime);
                timeTv.setText(timeString);
                statusTv.setText("录制中...");
                break;
            case 1004://已录制的文件大小
                long bytes = Long.valueOf(event.toString()).longValue();
                break;
        }
    }
}
