/*
 * Shows a paged list of the member's questions, requested with type=0 and status=2, under a header
 * that opens one selected question in a reply box. onCreateView binds the views. onFirstVisible
 * builds the helper, adapter, wrapper and header, then loads page 1. loadLiveData and onLoadMore
 * reload or extend the list through loadQuestions. Every path writes into the one questions list
 * the adapter reads, while pageIndex, currentPosition and currentQuestion track paging and the
 * header's question. onResult handles events and item clicks sent back by the adapter, wrapper and
 * helper.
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

public class OtherConsultFM extends BaseLiveFragment implements ResultCallback<Integer>, LoadMoreRecyclerView.LoadMoreListener {
    private View rootView;
    @BindView(R.id.consult_recycerview)
    LoadMoreRecyclerView consult_recycerview;
    /**
     * Index in questions of the question shown in the header. It is reset to 0 on each non-empty
     * first page and read by the comment-count update.
     */
    int currentPosition;
    @BindView(R.id.tv_nodata)
    TextView mNoData;

    ConsultAdapter adapter;
    /**
     * Same list object the adapter renders, so rows change only by mutating this list and then
     * notifying headerFooterWrapper.
     */
    List<ConsultModel.QuestionsEntity> questions = new ArrayList<>();
    HeaderAndFooterWrapper headerFooterWrapper;
    QuestionViewHolder replyBoxHelper;
    View headerView;
    /**
     * Question bound into the header's reply box. It is null until a non-empty first page arrives
     * or an item is clicked.
     */
    ConsultModel.QuestionsEntity currentQuestion;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fm_noconsult, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public boolean isLiveEnabled() {
        // Returns true only when the list cannot scroll further up (direction -1), meaning it sits
        // at its top, or when the view is not bound yet.
        if (consult_recycerview != null) return !ViewCompat.canScrollVertically(consult_recycerview, -1);
        return true;
    }


    /**
     * 1-based page number sent with each request. pageSize fixes 10 rows per page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private void loadQuestions() {
        // Example query for the second page:
        // memberId=<id>&pageIndex=2&pageSize=10&type=0&status=2.
        String url = ApiUrls.ApiQaQueryMyQuestionsUrl
                + "?" + "memberId=" + UserSession.getMemberId()
                + "&" + "pageIndex=" + pageIndex
                + "&" + "pageSize=" + pageSize + "&type=0&status=2";
        LogUtil.logMessage("aaaaa", url);
        showLoading();
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Rolls back the increment made by onLoadMore. A failed step from page 2 to 3
                // leaves pageIndex at 2, so the next load-more asks for page 3 again. Page 1 is
                // never lowered.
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
                // A null model or a non-zero code leaves the list untouched.
                ConsultModel model = JsonHelper.parseObjectQuietly(content, ConsultModel.class);
                if (model != null && model.getCode() == 0) {
                    // Any non-zero hasNext keeps load-more on, and 0 turns it off.
                    consult_recycerview.setLoadmoreState(model.getData().getHasNext() != 0);
                    List<ConsultModel.QuestionsEntity> entities = model.getData().getQuestions();
                    // A null page keeps the old rows; an empty page 1 clears them and hides the
                    // header.
                    if (entities == null) return;
                    if (pageIndex == 1 && entities.isEmpty()) {
                        questions.clear();
                        headerView.setVisibility(View.GONE);
                        headerFooterWrapper.notifyDataSetChanged();
                    }
                    if (entities.size() > 0) {
                        // A non-empty first page replaces the rows, shows the header and selects
                        // row 0, so currentPosition stays a valid index into the new list. Later
                        // pages only append.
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
    public void loadLiveData() {
        // Refresh always restarts from page 1, which then replaces the rows instead of appending.
        pageIndex = 1;
        loadQuestions();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadQuestions();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        // The helper gets this fragment as its result callback, so its events also arrive in
        // onResult.
        replyBoxHelper = new QuestionViewHolder(null, getActivity(), this, this.httpUtil);
        replyBoxHelper.setFragmentManager(getChildFragmentManager());


        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ConsultAdapter(getActivity(), R.layout.item_noconsult, questions);
        headerFooterWrapper = new HeaderAndFooterWrapper(adapter);
        // Both the wrapper and the adapter report back through onResult.
        headerFooterWrapper.setCallback(this).setClickMode(1);

        // The header holds the reply box for currentQuestion. Several of its sub-views are hidden
        // here, and the whole header stays gone until a non-empty first page arrives.
        headerView = View.inflate(getActivity(), R.layout.add_haerd_userquestion, null);
        replyBoxHelper.initReplyViews((LinearLayout) headerView.findViewById(R.id.cludeview));
        headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.GONE);
        headerView.findViewById(R.id.ll_butview).setVisibility(View.GONE);
        headerView.findViewById(R.id.tv_textdata).setVisibility(View.GONE);
        headerView.findViewById(R.id.line).setVisibility(View.GONE);
        headerFooterWrapper.addHeaderView(headerView);
        headerView.setVisibility(View.GONE);
        consult_recycerview.setLayoutManager(linearLayoutManager);
        consult_recycerview.setAdapter(headerFooterWrapper);
        consult_recycerview.setFreshListener(this);
        adapter.setListener(this);
        headerFooterWrapper.notifyDataSetChanged();
        // The first load runs only after the header, helper and wrapper exist, because the success
        // handler writes into all three.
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
                // becomes 5) and rebinds the header so it shows the new count.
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
                // Treats the value as an index into questions, for example 3 selects
                // questions.get(3). It binds that question into the header and scrolls to position
                // 0 so the header is in view.
                currentPosition = integer;
                currentQuestion = questions.get(currentPosition);
                replyBoxHelper.bindReplyData(currentQuestion);
                consult_recycerview.scrollToPosition(0);
        }

    }
}
