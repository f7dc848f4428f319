/*
 * Renders one analysis list entry in a RecyclerView row and opens its detail screen on tap.
 * onCreateViewHolder builds an AnalysisHolder whose views ButterKnife fills in. onBindViewHolder
 * writes the texts and a status-dependent label into those views and stores the item on the
 * holder, where the click listener reads it.
 */
package com.lansator.bst.biz.master.user;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.master.analysis.MasterAnalysisDetailActivity;
import com.lansator.bst.model.master.MasterAnalysisListItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class MasterAnalysisUserItemDelegate extends AdapterDelegate<MasterAnalysisListItem, MasterAnalysisUserItemDelegate.AnalysisHolder> {

    @Override
    public AnalysisHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the layout params resolve.
        View itemView = inflater.inflate(R.layout.item_master_analysis_user, parent, false);
        return new AnalysisHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, MasterAnalysisListItem item, RecyclerView.Adapter adapter, AnalysisHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        holder.mTitleTv.setText(item.getTitle());
        holder.mTimeTv.setText(item.getOtherInfo());

        holder.mMatchTv.setText(item.getWinWeekTitle());
        if (TextUtils.isEmpty(item.getMatch())) {
            holder.mMatchTv.setVisibility(View.GONE);
        } else {
            holder.mMatchTv.setVisibility(View.VISIBLE);
            holder.mMatchTv.setText(item.getMatch());
        }

        //默认价格
        holder.mPriceTv.setVisibility(View.VISIBLE);
        // Rows are recycled, so price and result visibility are reset on every bind; without this,
        // a row that last showed an expired item would keep its price hidden.
        holder.mResultTv.setVisibility(View.GONE);

        // status: "1" read, "2" expired, "3" viewable, "4" free for a limited time, otherwise show the price
        switch (item.getStatus()) {
            case "4":
                holder.mPriceTv.setText("限免");
                // setSelected changes the view's selected drawable state; every status case marks
                // the label selected, and only the priced default clears it.
                holder.mPriceTv.setSelected(true);
                break;
            case "2":
                holder.mPriceTv.setText("已过期");
                holder.mPriceTv.setSelected(true);
                // For an expired item the price label is hidden after all, and the result line
                // takes its place when a result text exists.
                holder.mPriceTv.setVisibility(View.GONE);

                if (TextUtils.isEmpty(item.getResult())) {
                    holder.mResultTv.setVisibility(View.GONE);
                } else {
                    holder.mResultTv.setVisibility(View.VISIBLE);
                    holder.mResultTv.setText(item.getResult());

                    // The result is drawn selected when the item missed: isHit() false gives
                    // setSelected(true).
                    holder.mResultTv.setSelected(!item.isHit());
                }
                break;

            case "3":
                holder.mPriceTv.setText("可查阅");
                holder.mPriceTv.setSelected(true);
                break;

            case "1":
                holder.mPriceTv.setText("已阅");
                holder.mPriceTv.setSelected(true);
                break;

            default:
                // Formats getPrice() into the global_price_unit string resource for any status
                // outside "1" to "4".
                holder.mPriceTv.setText(context.getString(R.string.global_price_unit, item.getPrice()));
                holder.mPriceTv.setSelected(false);
        }

        // Stored last so the holder's click handler opens the item now shown in this row.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object items) {
        return items instanceof MasterAnalysisListItem;
    }

    static class AnalysisHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MasterAnalysisListItem item;

        @BindView(R.id.title_tv)
        TextView mTitleTv;
        @BindView(R.id.price_tv)
        TextView mPriceTv;
        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.match_tv)
        TextView mMatchTv;
        @BindView(R.id.result_tv)
        TextView mResultTv;

        public AnalysisHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // item stays null until the first bind, so a tap before that does nothing.
            if (item != null) {
                v.getContext().startActivity(MasterAnalysisDetailActivity.newIntent(v.getContext(), item.getId()));
            }
        }
    }
}
