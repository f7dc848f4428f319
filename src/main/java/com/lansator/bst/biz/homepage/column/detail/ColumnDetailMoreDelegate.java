/*
 * Renders each ColumnListInfo.ListEntity as one tappable title row in a RecyclerView and opens
 * that entry's column detail page when the row is tapped. onCreateViewHolder inflates a layout
 * whose root is itself the TextView, and the holder keeps that same view. onBindViewHolder writes
 * the title, stores the entity as the view's tag and attaches one shared click listener, which
 * reads the entity back from the tag so no row position is captured.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 专栏详情页---更多专栏item代理
 */

public class ColumnDetailMoreDelegate extends AdapterDelegate<ColumnListInfo.ListEntity, ColumnDetailMoreDelegate.ColumnDetailMoreViewHolder> {

    /**
     * Used both to build the title text and to start the detail activity.
     */
    private Context context;

    public ColumnDetailMoreDelegate(Context context) {
        this.context = context;
    }

    @Override
    public ColumnDetailMoreViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The layout root must be a TextView, or this cast throws.
        TextView view = (TextView) inflater.inflate(R.layout.item_column_detail_more, parent, false);
        return new ColumnDetailMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, ColumnDetailMoreViewHolder holder, int position) {
        holder.titleTv.setText(item.getTitleText(context));
        // The tag carries the bound entity to the shared listener; rebinding a recycled row
        // overwrites it, so a tap refers to the row's current item.
        holder.titleTv.setTag(item);
        holder.titleTv.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The instanceof check also ignores views that carry no tag.
            if (v.getTag() instanceof ColumnListInfo.ListEntity) {
                ColumnListInfo.ListEntity info = (ColumnListInfo.ListEntity) v.getTag();
                context.startActivity(ColumnDetailActivity.newIntent(context, info.getNewsId()));
            }
        }
    };

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ColumnListInfo.ListEntity;
    }

    static class ColumnDetailMoreViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        ColumnDetailMoreViewHolder(View view) {
            super(view);
            titleTv = (TextView) view;
        }
    }
}
