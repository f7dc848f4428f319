/*
 * Shows a paged list of an expert's questions with pull-to-refresh, load-more, retry and a bottom
 * ask bar. The fragment creates its presenter in onCreate, and the presenter calls back
 * onQuestionsLoaded with each page. The first page resets the list and rebuilds the ask bar from
 * the page's header data. Refresh, retry, a finished payment and a newly asked question all
 * restart loading from page one. A load-more request fetches the next page only when the presenter
 * reports one.
 */
package com.lansator.bst.biz.expert.detail.quiz.more;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.expert.detail.quiz.ExpertQuestionItemDelegate;
import com.lansator.bst.biz.expert.detail.quiz.ask.AskQuestionView;
import com.lansator.bst.biz.expert.detail.quiz.pay.ExpertQuestionPayPresenter;
import com.lansator.bst.biz.expert.detail.quiz.pay.PayCallback;
import com.lansator.bst.model.product.expert.question.ExpertQuestionItem;
import com.lansator.bst.model.product.expert.question.ExpertQuestionMoreInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class ExpertQuestionMoreFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, ExpertQuestionMoreContract.View2, LoadMoreDelegate.LoadMoreListener, PayCallback, AskQuestionView.OnQuestionAskedListener {

    private LoadStatusView statusManager;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private ExpertQuestionMoreContract.Presenter presenter;

    private String expertId;
    private String type;
    private LoadMoreDelegationAdapter adapter;
    private View bottomLayout;
    private LoadMoreFooterView footerView;

    /**
     * The presenter has already advanced its page index after the last page arrived, so reload
     * fetches the next page. With no next page, the footer shows the end state at once.
     */
    private void loadMore() {
        if (presenter.hasNext()) {
            presenter.reload();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        refreshLayout.setOnRefreshListener(this);

        // Pads the list 16dp at the sides and bottom and 10dp at the top. Turning clipToPadding
        // off lets rows scroll through the padding.
        int left = DensityUtil.dip2px(getContext(), 16.0F);
        int top = DensityUtil.dip2px(getContext(), 10.0F);
        int bottom = DensityUtil.dip2px(getContext(), 16.0F);

        recyclerView.setPadding(left, top, left, bottom);
        recyclerView.setClipToPadding(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (getContext() != null) {
            // Color 0 is fully transparent, so the 8dp divider only adds spacing between rows.
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(DensityUtil.dip2px(getContext(), 8.0F)).color(0).build());
        }

        adapter = new LoadMoreDelegationAdapter(true, this);
        ExpertQuestionItemDelegate delegate = new ExpertQuestionItemDelegate();
        // The pay helper is handed to the item delegate, and its callback points back here, so a
        // finished payment reloads the list.
        ExpertQuestionPayPresenter helper = new ExpertQuestionPayPresenter(getActivity(), expertId, getChildFragmentManager());
        helper.setCallback(this);
        delegate.setPayListener(helper);
        adapter.delegatesManager.addDelegate(delegate);

        recyclerView.setAdapter(adapter);

        // Starts loading page one only after the list views and adapter are in place, because the
        // reply writes to them.
        presenter.start();
    }

    @Override
    public void onPayComplete() {
        onRefresh();
    }

    @Override
    public void onQuestionAsked() {
        onRefresh();
    }

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, expertId and type stay null, and the presenter receives those nulls.
        if (getArguments() != null) {
            expertId = getArguments().getString("expertId", "0");
            type = getArguments().getString("type", ExpertQuestionMoreActivity.TYPE_MORE_QUESTIONS);
        }

        // Built here rather than in onCreateView, because onCreateView inflates the layout through
        // it.
        statusManager = new LoadStatusView.Builder(getContext()).build();
        statusManager.setOnRetryListener(this);
        // The presenter constructor calls getContext() on this fragment to build its api.
        presenter = new ExpertQuestionMorePresenter(expertId, type, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusManager.setContentById(R.layout.fragment_expert_question_more);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        bottomLayout = view.findViewById(R.id.bottom_ll);
        return view;
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    public static ExpertQuestionMoreFragment newInstance(String expertId, String type) {
        Bundle args = new Bundle();
        args.putString("expertId", expertId);
        args.putString("type", type);
        ExpertQuestionMoreFragment fragment = new ExpertQuestionMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(ExpertQuestionMoreContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onQuestionsLoaded(ApiResponse<ExpertQuestionMoreInfo> response, int pageIndex) {
        // The refresh spinner is stopped for every reply, error or not.
        refreshLayout.setRefreshing(false);
        if (response.hasError()) {
            statusManager.showError();
            return;
        }
        ExpertQuestionMoreInfo moreInfo = response.getData();
        List<ExpertQuestionItem> list = moreInfo.getList();
        // Page 1 is the reset point. An empty first page shows an empty-data message and leaves
        // the existing rows. A non-empty first page clears the rows and rebuilds the bottom bar.
        // Later pages are appended.
        if (pageIndex == 1) {
            if (list.isEmpty()) {
                statusManager.showError("暂无数据");
                return;
            }
            adapter.clearItems();
            bindBottomInfo(moreInfo);
        }
        statusManager.showContent();
        adapter.addItems(list);
        // footerView is only set once the adapter has issued a load-more request, so before that
        // the footer status is not updated.
        if (footerView != null) {
            footerView.setStatus(moreInfo.isHasNext() ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
        }
    }

    private void bindBottomInfo(ExpertQuestionMoreInfo moreInfo) {
        bottomLayout.setVisibility(View.VISIBLE);
        AskQuestionView.QuizInfo info = new AskQuestionView.QuizInfo();
        info.setUserTip(moreInfo.getUserTip());
        info.setAskCount(moreInfo.getAskCount());
        info.setButtonText(moreInfo.getButtonText());
        info.setCanAsk(moreInfo.isCanAsk());
        info.setRechargeUrl(moreInfo.getRechargeUrl());
        info.setExpertId(expertId);
        // Each first-page load creates a new AskQuestionView on the same layout, and its click
        // listeners replace those of the previous one.
        new AskQuestionView(bottomLayout, info, getChildFragmentManager()).setListener(this);
    }

    @Override
    public void onLoadRequested(RecyclerView parent, LoadMoreFooterView view) {
        footerView = view;
        loadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView view) {
        footerView = view;
        loadMore();
    }
}
