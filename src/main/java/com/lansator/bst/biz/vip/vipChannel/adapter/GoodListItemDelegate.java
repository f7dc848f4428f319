/*
 * Renders the whole discount goods list as one row that holds a nested two-column grid. The
 * fragment adds the goods list itself as a single item, and this delegate claims it. The list goes
 * to an inner adapter that uses GoodItemDelegate for each tile. Tile taps go from the inner
 * delegate, through the holder, to the listener set on this outer delegate.
 */
package com.lansator.bst.biz.vip.vipChannel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.vip.VIPChannelIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

public class GoodListItemDelegate extends AdapterDelegate<List<VIPChannelIndexInfo.GoodEntity>, GoodListItemDelegate.GoodListViewHolder> {

    private GoodItemDelegate.GoodClickListener listener;

    public void setListener(GoodItemDelegate.GoodClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GoodListViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_channel_discount_produt, parent, false);
        return new GoodListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, List<VIPChannelIndexInfo.GoodEntity> item, RecyclerView.Adapter adapter, GoodListViewHolder viewHolder, int position) {
        // The listener is assigned on every bind, so tile taps reach the owner set on this
        // delegate.
        viewHolder.updateGoods(item);
        viewHolder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // Matches any non-empty List whose first element is a GoodEntity; only that first element
        // is checked. An empty list is not claimed, and the fragment adds the list only when it is
        // non-empty.
        return (items instanceof List) && (((List) items).size() > 0) && (((List) items).get(0) instanceof VIPChannelIndexInfo.GoodEntity);
    }

    static class GoodListViewHolder extends RecyclerView.ViewHolder
        implements GoodItemDelegate.GoodClickListener {

        RecyclerView recyclerView;


        GoodItemDelegate.GoodClickListener listener;

        private LoadMoreDelegationAdapter goodsAdapter;
        private List<VIPChannelIndexInfo.GoodEntity> goods;

        public GoodListViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.list_rv);

            Context cxt = itemView.getContext();

            // Two columns: five goods fill three grid rows, and the last row holds one tile.
            recyclerView.setLayoutManager(new GridLayoutManager(cxt, 2));

            goodsAdapter = new LoadMoreDelegationAdapter(false, null);
            GoodItemDelegate goodDelegate = new GoodItemDelegate();
            // The holder itself receives tile taps and relays them outward.
            goodDelegate.setListener(this);
            goodsAdapter.delegatesManager.addDelegate(goodDelegate);

            recyclerView.setAdapter(goodsAdapter);
        }

        private void updateGoods(List<VIPChannelIndexInfo.GoodEntity> newGoods) {
            // Skips setItems when ListUtils.listsEqual reports the new list equal to the one last
            // shown, so rebinding the same data does not reset the inner grid.
            if (!ListUtils.listsEqual(goods, newGoods)) {
                this.goods = newGoods;
                this.goodsAdapter.setItems(newGoods);
            }
        }

        @Override
        public void onGoodClick(VIPChannelIndexInfo.GoodEntity good) {
            // Null until the first bind, so a tap before it is dropped.
            if (listener != null) {
                listener.onGoodClick(good);
            }
        }
    }
}
