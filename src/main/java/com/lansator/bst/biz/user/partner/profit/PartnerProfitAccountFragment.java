/*
 * Shows a paged list of balance-log entries filtered by one of four tabs, and takes part in the
 * parent's pull-to-refresh through Refreshable. All requests share the params map: pageSize is
 * fixed in onCreate, type is written by selectType, and pageIndex is written by loadPage just
 * before each call. lazyLoad sets up the list and adapter and then selects type "1". A type change
 * shows loading and reloads page 1. Scrolling to the footer makes the adapter call
 * onLoadRequested, which stores the footer view and asks for the next page only while the last
 * response reported more.
 */
package com.lansator.bst.biz.user.partner.profit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ResponseCallback;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.merge.MergeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.user.partner.PartnerAccountLogInfo;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.List;
import java.util.Map;

public class PartnerProfitAccountFragment extends BaseFragment implements LoadStatusView.OnRetryListener,View.OnClickListener,
        LoadMoreDelegate.LoadMoreListener,Refreshable{
    private LoadStatusView stateLayout;
    private TextView allTab,profitTab,refundTab,withdrawTab;
    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;
    private LoadMoreFooterView footerView;

    /**
     * This holds the last successful response's hasNext flag and gates loadMore.
     */
    private boolean hasNext;
    /**
     * This is the page the next request will ask for. Page 1 decides whether results replace the
     * list and whether an error covers the whole screen. It only advances after a successful
     * response that reports more pages.
     */
    private int pageIndex = 1;
    /**
     * It starts empty so that the first selectType("1") passes the equality check and triggers a
     * load.
     */
    private String type = "";
    /**
     * These are the request parameters shared by every call; each request sends whatever the map
     * holds at that moment.
     */
    private Map<String,String> params = new FilterNullMap<>();

    private MergeServerApi serverApi;

    /**
     * Failures split by page. Page 1 shows the full error view, whose retry calls loadPage again.
     * A later page marks the footer as ERROR, or shows the server message as a toast if no footer
     * has been handed over yet.
     */
    private void loadPage(){
        params.put("pageIndex", String.valueOf(pageIndex));
        serverApi.getMyAccountLog(params, new ResponseCallback<PartnerAccountLogInfo>() {
            @Override
            public void onResult(@NonNull ApiResponse<PartnerAccountLogInfo> response) {
                if(response.hasError()){
                    if(pageIndex == 1){
                        stateLayout.showError();
                    }else {
                        if(footerView != null){
                            footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                        }else {
                            ToastUtil.make(getContext()).show(response.getMessage());
                        }
                    }
                }else {
                    PartnerAccountLogInfo vo = response.getData();
                    List<PartnerAccountLogInfo.ListEntity> list = vo.getList();
                    if(pageIndex == 1){
                        // An empty first page shows the error view with a no-data message and
                        // returns before the adapter is cleared or hasNext is updated.
                        if(list.isEmpty()){
                            stateLayout.showError("暂无相关数据");
                            return;
                        }
                        // Clearing only on page 1 makes a reload or tab switch replace the list,
                        // while later pages append.
                        adapter.clearItems();
                    }
                    stateLayout.showContent();
                    adapter.addItems(list);
                    hasNext = vo.isHasNext();
                    // For example, if page 1 reports hasNext true, pageIndex becomes 2 and the
                    // next footer request fetches page 2. If hasNext is false, pageIndex stays
                    // put.
                    if(hasNext){
                        pageIndex++;
                    }
                    if(footerView != null){
                        // The footer stays hidden while more pages exist and shows the end state
                        // once the last page has arrived.
                        footerView.setStatus(hasNext?LoadMoreFooterView.LoadState.GONE: LoadMoreFooterView.LoadState.THE_END);
                    }
                }
            }
        });
    }

    /**
     * footerView is assigned by onLoadRequested just before this runs, so the end-state branch has
     * a footer to update.
     */
    private void loadMore() {
        if(hasNext){
            loadPage();
        }else {
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    private void reload() {
        // Resetting to 1 makes the response clear the adapter before adding rows.
        pageIndex = 1;
        loadPage();
    }

    private void selectType(String type) {
        // Tapping the already selected tab does not reload. Only a real change rewrites the type
        // parameter, shows loading and restarts from page 1.
        if(TextUtils.equals(this.type,type)){
            return;
        }

        this.type = type;

        params.put("type", type);

        stateLayout.showLoading();
        reload();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The list, divider and adapter are built here rather than in onCreateView, so adapter
        // exists only after lazyLoad has run.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));

        // This fragment is passed as the adapter's load-more listener, which is how
        // onLoadRequested gets called.
        adapter = new LoadMoreDelegationAdapter(true,this);
        adapter.delegatesManager.addDelegate(new PartnerAccountLogAdapter());
        recyclerView.setAdapter(adapter);

        // The all tab is highlighted to match type "1", which is requested on the next line.
        selectTab(allTab);
        selectType("1");
    }

    @Override
    public boolean canPullToRefresh() {
        // This lets the parent allow pull-to-refresh only when the list cannot scroll further up,
        // meaning it is at its top.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The highlight moves first. The tab ids then map to types "1" to "4", and selectType
        // skips the request if the type has not changed.
        selectTab(v);
        if(id == R.id.all_tv){
            selectType("1");
        }else if(id == R.id.profit_tv){
            selectType("2");
        }else if(id == R.id.refund_tv){
            selectType("3");
        }else if(id == R.id.withdraw_tv){
            selectType("4");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
        // Every page request asks for 20 entries.
        params.put("pageSize", "20");
        serverApi = new MergeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner_profit_account, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);

        allTab = (TextView) view.findViewById(R.id.all_tv);
        profitTab = (TextView) view.findViewById(R.id.profit_tv);
        refundTab = (TextView) view.findViewById(R.id.refund_tv);
        withdrawTab = (TextView) view.findViewById(R.id.withdraw_tv);

        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);

        allTab.setOnClickListener(this);
        profitTab.setOnClickListener(this);
        refundTab.setOnClickListener(this);
        withdrawTab.setOnClickListener(this);

        // The recycler view is handed to stateLayout as the content that its loading, error and
        // content states switch, while the tabs remain in the inflated layout.
        stateLayout.setContent(recyclerView);

        return view;
    }

    @Override
    public void onRetry() {
        // This re-requests the current pageIndex with the current params; after a first-page error
        // that is page 1.
        loadPage();
    }

    private void selectTab(View current){
        // All four tabs are cleared before one is marked, so exactly one tab shows as selected.
        allTab.setSelected(false);
        profitTab.setSelected(false);
        refundTab.setSelected(false);
        withdrawTab.setSelected(false);

        current.setSelected(true);
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView = footerView;
        loadMore();
    }

    @Override
    public void refreshData() {
        stateLayout.showLoading();
        reload();
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {

    }

    @Override
    public void stopRefreshing() {

    }
}
