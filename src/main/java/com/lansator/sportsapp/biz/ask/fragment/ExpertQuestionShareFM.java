/*
 * Shows a paged list of question-and-answer entries and lets the user tip, share, comment on, buy,
 * play or open each one. lazyLoad and the retry handlers call loadQuestions, and its response
 * arrives in onResult(AskLookerList). That method builds the adapter on the first success,
 * replaces the items for page one, or appends a later page. Row actions come through
 * onReplyAction, which stores the tapped entry and position in selectedQuestion and
 * selectedPosition. The later API callbacks read those two fields, so each result updates
 * whichever row was selected last. Tip amounts come from the fragment arguments.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.lansator.bstapplib.R;
import com.lansator.callback.FinanceCallbacks;
import com.lansator.app.helper.AskApiService;
import com.lansator.sportsapp.adapter.bookask.AwardAnswerAdapter;
import com.lansator.sportsapp.adapter.bookask.ExpertQuestionReplyAdapter;
import com.lansator.sportsapp.biz.ask.AskDetailActivity;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.ask.InputPopup;
import com.lansator.sportsapp.biz.fragment.bstpage.LazyLoadFragment;
import com.lansator.sportsapp.biz.fragment.bstpage.ShareFragment;
import com.lansator.sportsapp.core.ShareHelper;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ask.AskAwardValues;
import com.lansator.sportsapp.model.ask.AskLookerList;
import com.lansator.sportsapp.model.bookask.BuyReplyResult;
import com.lansator.sportsapp.model.bookask.QuestionShareResult;
import com.lansator.sportsapp.model.bookask.RewardAnswerResult;
import com.lansator.sportsapp.util.PageStateManager;
import com.lansator.sportsapp.util.PagingList;
import com.lansator.sportsapp.widget.LoadMoreFooterView;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.dialog.AlertDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 专家问答列表，可打赏、分享、评论和购买回复
 */
