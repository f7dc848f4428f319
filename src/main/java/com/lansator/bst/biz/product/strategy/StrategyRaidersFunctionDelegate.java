/*
 * Adapter delegate that takes every RaidersEntity and shows its icon, title and summary in the
 * function row layout, without a new-count badge. The delegate is the shared click listener for
 * all of its rows. Each bound row is tagged with its entity, and onClick forwards that tag to the
 * RaiderClickListener when one is set.
 */
package com.lansator.bst.biz.product.strategy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
public class StrategyRaidersFunctionDelegate extends AdapterDelegate<StrategyInfo.RaidersEntity, StrategyRaidersFunctionDelegate.RaiderHolder>
        implements View.OnClickListener {
    private Context context;

    static class RaiderHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.icon_iv)
        ImageView iconIv;
        @BindView(R2.id.title_tv)
        TextView titleTv;
        @BindView(R2.id.summary_tv)
        TextView summaryTv;

        public RaiderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private RaiderClickListener listener;

    @Override
    public void onClick(View v) {
        // Taps on views that carry no RaidersEntity tag, or taps made while no listener is set,
        // are dropped.
        if (v.getTag() != null && v.getTag() instanceof StrategyInfo.RaidersEntity) {
            if (listener != null) {
                listener.onRaiderClick((StrategyInfo.RaidersEntity) v.getTag());
            }
        }
    }

    /**
     * The listener is read at tap time, so it may be set before or after the rows are bound.
     */
    public void setListener(RaiderClickListener listener) {
        this.listener = listener;
    }

    public StrategyRaidersFunctionDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RaiderHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflates a layout separate from the plain raider row; that layout must contain the icon,
        // title and summary ids the holder binds.
        View view = inflater.inflate(R.layout.item_product_strategy_raider_function, parent, false);
        return new RaiderHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, StrategyInfo.RaidersEntity item, RecyclerView.Adapter adapter, RaiderHolder holder, int position) {
        ImageLoader.display(context, item.getIcon(), holder.iconIv);
        holder.titleTv.setText(item.getTitle());
        holder.summaryTv.setText(item.getSummary());
        // The tag is replaced on each bind, so a recycled row reports the entity it now shows.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof StrategyInfo.RaidersEntity;
    }
}
