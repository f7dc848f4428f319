/*
 * Shows a paged list of experts in a pull-to-refresh RecyclerView, wrapped in a LoadStatusView
 * that switches between content and error states. onCreate builds the status view and a
 * MeetingExpertPresenterImpl, and lazyLoad wires up the list and adapter before asking the
 * presenter for page 1. Results come back through onExpertsLoaded, which either replaces the list
 * (page 1) or appends to it. The load-more footer asks for the next page only while hasMore is
 * true. Follow taps show a loading dialog, call presenter.toggleAttention, and finish in
 * onAttentionResult.
 */
package com.lansator.bst.biz.homepage.newbie.expert;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.home.newbie.MeetingExpertListInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 推荐专家
 */
public class MeetingExpertFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener,
        MeetingExpertContract.MeetingExpertView,
        RefreshLayout.OnRefreshListener,
        MeetingExpertItemDelegate.ExpertClickListener,
        LoadMoreDelegate.LoadMoreListener,
        RefreshLayout.OnChildScrollUpCallback {

    /**
     * Built in onCreate, and its content view is what onCreateView returns, so it must exist
     * before the view is created.
     */
    private LoadStatusView statusLayout;
    @BindView(R.id.list_rv)
    RecyclerView mListRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Spacer item placed first in the list on every page-1 load; it is created once with a 96dp
     * height and then reused.
     */
    private SpaceItemDelegate.SpaceData spaceDecoration;

    private MeetingExpertContract.MeetingExpertPresenter presenter;

    private LoadMoreDelegationAdapter adapter;

    /**
     * Holds the hasMore flag of the last successful page. It stays false until a page arrives, so
     * a footer request before then shows THE_END instead of loading.
     */
    private boolean hasMore = false;

    /**
     * The footer the adapter passed in with the latest load-more request. It is null until the
     * first request, which is why onExpertsLoaded checks it.
     */
    private LoadMoreFooterView footerView;
    /**
     * A new dialog replaces this on each showLoadingDialog call, so dismissLoading closes only the
     * most recent one.
     */
    private LoadingDialog loadingDialog;
    @BindView(R.id.bg_iv)
    ImageView mBgIv;

    /**
     * Relies on onCreateView having already bound the views. It ends with presenter.start(), which
     * resets paging to page 1.
     */
    @Override
    public void lazyLoad() {
        super.lazyLoad();

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);

        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A 12dp divider with color 0 (fully transparent) works as spacing between rows, and
        // showLastDivider adds it after the last row too.
        mListRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(AbViewUtil.dip2px(getContext(), 12)).color(0).showLastDivider().build());
        // Passing this routes the adapter's load-more requests to the onLoadRequested overloads
        // below.
        adapter = new LoadMoreDelegationAdapter(true, this);
        // The adapter chooses between the spacer delegate and the expert delegate per item through
        // each delegate's isForViewType.
        adapter.delegatesManager.addDelegate(new SpaceItemDelegate());
        MeetingExpertItemDelegate itemDelegate = new MeetingExpertItemDelegate();
        itemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);

        mListRv.setAdapter(adapter);

        presenter.start();
    }

    /**
     * On success the presenter has already flipped the entity's attention flag, so
     * notifyItemChanged rebinds that row and the follow icon updates. The message is shown whether
     * or not the call succeeded.
     */
    @Override
    public void onAttentionResult(boolean status, String msg, int position) {
        dismissLoading();

        ToastUtil.getInstance(getContext()).showToast(msg);
        // 成功后更新view
        if (status) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Retrying from the error state reloads from page 1.
     */
    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusLayout = new LoadStatusView.Builder(getContext()).build();
        statusLayout.setOnRetryListener(this);
        presenter = new MeetingExpertPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusLayout.setContentById(R.layout.fragment_meeting_expert);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    /**
     * Pull to refresh goes through start, which resets the presenter to page 1.
     */
    @Override
    public void onRefresh() {
        presenter.start();
    }

    /**
     * page is the page that was requested. An error on page 1 switches the whole view to the error
     * state; on later pages only the footer shows ERROR and loaded rows stay. An empty page 1
     * shows the error state with a no-data text. A non-empty page 1 clears the adapter, adds the
     * spacer, loads the banner into mBgIv, then appends the experts. Example: page 1 with 20
     * experts and hasMore true gives 21 adapter items and a hidden footer, and page 2 appends
     * after them.
     */
    @Override
    public void onExpertsLoaded(ApiResponse<MeetingExpertListInfo> response, int page) {
        // Stops the refresh spinner for every result, including load-more results.
        mRefreshLayout.setRefreshing(false);

        if (response.hasError()) {
            ToastUtil.getInstance(getContext()).showToast(response.getMessage());
            if (page == 1) {
                statusLayout.showError();
            } else {
                if (footerView != null) {
                    footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                }
            }
        } else {
            MeetingExpertListInfo listInfo = response.getData();
            List<MeetingExpertListInfo.ExpertEntity> list = listInfo.getList();

            if (page == 1 && list.isEmpty()) {
                statusLayout.showError("暂无相关数据");
            } else {
                if (page == 1) {
                    adapter.clearItems();
                    if (spaceDecoration == null) {
                        int h = AbViewUtil.dip2px(getContext(), 96);
                        spaceDecoration = new SpaceItemDelegate.SpaceData(h, 0);
                    }
                    adapter.addItem(spaceDecoration);

                    ImageLoader.displayAdjustHeight(listInfo.getBanner(), mBgIv, 0);
                }
                adapter.addItems(list);

                statusLayout.showContent();
                // GONE while more pages remain, so the next scroll to the footer triggers another
                // request; otherwise THE_END.
                hasMore = listInfo.hasMore();
                if (footerView != null) {
                    footerView.setStatus(hasMore ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
                }
            }
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setPresenter(MeetingExpertContract.MeetingExpertPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onExpertClicked(MeetingExpertListInfo.ExpertEntity expertEntity) {
        startActivity(ExpertDetailActivity.createIntent(getContext(), expertEntity.getExpertId()));
    }

    /**
     * Proceeds only when checkLoginOrRedirect returns true; otherwise no dialog is shown and
     * nothing is requested. position is the adapter position, which counts the spacer row, so it
     * matches what notifyItemChanged expects later.
     */
    @Override
    public void onAttentionClicked(MeetingExpertListInfo.ExpertEntity expertEntity, int position) {
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            showLoadingDialog();
            presenter.toggleAttention(expertEntity, position);
        }
    }

    private void showLoadingDialog() {
        loadingDialog = new LoadingDialog();
        loadingDialog.show(getChildFragmentManager(), "dialog");
    }

    /**
     * Both onLoadRequested overloads store the footer before updateFooterStatus runs, because that
     * method dereferences it.
     */
    @Override
    public void onLoadRequested(RecyclerView parentRv, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateFooterStatus();
    }

    /**
     * Requests the next page only while the last page reported more; otherwise it marks the end.
     */
    private void updateFooterStatus() {
        if (hasMore) {
            footerView.setStatus(LoadMoreFooterView.LoadState.LOADING);
            presenter.loadMore();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        updateFooterStatus();
    }

    /**
     * Direction -1 asks whether the list can still scroll up, so a pull starts a refresh only when
     * the list is at its top.
     */
    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        return mListRv.canScrollVertically(-1);
    }
}
