/*
 * Renders each rank category as a selectable label in a horizontal list and tracks one selected
 * category by name. On bind, a row is marked selected when its name matches selectedName, and if
 * nothing has been chosen yet the first row to be bound becomes the selection. A click stores the
 * clicked name, asks the whole adapter to rebind so the old row loses its highlight, and then
 * notifies the optional listener.
 */
package com.lansator.bst.biz.product.basket;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.basket.ProductBasketRankInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 积分榜分类
 */
public class ProductBasketRankTypeAdapter extends AdapterDelegate<ProductBasketRankInfo.ItemInfo, ProductBasketRankTypeAdapter.RankTypeHolder> {

    private OnTypeSelectedListener listener;
    /**
     * Null until the first bind and shared by every row of this delegate; it is compared by name,
     * so two items with the same name would both show as selected.
     */
    private String selectedName;

    public void setOnTypeSelectedListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every ItemInfo, so no other delegate in the same adapter can render that type.
        return item instanceof ProductBasketRankInfo.ItemInfo;
    }

    @Override
    public RankTypeHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        View itemView = inflater.inflate(R.layout.item_product_basket_rank_type, container, false);
        return new RankTypeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, final ProductBasketRankInfo.ItemInfo item, final RecyclerView.Adapter adapter, RankTypeHolder holder, int position) {
        holder.nameView.setText(item.getName());
        // Defaults the selection to whichever item binds first, normally the leftmost visible one,
        // so some row is highlighted before any click.
        if (TextUtils.isEmpty(selectedName)) {
            selectedName = item.getName();
        }
        holder.typeLayout.setSelected(TextUtils.equals(selectedName, item.getName()));
        holder.typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedName = item.getName();
                // A full rebind is what clears the previously selected row; rebinding only this
                // position would leave two rows highlighted.
                adapter.notifyDataSetChanged();
                // The listener runs after the refresh request and may be absent.
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });
    }

    public interface OnTypeSelectedListener {
        void onItemSelected(ProductBasketRankInfo.ItemInfo info);
    }

    static class RankTypeHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        FrameLayout typeLayout;

        RankTypeHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_tv);
            typeLayout = itemView.findViewById(R.id.type_fl);
        }
    }
}
