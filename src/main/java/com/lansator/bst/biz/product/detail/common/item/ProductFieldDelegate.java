/*
 * Adapter delegate that draws one grid cell per ProductFieldListItem, showing its count text and
 * formatted price. A cell is drawn selected when its fid matches the fid of selectedItem, which is
 * only set from outside through setSelectedItem. A tap does not change the selection here; it only
 * passes the tapped item to the FieldClickListener.
 */
package com.lansator.bst.biz.product.detail.common.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.ProductFieldListItem;

import java.util.List;

public class ProductFieldDelegate extends AdapterDelegate<ProductFieldListItem, ProductFieldDelegate.FieldViewHolder> {

    /**
     * Null means no cell is selected.
     */
    private ProductFieldListItem selectedItem;
    private FieldClickListener clickListener;

    public void setClickListener(FieldClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectedItem(ProductFieldListItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public FieldViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_detail_group_child, parent, false);
        return new FieldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final ProductFieldListItem item, RecyclerView.Adapter adapter, FieldViewHolder holder, int position) {
        holder.numText.setText(item.getNumStr());
        // The price is formatted through the global_price_unit string resource, with the item's
        // price as its argument.
        holder.priceText.setText(holder.itemView.getContext().getString(R.string.global_price_unit, item.getPrice()));
        // Matching by fid rather than by object means an item from a reloaded list with the same
        // fid still shows as selected.
        holder.itemView.setSelected(selectedItem != null && TextUtils.equals(selectedItem.getFid(), item.getFid()));
        // A fresh listener on each bind captures this row's item, so a recycled holder reports the
        // item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onFieldSelected(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductFieldListItem;
    }

    public interface FieldClickListener {
        void onFieldSelected(ProductFieldListItem item);
    }

    static class FieldViewHolder extends RecyclerView.ViewHolder {

        private TextView priceText;
        private TextView numText;

        public FieldViewHolder(@NonNull View itemView) {
            super(itemView);
            priceText = itemView.findViewById(R.id.price_tv);
            numText = itemView.findViewById(R.id.num_tv);
        }
    }

}
