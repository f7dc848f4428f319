/*
 * Renders blank spacer rows whose height comes from the row data. isForViewType claims SpaceItem
 * objects, and onBindViewHolder writes each item's height into the inflated view's layout params.
 */
package com.lansator.bst.biz.product.free.v10.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 底部空白
 */
public class ProductFreeBottomR8ID extends AdapterDelegate<ProductFreeBottomR8ID.SpaceItem,
        ProductFreeBottomR8ID.SpaceHolder> {
    @Override
    public SpaceHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewTypeId) {

        View view = inflater.inflate(R.layout.item_product_free_space_bottom_r8, parent, false);
        return new SpaceHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductFreeBottomR8ID.SpaceItem;
    }

    @Override
    public void onBindViewHolder(List<?> items, SpaceItem item, RecyclerView.Adapter adapter, SpaceHolder viewHolder, int position) {
        ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
        lp.height = item.height;
        viewHolder.itemView.setLayoutParams(lp);
    }

    public static class SpaceHolder extends RecyclerView.ViewHolder {

        public SpaceHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    public static class SpaceItem {
        /**
         * Target row height, copied unchanged into LayoutParams.height on bind.
         */
        int height;

        public SpaceItem(int height) {
            this.height = height;
        }
    }
}
