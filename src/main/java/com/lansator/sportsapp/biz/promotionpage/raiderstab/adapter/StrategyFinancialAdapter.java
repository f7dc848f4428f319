/*
 * Supplies a RecyclerView with one row per raiders entry: an icon loaded through Glide, a title, a
 * description, a summary and an optional 'new' count. Each bind attaches a fresh click listener
 * that captures that row's entry. The listener first asks AppHelper to confirm login, and only
 * when that returns true does it start the link activity with the entry's group id and its type
 * converted to an int. The activity serves as the inflation, Glide and launch context.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.app.Activity;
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
import com.lansator.sportsapp.biz.promotionpage.activity.LinkRaidersActivity;
import com.lansator.sportsapp.core.AppHelper;
import com.lansator.sportsapp.model.recommend.RecommendStrategyInfo;
import com.lansator.sportsapp.util.NumberUtils;

import java.util.List;

public class StrategyFinancialAdapter extends RecyclerView.Adapter<StrategyFinancialAdapter.ContentHolder> {

    private Activity activity;
    private List<RecommendStrategyInfo.RaidersEntity> raiders;

    public StrategyFinancialAdapter(Activity activity, List<RecommendStrategyInfo.RaidersEntity> data)
    {
        this.activity = activity;
        this.raiders = data;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_strategy_recommend_financial, parent, false);
        return new ContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, int position)
    {
        // Declared final so the anonymous click listener below can capture this position's entry.
        final RecommendStrategyInfo.RaidersEntity raider = raiders.get(position);

        // DiskCacheStrategy.SOURCE keeps the downloaded source data in the disk cache, and
        // fitCenter scales the image to fit inside the view.
        Glide.with(activity).load(raider.getIcon()).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().crossFade().into(holder.iconIv);
        holder.nameTv.setText(raider.getTitle());
        holder.descTv.setText(raider.getDesc());
        holder.summaryTv.setText(raider.getSummary());
        // Both branches set visibility so a recycled row does not keep an earlier entry's badge.
        if (raider.hasNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.newTv.setText(raider.getNewCount());
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }


        // A new listener replaces the previous one on each bind, so a reused row always opens its
        // current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // When checkLoginOrRedirect returns false, the click stops here and nothing is
                // started.
                if (!AppHelper.checkLoginOrRedirect(activity)) {
                    return;
                }
                activity.startActivity(LinkRaidersActivity.newIntent(activity, raider.getGroupId(), NumberUtils.toInt(raider.getType())));
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return raiders.size();
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.summary_tv)
        TextView summaryTv;
        @BindView(R.id.new_tv)
        TextView newTv;
        @BindView(R.id.new_layout)
        LinearLayout newLayout;
        @BindView(R.id.desc_tv)
        TextView descTv;



        public ContentHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
