/*
 * Loads one expert ranking list for the type and kind strings in its arguments and shows it in a
 * refreshable RecyclerView. A LoadStatusView wraps the list and switches between error, empty and
 * content states. onCreate reads the arguments and builds the APIs, onCreateView inflates the list
 * inside the status view, and onViewReady wires the adapter and makes the first request;
 * pull-to-refresh and retry repeat the same request. Follow taps come from MasterRankItemDelegate
 * through onSubscribe, which posts the change and, on success, flips the item's follow flag and
 * redraws its row.
 */
package com.lansator.bst.biz.master.rank;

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
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.api.product.analysis.AnalysisServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.master.MasterRankListItem;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

/**
 * 达人排行榜列表
 */
public class MasterRankFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, MasterRankItemDelegate.OnSubscribeListener {
    /**
     * onCreate reads these keys, and MasterRankActivity fills both with its current type and kind.
     */
    public static final String ARG_TYPE = "type";
    public static final String ARG_KIND = "kind";

    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;

    private MasterServerApi masterApi;
    private AnalysisServerApi analysisApi;

    private String type;
    private String kind;

    private LoadingDialog loadingDialog;

    @Override
    public void onViewReady() {
        super.onViewReady();
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));

        // The adapter is assigned before loadRankList runs, because the load's callback writes its
        // result into the adapter.
        adapter = new LoadMoreDelegationAdapter(false, null);
        MasterRankItemDelegate delegate = new MasterRankItemDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);

        recyclerView.setAdapter(adapter);

        loadRankList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);

        masterApi = new MasterServerApi(getContext());
        analysisApi = new AnalysisServerApi(getContext());

        // Without arguments, type and kind stay null and are passed to loadRankList as null.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_TYPE);
            kind = getArguments().getString(ARG_KIND);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list layout is inflated as the content of stateLayout, and the returned view holds
        // the refresh layout and RecyclerView found next.
        View v = stateLayout.setContentById(R.layout.fragment_common_list);

        refreshLayout = v.findViewById(R.id.refresh_layout);
        recyclerView = v.findViewById(R.id.list_rv);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // masterApi is asked to dispose its calls when the view goes, because their callbacks
        // touch refreshLayout, stateLayout and the adapter.
        masterApi.disposeAll();
    }

    @Override
    public void onRetry() {
        loadRankList();
    }

    @Override
    public void onRefresh() {
        loadRankList();
    }

    //加载达人排行榜
    private void loadRankList() {
        masterApi.loadRankList(type, kind, new ResponseCallback<List<MasterRankListItem>>() {
            @Override
            public void onResult(ApiResponse<List<MasterRankListItem>> response) {
                // The refresh spinner stops on every outcome, whether the load came from a pull, a
                // retry or the first load.
                refreshLayout.setRefreshing(false);
                if (response.hasError()){
                    stateLayout.showError();
                }else {
                    List<MasterRankListItem> data = response.getData();
                    // An empty list is shown through the error state with the text "暂无达人上榜" rather
                    // than as an empty content view.
                    if (data.isEmpty()){
                        stateLayout.showError("暂无达人上榜");
                    }else {
                        adapter.setItems(data);
                        stateLayout.showContent();
                    }
                }
            }
        });
    }

    @Override
    public void onSubscribe(final MasterRankListItem item, final int position) {
        if (!AppHelper.checkLoginOrRedirect(getActivity())) return;

        // Action "0" unfollows an expert who is already followed, and "1" follows one who is not.
        final String action = item.isFollow() ? "0" : "1";
        showLoadingDialog();
        analysisApi.postAttention(action, item.getId(), new ResponseCallback<AttentionApiFactory.ActionResult>() {
            @Override
            public void onResult(ApiResponse<AttentionApiFactory.ActionResult> response) {
                dismissLoadingDialog();
                if (response.hasError()){
                    ToastUtil.getInstance(getContext()).show(response.getMessage());
                }else {
                    // The toast text is read from the old follow state, before the flag is flipped
                    // below.
                    String tip = item.isFollow() ? "取消成功" : "关注成功";
                    ToastUtil.getInstance(getContext()).show(tip);
                    item.setFollow(!item.isFollow());
                    // Only the tapped row is rebound, which switches its button between "关注" and
                    // "取消".
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    private void showLoadingDialog() {
        // One dialog is created lazily and reused for every request.
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(getChildFragmentManager(), "loading");
    }

    private void dismissLoadingDialog(){
        // Before any dialog has been shown, none exists, so the dismiss is skipped.
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }
}
