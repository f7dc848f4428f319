/*
 * Shows a pull-to-refresh list of TjListItem entries fetched with the argument "3", and reloads it
 * after the user acts on an entry. The delegating adapter holds two delegates:
 * AnalysisListItemDelegate, whose clicks open the detail screen for a result, and
 * SenListItemDelegate, whose SenItemClickHandler reports finished payments through onComplete. A
 * RESULT_OK from the detail screen, a finished payment, pull-to-refresh and retry all lead to
 * loadTjs, which picks the error, empty or content state.
 */
package com.lansator.bst.biz.product.golden.prize.field;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.model.product.golden.GoldenRewardInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class GoldenTopFieldFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, AnalysisListItemDelegate.OnItemClickListener, SenItemClickHandler.PayCompleteListener {

    private static final int EMPTY_TYPE = 0x11;

    /**
     * Has the same value as EMPTY_TYPE without clashing with it: this one is a request code for
     * startActivityForResult, while the other is a state-view key.
     */
    private static final int REQUEST_DETAIL = 0x11;

    private LoadStatusView stateView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;

    private ProductServerApi productApi;

    private void loadTjs() {
        productApi.loadGoldenReward("3", new ResponseCallback<GoldenRewardInfo>() {
            @Override
            public void onResult(ApiResponse<GoldenRewardInfo> response) {
                // Stops the refresh spinner whatever the outcome.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    stateView.showError();
                } else {
                    List<TjListItem> tjs = response.getData().getTjs();
                    // An empty result leaves the previous adapter items in place behind the empty
                    // state.
                    if (tjs.isEmpty()) {
                        stateView.showCustomState(EMPTY_TYPE);
                    } else {
                        stateView.showContent();
                        adapter.setItems(tjs);
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // The adapter starts without items; loadTjs at the end of initViews fills it.
        adapter = new LoadMoreDelegationAdapter(false, null);
        // 添加代理
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);

        // The handler receives this fragment as its PayCompleteListener, so a finished payment
        // reaches onComplete and reloads the list.
        adapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(), getChildFragmentManager(), this)));
        recyclerView.setAdapter(adapter);
        loadTjs();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK returned for REQUEST_DETAIL causes a reload; any other result leaves
        // the list as it is.
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, so the state view already exists when onCreateView installs the list
        // layout in it.
        View emptyView = View.inflate(getContext(), R.layout.view_golden_top_gift_empty, null);
        stateView = new LoadStatusView.Builder(getContext())
                .setStateView(emptyView, EMPTY_TYPE)
                .build();
        stateView.setOnRetryListener(this);
        productApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // refreshLayout and recyclerView are found here and are then used by initViews and by
        // every loadTjs callback.
        View view = stateView.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onRefresh() {
        loadTjs();
    }

    @Override
    public void onRetry() {
        loadTjs();
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Opens the detail screen for the item's id and waits for its result under REQUEST_DETAIL;
        // the position is not used.
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId()), REQUEST_DETAIL);
    }

    @Override
    public void onComplete() {
        onRefresh();
    }
}
