/*
 * Adapter delegate that inflates and binds ranking rows for TopBean items in the fragment's list.
 * A single sortType, set by the fragment before it swaps the items, decides for every row whether
 * win or consume data goes into dataTv. Each holder keeps its bound item, so tapping a row opens
 * the product detail page for that item's product id.
 */
package com.lansator.bst.biz.worldCup;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.detail.common.ProductDetailActivity;
import com.lansator.bst.model.worldCup.WorldCupStrategyHeader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description :世界杯爆赢率/销量排行榜
 *
 */

public class WorldCupStrategyHeaderID extends AdapterDelegate<WorldCupStrategyHeader.TopBean, WorldCupStrategyHeaderID.ItemHolder> {

    /**
     * Shared by all rows; it starts at 0, which matches neither constant and so binds like the
     * consume ranking until setSortType is called.
     */
    private int sortType;

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public ItemHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int which) {
        View itemView = inflater.inflate(R.layout.item_world_cup_strategy_header, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> list, WorldCupStrategyHeader.TopBean item, RecyclerView.Adapter adapter, ItemHolder holder, int which) {
        com.lansator.bst.util.ImageLoader.display(item.getHeadUrl(), holder.headIv, R.drawable.shape_solid_gray);
        holder.nameTv.setText(item.getProductName());
        // Only TYPE_WIN reads getWinWeek; every other value, including the unset 0, uses
        // getConsumeWeek.
        if (sortType == TYPE_WIN) {
            holder.typeNameTv.setText("");
            holder.dataTv.setText(String.format("", item.getWinWeek()));
        } else {
            holder.typeNameTv.setText("");
            holder.dataTv.setText(item.getConsumeWeek());
        }

        // The title line shows only for a non-empty getWinWeekTitle, and its visibility is set on
        // every bind so a recycled row does not keep the previous row's state.
        if (TextUtils.isEmpty(item.getWinWeekTitle())) {
            holder.winTitleTv.setVisibility(View.GONE);
        } else {
            holder.winTitleTv.setVisibility(View.VISIBLE);
            holder.winTitleTv.setText(item.getWinWeekTitle());
        }

        // Stored for onClick, which needs the product id of the row currently shown.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every TopBean, so this delegate binds all rows of the ranking list.
        return item instanceof WorldCupStrategyHeader.TopBean;
    }

    static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.type_name_tv)
        TextView typeNameTv;
        @BindView(R.id.data_tv)
        TextView dataTv;
        @BindView(R.id.win_title_tv)
        TextView winTitleTv;
        WorldCupStrategyHeader.TopBean item;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder that has not been bound yet ignores taps.
            if (item != null) {
                Context context = v.getContext();
                Intent intent = ProductDetailActivity.createIntent(context, item.getProductId());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Values the fragment's ranking tabs pass to setSortType.
     */
    public static final int TYPE_WIN = 1;
    public static final int TYPE_CONSUME = 2;
}
