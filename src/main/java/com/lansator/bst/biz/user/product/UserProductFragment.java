/*
 * Shows a fixed list of product items, handed in at creation, in a vertical list wrapped in a
 * load-status view; the fragment never fetches data itself. newInstance stores the list in the
 * arguments, onCreate reads it back and builds the status view, onCreateView inflates the content
 * into that view, and onViewCreated finds the RecyclerView that onInit then wires to the adapter
 * before setting ready. Until ready is set, setProducts only swaps the stored list, which onInit
 * later binds; afterwards it also rebinds the adapter. The refresh-listener hooks are empty, so a
 * host can only ask canPullToRefresh and call refreshData.
 */
package com.lansator.bst.biz.user.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.Refreshable;
import com.lansator.sportsapp.util.LoadStatusView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UserProductFragment extends BaseFragment implements LoadStatusView.OnRetryListener, Refreshable {

    /**
     * Bundle key under which newInstance stores the list and onCreate reads it back.
     */
    private static final String PARAMS_LIST_KEY = "params_list";

    private LoadStatusView stateLayout;

    private RecyclerView recyclerView;

    private LoadMoreDelegationAdapter adapter;

    /**
     * List currently shown; the adapter is given this same reference, and it is replaced by the
     * argument list in onCreate and by setProducts.
     */
    private List<ProductListItem> products = new ArrayList<>();

    /**
     * Set at the end of onInit; guards setProducts and refreshData from touching the adapter and
     * status view before they are set up.
     */
    private boolean ready = false;

    public static UserProductFragment newInstance(List<ProductListItem> products) {
        // putParcelableArrayList needs an ArrayList, so the input is copied into one; products
        // must not be null because addAll throws on null.
        ArrayList<ProductListItem> temp = new ArrayList<>();
        temp.addAll(products);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(PARAMS_LIST_KEY, temp);
        UserProductFragment fragment = new UserProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInit() {
        super.onInit();

        stateLayout.showContent();

        adapter = new LoadMoreDelegationAdapter(false, null);
        adapter.delegatesManager.addDelegate(new ProductListItemDelegate(getActivity()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(ContextCompat.getColor(getContext(), R.color.gray_line))
                .build());
        recyclerView.setAdapter(adapter);
        adapter.setItems(products);
        // An empty list shows the error state with a no-data message instead of a blank list;
        // retrying from that state runs onRetry.
        if (products.size() == 0) {
            stateLayout.showError("暂无相关数据");
        }

        ready = true;

    }

    @Override
    public void onRetry() {
        // Rechecks the current list, which setProducts may have replaced since: still empty keeps
        // the message, otherwise it is rebound and content is shown.
        if (products.size() == 0) {
            stateLayout.showError("暂无相关数据");
        } else {
            adapter.setItems(products);
            stateLayout.showContent();
        }
    }

    @Override
    public boolean canPullToRefresh() {
        // canScrollVertically(-1) is false only when the list is scrolled to the top, so pulling
        // is allowed only there.
        return !recyclerView.canScrollVertically(-1);
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setProducts(List<ProductListItem> products) {
        this.products = products;

        if (ready) {
            adapter.setItems(this.products);
            stateLayout.showContent();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A fragment created without arguments keeps the initial empty list.
            products = getArguments().getParcelableArrayList(PARAMS_LIST_KEY);
        }
        // Built here, before onCreateView, because that method inflates the layout into this view.
        stateLayout = new LoadStatusView.Builder(getContext()).build();
        stateLayout.setOnRetryListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_rv);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the status view as the root with fragment_user_list inside it, so list_rv found
        // in onViewCreated lies within the wrapper.
        return stateLayout.setContentById(R.layout.fragment_user_list);
    }

    /**
     * Left empty: this fragment never starts or reports refreshing on its own.
     */
    @Override
    public void setRefreshListener(@Nullable RefreshListener listener) {
    }

    @Override
    public void stopRefreshing() {
    }

    @Override
    public void refreshData() {
        // Re-sets the same stored list without fetching anything; does nothing before onInit.
        if (ready) {
            adapter.setItems(products);
        }
    }
}
