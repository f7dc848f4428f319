/*
 * Shows the member's questions in one of two modes chosen by the "type" intent extra. Type 0 is
 * the listen list, queried with type=0&status=1 and shown through ListenAdapter. Type 1 is the ask
 * list, queried with type=1&status=0 and shown through AskAdapter. Both adapters wrap the same
 * questions list and report taps through onResult with a small map. A play tap first requests the
 * reply's media URL, then plays it either in the shared IjkVideoPlayer or in a separate video
 * activity, and reports a play count. A follow tap toggles the expert's follow state and reloads
 * page 1.
 */
package com.lansator.sportsapp.biz.myquestion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.question.AskAdapter;
import com.lansator.sportsapp.adapter.question.ListenAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ask.AskPayResult;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.model.evbus.QuestionEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.model.myquestion.SetAttentionModel;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.datewidget.DateTextUtil;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.umeng.socialize.utils.DeviceConfig;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 收听列表/提问列表
 */

public class ListenAndAskActivity extends AbstractActivity implements ResultCallback<ArrayMap<String, Integer>> {
    /**
     * Intent extra keys written by start/startWithState and read back in onCreate.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_STATE = "state";
    public static final String KEY_TITLE = "tetle";
    @BindView(2131431461)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;

    /**
     * Both adapters are built over the questions list; only the one matching type is attached to
     * the RecyclerView.
     */
    ListenAdapter listenAdapter;
    AskAdapter askAdapter;

    /**
     * 0 selects the listen list and 1 the ask list. Any other value builds no URL and attaches no
     * adapter.
     */
    int type;
    /**
     * 1 makes back navigation return to QuestionActivity instead of simply closing this screen.
     */
    int state;
    String title;

    /**
     * 无更多数据时的提示
     */
    @BindView(R.id.tv_nodata)
    TextView mNoData;

    int pageIndex = 1;
    int pageSize = 10;

