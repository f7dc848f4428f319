/*
 * Shows a paged, pull-to-refresh list of answered questions and lets the user follow the answering
 * expert or play a reply, paying for it first when needed. Paging comes from an endless-scroll
 * listener and pull-to-refresh, both of which feed loadQuestions, which fills the adapter. Play
 * and follow taps go through itemListener to network calls whose results update the adapter and
 * are broadcast on EventBus, which this fragment also listens to. Audio plays through the shared
 * IjkVideoPlayer singleton, and is stopped whenever the fragment pauses or becomes invisible.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.google.gson.Gson;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ask.QuestionLookerAdapter;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.fragment.BaseFragment;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.SharedPrefsUtil;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.ask.AskLookerList.QuestionsEntity;
import com.lansator.sportsapp.model.ask.AskLookerList.ReplyInfoEntity;
import com.lansator.sportsapp.model.ask.AskPayResult;
import com.lansator.sportsapp.model.ask.QuestionAudioStop;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.pull.EndlessRecyclerOnScrollListener;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class QuestionLookerFragment extends BaseFragment {


    @BindView(R.id.question_lookers_recycler_view)
    RecyclerView mRecyclerView;
    private QuestionLookerAdapter adapter;

    private LinearLayoutManager layoutManager;

    @BindView(R.id.question_lookers_ptr_layout)
    MyPtrFrameLayout mPtrLayout;

    private EndlessRecyclerOnScrollListener scrollListener;

    /**
     * Static, so it is shared by every instance; it is read and cleared in onResume and
     * onHiddenChanged, and a true value there triggers one refresh.
     */
    public static boolean needRefresh = false;

    public QuestionLookerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_question_lookers, container, false);
        ButterKnife.bind(this, view);
        // Registering here pairs with the unregister in onDestroyView, so a recreated view
        // registers again without duplicating the subscription.
        EventBus.getDefault().register(this);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Until the "QuestionLooker" preference is true, every activity creation launches the
        // guide; this class never sets the flag.
        boolean shown = (boolean) SharedPrefsUtil.getPreference(getContext(), "QuestionLooker", false);
        if (!shown) {
            GuideActivity.launch(getContext(), 8);
        }
    }

    private void initViews() {
        adapter = new QuestionLookerAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());

        // The divider is 12dp tall, converted to pixels for the current screen density.
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity()).color(ContextCompat.getColor(getActivity(), R.color.diver)).size(AbViewUtil.dip2px(getActivity(), 12)).build();
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        // The listener calls onLoadMore with the next page number as the user scrolls near the
        // end, and loadPage loads that page in append mode.
        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadPage(currentPage);
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);

        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshList();
            }
        });

        // The cast assumes the RecyclerView keeps its default animator; turning off change
        // animations stops the crossfade on each notifyItemChanged or notifyDataSetChanged, which
        // happen often while audio plays.
        adapter.setOnItemActionListener(itemListener);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 加载页面
     */
    private void loadPage(int currentPage) {
        loadQuestions(currentPage, false);
    }

    /**
     * 刷新列表
     */
    private void refreshList() {
        // The old listener is swapped for a fresh one so the page it had reached on the previous
        // list is dropped before page 1 reloads.
        mRecyclerView.removeOnScrollListener(scrollListener);
        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadPage(currentPage);
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        // Silent, so no loading dialog appears; the pull-to-refresh header already shows progress,
        // and onFinish closes it.
        loadQuestions(1, true);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        // The first load is started here, not in onCreateView, so no data is fetched until the
        // fragment is first shown.
        scrollListener.setCurrentPage(1);
        loadPage(1);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing so it triggers only one reload; otherwise the rows
        // are only rebound.
        if (isVisible() && needRefresh) {
            needRefresh = false;
            refreshList();
        } else {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is a singleton shared by the app, so it is stopped here and the rows are
        // rebound to drop their playing state.
        IjkVideoPlayer.getInstance().stopPlayback();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        IjkVideoPlayer.getInstance().stopPlayback();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The non-short-circuit & gives the same result as && here, since both operands are plain
        // booleans.
        if (!hidden & needRefresh) {
            needRefresh = false;
            refreshList();
        }
    }

    private QuestionLookerAdapter.OnItemActionListener itemListener = new QuestionLookerAdapter.OnItemActionListener() {
        @Override
        public void onLikeClick(QuestionsEntity entity, int position) {
            // When the user is not logged in, checkLoginOrRedirect handles the redirect and the
            // follow is skipped.
            if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                return;
            }
            followExpert(entity, position);
        }

        @Override
        public void onPlayClick(QuestionsEntity entity, int position) {

            if (!AppHelper.checkLoginOrRedirect(getActivity())) {
                return;
            }

            ReplyInfoEntity replyInfo = entity.getReplyInfo();
            boolean needPay = replyInfo.getNeedPay();
            boolean iHasPay = replyInfo.getIHasPayed();
            int price = replyInfo.getFreeSecond();
            // Playback skips the pay prompt when the reply needs no payment, is already paid, or
            // getFreeSecond is nonzero. For example, needPay true, not paid and 0 free seconds
            // falls through to the pay confirmation dialog below.
            if (!needPay | iHasPay | (price != 0)) {
                String type = entity.getMediaType();
                if (TextUtils.equals(type, "2")) {
                    playAudio(entity, position);
                } else {
                    AskHelper.playAnswerVideo(getActivity(), entity);
                }
                return;
            }
            // The dialog text carries the reply's single price. Only confirming calls
            // payForQuestion; cancelling leaves the reply locked.
            String msg = String.format("本次扣除%sV", entity.getReplyInfo().getSinglePrice());
            ShowTipsDialog
                    .show(getActivity(), QuestionLookerFragment.this.getChildFragmentManager(), "注意", msg)
                    .setOnTipsActionListener(new ShowTipsDialog.PayTipsListener() {
                        @Override
                        public void onConfirm() {
                            payForQuestion(entity, position);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });


        }
    };

    private void payForQuestion(QuestionsEntity entity, int position) {
        // The purchase is a GET on the buy endpoint keyed by the reply id; a loading dialog covers
        // the request from onStart to onFinish.
        String url = ApiUrls.ApiQaBuyReplyUrl + "?replyId=" + entity.getReplyInfo().getReplyId();
        LogUtil.logMessage("aaa", "约问支付url：" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                AskPayResult result = JsonHelper.parseObjectQuietly(s, AskPayResult.class);
                if (result == null) {
                    showToast("数据出错");
                    return;
                }
                // Codes -2 and -3 are both treated as too little balance, so a toast shows and the
                // top-up web page opens.
                if (result.getCode() == -2 || result.getCode() == -3) {
                    showToast("余额不足，请充值");
                    AskHelper.openPayWebPage(getActivity());
                    return;
                }
                // On success the entity is marked paid and given the returned media URL in place,
                // so the adapter and later play taps use it without a reload. An empty URL ends
                // the handler silently.
                if (result.getCode() == 0 && result.getData() != null) {
                    String mediaUrl = result.getData().getMediaUrl();
                    if (TextUtils.isEmpty(mediaUrl)) {
                        return;
                    }
                    ReplyInfoEntity replyInfo = entity.getReplyInfo();
                    replyInfo.setiHasPayed("1");
                    replyInfo.setMediaUrl(mediaUrl);

                    adapter.notifyDataSetChanged();

                    // The purchase is broadcast so other screens can react to it.
                    EventBus.getDefault().post(new sendPlaySuccess());

                    String type = entity.getMediaType();
                    if (type.equals("2")) {
                        //音频
                        playAudio(entity, position);
                    } else {
                        AskHelper.playReplyMedia(getActivity(), entity, mediaUrl);
                    }
                    return;
                }
                // Any other code, or code 0 with no data, shows the server's message.
                showToast(result.getErrMsg());

            }
        });
    }

    private void followExpert(QuestionsEntity entity, int position) {
        //1关注 0取消关注,
        final int type = !entity.getReplyInfo().getReplyerInfo().isAttention() ? 1 : 0;
        final String expertId = entity.getReplyInfo().getReplyerInfo().getId();

        String url = ApiUrls.ApiQaSetAttentionUrl + "?type=" + type + "&expertId=" + expertId;
        LogUtil.logMessage("aaa", "关注专家url:" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                ABaseModel model = JsonHelper.parseObjectQuietly(s, ABaseModel.class);
                if (model == null) {
                    showToast("数据出错");
                    return;
                }
                showToast(model.getErrMsg());

                // The server's message is shown whatever the code, but the list changes only on
                // code 0.
                if (model.getCode() == 0) {
                    adapter.updateAttention(expertId, type);
                    // This fragment is registered too, so it also gets this event and calls
                    // updateAttention again with the same values; other screens use it to stay in
                    // sync.
                    EventBus.getDefault().post(new ExpertAttentionEvent(expertId, type == 1));
                }
            }
        });
    }

    /**
     * Mirrors follow changes made elsewhere, mapping the boolean back to the 1 or 0 that
     * updateAttention takes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpertAttentionEvent(ExpertAttentionEvent event) {
        String expertId = event.expertId;
        boolean isAttention = event.isAttention;
        int type = isAttention ? 1 : 0;
        adapter.updateAttention(expertId, type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionAudioStop(QuestionAudioStop event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载约问列表数据
     */
    private void loadQuestions(final int page, final boolean silent) {
        // The query asks for 20 questions per page for every expert and question type; pageIndex
        // is 1-based.
        String url = ApiUrls.ApiQaQueryQuestionsUrl + "?expertID=0&questionType=0&orderType=1&pageSize=20&pageIndex=" + page;
        LogUtil.logMessage("aaa", "约问首页问题列表：" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
                // refreshComplete runs after every request, success or failure, so the
                // pull-to-refresh header never stays stuck.
                mPtrLayout.refreshComplete();
            }

            @Override
            public void onStart() {
                super.onStart();
                // A loading dialog appears only for the first page of a non-silent load; paging
                // further down loads in the background.
                if (page == 1) {
                    if (!silent)
                        showLoading();
                }
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                Gson gson = new Gson();
                AskLookerList list = gson.fromJson(s, AskLookerList.class);
                // A null result, a nonzero code or missing data leaves the list as it was.
                if (list == null || list.getCode() != 0) {
                    return;
                }
                if (list.getData() == null) return;
                List<QuestionsEntity> questions = list.getData().getQuestions();
                // Page 1 replaces the list and any later page appends to it, so a refresh never
                // repeats rows.
                if (page == 1) {
                    adapter.clear();
                }
                adapter.addData(questions);
                adapter.notifyDataSetChanged();
                boolean hasNext = list.getData().getHasNext();

                // hasNext is passed for both adapter flags, so more loading and its footer turn on
                // and off together.
                adapter.setHasMore(hasNext, hasNext);
            }

        });
    }

    /**
     * The player is stopped before its source changes, so only one reply plays at a time.
     */
    private void playAudio(final QuestionsEntity entity, final int position) {
        ReplyInfoEntity replyInfo = entity.getReplyInfo();
        IjkVideoPlayer player = IjkVideoPlayer.getInstance();
        player.stopPlayback();
        player.setDataSource(replyInfo.getMediaUrl());
        // The tag holds the media URL, so the player's tag shows which reply is loaded.
        player.setTag(replyInfo.getMediaUrl());
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // On completion only the tapped row is rebound, using the position captured when
                // play was tapped.
                adapter.notifyItemChanged(position);
            }
        });
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                adapter.notifyDataSetChanged();
                // On prepare, all rows are rebound and one play of this entity is reported.
                AskHelper.reportPlayCount(getContext(), entity);
            }
        });

        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                adapter.notifyDataSetChanged();
                // Returning false leaves the error unhandled by this listener; all rows are
                // rebound first to drop their playing state.
                return false;
            }
        });
    }


}
