/*
 * Shows one list of products grouped under coloured section titles. onCreate builds the status
 * view, the API client and the fixed query parameters. onCreateView installs the list layout
 * inside the status view. setupViews wires the adapter with product and title delegates and starts
 * the first load. Each result is flattened into a title item followed by that group's products.
 * The status view then switches between content, empty and error states, and a retry repeats the
 * same request with the same parameters.
 */
package com.lansator.bst.biz.worldCup;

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
import com.lansator.api.ApiResponse;
import com.lansator.api.ResponseCallback;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.api.product.expert.ProductServerApi;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.biz.expert.detail.ProductTitleDelegate;
import com.lansator.bst.model.product.ProductListModel;
import com.lansator.bst.util.DividerUtil;
import com.lansator.bst.util.FilterNullMap;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.LoadStatusView;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WorldCupStrategyListFragment extends BaseFragment implements LoadStatusView.OnRetryListener {
    private RecyclerView listRv;

    private LoadStatusView stateHelper;

    private ProductServerApi serverApi;

    /**
     * Built once in onCreate and reused unchanged for every load and retry.
     */
    private Map<String,String> params;

    private LoadMoreDelegationAdapter adapter;


    /**
     * Errors switch the status view to its error state, whose retry button calls onRetry and so
     * this method again.
     */
    private void loadData() {
        serverApi.loadProductListData(params, new ResponseCallback<List<ProductListModel.DataBean>>() {
            @Override
            public void onResult(ApiResponse<List<ProductListModel.DataBean>> response) {
                // A response can arrive after the fragment has lost its context; showData needs
                // that context to resolve the default colour, so the result is dropped.
                if (getContext() == null) {
                    return;
                }
                if (response.hasError()) {
                    stateHelper.showError();
                } else {
                    List<ProductListModel.DataBean> beans = response.getData();
                    showData(beans);
                }
            }
        });
    }

    private void showData(List<ProductListModel.DataBean> beans) {
        // A raw list mixing ProductTitleItem and product entries; the adapter's delegates pick the
        // row type for each element.
        List items = new ArrayList();

        for (ProductListModel.DataBean bean : beans) {

            // A group with no products is dropped entirely, title included, so a response in which
            // every group is empty ends in the empty state.
            if(bean.getList().isEmpty()){
                continue;
            }
            int defColor = ContextCompat.getColor(getContext(), R.color.main_color);
            // SpanUtil parses the group's colour string, with the app's main colour passed in as
            // the fallback.
            int color = SpanUtil.parseColor(bean.getColor(), defColor);

            items.add(new ProductTitleDelegate.ProductTitleItem(color, bean.getTitle()));
            items.addAll(bean.getList());
        }

        // Only successful responses reach this method, so the empty state means no non-empty group
        // came back, not that the request failed.
        if (items.isEmpty()) {
            stateHelper.showEmptyWithText("暂无相关数据");
        } else {
            stateHelper.showContent();
            // Each successful load hands a newly built list to setItems.
            adapter.setItems(items);
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();

        listRv.setLayoutManager(new LinearLayoutManager(getContext()));
        listRv.addItemDecoration(DividerUtil.createDivider(getContext()));

        // ProductListItemDelegate draws the product rows, and ProductTitleDelegate draws the
        // section titles that showData inserts.
        adapter = new LoadMoreDelegationAdapter(false, null);

        //产品item
        adapter.delegatesManager.addDelegate(new ProductListItemDelegate(getActivity()));
        adapter.delegatesManager.addDelegate(new ProductTitleDelegate());
        listRv.setAdapter(adapter);

        // The first request starts only after the layout manager and adapter are in place, so the
        // list is ready whenever the response arrives.
        loadData();
    }

    @Override
    public void onRetry() {
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateHelper = new LoadStatusView.Builder(getContext()).build();
        stateHelper.setOnRetryListener(this);

        serverApi=new ProductServerApi(getContext());

        params=new FilterNullMap<>();
        params.put("showGrade","1");
        params.put("type","10");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by the status view becomes the fragment's root, and listRv is looked
        // up inside it.
        View contentView = stateHelper.setContentById(R.layout.fragment_list_only);
        bindViews(contentView);

        return contentView;
    }

    private void bindViews(View contentView) {
        listRv = contentView.findViewById(R.id.list_rv);
    }
}