public class ExpertQuestionShareFM extends LazyLoadFragment implements
        LoadMoreFooterView.OnRetryListener, OnLoadMoreListener, FinanceCallbacks
                .AskLookerListResultCallback, ExpertQuestionReplyAdapter.OnReplyActionListener,
        FinanceCallbacks.RewardAnswerCallback, FinanceCallbacks.QuestionShareCallback,
        FinanceCallbacks.NullableBaseModelResultCallback, FinanceCallbacks.BuyReplyCallback {

    private static final String TAG = ExpertQuestionShareFM.class.getSimpleName();
    private static final String AMOUNT_LIST_KEY = "amount_list";
    /**
     * Entries requested per call; the current page number itself is kept in pagingList.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    /**
     * Tip amounts from the arguments; stays null when no arguments were given, in which case the
     * tip action does nothing.
     */
    List<AskAwardValues.ValuesEntity> awardValues;

    private AskApiService apiClient;
    private ExpertQuestionReplyAdapter replyAdapter;
    private RetryClickListener retryListener;
    private LoadMoreFooterView footerView;
    /**
     * Holds the loaded entries and the current page number; each change to getItems() below is
     * followed by a matching adapter notify call.
     */
    private PagingList<AskLookerList.QuestionsEntity> pagingList;

    private InputPopup commentWindow;

    private LoadingDialog loadingDialog;
    /**
     * Entry and adapter position of the last row acted on; set in onReplyAction and read by the
     * tip, share, comment and buy callbacks to target that row.
     */
    private AskLookerList.QuestionsEntity selectedQuestion;
    private int selectedPosition;


    /**
     * Requests page pagingList.getPage() with PAGE_SIZE entries; the reply comes back through
     * onResult(int, AskLookerList) because this fragment is passed as the callback.
     */
    private void loadQuestions() {
        apiClient.fetchMyQuestionsByStatus(getContext(), TAG,
                pagingList.getPage(), PAGE_SIZE, 0, 0, this);
    }

    /**
     * Used by the tip and buy callbacks when the server code is -2 or -3; the positive button
     * closes the dialog and opens the top-up web page.
     */
    private void showInsufficientBalanceDialog() {
        final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.Builder()
                .setTitle("提示").setTitleColor(R.color.primary_text_color)
                .setMessage("余额不足").setMessageColor(R.color.primary_text_color)
                .setNegativeButton("取消", R.color.primary_text_color)
                .setPositiveButton("去充值", R.color.primary_text_color));
        dialog.setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AskHelper.openPayWebPage(getContext());
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    public static ExpertQuestionShareFM newInstance(List<AskAwardValues.ValuesEntity> amounts) {
        ExpertQuestionShareFM f = new ExpertQuestionShareFM();
        Bundle b = new Bundle();
        b.putParcelableArrayList(AMOUNT_LIST_KEY, (ArrayList<? extends Parcelable>) amounts);
        f.setArguments(b);
        return f;
    }

    @Override
    public void lazyLoad() {
        // Covers the whole list area and restarts from the first page, so onResult handles the
        // response as a fresh load rather than an append.
        PageStateManager.getInstance().showCover(rootFl, null);
        pagingList.resetPage();
        loadQuestions();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page only when the footer says more is available and the list already
        // has rows.
        if (footerView.isLoadMoreAvailable()) {
            if (replyAdapter.getItemCount() > 0) {
                footerView.setStatus(LoadMoreFooterView.LoadStatus.LOADING);
                loadQuestions();
            }
        }
    }


    /**
     * Attached to the full-page error cover; it restarts loading from page one, unlike onRetry,
     * which re-requests the current page from the footer.
     */
    private class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            PageStateManager.getInstance().showCover(rootFl, null);
            pagingList.resetPage();
            loadQuestions();
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView loadMoreFooterView) {
        // The page is advanced only after a successful response, so this asks for the same page
        // that failed.
        footerView.setStatus(LoadMoreFooterView.LoadStatus.LOADING);
        loadQuestions();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Helpers are created once per fragment instance; retryListener must exist before any
        // error cover is shown in onResult.
        apiClient = new AskApiService();
        loadingDialog = new LoadingDialog();
        pagingList = new PagingList<>();
        retryListener = new RetryClickListener();

        final Bundle b = getArguments();
        if (b != null) {
            awardValues = b.getParcelableArrayList(AMOUNT_LIST_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_question_tab, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Footer and load-more listeners are attached to each new view. An adapter left from an
        // earlier view is reattached here; otherwise onResult creates it after the first
        // successful load.
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        footerView.setOnRetryListener(this);
        recyclerView.setOnLoadMoreListener(this);
        if (replyAdapter != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setHasFixedSize(true);
            recyclerView.setIAdapter(replyAdapter);
        }
    }

    @Override
    public void onResult(int stateCode, @Nullable AskLookerList result) {
        // Skips UI work when the fragment or its view is gone before the response arrives.
        if (!isAdded() || getView() == null) {
            return;
        }
        PageStateManager.getInstance().removeCover(rootFl);
        // Success requires stateCode 200 and a non-null body; the questions are then read from
        // result.getData().
        if (stateCode == 200 && result != null) {
            List<AskLookerList.QuestionsEntity> list = result.getData().getQuestions();
            // On the first success the adapter is built over pagingList's items and the row
            // listener is wired, whatever page was requested.
            if (replyAdapter == null) {
                pagingList.addAllUnique(list);
                replyAdapter = new ExpertQuestionReplyAdapter(getContext(), pagingList.getItems());
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setHasFixedSize(true);
                recyclerView.setIAdapter(replyAdapter);
                replyAdapter.setReplyListener(this);
            } else {
                // With an adapter present, page one (after a refresh or retry) replaces all items,
                // and later pages append only new entries and announce just that range. Trace:
                // with 10 rows shown and addAllUniqueCount reporting 8, rows 10 through 17 are
                // announced as inserted.
                if (pagingList.isFirstPage()) {
                    pagingList.getItems().clear();
                    pagingList.addAllUnique(list);
                    replyAdapter.notifyDataSetChanged();
                } else {
                    int s = pagingList.getItems().size();
                    int c = pagingList.addAllUniqueCount(list);
                    replyAdapter.notifyItemRangeInserted(s, c);
                }
            }
            // Runs only on success, so a failed request leaves the page number where it was.
            pagingList.nextPage(list);
            footerView.setStatus(LoadMoreFooterView.LoadStatus.GONE);
        } else {
            // 403 is read as no more data: page one shows the no-data cover with retry, and a
            // later page sets the footer to THE_END. Any other failure shows the network-error
            // cover on page one, or the footer's retry state on a later page.
            if (403 == stateCode) {
                if (pagingList.isFirstPage()) {
                    PageStateManager.getInstance().showErrorCover(rootFl, null,
                            getString(R.string.http_not_data), retryListener);
                } else {
                    footerView.setStatus(LoadMoreFooterView.LoadStatus.THE_END);
                }
            } else {
                if (pagingList.isFirstPage()) {
                    PageStateManager.getInstance().showErrorCover(rootFl, null,
                            getString(R.string.http_not_network), retryListener);
                } else {
                    footerView.setStatus(LoadMoreFooterView.LoadStatus.ERROR);
                }
            }
        }
    }

    @Override
    public void onReplyAction(int action, int position, ExpertQuestionReplyAdapter adapter, View
            anchor) {
        // The entry and position are stored before the switch so that every deferred callback
        // below works on the row that was tapped.
        selectedQuestion = adapter.getItem(position);
        selectedPosition = position;
        switch (action) {
            case ExpertQuestionReplyAdapter.ACTION_TIP:
                // 打赏
                if (awardValues == null || awardValues.isEmpty()) {
                    return;
                }
                final AwardPopup popup = new AwardPopup(getContext(), awardValues);
                popup.setAnswerListener(new AwardAnswerAdapter.AnswerSelectedListener() {
                    @Override
                    public void onAnswerSelected(int position, AwardAnswerAdapter adapter) {
                        popup.dismiss();
                        // The loading dialog is shown only if not already added, because showing
                        // the same DialogFragment instance twice fails.
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(getChildFragmentManager(), null);
                        }
                        AskAwardValues.ValuesEntity item = adapter.getItem(position);

                        // The reply id and amount id are sent as strings; the outcome arrives in
                        // onResult(int, RewardAnswerResult).
                        apiClient.rewardAnswer(getContext(), TAG,
                                selectedQuestion.getReplyInfo().getReplyId() + "", item.getId() +
                                        "", selectedQuestion.getUser().getMemberId(),
                                ExpertQuestionShareFM.this);
                    }
                });
                popup.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
                break;
            case ExpertQuestionReplyAdapter.ACTION_SHARE: {
                // 分享
                String shareUrl = String.format(Locale.CHINESE,
                        "http://wap.sportsapp.example/bst/shareqa.aspx?uid=%d&qid=%s",
                        UserSession.getUserId(), selectedQuestion.getQuestionId());
                // The share sheet uses the asker's name, the reply's short message and the
                // replier's head image, with a link built from the current user id and question
                // id.
                ShareFragment fragment = ShareFragment.newInstance(
                        String.format("%s接受了我的约问,与你相约《球小虎盈彩》", selectedQuestion.getUser().getName()),
                        String.format("%s%s", selectedQuestion.getUser().getName(), selectedQuestion
                                .getReplyInfo().getShortMessage()),
                        selectedQuestion.getReplyInfo().getReplyerInfo().getHeadImage(), shareUrl);

                // The share is reported to the server only when the share callback's onResult
                // fires; errors and cancellations report nothing.
                fragment.setShareStartListener(new ShareHelper.ShareCallback() {
                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        apiClient.shareQuestion(getContext(), TAG,
                                selectedQuestion.getQuestionId(),
                                UserSession.getUserId() + "",
                                selectedQuestion.getUser().getMemberId(),
                                selectedQuestion.getReplyInfo().getReplyId() + "",
                                selectedQuestion.getReplyInfo().getReplyerInfo().getMemberId(),
                                ExpertQuestionShareFM.this);
                    }

                    @Override
                    public void onError(SHARE_MEDIA type, Throwable error) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA type) {

                    }
                });
                fragment.show(getChildFragmentManager(), null);
            }
            break;
            case ExpertQuestionReplyAdapter.ACTION_COMMENT:
                // 评论
                commentWindow = new InputPopup(getContext());
                // Caps comment input at 80 through the popup's length filter.
                commentWindow.addFilter(new InputPopup.MaxLengthFilter(getContext(), 80));
                commentWindow.setSendListener(new InputPopup.OnSendListener() {
                    @Override
                    public void onSend(String text) {
                        if (selectedQuestion == null) {
                            return;
                        }
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(getChildFragmentManager(), "comment");
                        }
                        // Sends with the question id of the most recently selected row;
                        // onSubmitResult handles the response and closes this popup.
                        apiClient.submitAskAnswer(getContext(), TAG,
                                selectedQuestion.getQuestionId(), text,
                                ExpertQuestionShareFM.this);
                    }
                });
                commentWindow.show(anchor);
                break;
            case ExpertQuestionReplyAdapter.ACTION_CONTENT_PAY: {
                // 付费购买回复
                String price = selectedQuestion.getReplyInfo().getSinglePrice();
                final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.Builder()
                        .setTitle("是否购买?").setTitleColor(R.color.primary_text_color)
                        .setMessage(Html.fromHtml(getString(R.string.buy_reply_media, price)))
                        .setMessageColor(R.color.primary_text_color)
                        .setNegativeButton("取消", R.color.primary_text_color)
                        .setPositiveButton("购买", R.color.primary_text_color));
                dialog.setOnPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(getChildFragmentManager(), null);
                        }
                        // The outcome is handled by onResult(int, BuyReplyResult), which updates
                        // this row on success.
                        int replyId = selectedQuestion.getReplyInfo().getReplyId();
                        apiClient.buyReply(getContext(), TAG, replyId + "", ExpertQuestionShareFM.this);
                    }
                });
                dialog.show(getChildFragmentManager(), null);
            }
            break;
            case ExpertQuestionReplyAdapter.ACTION_PLAY:
                AskHelper.playAnswerVideo(getContext(), selectedQuestion);
                break;
            case ExpertQuestionReplyAdapter.ACTION_ROOT:
                // 查看提问
                Intent it = AskDetailActivity.createIntent(getContext(), selectedQuestion
                        .getQuestionId());
                startActivity(it);
                break;
        }
    }

    @Override
    public void onResult(int stateCode, @Nullable RewardAnswerResult result) {
        // Responses can arrive after the fragment is detached; returning early keeps the dialog
        // and child fragment manager untouched.
        if (!isAdded()) {
            return;
        }
        loadingDialog.dismiss();
        if (result == null) {
            showToast("打赏失败");
            return;
        }
        // A null body shows a failure toast. Otherwise 200 shows the server message, codes -2 or
        // -3 open the top-up dialog, and other failures show nothing.
        int code = result.getCode();
        boolean ok = stateCode == 200;
        if (ok) {
            showToast(result.getActualMsg());
        } else {
            if (code == -2 || code == -3) {
                showInsufficientBalanceDialog();
            }
        }
    }

    @Override
    public void onResult(int stateCode, @Nullable QuestionShareResult result) {
        // Only a toast; no row state changes after a share.
        showToast(result == null ? "分享失败" : result.getActualMsg());
    }

    @Override
    public void onSubmitResult(int stateCode, @Nullable ABaseModel result) {
        if (!isAdded()) {
            return;
        }
        loadingDialog.dismiss();
        // The comment popup closes whether sending succeeded or not.
        if (commentWindow != null && commentWindow.isShowing()) {
            commentWindow.dismiss();
        }
        if (stateCode == 200 && result != null) {
            showToast(TextUtils.isEmpty(result.getActualMsg()) ? "评论成功" : result.getActualMsg());
            // The count is raised by one locally instead of reloading the list, e.g. 4 comments
            // become 5, and only the selected row is redrawn.
            selectedQuestion.setCommentCount(selectedQuestion.getCommentCountInt() + 1);
            replyAdapter.notifyItemChanged(selectedPosition);
        } else {
            showToast("评论失败");
        }
    }

    @Override
    public void onResult(int stateCode, @Nullable BuyReplyResult result) {
        if (!isAdded()) {
            return;
        }
        loadingDialog.dismiss();
        if (result == null) {
            showToast("回复失败");
            return;
        }

        // The server message is shown for every non-null result, before success or failure is
        // decided.
        showToast(result.getActualMsg());
        int code = result.getCode();
        if (stateCode == 200) {
            // On success the reply is marked paid with the flag "1" and given the returned media
            // URL, so the redrawn row reflects the purchase.
            String mediaUrl = result.getData().getMediaUrl();
            selectedQuestion.getReplyInfo().setiHasPayed("1");
            selectedQuestion.getReplyInfo().setMediaUrl(mediaUrl);
            replyAdapter.notifyItemChanged(selectedPosition);
        } else {
            if (code == -2 || code == -3) {
                showInsufficientBalanceDialog();
            }
        }
    }
}
