/*
 * Renders a title row whose description view reports taps, together with the row's id, to a
 * listener set on the delegate. One listener serves all rows. Each bind replaces the description's
 * click handler with a new one that captures the newly bound item, so a recycled holder reports
 * the current item's id.
 */
package com.lansator.bst.biz.expert.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class ExpertDetailGroupTitleID extends AdapterDelegate<ExpertDetailGroupTitleID.TitleItem, ExpertDetailGroupTitleID.TitleHolder> {

    /**
     * Shared by every row; while it is null, taps are ignored.
     */
    private OnTitleClickListener listener;

    public void setListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_detail_group_title, parent, false);
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, final TitleItem item, RecyclerView.Adapter adapter, TitleHolder holder, int position) {
        holder.descTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, not at bind time, so a listener set after
                // binding still receives taps.
                if (null != listener) {
                    listener.onTitleClick(v, item.id);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleItem;
    }

    /**
     * Looks up its description view once with findViewById, so binding only has to attach the
     * click handler.
     */
    public static class TitleHolder extends RecyclerView.ViewHolder {
        TextView descTv;

        public TitleHolder(View itemView) {
            super(itemView);
            descTv = (TextView) itemView.findViewById(R.id.desc_tv);
        }
    }

    /**
     * Row data holding a title and the id that is passed to the listener when the row is tapped.
     */
    public static class TitleItem {
        String title;
        String id;

        public TitleItem(String title, String id) {
            this.title = title;
            this.id = id;
        }
    }

    public interface OnTitleClickListener {
        void onTitleClick(View view, String id);
    }
}
