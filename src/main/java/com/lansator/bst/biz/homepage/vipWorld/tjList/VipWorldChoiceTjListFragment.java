/*
 * Shows a paged, pull-to-refresh list of recommendations for one type, requesting 20 items at a
 * time. lazyLoad builds the adapter with ad, analysis and sensitive-item delegates, then calls
 * onRefresh, which resets page to 1 and calls loadData. Pull-to-refresh, the status view's retry,
 * payment completion and a RESULT_OK from the detail screen all go through onRefresh, while
 * load-more requests go through loadMore. Both paths share page and hasNext, and each successful
 * response updates them.
 */
package com.lansator.bst.biz.homepage.vipWorld.tjList;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.common.CommonRequests;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.common.itemDelegate.AdListItemDelegate;
import com.lansator.bst.model.vipWorld.VipWorldChoiceTjs;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 精选推荐列表
 */
public class VipWorldChoiceTjListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, LoadMoreDelegate.LoadMoreListener, AnalysisListItemDelegate.OnItemClickListener, RefreshLayout.OnRefreshListener, SenItemClickHandler.PayCompleteListener {

    /**
     * Package-visible rather than private because the generated _ViewBinding class assigns these
     * fields directly.
     */
    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;


    private LoadStatusView statusView;
    private HomeServerApi serverApi;
    private int type = 0;
    private LoadMoreDelegationAdapter adapter;
    /**
     * Footer handed over by the latest load-more request; it stays null until the first one, which
     * is why loadData checks it.
     */
    private LoadMoreFooterView footerView;
    /**
     * Number of the next page to request; while it is 1 the next response replaces the list
     * instead of appending.
     */
    private int page = 1;
    /**
     * Set from the last successful response; loadMore reads it to choose between fetching and
     * showing the end marker.
     */
    private boolean hasNext = false;

    public static VipWorldChoiceTjListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        VipWorldChoiceTjListFragment fragment = new VipWorldChoiceTjListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mRefreshLayout.setOnRefreshListener(this);
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line)).build());
        // This fragment is passed as the load-more listener, so reaching the footer calls one of
        // the onLoadRequested overloads.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new AdListItemDelegate());
        AnalysisListItemDelegate analysisListItemDelegate = new AnalysisListItemDelegate();
        analysisListItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(analysisListItemDelegate);
        adapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(), getChildFragmentManager(), this)));
        mListRv.setAdapter(adapter);

        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the detail screen opened by onItemClick reloads the list from the first
        // page.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            onRefresh();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // Built here, before onCreateView, because onCreateView gets its root view from
        // statusView.setContentById.
        statusView = new LoadStatusView.Builder(getContext())
                .build();
        statusView.setOnRetryListener(this);
        serverApi = new HomeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusView.setContentById(R.layout.fragment_common_list);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Response callbacks write to mRefreshLayout, adapter and statusView, so outstanding api
        // work is disposed together with the views.
        serverApi.disposeAll();
    }

    private void loadData() {
        // The callback chooses between replacing and appending by checking whether page is still
        // 1.
        serverApi.getVipWorldChoice(type, page, 20, new ResponseCallback<VipWorldChoiceTjs>() {
            @Override
            public void onResult(ApiResponse<VipWorldChoiceTjs> response) {
                mRefreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                    // A failed first page switches the whole screen to the error state, whose
                    // retry calls onRefresh. A failed later page only marks the footer and leaves
                    // page unchanged, so the next load-more asks for the same page again.
                    if (page == 1) {
                        statusView.showError();
                    } else {
                        if (footerView != null) {
                            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                        }
                    }
                } else {
                    VipWorldChoiceTjs data = response.getData();
                    // An empty first page shows the no-data message instead of an empty list; an
                    // empty later page simply appends nothing.
                    if (page == 1 && data.getList().isEmpty()) {
                        statusView.showError("暂无相关数据");
                    } else {
                        if (page == 1) {
                            // Old rows are cleared only once the new first page has arrived, so
                            // the previous list stays visible during a refresh.
                            adapter.clearItems();
                        }
                        adapter.addItems(data.getList());
                        statusView.showContent();

                        hasNext = data.hasNext();
                        if (hasNext) {
                            // Example: page 1 arrives with hasNext true, so page becomes 2 and the
                            // next loadMore requests page 2. When hasNext is false, page stays put
                            // and loadMore stops at the end marker.
                            page++;
                        }
                        if (footerView != null) {
                            footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                        }

                        // This check runs after the increment, so page equals 1 here only when a
                        // first page came back with hasNext false.
                        if (page == 1) {
                            loadAds();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting page makes the next response replace the adapter's items rather than append to
        // them.
        page = 1;
        loadData();
    }

    @Override
    public void onComplete() {
        // Callback of the PayCompleteListener given to SenItemClickHandler; it reloads from the
        // first page.
        onRefresh();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    /**
     * Both overloads keep the footer they receive, so loadData's callback can later set ERROR,
     * GONE or THE_END on it.
     */
    @Override
    public void onLoadRequested(RecyclerView view, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    private void loadMore() {
        if (hasNext) {
            // LOADING is shown before the request goes out, and the response callback then
            // replaces it.
            footerView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            loadData();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    private void loadAds() {
        CommonRequests.loadAdvertise(getContext(), this, "", new ResponseCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiResponse<List<AdvertiseItem>> response) {
                if (!response.hasError()) {
                    List<AdvertiseItem> ads = response.getData();
                    if (ads.isEmpty()) {
                        return;
                    }
                    // The ad list goes in at position 0, ahead of the recommendation rows; an
                    // empty or failed ad response leaves the adapter untouched.
                    adapter.addItem(0, ads);
                }
            }
        });
    }

    /**
     * Shared by onItemClick and onActivityResult, so only results from the detail screen trigger a
     * refresh.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    public void onItemClick(TjListItem item, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), item.getId(), 2), REQUEST_CODE);
    }
}
