/*
 * Shows the newbie park screen: a header with a two-column grid and a looping horizontal group
 * strip, above a list, all inside a pull-to-refresh layout. Views are wired only on lazy load.
 * presenter.start fetches the header, which arrives in onHeaderLoaded, and the presenter then asks
 * for the list, which arrives in onListLoaded. Two LoadStatusView helpers keep separate error
 * states. The page helper retries through start, and the list helper retries only the list. The
 * app bar offset is tracked so that pull-to-refresh starts only at the very top.
 */
package com.lansator.bst.biz.homepage.newbie.content;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.newbie.newbie.NewbieHeaderColumnItemDelegate;
import com.lansator.bst.biz.homepage.newbie.newbie.NewbieHeaderServiceItemDelegate;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.biz.product.quick.QuickWinActivity;
import com.lansator.bst.model.home.newbie.NewbieParkHeader;
import com.lansator.bst.model.home.newbie.NewbieParkListData;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.PagerTitleStrip;
import com.lansator.sportsapp.widget.RecycView.DividerGridItemDecoration;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class NewbieParkContentFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener, RefreshLayout.OnChildScrollUpCallback,
        AppBarLayout.OnOffsetChangedListener, NewbieParkContentContract.View2, SenItemClickHandler.PayCompleteListener {
    @BindView(R.id.column_rv)
    RecyclerView mColumnRv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.more_tv)
    TextView mMoreTv;
    @BindView(R.id.group_ll)
    LinearLayout mGroupLl;
    @BindView(R.id.group_rv)
    LooperPageRecyclerView mGroupRv;
    @BindView(R.id.pager_title)
    PagerTitleStrip mPagerTitle;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.content_rv)
    RecyclerView mContentRv;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Wraps the whole page layout. Its retry goes to onRetry, which restarts the header load.
     */
    private LoadStatusView stateViewHelper;
    /**
     * Wraps only mContentRv. Its retry goes to reloadListener, which reloads just the list.
     */
    private LoadStatusView listStateHelper;

    private NewbieParkContentContract.Presenter presenter;
    private LoadMoreDelegationAdapter columnAdapter;
    private LoadMoreDelegationAdapter groupAdapter;
    private LoadMoreDelegationAdapter contentAdapter;
    private LinearLayoutManager contentLayoutManager;
    private NewbieParkHeader header;
    /**
     * Latest app bar offset. AppBarLayout reports 0 when fully expanded and negative values as it
     * collapses.
     */
    private int verticalOffset;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateViewHelper = new LoadStatusView.Builder(getContext()).build();
        stateViewHelper.setOnRetryListener(this);

        listStateHelper = new LoadStatusView.Builder(getContext()).build();
        listStateHelper.setOnRetryListener(reloadListener);

        // The presenter reads getContext in its constructor, so it is created here, after the
        // fragment is attached.
        presenter = new NewbieParkContentPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds from the view returned by the page helper, so the layout's views must
        // be reachable from it.
        View contentView = stateViewHelper.setContentById(R.layout.fragment_newbie_park_content);
        ButterKnife.bind(this, contentView);
        // Needs mContentRv, so this can only run after ButterKnife.bind.
        listStateHelper.setContent(mContentRv);
        return contentView;
    }

    private LoadStatusView.OnRetryListener reloadListener = new LoadStatusView.OnRetryListener() {
        @Override
        public void onRetry() {
            presenter.loadListData();
        }
    };


    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        mRefreshLayout.setInterceptHorizontalScroll(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mAppBarLayout.addOnOffsetChangedListener(this);

        mColumnRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // getContext is null when the fragment is detached. The divider is then skipped, while the
        // rest of the setup goes on.
        if (getContext() != null) {
            mColumnRv.addItemDecoration(new DividerGridItemDecoration(getContext(),
                    1,
                    ContextCompat.getColor(getContext(), R.color.gray_line)));
        }

        columnAdapter = new LoadMoreDelegationAdapter(false, null);
        columnAdapter.delegatesManager.addDelegate(new NewbieHeaderColumnItemDelegate());
        mColumnRv.setAdapter(columnAdapter);

        mGroupRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        groupAdapter = new LoadMoreDelegationAdapter(false, null) {
            // report a huge count so the group list can loop endlessly
            @Override
            public int getItemCount() {
                int itemCount = super.getItemCount();
                // An empty list keeps its real count of 0, so nothing is bound. With 3 items the
                // adapter still reports 2147483647.
                return itemCount > 0 ? Integer.MAX_VALUE : itemCount;
            }
        };
        groupAdapter.delegatesManager.addDelegate(new NewbieHeaderServiceItemDelegate());
        mGroupRv.setAdapter(groupAdapter);
        // Lets items draw into the view's padding, so neighbouring items can show at the edges.
        mGroupRv.setClipToPadding(false);

        contentLayoutManager = new LinearLayoutManager(getContext());
        mContentRv.setLayoutManager(contentLayoutManager);

        contentAdapter = new LoadMoreDelegationAdapter(false, null);
        contentAdapter.delegatesManager.addDelegate(new AnalysisListItemDelegate());
        // Passing this as the PayCompleteListener means a completed payment calls onComplete,
        // which refreshes the page.
        contentAdapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(), getChildFragmentManager(), this)));
        mContentRv.setAdapter(contentAdapter);


        mContentRv.addOnScrollListener(contentScrollListener);

        // Loads the header first. The list follows only if the header request succeeds.
        presenter.start();
    }


    private void updateFirstVisiblePosition() {
        contentLayoutManager.findFirstVisibleItemPosition();
    }

    private void renderHeader() {
        // getColumns must not be null here. An empty list hides the grid instead of leaving a
        // blank block.
        if (header.getColumns().isEmpty()) {
            mColumnRv.setVisibility(View.GONE);
        } else {
            mColumnRv.setVisibility(View.VISIBLE);
            columnAdapter.setItems(header.getColumns());
        }

        final NewbieParkHeader.GroupBean group = header.getGroup();
        // A missing group or an empty group list hides both the title row and the strip.
        if (group == null || group.getList().isEmpty()) {
            mGroupLl.setVisibility(View.GONE);
            mGroupRv.setVisibility(View.GONE);
        } else {
            mGroupLl.setVisibility(View.VISIBLE);
            mGroupRv.setVisibility(View.VISIBLE);

            String title = group.getTitle();
            mTitleTv.setText(title);
            groupAdapter.setItems(group.getList());
            mMoreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the group captured when the header was rendered. A later successful
                    // refresh sets a new listener for the new group.
                    startActivity(QuickWinActivity.newIntent(getContext(), group.getTitle()));
                }
            });
        }
    }

    private RecyclerView.OnScrollListener contentScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            updateFirstVisiblePosition();
        }
    };

    @Override
    public void onRetry() {
        presenter.start();
    }

    @Override
    public void onHeaderLoaded(ApiResponse<NewbieParkHeader> response) {
        // Stops the refresh spinner on both success and error.
        mRefreshLayout.setRefreshing(false);
        if (response.hasError()) {
            ToastUtil.getInstance(getContext()).show(response.getMessage());
            // An error swaps the whole page for the error view, even if content was already shown.
            // Retry from there goes to onRetry.
            stateViewHelper.showError();
        } else {
            stateViewHelper.showContent();
            // Replaced on each successful load. renderHeader reads it right away.
            header = response.getData();
            renderHeader();
        }
    }

    @Override
    public void onListLoaded(ApiResponse<NewbieParkListData> response) {
        if (response.hasError()) {
            listStateHelper.showError();
        } else {
            listStateHelper.showContent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's requests call back into these views, so it is detached when they go
        // away.
        presenter.detach();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public void onComplete() {
        // A payment completed through SenItemClickHandler reloads the header and, after it, the
        // list.
        onRefresh();
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout refreshLayout, View contentView) {
        // Returns false only when the app bar is fully expanded and the list is at its top. For
        // example, an offset of -40 returns true, so the pull scrolls the content. An offset of 0
        // with the list at item 0 returns false, so the refresh layout takes the gesture.
        return !(verticalOffset >= 0 && !mContentRv.canScrollVertically(-1));
    }

    @Override
    public void setPresenter(NewbieParkContentContract.Presenter presenter) {
        // Replaces the presenter built in onCreate. Later start, retry, list reload and detach
        // calls go to the new one.
        this.presenter = presenter;
    }
}
