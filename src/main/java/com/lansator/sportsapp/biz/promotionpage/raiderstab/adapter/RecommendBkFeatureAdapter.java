/*
 * RecyclerView adapter for a list of feature entries. Each row shows a name, a description, an
 * icon drawn at a fixed 60dp square and a new-item count badge. Every bound row view carries its
 * entity as a tag, and one shared click listener reads that tag and passes the entity to the
 * FeatureClickListener set by the caller. The adapter keeps the caller's list rather than a copy.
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
import com.lansator.sportsapp.model.recommend.RecommendBkInfo;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendBkFeatureAdapter extends RecyclerView.Adapter<RecommendBkFeatureAdapter.FeatureHolder> {
    private Context context;
    /**
     * The empty list is replaced by the constructor's argument, so the adapter shows the caller's
     * list object.
     */
    private List<RecommendBkInfo.FeaturesEntity> features = new ArrayList<>();
    private FeatureClickListener clickListener;
    private int iconSize;

    public RecommendBkFeatureAdapter(Context context, List<RecommendBkInfo.FeaturesEntity> features) {
        this.context = context;
        this.features = features;
        // 60dp converted to pixels once, then reused as Glide's decode size for every icon.
        iconSize = AbViewUtil.dip2px(context, 60);
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    public void setClickListener(FeatureClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public FeatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_strategy_gold, parent, false);
        return new FeatureHolder(view);
    }

    @Override
    public void onBindViewHolder(FeatureHolder holder, int position) {
        RecommendBkInfo.FeaturesEntity entity = features.get(position);
        holder.nameTv.setText(entity.getName());
        holder.descTv.setText(entity.getDesc());

        // override decodes the icon at iconSize by iconSize pixels. Placeholder and error share
        // the default image, and dontAnimate skips the fade on rebinds.
        Glide.with(context).load(entity.getIcon()).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().placeholder(R.drawable.imgdefault).error(R.drawable.imgdefault).override(iconSize, iconSize).dontAnimate().into(holder.iconIv);

        // newCount arrives as a string. "3" shows a badge with "3", while a value that
        // NumberUtils.toInt turns into 0 or less hides the badge.
        if (NumberUtils.toInt(entity.getNewCount()) > 0) {
            holder.msgCountTv.setVisibility(View.VISIBLE);
            holder.msgCountTv.setText(entity.getNewCount());
        } else {
            holder.msgCountTv.setVisibility(View.GONE);
        }

        // The tag is set on every bind, so a recycled row reports the entity it now shows, not an
        // earlier one.
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    /**
     * One listener serves every row. It takes the entity from the view's tag instead of an adapter
     * position.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A missing tag, or a tag of another type, ends the click without calling the
            // listener.
            if (v.getTag() == null) return;
            if (!(v.getTag() instanceof RecommendBkInfo.FeaturesEntity)) return;

            if (clickListener != null) {
                clickListener.onFeatureClick((RecommendBkInfo.FeaturesEntity) v.getTag());
            }
        }
    };

    public interface FeatureClickListener {
        void onFeatureClick(RecommendBkInfo.FeaturesEntity features);
    }

    /**
     * Row holder whose view fields are filled by ButterKnife.bind in the constructor.
     */
    static class FeatureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.strategy_gold_name_tv)
        TextView nameTv;
        @BindView(R.id.strategy_gold_desc_tv)
        TextView descTv;
        @BindView(R.id.strategy_gold_icon_iv)
        ImageView iconIv;
        @BindView(R.id.strategy_gold_msg_tv)
        TextView msgCountTv;

        public FeatureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
