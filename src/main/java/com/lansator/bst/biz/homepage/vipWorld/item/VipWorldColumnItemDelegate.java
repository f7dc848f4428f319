/*
 * Shows each VipWorldColumnItem as a row with a title and an icon, and reports taps to a
 * VipWorldModuleDelegate.ColumnClickListener. The delegate inflates the row, and the bind step
 * fills the views and stores the item and the delegate's listener on the holder. The holder is
 * registered as the row's click handler and reads both values when the row is tapped.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.vipWorld.VipWorldColumnItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class VipWorldColumnItemDelegate extends AdapterDelegate<VipWorldColumnItem, VipWorldColumnItemDelegate.ItemHolder> {
    private VipWorldModuleDelegate.ColumnClickListener listener;

    public void setListener(VipWorldModuleDelegate.ColumnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_vip_world_privilege, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, VipWorldColumnItem item, RecyclerView.Adapter adapter, ItemHolder holder, int position) {
        holder.mTitleTv.setText(item.getTitle());
        ImageLoader.getInstance().display(item.getIcon(), holder.mIconIv);
        holder.column = item;
        // Copied at bind time, so setListener affects a row only after that row is next bound.
        holder.listener = this.listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any VipWorldColumnItem is accepted, with no further check on its content.
        return item instanceof VipWorldColumnItem;
    }

    static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        VipWorldColumnItem column;
        private VipWorldModuleDelegate.ColumnClickListener listener;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            VipWorldColumnItem column = this.column;
            // A click is dropped unless the row has been bound with an item and a listener was
            // set; unlike the audio row, no fallback screen opens here.
            if (column != null && listener != null) {
                this.listener.onColumnClick(column);
            }
        }
    }
}
