/*
 * Turns each ActivityGroup into a card with a title and a nested vertical list of activity items,
 * and passes taps on those items outward. Each holder builds its own inner adapter when it is
 * created. That adapter's only delegate is an ActivityOptionsDelegate, and the holder registers
 * itself as that delegate's listener. A tapped row therefore calls the holder, and the holder
 * calls whatever listener the outer delegate copied onto it at its last bind. Call setListener
 * before rows are bound, because the listener is copied at bind time and not read at click time.
 */
package com.lansator.bst.biz.homepage.strategy.everyday;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.strategy.everyday.EverydayStrategyInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 活动模块
 */
public class ActivityDelegate extends AdapterDelegate<ActivityDelegate.ActivityGroup, ActivityDelegate.ActivityHolder> {
    /**
     * Copied into each holder when it is bound, so replacing it later reaches only rows bound
     * afterwards.
     */
    private ActivityItemListener listener;

    public void setListener(ActivityItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ActivityHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_everyday_strategy_activity, parent, false);
        return new ActivityHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, ActivityGroup item, RecyclerView.Adapter adapter, ActivityHolder holder, int position) {
        holder.bind(item);
        // Assigned on every bind, even when bind returns early for an unchanged group, so a
        // recycled holder always reports to the current listener.
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ActivityGroup;
    }

    static class ActivityHolder extends RecyclerView.ViewHolder implements ActivityItemListener {
        private ActivityItemListener listener;
        private ActivityGroup group;

        private TextView titleView;

        private LoadMoreDelegationAdapter adapter;

        public ActivityHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            titleView = (TextView) itemView.findViewById(R.id.title_tv);
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.list_rv);

            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            adapter = new LoadMoreDelegationAdapter(false, null);

            ActivityOptionsDelegate delegate = new ActivityOptionsDelegate();
            // The holder is the listener, so inner rows keep working when the holder is rebound to
            // a new group or gets a new outer listener.
            delegate.setListener(this);
            adapter.delegatesManager.addDelegate(delegate);

            recyclerView.setAdapter(adapter);
        }

        public void bind(ActivityGroup group) {
            // This is an identity check, not an equality check. Rebinding the same group object
            // skips resetting the title and items, so changes made to that object in place are not
            // redrawn. A new object with equal content is always applied.
            if (this.group == group) {
                return;
            }
            this.group = group;
            titleView.setText(this.group.title);
            adapter.setItems(this.group.items);
        }

        @Override
        public void onItemClick(EverydayStrategyInfo.ActivityItem item) {
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }

    /**
     * Holds the values for one card. The enclosing delegate's holder reads its private fields
     * directly, and the list is kept as given.
     */
    public static class ActivityGroup {
        private String title;
        private List<EverydayStrategyInfo.ActivityItem> items;

        public ActivityGroup(String title, List<EverydayStrategyInfo.ActivityItem> items) {
            this.title = title;
            this.items = items;
        }
    }
}
