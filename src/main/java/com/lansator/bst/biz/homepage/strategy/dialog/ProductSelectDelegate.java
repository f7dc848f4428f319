/*
 * Binds product rows for the set-product list: it inflates the item layout, fills the name, type
 * and win texts, and shows each item's selection flag. Each holder stores the bound product and
 * the listener, so a row click reports that product and its current adapter position back to the
 * fragment, which updates the flags and refreshes the rows.
 */
package com.lansator.bst.biz.homepage.strategy.dialog;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 产品列表
 */

public class ProductSelectDelegate extends AdapterDelegate<ProductListItem, ProductSelectDelegate.ProductViewHolder> {

    /**
     * Passed to every holder on bind; while it is null, row clicks are ignored.
     */
    private ProductSelectListener clickListener;

    public void setClickListener(ProductSelectListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int delegateType) {
        View view = inflater.inflate(R.layout.item_everyday_strategy_set_product, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductListItem item, RecyclerView.Adapter adapter, ProductViewHolder vh, int position) {
        // The icon's selected state mirrors the item flag, so the icon redraws when the fragment
        // notifies the adapter after a toggle.
        vh.selectIcon.setSelected(item.isSelected());
        vh.nameView.setText(item.getProductName());
        // The type and win labels are hidden when their text is empty, so recycled rows never keep
        // text from an earlier item.
        if (TextUtils.isEmpty(item.getProductTypename())) {
            vh.typeView.setVisibility(View.GONE);
        } else {
            vh.typeView.setVisibility(View.VISIBLE);
            vh.typeView.setText(item.getProductTypename());
        }
        if (TextUtils.isEmpty(item.getWinInfo())) {
            vh.winView.setVisibility(View.GONE);
        } else {
            vh.winView.setVisibility(View.VISIBLE);
            vh.winView.setText(item.getWinInfo());
        }
        // Stored on the holder because a recycled view is rebound to another item, and the click
        // must report the current one.
        vh.product = item;
        vh.listener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every `ProductListItem`, making this the delegate for all rows in the list.
        return item instanceof ProductListItem;
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView selectIcon;
        private TextView nameView;
        private TextView typeView;
        private TextView winView;
        private ProductListItem product;
        private ProductSelectListener listener;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            selectIcon = itemView.findViewById(R.id.select_iv);
            nameView = itemView.findViewById(R.id.name_tv);
            typeView = itemView.findViewById(R.id.type_tv);
            winView = itemView.findViewById(R.id.win_tv);

            // The whole row is clickable, not just the selection icon.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (product != null && listener != null) {
                // Uses the position at click time rather than bind time, so it stays correct after
                // rows move.
                listener.onProductSelected(product, getAdapterPosition());
            }
        }
    }
}
