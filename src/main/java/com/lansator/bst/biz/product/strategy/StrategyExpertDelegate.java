/*
 * Supplies the rows of the horizontal expert list on the strategy page, one per
 * StrategyInfo.ExpertsEntity. isForViewType lets the adapter pick this delegate.
 * onCreateViewHolder inflates a row whose views ExpertHolder binds, and onBindViewHolder fills the
 * row and tags it with its entry. A single click listener, shared by every row, reads that tag
 * back to open the expert's detail page and log a statistics event.
 */
package com.lansator.bst.biz.product.strategy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.expert.detail.ExpertDetailActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.StrategyInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.ImageLoadUtil;

import java.util.List;

public class StrategyExpertDelegate extends AdapterDelegate<StrategyInfo.ExpertsEntity, StrategyExpertDelegate.ExpertHolder> {
    /**
     * Used both to start the detail activity and to log events from the shared click listener.
     */
    private Context context;

    public StrategyExpertDelegate(Context context) {
        this.context = context;
    }

    @Override
    public ExpertHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_strategy_expert, parent, false);
        return new ExpertHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> listData, StrategyInfo.ExpertsEntity item, RecyclerView.Adapter adapter, ExpertHolder holder, int position) {
        ImageLoadUtil.getInstance().displayResized(item.getImg(), holder.avatarIv);
        holder.nameTv.setText(item.getName());
        holder.descTv.setText(item.getDesc());
        // The tag is the only link from a clicked row back to its entry, since the shared listener
        // receives just the view.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(itemClickListener);
        // Both branches set the visibility of the win count and of the new-items block. Recycled
        // rows otherwise keep whatever state the previous entry left.
        if (item.hasNew()) {
            holder.winCountTv.setVisibility(View.GONE);
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(item.getNewCount());
        } else {
            // Empty win info hides the count. For example, "" gives GONE while any non-empty text
            // gives VISIBLE.
            holder.winCountTv.setVisibility(TextUtils.isEmpty(item.getWinInfo()) ? View.GONE : View.VISIBLE);
            holder.winCountTv.setText(item.getWinInfo());
            holder.newLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof StrategyInfo.ExpertsEntity;
    }

    static class ExpertHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        RoundedImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.win_count_tv)
        TextView winCountTv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;
        @BindView(R.id.new_tv)
        TextView newTv;

        public ExpertHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Field initialisers run before the constructor body, so this listener already exists when any
     * row binds to it.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A row whose tag is not an expert entry does nothing when clicked.
            if (v.getTag() != null && v.getTag() instanceof StrategyInfo.ExpertsEntity) {
                StrategyInfo.ExpertsEntity entity = (StrategyInfo.ExpertsEntity) v.getTag();
                context.startActivity(ExpertDetailActivity.createIntent(context, entity.getExpertId()));

                String eventTag = "名家推介-名家推介-攻略-当旺名家-" + entity.getName();
                StatisticsManager.logEvent(context, "20204", eventTag);
            }
        }
    };
}
