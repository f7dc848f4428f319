/*
 * Renders a home-feed entry whose display type equals DP_TYPE_ROLL as a coloured indicator, a
 * coloured title and a sideways-scrolling nested list of that entry's news. The outer adapter
 * calls isForViewType to pick this delegate, onCreateViewHolder inflates the row, and the holder
 * builds the nested list and its own adapter once. onBindViewHolder then passes each entry to the
 * holder's bind. Because the nested adapter lives in the holder, a recycled row keeps it and only
 * its items are swapped.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.home.hot.HomeHotIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.List;

/**
 * 首页切换item Delegate
 */
public class HotNewsRollDelegate extends AdapterDelegate<HomeHotIndexInfo.ListEntity, HotNewsRollDelegate.HotNewsRollViewHolder> {

    @NonNull
    @Override
    public HotNewsRollViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_hot_news_roll_list, viewGroup, false);
        return new HotNewsRollViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> originItems, @NonNull HomeHotIndexInfo.ListEntity item,
                                    @Nullable RecyclerView.Adapter adapter,
                                    @NonNull HotNewsRollViewHolder holder, int i) {
        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims only ListEntity items whose display type equals the roll constant.
        // NewsItemDelegate2 uses the exact negation of this test, so each ListEntity is taken by
        // exactly one of the two delegates.
        return item instanceof HomeHotIndexInfo.ListEntity &&
                TextUtils.equals(HomeHotIndexInfo.DP_TYPE_ROLL, ((HomeHotIndexInfo.ListEntity) item).getDisplayType());
    }

    static class HotNewsRollViewHolder extends RecyclerView.ViewHolder {
        /**
         * Last entity bound to this holder, compared by reference in bind to skip re-binding the
         * same object.
         */
        HomeHotIndexInfo.ListEntity item;

        private View indicatorView;
        private TextView titleView;
        private RecyclerView rollListView;

        private LoadMoreDelegationAdapter adapter;

        HotNewsRollViewHolder(View itemView) {
            super(itemView);
            Context mContext = itemView.getContext();
            indicatorView = itemView.findViewById(R.id.indicator_view);
            titleView = itemView.findViewById(R.id.title_tv);
            rollListView = itemView.findViewById(R.id.list_rv);

            // Horizontal and not reversed, so the news cards scroll sideways inside the vertical
            // feed.
            rollListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // A transparent 16dp divider only spaces the cards apart; dip2px turns the dp value
            // into pixels for the device density.
            rollListView.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                    .size(AbViewUtil.dip2px(mContext, 16))
                    .color(Color.TRANSPARENT)
                    .build());
            // The nested adapter is made once per holder and is reused each time the row is
            // recycled.
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate( new HotNewsRollItemDelegate());
            rollListView.setAdapter(adapter);
        }

        public void bind(HomeHotIndexInfo.ListEntity item) {
            // A null entity, or the very same object, returns early; a different object with equal
            // contents is still bound in full.
            if (item == null || item == this.item) {
                return;
            }

            this.item = item;
            // Opaque 0xFF222222 is passed as the fallback for the entity's colour; the indicator
            // and title share the result.
            int color = SpanUtil.parseColor(item.getColor(), 0xFF222222);
            indicatorView.setBackgroundColor(color);
            Spanned title = SpanUtil.colorText(item.getName(), new int[]{color});
            titleView.setText(title);
            titleView.append(" ");
            // Replaces the nested list's contents with this entity's news.
            adapter.setItems(this.item.getNews());
        }
    }

}
