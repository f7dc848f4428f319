/*
 * Shows the hot-match list in a RecyclerView inside a pull-to-refresh layout, wrapped by a status
 * view that switches between error and content. User actions go to a HotMatchListPresenterImpl
 * created in onCreate. Refresh, retry and lazyLoad all restart at page 1, while the load-more
 * footer calls loadMore only if the last response said more pages exist. Each list result updates
 * the status view, gives the page to the adapter, sets the footer and pushes the title to the
 * host. Follow taps must pass a login check; on success the item's flag is flipped locally.
 */
package com.lansator.bst.biz.match.hotList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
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
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.model.home.match.AttentionResultInfo;
import com.lansator.bst.model.home.match.HomeMatchListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.LoadingDialog;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 热门列表
 */
public class HotMatchListFragment extends BaseFragment implements HotMatchListContract.HotMatchListView
        , LoadMoreDelegate.LoadMoreListener, LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener
        , HotMatchListItemDelegate.ItemClickListener {
    /**
     * Its content is the fragment's layout, and its retry action calls onRetry.
     */
    private LoadStatusView stateHelper;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadingDialog loadingDialog;

    private LoadMoreDelegationAdapter adapter;
    /**
     * The footer from the most recent load-more request. It is null until the first such request,
     * so onListResult checks it before setting its state.
     */
    private LoadMoreFooterView footerView;

    private HotMatchListContract.HotMatchListPresenter presenter;

    /**
     * Copied from the last successful page. It starts false, so a load-more request before any
     * result only marks the footer as the end.
     */
    private boolean hasNext = false;
    private TitleListener titleListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateHelper = new LoadStatusView.Builder(getContext()).build();
        stateHelper.setOnRetryListener(this);

        presenter = new HotMatchListPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by the status view becomes the fragment's root, which is why
        // onViewCreated can find the refresh layout and the list inside it.
        return stateHelper.setContentById(R.layout.fragment_hot_match_list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks the presenter to dispose the api's pending requests once the views are gone.
        presenter.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycler_view);

        refreshLayout.setOnRefreshListener(this);

        // This fragment is passed as the adapter's load-more listener, so reaching the footer
        // leads to onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        HotMatchListItemDelegate hotMatchListItemDelegate = new HotMatchListItemDelegate();
        hotMatchListItemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(hotMatchListItemDelegate);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.light_gray))
                .build());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setPresenter(HotMatchListContract.HotMatchListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // start() calls refresh(), so the first load asks for page 1.
        presenter.start();
    }

    @Override
    public void onListResult(ApiResponse<HomeMatchListInfo> response, int pageIndex) {
        // The refresh spinner is stopped for every result, whether it succeeded or failed.
        refreshLayout.setRefreshing(false);
        if (response.hasError()) {
            ToastUtil.getInstance(getContext()).show(response.getMessage());
            // The error view is shown only if content is not already visible. A failed first page
            // shows the error screen; a failed load-more keeps the list and only shows the toast.
            if (stateHelper.getState() != LoadStatusView.STATE_CONTENT) {
                stateHelper.showError();
            }
        } else {
            HomeMatchListInfo result = response.getData();
            List<HomeMatchListInfo.ListEntity> list = result.getList();
            // The same rule applies on success: only a result that arrives while content is not
            // showing switches the status view. An empty page switches it to an empty-data error,
            // and any other page to content.
            if (stateHelper.getState() != LoadStatusView.STATE_CONTENT) {
                if (list.size() == 0) {
                    stateHelper.showError("暂无相关数据");
                } else {
                    stateHelper.showContent();
                }
            }
            // The page is keyed by the number the presenter requested: 1 after a refresh or retry,
            // then 2, 3 and so on for each load-more.
            adapter.setPageData(pageIndex, result.getList());
            hasNext = result.isHasNext();
            // The footer is hidden while more pages remain and shows the end state on the last
            // page.
            if (footerView != null)
                footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);

            if (titleListener !=null){
                titleListener.onTitleLoaded(result.getTitle());
            }
        }
    }

    @Override
    public void onAttentionResult(ApiResponse<AttentionResultInfo> response, HomeMatchListInfo.ListEntity item, int pageIndex) {
        if (response.hasError()) {
            ToastUtil.getInstance(getContext()).show(response.getMessage());
        } else {
            // The toast is chosen from the flag before it is flipped: an item that was followed
            // gets the cancel-success message, any other item gets the follow-success message.
            ToastUtil.getInstance(getContext()).show(item.isIsAttention() ? "取消成功" : "关注成功");
            item.setAttention(!item.isIsAttention());
            // pageIndex here is the holder's adapter position from the click, so only that row is
            // redrawn.
            adapter.notifyItemChanged(pageIndex);
        }
    }

    @Override
    public void onLoadRequested(RecyclerView view, LoadMoreFooterView footerView) {
        // Kept so onListResult can update this footer when the requested page arrives.
        this.footerView = footerView;
        if (hasNext) {
            presenter.loadMore();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        if (hasNext) {
            presenter.loadMore();
        } else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void showLoading() {
        // A single dialog is created lazily and reused. It is shown again if already added,
        // otherwise added under the tag "loading". commitAllowingStateLoss lets this run even
        // after the state has been saved.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (loadingDialog.isAdded())
            transaction.show(loadingDialog);
        else
            transaction.add(loadingDialog, "loading");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading never created the dialog.
        if (loadingDialog != null)
            loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void onItemClick(HomeMatchListInfo.ListEntity item) {
        String tabType;
        // The detail tab is picked by priority: the TJ tab if the item has TJ, else the actuary
        // tab if it has analysis, else an empty tab type.
        if (item.isHasTJ()) {
            tabType = MatchInfoActivity.TAB_TJ_TYPE;
        } else if (item.isHasAnalysis()) {
            tabType = MatchInfoActivity.TAB_ACTUARY_TYPE;
        } else {
            tabType = "";
        }
        getContext().startActivity(MatchInfoActivity.createIntent(getContext(), item.getFmatchrid(), tabType, false, false));
    }

    @Override
    public void onAttentionClick(HomeMatchListInfo.ListEntity item, int pageIndex) {
        // The toggle request is sent only when AppHelper.checkLoginOrRedirect returns true.
        if (AppHelper.checkLoginOrRedirect(getActivity())) {
            presenter.toggleAttention(item, pageIndex);
        }
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    /**
     * Implemented by the host activity to receive the title from each successful list result.
     */
    interface TitleListener{
        void onTitleLoaded(String title);
    }
}
