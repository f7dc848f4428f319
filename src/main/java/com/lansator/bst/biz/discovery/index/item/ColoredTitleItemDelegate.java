/*
 * Renders a DiscoveryShowInfo.ListEntity as one tappable title row whose name text is colored with
 * the entity's own color string. onBindViewHolder picks the color and stores the entity on the
 * holder. The holder's click listener later reads that stored entity to open
 * DiscoveryShowMoreActivity with its id, so a row must be bound before a tap can do anything.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.discovery.index.more.DiscoveryShowMoreActivity;
import com.lansator.bst.model.discovery.DiscoveryShowInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * Description :带有颜色的标题，也可点击
 */

public class ColoredTitleItemDelegate extends AdapterDelegate<DiscoveryShowInfo.ListEntity, ColoredTitleItemDelegate.ColoredTitleViewHolder> {
    @Override
    public ColoredTitleViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_discovery_show_title, viewGroup, false);
        return new ColoredTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, DiscoveryShowInfo.ListEntity item, RecyclerView.Adapter adapter, ColoredTitleViewHolder holder, int position) {
        String color;
        // When the entity's color is invalid or absent, the fixed default below is used instead,
        // so applyColors always receives one usable color string.
        if (SpanUtil.isValidColor(item.getColor())) {
            color = item.getColor();
        } else {
            color = "#333333";
        }

        // applyColors gets the name together with a one-element color array holding the chosen
        // color.
        Spanned cs = SpanUtil.applyColors(item.getName(), new String[]{color});
        holder.nameView.setText(cs);
        // Keeping the entity on the holder means a recycled row opens the page of the item it
        // currently shows, not the item it was first bound to.
        holder.entity = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object d) {
        return d instanceof DiscoveryShowInfo.ListEntity;
    }

    static class ColoredTitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;
        DiscoveryShowInfo.ListEntity entity;

        public ColoredTitleViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_tv);
            // The whole row is the click target, and its listener is installed once when the
            // holder is created.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row tapped before any bind has no entity, so the tap does nothing.
            if (entity != null) {
                // 跳转至更多页
                Context context = v.getContext();
                Intent intent = DiscoveryShowMoreActivity.createIntent(context, entity.getId());
                context.startActivity(intent);

            }
        }
    }
}
