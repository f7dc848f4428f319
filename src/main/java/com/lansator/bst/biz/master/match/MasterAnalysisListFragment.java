/*
 * Loads and shows the analysis items for one match and one type. The data comes from
 * MasterServerApi and is drawn by a single-delegate RecyclerView adapter inside a LoadStatusView,
 * which switches between content and error. onCreate reads the arguments and builds the status
 * view and the API client. onCreateView puts the list layout into the status view, and initViews
 * sets up the list and starts the first load. Retry and refreshData repeat the same request, and
 * MasterMatchDetailActivity calls canPullToRefresh and refreshData to control this tab from its
 * outer refresh layout.
 */
package com.lansator.bst.biz.master.match;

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
import com.lansator.bst.api.master.MasterServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.master.MasterAnalysisListItemDelegate;
import com.lansator.bst.model.master.MasterAnalysisListItem;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.List;

public class MasterAnalysisListFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        Refreshable {

    /**
     * Values passed unchanged as the type argument of loadAnalysisListByMatch;
     * MasterMatchDetailActivity builds one tab for each.
     */
    public static final String TYPE_LINEUP = "1";
    public static final String TYPE_COMPETITION = "2";

    public static final String KEY_MATCH_ID = "match_id";
    public static final String KEY_TYPE = "type";

    private LoadStatusView stateLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;

    private String matchId;
    private String type;
    private MasterServerApi api;

    /**
     * Every load replaces the shown list with the latest response instead of appending to it.
     */
    private void loadData() {
        api.loadAnalysisListByMatch(matchId, type, new ResponseCallback<List<MasterAnalysisListItem>>() {
            @Override
            public void onResult(ApiResponse<List<MasterAnalysisListItem>> response) {
                if (response.hasError()) {
                    stateLayout.showError();
                } else {
                    List<MasterAnalysisListItem> list = response.getData();
                    // An empty but successful response goes through the error state with a no-data
                    // message, so a blank list is never shown.
                    if(list.isEmpty()) {
                        stateLayout.showError("暂无数据");
                    }else {
                        stateLayout.showContent();
                        adapter.setItems(list);
                    }
                }
            }
        });
    }

    /**
     * Uses recyclerView, which onCreateView assigns, so this must run after the view is created.
     */
    @Override
    public void initViews() {
        super.initViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new MasterAnalysisListItemDelegate());
        recyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void refreshData() {
        loadData();
    }

    @Override
    public boolean canPullToRefresh() {
        // canScrollVertically(-1) is true while the list can still move toward its top, so a pull
        // counts as a refresh only when the list is already at the top.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {
        // empty
    }

    @Override
    public void stopRefreshing() {
        //do nothing
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onCreateView, because onCreateView needs it to wrap the list layout.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        // Without arguments, matchId and type stay null and are sent to the API as null.
        if (getArguments() != null) {
            matchId = getArguments().getString(KEY_MATCH_ID);
            type = getArguments().getString(KEY_TYPE);
        }
        api = new MasterServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by setContentById is searched for the list and also returned as the
        // fragment's root.
        View contentView = stateLayout.setContentById(R.layout.fragment_list_only);
        recyclerView = contentView.findViewById(R.id.list_rv);
        return contentView;
    }

    /**
     * Puts both values in the arguments Bundle, which onCreate reads back, so the fragment can be
     * recreated with the same match and type.
     */
    public static MasterAnalysisListFragment newInstance(String matchId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MATCH_ID, matchId);
        bundle.putString(KEY_TYPE, type);
        MasterAnalysisListFragment fragment = new MasterAnalysisListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
