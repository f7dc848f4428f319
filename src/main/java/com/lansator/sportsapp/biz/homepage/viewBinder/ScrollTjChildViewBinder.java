/*
 * Draws one line of the scrolling ScrollTJ list: the win info and the message joined in a single
 * TextView, colored by the item's color string. The holder binds its TextView in its constructor
 * and keeps no item state.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.multiType.ItemViewBinder;
import com.lansator.sportsapp.model.home.HomePageData;

public class ScrollTjChildViewBinder extends ItemViewBinder<HomePageData.ScrollTJ, ScrollTjChildViewBinder.ScrollTjChildVH> {

    @NonNull
    @Override
    public ScrollTjChildViewBinder.ScrollTjChildVH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_page_scroll_tj_child, parent, false);
        return new ScrollTjChildViewBinder.ScrollTjChildVH(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ScrollTjChildViewBinder.ScrollTjChildVH holder, @NonNull HomePageData.ScrollTJ item) {
        // This is plain string concatenation, so a null part shows up as the text null.
        holder.tjInfoTv.setText(item.getWinInfo() + item.getMsg());
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB. A null or unparsable string
        // throws, the exception is caught, and the text keeps its current color.
        try {
            holder.tjInfoTv.setTextColor(Color.parseColor(item.getColor()));
        } catch (Exception e) { }
    }

    static class ScrollTjChildVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tj_info_tv)
        TextView tjInfoTv;

        public ScrollTjChildVH(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
