/*
 * Binds one activity item into a row that shows its icon, name, description and button text, and
 * reports taps on the whole row to a listener. ActivityDelegate uses it as the only delegate of
 * each card's nested list and sets the card's holder as its listener.
 */
package com.lansator.bst.biz.homepage.strategy.everyday;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.strategy.everyday.EverydayStrategyInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class ActivityOptionsDelegate extends AdapterDelegate<EverydayStrategyInfo.ActivityItem, ActivityOptionsDelegate.ActivityOptionsHolder> {
    /**
     * The click handler reads this field when the tap happens, not when the row is bound. A
     * listener set or replaced after binding therefore still receives taps on rows that are
     * already shown.
     */
    private ActivityItemListener listener;

    public void setListener(ActivityItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ActivityOptionsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View itemView = inflater.inflate(R.layout.item_everyday_strategy_activity_options, parent, false);
        return new ActivityOptionsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final List<?> items, final EverydayStrategyInfo.ActivityItem item, RecyclerView.Adapter adapter, ActivityOptionsHolder holder, int position) {
        ImageLoader.display(item.getIcon(), holder.icon, 0);
        holder.name.setText(item.getName());
        holder.desc.setText(item.getDesc());
        // Only the text changes here. The tap target is the whole row, set up below, and not this
        // view.
        holder.button.setText(item.getButtonText());
        // A new click handler is installed on every bind and replaces the one on the recycled
        // view. The captured item therefore always matches the row's current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof EverydayStrategyInfo.ActivityItem;
    }

    /**
     * Looks up the child views once per inflated row so that bind does not search for them again.
     */
    static class ActivityOptionsHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView name;
        private TextView desc;
        private TextView button;

        public ActivityOptionsHolder(@NonNull View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.icon_iv);
            name = (TextView) itemView.findViewById(R.id.name_tv);
            desc = (TextView) itemView.findViewById(R.id.desc_tv);
            button = (TextView) itemView.findViewById(R.id.button_tv);
        }
    }
}
