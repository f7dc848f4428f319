/*
 * Shows one page of the talent ranking: a pull-to-refresh RecyclerView, wrapped in a
 * LoadStatusView, whose delegating adapter renders a header row and rank rows. onCreate builds the
 * status view, and onCreateView asks it for the content layout and finds the refresh layout and
 * the list. onViewReady wires the list and adapter before the first loadData. Pull-to-refresh and
 * the status view's retry both end in loadData.
 */
package com.lansator.bst.biz.talent.rank;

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
import com.lansator.bst.model.talent.rank.TalentRankHeader;
import com.lansator.bst.model.talent.rank.TalentRankListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TalentRankListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener{
    private static final String ARG_TYPE = "type";

    private LoadStatusView loadingHelper;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onCreateView, because onCreateView gets its content view from this
        // helper; a retry from its error state calls back onRetry.
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = loadingHelper.setContentById(R.layout.fragment_common_list);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    public static TalentRankListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        TalentRankListFragment fragment = new TalentRankListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider needs a Context for its color, so it is skipped when the fragment has none;
        // the list still works without it.
        if (getContext() != null) {
            HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1)
                    .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                    .showLastDivider()
                    .build();
            recyclerView.addItemDecoration(divider);
        }

        adapter = new LoadMoreDelegationAdapter(false,null);
        // Delegates pick rows by item type: TalentRankHeader goes to the header delegate and
        // TalentRankListItem to the row delegate.
        adapter.delegatesManager.addDelegate(new TalentRankHeaderItemDelegate());
        adapter.delegatesManager.addDelegate(new TalentRankListItemDelegate());

        recyclerView.setAdapter(adapter);

        loadData();
    }

    private void loadData(){
        List<Object> items = new ArrayList<>();
        // Builds the list locally, with no request: the header first, then ten default-constructed
        // rank items, 11 rows in all.
        items.add(new TalentRankHeader());
        for (int i = 0; i < 10; i++) {
            items.add(new TalentRankListItem());
        }
        adapter.setItems(items);
        loadingHelper.showContent();
        // The refresh spinner is stopped 2000 ms later through the refresh layout's message queue
        // rather than at once, so a pull keeps it visible for that time.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        },2000);
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
