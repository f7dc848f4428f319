/*
 * Renders one privilege cell inside the VIP header grid: each PrivilegesEntity is matched,
 * inflated from item_vip_plus_header_privilege, and filled with an icon, a title, a highlighted
 * count and a description. Both header delegates register this delegate on their nested privilege
 * adapter.
 */
package com.lansator.bst.biz.home.plus.item;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.plus.VipPlusIndexInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class VipPlusHeaderPrivilegeItemDelegate extends AdapterDelegate<VipPlusIndexInfo.PrivilegesEntity, VipPlusHeaderPrivilegeItemDelegate.PrivilegeHolder> {

    @Override
    public PrivilegeHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.item_vip_plus_header_privilege, parent, false);
        return new PrivilegeHolder(layout);
    }

    @Override
    public void onBindViewHolder(List<?> mItems, VipPlusIndexInfo.PrivilegesEntity item, RecyclerView.Adapter adapter, PrivilegeHolder holder, int position) {

        // Loads the icon through the ImageLoader instance, unlike the header avatar, which uses
        // the static displayCircle.
        ImageLoader.getInstance().display(item.getIcon(), holder.mIconIv);
        holder.mTitleTv.setText(item.getTitle());
        // The color comes from the count view's context and is passed to SpanUtil.highlight as a
        // one-element array.
        int color = ContextCompat.getColor(holder.mCountTv.getContext(), R.color.product_vip_main);
        holder.mCountTv.setText(SpanUtil.highlight(item.getCount(), new int[]{color}));
        holder.mDescTv.setText(item.getDesc());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipPlusIndexInfo.PrivilegesEntity;
    }

    static class PrivilegeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.desc_tv)
        TextView mDescTv;
        @BindView(R.id.count_tv)
        TextView mCountTv;

        public PrivilegeHolder(View itemView) {
            super(itemView);
            // The binding class for PrivilegeHolder fills the holder fields once here, so each
            // bind only sets content.
            ButterKnife.bind(this, itemView);
        }
    }
}
