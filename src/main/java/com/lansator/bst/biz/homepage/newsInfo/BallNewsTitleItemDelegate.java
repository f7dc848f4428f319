/*
 * Shows a section title row for every HomeNewsListInfo.ListEntity item and opens that section's
 * topic screen when the row is tapped. The delegate writes the title and stores the bound item in
 * the holder. The holder handles its own clicks and reads that stored item.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.newsInfo.topic.NewsTopicActivity;
import com.lansator.bst.model.home.column.HomeNewsListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 标题
 */

public class BallNewsTitleItemDelegate extends AdapterDelegate<HomeNewsListInfo.ListEntity, BallNewsTitleItemDelegate.TitleHolder> {


    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int resId) {
        View itemView = inflater.inflate(R.layout.item_ball_news_title, parent, false);

        return new TitleHolder(itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches every item of this type; there is no display-model check, unlike the column
        // delegates.
        return item instanceof HomeNewsListInfo.ListEntity;
    }

    @Override
    public void onBindViewHolder(List<?> items, HomeNewsListInfo.ListEntity item, RecyclerView.Adapter adapter, TitleHolder holder, int position) {
        holder.titleTv.setText(item.getName());
        // Stored so onClick knows which section is shown; it is replaced each time a recycled
        // holder is bound again.
        holder.entity = item;
    }

    public static class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleTv;
        TextView moreTv;

        HomeNewsListInfo.ListEntity entity;

        public TitleHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.title_tv);
            moreTv = (TextView) itemView.findViewById(R.id.more_tv);

            // The whole row is clickable, and the holder is its own listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Before the first bind there is no entity, so a click at that point does nothing.
            if (entity == null) {
                return;
            }
            Context context = v.getContext();

            // The topic screen receives the section's id and name.
            context.startActivity(NewsTopicActivity.createIntent(context,entity.getId(), entity.getName()));
        }
    }
}
