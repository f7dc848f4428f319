/*
 * Reuses the home AI recommendation row but restyles each new holder: it takes the parent's
 * holder, sets equal left and right margins of 6dp converted to pixels, and gives the row a white
 * rounded shadow background.
 */
package com.lansator.bst.biz.product.free.v10.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.utils.DensityUtil;

public class ProductFreeAiTjItemDelegate extends HomeAITJItemDelegate {

    @Override
    public AIHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewTypeId) {
        AIHolder holder = super.onCreateViewHolder(inflater, parent, viewTypeId);
        // The cast requires the parent's row layout params to be margin params.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        int margin = DensityUtil.dip2px(parent.getContext(), 6.0F);

        lp.leftMargin = lp.rightMargin = margin;

        holder.itemView.setLayoutParams(lp);
        holder.itemView.setBackgroundResource(R.drawable.bg_shadow_solid_white_r4);
        return holder;
    }
}
