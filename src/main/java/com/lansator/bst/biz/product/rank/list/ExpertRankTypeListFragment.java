/*
 * Shows one ranking list, chosen by the kind and type arguments, inside a LoadStatusView with
 * pull-to-refresh, and lets the user follow or unfollow an expert from a row. onCreate builds the
 * status view and the API clients and registers with EventBus, while onCreateView only inflates.
 * lazyLoad sets up the RecyclerView with an ExpertRankCommonItemDelegate and starts the first
 * load. Refresh, retry and every ExpertAttentionEvent call loadRankList. A follow tap posts to the
 * server, flips the item, rebinds its row and posts an ExpertAttentionEvent. onDestroy disposes
 * pending calls and unregisters.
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
import com.lansator.bst.model.product.expert.rank.ExpertRankListItem;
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

public class ExpertRankTypeListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, ExpertRankListClickListener {

    /**
     * Key for the ranking type; kind uses ExpertRankKindFragment's key so both fragments read one
     * argument.
     */
    public static final String KEY_TYPE = "type";

    public static final String VALUE_1 = "1";
    public static final String VALUE_2 = "2";
    public static final String VALUE_3 = "3";

    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;

    private ProductServerApi productApi;
    private AnalysisServerApi analysisApi;

    private String kind;
    private String type;

    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status view exists before any fragment view, and onCreateView takes its content from
        // it.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);

        productApi = new ProductServerApi(getContext());
        analysisApi = new AnalysisServerApi(getContext());

        if (getArguments() != null) {
            kind = getArguments().getString(ExpertRankKindFragment.KIND_KEY);
            type = getArguments().getString(KEY_TYPE);
        }

        // Registered here and unregistered in onDestroy, so events still arrive while the view is
        // being recreated.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view comes from the status view, which switches the list between content,
        // empty and error states.
        View view = stateLayout.setContentById(R.layout.fragment_common_list);

        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);

        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        refreshLayout.setOnRefreshListener(this);

        // 6dp of top and bottom padding with clipToPadding off lets rows scroll into the padding
        // instead of being cut at its edge.
        int padding = DensityUtil.dip2px(getContext(), 6.0F);
        recyclerView.setPadding(0, padding, 0, padding);
        recyclerView.setClipToPadding(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // adapter stays null until this line, and onAttentionChanged checks for that so events
        // before lazyLoad do not start a load.
        adapter = new LoadMoreDelegationAdapter(false, null);

        ExpertRankCommonItemDelegate delegate = new ExpertRankCommonItemDelegate();
        delegate.setType(type);
        // The fragment itself is the row listener, so follow taps arrive in onItemClick.
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);

        recyclerView.setAdapter(adapter);

        loadRankList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        productApi.disposeAll();
        analysisApi.disposeAll();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        loadRankList();
    }

    @Override
    public void onRetry() {
        loadRankList();
    }

    private void loadRankList() {
        productApi.loadExpertRankList(kind, type, new ResponseCallback<List<ExpertRankListItem>>() {
            @Override
            public void onResult(ApiResponse<List<ExpertRankListItem>> response) {
                // The refresh indicator is stopped on every outcome, before the error check.
                refreshLayout.setRefreshing(false);

                if (response.hasError()) {
                    stateLayout.showError();
                    return;
                }

                List<ExpertRankListItem> list = response.getData();

                // An empty list switches to the empty state with a message; only a non-empty list
                // replaces the adapter items.
                if (list.isEmpty()) {
                    stateLayout.showEmptyWithText("暂无相关数据");
                } else {
                    stateLayout.showContent();
                    adapter.setItems(list);
                }
            }
        });
    }

    public static ExpertRankTypeListFragment newInstance(String kind, String type){
        Bundle bundle = new Bundle();
        bundle.putString(ExpertRankKindFragment.KIND_KEY, kind);
        bundle.putString(KEY_TYPE, type);

        ExpertRankTypeListFragment fragment = new ExpertRankTypeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(ExpertRankListItem rankItem, final int position) {
        // If the user is not logged in, checkLoginOrRedirect returns false and the tap is dropped.
        if (!AppHelper.checkLoginOrRedirect(getActivity())) {
            return;
        }

        String action;
        if (rankItem.isIsAttention()) {
            // 已关注，取消
            action = "0";
        } else {
            // 未关注
            action = "1";
        }

        // The loading dialog covers the request and is dismissed first thing in the callback,
        // whether it failed or succeeded.
        showLoading();
        analysisApi.postAttention(action, rankItem.getExpertId(), new ResponseCallback<AttentionApiFactory.ActionResult>() {

            @Override
            public void onResult(ApiResponse<AttentionApiFactory.ActionResult> response) {
                hideLoading();
                if (response.hasError()) {
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                    return;
                }

                // The message is chosen before the flag is toggled, so it describes the change
                // just made. The item is then flipped and its row rebound, and the event carries
                // the new state.
                String msg = rankItem.isIsAttention() ? "取消成功" : "关注成功";
                ToastUtil.getInstance(getContext()).show(msg);
                rankItem.setAttention(!rankItem.isIsAttention());
                adapter.notifyItemChanged(position);
                // This fragment is registered too, so it receives its own event and reloads the
                // whole list.
                EventBus.getDefault().post(new ExpertAttentionEvent(rankItem.getExpertId(), rankItem.isIsAttention()));
            }
        });
    }

    /**
     * Runs on the main thread; any attention change, from this screen or another, reloads the list
     * from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionChanged(ExpertAttentionEvent event) {
        if (adapter == null) {
            return;
        }
        loadRankList();
    }

    /**
     * One dialog instance is created lazily and reused for every request.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(),"loading");
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
