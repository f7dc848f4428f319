/*
 * Renders a recommendation title row in a RecyclerView: any TjEntity item is matched, inflated
 * from item_vip_plus_tj_title, and its title and description text copied into two TextViews.
 */
package com.lansator.bst.biz.home.plus.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.plus.VipPlusIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Des:推荐理由的标题
 */
public class TjTitleDelegate extends AdapterDelegate<VipPlusIndexInfo.TjEntity, TjTitleDelegate.TjTitleHolder> {

    @Override
    public TjTitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.item_vip_plus_tj_title, parent, false);
        return new TjTitleHolder(layout);
    }

    /**
     * Runs on each bind, including for recycled holders, so both texts are overwritten every time
     * and no text from a previous item remains.
     */
    @Override
    public void onBindViewHolder(List<?> mItems, VipPlusIndexInfo.TjEntity item, RecyclerView.Adapter adapter, TjTitleHolder holder, int position) {

        holder.titleView.setText(item.getTitle());
        holder.descView.setText(item.getDesc());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipPlusIndexInfo.TjEntity;
    }

    static class TjTitleHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView descView;

        /**
         * Views are looked up once when the holder is created, so each bind only sets text.
         */
        public TjTitleHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            descView = (TextView) itemView.findViewById(R.id.desc_tv);
        }
    }
}
