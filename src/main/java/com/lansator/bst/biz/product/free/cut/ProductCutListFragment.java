/*
 * List page for one type of bargain item: loadBargainIndex fetches the items, and the loading
 * helper switches between error, empty and content states. onCreate reads the type and creates the
 * helper and the API, onCreateView wraps the layout in the helper, and initView wires the adapter
 * and starts the first load. The same load runs again on pull-to-refresh, retry, a completed
 * payment and a RESULT_OK return from the detail screen.
 */
package com.lansator.bst.biz.product.free.cut;

import android.app.Activity;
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
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.analysis.list.AnalysisListItemDelegate;
import com.lansator.bst.biz.product.analysis.sensitive.SenItemClickHandler;
import com.lansator.bst.biz.product.analysis.sensitive.SenListItemDelegate;
import com.lansator.bst.model.product.pin.ProductBargainIndexInfo;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.util.List;

public class ProductCutListFragment extends BaseFragment implements LoadStatusView.OnRetryListener, RefreshLayout.OnRefreshListener, AnalysisListItemDelegate.OnItemClickListener, SenItemClickHandler.PayCompleteListener {
    /**
     * Argument key for the type, whose values are "1" or "2".
     */
    public static final String TYPE_KEY = "TYPE";
    public static final String TYPE_FIRST = "1";
    public static final String TYPE_SECOND = "2";
    private String type;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadStatusView loadingHelper;
    private LoadMoreDelegationAdapter adapter;
    private ProductServerApi serverApi;

    /**
     * Matched in onActivityResult so that only returns from the detail screen started here trigger
     * a reload.
     */
    private static final int REQUEST_CODE = 17;

    private void loadData() {
        serverApi.loadBargainIndex(type, new ResponseCallback<ProductBargainIndexInfo>() {
            @Override
            public void onResult(ApiResponse<ProductBargainIndexInfo> response) {
                // Stopping the refresh spinner comes first, so it stops on success and on error
                // alike.
                refreshLayout.setRefreshing(false);
                if (response.hasError()) {
                    loadingHelper.showError();
                } else {
                    ProductBargainIndexInfo info = response.getData();
                    // getBargain is dereferenced without a null check, so it must return a list.
                    List<TjListItem> list = info.getBargain();
                    if (list.isEmpty()) {
                        // On an empty result the adapter keeps whatever items it held before; only
                        // the status view changes.
                        loadingHelper.showEmptyWithText("砍价推介正在赶来的路上");
                    } else {
                        loadingHelper.showContent();
                        adapter.setItems(list);
                    }
                }
            }
        });
    }

    /**
     * The type travels in the arguments Bundle, which the framework restores when the fragment is
     * recreated.
     */
    public static ProductCutListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        ProductCutListFragment fragment = new ProductCutListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerUtil.createDivider(getContext()));
        adapter = new LoadMoreDelegationAdapter(false, null);
        // Plain items click through to onItemClick, and the second delegate's handler reports back
        // through onComplete.
        AnalysisListItemDelegate delegate = new AnalysisListItemDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        adapter.delegatesManager.addDelegate(new SenListItemDelegate(new SenItemClickHandler(getContext(), getChildFragmentManager(), this)));
        recyclerView.setAdapter(adapter);

        // The first load runs last, because its callback uses the adapter set up above.
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when both the request code matches and the result is RESULT_OK; cancelled
        // returns leave the list as it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created here because onCreateView needs it to wrap the layout.
        loadingHelper = new LoadStatusView.Builder(getContext()).build();
        loadingHelper.setOnRetryListener(this);
        // Without arguments the type stays null and is passed to the request as null.
        if (getArguments() != null) {
            type = getArguments().getString(TYPE_KEY);
        }

        serverApi = new ProductServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The helper returns the root view, and the refresh layout and list are looked up inside
        // it.
        View rootView = loadingHelper.setContentById(R.layout.fragment_common_list);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list_rv);
        return rootView;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onComplete() {
        // Reloads the list once the pay-complete callback fires.
        loadData();
    }

    @Override
    public void onItemClick(TjListItem item, int position) {
        // Opens the detail screen for the item's id with the fixed values 0 and 1, and waits for a
        // result under REQUEST_CODE.
        Intent intent = AnalysisDetailActivity.createIntent(getContext(), item.getId(), 0, 1);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onRetry() {
        loadData();
    }
}
