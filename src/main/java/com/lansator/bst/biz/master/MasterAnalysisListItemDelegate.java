/*
 * Binds a master analysis list item into a row: title, extra info, an expert block with avatar and
 * name, the match text and a price or status label. Each branch sets visibility both ways, since
 * holders are recycled and would otherwise keep a previous row's state. The holder keeps the bound
 * item so its click listener, attached once at creation, opens the detail screen for the current
 * item's id.
 */
package com.lansator.bst.biz.master;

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

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.master.analysis.MasterAnalysisDetailActivity;
import com.lansator.bst.model.master.MasterAnalysisListItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

/**
 * Des: 大神-方案-列表item
 */

public class MasterAnalysisListItemDelegate extends AdapterDelegate<MasterAnalysisListItem, MasterAnalysisListItemDelegate.AnalysisHolder> {

    @Override
    public AnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_master_analysis_list, parent, false);
        return new AnalysisHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, MasterAnalysisListItem data, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        Context context = holder.itemView.getContext();

        holder.mTitleTv.setText(data.getTitle());
        holder.mTimeTv.setText(data.getOtherInfo());

        // Overwritten below by the match text when that is present; when match is empty the view
        // is hidden, so this title is not shown.
        holder.mMatchTv.setText(data.getWinWeekTitle());

        // With no head image the whole expert block is hidden and the name is left as it was,
        // since it cannot be seen.
        if (TextUtils.isEmpty(data.getHeadImg())) {
            holder.mExpertLl.setVisibility(View.GONE);
        } else {
            holder.mExpertLl.setVisibility(View.VISIBLE);
            ImageLoader.displayCircle(data.getHeadImg(), holder.mImgIv);
            holder.mNameTv.setText(data.getExpertName());
        }

        // 场次
        if (TextUtils.isEmpty(data.getMatch())) {
            holder.mMatchTv.setVisibility(View.GONE);
        } else {
            holder.mMatchTv.setVisibility(View.VISIBLE);
            holder.mMatchTv.setText(data.getMatch());
        }

        // 状态
        String status = data.getStatus();
        // Status must be non-null, because a switch on a null String throws NullPointerException;
        // values other than 1 to 4 fall to the price branch.
        switch (status) {
            case "1":
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setText("已阅");
                holder.mPriceTv.setSelected(true);
                break;
            // This branch shows the label unselected, so a recycled view does not keep the
            // previous bind's state.
            case "2":
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setText("可查阅");
                holder.mPriceTv.setSelected(false);
                break;
            // Text and selection are still set even though the label ends up hidden.
            case "3":
                holder.mPriceTv.setText("已过期");
                holder.mPriceTv.setSelected(true);
                holder.mPriceTv.setVisibility(View.GONE);
                break;
            case "4":
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setSelected(true);
                holder.mPriceTv.setText("限免");
                break;
            // Any other status shows the price via global_price_unit and clears the selected
            // state.
            default:
                holder.mPriceTv.setVisibility(View.VISIBLE);
                holder.mPriceTv.setText(context.getString(R.string.global_price_unit, data.getPrice()));
                holder.mPriceTv.setSelected(false);
                break;
        }

        // Stored last so onClick reads the item of the current bind.
        holder.item = data;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return (item instanceof MasterAnalysisListItem);
    }

    static class AnalysisHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.match_tv)
        TextView mMatchTv;

        @BindView(R.id.img_iv)
        CircleImageView mImgIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.expert_ll)
        LinearLayout mExpertLl;

        MasterAnalysisListItem item;

        public AnalysisHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // One listener per holder; it reads item at click time instead of capturing the data
            // of a single bind.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // 点击item
            if (item != null) {
                // Opens the detail screen keyed by the item's id; item is null only before the
                // first bind, when clicks are ignored.
                view.getContext().startActivity(MasterAnalysisDetailActivity.newIntent(view.getContext(), item.getId()));
            }
        }
    }
}
