/*
 * Renders one info entity as a row with an icon, a title and a value shown in the main color. The
 * adapter picks this delegate when isForViewType sees an InfoEntity. onCreateViewHolder inflates
 * the row and InfoHolder caches its three views once. onBindViewHolder then fills those cached
 * views on every bind, so a recycled row shows only the latest entity.
 */
package com.lansator.bst.biz.strategy.group.detail.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.strategy.group.StrategyGroupDetailData;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class StrategyGroupDetailInfoChildID extends AdapterDelegate<StrategyGroupDetailData.InfoEntity, StrategyGroupDetailInfoChildID.InfoHolder> {
    @Override
    public void onBindViewHolder(List<?> items, StrategyGroupDetailData.InfoEntity dataSource, RecyclerView.Adapter a, InfoHolder holder, int position) {
        ImageLoader.display(dataSource.getIcon(), holder.icon, 0);
        holder.title.setText(dataSource.getTitle());
        Context context = holder.itemView.getContext();
        // The value string is passed to SpanUtil.colorize with a one-element color array. That
        // color comes from the main_color resource, resolved through the item view's own context
        // because the delegate keeps no context of its own.
        Spanned spanned = SpanUtil.colorize(dataSource.getValue(), new int[]{ContextCompat.getColor(context, R.color.main_color)});
        holder.value.setText(spanned);
    }

    @Override
    public InfoHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int itemViewType) {
        View itemView = layoutInflater.inflate(R.layout.item_strategy_group_detail_desc, parent, false);
        return new InfoHolder(itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        return o instanceof StrategyGroupDetailData.InfoEntity;
    }

    /**
     * The views are looked up once per inflated row, so each bind only sets content and does no
     * findViewById calls.
     */
    public static class InfoHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView  title;
        private TextView  value;

        public InfoHolder(@NonNull View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon_iv);
            title = (TextView) itemView.findViewById(R.id.title_tv);
            value = (TextView) itemView.findViewById(R.id.value_tv);
        }
    }
}
