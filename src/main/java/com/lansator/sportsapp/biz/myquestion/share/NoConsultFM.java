package com.lansator.sportsapp.biz.myquestion.share;

import android.os.Bundle;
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
import com.lansator.sportsapp.model.myquestion.ConsultModel;
import com.lansator.sportsapp.util.QuestionViewHolder;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 即享-未查阅
 */

public class NoConsultFM extends BaseLiveFragment implements ResultCallback<Integer>, LoadMoreRecyclerView.LoadMoreListener {


    /**
     * A paged list with a header that shows the selected question and its reply area; it asks the
     * server for status=0 questions.
     */
    @BindView(R.id.consult_recycerview)
    LoadMoreRecyclerView consult_recycerview;

    View rootView;

    @BindView(R.id.tv_nodata)
    TextView mNoData;

    ConsultAdapter adapter;
    List<ConsultModel.QuestionsEntity> questions = new ArrayList<>();

    private int pageIndex = 1;
    private int pageSize = 10;

    HeaderAndFooterWrapper wrapperAdapter;

    View headerView;
    QuestionViewHolder replyHelper;


    private void loadQuestions() {

        // pageIndex starts at 1 and is reset to 1 for a refresh; with pageSize 10, page 3 asks for
        // items 21 to 30.
        String url = ApiUrls.ApiQaQueryMyQuestionsUrl + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&type=" + 0 + "&status=0";
        LogUtil.logMessage("aaaaa", url);

        showLoading();
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                if (pageIndex > 1) pageIndex--;
               hideLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the empty message reflects the list as it now
                // stands.
                mNoData.setVisibility(questions.size() > 0 ? View.GONE : View.VISIBLE);
               hideLoading();
                dispatchFinish();
            }

            @Override
            public void onSuccess(int i, String s) {
                super.onSuccess(i, s);
                LogUtil.logMessage("aaaaa", s);
               hideLoading();
                // The finish is sent here and again from onFinish, so a parent listener may
                // receive it twice for one request.
                dispatchFinish();
                ConsultModel consultModel = JsonHelper.parseObjectQuietly(s, ConsultModel.class);
                // A code of 0 means success; any other code leaves the list unchanged.
                if (consultModel != null && consultModel.getCode() == 0) {

                    // hasNext of 0 turns off further load-more requests.
                    consult_recycerview.setLoadmoreState((consultModel.getData().getHasNext() != 0));

                    List<ConsultModel.QuestionsEntity> temp = consultModel.getData().getQuestions();

                    if (temp == null) {
                        return;
                    }
                    LogUtil.logMessage("aaaaa", temp.size() + "pageIndex>>" + pageIndex);

                    // An empty later page leaves the header and list as they were; an empty first
                    // page clears them.
                    if (pageIndex == 1 && temp.isEmpty()) {
                        questions.clear();
                        headerView.setVisibility(View.INVISIBLE);
                        wrapperAdapter.notifyDataSetChanged();
                    }
                    if (temp.size() > 0) {
                        headerView.setVisibility(View.VISIBLE);
                        // Page 1 replaces the list and selects the first question for the header;
                        // later pages only append.
                        if (pageIndex == 1) {
                            questions.clear();
                            questions.addAll(temp);
                            selectedIndex = 0;
                            selectedQuestion = questions.get(0);
                            replyHelper.bindReplyData(selectedQuestion);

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

        replyHelper = new QuestionViewHolder(null, getActivity(), this, httpUtil);
        replyHelper.setFragmentManager(getChildFragmentManager());

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new ConsultAdapter(getActivity(), R.layout.item_noconsult, questions);
        adapter.setListener(this);

        wrapperAdapter = new HeaderAndFooterWrapper(adapter);
        wrapperAdapter.setCallback(this).setClickMode(1);

        headerView = View.inflate(getActivity(), R.layout.add_haerd_userquestion, null);
        replyHelper.initReplyViews((LinearLayout) headerView.findViewById(R.id.cludeview));

        headerView.findViewById(R.id.question_no_reply_layout).setVisibility(View.GONE);
        headerView.findViewById(R.id.ll_butview).setVisibility(View.GONE);
        headerView.findViewById(R.id.tv_textdata).setVisibility(View.GONE);
        headerView.findViewById(R.id.line).setVisibility(View.GONE);

        wrapperAdapter.addHeaderView(headerView);
        // INVISIBLE keeps the header's space in the list until data arrives, unlike the OK tab,
        // which uses GONE.
        headerView.setVisibility(View.INVISIBLE);

        consult_recycerview.setFreshListener(this);
        consult_recycerview.setLayoutManager(manager);
        consult_recycerview.setAdapter(wrapperAdapter);
        loadQuestions();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadQuestions();

    }

    @Override
    public boolean isLiveEnabled() {

        // Live refresh is allowed only when the list is at its top, or before its view exists.
        return consult_recycerview != null ? !ViewCompat.canScrollVertically(consult_recycerview, -1) : true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fm_noconsult, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void loadLiveData() {

        // A refresh restarts paging so the first page replaces the old list.
        pageIndex = 1;
        loadQuestions();

    }

    @Override
    public void onResult(Integer position) {

        // 666, 888, 999 and 1000 are action codes; every other value is taken as a list position,
        // so positions that large would be read as actions.
        switch (position) {
            case 666:
                //查看问答详情
                startActivity(AskDetailActivity.createIntent(getContext(), selectedQuestion.getQuestionId() + ""));
                break;
            case 888:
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
                // Scrolls to the header, where the newly selected question is shown.
                consult_recycerview.scrollToPosition(0);
                break;
        }
    }

    int selectedIndex;

    ConsultModel.QuestionsEntity selectedQuestion;
}
