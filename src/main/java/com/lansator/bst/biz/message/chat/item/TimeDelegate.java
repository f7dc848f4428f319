/*
 * Renders TimeItem entries as a time row. Each TimeItem wraps a long timestamp, and binding
 * formats it with DateUtil.formatSmartTime into the single time view.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.DateUtil;

import java.util.List;

public class TimeDelegate extends AdapterDelegate<TimeDelegate.TimeItem, TimeDelegate.TimeHolder> {

    @Override
    public TimeHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_message_chat_time, parent, false);
        return new TimeHolder(v);
    }

    @Override
    public void onBindViewHolder(List<?> payloads, TimeItem item, RecyclerView.Adapter adapter, TimeHolder holder, int position) {
        holder.timeView.setText(DateUtil.formatSmartTime(item.timestamp));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts any TimeItem, whatever its timestamp value.
        return item instanceof TimeItem;
    }


    /**
     * Wrapper whose package-private timestamp is read directly by onBindViewHolder; it must be in
     * whatever unit DateUtil.formatSmartTime expects.
     */
    public static class TimeItem {
        long timestamp;

        public TimeItem(long time) {
            this.timestamp = time;
        }
    }

    static class TimeHolder extends RecyclerView.ViewHolder {

        TextView timeView;

        TimeHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.time_tv);
        }
    }
}
