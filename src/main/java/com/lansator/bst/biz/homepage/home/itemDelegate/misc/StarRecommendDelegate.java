/*
 * Shows the star recommendation entry on the home page. The delegate claims HomePageBean.DataBean
 * entries with type id 28, inflates item_home_page_star_recommend, and sets the section title from
 * the entry's name. Only the more_tv view inside the card is clickable, and a tap on it opens
 * StarRecommendActivity.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.misc;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.starRecommend.StarRecommendActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomePageBean;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * Description :明星推荐入口
 */

public class StarRecommendDelegate extends AdapterDelegate<HomePageBean.DataBean<TjListItem>,
        StarRecommendDelegate.StarRecommendHolder> {


    @Override
    public StarRecommendHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_page_star_recommend, parent, false);
        return new StarRecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, HomePageBean.DataBean<TjListItem> item, RecyclerView.Adapter adapter, StarRecommendHolder holder, int position) {
        // Only the name is bound; the holder keeps no per-item state, so its click needs nothing
        // from the bound entry.
        holder.titleTv.setText(item.getName());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomePageBean.DataBean && ((HomePageBean.DataBean) item).getTypeId() == 28;
    }


    static class StarRecommendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleTv;

        public StarRecommendHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            // The listener goes on more_tv, not on itemView, so taps elsewhere on the card do
            // nothing.
            itemView.findViewById(R.id.more_tv).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            v.getContext().startActivity(new Intent(v.getContext(), StarRecommendActivity.class));
        }
    }
}
