/*
 * Hosts a fragment that lists big-shot live rooms page by page in a two-column grid. The fragment
 * asks DkLiveRepository for a page, passing itself as the callback. onOnlineHistory then replaces
 * or appends items, records whether another page exists, and sets the footer and the state view.
 * Pull-to-refresh and retry restart at page 1, and the adapter's load-more requests the page held
 * in page.
 */
package com.lansator.bst.biz.dk.dkOnline.more;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.adapterDelegate.delegate.LoadMoreDelegate;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.bst.api.dklive.DkLiveCallbacks;
import com.lansator.bst.api.dklive.DkLiveRepository;
import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.dk.dkOnline.itemDelegate.DkOnlineHistoryListGridItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.dklive.DkOnlineHistoryMore;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.ToolbarHelper;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.ArrayList;

/**
 * All big-shot live rooms, page by page, in a two-column grid (the "more" of a live section).
 */
public class DkLiveMoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_layout);
        new ToolbarHelper(this, (Toolbar) findViewById(R.id.tool_bar), true).setTitle("大咖直播");
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, new LiveListFragment()).commitAllowingStateLoss();
        }
    }

    public static class LiveListFragment extends BaseFragment implements DkLiveCallbacks.OnlineHistoryCallback,
            LoadMoreDelegate.LoadMoreListener, RefreshLayout.OnRefreshListener, LoadStatusView.OnRetryListener {
        private LoadStatusView stateLayout;
        private RefreshLayout refreshLayout;
        private LoadMoreDelegationAdapter adapter;
        private LoadMoreFooterView footerView;
        private DkLiveRepository repository = new DkLiveRepository();
        /**
         * Page to request next: 1 after a refresh, then raised by one after each successful
         * response that reports more.
         */
        private int page = 1;
        private boolean hasNext;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Built here so that onCreateView can wrap the list layout in it.
            stateLayout = new LoadStatusView.Builder(getContext()).build();
            stateLayout.setOnRetryListener(this);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return stateLayout.setContentById(R.layout.fragment_common_list);
        }

        @Override
        public void initViews() {
            super.initViews();
            refreshLayout = getView().findViewById(R.id.refresh_layout);
            refreshLayout.setOnRefreshListener(this);
            RecyclerView recyclerView = getView().findViewById(R.id.list_rv);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapter = new LoadMoreDelegationAdapter(true, this);
            adapter.delegatesManager.addDelegate(new DkOnlineHistoryListGridItemDelegate(getContext()));
            recyclerView.setAdapter(adapter);
            // The first page is loaded as soon as the views exist.
            onRefresh();
        }

        @Override
        public void onRefresh() {
            page = 1;
            repository.loadOnlineHistoryWithCallback(this, page, this);
        }

        @Override
        public void onRetry() {
            onRefresh();
        }

        @Override
        public void onOnlineHistory(boolean success, DkOnlineHistoryMore data) {
            // The refresh spinner stops on success and failure alike.
            refreshLayout.setRefreshing(false);
            if (!success) {
                // A failed first page swaps the whole list for the error view. A failed later page
                // only marks the footer, which stays null until load-more has run.
                if (page == 1) {
                    stateLayout.showError();
                } else if (footerView != null) {
                    footerView.setStatus(LoadMoreFooterView.LoadState.ERROR);
                }
                return;
            }
            if (page == 1) {
                // A refresh replaces the items with a new list holding the response's rooms; later
                // pages are appended.
                adapter.setItems(new ArrayList<>(data.getList()));
            } else {
                adapter.addItems(data.getList());
            }
            // Example: page 1 returns with more to come, so page becomes 2 and later responses
            // append. A page that reports no more leaves page unchanged.
            hasNext = data.hasNext();
            if (hasNext) {
                page++;
            }
            if (footerView != null) {
                footerView.setStatus(hasNext ? LoadMoreFooterView.LoadState.GONE : LoadMoreFooterView.LoadState.THE_END);
            }
            // An empty first page shows the empty view.
            if (adapter.getItems().isEmpty()) {
                stateLayout.showEmpty();
            } else {
                stateLayout.showContent();
            }
        }

        @Override
        public void onLoadRequested(RecyclerView recyclerView, LoadMoreFooterView footerView) {
            // Both load-more callbacks end in the same request.
            onLoadRequested(footerView);
        }

        @Override
        public void onLoadRequested(LoadMoreFooterView footerView) {
            // Kept so the response callback can update this footer.
            this.footerView = footerView;
            if (hasNext) {
                repository.loadOnlineHistoryWithCallback(this, page, this);
            } else {
                footerView.setStatus(LoadMoreFooterView.LoadState.THE_END);
            }
        }
    }
}
