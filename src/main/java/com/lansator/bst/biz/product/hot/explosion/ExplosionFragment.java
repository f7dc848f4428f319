/*
 * Shows one tab of hot-sale products for a given type. newInstance stores the type in the
 * arguments. onActivityCreated reads it, shows a loading state, starts an ExplosionLoader request,
 * and builds a list adapter with delegates for products and for the trailing description tile.
 * onResult then switches the status view to content, empty or error, and fills the adapter with
 * the products followed by one description item.
 */
package com.lansator.bst.biz.product.hot.explosion;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bst.model.product.expert.ExlosionDescModel;
import com.lansator.bst.model.product.expert.ExplosionModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 热销
 *
 */

public class ExplosionFragment extends BaseFragment implements ExplosionContract.ResultListener {
    /**
     * Argument key for the type, which ends up as the type query parameter of the request.
     */
    public static final String TYPE_KEY = "type";
    ExplosionLoader loader;
    int type;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.hot_tv)
    TextView hot_tv;
    @BindView(R.id.MultipleStatusView)
    MultipleStatusView mMultipleStatusView;
    LoadMoreDelegationAdapter adapter;
    public static ExplosionFragment newInstance(int type) {
        ExplosionFragment fragment = new ExplosionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments nothing is set up: no request is sent and no adapter is created.
        if(bundle==null){
            return;
        }
        hot_tv.setText(Html.fromHtml("爆款特惠：每日拥有1次购买以下任意产品<font color='#EF2900'> 买一送一 </font>"));
        type = bundle.getInt(TYPE_KEY);
        loader = new ExplosionLoader();
        mMultipleStatusView.showLoading();
        // onResult uses adapter, so the result must not arrive before the adapter assignment below
        // has run.
        loader.load(getActivity(), type, this);
        adapter = new LoadMoreDelegationAdapter(false,null);
        adapter.delegatesManager.addDelegate(new ProductListItemDelegate(getActivity()));
        adapter.delegatesManager.addDelegate(new ExlosionDescAdapter(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Draws a one-pixel divider in the gray_line color between rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(ContextCompat.getColor(getActivity(), R.color.gray_line)).build());
        mRecyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explosion, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onResult(boolean success, String errorMessage, ExplosionModel model) {
        if (success) {
            // A successful response with no model, or with no data, is shown as empty rather than
            // as an error.
            if (model == null || model.getData()==null) {
                mMultipleStatusView.showEmpty();
                return;
            }
            // Clearing first means a repeated result replaces the list instead of appending to it.
            adapter.clearItems();
            // For example, three products give four rows: the three products, then the description
            // tile added below.
            if (model.getData().getProducts().size() > 0) {
                mMultipleStatusView.showContent();
                adapter.addItems(model.getData().getProducts());
            } else {
                mMultipleStatusView.showEmpty();
            }
            // The description tile is appended in both branches, after any products.
            adapter.addItem(new ExlosionDescModel(model.getData().getImg(),model.getData().getUrl()));
        } else {
            // On failure the response message is shown in the status view's empty state.
            mMultipleStatusView.showEmptyMessage(errorMessage);
        }
    }

    /**
     * Flattens data into the same order onResult produces: every product, then one
     * ExlosionDescModel built from the data's image and URL.
     */
    private List<?> buildItems(ExplosionModel.DataBean data) {
        List<Object> items = new ArrayList<>();
        for(ProductListItem itemData: data.getProducts()){
            items.add(itemData);
        }
        items.add(new ExlosionDescModel(data.getImg(),data.getUrl()));
        return items;
    }

}
