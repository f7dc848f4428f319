/*
 * Shows one question's detail screen: a header holding the question, a paged comment list beneath
 * it, and an input row for posting comments. onCreate builds the adapter and scroll listener,
 * inserts the header, then fires the detail, first-page comment and award-value requests, whose
 * callbacks fill the shared fields question, commentAdapter and awardValues. Taps on the header go
 * to holderListener, which after a login check opens the input popup, the award popup, sharing,
 * playback or a pay confirmation. Posting a comment, liking, tipping and paying each call the
 * server through httpUtil and, on code 0, patch local state and views, with a successful comment
 * also reloading the first page.
 */
package com.lansator.sportsapp.biz.ask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.ask.AskDetailCommentAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.biz.ask.fragment.AskLookersFragment;
import com.lansator.sportsapp.biz.ask.fragment.AwardPricePopup;
import com.lansator.sportsapp.biz.ask.fragment.QuestionTipSuccessDialog;
import com.lansator.sportsapp.biz.ask.fragment.ShowTipsDialog;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskDetailComment;
import com.lansator.sportsapp.model.ask.AskDetailInfo;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.ask.TipsResultModel;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.pull.EndlessRecyclerOnScrollListener;
import com.lansator.sportsapp.util.LoadStatusView;
import com.umeng.socialize.UMShareAPI;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Des:约问详情界面
 */
@Deprecated
public class AskDetailActivity extends AbstractActivity {

    /**
     * Intent extra keys written by createIntent; EXTRA_ID is read back in initTitleBar as the
     * question id.
     */
    public static final String EXTRA_ID = "params_id";
    public static final String EXTRA_SHOW_EDIT = "params_show_edit";

    @Deprecated
    public static Intent createIntent(Context context, String questionId, boolean showEdit) {
        Intent intent = new Intent(context, AskDetailActivity.class);
        intent.putExtra(EXTRA_ID, questionId);
        intent.putExtra(EXTRA_SHOW_EDIT, showEdit);
        return intent;
    }

    /**
     * Convenience overload that passes showEdit as false.
     */
    public static Intent createIntent(Context context, String questionId) {
        return createIntent(context, questionId, false);
    }

    @BindView(2131427650) // ask_detail_recycler_view
    RecyclerView mRecyclerView;

    @BindView(2131427649) // ask_detail_input_tv
    TextView mInputTv;

    @BindView(2131427651) // ask_detail_send_btn
    Button mSendBtn;

    /**
     * Starts at "0" and is replaced in initTitleBar by the EXTRA_ID value; it is appended to the
     * detail and comment URLs and posted with each new comment.
     */
    private String questionId = "0";
    private View headerView;
    private QuestionContentHolder headerHolder;
    private AskDetailCommentAdapter commentAdapter;
    private EndlessRecyclerOnScrollListener endlessScrollListener;
    private InputPopup inputPopup;
    private LoadStatusView loadingLayout;
    /**
     * Set only when the detail request succeeds and null until then, which is why sendComment
     * checks it before bumping the comment count; tipping also reads it.
     */
    private AskLookerList.QuestionsEntity question;
    /**
     * Starts as an empty list so size checks work before any load; replaced by the server list
     * once loadAwardValues succeeds, after which a non-empty list serves as a cache.
     */
    private List<AskAwardValues.ValuesEntity> awardValues = Collections.emptyList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingLayout = new LoadStatusView.Builder(this).build();
        // On retry the detail and page 1 of the comments are requested again, and the scroll
        // listener's page counter is reset to 1 to match the reloaded page.
        loadingLayout.setOnRetryListener(new LoadStatusView.OnRetryListener() {
            @Override
            public void onRetry() {
                registerMuteReceiver();
                endlessScrollListener.setCurrentPage(1);
                loadComments(1);
            }
        });
        // The status view wraps the inflated layout, so it must exist before setContentView;
        // ButterKnife.bind has to follow setContentView because the bound views live in that
        // layout.
        setContentView(loadingLayout.setContentById(R.layout.activity_ask_detail));
        setStatusBarVisible(true);
        ButterKnife.bind(this);

