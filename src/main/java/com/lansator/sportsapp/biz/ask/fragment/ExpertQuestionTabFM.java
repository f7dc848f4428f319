/*
 * Shows one paged list of the current user's questions, drawn by an ask adapter or a reply adapter
 * depending on the type read from the fragment arguments. lazyLoad and the error-cover retry reset
 * paging and request the first page. onLoadResult builds the adapter on the first success,
 * replaces the list on a first page or appends later pages, then advances the page. Reaching the
 * list end and the footer retry request the page the paging object currently holds. A tap on a
 * reply row records that question and position, and the reward, comment and purchase callbacks
 * later update that same row.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.IntDef;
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
import com.lansator.sportsapp.adapter.bookask.ExpertQuestionAskAdapter;
import com.lansator.sportsapp.adapter.bookask.ExpertQuestionReplyAdapter;
import com.lansator.sportsapp.biz.ask.AskDetailActivity;
import com.lansator.sportsapp.biz.ask.AskHelper;
import com.lansator.sportsapp.biz.ask.InputPopup;
import com.lansator.sportsapp.biz.bstpage.UwReplyActivity;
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

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 约问列表 Tab，分提问和回复两种类型
 */

public class ExpertQuestionTabFM extends LazyLoadFragment
        implements FinanceCallbacks.AskLookerListDataCallback,
        LoadMoreFooterView.OnRetryListener,
        OnLoadMoreListener,
        ExpertQuestionReplyAdapter.OnReplyActionListener,
        FinanceCallbacks.RewardAnswerCallback,
        FinanceCallbacks.NullableBaseModelResultCallback,
        FinanceCallbacks.QuestionShareCallback,
        FinanceCallbacks.BuyReplyCallback {
    /**
     * Source-retained marker that limits the type field and newInstance argument to TYPE_ASK or
     * TYPE_REPLY where the annotation is checked; it leaves nothing at runtime.
     */
    @IntDef({TYPE_ASK, TYPE_REPLY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * Argument key for the award options list, written by newInstance and read back in onCreate.
     */
    private static final String AMOUNT_LIST_KEY = "amount_list";
    public static final String TYPE_KEY = "type";

    public static final int TYPE_ASK = 0;
    public static final int TYPE_REPLY = 1;

    private static final String TAG = ExpertQuestionTabFM.class.getSimpleName();
    /**
     * Number of questions asked for in each page request, shared by first loads, load-more and
     * retry.
     */
    private static final int PAGE_SIZE = 10;

    private AskApiService presenter;

    @Type
    private int type;

    @BindView(R.id.recycler_view)
    IRecyclerView recyclerView;
    @BindView(R.id.root_fl)
    FrameLayout rootFl;

    private LoadMoreFooterView loadMoreFooter;

    /**
     * Holds both the next page number and the item list; the adapters are built from the list
     * getItems returns, and later loads clear or append to that list before notifying the adapter.
     */
    private PagingList<AskLookerList.QuestionsEntity> paging;
    private ReloadListener retryListener;
    private LoadingDialog loadingDialog;
    private ExpertQuestionReplyAdapter replyAdapter;
    private ExpertQuestionAskAdapter askAdapter;
    private InputPopup commentPopup;
    //当前选中的数据
    private AskLookerList.QuestionsEntity currentQuestion;
    /**
     * Adapter position of the last tapped reply row; the comment and purchase callbacks refresh
     * this row, so they act on whichever row was tapped most recently.
     */
    private int currentPosition;
    /**
     * Award options from the arguments; the tip action shows no popup when this is null or empty.
     */
    List<AskAwardValues.ValuesEntity> awardValues;

    public ExpertQuestionTabFM() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ExpertQuestionTabFM.
     */
    public static ExpertQuestionTabFM newInstance(int type, List<AskAwardValues.ValuesEntity> awardValues) {
        ExpertQuestionTabFM fragment = new ExpertQuestionTabFM();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        // The cast needs an ArrayList whose elements are Parcelable; passing any other List
        // implementation throws ClassCastException here.
        bundle.putParcelableArrayList(AMOUNT_LIST_KEY, (ArrayList<? extends Parcelable>) awardValues);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AskApiService();
        paging = new PagingList<>();
        retryListener = new ReloadListener();
        loadingDialog = new LoadingDialog();
        Bundle bundle = getArguments();
        // Without arguments, type keeps its default 0, which equals TYPE_ASK, and awardValues
        // stays null.
        if (bundle != null) {
            type = bundle.getInt(TYPE_KEY);
            awardValues = bundle.getParcelableArrayList(AMOUNT_LIST_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_question_tab, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLoadMore() {
        // An end-of-list event only triggers a request once the adapter for this type holds at
        // least one row; an unknown type never loads more.
        final boolean hasData;
        switch (type) {
            case TYPE_ASK:
                hasData = askAdapter.getItemCount() > 0;
                break;
            case TYPE_REPLY:
                hasData = replyAdapter.getItemCount() > 0;
                break;
            default:
                hasData = false;
                break;
        }
        // The footer must also report load-more as available, so a footer already at the end, or
        // one still loading, does not start a second request.
        if (loadMoreFooter.isLoadMoreAvailable() && hasData) {
            loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.LOADING);
            presenter.fetchCurrentUserQuestions(getContext(), TAG, type, paging.getPage(), PAGE_SIZE, this);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        loadMoreFooter.setOnRetryListener(this);
        recyclerView.setOnLoadMoreListener(this);
        // The adapters are fields that outlive the view, so when the view is recreated after a
        // back-stack return the existing adapter and its rows are reattached at once rather than
        // waiting for a new load.
        if (askAdapter != null || replyAdapter != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setIAdapter(askAdapter != null ? askAdapter : replyAdapter);
        }
    }

    @Override

    public void lazyLoad() {
        // Shows the loading cover over the root layout, then restarts from the first page so a
        // repeated lazy load acts as a full refresh.
        PageStateManager.getInstance().showCover(rootFl, null);
        paging.resetPage();
        loadPage(paging.getPage());
    }

    @Override
    public void onLoadResult(int i, @Nullable AskLookerList askLookerList) {
        // Responses that arrive after the fragment has been detached are dropped, since getContext
        // and the views would no longer be usable.
        if (!isAdded()) {
            return;
        }
        PageStateManager.getInstance().removeCover(rootFl);
        // Only status 200 with a non-null body counts as success; every other outcome goes to the
        // error branch below.
        if (i == 200 && askLookerList != null) {
            loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.GONE);
            final List<AskLookerList.QuestionsEntity> questionList = askLookerList.getData().getQuestions();
            // A LayoutManager is installed only when the view does not have one yet, so later
            // pages keep the scroll position.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            switch (type) {
                case TYPE_ASK:
                    // The first successful response creates the adapter with that page's rows,
                    // whichever page number it was, and no notify call is needed.
                    if (null == askAdapter) {
                        paging.addAllUnique(questionList);
                        askAdapter = new ExpertQuestionAskAdapter(getContext(), paging.getItems());
                        recyclerView.setIAdapter(askAdapter);
                        // Tapping an asked question opens the reply screen with the tapped
                        // question passed as an intent extra.
                        askAdapter.setQuestionClickListener(new ExpertQuestionAskAdapter.OnQuestionClickListener() {
                            @Override
                            public void onQuestionClick(int position, ExpertQuestionAskAdapter adapter, ExpertQuestionAskAdapter.ExpertQuestionReplyVH holder) {
                                AskLookerList.QuestionsEntity bstAskModel = adapter.getItem(position);
                                Intent intent = new Intent(getContext(), UwReplyActivity.class);
                                intent.putExtra(UwReplyActivity.EXTRA_QUESTION, bstAskModel);
                                startActivity(intent);
                            }
                        });
                    } else {
                        // A first-page response after the adapter exists is a refresh: the old
                        // rows are dropped and the whole list is redrawn.
                        if (paging.isFirstPage()) {
                            paging.getItems().clear();
                            paging.addAllUnique(questionList);
                            askAdapter.notifyDataSetChanged();
                        } else {
                            // The size before appending is the first inserted position; for
                            // example, 10 shown rows plus a new page of 10 notify positions 10 to
                            // 19, with the returned count as the range length.
                            int positionStart = paging.getItems().size();
                            int itemCount = paging.addAllUniqueCount(questionList);
                            askAdapter.notifyItemRangeInserted(positionStart, itemCount);
                        }
                    }
                    break;
                case TYPE_REPLY:
                default:
                    // Any type other than TYPE_ASK, including unexpected values, is shown with the
                    // reply adapter.
                    if (null == replyAdapter) {
                        paging.addAllUnique(questionList);
                        replyAdapter = new ExpertQuestionReplyAdapter(getContext(), paging.getItems());
                        // The adapter's minimum child count is raised to the largest number of
                        // unlike marks on any loaded question, recomputed over all rows after each
                        // load.
                        replyAdapter.raiseMinChildCount(countMarkedUnlikes(paging.getItems()));
                        recyclerView.setIAdapter(replyAdapter);
                        replyAdapter.setReplyListener(this);
                    } else {
                        if (paging.isFirstPage()) {
                            paging.getItems().clear();
                            paging.addAllUnique(questionList);
                            replyAdapter.raiseMinChildCount(countMarkedUnlikes(paging.getItems()));
                            replyAdapter.notifyDataSetChanged();
                        } else {
                            int positionStart = paging.getItems().size();
                            int itemCount = paging.addAllUniqueCount(questionList);
                            replyAdapter.raiseMinChildCount(countMarkedUnlikes(paging.getItems()));
                            replyAdapter.notifyItemRangeInserted(positionStart, itemCount);
                        }
                    }
                    break;
            }
            // The page advances only after a successful load, so a failed request is retried with
            // the same page number.
            paging.nextPage(questionList);
        } else {
            // A 403 status is treated as no data: on the first page a full no-data cover with a
            // retry button appears, and on later pages the footer shows the end of the list.
            if (403 == i) {
                if (paging.isFirstPage()) {
                    PageStateManager.getInstance().showErrorCover(rootFl, null, getString(R.string.http_not_data), retryListener);
                } else {
                    loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.THE_END);
                }
            } else {
                if (paging.isFirstPage()) {//加载异常
                    PageStateManager.getInstance().showErrorCover(rootFl, null, getString(R.string.http_not_network), retryListener);
                } else {
                    // A later page that fails keeps the rows already shown and puts the footer
                    // into its error state, whose retry calls onRetry.
                    loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.ERROR);
                }
            }
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        // Retries the same page, which was not advanced by the failed request, and shows the
        // loading state in the footer meanwhile.
        loadMoreFooter.setStatus(LoadMoreFooterView.LoadStatus.LOADING);
        presenter.fetchCurrentUserQuestions(getContext(), TAG, type, paging.getPage(), PAGE_SIZE, this);
    }

    @Override
    public void onReplyAction(int action, int position, ExpertQuestionReplyAdapter adapter, View target) {
        // Saved before branching because the popup, dialog and network callbacks below run later
        // and read these fields rather than the arguments.
        currentQuestion = adapter.getItem(position);
        currentPosition = position;
        switch (action) {
            case ExpertQuestionReplyAdapter.ACTION_TIP:
                if (null != awardValues && !awardValues.isEmpty()) {
                    final AwardPopup popup = new AwardPopup(getContext(), awardValues);
                    popup.setAnswerListener(new AwardAnswerAdapter.AnswerSelectedListener() {
                        @Override
                        public void onAnswerSelected(int position, AwardAnswerAdapter adapter) {
                            popup.dismiss();
                            if (!loadingDialog.isAdded()) {
                                loadingDialog.show(getChildFragmentManager(), null);
                            }
                            final AskAwardValues.ValuesEntity award = adapter.getItem(position);
                            // The reply id and award id are sent as strings, together with the
                            // member id of the user who asked the question.
                            presenter.rewardAnswer(getContext(), TAG, currentQuestion.getReplyInfo().getReplyId() + "",
                                    award.getId() + "", currentQuestion.getUser().getMemberId(), ExpertQuestionTabFM.this);
                        }
                    });
                    // The popup is shown at the coordinates 0,0 with no gravity, using the tapped
                    // view only for its window.
                    popup.showAtLocation(target, Gravity.NO_GRAVITY, 0, 0);
                }
                break;
            case ExpertQuestionReplyAdapter.ACTION_SHARE:
                // The share link carries the current user id and the question id; Locale.CHINESE
                // keeps the formatting of the numeric user id fixed.
                final String shareUrl = String.format(Locale.CHINESE, "http://wap.app-host.example/bst/shareqa.aspx?uid=%d&qid=%s"
                        , UserSession.getUserId(),
                        currentQuestion.getQuestionId());
                final ShareFragment shareFragment = ShareFragment.newInstance(
                        String.format("%s接受了我的约问,与你相约《球小虎盈彩》", currentQuestion.getUser().getName()),
                        String.format("%s%s", currentQuestion.getUser().getName(), currentQuestion.getReplyInfo().getShortMessage()),
                        currentQuestion.getReplyInfo().getReplyerInfo().getHeadImage(),
                        shareUrl);
                // The server is told about the share in the start callback; cancelled or failed
                // shares send nothing.
                shareFragment.setShareStartListener(new ShareHelper.ShareCallback() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        presenter.shareQuestion(getContext(), TAG, currentQuestion.getQuestionId(),
                                UserSession.getUserId() + "",
                                currentQuestion.getUser().getMemberId(),
                                currentQuestion.getReplyInfo().getReplyId() + "",
                                currentQuestion.getReplyInfo().getReplyerInfo().getMemberId(),
                                ExpertQuestionTabFM.this);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }
                });
                shareFragment.show(getChildFragmentManager(), null);
                break;
            case ExpertQuestionReplyAdapter.ACTION_COMMENT:
                // A new input popup is built on each tap, with a filter limiting the input to 80,
                // and is kept in a field so onSubmitResult can dismiss it.
                commentPopup = new InputPopup(getContext());
                commentPopup.addFilter(new InputPopup.MaxLengthFilter(getContext(), 80));
                commentPopup.setSendListener(new InputPopup.OnSendListener() {
                    @Override
                    public void onSend(String message) {
                        // The send listener may fire after other taps, so it checks for a missing
                        // question before showing the loading dialog.
                        if (currentQuestion == null) {
                            return;
                        }
                        // The isAdded check keeps the loading dialog from being shown a second
                        // time while it is already on screen.
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(getChildFragmentManager(), "comment");
                        }
                        presenter.submitAskAnswer(getContext(), TAG, currentQuestion.getQuestionId(), message, ExpertQuestionTabFM.this);
                    }
                });
                commentPopup.show(target);
                break;
            case ExpertQuestionReplyAdapter.ACTION_CONTENT_PAY:
                // The price string is placed into an HTML string resource and shown as formatted
                // text in the confirmation dialog.
                String singlePrice = currentQuestion.getReplyInfo().getSinglePrice();
                final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.Builder()
                        .setTitle("是否购买?").setTitleColor(R.color.primary_text_color)
                        .setMessage(Html.fromHtml(getString(R.string.buy_reply_media, singlePrice))).setMessageColor(R.color.primary_text_color)
                        .setNegativeButton("取消", R.color.primary_text_color)
                        .setPositiveButton("购买", R.color.primary_text_color)
                );
                dialog.setOnPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(getChildFragmentManager(), null);
                        }
                        // The reply id is read when the purchase is confirmed, so it belongs to
                        // whatever question is current at that moment.
                        final int replyId = currentQuestion.getReplyInfo().getReplyId();
                        presenter.buyReply(getContext(), TAG, replyId + "", ExpertQuestionTabFM.this);
                    }
                });
                dialog.show(getChildFragmentManager(), null);
                break;
            case ExpertQuestionReplyAdapter.ACTION_PLAY:
                AskHelper.playAnswerVideo(getContext(), currentQuestion);
                break;
            case ExpertQuestionReplyAdapter.ACTION_ROOT:
                startActivity(AskDetailActivity.createIntent(getContext(), currentQuestion.getQuestionId()));
                break;
        }
    }

    @Override
    public void onSubmitResult(int code, @Nullable ABaseModel aBaseModel) {
        if (!isAdded()) {
            return;
        }
        // The loading dialog and any open comment popup are closed whatever the outcome, so the
        // user can try again.
        loadingDialog.dismiss();
        if (commentPopup != null && commentPopup.isShowing()) {
            commentPopup.dismiss();
        }
        if (code == 200 && aBaseModel != null) {
            final String message = TextUtils.isEmpty(aBaseModel.getActualMsg()) ? "评论成功" : aBaseModel.getActualMsg();
            showToast(message);
            // On success the local comment count grows by one and only the recorded row is
            // redrawn, without reloading the list.
            currentQuestion.setCommentCount(currentQuestion.getCommentCountInt() + 1);
            replyAdapter.notifyItemChanged(currentPosition);
        } else {
            showToast("评论失败");
        }
    }

    @Override
    public void onResult(int code, @Nullable RewardAnswerResult rewardAnswerResult) {
        if (!isAdded()) {
            return;
        }

        loadingDialog.dismiss();
        // A missing result body is reported as a failed reward.
        if (rewardAnswerResult == null) {
            showToast("打赏失败");
            return;
        }
        final int resultCode = rewardAnswerResult.getCode();
        // Success is decided by the HTTP status, while the result's own code picks the failure
        // handling: codes -2 and -3 show the balance dialog, and other failures show nothing.
        final boolean success = code == 200;
        if (!success) {
            if (resultCode == -2 || resultCode == -3) {
                showBalanceInsufficientDialog();
            }
        } else {
            showToast(rewardAnswerResult.getActualMsg());
        }
    }

    /**
     * 约问分享回调
     */
    @Override
    public void onResult(int i, @Nullable QuestionShareResult questionShareResult) {
        // Shows the server message, or a share failure text when there is no body; the status code
        // is not checked here.
        showToast(questionShareResult == null ? "分享失败" : questionShareResult.getActualMsg());
    }

    /**
     * 购买回复回调
     */
    @Override
    public void onResult(int i, @Nullable BuyReplyResult buyReplyResult) {
        if (!isAdded()) {
            return;
        }
        loadingDialog.dismiss();
        if (buyReplyResult == null) {
            showToast("回复失败");
            return;
        }
        // The server message is shown on success and failure alike before the outcome is checked.
        showToast(buyReplyResult.getActualMsg());
        final int code = buyReplyResult.getCode();
        if (i == 200) {
            final String mediaUrl = buyReplyResult.getData().getMediaUrl();
            // The reply is marked paid with "1" and given the returned media URL, then only that
            // row is redrawn so it can play the bought content.
            currentQuestion.getReplyInfo().setiHasPayed("1");
            currentQuestion.getReplyInfo().setMediaUrl(mediaUrl);
            replyAdapter.notifyItemChanged(currentPosition);
        } else {
            // Codes -2 and -3 in the result offer the top-up dialog, the same handling as a failed
            // reward.
            if (code == -2 || code == -3) {
                showBalanceInsufficientDialog();
            }
        }
    }

    /**
     * Builds a two-button alert whose positive button closes it and opens the payment web page;
     * the negative button only closes it.
     */
    private void showBalanceInsufficientDialog() {
        final AlertDialog dialog = AlertDialog.newInstance(new AlertDialog.Builder()
                .setTitle("提示").setTitleColor(R.color.primary_text_color)
                .setMessage("余额不足").setMessageColor(R.color.primary_text_color)
                .setNegativeButton("取消", R.color.primary_text_color)
                .setPositiveButton("去充值", R.color.primary_text_color)
        );
        dialog.setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AskHelper.openPayWebPage(getContext());
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * Returns the largest number of comma-separated marks on any question's unlike info, not their
     * sum; for marks "a,b,c" and "d" it returns 3, and it returns 0 for a null or empty list or
     * when every mark is empty or missing.
     */
    private int countMarkedUnlikes(List<AskLookerList.QuestionsEntity> questions) {
        int max = 0;
        if (questions == null || questions.isEmpty()) {
            return max;
        }
        for (AskLookerList.QuestionsEntity question : questions) {
            final AskLookerList.UnlikeEntity unlike = question.getUnLikedInfo();
            if (unlike == null) {
                continue;
            }
            final String mark = unlike.getMark();
            if (!TextUtils.isEmpty(mark)) {
                if (mark.contains(",")) {
                    // String.split drops trailing empty parts, so "a,b," counts 2 and "a," counts
                    // 1.
                    max = Math.max(unlike.getMark().split(",").length, max);
                } else {
                    max = Math.max(max, 1);
                }
            }
        }
        return max;
    }

    /**
     * Every page request goes through the same call, with this fragment as the callback that
     * receives onLoadResult.
     */
    private void loadPage(int page) {
        presenter.fetchCurrentUserQuestions(getContext(), TAG, type, page, PAGE_SIZE, this);
    }

    /**
     * Click handler for the error cover's retry button; it repeats what lazyLoad does, restarting
     * from the first page behind a loading cover.
     */
    private class ReloadListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            PageStateManager.getInstance().showCover(rootFl, null);
            paging.resetPage();
            loadPage(paging.getPage());
        }
    }
}
