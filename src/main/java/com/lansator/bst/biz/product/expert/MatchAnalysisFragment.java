/*
 * Shows the match analysis list for one grade, with loading, content and error states. onCreate
 * builds the LoadStatusView and registers the fragment as its retry listener. onCreateView lets
 * that view wrap fragment_hot_match and binds the RecyclerView. onViewReady reads the grade, sets
 * up the adapter delegates and requests the list from PromotionRepository. onResult fills the list
 * or shows the error state, and retry and refresh repeat the request with the same grade.
 */
package com.lansator.bst.biz.product.expert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.MatchAnalysisItemDelegate;
import com.lansator.bst.biz.product.guess.NullDataAdapter;
import com.lansator.bst.biz.product.promotion.PromotionCallbacks;
import com.lansator.bst.biz.product.promotion.PromotionRepository;
import com.lansator.bst.common.selectMedia.widget.LineItemDecoration;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.home.AnalysisListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MatchAnalysisFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MatchAnalysisFragment extends BaseFragment implements LoadStatusView.OnRetryListener, PromotionCallbacks.AnalysisListCallback, Refreshable {
    /**
     * newInstance stores the grade under this key and onViewReady reads it back.
     */
    public static final String GRADE_ARG = "grade";
    PromotionRepository         presenter;

    @BindView(R.id.hot_match_recycler_view)
    RecyclerView mRecyclerView;

    private LoadStatusView          stateManager;
    private LoadMoreDelegationAdapter adapter;

    /**
     * grade stays 0 when the fragment has no arguments.
     */
    int grade;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param grade 等级
     * @return A new instance of fragment MatchAnalysisFragment.
     */
    public static MatchAnalysisFragment newInstance(int grade) {
        MatchAnalysisFragment fragment = new MatchAnalysisFragment();
        Bundle args = new Bundle();
        args.putInt(GRADE_ARG, grade);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        Bundle args = getArguments();
        if (args != null) {
            grade = args.getInt(GRADE_ARG);
        }

        // The loading state stays until onResult switches to content or error.
        stateManager.showLoading();

        presenter = new PromotionRepository();

        adapter = new LoadMoreDelegationAdapter(false, null);
        // 线性布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 注册 ItemDelegate
        adapter.delegatesManager.addDelegate(new MatchAnalysisItemDelegate());

        // When a successful load brings no data, onResult adds the string "NULL" as the only item;
        // this delegate is registered next to the analysis delegate.
        adapter.delegatesManager.addDelegate(new NullDataAdapter());

        // 添加分隔线
        int lineColor = ContextCompat.getColor(getActivity(), R.color.light_gray);
        // This is one dip converted to pixels and rounded to the nearest whole pixel, used as the
        // divider thickness.
        int lineWidth = Math.round(ViewSizeUtil.dipToPx(getActivity(), 1));
        mRecyclerView.addItemDecoration(new LineItemDecoration(LinearLayout.VERTICAL, lineWidth, lineColor));
        // 设置Adapter
        mRecyclerView.setAdapter(adapter);
        // This request must come after presenter and adapter are assigned, because onResult uses
        // adapter and onRetry uses presenter.
        presenter.loadAnalysisList(getActivity(), grade, this);

    }

    @Override
    public void onResult(boolean isSuccess, String msg, ArrayList<AnalysisListItem> data) {
        if (isSuccess) {
            stateManager.showContent();
            // The list is cleared first, so each successful load replaces the shown rows instead
            // of appending to them.
            adapter.clearItems();

            // For example, a null or zero-length result gives a list with the single "NULL" row,
            // and 12 analyses give 12 rows.
            if (data != null && data.size() > 0) {
                adapter.addItems(data);
            } else {
                adapter.addItem("NULL");
            }
        } else {
            // On failure the adapter's items are left as they were.
            stateManager.showError();
        }
    }

    @Override
    public void onRetry() {
        // Unlike MyProductFragment.onRetry, this does not switch the state view to loading before
        // the request.
        presenter.loadAnalysisList(getActivity(), grade, this);
    }

    @Override
    public boolean canPullToRefresh() {
        // canScrollVertically(-1) is false only when the list is at its top, so pull-to-refresh
        // starts only from there.
        return !mRecyclerView.canScrollVertically(-1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The state view is built here because onCreateView wraps the layout with it and
        // onViewReady calls showLoading on it.
        stateManager = new LoadStatusView.Builder(getActivity()).build();
        stateManager.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills mRecyclerView, which onViewReady and canPullToRefresh
        // dereference.
        View view = stateManager.setContentById(R.layout.fragment_hot_match);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void refreshData() {
        // A refresh is the same request as a retry.
        onRetry();
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {

    }

    @Override
    public void stopRefreshing() {

    }
}
