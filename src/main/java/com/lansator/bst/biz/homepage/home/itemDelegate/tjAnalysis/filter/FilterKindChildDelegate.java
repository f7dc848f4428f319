/*
 * Renders one filter entry as a selectable cell in a RecyclerView driven by an adapter-delegate
 * manager. Binding copies the entry's name and selected flag onto the cell. A click toggles the
 * cell and the entry's flag together and sends a tracking event carrying the entry id. The flag is
 * written on the entry object itself, so anything holding that object sees the change.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.common.EventTracker;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;

import java.util.List;

public class FilterKindChildDelegate extends AdapterDelegate<HomeAnalysisFilterInfo.ListEntity, FilterKindChildDelegate.FilterKindChildHolder> {
    @Override
    public FilterKindChildHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root, int resId) {
        View view = inflater.inflate(R.layout.item_home_tj_filter_kind_child, root, false);
        return new FilterKindChildHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> data, final HomeAnalysisFilterInfo.ListEntity item, RecyclerView.Adapter adapter, final FilterKindChildHolder holder, int position) {
        holder.textView.setText(item.getName());
        // Selection is set on the whole item view, not only the text, so selector states in the
        // layout apply to the cell root.
        holder.itemView.setSelected(item.isSelected());

        // Each bind replaces the previous listener, so a reused holder toggles the entry it
        // currently shows and not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.itemView.setSelected(!holder.itemView.isSelected());
                item.setSelected(!item.isSelected());

                EventTracker.trackEvent(v.getContext(), "", item.getId());
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts any ListEntity without looking at its contents. In the grid built by
        // FilterOptionDelegate it is the only registered delegate.
        return item instanceof HomeAnalysisFilterInfo.ListEntity;
    }


    /**
     * Keeps the text view found once at creation, so binds do no view lookup.
     */
    static class FilterKindChildHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public FilterKindChildHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_tv);
        }
    }
}
