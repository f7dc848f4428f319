/*
 * One page of a pager that lists a fixed set of products passed in through newInstance; nothing is
 * fetched here. The list is stored in the arguments as a Parcelable array and read back in
 * onLazyLoad, where the adapter is also built. Each row's buy button calls back onBuyClick, which
 * opens the pay manager's confirmation with the product's buy info.
 */
package com.lansator.bst.biz.homepage.vipArea.item;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.base.BaseFragment;
import com.lansator.bst.model.product.ProductListBuyInfo;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.other.PayManager;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP专栏-套餐列表 page: the products of the VIP tab pager, each bought through the pay manager.
 */
public class HomeVipListProductFragment extends BaseFragment implements HomeVipListProductItemDelegate.OnBuyClickListener {
    private static final String LIST_KEY = "list";
    private RecyclerView recyclerView;
    private PayManager payHelper;

    public static HomeVipListProductFragment newInstance(List<ProductListItem> products) {
        Bundle args = new Bundle();
        // putParcelableArrayList takes an ArrayList of Parcelable, so the products are copied into
        // one.
        args.putParcelableArrayList(LIST_KEY, new ArrayList<Parcelable>(products));
        HomeVipListProductFragment fragment = new HomeVipListProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment and reused for every buy tap.
        payHelper = new PayManager(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_vip_product_list, container, false);
        recyclerView = view.findViewById(R.id.list_rv);
        // Nested scrolling is off, so the list scrolls with its parent rather than on its own.
        recyclerView.setNestedScrollingEnabled(false);
        return view;
    }

    @Override
    protected void onLazyLoad() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LoadMoreDelegationAdapter adapter = new LoadMoreDelegationAdapter(false, null);
        HomeVipListProductItemDelegate delegate = new HomeVipListProductItemDelegate();
        delegate.setListener(this);
        adapter.delegatesManager.addDelegate(delegate);
        recyclerView.setAdapter(adapter);
        // Null when the arguments are missing.
        List<ProductListItem> products = getArguments() == null ? null : getArguments().<ProductListItem>getParcelableArrayList(LIST_KEY);
        adapter.setItems(products);
    }

    @Override
    public void onBuyClick(ProductListItem item) {
        ProductListBuyInfo buyInfo = item.getBuyInfo();
        // Products without buy info do nothing when tapped.
        if (buyInfo != null) {
            // The price is formatted with the app's price-unit string and placed into the fixed
            // message that the pay dialog receives as its extra text.
            String extData = String.format("专家包场套餐，查阅更划算！订购该套餐需扣%s",
                    getString(R.string.global_price_unit, buyInfo.getPrice()));
            payHelper.showBuyConfirm(getActivity(), buyInfo.getTjIds(), buyInfo.getNum(), buyInfo.getMoney(), extData);
        }
    }
}
