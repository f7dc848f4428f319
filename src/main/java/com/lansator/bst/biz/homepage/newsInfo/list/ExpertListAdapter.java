/*
 * Binds ColumnListInfo.ExpertEntity values into name chips for the horizontal expert strip and
 * tracks one selected expert by id. Each holder reports clicks back to this delegate. The delegate
 * stores the clicked id and then forwards the entity to the outer ExpertSelectListener. The row
 * whose id matches is marked selected on its next bind.
 */
package com.lansator.bst.biz.homepage.newsInfo.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class ExpertListAdapter extends AdapterDelegate<ColumnListInfo.ExpertEntity, ExpertListAdapter.ExpertViewHolder>
        implements NewsListContract.ExpertSelectListener {
    private NewsListContract.ExpertSelectListener listener;
    /**
     * Compared with TextUtils.equals, which treats two nulls as equal and a single null as
     * unequal.
     */
    private String selectedExpertId = "";

    public void setListener(NewsListContract.ExpertSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public ExpertViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_ball_news_expert, parent, false);
        return new ExpertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, ColumnListInfo.ExpertEntity item, RecyclerView.Adapter adapter, ExpertViewHolder holder, int position) {
        holder.nameView.setText(item.getExpertName());
        holder.nameView.setSelected(TextUtils.equals(item.getExpertId(), selectedExpertId));
        holder.expert = item;
        // Clicks pass through this delegate first, so the selection is recorded before the outer
        // listener sees it.
        holder.listener = this;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ColumnListInfo.ExpertEntity;
    }

    @Override
    public void onExpertSelected(ColumnListInfo.ExpertEntity entity) {
        // The stored id only affects rows when they are rebound, which the outer listener
        // triggers.
        selectedExpertId = entity.getExpertId();
        if (listener != null) {
            listener.onExpertSelected(entity);
        }
    }

    static class ExpertViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;
        ColumnListInfo.ExpertEntity expert;
        NewsListContract.ExpertSelectListener listener;

        public ExpertViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps before the first bind are ignored.
            if (expert != null && listener != null) {
                listener.onExpertSelected(expert);
            }
        }
    }
}
