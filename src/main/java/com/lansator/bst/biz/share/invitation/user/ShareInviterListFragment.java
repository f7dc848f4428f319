/*
 * Screen fragment that shows the paged list of successfully invited users, with pull-to-refresh,
 * load-more and a status view for empty and error states. onCreate builds the status helper and
 * the presenter, onCreateView takes its root from that helper, onViewCreated looks up the widgets,
 * and initView wires them and calls presenter.start for the first page. Refresh and retry both
 * reload page 1, while load-more requests the next page. The presenter calls back into
 * showInviters or showLoadError with the page number, which decides whether the list is replaced
 * or appended and how the footer changes.
 */
package com.lansator.bst.biz.share.invitation.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.share.ShareInviterInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class ShareInviterListFragment extends BaseFragment implements InviterContract.InviterView,
        LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener,
        LoadMoreDelegate.LoadMoreListener {

    private LoadStatusView stateHelper;
    private InviterContract.InviterPresenter presenter;

    private RefreshLayout refreshLayout;
    private TextView numText;
    private RecyclerView listView;

    private LoadMoreDelegationAdapter adapter;
    /**
     * Footer supplied by the last load-more request. It is null until one arrives, so page-1 loads
     * before that leave the footer untouched.
     */
    private LoadMoreFooterView footer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // stateHelper must already exist here; it is created in onCreate, which runs before
        // onCreateView.
        return stateHelper.setContentById(R.layout.fragment_invite_user_list);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        numText = (TextView) view.findViewById(R.id.num_tv);
        listView = (RecyclerView) view.findViewById(R.id.list_rv);
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(new RefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                // Direction -1 tests upward scrolling, so the refresh gesture starts only when the
                // list is at its top.
                return listView.canScrollVertically(-1);
            }
        });

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Divider of size 1, inset 66dp on the left and converted to pixels for the current screen
        // density, with no right inset.
        listView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getActivity(), R.color.gray_line))
                .margin(AbViewUtil.dip2px(getActivity(), 66.0F), 0)
                .build());

        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new ShareInviterItemDelegate(getActivity()));
        listView.setAdapter(adapter);

        // Loads page 1 once the adapter is attached, so the first result has a list to go into.
        presenter.start();
    }

    @Override
    public void onRefresh() {
        presenter.loadFirstPage();
    }

    @Override
    public void onRetry() {
        presenter.loadFirstPage();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView needs it; taps on retry come back through onRetry.
        stateHelper = new LoadStatusView.Builder(getContext()).build();
        stateHelper.setOnRetryListener(this);
        // The presenter keeps this fragment as its view; setPresenter can replace it later.
        presenter = new InviterPresenterImpl(this);
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footer) {
        this.footer = footer;
        presenter.loadNextPage();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footer) {
        this.footer = footer;
        presenter.loadNextPage();
    }

    @Override
    public void setPresenter(InviterContract.InviterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showInviters(int page, ShareInviterInfo data) {
        refreshLayout.setRefreshing(false);
        // Formatted with %s, so whatever getNum returns is shown as text; it is refreshed on every
        // successful page.
        numText.setText(String.format("已成功邀请%s位好友", data.getNum()));
        // An empty first page replaces the list with the empty message.
        if (page == 1 && data.getInviters().size() == 0) {
            stateHelper.showError("暂无成功邀请的用户");
            return;
        }
        stateHelper.showContent();
        if (page == 1) {
            // A first page, whether from start, refresh or retry, replaces the existing rows;
            // later pages append.
            adapter.clearItems();
        }
        adapter.addItems(data.getInviters());
        // The end state is set whenever there is no next page; otherwise a page after the first
        // hides the footer.
        if (footer != null) {
            if (!data.hasNext()) {
                footer.setStatus(LoadMoreFooterView.LoadState.THE_END);
            } else if (page > 1) {
                footer.setStatus(LoadMoreFooterView.LoadState.GONE);
            }
        }
    }

    @Override
    public void showLoadError(int page) {
        // An error keeps rows already shown on screen; the full error view appears only when
        // content is not showing.
        if (stateHelper.getState() != LoadStatusView.STATE_CONTENT) {
            stateHelper.showError();
        }
        // For page 1 only the status view reacts; the footer is updated only for later pages.
        if (page > 1) {
            if (footer != null) {
                footer.setStatus(LoadMoreFooterView.LoadState.ERROR);
            }
        }
    }
}
