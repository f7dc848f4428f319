/*
 * Shows FastEntity items in the same row layout as the gold list, with a title, a summary, a 60 dp
 * icon and a count label shown only for a positive count. Binding tags each row with its entity. A
 * single listener reads that tag and passes the item to OnGoldTjItemClickListener.onItemClick2, so
 * the host tells this list apart from the others by the callback it implements.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendStrategyGoldTjAdapter extends RecyclerView.Adapter<RecommendStrategyGoldTjAdapter.GoldHolder> {

    private Context context;
    private int iconSize;

    /**
     * The list is typed to FastEntity even though the layout and holder match the gold list. The
     * constructor's reference replaces this default.
     */
    private List<RecommendStrategyInfo.FastEntity> items = new ArrayList<>();
    private OnGoldTjItemClickListener clickListener;

    public RecommendStrategyGoldTjAdapter(Context context, List<RecommendStrategyInfo.FastEntity> items) {
        this.context = context;
        this.items = items;
        // The pixel size depends on screen density. At a density of 3 it would be 180 px.
        this.iconSize = AbViewUtil.dip2px(context, 60);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setClickListener(OnGoldTjItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecommendStrategyGoldTjAdapter.GoldHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the gold row layout, which is why the binding class looks up the
        // strategy_gold ids.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_recommend_strategy_gold, parent, false);

        return new GoldHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecommendStrategyGoldTjAdapter.GoldHolder holder, int position) {
        RecommendStrategyInfo.FastEntity goldEntity = items.get(position);

        holder.nameTv.setText(goldEntity.getTitle());
        holder.descTv.setText(goldEntity.getSummary());

        Glide.with(context)
                .load(goldEntity.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .fitCenter()
                .placeholder(R.drawable.imgdefault)
                .error(R.drawable.imgdefault)
                .override(iconSize,iconSize)
                .dontAnimate()
                .into(holder.iconIv);

        // A count must parse to more than zero for the label to show. Otherwise the label is
        // hidden so a reused row drops an old count.
        if( NumberUtils.toInt(goldEntity.getNewCount()) > 0) {
            holder.msgCountTv.setVisibility(View.VISIBLE);
            holder.msgCountTv.setText(goldEntity.getNewCount());
        } else {
            holder.msgCountTv.setVisibility(View.GONE);
        }

        // The tag is reset on every bind, so a recycled row always reports the entity it shows
        // now.
        holder.itemView.setTag(goldEntity);
        holder.itemView.setOnClickListener(itemClickListener);

    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks on rows whose tag is missing or is not a FastEntity return without notifying
            // anyone.
            if (v.getTag() == null || !(v.getTag() instanceof RecommendStrategyInfo.FastEntity))
                return;

            if (clickListener != null)
                clickListener.onItemClick2((RecommendStrategyInfo.FastEntity) v.getTag());
        }
    };

    /**
     * Holds views with the same ids as the gold list's holder, filled by its own binding class.
     */
    static class GoldHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.strategy_gold_name_tv)
        TextView nameTv;
        @BindView(R.id.strategy_gold_desc_tv)
        TextView descTv;
        @BindView(R.id.strategy_gold_icon_iv)
        ImageView iconIv;
        @BindView(R.id.strategy_gold_msg_tv)
        TextView msgCountTv;

        public GoldHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnGoldTjItemClickListener {
        void onItemClick2(RecommendStrategyInfo.FastEntity entity);
    }
}
