/*
 * Shows a paged list of the member's questions, requested with type=2 and status=0, under a header
 * that opens one selected question in a reply box. onCreateView binds the views. onFirstVisible
 * allocates the list and builds the helper, adapter, wrapper and header, then loads page 1.
 * loadLiveData and onLoadMore reload or extend the list through loadQuestions. All paths write
 * into the shared questions list, while pageIndex, currentPosition and currentQuestion track
 * paging and the header's question. onResult handles events and item clicks sent back by the
 * adapter, wrapper and helper.
 */
package com.lansator.sportsapp.biz.myquestion.share;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.HeaderAndFooterWrapper;
import com.lansator.sportsapp.adapter.ConsultAdapter;
import com.lansator.sportsapp.biz.ask.AskDetailActivity;
import com.lansator.sportsapp.biz.ask.fragment.QuestionTipSuccessDialog;
import com.lansator.sportsapp.biz.fragment.expertpage.BaseLiveFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.util.QuestionViewHolder;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShareRecordFM extends BaseLiveFragment implements ResultCallback<Integer>, LoadMoreRecyclerView.LoadMoreListener {
    private View rootView;
    @BindView(R.id.sharerocord_recyclerview)
    LoadMoreRecyclerView sharerocord_recyclerview;
    @BindView(R.id.tv_nodata)
    TextView mNoData;
    ConsultAdapter adapter;
    /**
     * Allocated in onFirstVisible and handed to the adapter there. Rows change by mutating this
     * list and then notifying the wrapper.
     */
    List<ConsultModel.QuestionsEntity> questions;
    View headerView;
    HeaderAndFooterWrapper headerFooterWrapper;
    QuestionViewHolder replyBoxHelper;
    /**
     * Index in questions of the question shown in the header. It is reset to 0 on each non-empty
     * first page.
     */
    int currentPosition;
    /**
     * Question bound into the header's reply box. It is null until a non-empty first page arrives
     * or an item is clicked.
     */
    ConsultModel.QuestionsEntity currentQuestion;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fm_sharerecord, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public boolean isLiveEnabled() {
        // Returns true only when the list cannot scroll further up (direction -1), meaning it is
        // at its top, or before the view is bound.
        if (sharerocord_recyclerview != null) return !ViewCompat.canScrollVertically(sharerocord_recyclerview, -1);
        return true;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * 1-based page number sent with each request. pageSize fixes 10 rows per page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private void loadQuestions() {
        // Example query for page 1: memberId=<id>&pageIndex=1&pageSize=10&type=2&status=0.
        String url = ApiUrls.ApiQaQueryMyQuestionsUrl
                + "?" + "memberId=" + UserSession.getMemberId()
                + "&" + "pageIndex=" + pageIndex
                + "&" + "pageSize=" + pageSize + "&type=2&status=0";
        LogUtil.logMessage("aaaaa", url);
        showLoading();
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Only pages above the first are rolled back, for example 3 returns to 2, so
                // pageIndex never drops below 1.
                if (pageIndex > 1) pageIndex--;
                dispatchFinish();
                hideLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dispatchFinish();
                hideLoading();
                // The empty-state label depends only on the list size, not on whether this request
                // returned rows.
                mNoData.setVisibility(questions.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                hideLoading();
                // Ends the refresh or load-more indicator as soon as a response arrives, before
                // parsing.
                dispatchFinish();
                ConsultModel model = JsonHelper.parseObjectQuietly(content, ConsultModel.class);
                // A null model or a non-zero code leaves the list untouched.
                if (model != null && model.getCode() == 0) {
                    // Any non-zero hasNext keeps load-more on, and 0 turns it off.
                    sharerocord_recyclerview.setLoadmoreState(model.getData().getHasNext() != 0);

                    List<ConsultModel.QuestionsEntity> entities = model.getData().getQuestions();
                    if (entities == null) return;
                    if (pageIndex == 1 && entities.isEmpty()) {
                        questions.clear();
                        headerView.setVisibility(View.GONE);
                        headerFooterWrapper.notifyDataSetChanged();
                    }
                    if (entities.size() > 0) {
                        // A non-empty first page replaces the rows, shows the header and selects
                        // row 0, so currentPosition indexes the new list. Later pages only append.
                        if (pageIndex == 1) {
                            questions.clear();
                            headerView.setVisibility(View.VISIBLE);
                            currentPosition = 0;
                            currentQuestion = entities.get(0);
                            replyBoxHelper.bindReplyData(currentQuestion);
                            questions.addAll(entities);
                        } else {
                            questions.addAll(entities);
                        }
                        // One notify on the wrapper redraws both the header and the rows after
                        // either branch.
                        headerFooterWrapper.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        // The helper gets this fragment as its result callback, so its events also arrive in
        // onResult.
        replyBoxHelper = new QuestionViewHolder(null, getActivity(), this, this.httpUtil);
        replyBoxHelper.setFragmentManager(getChildFragmentManager());
        questions = new ArrayList<>();
        adapter = new ConsultAdapter(getActivity(), R.layout.item_noconsult, questions);
        headerFooterWrapper = new HeaderAndFooterWrapper(adapter);
        headerFooterWrapper.setCallback(this).setClickMode(1);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The header holds the reply box for currentQuestion. A larger set of its sub-views is
        // hidden here, and the whole header stays gone until a non-empty first page arrives.
        headerView = View.inflate(getActivity(), R.layout.add_haerd_userquestion, null);
        replyBoxHelper.initReplyViews((LinearLayout) headerView.findViewById(R.id.cludeview));
        headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.GONE);
        headerView.findViewById(R.id.tv_text).setVisibility(View.GONE);
        headerView.findViewById(R.id.tv_textdata).setVisibility(View.GONE);
        headerView.findViewById(R.id.line).setVisibility(View.GONE);
        headerView.findViewById(R.id.box_other).setVisibility(View.GONE);
        headerView.findViewById(R.id.tv_eavesdropped).setVisibility(View.GONE);
        headerView.findViewById(R.id.box_anonymous).setVisibility(View.GONE);
        headerView.findViewById(R.id.rl_butview).setVisibility(View.GONE);
        headerFooterWrapper.addHeaderView(headerView);
        headerView.setVisibility(View.GONE);
        sharerocord_recyclerview.setFreshListener(this);
        sharerocord_recyclerview.setLayoutManager(linearLayoutManager);
        sharerocord_recyclerview.setAdapter(headerFooterWrapper);
        adapter.setListener(this);

        // The first load runs only after the list, header, helper and wrapper exist, because the
        // success handler uses all of them.
        loadQuestions();
    }


    @Override
    public void loadLiveData() {
        // Refresh always restarts from page 1, which then replaces the rows instead of appending.
        pageIndex = 1;
        loadQuestions();
    }

    @Override
    public void onLoadMore() {
        // Increments before requesting; a failed page is requested again on the next load-more.
        pageIndex++;
        loadQuestions();
    }

    @Override
    public void onResult(Integer integer) {
        // Fixed codes are events; any other value is the position of a clicked item
        switch (integer) {
            case 666:
                // Opens the detail screen for the header's question, passing its id as a string.
                startActivity(AskDetailActivity.createIntent(getContext(), currentQuestion.getQuestionId() + ""));
                break;
            case 1000:
                // Raises the selected question's comment count by one in place (for example, 4
                // becomes 5) and rebinds the header to show it.
                int count = questions.get(currentPosition).getCommentCount() + 1;
                questions.get(currentPosition).setCommentCount(count);
                currentQuestion = questions.get(currentPosition);
                replyBoxHelper.bindReplyData(currentQuestion);
                break;
            case 888:
                // Reloads with the current pageIndex, not page 1.
                loadQuestions();
                break;
            case 999:
                QuestionTipSuccessDialog.show(getActivity(), getFragmentManager());
                break;
            default:
                // Treats the value as an index into questions, binds that question into the header
                // and scrolls to position 0 so the header is visible.
                currentPosition = integer;
                currentQuestion = questions.get(currentPosition);
                replyBoxHelper.bindReplyData(currentQuestion);
                sharerocord_recyclerview.scrollToPosition(0);

        }
    }
}
