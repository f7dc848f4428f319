/*
 * Shows a fixed list of TjListItem entries in a vertical RecyclerView, wrapped by a LoadStatusView
 * that switches between the empty and content states. newInstance copies the list into the
 * arguments bundle. onCreate builds the status view and reads the list back, onCreateView inflates
 * the list layout through that status view, and initView attaches the adapter and renders. setData
 * can swap the list later; it redraws only once the adapter exists. Tapping an item opens the
 * analysis detail screen for a result.
 */
package com.lansator.bst.biz.homepage.home.composite;

import android.content.Context;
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

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeAnalysisListFragment extends BaseFragment implements
        LoadStatusView.OnRetryListener,
        Refreshable,
        AnalysisListItemDelegate.OnItemClickListener {
    private static final int REQUEST_CODE=0x0111;

    private LoadStatusView stateLayout;
    private static final String KEY_LIST = "list";
    /**
     * Starts as an empty list so that updateContent shows the empty state, rather than failing,
     * when no arguments were supplied.
     */
    private List<TjListItem> list = Collections.emptyList();
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;

    /**
     * Needs both stateLayout and adapter. An empty list switches to the empty view without
     * touching the adapter, so the adapter keeps whatever items it last had.
     */
    private void updateContent() {
        if (list.isEmpty()) {
            stateLayout.showEmpty();
        } else {
            adapter.setItems(list);
            stateLayout.showContent();
        }
    }

    public static HomeAnalysisListFragment newInstance(List<TjListItem> list) {
        // Copied into an ArrayList because putParcelableArrayList takes only that type. This also
        // keeps the caller's later edits to its own list out of the arguments.
        ArrayList<TjListItem> list1 = new ArrayList<>(list);
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_LIST, list1);
        HomeAnalysisListFragment fragment = new HomeAnalysisListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Context context = getContext();
        // getContext() is null while the fragment is detached; in that case the 1 px gray divider
        // is skipped and the list still works.
        if (context != null) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1)
                    .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                    .build());
        }
        adapter=new LoadMoreDelegationAdapter(false,null);
        AnalysisListItemDelegate itemDelegate=new AnalysisListItemDelegate();
        itemDelegate.setListener(this);
        adapter.delegatesManager.addDelegate(itemDelegate);
        recyclerView.setAdapter(adapter);
        // By this point onCreate has read the list and the adapter exists, so the first render
        // happens here.
        updateContent();
    }

    @Override
    public void onItemClick(TjListItem item,int position) {
        // Only the item's id is passed to the detail screen.
        Intent intent=AnalysisDetailActivity.createIntent(getContext(),item.getId());
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onRetry() {
        // Retrying only re-renders the list already held; nothing is reloaded.
        updateContent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be built here, before onCreateView, which asks this status view for the fragment's
        // root.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            list = bundle.getParcelableArrayList(KEY_LIST);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by setContentById becomes the fragment root, and list_rv is looked up
        // inside it.
        View view = stateLayout.setContentById(R.layout.fragment_list_only);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener refreshListener) {

    }

    @Override
    public boolean canPullToRefresh() {
        // canScrollVertically(-1) is true while rows are hidden above the top. Pull-to-refresh is
        // therefore allowed only at the top of the list, or before the view exists.
        return recyclerView == null || !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void stopRefreshing() {

    }

    public void setData(List<TjListItem> list) {
        this.list = list;
        // Before initView the adapter is null, so the new list is only stored; initView renders it
        // later.
        if (adapter != null) {
            updateContent();
        }
    }
}
