/*
 * Builds a vertical product list card for the VIP area and turns a buy tap on a row into a
 * purchase confirmation. The constructor stores the context and items and creates a PayManager.
 * createView inflates the layout once, wires a RecyclerView with a divider and a delegate adapter,
 * and registers this card as the row's buy listener. onBuyClick reads the row's buy info and hands
 * its ids, count and money to PayManager. show and hide toggle the root view, which only
 * createView sets, so createView must run before either.
 */
package com.lansator.bst.biz.homepage.vipArea.item.g;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.biz.homepage.vipArea.item.HomeVipListProductItemDelegate;
import com.lansator.bst.model.product.ProductListBuyInfo;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * Describe: VIP 产品列表卡片
 */
public class VipProductCard implements VipCardView, HomeVipListProductItemDelegate.OnBuyClickListener {

    private RecyclerView recyclerView;

    private PayManager productPresenter;

    private View rootView;
    private List<ProductListItem> products;

    private Context context;

    /**
     * The list is kept by reference and is only handed to the adapter when createView first runs.
     */
    public VipProductCard(Context context, List<ProductListItem> products) {
        this.context = context;
        this.products = products;

        initPresenter();
    }

    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The divider needs a context for its color and its 12dp margin, so without one the list
        // is built with no divider.
        if (getContext() != null) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .size(1).color(ContextCompat.getColor(getContext(), R.color.gray_line))
                    .margin(DensityUtil.dip2px(getContext(), 12.0F))
                    .build());
        }

        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);

        HomeVipListProductItemDelegate delegate = new HomeVipListProductItemDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);

        recyclerView.setAdapter(adapter);

        // A null or empty list skips setItems, so no rows are given to the adapter.
        if (products != null && !products.isEmpty()) {
            adapter.setItems(products);
        }
    }

    private void initPresenter() {
        productPresenter = new PayManager(getContext());
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup rootView) {
        // Inflation and list setup happen once; later calls return the cached view and ignore the
        // new inflater and parent, and the parent is only used for layout parameters since attach
        // is false.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_home_vip_product_list, rootView, false);
            recyclerView = (RecyclerView) this.rootView.findViewById(R.id.list_rv);
            recyclerView.setNestedScrollingEnabled(false);

            initList();
        }
        return this.rootView;
    }

    @Override
    public void onBuyClick(ProductListItem productListItem) {
        ProductListBuyInfo buyInfo = productListItem.getBuyInfo();
        // Rows without buy info do nothing on tap; the context is cast to FragmentActivity, so the
        // card must be built with one.
        if (buyInfo != null) {
            // The confirmation text embeds the price formatted through the global_price_unit
            // string resource.
            String extData = String.format("专家包场套餐，查阅更划算！订购该套餐需扣%s",
                    getContext().getString(R.string.global_price_unit, buyInfo.getPrice()));
            productPresenter.showBuyConfirm((FragmentActivity) getContext(),
                    buyInfo.getTjIds(), buyInfo.getNum(), buyInfo.getMoney(),
                    extData);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void show() {
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        rootView.setVisibility(View.GONE);
    }
}