        setTitle("约问正文");
        // initTitleBar must run before showInvalidOperationAndExit, which adds a header to the
        // adapter that initTitleBar creates; the reverse order would reach a null commentAdapter.
        initTitleBar();

        showInvalidOperationAndExit();
        registerMuteReceiver();
        loadComments(1);
        // A null anchor only fills the awardValues cache; no popup is shown.
        loadAwardValues(null);
    }

    /**
     * Inflates the question layout as the adapter's header and wraps it in a
     * QuestionContentHolder; the holder stays unbound until registerMuteReceiver's success
     * callback binds the question, and its taps are routed to holderListener.
     */
    private void showInvalidOperationAndExit() {
        // Passing the RecyclerView as parent with attachToRoot false lets the header's layout
        // params resolve against it without attaching it directly.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_ask_lookers, mRecyclerView, false);
        commentAdapter.addHeaderView(headerView);

        headerHolder = new QuestionContentHolder(this, headerView, 2);
        commentAdapter.notifyDataSetChanged();
        headerHolder.setListener(holderListener);
    }

    /**
     * Reads the question id and wires the RecyclerView with a vertical LinearLayoutManager, the
     * comment adapter and an endless scroll listener whose onLoadMore requests the page number it
     * is given; it uses mRecyclerView, so it must follow ButterKnife.bind.
     */
    private void initTitleBar() {
        questionId = getIntent().getStringExtra(EXTRA_ID);

        commentAdapter = new AskDetailCommentAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(commentAdapter);

        endlessScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                loadComments(currentPage);
            }
        };
        mRecyclerView.addOnScrollListener(endlessScrollListener);
        commentAdapter.setLikeListener(likeListener);
    }

    /**
     * Requests the question detail for questionId and binds it into the header holder; the loading
     * view is switched to content in onFinish as well as after a successful bind.
     */
    private void registerMuteReceiver() {
        String url = ApiUrls.ApiQaQueryQuestionDetailUrl
                + "?questionID=" + questionId;
        LogUtil.logMessage("aaa", "查询内容详情:" + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingLayout.showContent();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                AskDetailInfo info = JsonHelper.parseObjectQuietly(content, AskDetailInfo.class);

                // A null body, a non-zero code or missing data switches to the empty view with an
                // error text and leaves question null.
                if (info == null || info.getCode() != 0 || info.getData() == null) {
                    loadingLayout.showEmptyWithText("数据异常");
                    return;
                }

                // Stored so later actions such as the comment count bump and tipping use the same
                // entity the header shows.
                question = info.getData();

                headerHolder.bind(question);

                loadingLayout.showContent();
            }
        });
    }

    /**
     * Forwards every activity result to UMShareAPI, which needs it to deliver the results of share
     * flows it launched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches one page of 20 comments; page 1 clears the adapter first so a refresh replaces the
     * list, while later pages append. Example: after a post, page 1 is reloaded, the old rows are
     * cleared, the fresh ones added, and the server's hasNext decides whether more can load.
     */
    private void loadComments(final int currentPage) {
        String url = ApiUrls.ApiQaQueryQuestionCommentsUrl
                + "?pageIndex=" + currentPage
                + "&pageSize=" + 20
                + "&questionID=" + questionId;

        LogUtil.logMessage("aaa", "问题的评论列表:" + url);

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
                AskDetailComment comment = JsonHelper.parseObjectQuietly(content, AskDetailComment.class);

                // A bad response is dropped without a message; the list keeps what it already had.
                if (comment == null || comment.getCode() != 0 || comment.getData() == null) {
                    return;
                }

                AskDetailComment.DataEntity data = comment.getData();
                List<AskDetailComment.CommentsEntity> temptList = data.getComments();

                if (currentPage == 1) {
                    commentAdapter.clear();
                }

                commentAdapter.addAll(temptList);
                commentAdapter.notifyDataSetChanged();

                boolean hasNext = data.getHasNext();
                commentAdapter.setHasMore(hasNext, hasNext);
            }
        });
    }

    /**
     * Handles both bound views: the text field opens the input popup only when
     * AppHelper.checkLoginOrRedirect returns true, and the send button posts whatever text the
     * field currently holds.
     */
    @OnClick({2131427649, 2131427651}) // ask_detail_input_tv, ask_detail_send_btn
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ask_detail_input_tv) {
            if (AppHelper.checkLoginOrRedirect(this)) {
                showInputPopup();
            }
        } else if (id == R.id.ask_detail_send_btn) {
            sendComment(mInputTv.getText().toString());
        }
    }

    /**
     * Creates the popup once and reuses it, so typed text survives between openings; it is built
     * with a limit of 80 through MaxLengthFilter.
     */
    private void showInputPopup() {
        if (inputPopup == null) {
            inputPopup = new InputPopup(this, "发送", "");
            inputPopup.addFilter(new InputPopup.MaxLengthFilter(this,80));
            // On dismiss the popup text is copied back into mInputTv, so the send button can post
            // it later; onSend instead clears mInputTv and posts the popup text directly.
            inputPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mInputTv.setText(inputPopup.getText());
                }
            });
            inputPopup.setSendListener(new InputPopup.OnSendListener() {
                @Override
                public void onSend(String msg) {
                    mInputTv.setText("");
                    sendComment(inputPopup.getText());
                }
            });
        }

        inputPopup.show(mSendBtn);
    }

    /**
     * Posts a comment with the stat params, question id, content and userType "1" for expert users
     * or "2" otherwise; empty or null text stops with a toast before any request is made.
     */
    private void sendComment(String content) {
        if (TextUtils.isEmpty(content)) {
            showToast("请输入要发送的内容");
            return;
        }

        String url = ApiUrls.ApiQaAddQuestionCommentUrl;

        User user = MyApplication.getLoginUserInfo();

        HashMap<String, String> params = new HashMap<>();
        AppHelper.putStatParams(this, params);

        AbRequestParams aParams = new AbRequestParams(params);
        aParams.put("questionID", questionId);
        aParams.put("userType", user.isExpert() ? "1" : "2");
        aParams.put("content", content);

        LogUtil.logMessage("aaa", "约问发送评论 url：" + url);
        LogUtil.logMessage("aaa", "约问发送评论 params：" + aParams);

        httpUtil.post(url, aParams, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                showToast("发送失败");
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", "约问发送评论响应:" + content);

                ABaseModel result = JsonHelper.parseObjectQuietly(content, BaseModel.class);
                if (result == null) {
                    return;
                }

                if (result.getCode() == 0) {
                    showToast("发送成功");

                    // Only a popup still on screen is cleared here; one already dismissed had its
                    // text copied out in onDismiss, and mInputTv is cleared next.
                    if (inputPopup != null) {
                        if (inputPopup.isShowing()) {
                            inputPopup.setText("");
                            inputPopup.dismiss();
                        }
                    }
                    mInputTv.setText("");

                    if (question != null) {
                        // The header count is raised locally, e.g. 5 becomes 6, and the header is
                        // rebound without waiting for a detail reload.
                        question.setCommentCount(question.getCommentCountInt() + 1);
                        headerHolder.bind(question);
                    }

                    // The page counter is reset together with the page-1 reload so endless
                    // scrolling continues from the refreshed list.
                    endlessScrollListener.setCurrentPage(1);
                    loadComments(1);

                    // Sets a static flag on AskLookersFragment for that fragment to read.
                    AskLookersFragment.needRefresh = true;

                } else {
                    showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * 评论点赞回调
     */
    private AskDetailCommentAdapter.OnLikeClickListener likeListener = new AskDetailCommentAdapter.OnLikeClickListener() {

        // Posts a like for the tapped comment with the same stat params and userType rule as
        // sendComment; a non-zero code shows the server error and changes nothing.
        @Override
        public void onLikeClick(final AskDetailComment.CommentsEntity comment, final int position) {
            String url = ApiUrls.ApiQaAddCommentLikedUrl;

            com.lansator.sportsapp.model.User user = MyApplication.getLoginUserInfo();
            HashMap<String, String> data = new HashMap<>();
            AppHelper.putStatParams(AskDetailActivity.this, data);
            AbRequestParams params = new AbRequestParams(data);
            params.put("commentId", comment.getCommentID());
            params.put("userType", user.isExpert() ? "1" : "2");

            httpUtil.post(url, params, new AbStringHttpResponseListener() {
                @Override
                public void onStart() {
                    super.onStart();
                    showProgressDialog();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dismissProgressDialog();
                }

                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    ABaseModel result = JsonHelper.parseObjectQuietly(content, BaseModel.class);
                    if (result == null) {
                        return;
                    }
                    if (result.getCode() != 0) {
                        showToast(result.getErrMsg());
                        return;
                    }
                    // The count rises only if the entity was not yet marked liked, so a repeated
                    // success cannot count twice. Example: 3 likes and not liked becomes 4 and
                    // flagged "1"; if already liked it stays 3. The row is refreshed either way.
                    if (!comment.iHasLike()) {
                        comment.setiHasLiked("1");
                        comment.setLikedCount(comment.getLikedCount() + 1);
                        showToast("点赞成功");
                    }
                    commentAdapter.notifyItemChanged(position);
                }
            });
        }
    };

    /**
     * Header actions; each one except expand checks login first, and expand does nothing.
     * Answering and commenting both open the same input popup.
     */
    private QuestionContentHolder.OnQuestionActionListener holderListener = new QuestionContentHolder.OnQuestionActionListener() {
        @Override
        public void onTipClick(View view) {
            if (!AppHelper.checkLoginOrRedirect(AskDetailActivity.this))
                return;
            // Passing the tapped view makes loadAwardValues show the popup anchored under it,
            // fetching the values first if the cache is empty.
            loadAwardValues(view);
        }

        @Override
        public void onExpandClick() {

        }

        @Override
        public void onAnswerClick(View view) {
            if (!AppHelper.checkLoginOrRedirect(AskDetailActivity.this))
                return;
            showInputPopup();
        }

        @Override
        public void onCommentClick(View view) {
            if (!AppHelper.checkLoginOrRedirect(AskDetailActivity.this))
                return;
            showInputPopup();
        }

        @Override
        public void onShareClick(AskLookerList.QuestionsEntity question) {
            if (!AppHelper.checkLoginOrRedirect(AskDetailActivity.this))
                return;
            AskHelper.shareQuestion(AskDetailActivity.this, question, httpUtil);
        }

        @Override
        public void onPayClick(final AskLookerList.QuestionsEntity question) {
            if (!AppHelper.checkLoginOrRedirect(AskDetailActivity.this))
                return;
            // The message embeds the reply's single price followed by V, e.g. a price of 10 ends
            // in 10V; only confirming calls payForAnswer.
            String msg = String.format("本次扣除%sV", question.getReplyInfo().getSinglePrice());
            ShowTipsDialog.show(AskDetailActivity.this, getSupportFragmentManager(), "提醒", msg).setOnTipsActionListener(new ShowTipsDialog.PayTipsListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    payForAnswer(question);
                }
            });
        }

        @Override
        public void onItemClick(AskLookerList.QuestionsEntity question) {
            if (!AppHelper.checkLoginOrRedirect(AskDetailActivity.this))
                return;
            AskHelper.playAnswerVideo(AskDetailActivity.this, question);
        }
    };

    /**
     * Builds a new popup each time from the cached awardValues; picking a value submits a tip for
     * the current question and closes the popup.
     */
    private void showAwardDialog(View view) {

        final AwardPricePopup pricePopup = new AwardPricePopup(this, awardValues);
        pricePopup.setOnPriceSelectListener(new AwardPricePopup.OnPriceSelectListener() {
            @Override
            public void onPriceSelected(AskAwardValues.ValuesEntity value) {
                submitReward(question, value);
                pricePopup.dismiss();
            }
        });
        pricePopup.showAsDropDown(view);
    }

    /**
     * With an anchor and a non-empty cache it opens the popup at once; otherwise it requests the
     * values, stores them, and opens the popup only if an anchor was given. Example: onCreate
     * passes null, which only warms the cache; a later tip tap finds the list filled and skips the
     * request, and if that first load failed the tap retries it.
     */
    private void loadAwardValues(final View anchor) {

        if (awardValues.size() != 0 && anchor != null) {
            showAwardDialog(anchor);
            return;
        }

        String url = ApiUrls.ApiQaQueryAwardValuesUrl;

        LogUtil.logMessage("aaa", "查询打赏金额:" + url);
        httpUtil.get(url, new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                AskAwardValues values = JsonHelper.parseObjectQuietly(content, AskAwardValues.class);

                // A failed response keeps the previous list, possibly still empty, and shows
                // nothing, so the tap yields no popup.
                if (values == null || values.getCode() != 0 || values.getData() == null) {
                    return;
                }

                awardValues = values.getData().getValues();

                if (anchor != null) {
                    showAwardDialog(anchor);
                }
            }
        });
    }

    /**
     * Sends the tip as GET parameters: the reply id, the chosen amount, the answering user's
     * member id and the value id.
     */
    private void submitReward(final AskLookerList.QuestionsEntity question, final AskAwardValues.ValuesEntity value) {

        String url = ApiUrls.ApiQaRewardAnswerUrl;
        HashMap<String, String> data = new HashMap<>();
        AppHelper.putStatParams(this, data);
        AbRequestParams params = new AbRequestParams(data);
        params.put("replyInfoID", question.getReplyInfo().getReplyId());
        params.put("amount", value.getValue());//打赏金额
        params.put("rewardUserID", question.getUser().getMemberId());
        params.put("rewardId", value.getId());

        LogUtil.logMessage("aaa", "提交打赏 url:" + url);
        LogUtil.logMessage("aaa", "提交打赏 params:" + params);

        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                LogUtil.logMessage("aaa", "error content : " + content);
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                LogUtil.logMessage("aaa", "提交打赏 result:" + content);

                TipsResultModel tipsResultModel = JsonHelper.parseObjectQuietly(content, TipsResultModel.class);

                if (tipsResultModel == null) {
                    return;
                }

                // Codes -2 and -3 both lead to a toast and the pay web page; any other non-zero
                // code shows the server message. On 0 a sendPlaySuccess event is posted to
                // EventBus and the success dialog is shown.
                if (tipsResultModel.getCode() == -2 || tipsResultModel.getCode() == -3) {//余额不足
                    showToast("余额不足，请充值");
                    AskHelper.openPayWebPage(AskDetailActivity.this);
                    return;
                } else if (tipsResultModel.getCode() != 0) {
                    showToast(tipsResultModel.getErrMsg());
                    return;
                }

                EventBus.getDefault().post(new sendPlaySuccess());
                QuestionTipSuccessDialog.show(AskDetailActivity.this, getSupportFragmentManager());
            }
        });
    }

    /**
     * Buys the reply through a GET carrying its replyId, with the same -2 and -3 handling as
     * submitReward; on success the response data holds the media URL that is then played.
     */
    private void payForAnswer(final AskLookerList.QuestionsEntity question) {
        String url = ApiUrls.ApiQaBuyReplyUrl + "?replyId=" + question.getReplyInfo().getReplyId();

        LogUtil.logMessage("aaa", "约问支付url：" + url);

        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgressDialog();
            }


            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                BaseModel baseModel = JsonHelper.parseObjectQuietly(content, BaseModel.class);

                // Unlike submitReward, an unparseable response here shows a connection error
                // toast.
                if (baseModel == null) {
                    showToast("连接出错");
                    return;
                }

                if (baseModel.getCode() == -2 || baseModel.getCode() == -3) {//余额不足
                    showToast("余额不足，请充值");
                    AskHelper.openPayWebPage(AskDetailActivity.this);
                    return;
                } else if (baseModel.getCode() != 0) {
                    showToast(baseModel.getErrMsg());
                    return;
                }

                // A code of 0 with empty data ends without changing anything or playing.
                if (TextUtils.isEmpty(baseModel.getData())) {
                    return;
                }

                String mediaUrl = baseModel.getData();
                // The reply is marked paid and given the media URL before rebinding, so the header
                // is bound with the updated reply before playback starts.
                question.getReplyInfo().setiHasPayed("1");
                question.getReplyInfo().setMediaUrl(mediaUrl);
                headerHolder.bind(question);

                EventBus.getDefault().post(new sendPlaySuccess());
                AskHelper.playReplyMedia(AskDetailActivity.this, question, mediaUrl);
            }
        });
    }
}
