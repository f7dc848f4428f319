/*
 * Shows a plain String item as a section heading row; the report dialog adds such strings before
 * each product group, and isForViewType routes them here.
 */
package com.lansator.bst.biz.homepage.vipWorld.report;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class TitleDelegate extends AdapterDelegate<String, TitleDelegate.TitleHolder> {
    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        public TitleHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
        }
    }

    @Override
    public TitleHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(R.layout.item_vip_world_report_title, parent, false);
        return new TitleHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> list, String item, RecyclerView.Adapter adapter, TitleHolder holder, int position) {
        holder.titleTv.setText(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Every String in the adapter matches, so any string item becomes a heading; no other
        // delegate in the same adapter should accept String.
        return item instanceof String;
    }
}
