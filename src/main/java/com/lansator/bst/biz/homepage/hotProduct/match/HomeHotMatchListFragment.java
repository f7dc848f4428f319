/*
 * Shows a pull-to-refresh list of matches for one day, with the day label and a league filter
 * button above it. The page is built in lazyLoad, which also makes the first request; refresh,
 * retry and filter confirmation all go back to loadData with the shared params map. Each
 * successful response replaces matchList, whose league list is handed to the filter popup, and a
 * confirmed filter is merged into params before reloading.
 */
package com.lansator.bst.biz.homepage.hotProduct.match;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.hotProduct.product.HomeHotProductItemDelegate;
import com.lansator.bst.model.home.hot.HomeHotProductMatchItem;
import com.lansator.bst.model.home.hot.HomeHotProductMatchList;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeHotMatchListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, View.OnClickListener, HomeHotMatchFilterPop.OnConfirmListener {
    public static final String DAY_KEY = "day";

    private LoadStatusView statusHelper;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadMoreDelegationAdapter adapter;

    private HomeMatchApi api;

    /**
     * Query sent on every load: "day" when the arguments carry one, plus "leagueIds" once a filter
     * is confirmed.
     */
    private Map<String, String> params;
    private HomeHotProductMatchList matchList;
    private TextView dateTextView;
    private TextView filterTextView;

    private void loadData() {
        // Needs the adapter from lazyLoad and the views from onCreateView, since the callback
        // writes to both.
        api.loadAttentionMatches(params, new ResponseCallback<HomeHotProductMatchList>() {
            @Override
            public void onResult(ApiResponse<HomeHotProductMatchList> response) {
                // The spinner stops on every outcome, whether or not the load came from a pull.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    statusHelper.showError();
                } else {
                    matchList = response.getData();
                    // An empty list is shown through the error view with a no-data message,
                    // leaving the date label and the old items as they were.
                    if (matchList.getList().isEmpty()) {
                        statusHelper.showError("暂无数据");
                    } else {
                        statusHelper.showContent();
                        dateTextView.setText(matchList.getDay());

                        List<HomeHotProductMatchItem> data = matchList.getList();
                        adapter.setItems(data);

                        // The filter button is hidden when the response offers no leagues to
                        // choose from.
                        if (matchList.getLeague().isEmpty()) {
                            filterTextView.setVisibility(View.GONE);
                        } else {
                            filterTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * The day is stored in the arguments so that onCreate puts it into params; a fragment made
     * with the plain constructor sends no day.
     */
    public static HomeHotMatchListFragment newInstance(String day) {
        Bundle bundle = new Bundle();
        bundle.putString(DAY_KEY, day);
        HomeHotMatchListFragment hotMatchListFragment = new HomeHotMatchListFragment();
        hotMatchListFragment.setArguments(bundle);
        return hotMatchListFragment;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));

        // Made here and not in onCreateView, and loadData is first called only after this adapter
        // exists.
        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new HomeHotProductItemDelegate());
        recyclerView.setAdapter(adapter);

        loadData();
    }

    @Override
    public void onClick(View v) {
        // Passes the loaded league objects themselves, so selections made in one popup are still
        // set when it is opened again, until a new load replaces matchList.
        HomeHotMatchFilterPop filterPop = new HomeHotMatchFilterPop(getContext(), matchList.getLeague());
        filterPop.setOnConfirmListener(this);
        filterPop.show(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists; onCreateView later gives it the refresh layout as the
        // content it swaps with the loading and error states.
        statusHelper = new LoadStatusView.Builder(getContext()).build();
        statusHelper.setOnRetryListener(this);

        params = new HashMap<>();
        if (getArguments() != null) {
            String day = getArguments().getString(DAY_KEY);
            params.put("day", day);
        }

        api = new HomeMatchApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_hot_match_list, container, false);

        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
        dateTextView = (TextView) view.findViewById(R.id.date_tv);
        filterTextView = (TextView) view.findViewById(R.id.filter_tv);
        filterTextView.setOnClickListener(this);

        statusHelper.setContent(refreshLayout);
        return view;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    /**
     * Describe: 应用过滤条件
     *
     * @param newParams 新的查询条件
     */
    private void applyFilter(Map<String, String> newParams) {
        // putAll keeps "day" and overwrites an earlier "leagueIds", so each confirmation replaces
        // the previous league filter.
        params.putAll(newParams);
        // Shows loading until the callback in loadData switches to content or error.
        statusHelper.showLoading();
        loadData();
    }

    @Override
    public void onConfirm(HomeHotMatchFilterPop pop, Map<String, String> params) {
        // Closes the popup first; the params argument here hides the field of the same name.
        pop.onDismiss();
        applyFilter(params);
    }
}
