/*
 * Renders one String of the scrolling prize-news list as text. Before it is shown, the text goes
 * through SpanUtil.toColorSpanned with a single color, the red_bounced resource.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * 功能：轮播奖项滚动子布局
 *
 */

public class PrizeNewsChildItemDelegate extends AdapterDelegate<String, PrizeNewsChildItemDelegate.PrizeNewsChildVH> {

    @Override
    public PrizeNewsChildVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutRes) {
        View view = inflater.inflate(R.layout.item_home_page_scroll_prize_news_child, parent, false);
        return new PrizeNewsChildVH(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, String info, RecyclerView.Adapter adapter, PrizeNewsChildVH holder, int position) {
        // The color is resolved from the item view's context on each bind, so it follows that
        // context's resources.
        Spanned spanned = SpanUtil.toColorSpanned(info, new int[]{ContextCompat.getColor(holder.itemView.getContext(), R.color.red_bounced)});
        holder.infoTv.setText(spanned);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims any String, so in the adapter that uses it, String items route here.
        return item instanceof String;
    }

    static class PrizeNewsChildVH extends RecyclerView.ViewHolder{
        TextView infoTv;

        public PrizeNewsChildVH(View itemView) {
            super(itemView);
            infoTv = (TextView) itemView.findViewById(R.id.info_tv);
        }
    }
}
