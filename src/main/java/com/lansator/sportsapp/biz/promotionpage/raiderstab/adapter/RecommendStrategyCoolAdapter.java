/*
 * RecyclerView adapter for strategy entries of type CoolEntity. Each row shows a title, a summary,
 * an optional new-count block, an icon and a strip of expert avatars that is rebuilt on every
 * bind. As in the feature adapter, each row view carries its entity as a tag, and one shared
 * listener passes the tapped entity to the CoolClickListener. The adapter keeps the caller's list,
 * and the avatar size is fixed at 18dp in the constructor.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;

import java.util.ArrayList;
import java.util.List;

public class RecommendStrategyCoolAdapter extends RecyclerView.Adapter<RecommendStrategyCoolAdapter.CoolHolder> {
    private Context context;
    private List<RecommendStrategyInfo.CoolEntity> coolEntities = new ArrayList<>();
    private CoolClickListener clickListener;
    private int iconSize;

    public RecommendStrategyCoolAdapter(Context context, List<RecommendStrategyInfo.CoolEntity> coolEntities) {
        this.context = context;
        this.coolEntities = coolEntities;
        // 18dp in pixels, used as both the width and height of each expert avatar.
        iconSize = AbViewUtil.dip2px(context, 18);
    }

    @Override
    public int getItemCount() {
        return coolEntities.size();
    }

    public void setClickListener(CoolClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public CoolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_strategy_cool, parent, false);
        return new CoolHolder(view);
    }

    @Override
    public void onBindViewHolder(CoolHolder holder, int position) {
        RecommendStrategyInfo.CoolEntity entity = coolEntities.get(position);
        holder.nameTv.setText(entity.getTitle());
        holder.descTv.setText(entity.getSummary());

        // hasNew decides whether the block is shown, and getNewCount supplies its text. The block
        // is hidden, not emptied, so a recycled row never shows stale text.
        if (entity.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(entity.getNewCount());
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }

        // Unlike the avatars below, the icon has no size override, so Glide sizes it from the
        // ImageView.
        Glide.with(context).load(entity.getIcon()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.drawable.imgdefault).error(R.drawable.imgdefault).dontAnimate().into(holder.iconIv);

        // The tag is reset on each bind, so the shared click listener sees the entity this row now
        // shows.
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(itemClickListener);

        List<RecommendStrategyInfo.ExpertEntity> expert = entity.getExpert();
        // An empty expert list hides the strip instead of leaving an empty gap.
        if (expert.size() > 0) {
            // 专家头像
            holder.expertLayout.setVisibility(View.VISIBLE);
            // Rows are recycled, so old avatars are removed first; otherwise each rebind would
            // append to the previous set.
            holder.expertLayout.removeAllViews();
            for (RecommendStrategyInfo.ExpertEntity expertEntity : expert) {
                ImageView imageView = new ImageView(context);
                // Every avatar gets square iconSize parameters, and center crop fills that square.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(iconSize, iconSize);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                Glide.with(context).load(expertEntity.getImg()).error(R.drawable.bg_default_header_small).placeholder(R.drawable.bg_default_header_small).crossFade().into(imageView);
                holder.expertLayout.addView(imageView, params);

                // A 4dp-wide spacer follows every avatar, the last included; its height of 8 is in
                // raw pixels. Three experts give six children.
                View spaceView = new View(context);
                spaceView.setLayoutParams(new ViewGroup.LayoutParams(AbViewUtil.dip2px(context, 4), 8));
                holder.expertLayout.addView(spaceView);
            }
        } else {
            holder.expertLayout.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only a non-null tag of another type stops here. A null tag reaches the listener as a
            // null entity.
            if (v.getTag() != null && !(v.getTag() instanceof RecommendStrategyInfo.CoolEntity)) return;

            if (null != clickListener) {
                clickListener.onCoolClick((RecommendStrategyInfo.CoolEntity) v.getTag());
            }
        }
    };

    public interface CoolClickListener {
        void onCoolClick(RecommendStrategyInfo.CoolEntity cool);
    }

    /**
     * Row holder whose six view fields are filled by ButterKnife.bind in the constructor.
     */
    static class CoolHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.strategy_cool_name_tv)
        TextView nameTv;
        @BindView(R.id.strategy_cool_desc_tv)
        TextView descTv;
        @BindView(R.id.strategy_cool_new_tv)
        TextView newTv;
        @BindView(R.id.strategy_cool_new_layout)
        LinearLayout newLayout;
        @BindView(R.id.strategy_cool_icon_iv)
        ImageView iconIv;
        @BindView(R.id.expert_img_layout)
        LinearLayout expertLayout;

        CoolHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
