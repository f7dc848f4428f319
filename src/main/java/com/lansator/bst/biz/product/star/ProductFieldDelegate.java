/*
 * Renders each package item as a grid cell that shows its count description and price, and passes
 * taps on the cell to one registered FieldClickListener. The adapter calls isForViewType to send
 * GroupListItem objects here. It then calls onCreateViewHolder to inflate the cell and
 * onBindViewHolder to fill it. The listener may be set before or after binding, because the click
 * handler reads the field when the click happens.
 */
package com.lansator.bst.biz.product.star;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.NewBstProductDetail;
import com.lansator.bstapplib.R;

import java.util.List;

public class ProductFieldDelegate extends AdapterDelegate<NewBstProductDetail.GroupListItem, ProductFieldDelegate.FieldHolder> {
    /**
     * Read when the click happens, not when the cell is bound, so a null listener makes taps do
     * nothing.
     */
    private FieldClickListener listener;

    public void setListener(FieldClickListener listener) {
        this.listener = listener;
    }

    @Override
    public FieldHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        return new FieldHolder(layoutInflater.inflate(R.layout.item_product_detail_head_field, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(List<?> list, final NewBstProductDetail.GroupListItem groupItem, RecyclerView.Adapter adapter, FieldHolder fieldHolder, int i) {
        // The price goes through a string resource with one argument, and the cell text takes the
        // form countDesc + "/" + that formatted price.
        String price = fieldHolder.itemView.getContext().getString(R.string.global_price_unit, groupItem.getPrice());
        String s = String.format("%s/%s", groupItem.getCountDesc(), price);
        fieldHolder.fieldTv.setText(s);
        // A new listener is set on every bind, so a recycled cell reports the item it currently
        // shows, which is captured through the final groupItem.
        fieldHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onFieldClick(groupItem);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof NewBstProductDetail.GroupListItem;
    }

    public interface FieldClickListener {
        void onFieldClick(NewBstProductDetail.GroupListItem groupListItem);
    }

    static class FieldHolder extends RecyclerView.ViewHolder {
        private TextView fieldTv;

        public FieldHolder(View itemView) {
            super(itemView);
            fieldTv = (TextView) itemView.findViewById(R.id.field_tv);
        }
    }
}
