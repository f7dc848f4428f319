/*
 * Shows related-news rows. The delegate claims ColumnListInfo.ListEntity items whose detail type
 * is 1 and binds their title and formatted create time. Tapping a row opens HotNewsDetailActivity
 * for that entry's news id. Entries of any other detail type are not claimed here.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.homepage.hot.detail.HotNewsDetailActivity;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class HotNewsDetailNewsID extends AdapterDelegate<ColumnListInfo.ListEntity, HotNewsDetailNewsID.NewsHolder> {
    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, int type) {
        View view = inflater.inflate(R.layout.item_hot_news_detail_news, container, false);
        return new NewsHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The instanceof test runs before the cast, so any other object returns false without a
        // ClassCastException.
        return item instanceof ColumnListInfo.ListEntity && ((ColumnListInfo.ListEntity) item).getDetailType() == 1;
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> list, @NonNull ColumnListInfo.ListEntity item, @NonNull RecyclerView.Adapter adapter, @NonNull NewsHolder holder, int position) {
        holder.titleTv.setText(item.getTitle());
        holder.dateTv.setText(item.getFormatCreateTime());
        // The entry is replaced on every bind so that a recycled holder opens its current entry.
        holder.entry = item;
    }

    static class NewsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView titleTv;
        TextView dateTv;

        /**
         * Null until the first bind; a tap before then does nothing.
         */
        ColumnListInfo.ListEntity entry;

        public NewsHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            dateTv = itemView.findViewById(R.id.date_tv);
            // The holder is its own click listener, registered once, and it reads entry only when
            // the tap happens.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (entry != null) {
                Context context = view.getContext();
                // The news id picks the article the new detail screen loads.
                Intent intent = HotNewsDetailActivity.newIntent(context, entry.getNewsId());
                context.startActivity(intent);
            }
        }
    }
}
