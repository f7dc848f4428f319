/*
 * Shows a fixed list of recommendation items that is handed in when the fragment is created, with
 * no network loading. newInstance copies the items into the arguments bundle, and onCreate reads
 * them back into items. onLazyLoad builds the list and shows either the items or a no-data
 * message. Tapping an item opens its analysis detail screen.
 */
package com.lansator.bst.biz.expert.detail;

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
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家详情--推荐
 */
public class ExpertDetailTjFragment extends BaseFragment implements LoadStatusView.OnRetryListener, AnalysisListItemDelegate.OnItemClickListener, Refreshable {

    /**
     * Bundle key for the parcelable item list that newInstance writes and onCreate reads.
     */
    private static final String ARG_LIST = "list";
    private static final String ARG_SPORT = "sport";
    private RecyclerView listView;
    private LoadStatusView stateLayout;
    private LoadMoreDelegationAdapter adapter;
    private List<TjListItem> items;
    private static final int REQUEST_CODE_DETAIL = 0x111;

    public static ExpertDetailTjFragment newInstance(List<TjListItem> items) {
        // Bundle.putParcelableArrayList takes an ArrayList, so the items are copied into one. The
        // copy constructor throws if items is null.
        ArrayList<TjListItem> list = new ArrayList<>(items);
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_LIST, list);
        ExpertDetailTjFragment fragment = new ExpertDetailTjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.addItemDecoration(DividerUtil.createDivider(getContext()));
        // No load-more listener is given, since the whole list arrives up front.
        adapter = new LoadMoreDelegationAdapter(false, null);
        listView.setClipToPadding(false);
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        adapter.delegatesManager.addDelegate(delegate);
        delegate.setListener(this);
        listView.setAdapter(adapter);
        // items is never null here, because onCreate always creates it, even when there are no
        // arguments.
        if (items.isEmpty()) {
            stateLayout.showEmptyWithText("暂无数据");
        } else {
            stateLayout.showContent();
            adapter.setItems(items);
        }
    }

    @Override
    public void onItemClick(TjListItem listItem, int position) {
        startActivityForResult(AnalysisDetailActivity.createIntent(getContext(), listItem.getId()), REQUEST_CODE_DETAIL);
    }

    @Override
    public void onRetry() {
        // Retry has nothing to fetch; it only shows the empty or content state again for the items
        // already held.
        if (items.isEmpty()) {
            stateLayout.showEmptyWithText("暂无数据");
        } else {
            stateLayout.showContent();
        }
    }

    @Override
    public boolean canPullToRefresh() {
        // Pull-to-refresh is allowed only while the list is at its top.
        return !listView.canScrollVertically(-1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the arguments are read, so a missing bundle or list leaves an empty list
        // rather than null.
        items = new ArrayList<>();
        stateLayout = new LoadStatusView.Builder(getContext())
                .build();
        stateLayout.setOnRetryListener(this);
        if (getArguments() != null) {
            ArrayList<TjListItem> parcelableArrayList = getArguments().getParcelableArrayList(ARG_LIST);
            if (parcelableArrayList != null)
                items.addAll(parcelableArrayList);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateLayout.setContentById(R.layout.fragment_list_only);
        listView = (RecyclerView) view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {

    }

    @Override
    public void stopRefreshing() {

    }

    @Override
    public void refreshData() {

    }

}
