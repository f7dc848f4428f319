/*
 * Lets an expert answer a question with a recorded video or an audio clip and then submit the
 * reply. The question arrives as a parcelable extra and fills the header views. A video comes back
 * through onActivityResult from RecordMediaActivity, and an audio clip through
 * onAudioRecordFinish; both set mediaType, timeText and hasRecording, and updateViewState then
 * swaps the record buttons for the playback strip. Confirming the dialog shows a loading dialog
 * and calls submitReply, which uploads audio first; onLoadResult closes the dialog and, on 200,
 * posts ReplyQuestionEvent and finishes.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selvalio.ufilesdk.UFileCallback;
import cn.selvalio.ufilesdk.UFileClient;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.image.ImageLoaderHolder;
import com.lansator.sportsapp.biz.image.ImageRequest;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.evbus.ReplyQuestionEvent;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ResultMessageUtil;
import com.lansator.sportsapp.util.AudioPlayer;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.lansator.sportsapp.widget.voice.AudioRecordButton;
import com.selvalio.common.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 描述：专家回复
 */

public class ExpertReplyActivity extends AbstractActivity implements FinanceCallbacks.ABaseModelDataCallback, AudioRecordButton.AudioRecordFinishListener {

    /**
     * Extra key under which newIntent stores the question and loadQuestion reads it back as a
     * parcelable.
     */
    public static final String EXTRA_QUESTION = "question";
    private static final String TAG = ExpertReplyActivity.class.getSimpleName();
    private static final int REQUEST_RECORD = 0x01;
    private static final int REQUEST_REPLY = 0x02;
    @BindView(R.id.header_iv)
    CircularImageView headerIv;
    @BindView(R.id.expert_header_iv)
    CircularImageView expertHeaderIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.match_content_tv)
    TextView matchContentTv;
    @BindView(R.id.media_ll)
    LinearLayout mediaLl;
    @BindView(R.id.media_rl)
    RelativeLayout mediaRl;
    @BindView(R.id.second_tv)
    TextView secondTv;
    @BindView(R.id.media_icon_iv)
    ImageView mediaIconIv;
    @BindView(R.id.media_action_tv)
    TextView mediaActionTv;
    @BindView(R.id.video_tv)
    TextView videoTv;
    @BindView(R.id.audio_tv)
    AudioRecordButton audioTv;
    @BindView(R.id.video_audio_ll)
    LinearLayout videoAudioLl;
    @BindView(R.id.reply_tv)
    TextView replyTv;
    /**
     * 0 before any recording, 1 once the video recorder is opened, 2 after an audio clip is
     * recorded; updateViewState styles every value other than 1 as audio, while submitReply
     * uploads a file only for 2.
     */
    private int mediaType;
    /**
     * Set by countDownTimer five seconds after a recording is shown; until then, tapping a video
     * recording only shows a processing toast.
     */
    private boolean recordFinished;
    /**
     * True when the last recording reported a positive duration; it decides which panel
     * updateViewState shows.
     */
    private boolean hasRecording;
    private String timeText;
    /**
     * Play address returned by RecordMediaActivity; used to play a video reply and sent as the
     * media reference whenever mediaType is not 2.
     */
    private String livePlaySite;
    private AskLookerList.QuestionsEntity question;
    private AskApiService presenter;
    private LoadingDialog loadingDialog;

    private AnimationDrawable audioAnimation;
    /**
     * Local file from the audio recorder; playAudio plays it, and submitReply uploads it before
     * sending an audio reply.
     */
    private String audioPath;
    private int videoColor, audioColor;

    /**
     * Runs once for 5000 ms; the one-second ticks are ignored, and only onFinish matters, marking
     * the recording as ready to play.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            recordFinished = true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_reply);
        // Views must be bound before loadQuestion writes into them and before the record listener
        // is attached to audioTv.
        ButterKnife.bind(this);
        hideTitleLayout();
        clearRootBackground();

        videoColor = getResources().getColor(R.color.video_color_bg);
        audioColor = getResources().getColor(R.color.audio_color_bg);

        presenter = new AskApiService();
        loadingDialog = new LoadingDialog();
        loadQuestion();
        audioTv.setAudioRecordFinishListener(this);
    }

    /**
     * Rebuilds the reply panel from hasRecording and mediaType: with a recording, the record
     * buttons hide and the playback strip and reply button show, otherwise the reverse. Example:
     * after a 12 s audio clip mediaType is 2, so mediaRl gets the audio tint and the reply button
     * the green shape.
     */
    private void updateViewState() {
        secondTv.setText(timeText);

        videoAudioLl.setVisibility(hasRecording ? View.GONE : View.VISIBLE);
        mediaLl.setVisibility(hasRecording ? View.VISIBLE : View.GONE);
        replyTv.setVisibility(hasRecording ? View.VISIBLE : View.GONE);

        mediaRl.getBackground().setColorFilter(mediaType == 1 ? videoColor : audioColor, PorterDuff.Mode.SRC_ATOP);
        replyTv.setBackgroundResource(mediaType == 1 ? R.drawable.selector_blue_btn : R.drawable.shape_solid_green_r4);

        // Cancelling when the recording is discarded keeps onFinish from marking a recording that
        // is no longer shown.
        if (hasRecording) {
            countDownTimer.start();
        } else {
            countDownTimer.cancel();
        }
    }

    private void showCommitDialog() {
        final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.Builder()
                .setTitle("提示")
                .setMessage("是否确定回复")
                .setNegativeButton("取消", R.color.primary_text_color)
                .setPositiveButton("确定", R.color.primary_text_color));
        dialog.setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Showing an already added dialog fragment a second time would fail, hence the
                // isAdded check.
                if (!loadingDialog.isAdded()) loadingDialog.show(getSupportFragmentManager(), null);
                submitReply();
            }
        });
        dialog.show(getSupportFragmentManager(), "commit_question");
    }

    /**
     * Handles all five bound click targets; the generated binding forwards each of them here.
     */
    @OnClick({R.id.back_iv, R.id.close_voice_tv, R.id.media_rl, R.id.video_tv, R.id.reply_tv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.close_voice_tv) {
            // Discarding only flips the flag; audioPath, livePlaySite and mediaType keep their
            // values until the next recording overwrites them.
            hasRecording = false;
            updateViewState();
        } else if (id == R.id.media_rl) {
            // A video plays only after the five-second wait, through AskHelper with livePlaySite;
            // an audio clip plays directly; mediaType 0 does nothing.
            switch (mediaType) {
                case 1:
                    if (recordFinished) {
                        question.setMediaType(mediaType);
                        AskHelper.playReplyMedia(this, question, livePlaySite);
                    } else {
                        showToast("已录制完毕,可能需要一段时间处理");
                    }
                    break;
                case 2:
                    playAudio();
                    break;
            }
        } else if (id == R.id.video_tv) {
            // mediaType is set as soon as the recorder opens, before any result arrives.
            startActivityForResult(new Intent(ExpertReplyActivity.this, RecordMediaActivity.class).putExtra(RecordMediaActivity.EXTRA_MEDIA_TYPE, RecordMediaActivity.MEDIA_TYPE_VIDEO), 200);
            mediaType = 1;
        } else if (id == R.id.reply_tv) {
            showCommitDialog();
        }
    }

    /**
     * Reads the question from the launch intent and, when it is present, fills the header through
     * showInvalidOperationAndExit.
     */
    private void loadQuestion() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            question = getIntent().getExtras().getParcelable(EXTRA_QUESTION);
        }

        if (question != null) {
            showInvalidOperationAndExit();
        }
    }

    private void showInvalidOperationAndExit() {
        // Fills the question card with the asker's name, creation time and avatar, the logged-in
        // user's avatar if there is one, the question text and the price.
        AskLookerList.QuestionsEntity entity = this.question;
        AskLookerList.UserEntity userEntity = entity.getUser();
        entity.getEventInfo();
        entity.getReplyInfo();

        nameTv.setText(userEntity.getName());
        timeTv.setText(entity.getCreateTime());
        ImageLoaderHolder.getLoader().load(new ImageRequest.Builder().setActivity(this).setUrl(userEntity.getHeadImage()).setPlaceholder(R.drawable.login_head).setTarget(headerIv).build());
        if (UserSession.currentUser != null)
        ImageLoaderHolder.getLoader().load(new ImageRequest.Builder().setActivity(this).setUrl(UserSession.currentUser.getIcon()).setPlaceholder(R.drawable.login_head).setTarget(expertHeaderIv).build());

        ImageLoaderHolder.getLoader().load(new ImageRequest.Builder().setActivity(this).setUrl(userEntity.getHeadImage()).setPlaceholder(R.drawable.login_head).setTarget(headerIv).build());


        matchContentTv.setText(entity.getContent());
        // The price gets a trailing V, so "50" is shown as "50V".
        moneyTv.setText(String.format("%sV", entity.getPriceStr()));
    }

    /**
     * live_time is the recording duration and live_play_site the play address. Any OK result with
     * extras is accepted whatever its request code, and a zero duration leaves hasRecording false,
     * so the record buttons stay visible.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            long recordTime = extras.getLong("live_time");
            timeText = StringUtil.getTimeFormatString(recordTime);
            livePlaySite = extras.getString("live_play_site");
            hasRecording = recordTime > 0;
            updateViewState();
        }
    }

    /**
     * Tells EventBus subscribers that the question was answered, then closes the page.
     */
    private void registerMuteReceiver() {
        EventBus.getDefault().post(new ReplyQuestionEvent());
        finish();
    }

    /**
     * Restarts the speaker animation, stopping any previous one, and hands audioPath to
     * AudioPlayer; on completion, the label returns to the play prompt and the icon to a fixed
     * frame.
     */
    private void playAudio() {
        if (audioAnimation != null) audioAnimation.stop();
        mediaIconIv.setImageResource(R.drawable.anim_audio);
        mediaActionTv.setText("");
        // The cast relies on anim_audio being an animation-list drawable.
        audioAnimation = (AnimationDrawable) mediaIconIv.getDrawable();
        audioAnimation.start();

        AudioPlayer.getInstance().play(audioPath, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaActionTv.setText("点击播放");
                mediaIconIv.setImageResource(R.drawable.icon_question_audio_anim4);
            }
        });
    }

    /**
     * Both branches pass this activity as the callback, so onLoadResult handles success and
     * failure alike.
     */
    private void submitReply() {
        if (mediaType == 2) {
            // upload the recorded audio first, then submit the reply with the uploaded file name
            UFileClient.getInstance().upload(audioPath, new UFileCallback() {
                @Override
                public void onProcess(long current) {
                }

                @Override
                public void onSuccess(JSONObject response) {
                    // The uploaded file's URL, not the local path, becomes the reply's media
                    // reference.
                    String fileNameOnIdentifier = UFileClient.getInstance().getFileUrl(audioPath);
                    presenter.submitMediaReply(ExpertReplyActivity.this, TAG, question.getQuestionId(), fileNameOnIdentifier,
                            question.getUser().getHeadImage(), null, null, timeText, mediaType,
                            ExpertReplyActivity.this);
                }

                // Upload failures never reach the presenter, so the toast and the dialog cleanup
                // happen here instead of in onLoadResult.
                @Override
                public void onFail(JSONObject error) {
                    ToastUtil.with(ExpertReplyActivity.this).show("回复失败");
                    if (loadingDialog.isAdded()) {
                        loadingDialog.dismiss();
                    }
                }
            });
        } else {
            // Video replies skip the upload and pass livePlaySite from the recorder as the media
            // reference.
            presenter.submitMediaReply(this, TAG, question.getQuestionId(), livePlaySite,
                    question.getUser().getHeadImage(), null, null, timeText, mediaType,
                    this);
        }
    }

    /**
     * Called by the presenter with the response code. The loading dialog is dismissed first, the
     * toast text comes from ResultMessageUtil with success and failure defaults, and only code 200
     * posts the event and finishes.
     */
    @Override
    public void onLoadResult(int requestCode, @Nullable ABaseModel result) {
        if (loadingDialog != null && loadingDialog.isAdded()) loadingDialog.dismiss();
        boolean isToRegMuteBroadcast = requestCode == 200;
        showToast(ResultMessageUtil.getMessageOrDefault(result, "回复成功", "回复失败"));
        if (isToRegMuteBroadcast) registerMuteReceiver();
    }

    /**
     * Takes the entity through Intent's Parcelable overload, which matches the getParcelable read
     * in loadQuestion.
     */
    public static Intent newIntent(Context context, AskLookerList.QuestionsEntity question) {
        Intent intent = new Intent(context, ExpertReplyActivity.class);
        intent.putExtra(EXTRA_QUESTION, question);
        return intent;
    }

    /*AudioRecordButton.AudioRecordFinishListener*/
    @Override
    public void onAudioRecordFinish(float seconds, String path) {

        audioPath = path;

        mediaType = 2;
        // Seconds are truncated before formatting, so 3.7 s is formatted from 3, while
        // hasRecording uses the untruncated value, so 0.4 s still counts as a recording.
        timeText = StringUtil.getTimeFormatString((long) seconds);
        hasRecording = seconds > 0;
        updateViewState();
    }
}
