/*
 * Renders a group heading as a single image loaded from a URL. TitleItem carries only that URL and
 * is what the presenter inserts before a group's products.
 */
package com.lansator.bst.biz.product.newVip.hotSale;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * VIP热销标题Item加载类
 */
public class TitleItemDelegate extends AdapterDelegate<TitleItemDelegate.TitleItem, TitleItemDelegate.TitleHolder> {

    /**
     * Row model for a group title; onBindViewHolder reads iconUrl directly.
     */
    public static class TitleItem {
        private String iconUrl;

        public TitleItem(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_hot_sale_list_title, parent, false);
        return new TitleHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> firstItems, TitleItem item, RecyclerView.Adapter adapter, TitleHolder holder, int position) {
        ImageLoader.display(holder.itemView.getContext(), item.iconUrl, holder.titleIv);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleItem;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        ImageView titleIv;

        public TitleHolder(View itemView) {
            super(itemView);
            // Looks the image up by id directly instead of through ButterKnife, so no binding
            // class is involved.
            titleIv = (ImageView) itemView.findViewById(R.id.title_iv);
        }
    }
}
