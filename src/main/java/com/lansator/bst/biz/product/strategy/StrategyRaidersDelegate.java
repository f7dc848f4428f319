/*
 * Adapter delegate that takes every RaidersEntity and shows its icon, title and summary, plus a
 * new-count badge when it has new entries. The delegate itself is the one click listener for all
 * of its rows. Binding tags each row with its entity, and onClick reads that tag back and forwards
 * it to the RaiderClickListener.
 */
package com.lansator.bst.biz.product.strategy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.StrategyInfo;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;

import java.util.List;

/**
 * Description :攻略栏目
 */
public class StrategyRaidersDelegate extends AdapterDelegate<StrategyInfo.RaidersEntity, StrategyRaidersDelegate.RaiderHolder>
        implements View.OnClickListener {
    private Context context;

    static class RaiderHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.icon_iv)
        ImageView iconIv;
        @BindView(R2.id.title_tv)
        TextView titleTv;
        @BindView(R2.id.summary_tv)
        TextView summaryTv;
        @BindView(R2.id.new_tv)
        TextView newTv;
        @BindView(R2.id.new_layout)
        LinearLayout newLayout;

        RaiderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private RaiderClickListener listener;

    @Override
    public void onClick(View v) {
        // Views without an entity tag are ignored, and when no listener is set a tap does nothing.
        if (v.getTag() != null && v.getTag() instanceof StrategyInfo.RaidersEntity) {
            if (listener != null) {
                listener.onRaiderClick((StrategyInfo.RaidersEntity) v.getTag());
            }
        }
    }

    /**
     * onClick reads this field on each tap, so a listener set after binding still receives later
     * taps.
     */
    public void setListener(RaiderClickListener listener) {
        this.listener = listener;
    }

    public StrategyRaidersDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RaiderHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_strategy_raider, parent, false);
        return new RaiderHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, StrategyInfo.RaidersEntity item, RecyclerView.Adapter adapter, RaiderHolder holder, int position) {
        ImageLoader.display(context, item.getIcon(), holder.iconIv);
        holder.titleTv.setText(item.getTitle());
        holder.summaryTv.setText(item.getSummary());
        // The badge container is hidden when hasNew is false, so the count text is only set for
        // items with new entries.
        if (item.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(item.getNewCount());
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }
        // Retagging on every bind keeps a recycled row pointing at the entity it currently
        // displays.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Accepts any RaidersEntity, regardless of its fields.
        return item instanceof StrategyInfo.RaidersEntity;
    }
}
