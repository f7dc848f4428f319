/*
 * Draws one SaleListEntity as a cell of the hot sales strip: image, name and description in the
 * shared cell layout. Each cell is fixed at two fifths of the screen width, so about two and a
 * half cells show across. This delegate sets no click handling.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * One offer in the hot sales strip: image, name and description.
 */
class HotSaleDelegate extends AdapterDelegate<DiscoveryIndexInfo.SaleListEntity, HotSaleDelegate.SaleHolder> {

    @Override
    public SaleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_discovery_cell, parent, false);
        // Width example: a 1080 px wide screen gives 1080 * 2 / 5 = 432 px per cell; multiplying
        // first keeps integer division from losing the fraction. These params replace the ones
        // from the layout.
        view.setLayoutParams(new RecyclerView.LayoutParams(parent.getResources().getDisplayMetrics().widthPixels * 2 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SaleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, DiscoveryIndexInfo.SaleListEntity item, RecyclerView.Adapter adapter, SaleHolder holder, int position) {
        ImageLoader.displayTransformed(item.getImg(), holder.imgIv, 4, R.drawable.imgdefault);
        holder.nameTv.setText(item.getName());
        holder.descTv.setText(item.getDesc());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.SaleListEntity;
    }

    static class SaleHolder extends RecyclerView.ViewHolder {
        ImageView imgIv;
        TextView nameTv;
        TextView descTv;

        SaleHolder(View itemView) {
            super(itemView);
            imgIv = itemView.findViewById(R.id.img_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            // Unlike the column and game cells, the description stays visible.
            descTv = itemView.findViewById(R.id.desc_tv);
        }
    }
}
