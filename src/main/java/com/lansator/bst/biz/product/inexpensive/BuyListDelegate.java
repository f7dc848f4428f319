/*
 * Renders each purchase option of a product star as a fixed-height, centered text row in a
 * RecyclerView and reports taps through a BuyListListener. onCreateViewHolder builds the TextView
 * in code without a layout file, BuyListHolder adds horizontal padding, and onBindViewHolder fills
 * in the count and attaches the click handler. Taps do nothing until a listener has been set.
 */
package com.lansator.bst.biz.product.inexpensive;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.star.ProductStarInfo;
import com.lansator.utils.DensityUtil;

import java.util.List;

public class BuyListDelegate extends AdapterDelegate<ProductStarInfo.BuyListEntity, BuyListDelegate.BuyListHolder> {
    private BuyListListener listener;

    public void setListener(BuyListListener listener) {
        this.listener = listener;
    }

    @Override
    public BuyListHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Height is 28dp converted to pixels for the parent's density, and width wraps the text,
        // so rows size to their count label.
        int h = DensityUtil.dip2px(parent.getContext(), 28.0F);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, h));
        return new BuyListHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final ProductStarInfo.BuyListEntity buyList, RecyclerView.Adapter adapter, BuyListHolder holder, int position) {
        holder.countView.setText(buyList.getCount());
        // The listener field is read when the click happens, not at bind time, so a later
        // setListener call still reaches rows that are already bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelected(buyList);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        // The adapter picks this delegate for any item that is a BuyListEntity.
        return items instanceof ProductStarInfo.BuyListEntity;
    }

    static class BuyListHolder extends RecyclerView.ViewHolder {
        private TextView countView;
        public BuyListHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            // setGravity at onCreateViewHolder
            countView = (TextView) itemView;
            int padding = DensityUtil.dip2px(context, 8.0F);
            countView.setPadding(padding,0,padding,0);
        }
    }
}