    List<ConsultModel.QuestionsEntity> questions = new ArrayList<>();
    /**
     * Records which adapter reported the last play tap (-1 until one does); updatePlayState uses
     * it to pick the adapter to refresh.
     */
    Integer typeAdapter = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_listen_and_ask);
        ButterKnife.bind(this);

        // Both int extras default to 0 when absent, so a bare intent opens the listen list with
        // normal back behaviour.
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        state = getIntent().getIntExtra(KEY_STATE, 0);
        title = getIntent().getStringExtra(KEY_TITLE);

        setupPullToRefresh(mPtrFrameLayout);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return canRefresh();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                loadQuestions();
            }
        });
        mRecyclerView.setFreshListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex++;
                loadQuestions();
            }
        });

        loadQuestions();

        initViews();

    }


    /**
     * 关注和取消关注
     */
    private void updateAttention(final int expertId, final int attentionType) {
        // attentionType is 1 to follow and 0 to unfollow, as chosen in onResult.
        String url = ApiUrls.ApiQaSetAttentionUrl + "?memberId=" + UserSession.getMemberId() + "&expertId=" + expertId + "&type=" + attentionType;
        LogUtil.logMessage("aaaa", url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                SetAttentionModel setAttentionModel = JsonHelper.parseObjectQuietly(content, SetAttentionModel.class);
                if (setAttentionModel == null) return;
                if (setAttentionModel.getCode() == 0 && setAttentionModel.getStatus() == 1) {
                    // Reset to page 1 so the reload replaces the list with rows carrying the
                    // updated follow flags.
                    pageIndex = 1;

                    //关注或取消关注
                    if (attentionType == 1) {
                        EventBus.getDefault().post(new ExpertAttentionEvent(expertId + "", true));
                    } else {
                        EventBus.getDefault().post(new ExpertAttentionEvent(expertId + "", false));
                    }
                    loadQuestions();
                } else {
                    Toast.makeText(ListenAndAskActivity.this, setAttentionModel.getErrMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * 加载提问列表
     */
    private void loadQuestions() {

        String url = "";
        if (type == 0) {
            // The two modes differ in both query values: type 0 asks with status=1, while type 1
            // asks with status=0.
            url = ApiUrls.ApiQaQueryMyQuestionsUrl + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&type=" + 0 + "&status=1";
        } else if (type == 1) {
            url = ApiUrls.ApiQaQueryMyQuestionsUrl + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&type=" + 1 + "&status=" + 0;
        }
        // With no URL, neither a request nor the progress dialog is started.
        if ("".equals(url)) return;
        LogUtil.logMessage("aaaa", url);
        showProgressDialog();

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                dismissProgressDialog();
                mPtrFrameLayout.refreshComplete();
                ConsultModel consultModel = JsonHelper.parseObjectQuietly(content, ConsultModel.class);
                if (consultModel == null) return;

                // Only code is checked here, not status.
                if (consultModel.getCode() == 0) {

                    // hasNext 0 disables load-more; any other value enables it.
                    mRecyclerView.setLoadmoreState(consultModel.getData().getHasNext() == 0 ? false : true);

                    List<ConsultModel.QuestionsEntity> entities = consultModel.getData().getQuestions();
                    if (entities == null) return;
                    // A first-page response discards the previously loaded rows.
                    if (pageIndex == 1) {
                        questions.clear();
                    }
                    if (entities.size() > 0) {
                        questions.addAll(entities);

                        // Only the adapter matching type is notified, since it is the one
                        // attached.
                        if (type == 0) {
                            listenAdapter.notifyDataSetChanged();
                        } else if (type == 1) {
                            askAdapter.notifyDataSetChanged();
                        }
                    }

                    // The no-data hint is visible only when no questions remain after merging.
                    mNoData.setVisibility(questions.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Also runs after failures, so the dialog and refresh header are always cleared.
                dismissProgressDialog();
                mPtrFrameLayout.refreshComplete();
            }
        });
    }


    /**
     * 初始化View
     */
    private void initViews() {

        setTitle(title);
        setLeftImgTextVisible(false);
        // Routes the title-bar back button through onBackPressed, so the state==1 redirect applies
        // there too.
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        listenAdapter = new ListenAdapter(this, R.layout.item_listen, questions);
        askAdapter = new AskAdapter(this, R.layout.item_ask, questions);

        // Both adapters report to onResult, which tells them apart by the "typeAdapter" entry.
        askAdapter.setListener(this);
        listenAdapter.setListener(this);

        if (type == 0) {
            mRecyclerView.setAdapter(listenAdapter);
            listenAdapter.notifyDataSetChanged();
        } else if (type == 1) {
            mRecyclerView.setAdapter(askAdapter);
            askAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 能否刷新
     */
    private boolean canRefresh() {
        // The list must be at its top (unable to scroll up, direction -1) before pull-to-refresh
        // may start; a null view allows it.
        return mRecyclerView != null ? !ViewCompat.canScrollVertically(mRecyclerView, -1) : true;
    }

    /**
     * 启动该Activity
     */
    public static void start(Context context, int tpye, String title) {
        Intent intent = new Intent(context, ListenAndAskActivity.class);
        intent.putExtra(KEY_TYPE, tpye);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    public static void startWithState(Context context, int tpye, String title, int state) {
        Intent intent = new Intent(context, ListenAndAskActivity.class);
        intent.putExtra(KEY_TYPE, tpye);
        intent.putExtra(KEY_STATE, state);
        intent.putExtra(KEY_TITLE, title);
        // With CLEAR_TOP, any existing instance of this activity in the task has the activities
        // above it cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    boolean playing = true;


    @Override
    public void onBackPressed() {
        // With state 1, back opens QuestionActivity with CLEAR_TOP and then finishes this screen.
        if (state == 1) {
            Intent intent = new Intent(ListenAndAskActivity.this, QuestionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();

        }
    }

    @Override
    public void onResult(ArrayMap<String, Integer> result) {
        // The map's "type" is 0 for a play tap and 1 for a follow tap, and "Position" indexes
        // questions. Other type values do nothing.
        int whichType = result.get("type");
        switch (whichType) {
            case 0:
                Integer position = result.get("Position");
                // Remembered so the later playback callbacks refresh the adapter that was tapped.
                typeAdapter = result.get("typeAdapter");
                checkReplyAndPlay(questions.get(position), position);
                break;

            case 1:
                Integer position1 = result.get("Position");
                // isAttention 0 means not yet followed, so 1 (follow) is sent; any other value
                // sends 0 (unfollow).
                if (questions.get(position1).getReplyInfo().getReplyerInfo().getIsAttention() == 0) {
                    //关注专家
                    updateAttention(questions.get(position1).getReplyInfo().getReplyerInfo().getId(), 1);
                } else {
                    //取消关注
                    updateAttention(questions.get(position1).getReplyInfo().getReplyerInfo().getId(), 0);
                }

                break;

        }
    }


    /**
     * 检查提问后 是否 可以 进行播放
     */
    private void checkReplyAndPlay(final ConsultModel.QuestionsEntity replyInfo, final Integer position) {


        // The reply's media URL is requested by replyId; the response carries the URL when
        // playback is allowed.
        String url = ApiUrls.ApiQaBuyReplyUrl + "?replyId=" + replyInfo.getReplyInfo().getReplyId();
        LogUtil.logMessage("aaa", url + "");
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaaa", content);
                AskPayResult payResult = JsonHelper.parseObjectQuietly(content, AskPayResult.class);
                // An unparseable response shows a toast and stops here.
                if (payResult == null) {
                    Toast.makeText(ListenAndAskActivity.this, "", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Playback needs code 0 plus a data object. An empty mediaUrl stops silently,
                // while a non-zero code shows the server's message.
                if (payResult.getCode() == 0 && payResult.getData() != null) {
                    String mediaUrl = payResult.getData().getMediaUrl();
                    if (TextUtils.isEmpty(mediaUrl)) return;
                    // sendPlaySuccess is posted before playback begins.
                    EventBus.getDefault().post(new sendPlaySuccess());
                    playMedia(replyInfo, mediaUrl, position);
                } else {
                    Toast.makeText(ListenAndAskActivity.this, payResult.getErrMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * 播放媒体
     */
    public void playMedia(final ConsultModel.QuestionsEntity replyInfo, String url, final Integer position) {
        // QuestionEvent is posted at the start of every playback, whatever the media type.
        EventBus.getDefault().post(new QuestionEvent());
        final ConsultModel.ReplyInfoEntity replyInfo1 = replyInfo.getReplyInfo();
        ConsultModel.ReplyerInfoEntity replyInfo3 = replyInfo1.getReplyerInfo();
        // Media type 2 plays in the shared IjkVideoPlayer using the reply's own media URL rather
        // than the url argument. The previous stream is stopped first.
        if (String.valueOf(replyInfo.getMediaType()).equals("2")) {
            IjkVideoPlayer.getInstance().stopPlayback();
            IjkVideoPlayer.getInstance().setDataSource(replyInfo1.getMediaUrl());
            IjkVideoPlayer.getInstance().setTag(replyInfo1.getMediaUrl());
            // When playback finishes, the row's animation flag is turned off.
            IjkVideoPlayer.getInstance().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    playing = true;
                    updatePlayState(false, position);
                }
            });
            // The row starts animating once the player is prepared, not when the source is set.
            IjkVideoPlayer.getInstance().setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    updatePlayState(true, position);
                }
            });
            IjkVideoPlayer.getInstance().setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                    updatePlayState(false, position);
                    playing = false;
                    return false;
                }
            });
        } else {
            // If the purchased URL is empty, the reply's stored media URL is used instead.
            if (TextUtils.isEmpty(url)) {
                url = replyInfo1.getMediaUrl();
            }
            // Media type 1 opens PlayVideoActivity; any type other than 1 or 2 opens the other
            // player, passing the URL, media id, type and a header model built from the replier's
            // image, name and play count.
            if (replyInfo.getMediaType() == 1) {
                Intent intent = PlayVideoActivity.createIntent(this, url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Intent mIntent = new Intent(DeviceConfig.context, com.evvevel.play.PlayVideoActivity.class);
                mIntent.putExtra("vedio_url", url);
                mIntent.putExtra("vedioID", replyInfo1.getMediaID());
                mIntent.putExtra("mediaKey", replyInfo.getMediaType());
                mIntent.putExtra("player_top_model", new playerTopModel(
                        DateTextUtil.format("", ""), replyInfo3.getHeadImage(),
                        replyInfo3.getName(), replyInfo1.getPlayCount(), ""));
                mIntent.putExtra("params_from", 1);
                startActivity(mIntent);
            }
        }
        // A play is reported on every branch, including type 2 before the player has prepared.
        reportPlay(this, replyInfo);
    }


    /**
     * 更新播放状态
     */
    private void updatePlayState(boolean state, int position) {
        LogUtil.logMessage("aaaa", "statestate>>" + state);
        // The flag on the row is updated and the adapter that reported the tap is refreshed. If
        // typeAdapter is neither 0 nor 1, nothing changes.
        if (typeAdapter == 0 && listenAdapter != null) {
            questions.get(position).setStateAnimation(state);
            listenAdapter.notifyDataSetChanged();
        } else if (typeAdapter == 1 && askAdapter != null) {
            questions.get(position).setStateAnimation(state);
            askAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 上送播放次数
     */

    public void reportPlay(Context content, ConsultModel.QuestionsEntity entity) {

        // Reported through a separate AbHttpUtil with an empty listener, so the response is
        // ignored.
        String url = ApiUrls.ApiQaAddPlayCountUrl + "?replyId=" + entity.getReplyInfo().getReplyId();
        LogUtil.logMessage("aaa", url + "");
        AbHttpUtil abHttpUtil = new AbHttpUtil(content);

        abHttpUtil.get(url, new AbStringHttpResponseListener());


    }

    @Override
    protected void onDestroy() {
        // The player is the shared getInstance object, so it is stopped here when this screen is
        // destroyed.
        IjkVideoPlayer.getInstance().stopPlayback();
        super.onDestroy();
    }
}
