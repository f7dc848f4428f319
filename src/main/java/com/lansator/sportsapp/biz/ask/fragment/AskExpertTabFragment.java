/*
 * Lets a user pick a match, type a question and start a voice or on-demand paid question to the
 * chosen experts, and shows one answered question from the same category underneath. The fragment
 * is built through newInstance with an AskExpertList, and later fetches two things in parallel:
 * the latest answered question and the reward amounts. A loading cover stays on until both come
 * back with status 200. The shown question is kept in currentQuestion, and the reward, buy, share,
 * comment, play and detail buttons act on it. Removing an expert through an EventBus event
 * reprices the ask buttons with a multi-expert discount.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.lansator.bstapplib.R;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.api.http.RequestManager;
import com.lansator.sportsapp.adapter.bookask.AwardAnswerAdapter;
import com.lansator.sportsapp.biz.ask.AskDetailActivity;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.ask.InputPopup;
import com.lansator.sportsapp.biz.bstpage.UwExpertActivity;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.MatchSchedulesModel;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.bookask.AskExpertList;
import com.lansator.sportsapp.model.bookask.AskQuestion;
import com.lansator.sportsapp.model.bookask.BuyReplyResult;
import com.lansator.sportsapp.model.bookask.ExpertPrice;
import com.lansator.sportsapp.model.bookask.QuestionShareResult;
import com.lansator.sportsapp.model.bookask.RewardAnswerResult;
import com.lansator.sportsapp.model.evbus.RemoveExpertEvent;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.ViewSizeUtil;
import com.lansator.sportsapp.widget.CollapsedTextView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 向专家提问的标签页：选择赛事并提问，同时展示一条已回答的问题
 */
