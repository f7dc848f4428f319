/*
 * Shows the full expert ranking for one kind, passed as a fragment argument, with pull-to-refresh,
 * a retryable load-status view and follow/unfollow on each row. onCreate reads the kind, builds
 * the status view and API clients, and registers for events. onCreateView inflates the list into
 * the status view. initView sets up the adapter and starts the first load. loadExperts replaces
 * the whole list and runs on first load, refresh, retry and every ExpertAttentionEvent. A follow
 * tap posts to the server, flips the item's flag, refreshes the row and broadcasts an
 * ExpertAttentionEvent, which this fragment also receives.
 */
package com.lansator.bst.biz.product.rank.list;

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
import com.lansator.bst.api.AttentionApiFactory;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.product.expert.rank.ExpertRankExpertItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.evbus.ExpertAttentionEvent;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.utils.DensityUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertRankAllListFragment extends BaseFragment implements RefreshLayout.OnRefreshListener, LoadStatusView.OnRetryListener,
        ExpertRankAllItemDelegate.OnAttentionClickListener, ExpertRankAllLoadMoreHelper.OnRetryListener {

    private LoadStatusView statusLayout;

    private RefreshLayout refreshLayout;
    private RecyclerView listView;

    private LoadMoreDelegationAdapter adapter;

    private ProductServerApi productApi;
    private AnalysisServerApi analysisApi;

    /**
     * Null when no arguments were set; passed to the rank request as is.
     */
    private String kind;

    private LoadingDialog loadingDialog;

    /**
     * Uses refreshLayout and listView, so it depends on onCreateView having assigned them first.
     */
    @Override
    public void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        int padding = DensityUtil.dip2px(getContext(), 6);
        // Vertical padding with clipToPadding false leaves space above the first row and below the
        // last, while rows still scroll through the padded area.
        listView.setPadding(0, padding, 0, padding);
        listView.setClipToPadding(false);

        // The adapter's only delegate is the ExpertRankAllLoadMoreHelper, which gets this fragment
        // as its follow listener, so row follow taps come back to onAttentionClick.
        adapter = new LoadMoreDelegationAdapter(false, null);
        ExpertRankAllLoadMoreHelper loadMoreHelper = new ExpertRankAllLoadMoreHelper();
        loadMoreHelper.setAttentionListener(this);
        adapter.delegatesManager.addDelegate(loadMoreHelper);
        listView.setAdapter(adapter);
        loadExperts();
    }

    /**
     * Storing kind in the arguments bundle lets it survive when the system recreates the fragment,
     * which a constructor parameter would not.
     */
    public static ExpertRankAllListFragment newInstance(String kind) {
        Bundle args = new Bundle();
        args.putString("kind", kind);
        ExpertRankAllListFragment fragment = new ExpertRankAllListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            kind = getArguments().getString("kind");
        }
        // Built here, before onCreateView, because onCreateView uses it as the root that holds the
        // list content.
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        productApi = new ProductServerApi(getContext());
        analysisApi = new AnalysisServerApi(getContext());
        // Registered in onCreate and unregistered in onDestroy, so the subscription covers the
        // fragment's whole life, not only the time its view exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusLayout.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        listView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the requests still held by both API clients when the fragment is destroyed.
        productApi.disposeAll();
        analysisApi.disposeAll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        loadExperts();
    }

    private void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onAttentionClick(final ExpertRankExpertItem expertItem, final int pos) {
        // When the user is not logged in, checkLoginOrRedirect handles the redirect and no request
        // is sent.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        // The current flag picks the request: an already followed expert sends "0" to unfollow,
        // any other sends "1" to follow.
        String type = expertItem.isIsAttention() ? "0" : "1";
        showLoading();
        analysisApi.postAttention(type, expertItem.getExpertId(),
                new ResponseCallback<AttentionApiFactory.ActionResult>() {
                    @Override
                    public void onResult(ApiResponse<AttentionApiFactory.ActionResult> response) {
                        dismissLoading();
                        // On error, the item keeps its old state and only the server message is
                        // shown.
                        if (response.hasError()) {
                            ToastUtil.getInstance(getContext()).show(response.getMessage());
                            return;
                        }

                        // The message is chosen before the flag is flipped, so it matches the
                        // action that just succeeded.
                        String str = expertItem.isIsAttention() ? "取消成功" : "关注成功";
                        ToastUtil.getInstance(getContext()).show(str);
                        expertItem.setAttention(!expertItem.isIsAttention());
                        // pos is the adapter position captured at tap time; only that one row is
                        // rebound.
                        adapter.notifyItemChanged(pos);
                        // 更新关注状态
                        EventBus.getDefault().post(new ExpertAttentionEvent(expertItem.getExpertId(),
                                expertItem.isIsAttention()));
                    }
                });
    }

    @Override
    public void onRetry() {
        loadExperts();
    }

    private void loadExperts() {
        // Empty strings fill the two other request parameters. A successful, non-empty result
        // replaces all adapter items instead of appending.
        productApi.loadExpertRankExperts(kind, "", "", new ResponseCallback<List<ExpertRankExpertItem>>() {
            @Override
            public void onResult(ApiResponse<List<ExpertRankExpertItem>> response) {
                // Stops the refresh spinner on every outcome, success or error.
                refreshLayout.setRefreshing(false);

                if (response.hasError()) {
                    statusLayout.showError();
                    return;
                }

                List<ExpertRankExpertItem> data = response.getData();
                // An empty list shows the error state with a no-data message and leaves the
                // adapter's earlier items in place.
                if (data.isEmpty()) {
                    statusLayout.showError("暂无更多数据");
                } else {
                    statusLayout.showContent();
                    adapter.setItems(data);
                }
            }
        });
    }

    private void showLoading() {
        // The dialog is created once, on first use, and reused for every later follow request.
        if (null== loadingDialog) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    /**
     * Runs on the main thread. Every attention event, including the one this fragment posts after
     * its own follow tap, reloads the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionEvent(ExpertAttentionEvent event) {
        // 处理关注事件
        loadExperts();
    }
}
