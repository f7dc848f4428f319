/*
 * Shows a user's question and lets an expert answer it. The expert records audio or video in
 * RecordMediaActivity, picks a preset short phrase, writes a note, and confirms through a dialog.
 * onCreate binds the question and fetches the phrases. The record button first launches the
 * recorder. Once a recording with a positive duration returns, the same button validates the input
 * and opens the confirm dialog. The dialog's onConfirm submits the reply, and onLoadResult returns
 * to the home screen on success. isRecording, liveTime and livePlaySite carry the recording state
 * between these steps.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.sportsapp.adapter.bookask.ExpertShortMessageAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.bookask.ExpertShortMessage;
import com.lansator.sportsapp.model.bookask.ExpertShortMessageResult;
import com.lansator.sportsapp.model.evbus.QuestionEvbus;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.CollapsedTextView;
import com.lansator.sportsapp.widget.ExpertReplyDialog;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RecycView.GridSpacingItemDecoration;
import com.selvalio.common.util.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UwReplyActivity extends AbstractActivity implements FinanceCallbacks.ExpertShortMessageCallback, ExpertReplyDialog.ExpertReplyListener, FinanceCallbacks.ABaseModelDataCallback {

    public static final String EXTRA_QUESTION = "question";
    private static final String TAG = UwReplyActivity.class.getSimpleName();
    /**
     * Request code passed to startActivityForResult when launching the recorder.
     */
    private static final int REQUEST_RECORD = 201;
    private AskApiService requestHelper;

    private Rect contentRect;
    private AskLookerList.QuestionsEntity question;
    private ReplyRetryListener retryListener;

    /**
     * True only after the recorder returned a positive duration. It switches the record button to
     * confirm mode and shows the media strip.
     */
    private boolean isRecording;
    /**
     * Formatted recording duration, shown in the media strip and sent with the reply.
     */
    private String liveTime;
    /**
     * Media location returned by the recorder, used for playback and sent as the reply media.
     */
    private String livePlaySite;

    /**
     * Reset to false by every refreshViews call and set to true only when the countdown finishes.
     */
    private boolean canPlayVideo;

    private LoadingDialog loadingDialog;
    private ExpertShortMessage selectedMessage;
    private ExpertReplyDialog replyDialog;


    @BindView(R.id.root_rl)
    RelativeLayout rootRl;

    @BindView(R.id.logo_iv)
    CircularImageView logoIv;

    @BindView(R.id.name_tv)
    TextView nameTv;

    @BindView(R.id.time_tv)
    TextView timeTv;

    @BindView(R.id.type_tv)
    TextView typeTv;

    @BindView(R.id.match_team_tv)
    TextView matchTeamTv;

    @BindView(R.id.match_name_tv)
    TextView matchNameTv;

    @BindView(R.id.match_time_tv)
    TextView matchTimeTv;

    @BindView(R.id.match_content_tv)
    CollapsedTextView matchContentTv;

    @BindView(R.id.voice_ll)
    LinearLayout voiceLl;

    @BindView(R.id.voice_time_tv)
    TextView voiceTimeTv;

    @BindView(R.id.video_ll)
    LinearLayout videoLl;

    @BindView(R.id.video_time_tv)
    TextView videoTimeTv;

    @BindView(R.id.video_fl)
    FrameLayout videoFl;

    @BindView(R.id.cover_iv)
    ImageView coverIv;

    @BindView(R.id.comment_tv)
    TextView commentTv;

    @BindView(R.id.comment_note_et)
    EditText commentNoteEt;

    @BindView(R.id.record_voice_tv)
    TextView recordVoiceTv;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    // playback is allowed only a few seconds after recording, while the video is processed
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            canPlayVideo = true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uw_reply);
        ButterKnife.bind(this);
        hideTitleLayout();
        clearRootBackground();

        requestHelper = new AskApiService();
        // The covers on this page leave a 48 dp band at the top uncovered.
        contentRect = new Rect(0, (int) ViewSizeUtil.dipToPx(this, 48), 0, 0);
        loadingDialog = new LoadingDialog();
        retryListener = new ReplyRetryListener();

        recyclerView.setNestedScrollingEnabled(false);

        if (getIntent() != null && getIntent().getExtras() != null) {
            question = getIntent().getExtras().getParcelable(EXTRA_QUESTION);
        }

        // Without a parcelable question, the header views are left unbound.
        if (question != null) {
            bindQuestion();
        }

        PageStateManager.getInstance().showCover(rootRl, contentRect);
        requestHelper.fetchExpertShortMessages(this, TAG, this);
    }

    private void bindQuestion() {

        AskLookerList.QuestionsEntity e = question;
        AskLookerList.UserEntity user = e.getUser();
        AskLookerList.EventInfoEntity eventInfo = e.getEventInfo();
        e.getReplyInfo();

        //1 发问题信息
        nameTv.setText(user.getName());
        timeTv.setText(e.getCreateTime());
        typeTv.setText(e.getTypeName());

        Glide.with(this).load(user.getHeadImage()).
                asBitmap().placeholder(R.drawable.login_head).
                error(R.drawable.login_head).centerCrop().into(logoIv);

        matchTeamTv.setText(eventInfo.getName());
        matchNameTv.setText(eventInfo.getTypeName());
        matchTimeTv.setText(eventInfo.getBeginTime());
        matchContentTv.setShowText(e.getContent());

        refreshViews();
    }

    @OnClick({R.id.LeftImg_Abstract, R.id.close_voice_tv, R.id.record_voice_tv, R.id.close_video_tv, R.id.video_play_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.LeftImg_Abstract) {
            finish();
        } else if (id == R.id.close_voice_tv) {
            isRecording = false;
            refreshViews();
        } else if (id == R.id.close_video_tv) {
            isRecording = false;
            refreshViews();
        } else if (id == R.id.record_voice_tv) {
            // In recording mode, three checks must pass in order: a phrase is selected, the note
            // is non-empty, and the note has at most 80 characters (an 81-character note is
            // rejected). One dialog instance is reused across clicks, and its listener is set
            // again each time.
            if (isRecording) {
                if (selectedMessage == null) {
                    showToast("请选择短语");
                    return;
                }

                String content = commentNoteEt.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("请填写补充说明");
                    return;
                }

                if (content.length() > 80) {
                    showToast("内容不能超过80个字");
                    return;
                }

                if (replyDialog == null) {
                    replyDialog = ExpertReplyDialog.newInstance();
                }

                replyDialog.setListener(this);
                replyDialog.show(getSupportFragmentManager(), null);

            } else {
                Intent intent = new Intent(UwReplyActivity.this, RecordMediaActivity.class);
                // Media type "1" records video; any other value records audio.
                intent.putExtra(RecordMediaActivity.EXTRA_MEDIA_TYPE, "1".equals(question.getMediaType()) ? RecordMediaActivity.MEDIA_TYPE_VIDEO : RecordMediaActivity.MEDIA_TYPE_AUDIO);
                startActivityForResult(intent, REQUEST_RECORD);
            }
        } else if (id == R.id.video_play_btn) {

            // Playback is refused until the 5-second countdown started by the last refreshViews
            // call has finished.
            if (canPlayVideo) {
                AskHelper.playReplyMedia(this, question, livePlaySite);
            } else {
                showToast("视频已录制完毕,可能需要一段时间处理");
            }
        }
    }

    private void returnToHome() {
        Intent intentHome = new Intent(UwReplyActivity.this, HomeActivity.class);
        // CLEAR_TOP removes any activities stacked above an existing HomeActivity instance, so
        // going home does not leave this flow on the back stack.
        intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentHome);
        // The event is posted after the home screen is launched so listeners can react to the
        // submitted reply.
        EventBus.getDefault().post(new QuestionEvbus(0));
    }

    /**
     * Recomputes the button text and the media strip from isRecording and the question's media
     * type. canPlayVideo is cleared on every call, so each refresh while recording restarts the
     * 5-second wait. Only the strip that matches the media type can be visible, and only while
     * recording.
     */
    private void refreshViews() {

        boolean isVideo = "1".equals(question.getMediaType());
        recordVoiceTv.setText(isRecording ? "确定回复" : (isVideo ? "视频回复" : "语音回复"));

        canPlayVideo = false;
        if (isRecording) {
            voiceTimeTv.setText(String.format("%s\"", liveTime));
            videoTimeTv.setText(String.format("%s\"", liveTime));
            countDownTimer.start();
        } else {
            countDownTimer.cancel();
        }

        if (isVideo) {
            voiceLl.setVisibility(View.GONE);
            videoLl.setVisibility(isRecording ? View.VISIBLE : View.GONE);

            videoFl.setBackgroundResource(0);

            // In video mode the cover image is the asker's head image, with the default image used
            // as placeholder and on error.
            Glide.with(this).load(question.getUser().getHeadImage()).
                    asBitmap().centerCrop().
                    placeholder(R.drawable.imgdefault).
                    error(R.drawable.imgdefault).into(coverIv);

        } else {
            videoLl.setVisibility(View.GONE);
            voiceLl.setVisibility(isRecording ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with extras changes state. A returned duration of 0 turns recording
        // mode off.
        if (resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                Bundle b = data.getExtras();
                long time = b.getLong("live_time");
                liveTime = StringUtil.getTimeFormatString(time);
                livePlaySite = b.getString("live_play_site");
                isRecording = time > 0;

                refreshViews();
            }
        }
    }

    @Override
    public void onResult(int code, ExpertShortMessageResult result) {
        // The loading cover is always removed first. A failed load then puts up a clickable retry
        // cover instead of the grid.
        PageStateManager.getInstance().removeCover(rootRl);

        if (code != 200 || result == null) {
            PageStateManager.getInstance().showClickableCover(rootRl, contentRect, retryListener);
            return;
        }

        final List<ExpertShortMessage> data = result.getData();
        final ExpertShortMessageAdapter adapter = new ExpertShortMessageAdapter(this, data);
        // The phrases are shown in a 3-column grid with 8 dp spacing.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                (int) ViewSizeUtil.dipToPx(this, 8), false));
        recyclerView.setAdapter(adapter);
        // The first phrase is preselected when the result data contains at least one item. The
        // same item is read again below.
        selectedMessage = (data == null || data.isEmpty()) ? null : adapter.getItem(0);

        // Tapping a phrase makes it the selection and rewrites the note line with the asker's name
        // and the phrase label.
        adapter.setOnItemClickListener(new ExpertShortMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ExpertShortMessageAdapter adapter) {
                ExpertShortMessage message = adapter.getItem(position);
                selectedMessage = message;
                commentTv.setText(Html.fromHtml(getString(R.string.ask_reply_note, question.getUser().getName(), message.getLabel())));
            }
        });

        // The note line is filled for the preselected phrase, so it matches the selection before
        // any tap.
        if (selectedMessage != null) {
            commentTv.setText(Html.fromHtml(getString(R.string.ask_reply_note, question.getUser().getName(), selectedMessage.getLabel())));
        }
    }

    @Override
    public void onConfirm() {
        AskLookerList.QuestionsEntity question = this.question;
        if (question != null) {

            if (!loadingDialog.isAdded()) {
                loadingDialog.show(getSupportFragmentManager(), null);
            }

            String replyContent = commentNoteEt.getText().toString();
            requestHelper.submitMediaReply(this, TAG,
                    question.getQuestionId(),
                    livePlaySite,
                    question.getUser().getHeadImage(),
                    selectedMessage.getMsgID(), replyContent, liveTime, 1, this);
        }
    }

    @Override
    public void onLoadResult(int code, @Nullable ABaseModel result) {
        // Both dialogs are dismissed whatever the outcome.
        loadingDialog.dismiss();
        replyDialog.dismiss();

        // Success depends only on the status code; the response body is not read.
        boolean success = code == 200;
        showToastTextWithDuration(success ? "回复成功" : "回复失败", Toast.LENGTH_SHORT);

        if (success) {
            // On success this page is finished after the home screen is launched.
            returnToHome();
            finish();
        }
    }

    private class ReplyRetryListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Shows the loading cover again and repeats the phrase request; its response is
            // handled by the same onResult.
            PageStateManager.getInstance().showCover(rootRl, contentRect);
            requestHelper.fetchExpertShortMessages(UwReplyActivity.this, TAG, UwReplyActivity.this);
        }
    }
}
