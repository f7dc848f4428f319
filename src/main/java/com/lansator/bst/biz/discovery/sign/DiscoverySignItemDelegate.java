/*
 * Draws each DiscoverySignInfo as a grid cell showing its day, image and value, with a marker that
 * appears only when the entry is signed. Cells have no click handling; signing in goes through the
 * dialog's get button.
 */
package com.lansator.bst.biz.discovery.sign;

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
import com.lansator.bst.model.discovery.DiscoverySignInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 签到item
 */

public class DiscoverySignItemDelegate extends AdapterDelegate<DiscoverySignInfo, DiscoverySignItemDelegate.ItemHolder> {

    @Override
    public ItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_discovery_sign_in,parent,false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, DiscoverySignInfo data, RecyclerView.Adapter adapter, ItemHolder holder, int position) {
        holder.mDayTv.setText(data.getDay());
        ImageLoader.display2(data.getImg(), holder.mImgIv);
        holder.mPriceTv.setText(data.getVal());
        // Visibility is set on every bind so that a recycled cell does not keep the marker from an
        // earlier entry; GONE also frees the space the marker would take.
        holder.mGetIv.setVisibility(data.isSign() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Lets the adapter's delegate manager choose this delegate only for DiscoverySignInfo
        // items.
        return item instanceof DiscoverySignInfo;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.day_tv)
        TextView mDayTv;
        @BindView(R.id.img_iv)
        ImageView mImgIv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.get_iv)
        ImageView mGetIv;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
