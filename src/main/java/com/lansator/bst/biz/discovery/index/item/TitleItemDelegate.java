/*
 * Renders a DiscoveryShowDkListInfo as a section title row, using the same layout as
 * ColoredTitleItemDelegate. The name text is set on bind, and tapping anywhere on the row opens
 * NewDKTabActivity whatever item is shown.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabActivity;
import com.lansator.bst.model.discovery.DiscoveryShowDkListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class TitleItemDelegate extends AdapterDelegate<DiscoveryShowDkListInfo, TitleItemDelegate.TitleViewHolder> {
    @Override
    public TitleViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_discovery_show_title, viewGroup, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, DiscoveryShowDkListInfo item, RecyclerView.Adapter adapter, TitleViewHolder holder, int position) {
        // Only the row at adapter position 0 gets 8dp of top padding, which separates the first
        // title from the top of the list.
        if (position == 0) {
            holder.itemView.setPadding(0, AbViewUtil.dip2px(holder.itemView.getContext(), 8), 0, 0);
        }
        holder.nameView.setText(item.getName());
    }

    @Override
    public boolean isForViewType(@NonNull Object d) {
        return d instanceof DiscoveryShowDkListInfo;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView, moreView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_tv);
            moreView = itemView.findViewById(R.id.more_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The click ignores the bound item, so every title row leads to the same screen.
            v.getContext().startActivity(new Intent(v.getContext(), NewDKTabActivity.class));
        }
    }
}
