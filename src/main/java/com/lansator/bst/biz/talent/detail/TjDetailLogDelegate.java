/*
 * Renders one buy-log entry per LogItem row, showing the buyer's avatar, name and date.
 */
package com.lansator.bst.biz.talent.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.talent.detail.TalentTjBuyLog;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Rows are claimed purely by class, so every TalentTjBuyLog.LogItem the fragment appends lands
 * here.
 */
public class TjDetailLogDelegate extends AdapterDelegate<TalentTjBuyLog.LogItem, TjDetailLogDelegate.LogHolder> {
    @Override
    public LogHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
        View itemView = inflater.inflate(R.layout.item_talent_tj_detail_log, parent, false);
        return new LogHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, TalentTjBuyLog.LogItem item, RecyclerView.Adapter adapter, LogHolder holder, int position) {
        // Binds on every call with no same-item check, since it only sets three views from the
        // item. The small default header drawable is passed along with the avatar URL.
        ImageLoader.display(item.getUserHead(),holder.headIv,R.drawable.bg_default_header_small);
        holder.nameTv.setText(item.getUserName());
        holder.dateTv.setText(item.getDate());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TalentTjBuyLog.LogItem;
    }

    /**
     * Holds the three views, looked up once per inflated row so binding does not repeat
     * findViewById.
     */
    static class LogHolder extends RecyclerView.ViewHolder {

        private ImageView headIv;
        private TextView nameTv;
        private TextView dateTv;

        public LogHolder(@NonNull View itemView) {
            super(itemView);
            headIv = (ImageView) itemView.findViewById(R.id.user_head_iv);
            nameTv = (TextView) itemView.findViewById(R.id.user_name_tv);
            dateTv = (TextView) itemView.findViewById(R.id.date_tv);
        }
    }
}
