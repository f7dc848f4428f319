/*
 * Draws the period's DetailEntity as a single text row at the top of the detail list.
 * isForViewType claims only DetailEntity items, so other entries go to other delegates. Binding
 * sets the row's text from the entity's getShowText, given the TextView's own context.
 */
package com.lansator.bst.biz.product.group.times;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.advance.AdvanceServiceTimesDetail;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 功能:高端组-期次详情头部
 */

public class AdvanceServiceTimesHeaderDelegate extends AdapterDelegate<AdvanceServiceTimesDetail.DetailEntity, AdvanceServiceTimesHeaderDelegate.HeaderViewHolder> {

    @Override
    public HeaderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_advance_service_times_his_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, AdvanceServiceTimesDetail.DetailEntity item, RecyclerView.Adapter adapter, HeaderViewHolder holder, int position) {
        // The text is set on every bind, so a recycled header view shows the current entity.
        holder.contentTv.setText(item.getShowText(holder.contentTv.getContext()));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof AdvanceServiceTimesDetail.DetailEntity;
    }

    /**
     * The holder finds content_tv once for each inflated view, so binding does no view-tree
     * lookup.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView contentTv;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            contentTv = itemView.findViewById(R.id.content_tv);
        }
    }
}
