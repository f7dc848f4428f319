/*
 * Reuses the home page AI item layout and holder on the VIP page. It only adds a rounded white
 * background and 12dp side margins before building the holder.
 */
package com.lansator.bst.biz.vip.vipChannel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.biz.homepage.home.itemDelegate.ai.HomeAITJItemDelegate;
import com.lansator.bstapplib.R;
import com.lansator.utils.DensityUtil;

/**
 * AI推荐
 *
 */
public class VipChannelAiDelegate extends HomeAITJItemDelegate {
    @Override
    public AIHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_ai_tj, parent, false);
        // 适配VIP页面
        view.setBackgroundResource(R.drawable.shape_solid_white_r4); // 需要有一个背景
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Inflating with the parent but attachToRoot false gives the view RecyclerView layout
        // params, which extend MarginLayoutParams, so this cast holds. The 12dp value is converted
        // to pixels and applied to both sides.
        layoutParams.rightMargin = layoutParams.leftMargin = DensityUtil.dip2px(parent.getContext(), 12.0F);
        view.setLayoutParams(layoutParams);
        // The parent must be a RecyclerView; its recycled view pool and the inherited showTabs are
        // passed to the holder.
        return new AIHolder(view, ((RecyclerView) parent).getRecycledViewPool(), showTabs);
    }
}
