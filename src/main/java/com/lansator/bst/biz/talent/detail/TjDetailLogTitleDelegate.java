/*
 * Renders the fixed header above the buy log. It claims LogTitleItem rows and only inflates a
 * static layout.
 */
package com.lansator.bst.biz.talent.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class TjDetailLogTitleDelegate extends AdapterDelegate<TjDetailLogTitleDelegate.LogTitleItem, TjDetailLogTitleDelegate.TitleHolder> {
    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View itemView = inflater.inflate(R.layout.item_talent_tj_detail_log_title, parent, false);
        return new TitleHolder(itemView);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LogTitleItem;
    }

    /**
     * Empty on purpose: the row takes nothing from its item.
     */
    @Override
    public void onBindViewHolder(List<?> items, LogTitleItem item, RecyclerView.Adapter adapter, TitleHolder holder, int position) {

    }

    static class TitleHolder extends RecyclerView.ViewHolder {

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Data-free marker. The fragment adds one on the first log page so isForViewType routes it to
     * this delegate.
     */
    public static class LogTitleItem{

    }
}
