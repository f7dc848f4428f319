/*
 * Shows two lists for one match: an expert list that mixes product rows and question-and-answer
 * rows, and a list of sales experts, each behind its own status view that switches between
 * content, empty and error. The match id arrives through the arguments bundle. onLazyLoad builds
 * the adapters and a ProductPresenter and starts both loads, whose results come back through the
 * two model-taking onResult overloads. Taps inside the expert list come back through
 * onResult(ArrayMap), which either fetches and plays a reply's media or toggles following its
 * expert. The fields position and adapterType carry the tapped row and adapter kind from that
 * callback into the later network and player callbacks.
 */
package com.lansator.sportsapp.biz.matchscorepage.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.expert2.ProductCallbacks;
import com.lansator.bst.biz.product.expert2.ProductPresenter;
import com.lansator.bst.common.playVideo.PlayVideoActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.score.ExpertPromotionAdatper;
import com.lansator.sportsapp.adapter.score.MasterPromotionAdapter;
import com.lansator.sportsapp.biz.ballkingpage.BallKingActivity;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.model.CattleManModel;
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
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.datewidget.TextUtil;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Use the {@link PromotionTabFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PromotionTabFragment extends BaseFragment implements ResultCallback<ArrayMap<String, Integer>>,MasterPromotionAdapter.OnMasterItemListener ,ProductCallbacks.ProductSelectCallback, ProductCallbacks.ProductLoadCallback, RefreshLayout.OnRefreshListener {
    //判断是否可以上拉 下拉
    private boolean canScrollUp() {
        // Returns true by default when the scroll view is not bound or not VISIBLE; otherwise it
        // asks the scroll view itself.
        if (mNestedScrollView == null || mNestedScrollView.getVisibility() != View.VISIBLE)
            return true;
        // A negative direction checks upward scrolling, so the result is false once the content
        // sits at its top.
        return ViewCompat.canScrollVertically(mNestedScrollView, -1);
    }

    /**
     * Bundle key under which newInstance stores the match id and onCreate reads it back.
     */
    public static final String MATCH_ID_KEY = "matchId";

    @BindView(R.id.expert_promotion_view)
    RecyclerView mExpertRecyclerView;

    @BindView(R.id.expert_MultipleStatusView)
    MultipleStatusView mExpertMultipleStatusView;

    @BindView(R.id.NestedScrollView)
    NestedScrollView mNestedScrollView;

    @BindView(R.id.talent_promotion_view)
    RecyclerView mTalentRecyclerView;

    @BindView(R.id.master_MultipleStatusView)
    MultipleStatusView mMasterMultipleStatusView;


    String matchId;
    int position;
    ExpertPromotionAdatper expertAdapter;
    MasterPromotionAdapter masterAdapter;

    /**
     * Holds view type 1 rows (products) followed by view type 2 rows (question entries); tap
     * callbacks, updatePlayState and setAttention all index into this list by position.
     */
    ArrayList<ExpertPromotionModel> expertList = new ArrayList<>();
//    销售达人
    ArrayList<CattleManModel.DataEntity> masterList = new ArrayList<>();
    ProductPresenter productPresenter;


    /**
     * Set true when audio playback completes and false on a player error.
     */
    boolean videoReady = true;

    public PromotionTabFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param matchId the match id
     * @return A new instance of fragment PromotionTabFragment.
     */
    public static PromotionTabFragment newInstance(String matchId) {
        // The match id goes into the arguments bundle rather than a field, so onCreate can read it
        // again when the system recreates the fragment.
        PromotionTabFragment fragment = new PromotionTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MATCH_ID_KEY, matchId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Setup runs on lazy load, not in onCreateView, so the views bound there must already
        // exist; productPresenter stays null until this call.
        initViews("","");
    }
    @OnClick({R.id.expert_tv, R.id.ball_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.expert_tv:
                // Records the target page in PageNavigator, then reopens HomeActivity with
                // CLEAR_TOP, which closes activities stacked above an existing HomeActivity in the
                // task.
                PageNavigator.getInstance().navigateTo(PageNavigator.EXPERT,null);
                Intent i = new Intent(getActivity(), HomeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.startActivity(i);
                break;
            case R.id.ball_tv:
                // When AppConfig.launchDirectly is set, BallKingActivity opens on its own;
                // otherwise the route goes through HomeActivity with an empty Bundle for the
                // sub-tab page.
                if (AppConfig.launchDirectly){
                    getActivity().startActivity(new Intent(getActivity(), BallKingActivity.class));
                }else {
                    PageNavigator.getInstance().navigateTo(PageNavigator.WORLD_CUP_SUB_TAB_2,new Bundle());
                    Intent data = new Intent(getActivity(), HomeActivity.class);
                    data.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getActivity().startActivity(data);
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // matchId stays null if the fragment was created without arguments.
        Bundle bundle = getArguments();
        if (bundle != null) {
            matchId = bundle.getString(MATCH_ID_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_promotion_tab, container, false);
        // Binds the @BindView fields and the click handler to this view; initViews relies on these
        // fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRefresh() {
        // Reloads both lists with the same calls as initViews; productPresenter is assigned only
        // in initViews, so this depends on onLazyLoad having run.
        productPresenter.loadPromotionIndex(getActivity(), matchId, this);
        productPresenter.loadCattleMan(getActivity(), matchId, "1", this);

    }
    @Override
    public void onDataSelected(CattleManModel.DataEntity data) {
        // A selection in the master adapter reloads the master list with the same arguments as the
        // first load; the selected entry itself is not used.
        productPresenter.loadCattleMan(getActivity(), matchId, "1", this);
    }


    private void initViews(String actigionId,String topicid) {
        productPresenter = new ProductPresenter();

        // Nested scrolling is turned off on both lists so that the enclosing NestedScrollView
        // scrolls them together as one page.
        mExpertRecyclerView.setNestedScrollingEnabled(false);
        mExpertRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        expertAdapter = new ExpertPromotionAdatper(getActivity(), expertList);
        expertAdapter.setActionListener(this);
        mExpertRecyclerView.setAdapter(expertAdapter);

        mTalentRecyclerView.setNestedScrollingEnabled(false);
        mTalentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        masterAdapter = new MasterPromotionAdapter(getActivity(), R.layout.item_ball_king_guess_content, masterList);
        // The master adapter gets the child fragment manager and this fragment as its selection
        // listener, which routes selections to onDataSelected.
        masterAdapter.setFragmentManager(getChildFragmentManager());
        masterAdapter.setDataSelectionListener(this);
        mTalentRecyclerView.setAdapter(masterAdapter);


        // Both requests start together and their results arrive independently, each updating only
        // its own list and status view.
        productPresenter.loadPromotionIndex(getActivity(), matchId, this);
        productPresenter.loadCattleMan(getActivity(), matchId, "1", this);
    }

    @Override
    public void onResult(ArrayMap<String, Integer> data) {
        // Keys read from the adapter's map: type picks the action (0 plays, 1 toggles following),
        // Position is the row in expertList, and typeAdapter is kept for updatePlayState; other
        // type values do nothing.
        Integer type = data.get("type");
        LogUtil.logMessage("aaaaa","type>>"+type);
        switch (type) {
            case 0:
                //播放
                Integer position = data.get("Position");
                // The local position shadows the field, so a play tap leaves the row used by
                // setAttention unchanged; adapterType is stored because the player callbacks read
                // it after this method returns.
                adapterType = data.get("typeAdapter");
                requestMediaUrl(expertList.get(position).getQuestionsEntity(), position);

                break;
            case 1:
                //关注
                this.position = data.get("Position");
                // An expert with isAttention 0 is sent type 1, and any other value sends type 0;
                // both requests are keyed by the replier's id.
                if (expertList.get(this.position).getQuestionsEntity().getReplyInfo().getReplyerInfo().getIsAttention() == 0) {
                    //未关注
                    setAttention(expertList.get(this.position).getQuestionsEntity().getReplyInfo().getReplyerInfo().getId(), 1);
                } else {
                    //已关注
                    setAttention(expertList.get(this.position).getQuestionsEntity().getReplyInfo().getReplyerInfo().getId(), 0);
                }
                break;
        }
    }


    @Override
    public void onResult(boolean success, String msg, ExpertPromotionIndexModel data) {
        // A response counts only when the callback succeeded, code is 0 and status is 1; anything
        // else shows the empty view and leaves expertList unchanged.
        if (success && data.getCode() == 0 && data.getStatus() == 1) {
            if (data.getData() != null) {

                // Products are added first as view type 1 and question entries after them as type
                // 2; for example, 2 products and 3 questions give rows 0–1 of type 1 and rows 2–4
                // of type 2.
                if (data.getData().getProductList() != null && data.getData().getProductList().size() > 0) {
                    expertList.clear();
                    for (ExpertListData model : data.getData().getProductList()) {
                        expertList.add(new ExpertPromotionModel(1, model));
                    }
                }
                //专家解球
                if (data.getData().getQaList() != null && data.getData().getQaList().size() > 0) {
                    for (ConsultModel.QuestionsEntity map : data.getData().getQaList()) {
                        expertList.add(new ExpertPromotionModel(2, map));
                    }
                }

                // With non-null data, rows show content and no rows show empty; a null data
                // payload shows error, and the adapter is refreshed only in the non-null case.
                if (expertList.size() > 0) {
                    mExpertMultipleStatusView.showContent();
                } else {
                    mExpertMultipleStatusView.showEmpty();
                }
                expertAdapter.notifyDataSetChanged();
            } else {
                mExpertMultipleStatusView.showError();
            }
        } else {
            mExpertMultipleStatusView.showEmpty();
        }
    }

    @Override
    public void onResult(boolean b, String s, CattleManModel cattleManModel) {
        // masterList is replaced only when status is 1 and the data list is non-empty; every other
        // outcome shows the empty view and keeps the previous entries.
        if (b && cattleManModel.getStatus() == 1) {
            if (cattleManModel.getData() != null && cattleManModel.getData().size() > 0) {
                masterList.clear();
                masterList.addAll(cattleManModel.getData());
                if (masterList.size() > 0) {
                    mMasterMultipleStatusView.showContent();
                } else {
                    mMasterMultipleStatusView.showEmpty();
                }
                masterAdapter.notifyDataSetChanged();
            } else {
                mMasterMultipleStatusView.showEmpty();
            }
        } else {
            mMasterMultipleStatusView.showEmpty();
        }
    }

    /**
     * Stays -1 until a play tap stores typeAdapter; updatePlayState acts only when it is 0 or 1.
     */
    Integer adapterType = -1;

    /**
     * 根据 ReplyInfo 的replyId 获取 ReplyInfo 的mediaUrl
     *
     * @param questionsEntity
     */
    private void requestMediaUrl(final ConsultModel.QuestionsEntity questionsEntity, final Integer index) {
        // The reply id selects which reply's media URL the server returns.
        String url = ApiUrls.ApiQaBuyReplyUrl + "?replyId=" + questionsEntity.getReplyInfo().getReplyId();
        LogUtil.logMessage("aaa", "" + url);
        // No request is made once the host activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        AbHttpUtil util = new AbHttpUtil(getActivity());
        util.get(url, new AbStringHttpResponseListener() {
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
                // A body that fails to parse gives null and shows a toast; code 0 with data
                // continues, and any other result shows the server's errMsg.
                AskPayResult result = JsonHelper.parseObjectQuietly(content, AskPayResult.class);
                if (result == null) {
                    Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (result.getCode() == 0 && result.getData() != null) {
                    String mediaUrl = result.getData().getMediaUrl();
                    if (TextUtils.isEmpty(mediaUrl)) {
                        return;
                    }
                    // sendPlaySuccess is posted only when a non-empty media URL came back, and
                    // before playMedia runs.
                    EventBus.getDefault().post(new sendPlaySuccess());
                    playMedia(questionsEntity, mediaUrl, index);
                } else {
                    Toast.makeText(getActivity(), result.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 播放多媒体
     *
     * @param questionsEntity
     * @param mediaUrl
     */
    public void playMedia(ConsultModel.QuestionsEntity questionsEntity, String mediaUrl, final Integer index) {
        // QuestionEvent is posted for every play, before the media type is examined.
        EventBus.getDefault().post(new QuestionEvent());
        ConsultModel.ReplyInfoEntity replyInfoEntity = questionsEntity.getReplyInfo();
        final ConsultModel.ReplyerInfoEntity replyerInfoEntity = replyInfoEntity.getReplyerInfo();
        LogUtil.logMessage("aaaaa", "" + questionsEntity.getMediaType());
        // Media type 2 goes to the shared audio player; every other type opens a video activity.
        if (String.valueOf(questionsEntity.getMediaType()).equals("2")) {
            //音频播放

            IjkVideoPlayer.getInstance().stopPlayback();
            // The singleton player is stopped first so a previous clip does not keep playing, then
            // given the reply's own stored URL as both source and tag; the mediaUrl argument is
            // not used on this path.
            IjkVideoPlayer.getInstance().setDataSource(replyInfoEntity.getMediaUrl());
            IjkVideoPlayer.getInstance().setTag(replyInfoEntity.getMediaUrl());
            //播放状态
            IjkVideoPlayer.getInstance().setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    // Completion and error both clear the row's playing state and onPrepared sets
                    // it; completion also sets videoReady true and error sets it false, and index
                    // is the row captured when playback was requested.
                    videoReady = true;
                    updatePlayState(false, index);
                }
            });
            IjkVideoPlayer.getInstance().setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    updatePlayState(true, index);
                }
            });
            IjkVideoPlayer.getInstance().setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                    updatePlayState(false, index);
                    videoReady = false;
                    // Returning false reports the error to the player as not handled.
                    return false;
                }
            });
        } else {
            //视频播放
            if (TextUtils.isEmpty(mediaUrl)) {
                // Falls back to the reply's stored URL when the fetched one is empty.
                mediaUrl = replyInfoEntity.getMediaUrl();
            }
            // Type 1 opens PlayVideoActivity with FLAG_ACTIVITY_NEW_TASK; other non-2 types open
            // the second player activity with the URL, media id, media type, a header model built
            // from the replier's image, name and play count, and params_from 1.
            if (questionsEntity.getMediaType() == 1) {
                Intent discountIntent = PlayVideoActivity.createIntent(getContext(), mediaUrl);
                discountIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(discountIntent);

            } else {
                Intent liveIntent = new Intent(getActivity(), com.evvevel.play.PlayVideoActivity.class);
                liveIntent.putExtra("vedio_url", mediaUrl);
                liveIntent.putExtra("vedioID", replyInfoEntity.getMediaID());
                liveIntent.putExtra("mediaKey", questionsEntity.getMediaType());
                liveIntent.putExtra("player_top_model", new playerTopModel(TextUtil.combine("", ""),
                        replyerInfoEntity.getHeadImage(), replyerInfoEntity.getName(), replyInfoEntity.getPlayCount(), ""));
                liveIntent.putExtra("params_from", 1);
                startActivity(liveIntent);
            }

            // Play counts are recorded only on the video path; the audio branch does not call
            // recordPlay.
            recordPlay(getContext(), questionsEntity);
        }
    }

    /**
     * ConsultModel消息id播放次数
     */
    public void recordPlay(Context context, ConsultModel.QuestionsEntity questionsEntity) {
        String urlPlay = ApiUrls.ApiQaAddPlayCountUrl + "?replyId=" + questionsEntity.getReplyInfo().getReplyId();
        LogUtil.logMessage("aaa", "" + urlPlay);
        AbHttpUtil abHttpUtil = new AbHttpUtil(context);
        // The plain listener ignores the response, so nothing on screen depends on this request.
        abHttpUtil.get(urlPlay, new AbStringHttpResponseListener());
    }

    /**
     * ConsultModel更新视频播放状态图标
     *
     * @param isPlaying
     * @param position
     */
    private void updatePlayState(boolean isPlaying, int position) {
        // adapterType 0 and 1 take the same path: the row at position gets its animation flag and
        // the whole adapter refreshes; -1 or any other value changes nothing.
        if (adapterType == 0 && expertAdapter != null) {
            expertList.get(position).getQuestionsEntity().setStateAnimation(isPlaying);
            expertAdapter.notifyDataSetChanged();
        } else if (adapterType == 1 && expertAdapter != null) {
            expertList.get(position).getQuestionsEntity().setStateAnimation(isPlaying);
            expertAdapter.notifyDataSetChanged();
        }
    }

    private void setAttention(final int varId, final int attention) {
        // type carries the attention value chosen in onResult: 1 when the row showed isAttention
        // 0, otherwise 0.
        String url = ApiUrls.ApiQaSetAttentionUrl + "?memberId=" + UserSession.getMemberId() + "&" + "expertId=" + varId + "&type=" + attention;
        LogUtil.logMessage("aaaa", url);
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                SetAttentionModel result = JsonHelper.parseObjectQuietly(content, SetAttentionModel.class);
                if (result == null) {
                    Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                    return;
                }
                // On success an ExpertAttentionEvent carries the expert id as a string, with true
                // only when attention is 1, and the server message is shown on both success and
                // failure.
                if (result.getCode() == 0 && result.getStatus() == 1) {
                    if (attention == 1) {
                        EventBus.getDefault().post(new ExpertAttentionEvent(varId + "", true));
                    } else {
                        EventBus.getDefault().post(new ExpertAttentionEvent(varId + "", false));
                    }
                    Toast.makeText(getActivity(), result.getErrMsg(), Toast.LENGTH_SHORT).show();

                    // Matching uses the memberId of the row stored in the field position at tap
                    // time, while the request itself sent the replier's getId value.
                    String memberId = expertList.get(PromotionTabFragment.this.position).getQuestionsEntity().getReplyInfo().getReplyerInfo().getMemberId();

                    // Every type-2 row by the same memberId gets the new value, so several answers
                    // from one expert change together; for example, rows 2 and 4 by the same
                    // expert both become 1 after following from row 2. Type-1 rows are skipped.
                    for (int i = 0; i < expertList.size(); i++) {
                        if (expertList.get(i).getTypeView() == 2 && memberId.equals(expertList.get(i).getQuestionsEntity().getReplyInfo().getReplyerInfo().getMemberId())) {
                            expertList.get(i).getQuestionsEntity().getReplyInfo().getReplyerInfo().setIsAttention(attention);
                        }
                    }
                    expertAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), result.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


}
