/*
 * Draws one period's record row from a ProductGoldenTopList. The row shows an icon, the win
 * summary, the prediction count and wins, and two label/value pairs for profit and service days.
 * Every text is taken from the item as given, with no formatting here, so both the labels and the
 * values are whatever the item holds for that period. The row has no click action.
 */
package com.lansator.bst.biz.product.golden.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.product.star.ProductGoldenTopList;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 一期的战绩：周期、预测次数、胜场、收益、服务天数
 */
public class ProfitDelegate extends AdapterDelegate<ProductGoldenTopList, ProfitDelegate.ProfitHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only ProductGoldenTopList items, so this delegate can share a list with the
        // recommendation and fold rows.
        return item instanceof ProductGoldenTopList;
    }

    @Override
    public ProfitHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ProfitHolder(inflater.inflate(R.layout.item_golden_top_profit, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, ProductGoldenTopList item, RecyclerView.Adapter adapter, ProfitHolder holder, int position) {
        // The gray shape shows while the icon loads.
        ImageLoader.display(item.getIcon(), holder.iconIv, R.drawable.shape_solid_gray);
        holder.winInfoTv.setText(item.getWinInfo());
        holder.timesTv.setText(item.getTimes());
        holder.pureWinTv.setText(item.getPureWin());
        // Each title view is paired with its value view, and the item supplies both halves of each
        // pair.
        holder.profitTitleTv.setText(item.getThisProfitTitle());
        holder.profitTv.setText(item.getThisProfit());
        holder.serverDayTitleTv.setText(item.getServerDayTitle());
        holder.serverDayTv.setText(item.getServerDay());
    }

    /**
     * Views are found once when the holder is created and reused on every bind.
     */
    static class ProfitHolder extends RecyclerView.ViewHolder {
        ImageView iconIv;
        TextView winInfoTv, timesTv, pureWinTv, profitTitleTv, profitTv, serverDayTitleTv, serverDayTv;

        ProfitHolder(View v) {
            super(v);
            iconIv = v.findViewById(R.id.icon_iv);
            winInfoTv = v.findViewById(R.id.win_info_tv);
            timesTv = v.findViewById(R.id.times_tv);
            pureWinTv = v.findViewById(R.id.pure_win_tv);
            profitTitleTv = v.findViewById(R.id.profit_title_tv);
            profitTv = v.findViewById(R.id.profit_tv);
            serverDayTitleTv = v.findViewById(R.id.server_day_title_tv);
            serverDayTv = v.findViewById(R.id.server_day_tv);
        }
    }
}
