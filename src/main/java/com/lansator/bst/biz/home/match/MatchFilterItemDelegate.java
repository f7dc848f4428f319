/*
 * Binds the filter entries of the home match calendar into rows with an icon, a title and a check
 * mark, and reports row taps. A row and its check mark look selected when the entry's id matches
 * selectedId, which only the caller sets. A tap flips the entry's own selected flag and then calls
 * the listener, but it leaves selectedId unchanged. The highlight therefore moves only after the
 * caller updates selectedId and the row is bound again.
 */
package com.lansator.bst.biz.home.match;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.match.HomeMatchCalendar;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class MatchFilterItemDelegate extends AdapterDelegate<HomeMatchCalendar.FilterEntity, MatchFilterItemDelegate.FilterHolder> {
    private OnFilterClickListener listener;
    /**
     * This is the id of the highlighted filter and is null by default. TextUtils.equals treats two
     * nulls as equal, so when nothing is selected, an entry whose id is null still shows as
     * selected.
     */
    private String selectedId;

    public MatchFilterItemDelegate(OnFilterClickListener listener) {
        this.listener = listener;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setListener(OnFilterClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public FilterHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_home_match_filter, parent, false);
        return new FilterHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeMatchCalendar.FilterEntity;
    }

    @Override
    public void onBindViewHolder(List<?> items, final HomeMatchCalendar.FilterEntity filter, RecyclerView.Adapter adapter, FilterHolder holder, int position) {
        ImageLoader.getInstance().display(filter.getIcon(), holder.iconIv);
        holder.nameTv.setText(filter.getTitle());
        holder.itemView.setSelected(TextUtils.equals(selectedId, filter.getId()));
        holder.checkIv.setSelected(TextUtils.equals(selectedId, filter.getId()));
        // A new listener is set on every bind, so a recycled row always acts on the entry it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter.setSelected(!filter.isSelected());
                // Without a listener, the tap still flips the entry's flag but nobody is told.
                if (listener != null) {
                    listener.onFilterClick(filter);
                }
            }
        });
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.check_iv)
        ImageView checkIv;

        FilterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface OnFilterClickListener {
        void onFilterClick(HomeMatchCalendar.FilterEntity filter);
    }
}
