/*
 * Loads the member's questions page by page from the query endpoint, with type 0 and status 1,
 * into a recycler list. A header above the list uses reply views to show the selected question.
 * onFirstVisible builds the adapter chain and loads page 1. onLoadMore moves to the next page, and
 * loadLiveData resets to page 1. The shared questions list backs the adapter. selectedIndex and
 * selectedQuestion track the question shown in the header, and they change through onResult codes
 * coming from the adapters.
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
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.ResultCallback;
import com.lansator.sportsapp.core.UserSession;
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.util.QuestionViewHolder;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 即享-已查阅
 */

public class OKConsultFM extends BaseLiveFragment implements ResultCallback<Integer>, LoadMoreRecyclerView.LoadMoreListener {

    @BindView(R.id.consult_recycerview)
    LoadMoreRecyclerView consult_recycerview;
    View rootView;
    @BindView(R.id.tv_nodata)
    TextView mNoData;
    ConsultAdapter adapter;
    /**
     * This list is the adapter's backing data, so any change to it must be followed by a notify on
     * wrapperAdapter.
     */
    List<ConsultModel.QuestionsEntity> questions = new ArrayList<>();


    HeaderAndFooterWrapper wrapperAdapter;

    QuestionViewHolder replyHelper;
    View headerView;

    /**
     * The page number is 1-based. onLoadMore raises it before the request, and a failure lowers it
     * again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;


    private void loadQuestions() {

        // For example, on page 2 the query ends with pageIndex=2&pageSize=10&type=0&status=1.
        final String url = ApiUrls.ApiQaQueryMyQuestionsUrl + "?memberId=" + UserSession.getMemberId() + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&type=" + 0 + "&status=1";
        LogUtil.logMessage("aaaaa", url);

        showLoading();
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                // Rolling back lets the next load-more ask for the same page again; the number
                // never drops below 1.
                if (pageIndex > 1) pageIndex--;
               dispatchFinish();
               hideLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // The no-data label shows whenever the list is still empty when the request ends.
                mNoData.setVisibility(questions.size() > 0 ? View.GONE : View.VISIBLE);
               dispatchFinish();
               hideLoading();
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                hideLoading();
                dispatchFinish();

                ConsultModel consultModel = JsonHelper.parseObjectQuietly(s, ConsultModel.class);
                // If parsing fails or the code is not zero, the current list and header stay as
                // they are.
                if (consultModel != null && consultModel.getCode() == 0) {
                    // Load-more stays enabled while the server reports hasNext as not zero.
                    consult_recycerview.setLoadmoreState((consultModel.getData().getHasNext() != 0));
                    List<ConsultModel.QuestionsEntity> temp = consultModel.getData().getQuestions();

                    if (temp == null) {
                        return;
                    }

                    // An empty first page, for example on a refresh after everything is gone,
                    // clears the list and hides the header.
                    if (pageIndex == 1 && temp.isEmpty()) {
                        questions.clear();
                        headerView.setVisibility(View.GONE);
                        wrapperAdapter.notifyDataSetChanged();
                    }
                    if (temp.size() > 0) {
                        // The header becomes visible only on a non-empty first page and is hidden
                        // again after an empty one.
                        if (pageIndex == 1) {
                            questions.clear();
                            headerView.setVisibility(View.VISIBLE);
                            // The first item of a fresh first page is selected by default and
                            // shown in the header.
                            selectedQuestion = temp.get(0);
                            selectedIndex = 0;
                            replyHelper.bindReplyData(selectedQuestion);
                            questions.addAll(temp);
                        } else {
                            questions.addAll(temp);
                        }

                        wrapperAdapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        // This fragment is passed in as the helper's result callback.
        replyHelper = new QuestionViewHolder(null, getActivity(), this, httpUtil);
        replyHelper.setFragmentManager(getChildFragmentManager());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new ConsultAdapter(getActivity(), R.layout.item_noconsult, questions);
        wrapperAdapter = new HeaderAndFooterWrapper(adapter);
        // Clicks on list items come back to this fragment through onResult.
        wrapperAdapter.setCallback(this).setClickMode(1);
        headerView = View.inflate(getActivity(), R.layout.add_haerd_userquestion, null);
        replyHelper.initReplyViews((LinearLayout) headerView.findViewById(R.id.cludeview));
        // These parts of the shared header layout are not used on this page.
        headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.GONE);
        headerView.findViewById(R.id.ll_butview).setVisibility(View.GONE);
        headerView.findViewById(R.id.tv_textdata).setVisibility(View.GONE);
        headerView.findViewById(R.id.line).setVisibility(View.GONE);
        wrapperAdapter.addHeaderView(headerView);
        // The header stays hidden until a non-empty first page arrives.
        headerView.setVisibility(View.GONE);
        consult_recycerview.setFreshListener(this);
        consult_recycerview.setLayoutManager(manager);
        consult_recycerview.setAdapter(wrapperAdapter);
        adapter.setListener(this);
        loadQuestions();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadQuestions();
    }

    @Override
    public boolean isLiveEnabled() {

        // A live refresh is allowed only when the list is scrolled to the top and cannot scroll
        // up; it is also allowed before the view is bound.
        return consult_recycerview != null ? !ViewCompat.canScrollVertically(consult_recycerview, -1) : true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_noconsult, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void loadLiveData() {
        pageIndex = 1;
        loadQuestions();
    }

    @Override
    public void onResult(Integer position) {
        LogUtil.logMessage("aaaa", position);
        // The values 666, 888, 999 and 1000 are command codes, not list positions.
        switch (position) {
            case 666:
                //查看问答详情
                startActivity(AskDetailActivity.createIntent(getContext(), selectedQuestion.getQuestionId() + ""));
                break;
            case 888:
                // Reloads the current pageIndex without resetting it to 1.
                loadQuestions();
                break;
            case 999:
                QuestionTipSuccessDialog.show(getActivity(), getFragmentManager());
                break;
            case 1000:
                //评论成功
                int count = questions.get(selectedIndex).getCommentCount() + 1;
                questions.get(selectedIndex).setCommentCount(count);
                selectedQuestion = questions.get(selectedIndex);
                replyHelper.bindReplyData(selectedQuestion);

                break;
            default:
                // any other value is the position of the selected question
                selectedIndex = position;
                selectedQuestion = questions.get(position);
                replyHelper.bindReplyData(selectedQuestion);
                // Scrolls to the top so the header that shows the new selection is in view.
                consult_recycerview.scrollToPosition(0);
                break;
        }
    }

    /**
     * The index in questions of the question shown in the header; it is set to 0 on each non-empty
     * first page.
     */
    int selectedIndex;

    ConsultModel.QuestionsEntity selectedQuestion;
}
