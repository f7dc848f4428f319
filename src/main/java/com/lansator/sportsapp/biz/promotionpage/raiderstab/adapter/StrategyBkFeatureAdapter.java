/*
 * Lists RecommendBkInfo.FeaturesEntity entries in two row layouts, chosen per item by its view
 * type. getItemViewType returns the entity's getViewType, and onCreateViewHolder inflates the big
 * layout for VIEW_TYPE_BIG and the small one for any other value. Each bind fills the name,
 * description, new-count badge and a Glide-loaded logo, and tags the row with its entity. The
 * shared clickListener reads the tag back and passes the entity's type to PageNavigator in a
 * Bundle.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.content.Context;
import android.os.Bundle;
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

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.navigation.PageNavigator;
import com.lansator.sportsapp.model.recommend.RecommendBkInfo;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Function:策略(篮球)-特色列表适配器
 */

public class StrategyBkFeatureAdapter extends RecyclerView.Adapter<StrategyBkFeatureAdapter.FeatureHolder> {

    /**
     * Compared against the values returned by getViewType: only 1 selects the big layout, so 2 or
     * any unexpected value gets the small one.
     */
    public static final int VIEW_TYPE_BIG = 1;
    public static final int VIEW_TYPE_SMALL = 2;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Replaced by the caller's list in the constructor; count, view type and binding all read that
     * list directly.
     */
    private List<RecommendBkInfo.FeaturesEntity> features = new ArrayList<>();

    public StrategyBkFeatureAdapter(Context context, List<RecommendBkInfo.FeaturesEntity> features) {
        this.context = context;
        this.features = features;
        // The inflater is created once here and reused by every onCreateViewHolder call.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(FeatureHolder holder, int position) {
        RecommendBkInfo.FeaturesEntity featuresEntity = features.get(position);
        holder.nameTv.setText(featuresEntity.getName());
        holder.descTv.setText(featuresEntity.getDesc());

        // 有新内容时显示新数量
        if (featuresEntity.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(featuresEntity.getNewCount());
        }
        else {
            // GONE removes the badge from the layout when the entity has nothing new.
            holder.newLayout.setVisibility(View.GONE);
        }

        // SOURCE caches the downloaded original on disk, fitCenter scales it to fit inside logoIv
        // while keeping its aspect ratio, and crossFade fades it in; loading into the same view
        // again makes Glide drop the earlier request for that view.
        Glide.with(context)
                .load(featuresEntity.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .fitCenter()
                .crossFade()
                .into(holder.logoIv);

        // The tag is set again on each bind because the row may have been recycled for another
        // entity.
        holder.itemView.setTag(featuresEntity);
        holder.itemView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tags that are missing or of another type are ignored, so only bound rows navigate.
            if (v.getTag() != null && v.getTag() instanceof RecommendBkInfo.FeaturesEntity) {
                RecommendBkInfo.FeaturesEntity featuresEntity = (RecommendBkInfo.FeaturesEntity) v.getTag();

                // The entity's type goes to the default (home, 10000) page under the key "params_lottery_type".
                Bundle bundle = new Bundle();
                bundle.putString("params_lottery_type", featuresEntity.getType());
                PageNavigator.getInstance().navigateTo(10000, bundle);
            }
        }
    };

    @Override
    public int getItemCount() {
        return features.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView calls this before creating holders, and reuses a holder only for a row of
        // the same type; e.g. an entity with view type 1 gets a big holder, and one with type 2
        // gets a small holder.
        return features.get(position).getViewType();
    }

    @Override
    public FeatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than VIEW_TYPE_BIG falls into the small layout.
        View v = (viewType == VIEW_TYPE_BIG) ? inflater.inflate(R.layout.item_strategy_bk_feature_big, parent, false) :
                inflater.inflate(R.layout.item_strategy_bk_feature_small, parent, false);
        return new FeatureHolder(v);
    }

    /**
     * Static, so holders keep no reference to the adapter; it works for both layouts because they
     * share the same view ids.
     */
    static class FeatureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.new_iv)
        GifImageView newIv;
        @BindView(R.id.new_tv)
        TextView newTv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;
        @BindView(R.id.logo_iv)
        ImageView logoIv;

        FeatureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
