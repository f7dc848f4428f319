/*
 * Shows VipWorldColumnItem entries as fixed 108×138 dp image tiles built in code rather than
 * inflated, loads each item's icon into its tile, and forwards taps to a
 * VipWorldModuleDelegate.ColumnClickListener. The listener is copied into each holder at bind
 * time, so setListener must be called before items bind, and holders bound earlier keep whatever
 * listener they had then. A tile tap does nothing until its holder has both an item and a
 * listener.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.vipWorld.VipWorldColumnItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.sportsapp.util.ViewSizeUtil;

import java.util.List;

public class VipWorldColumnItemDelegate2 extends AdapterDelegate<VipWorldColumnItem, VipWorldColumnItemDelegate2.ColumnHolder> {
    private static final int ITEM_WIDTH_DP = 108;
    private static final int ITEM_HEIGHT_DP = 138;
    /**
     * Copied into every holder on bind; null until setListener is called.
     */
    private VipWorldModuleDelegate.ColumnClickListener listener;

    public void setListener(VipWorldModuleDelegate.ColumnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ColumnHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        ImageView itemView = new ImageView(parent.getContext());

        // Tile size is converted from dp to pixels so tiles keep the same physical size across
        // screen densities.
        int width = AbViewUtil.dip2px(context, ITEM_WIDTH_DP);
        int height = AbViewUtil.dip2px(context, ITEM_HEIGHT_DP);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(width, height));

        itemView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // setBackground exists only from API 16 (JELLY_BEAN); older devices need the deprecated
        // setBackgroundDrawable for the same selectable background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            itemView.setBackground(ViewSizeUtil.getSelectableBackground(context));
        } else {
            itemView.setBackgroundDrawable(ViewSizeUtil.getSelectableBackground(context));
        }

        return new ColumnHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipWorldColumnItem item, RecyclerView.Adapter adapter, ColumnHolder holder, int position) {
        ImageLoader.display2(item.getIcon(), holder.imageView);
        // Item and listener are overwritten on every bind, so a recycled tile always reports the
        // item it currently shows.
        holder.item = item;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof VipWorldColumnItem;
    }

    static class ColumnHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        VipWorldColumnItem item;

        private VipWorldModuleDelegate.ColumnClickListener listener;

        public ColumnHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder passes an ImageView as the item view.
            this.imageView = (ImageView) itemView;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps before the first bind, or with no listener set, are dropped.
            if (item != null && listener != null) {
                listener.onColumnClick(item);
            }
        }
    }
}
