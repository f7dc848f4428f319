/*
 * Lists experts from HomeServerApi, with pull-to-refresh, retry from the error view, a tap that
 * opens an expert's detail page, and a button to follow or unfollow. The LoadStatusView is built
 * in onCreate and wraps the list layout in onCreateView, so it can switch between content and
 * error states. onViewReady sets up the recycler view and item delegate, then makes the first
 * request. The initial load, retry and refresh all share loadExperts, whose result replaces the
 * whole list.
 */
package com.lansator.bst.biz.homepage.recommendation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.biz.homepage.newbie.expert.MeetingExpertItemDelegate;
import com.lansator.bst.model.home.newbie.MeetingExpertListInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class HomeRecommendExpertFragment extends BaseFragment implements LoadStatusView.OnRetryListener
        , RefreshLayout.OnRefreshListener, MeetingExpertItemDelegate.ExpertClickListener {

    private LoadStatusView stateLayout;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;
    private LoadingDialog loadingDialog;

    private HomeServerApi serverApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It is built here rather than in onCreateView, so onCreateView depends on onCreate having
        // run first.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        serverApi = new HomeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateLayout.setContentById(R.layout.fragment_common_list);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);

        return view;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The 10dp divider and the 12dp top and bottom padding are applied only when a context is
        // attached. With clipToPadding off, rows scroll through the padding instead of being cut
        // off at it.
        if (getContext() != null) {
            recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()
                    , AbViewUtil.dip2px(getContext(), 10), 0));

            int h = AbViewUtil.dip2px(getContext(), 12);
            recyclerView.setPadding(0, h, 0, h);
            recyclerView.setClipToPadding(false);
        }

        adapter = new LoadMoreDelegationAdapter(false, null);
        MeetingExpertItemDelegate itemDelegate = new MeetingExpertItemDelegate();
        itemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);
        recyclerView.setAdapter(adapter);

        // 加载数据
        loadExperts();
    }

    private void loadExperts() {
        serverApi.getMeetingExpertList(new ResponseCallback<MeetingExpertListInfo>() {
            @Override
            public void onResult(ApiResponse<MeetingExpertListInfo> response) {
                // The refresh spinner is stopped on every reply, success or error, before any
                // branch returns.
                refreshLayout.setRefreshing(false);

                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    MeetingExpertListInfo info = response.getData();
                    List<MeetingExpertListInfo.ExpertEntity> list = info.getList();
                    // An empty list shows the error view with a no-data message and returns before
                    // setItems, so the adapter keeps whatever it already held.
                    if (list.isEmpty()) {
                        stateLayout.showError("暂无相关数据");
                        return;
                    }
                    stateLayout.showContent();
                    adapter.setItems(list);
                }
            }
        });
    }

    @Override
    public void onRetry() {
        // 重新加载
        loadExperts();
    }

    @Override
    public void onRefresh() {
        // 刷新专家列表
        loadExperts();
    }

    @Override
    public void onExpertClicked(MeetingExpertListInfo.ExpertEntity entity) {
        // 专家详情
        startActivity(ExpertDetailActivity.createIntent(getContext(), entity.getExpertId()));
    }

    @Override
    public void onAttentionClicked(final MeetingExpertListInfo.ExpertEntity expert, final int position) {
        // 关注或取消专家
        String type = expert.isAttention() ? "0" : "1";
        // The type sent is 0 for an expert who is already followed and 1 otherwise. The loading
        // dialog stays shown until the reply arrives.
        showLoading();
        serverApi.setAttention(type, expert.getExpertId(), new ResponseCallback<ABaseModel>() {
            @Override
            public void onResult(ApiResponse<ABaseModel> response) {
                dismissLoading();
                String msg;
                if (response.hasError()) {
                    msg = response.getMessage();
                } else {
                    ABaseModel model = response.getData();
                    // Only when the server returns status 1 is the local flag flipped and the row
                    // at the position captured at click time redrawn. Any other status leaves the
                    // row unchanged, but the server's message is still shown.
                    if (model.getStatus() == 1) {
                        expert.setAttention(!expert.isAttention());
                        adapter.notifyItemChanged(position);
                    }
                    msg = model.getMsg();
                }
                // The toast shows the error message on failure, or the server's msg on success.
                ToastUtil.getInstance(getContext()).show(msg);
            }
        });
    }

    /**
     * Each call makes a new dialog and overwrites the field, so dismissLoading closes only the
     * most recent one.
     */
    private void showLoading() {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getChildFragmentManager(), "dialog");
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
