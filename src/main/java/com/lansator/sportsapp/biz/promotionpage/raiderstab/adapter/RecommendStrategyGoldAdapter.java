/*
 * Lists featured entries with a title, a summary, a fixed-size icon and an unread-count label.
 * Every row uses one layout, and the view type is ignored. onBindViewHolder fills the row from its
 * GoldEntity, and the count label appears only for a positive number. The entity is stored in the
 * row's tag so that one shared listener can pass it to OnGoldItemClickListener.onItemClick4.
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

public class RecommendStrategyGoldAdapter extends RecyclerView.Adapter<RecommendStrategyGoldAdapter.GoldHolder> {

    private Context context;
    private int iconSize;

    private List<RecommendStrategyInfo.GoldEntity> items = new ArrayList<>();
    private OnGoldItemClickListener clickListener;

    public RecommendStrategyGoldAdapter(Context context, List<RecommendStrategyInfo.GoldEntity> items) {
        this.context = context;
        this.items = items;
        // The 60 dp icon size is turned into pixels once here and reused on every bind as the
        // Glide target size.
        this.iconSize = AbViewUtil.dip2px(context, 60);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setClickListener(OnGoldItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecommendStrategyGoldAdapter.GoldHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_recommend_strategy_gold, parent, false);

        // The same layout file is used for every position, so there is no getItemViewType
        // override.
        return new GoldHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecommendStrategyGoldAdapter.GoldHolder holder, int position) {
        RecommendStrategyInfo.GoldEntity goldEntity = items.get(position);

        holder.nameTv.setText(goldEntity.getTitle());
        holder.descTv.setText(goldEntity.getSummary());

        // override asks Glide for a bitmap of exactly iconSize by iconSize pixels. dontAnimate
        // stops a fade from running on rows that are rebound while scrolling.
        Glide.with(context)
                .load(goldEntity.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .fitCenter()
                .placeholder(R.drawable.imgdefault)
                .error(R.drawable.imgdefault)
                .override(iconSize,iconSize)
                .dontAnimate()
                .into(holder.iconIv);

        // The count comes as text and is parsed to decide visibility. "3" shows the label with the
        // text "3", while "0" or a negative value hides it.
        if( NumberUtils.toInt(goldEntity.getNewCount()) > 0) {
            holder.msgCountTv.setVisibility(View.VISIBLE);
            holder.msgCountTv.setText(goldEntity.getNewCount());
        } else {
            // The label must be hidden explicitly because a recycled row may still show the
            // previous item's count.
            holder.msgCountTv.setVisibility(View.GONE);
        }

        // The tag is the only route from a clicked row back to its GoldEntity. It is set again on
        // each bind so it follows recycling.
        holder.itemView.setTag(goldEntity);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The instanceof check also rules out null, so the null test before it only makes that
            // case explicit.
            if (v.getTag() == null || !(v.getTag() instanceof RecommendStrategyInfo.GoldEntity))
                return;

            if (clickListener != null)
                clickListener.onItemClick4((RecommendStrategyInfo.GoldEntity) v.getTag());
        }
    };

    /**
     * Holds the four views that the binding class fills. Its fields stay package-visible so that
     * class can assign them.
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

    public interface OnGoldItemClickListener {
        void onItemClick4(RecommendStrategyInfo.GoldEntity entity);
    }
}
