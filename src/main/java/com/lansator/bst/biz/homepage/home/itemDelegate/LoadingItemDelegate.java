/*
 * Draws a status row for a list: an optional spinner, a message and an optional reminder toggle,
 * all driven by a LoadingInfo item. On each bind the delegate copies the item and both listeners
 * into the holder. The holder then sends taps on the reminder container to the reminder listener
 * and any other tap to the item listener with the position stored in the item.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;

import java.util.List;

public class LoadingItemDelegate extends AdapterDelegate<LoadingItemDelegate.LoadingInfo, LoadingItemDelegate.LoadingHolder> {
    /**
     * Both listeners are copied into each holder at bind time, so setting one later affects only
     * rows bound after that.
     */
    private OnItemClickListener itemClickListener;
    private OnRemindClickListener remindListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setRemindListener(OnRemindClickListener remindListener) {
        this.remindListener = remindListener;
    }

    @NonNull
    @Override
    public LoadingHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int position) {
        View view = inflater.inflate(R.layout.item_loading_list, parent, false);
        return new LoadingHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, LoadingInfo item, RecyclerView.Adapter adapter, LoadingHolder holder, int position) {
        holder.mLoadingProgress.setVisibility(item.loading ? View.VISIBLE : View.GONE);
        holder.mLoadingTv.setText(item.text);
        // A null or empty remind state hides the reminder area. "1" shows the cancel label, and
        // any other non-empty value shows the set-reminder label.
        if (TextUtils.isEmpty(item.remindState)) {
            holder.mSetLl.setVisibility(View.GONE);
        } else {
            holder.mSetLl.setVisibility(View.VISIBLE);
            String remindText = TextUtils.equals(item.remindState, "1") ? "取消提醒" : "设置短信提醒";
            holder.mSetTv.setText(remindText);
        }
        // Stored so onClick can report this item after the adapter moves on.
        holder.info = item;
        holder.itemClickListener = itemClickListener;
        holder.remindClickListener = remindListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LoadingInfo;
    }

    static class LoadingHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R2.id.loading_progress)
        ProgressBar mLoadingProgress;
        @BindView(R2.id.loading_tv)
        TextView mLoadingTv;
        @BindView(R2.id.set_tv)
        TextView mSetTv;
        @BindView(R2.id.set_ll)
        LinearLayout mSetLl;

        LoadingInfo info;
        OnItemClickListener itemClickListener;
        OnRemindClickListener remindClickListener;

        LoadingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The container and the whole row share one handler, which tells them apart by view
            // id.
            mSetLl.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.set_ll) {
                // Reminder taps need both a listener and a bound item; otherwise they are dropped.
                if (remindClickListener != null && info != null) {
                    remindClickListener.onRemindClick(info);
                }
            } else {
                if (itemClickListener != null) {
                    if (info != null) {
                        // Reports the position kept in LoadingInfo, not the holder's adapter
                        // position.
                        itemClickListener.onItemClick(info.position);
                    }
                }
            }

        }
    }


    public static class LoadingInfo {
        private boolean loading;
        private String text;
        private int position;
        private String remindState;

        public LoadingInfo(boolean loading, String text, int position) {
            // Uses an empty remind state, which the bind step treats as no reminder and hides the
            // toggle.
            this(loading, text, position, "");
        }

        public LoadingInfo(boolean loading, String text, int position, String remindState) {
            this.loading = loading;
            this.text = text;
            this.position = position;
            this.remindState = remindState;
        }

        public String getRemindState() {
            return remindState;
        }

        /**
         * The new state shows only after the row is bound again.
         */
        public void setRemindState(String remindState) {
            this.remindState = remindState;
        }
    }

    /**
     * Receives the position stored in a tapped row's LoadingInfo.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives the tapped row's LoadingInfo, whose remind state shows which label the row was
     * showing.
     */
    public interface OnRemindClickListener {
        void onRemindClick(LoadingInfo info);
    }
}
