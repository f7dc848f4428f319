/*
 * Lists one match's expert products followed by its expert Q&A answers, loaded in one request and
 * reloaded by pull-to-refresh. loadData flattens the response into models by row type for the
 * adapter, and the adapter reports taps through onResult with a map of values. A play tap buys the
 * reply and fetches its media, then plays it through the shared IjkVideoPlayer or opens a player
 * screen. A follow tap toggles following of the answering expert and copies the new state onto
 * every answer row by that expert.
 */
package com.lansator.sportsapp.biz.dklivechatpage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.score.ExpertPromotionAdatper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ExpertListData;
import com.lansator.sportsapp.model.ask.AskPayResult;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.model.evbus.QuestionEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.model.myquestion.SetAttentionModel;
import com.lansator.sportsapp.model.playerTopModel;
import com.lansator.sportsapp.model.score.ExpertPromotionIndexModel;
import com.lansator.sportsapp.model.score.ExpertPromotionModel;
import com.lansator.sportsapp.pull.AbPtrHander;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.umeng.socialize.utils.DeviceConfig;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 专家推荐
 */
public class ExpertPromotionFragment extends BaseFragment implements ResultCallback<ArrayMap<String, Integer>> {

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.store_house_ptr_frame)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.expert_MultipleStatusView)
    MultipleStatusView mExpertMultipleStatusView;

    public static final String MATCH_ID = "matchId";
    public static final String ENABLE_REFRESH = "enable_refresh";
    public static final String IS_VIEW_PAGER = "is_view_pager";

    ExpertPromotionAdatper adapter;

    ArrayList<ExpertPromotionModel> models = new ArrayList<>();

    /**
     * 判断是哪个类型的adapter
     */
    Integer adapterType = -1;
    /**
     * Read from the arguments in onCreate and sent as the matchId query parameter by loadData.
     */
    String matchId;

    /**
     * Receives onResult(true) when a load succeeds with nothing to show.
     */
    ResultCallback listener; // 回调
    /**
     * Set in onResult before setAttention runs, because the request callback reads it later to
     * find the expert whose rows it updates.
     */
    int position; // 位置
    private boolean enableRefresh = true;
    private boolean isViewPager = true; // 是否用在ViewPager哪里

    /**
     * Only the match id is set here; enable_refresh and is_view_pager are not put into the
     * arguments, so both default to true in onCreate.
     */
    public static ExpertPromotionFragment newInstance(String matchId) {
        Bundle args = new Bundle();
        args.putString(MATCH_ID, matchId);
        ExpertPromotionFragment fragment = new ExpertPromotionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Inside a ViewPager the list is built on the first lazy load; otherwise onActivityCreated
        // builds it, so it is built once either way.
        if (isViewPager) {
            initRecycler();
        }
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {

        // Nested scrolling is off so the pull-to-refresh frame receives the vertical drag
        // gestures.
        mRecyclerView.setNestedScrollingEnabled(false);

        AbPtrHander header = new AbPtrHander(getActivity());
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter holds the same models list that loadData clears and refills, so a
        // notifyDataSetChanged is all a reload needs.
        adapter = new ExpertPromotionAdatper(getActivity(), models);
        // Taps in the rows come back to onResult through this callback.
        adapter.setActionListener(this);
        mRecyclerView.setAdapter(adapter);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is scrolled to the top and refreshing
                // was not turned off through the arguments.
                return isListAtTop() && enableRefresh;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });

        // Loads once right away; later loads come only from pulls.
        loadData();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            matchId = args.getString(MATCH_ID);
            // Both flags default to true when the arguments leave them out.
            enableRefresh = args.getBoolean(ENABLE_REFRESH, true);
            isViewPager = args.getBoolean(IS_VIEW_PAGER, true);
        }

        LogUtil.logMessage("aaa", matchId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_promotion, container, false);
        // Binding here fills the three view fields before onActivityCreated or onLazyLoad call
        // initRecycler.
        ButterKnife.bind(this, view);
        return view;
    }

    public boolean isListAtTop() {
        if (null != mRecyclerView) {
            // A list that cannot scroll up any further (direction -1) is at the top; the method
            // also returns true before the view is bound.
            return !ViewCompat.canScrollVertically(mRecyclerView, -1);
        }
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Outside a ViewPager there is no lazy load, so the list is built here.
        if (!isViewPager) {
            initRecycler();
        }
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(ArrayMap<String, Integer> map) {
        // The map must carry a "type" entry, because the switch unboxes it; type 0 also needs
        // "Position" and "typeAdapter", and type 1 needs "Position".
        Integer type = map.get("type");
        LogUtil.logMessage("aaaaa", "type>>" + type);
        switch (type) {
            case 0:   // 语音播放
                Integer playPosition = map.get("Position");
                // 获取到 type区别出item类型
                adapterType = map.get("typeAdapter");
                // typeAdapter is stored so updatePlayAnimation can later tell whether the row
                // animation should change.
                payAndFetchMedia(models.get(playPosition).getQuestionsEntity(), playPosition);
                break;
            case 1:  // 关注 0 = 否  1 = 是
                // The follow request is the opposite of the current state: isAttention 0 sends
                // type 1 to follow, and any other value sends type 0 to unfollow.
                position = map.get("Position");
                // 0 关注  1 取消关注
                if (models.get(position).getQuestionsEntity().getReplyInfo().getReplyerInfo().getIsAttention() == 0) {
                    // 请求 加关注
                    setAttention(models.get(position).getQuestionsEntity().getReplyInfo().getReplyerInfo().getId(), 1);
                } else {
                    // 取消关注
                    setAttention(models.get(position).getQuestionsEntity().getReplyInfo().getReplyerInfo().getId(), 0);
                }

                break;

        }
    }

    /**
     * 请求 关注 or 取消关注
     */
    private void setAttention(final int expertId, final int type) {

        // The expert is identified by the replier's id here, while the rows are later matched by
        // the replier's memberId.
        String url = ApiUrls.ApiQaSetAttentionUrl + "?memberId=" + UserSession.getMemberId() +
                "&expertId=" + expertId + "&type=" + type;

        LogUtil.logMessage("aaaa", url);

        // Requests are not started once the host activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                // A body that does not parse gives null, and then only a toast with empty text is
                // shown.
                SetAttentionModel result = JsonHelper.parseObjectQuietly(content, SetAttentionModel.class);
                if (result == null) {
                    Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only code 0 together with status 1 counts as success; anything else shows the
                // server's message and leaves the rows as they are.
                if (result.getCode() == 0 && result.getStatus() == 1) {
                    // Other screens learn the new follow state through an event that carries the
                    // expert id as a string.
                    if (type == 1) {
                        // 1注业成功
                        EventBus.getDefault().post(new ExpertAttentionEvent(expertId + "", true));
                    } else {//取消关注
                        EventBus.getDefault().post(new ExpertAttentionEvent(expertId + "", false));
                    }
                    Toast.makeText(getActivity(), result.getErrMsg(), Toast.LENGTH_SHORT).show();
                    // The same expert can answer several questions, so the new state is copied
                    // onto every type-2 row with the same replier memberId; if the row at position
                    // 4 and the rows at 6 and 9 share memberId "77", following sets isAttention to
                    // 1 on all three.
                    String strId = models.get(position).getQuestionsEntity().getReplyInfo().getReplyerInfo()
                            .getMemberId();
                    for (int i = 0; i < models.size(); i++) {
                        // Only type-2 rows are built with a questions entity, so the header rows
                        // and product rows are skipped.
                        if (models.get(i).getTypeView() == 2) {
                            if (strId.equals(models.get(i).getQuestionsEntity().getReplyInfo().getReplyerInfo().getMemberId())) {
                                models.get(i).getQuestionsEntity().getReplyInfo().getReplyerInfo().setIsAttention(type);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), result.getErrMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    private void payAndFetchMedia(final ConsultModel.QuestionsEntity questionsEntity, final Integer position) {
        // Buys the reply by its id; a successful response carries the URL of the media to play.
        String url = ApiUrls.ApiQaBuyReplyUrl + "?replyId=" + questionsEntity.getReplyInfo().getReplyId();

        LogUtil.logMessage("aaa", "" + url);

        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }


            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                LogUtil.logMessage("aaaa", content);

                AskPayResult askPayResult = JsonHelper.parseObjectQuietly(content, AskPayResult.class);
                if (askPayResult == null) {
                    Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                    return;
                }

                // With code 0 but an empty media URL the method returns with no message.
                if (askPayResult.getCode() == 0 && askPayResult.getData() != null) {
                    String mediaUrl = askPayResult.getData().getMediaUrl();
                    if (TextUtils.isEmpty(mediaUrl)) {
                        return;
                    }
                    // Other listeners are told about the purchase before playback starts.
                    EventBus.getDefault().post(new sendPlaySuccess());
                    playMedia(questionsEntity, mediaUrl, position);
                    return;
                }
                Toast.makeText(getActivity(), askPayResult.getErrMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    boolean videoPlaying = true;

    public void playMedia(final ConsultModel.QuestionsEntity questionsEntity, String mediaUrl
            , final Integer position) {
        // Posted on every play, whichever branch is taken.
        EventBus.getDefault().post(new QuestionEvent());
        ConsultModel.ReplyInfoEntity replyInfo = questionsEntity.getReplyInfo();
        ConsultModel.ReplyerInfoEntity replyerInfo = replyInfo.getReplyerInfo();

        LogUtil.logMessage("aaaaa", "" + questionsEntity.getMediaType());

        // Media type 2 plays in place through the shared player and drives the row's play
        // animation; every other type opens a player screen and records a play.
        if (String.valueOf(questionsEntity.getMediaType()).equals("2")) {
            // Stops whatever the shared player was playing before the new source is set.
            IjkVideoPlayer.getInstance().stopPlayback();
            // Plays the reply's own media URL rather than the URL passed in.
            IjkVideoPlayer.getInstance().setDataSource(replyInfo.getMediaUrl());
            IjkVideoPlayer.getInstance().setTag(replyInfo.getMediaUrl());
            // The position captured here is the row whose animation the player callbacks turn on
            // when prepared and off on completion or error.
            IjkVideoPlayer.getInstance().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    videoPlaying = true;
                    updatePlayAnimation(false, position);
                }
            });
            IjkVideoPlayer.getInstance().setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    updatePlayAnimation(true, position);
                }
            });
            IjkVideoPlayer.getInstance().setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                    updatePlayAnimation(false, position);
                    videoPlaying = false;
                    // Returning false tells the player the error was not handled here.
                    return false;
                }
            });
        } else {
            // Falls back to the reply's stored URL when the purchase response gave none.
            if (TextUtils.isEmpty(mediaUrl)) {
                mediaUrl = replyInfo.getMediaUrl();
            }
            if (questionsEntity.getMediaType() == 1) {
                Intent mIntent = PlayVideoActivity.createIntent(getContext(), mediaUrl);
                // NEW_TASK is added so the player activity can start in its own task.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            } else {
                // Any type other than 1 or 2 opens this player with the URL, media id, media type
                // and the replier's name, head image and play count.
                Intent mIntent = new Intent(DeviceConfig.context, com.evvevel.play.PlayVideoActivity.class);
                mIntent.putExtra("vedio_url", mediaUrl);
                mIntent.putExtra("vedioID", replyInfo.getMediaID());
                mIntent.putExtra("mediaKey", questionsEntity.getMediaType());
                mIntent.putExtra("player_top_model", new playerTopModel(TextUtil.format("", ""),
                        replyerInfo.getHeadImage(), replyerInfo.getName(), replyInfo.getPlayCount(), ""));
                mIntent.putExtra("params_from", 1);
                startActivity(mIntent);
            }

            // Counted only in the branch that opens a player screen, not for in-place playback.
            recordPlay(getContext(), questionsEntity);
        }

    }

    /***
     * 记录播放次数
     */
    public void recordPlay(Context context, ConsultModel.QuestionsEntity questionsEntity) {
        String url = ApiUrls.ApiQaAddPlayCountUrl + "?replyId=" + questionsEntity.getReplyInfo().getReplyId();
        LogUtil.logMessage("aaa", "" + url);

        AbHttpUtil mAbHttpUtil = new AbHttpUtil(context);
        // The response is ignored: the listener does nothing beyond its defaults.
        mAbHttpUtil.get(url, new AbStringHttpResponseListener());
    }

    private void updatePlayAnimation(boolean isPlay, int position) {
        // Both adapter types set the same flag on the tapped row; any other value, including the
        // initial -1, leaves the rows untouched.
        if (adapterType == 0 && adapter != null) {
            models.get(position).getQuestionsEntity().setStateAnimation(isPlay);
            adapter.notifyDataSetChanged();
        } else if (adapterType == 1 && adapter != null) {
            models.get(position).getQuestionsEntity().setStateAnimation(isPlay);
            adapter.notifyDataSetChanged();
        }
    }


    private void loadData() {
        // memberId comes from the current UserSession, so the response can reflect that member's
        // data.
        String url = ApiUrls.ApiProductGetProductAndQaByMatchIdUrl + "?matchId=" + matchId + "&memberId=" + UserSession.getMemberId();

        LogUtil.logMessage("aaa", url);
        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil mAbHttpUtil = new AbHttpUtil(getActivity());
        mAbHttpUtil.get(url, new AbStringHttpResponseListener() {
            // A network failure swaps the list for the error view.
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                mExpertMultipleStatusView.showError();
            }

            // refreshComplete runs here for every outcome, so the pull header is hidden even when
            // onSuccess returns early.
            @Override
            public void onFinish() {
                mPtrFrameLayout.refreshComplete();
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                mPtrFrameLayout.refreshComplete();

                // The old rows are dropped before parsing, so a reload replaces the list rather
                // than adding to it.
                models.clear();
                ExpertPromotionIndexModel indexModel = JsonHelper.parseObjectQuietly(content, ExpertPromotionIndexModel.class);
                if (null != indexModel) {
                    if (0 == indexModel.getCode() && 1 == indexModel.getStatus()) {
                        if (indexModel.getData() != null) {
                            // Each section is added only when its list is non-empty. With 2
                            // products and 3 answers the rows are by type [0,1,1,3,2,2,2]: a
                            // type-0 header, one type-1 row per product, a type-3 header, then one
                            // type-2 row per answer.
                            if (indexModel.getData().getProductList() != null && indexModel.getData().getProductList().size() > 0) {
                                models.add(new ExpertPromotionModel(0));
                                for (ExpertListData expertListData : indexModel.getData().getProductList()) {
                                    models.add(new ExpertPromotionModel(1, expertListData));
                                }
                            }
                            if (indexModel.getData().getQaList() != null && indexModel.getData().getQaList().size() > 0) {
                                models.add(new ExpertPromotionModel(3));
                                for (ConsultModel.QuestionsEntity questionsEntity : indexModel.getData().getQaList()) {
                                    models.add(new ExpertPromotionModel(2, questionsEntity));
                                }
                            }
                            if (models.size() > 0) {
                                mExpertMultipleStatusView.showContent();
                            } else {
                                // An empty result tells the listener, through onResult(true),
                                // before the empty view is shown.
                                if (null != listener) {
                                    listener.onResult(true);
                                }
                                mExpertMultipleStatusView.showEmpty();
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A successful code with no data section shows the error view.
                            mExpertMultipleStatusView.showError();
                        }
                    }
                }
            }
        });
    }


}
