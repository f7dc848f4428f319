/*
 * Displays a plain text notice as one list row. isForViewType claims any String in the adapter's
 * data. The row layout is inflated once per holder and its text view is cached, and each bind sets
 * the string as that view's text.
 */
package com.lansator.bst.biz.strategy.group.detail.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Des: 策略通知
 */
public class StrategyGroupDetailNewsDelegate extends AdapterDelegate<String, StrategyGroupDetailNewsDelegate.NewsHolder> {
    @Override
    public void onBindViewHolder(List<?> list, String dataSource, RecyclerView.Adapter adapter, NewsHolder holder, int position) {
        holder.newsText.setText(dataSource);
    }

    @Override
    public NewsHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int t) {
        View view = layoutInflater.inflate(R.layout.item_strategy_group_detail_news, parent, false);
        return new NewsHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object o) {
        // Every String matches, so this delegate claims all String items in the adapter.
        return o instanceof String;
    }

    static class NewsHolder extends RecyclerView.ViewHolder {
        private TextView newsText;

        public NewsHolder(@NonNull View view) {
            super(view);
            newsText = (TextView) view.findViewById(R.id.news_tv);
        }
    }

}
