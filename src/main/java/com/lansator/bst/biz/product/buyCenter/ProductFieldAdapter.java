/*
 * Renders field options, each with its price and count, as one row type in a delegating
 * RecyclerView adapter. The fid of the last clicked row is kept. Binding marks a row selected when
 * its fid matches. A click records the new fid, notifies the optional listener, then asks the host
 * adapter to rebind every row.
 */
package com.lansator.bst.biz.product.buyCenter;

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

public class ProductFieldAdapter extends AdapterDelegate<ProductFieldListItem, ProductFieldAdapter.FieldViewHolder> {

    private OnFieldSelectedListener listener;
    /**
     * Compared with each row's fid on bind, so rows sharing a fid all show as selected.
     */
    private String selectedFid = "";

    public void setOnFieldSelectedListener(OnFieldSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFieldSelectedListener {
        void onFieldSelected(ProductFieldListItem item);
    }

    @Override
    public FieldViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_buy_center_field, parent, false);
        return new FieldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, final ProductFieldListItem item, final RecyclerView.Adapter adapter, FieldViewHolder holder, int position) {
        // Formats the item's price through the global price string resource.
        String price = holder.priceTv.getContext().getString(R.string.global_price_unit, item.getPrice());
        holder.priceTv.setText(price);
        holder.numTv.setText(String.format("%s场", item.getNum()));
        holder.itemView.setSelected(TextUtils.equals(item.getFid(), selectedFid));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedFid = item.getFid();
                if (null != listener) {
                    listener.onFieldSelected(item);
                }
                // A full rebind is needed because the previously selected row is not tracked. For
                // example, moving from fid A to fid B reruns bind on every row, which clears A and
                // marks B.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof ProductFieldListItem;
    }

    static class FieldViewHolder extends RecyclerView.ViewHolder {

        TextView numTv;
        TextView priceTv;

        public FieldViewHolder(View itemView) {
            super(itemView);

            numTv = itemView.findViewById(R.id.num_tv);
            priceTv = itemView.findViewById(R.id.price_tv);
        }
    }
}
