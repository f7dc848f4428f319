/*
 * Shows a paginated list of welfare items from UserColumnApi, with pull-to-refresh and a load-more
 * footer. page holds the next page index to request: onRefresh resets it to 1, a successful
 * response with hasNext advances it, and loadMore requests it only while hasNext is true. Every
 * request reuses one shared params map. A response is applied only if page still equals the value
 * it was requested with. The first page replaces the list or shows the empty or error state; later
 * pages append items and report their status through the footer the adapter hands over.
 */
package com.lansator.bst.biz.user.welfareAct;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.home.UserColumnApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.user.WelfareActListInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;
import java.util.Map;

/**
 * 福利活动
 *
 */

public class WelfareActFragment extends BaseFragment implements LoadStatusView.OnRetryListener,
        RefreshLayout.OnRefreshListener, LoadMoreDelegate.LoadMoreListener {

    private LoadStatusView statusHelper;

    private RefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;

    private int page = 1;

    private LoadMoreFooterView footerView;

    private boolean hasNext = false;

    private UserColumnApi api;

    private Map<String,String> params;

    /**
     * pageIndex and pageSize are overwritten in the shared map on each call, so no earlier value
     * lingers under those keys. Pages are fixed at 10 items.
     */
    private void loadPage(){
        params.put("pageIndex",String.valueOf(page));
        params.put("pageSize","10");
        // requestPage is captured so the callback can tell whether page changed in the meantime.
        // If a refresh resets page to 1 while page 3 is in flight, requestPage is 3 and that
        // response is dropped.
        final int requestPage=page;
        api.loadWelfareActs(params, new ResponseCallback<WelfareActListInfo>() {
            @Override
            public void onResult(ApiResponse<WelfareActListInfo> response) {
                // A response for a page that is no longer the one requested is dropped.
                if (requestPage!=page){
                    return;
                }
                // The refresh spinner is stopped on every outcome of the current request.
                refreshLayout.setRefreshing(false);
                if(response.hasError()){
                    // A failed first page shows the full-screen error, whose retry runs onRefresh.
                    // A failed later page marks the footer as errored and leaves page unchanged,
                    // so the next load request asks for the same page again.
                    if (page==1){
                        statusHelper.showError();
                    }else if (footerView!=null){
                        footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                    }
                }else{
                    WelfareActListInfo info=response.getData();
                    List<WelfareActListInfo.WelfareItem> list=info.getList();
                    if (page==1){
                        // Items are cleared only once the first page arrives, so the old rows stay
                        // visible while a refresh is in flight.
                        adapter.clearItems();
                        if (list.isEmpty()){
                            statusHelper.showEmptyWithText("暂无相关数据");
                            return;
                        }
                    }
                    statusHelper.showContent();
                    adapter.addItems(list);
                    hasNext=info.isHasNext();
                    if (hasNext){
                        // Trace: page 1 returns 10 items with hasNext true, so page becomes 2 and
                        // the next load-more sends pageIndex "2". With hasNext false, page stays
                        // where it is and the footer shows the end.
                        page++;
                    }
                    if (footerView!=null){
                        footerView.setStatus(hasNext? LoadMoreFooterView.LoadState.GONE: LoadMoreFooterView.LoadState.THE_END);
                    }
                }
            }
        });
    }

    private void loadMore() {
        if (hasNext){
            loadPage();
        }else{
            // Both onLoadRequested overloads set footerView just before calling loadMore, so it is
            // not null here.
            footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();

        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The 16dp value serves as both the list padding and the divider inset. clipToPadding
        // false lets rows scroll through the padded area instead of being cut at its edge.
        if (getContext() != null) {
            int padding = AbViewUtil.dip2px(getContext(), 16.0F);
            recyclerView.setPadding(padding, padding, padding, padding);
            recyclerView.setClipToPadding(false);
            recyclerView.addItemDecoration(DividerUtil.createDivider(getContext(), padding, 0));
        }

        // The fragment is passed as the load-more listener, so footer requests arrive in
        // onLoadRequested.
        adapter = new LoadMoreDelegationAdapter(true, this);
        adapter.delegatesManager.addDelegate(new WelfareActDelegate());
        recyclerView.setAdapter(adapter);

        // The initial load goes through onRefresh so that it starts from page 1.
        onRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statusHelper = new LoadStatusView.Builder(getContext()).build();
        statusHelper.setOnRetryListener(this);

        api = new UserColumnApi(getContext());

        params=new FilterNullMap<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusHelper.setContentById(R.layout.fragment_common_list);
        // Both views are looked up inside the wrapped status view, and setupViews depends on them
        // being set here.
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void onRefresh() {
        page=1;
        loadPage();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
        // Both overloads keep the latest footer so that loadPage can report its status on it.
        this.footerView=footerView;
        loadMore();
    }

    @Override
    public void onLoadRequested(LoadMoreFooterView footerView) {
        this.footerView=footerView;
        loadMore();
    }

}