public class AskExpertTabFragment extends LazyLoadFragment implements FinanceCallbacks.AskLookerListStatusCallback,
                                                                    FinanceCallbacks.AskAwardCallback,
                                                                    FinanceCallbacks.RewardAnswerCallback,
                                                                    FinanceCallbacks.NullableBaseModelResultCallback,
                                                                    FinanceCallbacks.BuyReplyCallback,
                                                                    FinanceCallbacks.QuestionShareCallback,
                                                                    CommitQuestionFM.CommitListener {
    /** 点播 */
    public static final int                 TYPE_VIDEO             = 1;
    /** 语音 */
    public static final int                 TYPE_VOICE             = 2;
    /** 没有赛事 */
    public static final int                 TYPE_NO_MATCH          = 3;
    /**
     * Bundle key under which newInstance stores the AskExpertList and onCreate reads it back.
     */
    private static final String             ASK_EXPERT_LIST_KEY    = "ask_expert_list";
    /** 点播 */
    private static final String             MEDIA_VIDEO            = "1";
    /** 语音 */
    private static final String             MEDIA_AUDIO            = "2";
    /**
     * Tags every request this fragment sends, so onDestroy can cancel them all together through
     * RequestManager.
     */
    private static final String             TAG                    = AskExpertTabFragment.class.getSimpleName();
    @BindView(2131428719)
    TextView                                expertTv;
    @BindView(2131431779)
    LinearLayout                            selExpertLl;
    @BindView(2131430248)
    RelativeLayout                          matchRl;
    @BindView(2131428318)
    TextView                                dateTv;
    @BindView(2131430247)
    TextView                                matchLeagueTv;
    @BindView(2131430305)
    TextView                                matchTv;
    @BindView(2131430170)
    FrameLayout                             matchFl;
    @BindView(2131428186)
    LinearLayout                            contentLl;
    @BindView(2131431093)
    EditText                                questionEt;
    @BindView(2131427584)
    CheckBox                                anonymousAskBox;
    @BindView(2131427558)
    CheckBox                                allowLookBox;
    @BindView(2131427857)
    LinearLayout                            bottomLl;
    @BindView(2131431664)
    FrameLayout                             rootFl;
    @BindView(2131427682)
    TextView                                audioPriceTv;
    @BindView(2131433086)
    TextView                                videoPriceTv;
    @BindView(2131432256)
    TextView                                titleTv;
    @BindView(2131431117)
    TextView                                askTimeTv;
    @BindView(2131430300)
    TextView                                matchTeamTv;
    @BindView(2131430274)
    TextView                                matchNameTv;
    @BindView(2131430302)
    TextView                                matchTimeTv;
    @BindView(2131430165)
    CollapsedTextView                       matchContentTv;
    @BindView(2131427660)
    TextView                                askTypeTv;
    @BindView(2131431119)
    TextView                                audioLengthTv;
    @BindView(2131431141)
    TextView                                videoPlayCountTv;
    @BindView(2131427659)
    TextView                                askNameTv;
    @BindView(2131431121)
    TextView                                audioPlayCountTv;
    @BindView(2131431125)
    ImageButton                             commentBtn;
    @BindView(2131431536)
    TextView                                userNameTv;
    @BindView(2131431135)
    TextView                                qVideoPriceTv;
    @BindView(2131431136)
    TextView                                shareTv;
    @BindView(2131430411)
    TextView                                mostPopularTv;
    @BindView(2131432980)
    TextView                                upToDateTv;
    @BindView(2131431122)
    ImageView                               audioPayIv;
    @BindView(2131431120)
    ImageView                               audioUnPayIv;
    @BindView(2131431127)
    ImageView                               videoCoverIv;
    @BindView(2131431118)
    RelativeLayout                          audioLayout;
    @BindView(2131431123)
    FrameLayout                             audioPlayLayout;
    @BindView(2131431139)
    FrameLayout                             videoLayout;
    @BindView(2131431140)
    ImageButton                             videoPlayBtn;
    @BindView(2131431142)
    RelativeLayout                          videoPayLayout;
    @BindView(2131431124)
    TextView                                qAudioPriceTv;
    @BindView(2131431126)
    TextView                                commentCountTv;
    @BindView(2131431129)
    LinearLayout                            videoUnpayLayout;
    @BindView(2131431128)
    TextView                                contentTxTv;
    @BindView(2131431132)
    TextView                                expertNameTv;
    @BindView(2131431074)
    TextView                                contentPayBtn;
    @BindView(2131431130)
    ImageView                               expertAvatarIv;
    @BindView(2131431137)
    ImageButton                             tipBtn;
    @BindView(2131427652)
    ImageView                               askHeaderIv;
    @BindView(2131431134)
    LinearLayout                            replyLayout;
    /**
     * Comes from the arguments in onCreate and is used by almost every method, so the fragment
     * must be created through newInstance. Its expert price list is the same list that
     * onRemoveExpert shrinks.
     */
    private AskExpertList                   expertList;
    /**
     * Created on the first match-selector click and reused afterwards, so the match type passed to
     * it is fixed at that first creation.
     */
    private SelectMatchFM                   matchFragment;
    private AskApiService                   requester;
    private LoadingDialog                   loadingDialog;
    /**
     * Attached to the error cover by showEmptyView, so a retry only re-requests whatever has not
     * loaded yet.
     */
    private RetryClickListener              retryListener;
    /**
     * Read from the host UwExpertActivity in onCreate and handed to SelectMatchFM as its schedule
     * source. It may be null.
     */
    @Nullable
    private MatchSchedulesModel             matchSchedule;
    /**
     * Filled by the match selection listener. selectedType gets the listener's date argument and
     * stays "0" until a match is picked. An empty leagueName is what showCommitDialog takes to
     * mean "no match chosen".
     */
    private String matchDate, leagueName, matchName, selectedType = "0";
    private InputPopup                      commentDialog;
    private String[]                        tabTitles;
    /**
     * Built in onCreate with a 60dp top value. The same rect goes to every cover and error-cover
     * call, so the loading and empty states use the same area.
     */
    private Rect                            emptyRect;
    /**
     * Each flag is set only from its own response's status code. Both must be true before
     * showContentIfReady removes the cover, and the retry listener re-requests only the ones that
     * are false.
     */
    private boolean                         questionLoaded, awardLoaded;
    /**
     * Set together with replyId in bindQuestion. Both are sent to the reward request, so rewarding
     * works only after a question has been bound.
     */
    private String                          memberId;
    private String                          replyId;
    /**
     * The answered question shown at the bottom, set by the question response. It is mutated in
     * place after a purchase or a comment, then re-rendered.
     */
    private AskLookerList.QuestionsEntity   currentQuestion;
    /**
     * Kept only when the award response is 200 and non-null. The reward button returns silently
     * while this or its value list is null or empty.
     */
    private AskAwardValues                  awardValues;

    public AskExpertTabFragment() {
    }

    /**
     * Called from both load callbacks because their order is unknown. Only the second successful
     * one gets past the check, removes the progress cover and reveals bottomLl, which
     * onViewCreated hid.
     */
    private void showContentIfReady() {
        if (questionLoaded && awardLoaded) {
            //显示正常页面
            PageStateManager.getInstance().removeCover(rootFl);
            bottomLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 构建请求问题的参数
     */
    private List<ExpertPrice> buildExpertPriceList() {
        // With common reply, the real expert list is replaced by a single placeholder entry named
        // "公开回答" with commonReply set. Otherwise the expertList's own list is returned, so any
        // removals made by onRemoveExpert are already in it.
        List<ExpertPrice> expertPriceList = null;
        if (!expertList.isCommonReply()) {
            expertPriceList = expertList.getExpertPriceList();
        } else {
            //构建公开回答的选择专家
            expertPriceList = new ArrayList<>();
            ExpertPrice price = new ExpertPrice();
            price.setName("公开回答");
            price.setCommonReply(true);
            expertPriceList.add(price);
        }
        return expertPriceList;
    }

    /**
     * Shared by the balance callback, the reward failure path and the buy failure path. Only the
     * positive button has a listener: it closes the dialog and opens the recharge web page through
     * AskHelper.
     */
    private void showInsufficientBalanceDialog() {
        final AlertDialog dialog         = AlertDialog.newInstance(new AlertDialog.Builder().setTitle("提示").setTitleColor(R.color.primary_text_color)
                                                                                   .setMessage("余额不足")
                                                                                   .setMessageColor(R.color.primary_text_color)
                                                                                   .setNegativeButton("取消", R.color.primary_text_color)
                                                                                   .setPositiveButton("去充值", R.color.primary_text_color));
        View.OnClickListener  l          = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AskHelper.openPayWebPage(getContext());
            }
        };
        dialog.setOnPositiveClickListener(l);
        dialog.show(getChildFragmentManager(), null);
    }

    private void showEmptyView() {
        // Swaps the loading cover for a white error cover reading "暂无数据". Tapping it runs
        // retryListener.
        PageStateManager.getInstance().showErrorCoverWithBackground(rootFl, emptyRect, R.color.white, "暂无数据", retryListener);
    }


    /**
     * 授权专家
     *
     * @param expertPriceList 授权选择的专家
     *
     * @return 专家名称组合
     */
    private String buildExpertNames(List<ExpertPrice> expertPriceList) {
        // Joins the names with an "@" before each and commas between. For example, experts A and B
        // give "@A,@B". A null or empty list gives "", which onRemoveExpert then puts into the
        // ask_expert text.
        StringBuilder string = new StringBuilder();
        if (expertPriceList != null && !expertPriceList.isEmpty()) {
            for (ExpertPrice e : expertPriceList) {
                if (string.length() > 0) {
                    string.append(",");
                }
                string.append("@");
                string.append(e.getName());
            }
        }
        return string.toString();
    }

    private void showCommitDialog(String askType) {
        // Only match-based categories (TYPE_VIDEO, TYPE_VOICE) need a selected match.
        // TYPE_NO_MATCH skips the check because its match panel is hidden.
        if (expertList.getQuestionType() != TYPE_NO_MATCH) {
            if (TextUtils.isEmpty(leagueName)) {
                ToastUtil.getInstance(getActivity()).show("请选择赛事");
                return;
            }
        }

        // A new CommitQuestionFM is built from a snapshot of the current form each time. The
        // listener is attached after show so the fragment can report back through the
        // CommitListener interface.
        CommitQuestionFM fragment = CommitQuestionFM.newInstance(buildQuestion(askType));
        if (!fragment.isAdded()) {
            fragment.show(getChildFragmentManager(), null);
            fragment.setListener(this);
        }
    }

    private AskQuestion buildQuestion(String askType) {
        // The local names do not match the fields they copy: matchDate takes selectedType,
        // leagueName takes the matchName field, eventName takes the leagueName field and eventDate
        // takes the matchDate field. They are then passed to AskQuestion in exactly the order
        // written below, so changing either side changes what the server receives.
        String matchDate = selectedType;
        String leagueName = this.matchName;
        String eventName = this.leagueName;
        String eventDate = this.matchDate;
        String content = questionEt.getText().toString();
        /**
         * 构建问题
         */
        AskQuestion askQuestion = new AskQuestion(eventDate, eventName, leagueName, expertList.getTotalName(), content, askType,
                                                  anonymousAskBox.isChecked(), allowLookBox.isChecked(),
                                                  buildExpertPriceList(), expertList.getQuestionType() + "", matchDate,
                                                  expertList.isCommonReply(),expertList.getTotalVideoPrice()+"");
        return askQuestion;
    }

    @Override
    public void lazyLoad() {
        // Asks for the answered-question list of this category (arguments "0", the question type,
        // then 1, 1, 1). The result arrives in onResult(int, AskLookerList).
        requester.fetchExpertQuestions(getContext(), TAG, "0", expertList.getQuestionType(), 1, 1, 1, this);
        // Sent alongside the question request with no ordering between them. Its result arrives in
        // onResult(int, AskAwardValues).
        requester.fetchAwardValues(getContext(), TAG, this);
    }

    @Override
    protected void onFragmentVisible() {
        // Refreshes the header from the host activity's current tab title each time the tab
        // becomes visible. If the fragment has no activity, the header keeps its old text.
        UwExpertActivity activity = (UwExpertActivity) getActivity();
        if(activity!=null){
            titleTv.setText(activity.getCurrentTabTitle());
        }
    }

    /**
     * The click handler is bound by numeric view ids, but the body dispatches on R.id constants,
     * so every branch below needs its R.id to resolve to one of these numbers.
     */
    @OnClick({2131431779, 2131433149, 2131433068, 2131428591, 2131431137,
              2131431074, 2131431136, 2131431125,
              2131431140, 2131427857})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.sel_expert_ll || id == R.id.edit_tv) {
            // The starting value 2 matters only when the selector already exists. On first
            // creation, video questions get TYPE_VIDEO and every other type, including
            // TYPE_NO_MATCH, gets TYPE_VOICE.
            int matchType = 2;
            if (matchFragment == null) {
                matchType = expertList.getQuestionType() == TYPE_VIDEO ? TYPE_VIDEO : TYPE_VOICE;
                matchFragment = SelectMatchFM.newInstance(matchSchedule, matchType);
            }
            if (!matchFragment.isAdded()) {
                matchFragment.show(getChildFragmentManager(), null);
            }
            // The listener is set again on every click, replacing the previous one on the cached
            // selector. After a pick, the "select" row is hidden, the match summary is shown and
            // the fields used by buildQuestion are stored.
            matchFragment.setOnMatchSelectedListener(new SelectMatchFM.OnMatchSelectedListener() {
                @Override
                public void onMatchSelected(String date, String matchDate, String matchLeague, String matchName) {
                    selExpertLl.setVisibility(View.GONE);
                    matchRl.setVisibility(View.VISIBLE);
                    selectedType = date;
                    AskExpertTabFragment.this.matchName = matchName;
                    leagueName = matchLeague;
                    AskExpertTabFragment.this.matchDate = matchDate;
                    dateTv.setText(String.format("日期:  %s", matchDate));
                    matchLeagueTv.setText(String.format("赛事:  %s", matchLeague));
                    matchTv.setText(matchName);
                }
            });
        } else if (id == R.id.voice_ask_ll) {
            // 发起语音咨询
            showCommitDialog("2");
        } else if (id == R.id.video_ask_ll) {
            // 发起点播咨询
            showCommitDialog("1");
        } else if (id == R.id.question_reply_tip_btn) {
            // 打赏
            if(awardValues==null||awardValues.getData()==null||awardValues.getData().getValues()==null||awardValues.getData().getValues().isEmpty()){
                return;
            }

            final AwardPopup popup = new AwardPopup(getContext(), awardValues.getData().getValues());
            popup.setAnswerListener(new AwardAnswerAdapter.AnswerSelectedListener() {
                @Override
                public void onAnswerSelected(int position, AwardAnswerAdapter adapter) {
                    popup.dismiss();
                    // The check avoids adding the same loading dialog fragment a second time if it
                    // is still showing from an earlier request.
                    if (!loadingDialog.isAdded()) {
                        loadingDialog.show(getChildFragmentManager(), null);
                    }
                    AskAwardValues.ValuesEntity values = adapter.getItem(position);
                    // The chosen amount's id, together with replyId and memberId from
                    // bindQuestion, goes to the reward request. The outcome comes back in
                    // onResult(int, RewardAnswerResult).
                    requester.rewardAnswer(getContext(), TAG, replyId, values.getId() + "", memberId,
                                           AskExpertTabFragment.this);
                }
            });
            popup.showAtLocation(tipBtn, Gravity.NO_GRAVITY, 0, 0);
        } else if (id == R.id.question_content_pay_btn) {
            // The price is read once when the dialog is built and placed into the buy_reply_media
            // HTML message. The reply id is read again when "购买" is tapped.
            final String price =currentQuestion.getReplyInfo().getSinglePrice();
            final AlertDialog dialog         = AlertDialog.newInstance(new AlertDialog.Builder().setTitle("是否购买?")
                                                                                       .setTitleColor(R.color.primary_text_color)
                                                                                       .setMessage(Html.fromHtml(getString(R.string.buy_reply_media,price)))
                                                                                       .setMessageColor(R.color.primary_text_color)
                                                                                       .setNegativeButton("取消",
                                                                                          R.color.primary_text_color)
                                                                                       .setPositiveButton("购买",
                                                                                          R.color.primary_text_color));
            View.OnClickListener  l          = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (!loadingDialog.isAdded()) {
                        loadingDialog.show(getChildFragmentManager(), null);
                    }
                    int replyId = currentQuestion.getReplyInfo().getReplyId();
                    // The purchase result returns to onResult(int, BuyReplyResult), which unlocks
                    // the media on success.
                    requester.buyReply(getContext(), TAG, replyId + "", AskExpertTabFragment.this);
                }
            };
            dialog.setOnPositiveClickListener(l);
            dialog.show(getChildFragmentManager(), null);
        } else if (id == R.id.question_reply_share_tv) {
            // 点击分享
            String linkUrl = "http://share.example/bst/shareqa.aspx?uid=%d&qid=%s";
            // Uses Locale.CHINESE for fixed formatting. The %d specifier requires
            // UserSession.getUserId() to be an integral value, and the question id fills the %s.
            String format = String.format(Locale.CHINESE, linkUrl, UserSession.getUserId(), currentQuestion.getQuestionId());
            final ShareFragment fragment = ShareFragment.newInstance(String.format("%s接受了我的约问,与你相约《示例应用》", currentQuestion.getUser().getName()),
                                         String.format("%s%s", currentQuestion.getUser().getName(),
                                                       currentQuestion.getReplyInfo().getShortMessage()),
                                         currentQuestion.getReplyInfo().getReplyerInfo().getHeadImage(),
                                         format);
            // Only a completed share is reported to the server, with the question, sharer, asker,
            // reply and replier ids. Share errors and cancellations are ignored.
            ShareHelper.ShareCallback callback = new ShareHelper.ShareCallback() {
                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    AskLookerList.QuestionsEntity item = currentQuestion;
                    requester.shareQuestion(getContext(), TAG, item.getQuestionId(), UserSession.getUserId() + "",
                                            item.getUser().getMemberId(), item.getReplyInfo().getReplyId() + "",
                                            item.getReplyInfo().getReplyerInfo().getMemberId(),
                                            AskExpertTabFragment.this);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            };
            fragment.setShareStartListener(callback);
            fragment.show(getChildFragmentManager(), null);
        } else if (id == R.id.question_reply_comment_btn) {
            // A new input popup is created on every tap, capped at 80 characters. The field keeps
            // it so onSubmitResult can close it once the server responds.
            commentDialog = new InputPopup(getContext());
            commentDialog.addFilter(new InputPopup.MaxLengthFilter(getContext(), 80));
            commentDialog.setSendListener(new InputPopup.OnSendListener() {
                @Override
                public void onSend(String message) {
                    // Guards against sending when no question has loaded yet. In that case the
                    // loading dialog is never shown, so nothing is left to dismiss.
                    if (currentQuestion == null) {return;}
                    if (!loadingDialog.isAdded()) {
                        loadingDialog.show(getChildFragmentManager(), "comment");
                    }
                    requester.submitAskAnswer(getContext(), TAG, currentQuestion.getQuestionId(), message,
                                              AskExpertTabFragment.this);
                }
            });
            commentDialog.show(commentBtn);
        } else if (id == R.id.question_reply_audio_play_iv || id == R.id.question_reply_video_play_btn) {
            // play answer media
            AskHelper.playAnswerVideo(getContext(), currentQuestion);
        } else if (id == R.id.bottom_ll) {
            // 跳转问答详情
            startActivity(AskDetailActivity.createIntent(getContext(),currentQuestion.getQuestionId()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onRemoveExpert receives events for the
        // fragment's whole lifetime, including while its view is gone.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args != null) {
            expertList = args.getParcelable(ASK_EXPERT_LIST_KEY);
        }
        tabTitles = getResources().getStringArray(R.array.uw_expert_tab);
        // Assumes the host is UwExpertActivity. The schedule is read once and handed to the match
        // selector when it is first created.
        matchSchedule = ((UwExpertActivity) getActivity()).getMatchSchedules();
        requester = new AskApiService();
        loadingDialog = new LoadingDialog();
        retryListener = new RetryClickListener();
        // The 60dp top value is converted to pixels once with the context's density.
        emptyRect = new Rect(0, (int) ViewSizeUtil.dipToPx(getContext(), 60f), 0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ask_expert_tab, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels all pending requests with this fragment's TAG, so no load or action callback
        // arrives after destruction.
        RequestManager.getInstance().cancel(TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The bottom block starts hidden and a progress cover is laid over rootFl before anything
        // else, so nothing shows until showContentIfReady or showEmptyView replaces the cover.
        bottomLl.setVisibility(View.GONE);
        //首先添加一个页面让它占据一块区域，并将进度条展示出来
        PageStateManager.getInstance().showCoverWithBackground(rootFl, emptyRect, R.color.white);

        super.onViewCreated(view, savedInstanceState);
        // Uses the list's total name at first. onRemoveExpert later rebuilds this text from the
        // remaining experts.
        expertTv.setText(Html.fromHtml(getString(R.string.ask_expert, expertList.getTotalName())));
        questionEt.setHint(Html.fromHtml(getString(R.string.ask_question_hint)));
        // Limits the question to 80 characters, the same limit the comment popup uses.
        questionEt.setFilters(new InputFilter[]{new InputPopup.MaxLengthFilter(getActivity(), 80)});

        // Formats the starting prices with one decimal and a "V" suffix; for example, 12.5 becomes
        // "12.5V".
        audioPriceTv.setText(String.format(Locale.CHINESE, "%.1fV", expertList.getTotalAudioPrice(), MEDIA_AUDIO));
        videoPriceTv.setText(String.format(Locale.CHINESE, "%.1fV", expertList.getTotalVideoPrice(), MEDIA_VIDEO));
        // Question types run from 1 to 3 and map to array indexes 0 to 2; for example,
        // TYPE_NO_MATCH (3) reads tabTitles[2]. The uw_expert_tab array therefore needs at least
        // three entries.
        titleTv.setText(tabTitles[expertList.getQuestionType() - 1]);

        /** 是否是没有赛事的 */
        boolean isNoMatch = expertList.getQuestionType() == TYPE_NO_MATCH;
        // Questions with no match hide the match panel and change contentLl's existing layout
        // params in place to give it a 10dp top margin.
        if (isNoMatch) {//没有赛事,只显示标题和提问栏
            matchFl.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentLl.getLayoutParams();
            lp.topMargin = (int) ViewSizeUtil.dipToPx(getContext(), 10);
        }
    }

    @Override
    public void onBalanceInsufficient() {
        showInsufficientBalanceDialog();
    }

    @Override
    public void onSubmitResult(int statusCode, @Nullable ABaseModel baseModel) {
        // Returns early once detached, so the view fields below are not touched after the fragment
        // leaves its activity.
        if (isDetached()) {return;}
        loadingDialog.dismiss();

        if(commentDialog!=null&&commentDialog.isShowing()){
            commentDialog.dismiss();
        }

        // Either a non-200 status or a missing body counts as failure. The popup and the loading
        // dialog are already closed at that point, so only the toast is left.
        if (statusCode != 200 || baseModel == null) {
            showToast("评论失败");
            return;
        }

        // Prefers the server's message and falls back to "评论成功" when it is empty.
        String msg = baseModel.getActualMsg();
        if (TextUtils.isEmpty(msg)) {
            msg = "评论成功";
        }
        showToast(msg);

        // Increments the count locally instead of fetching again; for example, 4 becomes 5. The
        // label then shows the entity's own formatted count string.
        currentQuestion.setCommentCount(currentQuestion.getCommentCountInt() + 1);
        commentCountTv.setText(currentQuestion.getCommentCountStr());
    }

    public static AskExpertTabFragment newInstance(AskExpertList list) {
        AskExpertTabFragment fragment = new AskExpertTabFragment();
        Bundle args = new Bundle();
        args.putParcelable(ASK_EXPERT_LIST_KEY, list);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 修改播放Layout
     */
    private void updateMediaVisibility(AskLookerList.QuestionsEntity data) {
        AskLookerList.ReplyInfoEntity replyInfo = data.getReplyInfo();
        String mediaType = data.getMediaType();
        boolean hasPay = replyInfo.getIHasPayed() || !replyInfo.getNeedPay();

        if (MEDIA_VIDEO.equals(mediaType) && hasPay) {//点播 已购买
            videoLayout.setVisibility(View.VISIBLE);
            videoPayLayout.setVisibility(View.VISIBLE);
            videoUnpayLayout.setVisibility(View.GONE);
            audioLayout.setVisibility(View.GONE);
        } else if (MEDIA_VIDEO.equals(mediaType) && !hasPay) {//点播 未购买
            videoLayout.setVisibility(View.VISIBLE);
            videoPayLayout.setVisibility(View.GONE);
            videoUnpayLayout.setVisibility(View.VISIBLE);
            audioLayout.setVisibility(View.GONE);
        } else if (MEDIA_AUDIO.equals(mediaType) && hasPay) {//语音 已购买
            videoLayout.setVisibility(View.GONE);
            audioLayout.setVisibility(View.VISIBLE);
            audioPayIv.setVisibility(View.VISIBLE);
            audioUnPayIv.setVisibility(View.GONE);
            qAudioPriceTv.setVisibility(View.GONE);
        } else if (MEDIA_AUDIO.equals(mediaType) && !hasPay) {//语音 未购买
            videoLayout.setVisibility(View.GONE);
            audioLayout.setVisibility(View.VISIBLE);
            audioPayIv.setVisibility(View.GONE);
            audioUnPayIv.setVisibility(View.VISIBLE);
            qAudioPriceTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResult(int code, @Nullable AskLookerList lookerList) {
        if (isDetached()) {return;}
        if (code == 200 && lookerList != null) {
            // Only the first question in the response is shown. It is stored as currentQuestion
            // before binding so that every button handler acts on this entry.
            AskLookerList.QuestionsEntity data = lookerList.getData().getQuestions().get(0);
            currentQuestion = data;
            bindQuestion(data);
        }

        // Success depends only on the status code. A 200 with a null body still counts as loaded,
        // and any other code brings up the retry cover.
        questionLoaded = code == 200;
        showContentIfReady();
        if (!questionLoaded) {
            showEmptyView();
        }
    }

    @Override
    public void onResult(int code, @Nullable AskAwardValues awardValues) {
        if (isDetached()) {return;}
        // A failed response leaves any earlier award values in place, and the retry listener asks
        // again only while awardLoaded is false.
        if (code == 200 && awardValues != null) {
            this.awardValues = awardValues;
        }

        awardLoaded = code == 200;
        showContentIfReady();
        if (!awardLoaded) {
            showEmptyView();
        }
    }

    /**
     * Fills the whole answered-question card from one entity. It is called on first load and again
     * after a purchase, so everything the card shows must be derived from the entity here rather
     * than set elsewhere.
     */
    private void bindQuestion(AskLookerList.QuestionsEntity data) {
        AskLookerList.UserEntity user = data.getUser();
        AskLookerList.EventInfoEntity eventInfo = data.getEventInfo();
        AskLookerList.ReplyInfoEntity replyInfo = data.getReplyInfo();
        AskLookerList.ReplyerInfoEntity replyerInfo = replyInfo.getReplyerInfo();

        // Stored for the reward flow, which sends replyId and the asker's member id with the
        // chosen amount.
        replyId = replyInfo.getReplyId() + "";
        memberId = user.getMemberId();

        askNameTv.setText(user.getName());
        askTimeTv.setText(data.getCreateTime());
        askTypeTv.setText(data.getTypeName());
        Glide.with(this)
                   .load(user.getHeadImage())
                   .asBitmap()
                   .placeholder(R.drawable.login_head)
                   .error(R.drawable.login_head)
                   .centerCrop()
                   .into(askHeaderIv);

        matchTeamTv.setText(eventInfo.getName());
        matchNameTv.setText(eventInfo.getTypeName());
        matchTimeTv.setText(eventInfo.getBeginTime());
        
        matchContentTv.setShowText(data.getContent());
        // The orange_primary HTML string gets the asker's name with an "@" before it, followed by
        // the reply's short message.
        userNameTv.setText(Html.fromHtml(getString(R.string.orange_primary, "@" + user.getName(),replyInfo.getShortMessage())));

        contentTxTv.setText(replyInfo.getContent());
        expertNameTv.setText(replyerInfo.getName());
        Glide.with(this)
                   .load(replyerInfo.getHeadImage())
                   .asBitmap()
                   .placeholder(R.drawable.login_head)
                   .error(R.drawable.login_head)
                   .centerCrop()
                   .into(expertAvatarIv);

        // Shows the media length followed by a double-quote mark; for example, 30 becomes 30".
        audioLengthTv.setText(String.format("%s\"", replyInfo.getMediaLength()));
        audioPlayCountTv.setText(String.format("超过%s播放", replyInfo.getPlayCount()));
        videoPlayCountTv.setText(String.format("超过%s播放", replyInfo.getPlayCount()));

        // The price is shown as-is from the server; for example, "1" gives "围观仅需1V".
        qVideoPriceTv.setText(String.format("围观仅需%sV", data.getReplyInfo().getSinglePrice()));
        Glide.with(this)
                   .load(replyInfo.getCoverUrl())
                   .asBitmap()
                   .centerCrop()
                   .placeholder(R.drawable.imgdefault)
                   .error(R.drawable.imgdefault)
                   .into(videoCoverIv);
        // Runs after all texts are set, so the purchase flow's rebind also switches the layout
        // from the unpaid to the paid state.
        updateMediaVisibility(data);
        commentCountTv.setText(data.getCommentCountStr());
    }

    @Override
    public void onResult(int code, @Nullable RewardAnswerResult model) {
        if (isDetached()) return;
        loadingDialog.dismiss();
        // A missing body is reported as a reward failure whatever the status.
        if (model == null) {
            ToastUtil.getInstance(getActivity()).show("打赏失败");
            return;
        }
        // With status 200 the server's message is shown. Otherwise only codes -2 and -3 from the
        // body lead to the insufficient-balance dialog, and any other failure shows nothing.
        boolean success = code == 200;
        int actualCode = model.getCode();
        if (success) {
            ToastUtil.getInstance(getActivity()).show(model.getActualMsg());
        } else if (actualCode == -2 || actualCode == -3) {
            showInsufficientBalanceDialog();
        }
    }

    /**
     * Runs on the main thread because it updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveExpert(RemoveExpertEvent event) {
        ExpertPrice expert = event.expert;
        List<ExpertPrice> expertPrices = expertList.getExpertPriceList();
        if(expertPrices!=null) {
            // Removal goes through List.remove(Object), so it depends on ExpertPrice equality. An
            // expert that matches nothing leaves the list unchanged, but prices are still
            // recalculated.
            expertPrices.remove(expert);
        }
        // A null expert skips the price and name refresh completely.
        if(expert!=null){
            //计算语音费和点播费
            String          AudioprecounString = String.format(Locale.CHINESE, "%.1f", calcTotalPrice(expertPrices, MEDIA_AUDIO));
            String          VideoprecounString =String.format(Locale.CHINESE, "%.1f", calcTotalPrice(expertPrices, MEDIA_VIDEO));
            audioPriceTv.setText(String.format("%sV", AudioprecounString));
            videoPriceTv.setText(String.format("%sV", VideoprecounString));

            expertTv.setText(Html.fromHtml(getString(R.string.ask_expert, buildExpertNames(expertPrices))));
        }
    }

    /**
     * 计算总价格，多位专家时打折
     *
     * @param expertPrices 专家价格列表
     * @param mediaType    媒体类型
     * @return 总价格
     */
    private double calcTotalPrice(List<ExpertPrice> expertPrices, String mediaType) {
        // A null or empty list costs 0, shown as "0.0V".
        if (expertPrices == null || expertPrices.isEmpty()) {
            return 0;
        }

        double price = 0d;
        for (ExpertPrice expertPrice : expertPrices) {
            if (mediaType.equals(MEDIA_VIDEO)) {
                // Each price string must parse as a number. A value that cannot be parsed throws
                // NumberFormatException out of the event handler.
                price += Double.parseDouble(expertPrice.getVideoPrice());
            } else if (mediaType.equals(MEDIA_AUDIO)) {
                price += Double.parseDouble(expertPrice.getSoundPrice());
            }
        }

        // Three or more experts get 20% off and two get 10% off. For example, video prices "10"
        // and "20" sum to 30, times 0.9 gives 27, shown as "27.0". Prices 10, 20 and 30 sum to 60,
        // times 0.8 gives 48.0. The float factors add tiny errors that the one-decimal format
        // hides.
        if (expertPrices.size() >= 3) {
            price *= 0.8f;
        } else if (expertPrices.size() >= 2) {
            price *= 0.9f;
        }
        return price;
    }

    @Override
    public void onResult(int code, @Nullable BuyReplyResult replyResult) {
        if (isDetached()) return;
        loadingDialog.dismiss();

        if (replyResult == null) {
            showToast("回复失败");
            return;
        }

        // The server message is shown for success and failure alike, before the status is checked.
        showToast(replyResult.getActualMsg());

        int actualCode = replyResult.getCode();
        // On success the reply is marked as paid with "1" and given the returned media URL.
        // Rebinding then shows the paid player, and playback reads the new URL.
        if (code == 200) {
            String mediaUrl = replyResult.getData().getMediaUrl();
            currentQuestion.getReplyInfo().setiHasPayed("1");
            currentQuestion.getReplyInfo().setMediaUrl(mediaUrl);
            bindQuestion(currentQuestion);
        } else if (actualCode == -2 || actualCode == -3) {
            showInsufficientBalanceDialog();
        }
    }

    @Override
    public void onResult(int code, @Nullable QuestionShareResult result) {
        // Whatever the status, a null body shows "分享失败" and otherwise the server's message is
        // shown. This callback does not check isDetached.
        showToast(result == null ? "分享失败" : result.getActualMsg());
    }

    /**
     * Puts the progress cover back, then re-requests only the data that has not loaded yet, so a
     * single failed call does not trigger the successful one again.
     */
    private class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            PageStateManager.getInstance().showCoverWithBackground(rootFl, emptyRect, R.color.white);
            if (!questionLoaded) {
                requester.fetchExpertQuestions(getContext(), TAG, "0", expertList.getQuestionType(), 1, 1, 1,
                                               AskExpertTabFragment.this);
            }
            if (!awardLoaded) {
                requester.fetchAwardValues(getContext(), TAG, AskExpertTabFragment.this);
            }
        }
    }

    /**
     * Restricts annotated ints to the three question-type constants. Source retention means the
     * check applies only at build time.
     */
    @IntDef({TYPE_VIDEO, TYPE_VOICE, TYPE_NO_MATCH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface QuestionType {
    }
}
