/*
 * Shows a list of an expert's questions and keeps it in step with actions taken elsewhere.
 * onCreate reads the expert id and optional sport into the request params and builds the loader.
 * onCreateView sets the loader's content and finds the list. initView sets up the adapter and its
 * three delegates, then starts the first load. Each load replaces indexInfo, rebuilds the rows and
 * passes a QuizInfo to the optional listener. Retry, asking a question, paying, and an OK result
 * from the more-questions screen all call loadQuestions again. Because of this, a full refetch is
 * the only way the list refreshes.
 */
package com.lansator.bst.biz.expert.detail.quiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.question.ExpertQuestionApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.expert.detail.quiz.ask.AskQuestionView;
import com.lansator.bst.biz.expert.detail.quiz.more.ExpertQuestionMoreActivity;
import com.lansator.bst.biz.expert.detail.quiz.pay.PayCallback;
import com.lansator.bst.biz.expert.detail.quiz.pay.ExpertQuestionPayPresenter;
import com.lansator.bst.model.product.expert.question.ExpertQuestionIndexInfo;
import com.lansator.bst.model.product.expert.question.ExpertQuestionItem;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.PreferenceHelper;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExpertQuestionFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        QuestionActionListener, PayCallback, AskQuestionView.OnQuestionAskedListener {

    /**
     * Request code for the more-questions screen. onActivityResult reloads only when this code
     * comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE = 273;
    public ExpertQuestionApi api;
    private String expertId;
    private LoadStatusView loader;
    private RecyclerView listView;
    /**
     * Built once in onCreate and reused for every load. It always carries expertId when arguments
     * exist, and it carries sports only when that is non-empty.
     */
    private Map<String, String> params;
    private LoadMoreDelegationAdapter adapter;
    private ExpertQuestionIndexInfo indexInfo;
    private QuestionInfoListener listener;

    public static ExpertQuestionFragment newInstance(String expertId, String sports) {
        Bundle args = new Bundle();
        args.putString("id", expertId);
        args.putString("sports", sports);

        ExpertQuestionFragment fragment = new ExpertQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asynchronous fetch. On error, the loader shows its error view and the current rows stay as
     * they are. On success, bindQuestions runs first, and then the server time is saved, but only
     * when it is non-empty.
     */
    private void loadQuestions() {
        api.getIndex(params, new ResponseCallback<ExpertQuestionIndexInfo>() {
            @Override
            public void onResult(ApiResponse<ExpertQuestionIndexInfo> response) {
                if (response.hasError()) {
                    loader.showError();
                } else {
                    indexInfo = response.getData();

                    bindQuestions();
                    String time = indexInfo.getTime();
                    if(!TextUtils.isEmpty(time)){
                        PreferenceHelper.setExpertQuestionRefreshTime(getContext(), time);
                    }
                }
            }
        });
    }

    /**
     * Row order is: every question, then one More row, then, if the user has questions, one My
     * Question row. That last row shows only the first of the user's questions, with the total.
     * For example, 3 questions and 2 of the user's own give 5 rows: q1, q2, q3, More, Mine(first).
     * With no questions at all, the list is not refreshed and the empty message is shown in the
     * error view.
     */
    private void bindQuestions() {
        List<ExpertQuestionItem> questions = indexInfo.getAllQuestions();
        List<ExpertQuestionItem> myQuestions = indexInfo.getMyQuestions();
        if (questions.isEmpty() && myQuestions.isEmpty()) {
            loader.showError("暂无提问");
        } else {
            loader.showContent();
            List<Object> items = new ArrayList<>(questions);
            items.add(new ExpertQuestionMoreID.MoreItem());
            if (!myQuestions.isEmpty()) {
                items.add(new MyQuestionDelegate.MyQuestionItem(indexInfo.getMyTotal(), myQuestions.get(0)));
            }
            adapter.setItems(items);
        }
        // Runs whether or not any questions came back, so the listener gets the ask state after
        // every successful load.
        if (listener != null) {
            AskQuestionView.QuizInfo info = new AskQuestionView.QuizInfo();
            info.setUserTip(indexInfo.getUserTip());
            info.setAskCount(indexInfo.getAskCount());
            info.setButtonText(indexInfo.getButtonText());
            info.setCanAsk(indexInfo.isCanAsk());
            info.setMyTotal(indexInfo.getMyTotal());
            info.setRechargeUrl(indexInfo.getRechargeUrl());
            info.setExpertId(expertId);

            listener.onInfoReady(info);
        }
    }

    @Override
    public void initView() {
        super.initView();
        int pd = DensityUtil.dip2px(getContext(), 16.0F);
        int pdy = DensityUtil.dip2px(getContext(), 10.0F);
        int pdb = DensityUtil.dip2px(getContext(), 52.0F);
        // The padding is 16dp on the sides, 10dp on top and 52dp at the bottom. Turning off
        // clipToPadding lets rows scroll through the bottom gap, so the last row can clear
        // whatever sits over the list.
        listView.setPadding(pd, pdy, pd, pdb);
        listView.setClipToPadding(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(layoutManager);
        if (getContext() != null) {
            // A transparent 8dp divider acts only as spacing between rows.
            HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(DensityUtil.dip2px(getContext(), 8.0F))
                    .color(Color.TRANSPARENT)
                    .build();
            listView.addItemDecoration(decoration);
        }
        adapter = new LoadMoreDelegationAdapter(false, null);

        ExpertQuestionItemDelegate delegate = new ExpertQuestionItemDelegate();
        // One pay handler is shared by both question delegates, so paying from either row
        // refreshes this fragment through onPayComplete.
        ExpertQuestionPayPresenter payClickListener = new ExpertQuestionPayPresenter(getActivity(), expertId, getChildFragmentManager());
        payClickListener.setCallback(this);
        delegate.setPayListener(payClickListener);
        adapter.delegatesManager.addDelegate(delegate);

        ExpertQuestionMoreID moreIDDelegate = new ExpertQuestionMoreID();
        // This fragment handles action "2" from the More row, which opens the more-questions
        // screen.
        moreIDDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(moreIDDelegate);

        MyQuestionDelegate myQuestionDelegate = new MyQuestionDelegate();
        myQuestionDelegate.setPayListener(payClickListener);
        // This fragment also handles action "1" from the My Question header.
        myQuestionDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(myQuestionDelegate);

        listView.setAdapter(adapter);
        // First load. Later loads come only from the callbacks below.
        loadQuestions();
    }

    @Override
    public void onRetry() {
        loadQuestions();
    }

    @Override
    public void onQuestionAsked() {
        loadQuestions();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadQuestions();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = new LoadStatusView.Builder(getContext())
                .build();
        loader.setOnRetryListener(this);
        api = new ExpertQuestionApi(getContext());
        params = new FilterNullMap<>();
        Bundle arg = getArguments();
        if (arg != null) {
            // A missing id becomes an empty string. If there are no arguments at all, expertId
            // stays null and params stays empty.
            expertId = arg.getString("id", "");
            String sports = arg.getString("sports", "");
            params.put("expertId", expertId);
            if (!TextUtils.isEmpty(sports)) {
                params.put("sports", sports);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The loader wraps the list layout, so the returned view is the loader's container. The
        // list itself is found inside it.
        View v = loader.setContentById(R.layout.fragment_list_only);
        listView = v.findViewById(R.id.list_rv);
        return v;
    }

    @Override
    public void onActionClick(String action) {
        //action 1-我的提问，2-更多提问
        startActivityForResult(ExpertQuestionMoreActivity.newIntent(getContext(), expertId, action), REQUEST_CODE);
    }

    @Override
    public void onPayComplete() {
        loadQuestions();
    }

    public interface QuestionInfoListener {
        void onInfoReady(AskQuestionView.QuizInfo info);
    }

    /**
     * Must be set before a load completes to receive that load's QuizInfo. A null listener is
     * skipped.
     */
    public void setListener(QuestionInfoListener listener) {
        this.listener = listener;
    }
}
