/*
 * Renders each home-feed entry that is not of the roll display type as a single title row: a
 * coloured indicator bar plus the entry's name in the same colour. It pairs with
 * HotNewsRollDelegate, whose isForViewType test is the exact negation of this one. All binding
 * happens in onBindViewHolder, and the holder only caches views.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.home.hot.HomeHotIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * 首页资讯item Delegate
 */
public class NewsItemDelegate2 extends AdapterDelegate<HomeHotIndexInfo.ListEntity, NewsItemDelegate2.HotNewsTitleViewHolder> {

    @NonNull
    @Override
    public HotNewsTitleViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_hot_news_title, viewGroup, false);
        return new HotNewsTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> originItems, @NonNull HomeHotIndexInfo.ListEntity item,
                                    @Nullable RecyclerView.Adapter adapter,
                                    @NonNull HotNewsTitleViewHolder holder, int i) {
        // The colour is recomputed on every bind, with 0xFF222222 as the fallback argument. The
        // indicator, the span and the plain text colour all use the same value.
        int color = SpanUtil.parseColor(item.getColor(), 0xFF222222);
        holder.indicatorView.setBackgroundColor(color);
        Spanned title = SpanUtil.colorText(item.getName(), new int[]{color});
        holder.titleView.setText(title);
        // setTextColor also colours the space appended next, which lies outside the coloured span.
        holder.titleView.setTextColor(color);
        holder.titleView.append(" ");
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Negation of the roll check, so a null or any other display type lands here.
        return item instanceof HomeHotIndexInfo.ListEntity &&
                !TextUtils.equals(HomeHotIndexInfo.DP_TYPE_ROLL, ((HomeHotIndexInfo.ListEntity) item).getDisplayType());
    }

    static class HotNewsTitleViewHolder extends RecyclerView.ViewHolder {

        private View indicatorView;
        private ImageView iconView;
        private TextView titleView;

        public HotNewsTitleViewHolder(View itemView) {
            super(itemView);
            indicatorView = itemView.findViewById(R.id.indicator_view);
            titleView = itemView.findViewById(R.id.title_tv);
            iconView = itemView.findViewById(R.id.icon_iv);
        }
    }
}
