/*
 * Draws one row per ProductFieldListItem as a count-and-price label. Taps are passed to an
 * optional FieldClickListener, which holds the item shown by that row.
 */
package com.lansator.bst.biz.product.cheap;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
     * Optional listener. While it is null, taps on a row do nothing.
     */
    private FieldClickListener clickListener;

    public void setClickListener(FieldClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public FieldViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_detail_head_field, parent, false);
        return new FieldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, final ProductFieldListItem item, RecyclerView.Adapter adapter, FieldViewHolder holder, int position) {
        // The price is formatted through a string resource, so its unit and pattern come from
        // resources.
        String priceDesc = holder.itemView.getContext().getString(R.string.global_price_unit, item.getPrice());
        // The count comes first, then the formatted price. For example, num 5 with price text P
        // gives "5场/P".
        String desc = String.format("%s场/%s", item.getNum(), priceDesc);
        holder.textView.setText(desc);
        // The listener is set again on every bind because holders are recycled. Each click must
        // report the item currently bound, not one from an earlier bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onFieldClick(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof ProductFieldListItem;
    }

    static class FieldViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public FieldViewHolder(View itemView) {
            super(itemView);

            // The label view is looked up once when the holder is created and reused on every
            // bind.
            textView = (TextView) itemView.findViewById(R.id.field_tv);
        }
    }

    /**
     * Receives the field item of the tapped row.
     */
    public interface FieldClickListener {
        void onFieldClick(ProductFieldListItem item);
    }

}
