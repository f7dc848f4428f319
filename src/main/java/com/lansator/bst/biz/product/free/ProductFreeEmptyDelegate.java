/*
 * Draws the placeholder row for the free list when it has nothing to show. EmptyItem carries an
 * image address and a message, and the holder displays both. The row appears only when the caller
 * puts an EmptyItem among the list's items.
 */
package com.lansator.bst.biz.product.free;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 免费推介为空时的提示行
 */
public class ProductFreeEmptyDelegate extends AdapterDelegate<ProductFreeEmptyDelegate.EmptyItem, ProductFreeEmptyDelegate.EmptyHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only EmptyItem, so it never competes with the other row delegates.
        return item instanceof EmptyItem;
    }

    @Override
    public EmptyHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new EmptyHolder(inflater.inflate(R.layout.item_product_free_empty, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, EmptyItem item, RecyclerView.Adapter adapter, EmptyHolder holder, int position) {
        // A gray shape stands in while the icon loads. The delegate reads EmptyItem's private
        // fields directly, which is allowed because EmptyItem is nested in this class.
        ImageLoader.display(item.icon, holder.iconIv, R.drawable.shape_solid_gray);
        holder.msgTv.setText(item.msg);
    }

    /**
     * Has no setters, so its values are fixed once constructed.
     */
    public static class EmptyItem {
        private String icon;
        private String msg;

        public EmptyItem(String icon, String msg) {
            this.icon = icon;
            this.msg = msg;
        }
    }

    static class EmptyHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView msgTv;

        EmptyHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.icon_iv);
            msgTv = itemView.findViewById(R.id.msg_tv);
        }
    }
}
