/*
 * Fragment that loads the newbie park's coupon ticket list from HomeServerApi and shows it in a
 * vertical list inside a LoadStatusView, which switches between the content and error states.
 * onCreate builds the status view and the API client. onCreateView uses the status view as the
 * fragment's root. lazyLoad sets up the list and adapter and starts the first load. Retry,
 * pull-to-refresh and refreshData all rerun the same request, which replaces the adapter's items
 * on success.
 */
package com.lansator.bst.biz.homepage.newbie.newbie;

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
import com.lansator.api.ResponseCallback;
import com.lansator.api.ApiResponse;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.homepage.newbie.item.CouponListItemDelegate;
import com.lansator.bst.model.home.newbie.CouponListItem;
import com.lansator.bst.model.home.newbie.NewbieParkListData;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;

import java.util.List;

public class NewbieParkCouponFragment extends BaseFragment implements LoadStatusView.OnRetryListener, Refreshable {

    private RecyclerView listView;
    private LoadStatusView statusLayout;

    private LoadMoreDelegationAdapter adapter;

    private HomeServerApi serverApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statusLayout = new LoadStatusView.Builder(getContext())
                .build();
        statusLayout.setOnRetryListener(this);

        serverApi = new HomeServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status view wraps the list layout, and the view it returns becomes the fragment
        // root. statusLayout must therefore already exist, which onCreate ensures.
        View view = statusLayout.setContentById(R.layout.fragment_list_only);

        listView = view.findViewById(R.id.list_rv);

        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // lazyLoad uses listView from onCreateView and creates the adapter that loadCouponList
        // fills. Retries and refreshes therefore work only after lazyLoad has run.
        listView.setLayoutManager(new LinearLayoutManager(getContext()));

        if(getContext() != null){
            // 12dp is used both as the list's top padding and as the divider spacing. The block is
            // skipped when the fragment has no context.
            int padding = AbViewUtil.dip2px(getContext(),12);
            listView.setPadding(0,padding,0,0);
            listView.addItemDecoration(DividerUtil.createDivider(getContext(),padding,0));
        }

        adapter = new LoadMoreDelegationAdapter(false,null);
        adapter.delegatesManager.addDelegate(new CouponListItemDelegate());

        listView.setAdapter(adapter);

        loadCouponList();
    }

    private void loadCouponList() {
        serverApi.getNewbieParkData(new ResponseCallback<NewbieParkListData>() {
            @Override
            public void onResult(ApiResponse<NewbieParkListData> response) {
                // An error response switches to the error state and leaves any items already in
                // the adapter untouched.
                if (response.hasError()) {
                    statusLayout.showError();
                    return;
                }

                NewbieParkListData data = response.getData();
                NewbieParkListData.TicketEntity ticket = data.getTicket();
                // A missing ticket or an empty list also shows the error state instead of an empty
                // list.
                if (ticket == null || ticket.getList().isEmpty()) {
                    statusLayout.showError("");
                } else {
                    statusLayout.showContent();
                    List<CouponListItem> list = ticket.getList();
                    // setItems replaces the adapter's contents, so a refresh shows only the latest
                    // response.
                    adapter.setItems(list);
                }
            }
        });
    }

    @Override
    public void onRetry() {
        loadCouponList();
    }


    @Override
    public boolean canPullToRefresh() {
        // Pull-to-refresh is allowed only when the list cannot scroll further up, that is, when it
        // is at the top.
        return !listView.canScrollVertically(-1);
    }

    @Override
    public void refreshData() {
        loadCouponList();
    }

    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {

    }

    @Override
    public void stopRefreshing() {

    }
}
