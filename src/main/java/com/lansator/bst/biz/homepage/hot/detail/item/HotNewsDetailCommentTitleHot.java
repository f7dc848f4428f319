/*
 * Shows a fixed header row for the hot comments section. Any TitleHotItem makes this delegate
 * inflate a static layout. Binding does nothing, since the item carries no data.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class HotNewsDetailCommentTitleHot extends AdapterDelegate<HotNewsDetailCommentTitleHot.TitleHotItem, HotNewsDetailCommentTitleHot.TitleHotHolder> {
    @NonNull
    @Override
    public TitleHotHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, int type) {
        View view = inflater.inflate(R.layout.item_hot_news_detail_comment_title_hot, container, false);
        return new TitleHotHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleHotItem;
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> list, @NonNull TitleHotItem item, @NonNull RecyclerView.Adapter adapter, @NonNull TitleHotHolder holder, int position) {
        // Do nothing
    }

    /**
     * Keeps no view references because nothing is ever written into the row.
     */
    static final class TitleHotHolder extends RecyclerView.ViewHolder {
        public TitleHotHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Marker type: isForViewType checks only its class, so any instance placed in the list yields
     * one header row.
     */
    public static class TitleHotItem {
        // Empty
    }
}
