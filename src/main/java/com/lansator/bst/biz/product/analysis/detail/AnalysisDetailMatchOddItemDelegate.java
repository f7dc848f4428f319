/*
 * Renders one odds row inside a match's nested list. It shows an optional rq text and three odds
 * values. For each odds value it adds a recommendation marker and a highlight when that value's
 * index appears in the entry's select list. onCreateViewHolder inflates the row and OddsHolder
 * binds its views. onBindViewHolder sets visibility and background on the marker and odds views in
 * both branches, and isForViewType accepts only TjDetailInfo.CpOddsEntity items.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;

import java.util.List;

public class AnalysisDetailMatchOddItemDelegate extends AdapterDelegate<TjDetailInfo.CpOddsEntity, AnalysisDetailMatchOddItemDelegate.OddsHolder> {
    @Override
    public OddsHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_analysis_detail_match_odds, parent, false);
        return new OddsHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, TjDetailInfo.CpOddsEntity data, RecyclerView.Adapter adapter, OddsHolder holder, int position) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides rq; the else
        // branch makes the view visible again for a recycled row.
        if (TextUtils.isEmpty(data.getRq())) {
            holder.mRqTv.setVisibility(View.GONE);
        } else {
            holder.mRqTv.setVisibility(View.VISIBLE);
            holder.mRqTv.setText(data.getRq());
        }
        // The three columns come from getHp, getCp and getAp in that order, matching indexes 0, 1
        // and 2 in select.
        holder.mOdds1Tv.setText(data.getHp());
        holder.mOdds2Tv.setText(data.getCp());
        holder.mOdds3Tv.setText(data.getAp());

        // "0", "1" and "2" mark which of the three odds are recommended
        List<String> select = data.getSelect();
        // The highlight color is resolved once per bind and shared by all three columns.
        int color = ContextCompat.getColor(holder.itemView.getContext(), R.color.analysis_high_light);

        // Each column resets both its marker and its background in the else branch, because a
        // recycled holder may still show the previous entry's highlight; for example, select
        // ["0","2"] marks columns one and three and clears column two.
        if (select.contains("0")) {
            holder.mOdds1RcmTv.setVisibility(View.VISIBLE);
            holder.mOdds1Tv.setBackgroundColor(color);
        } else {
            holder.mOdds1RcmTv.setVisibility(View.GONE);
            // A color of 0 is fully transparent, so this removes the highlight.
            holder.mOdds1Tv.setBackgroundColor(0);
        }

        if (select.contains("1")) {
            holder.mOdds2RcmTv.setVisibility(View.VISIBLE);
            holder.mOdds2Tv.setBackgroundColor(color);
        } else {
            holder.mOdds2RcmTv.setVisibility(View.GONE);
            holder.mOdds2Tv.setBackgroundColor(0);
        }

        if (select.contains("2")) {
            holder.mOdds3RcmTv.setVisibility(View.VISIBLE);
            holder.mOdds3Tv.setBackgroundColor(color);
        } else {
            holder.mOdds3RcmTv.setVisibility(View.GONE);
            holder.mOdds3Tv.setBackgroundColor(0);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TjDetailInfo.CpOddsEntity;
    }

    static class OddsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rq_tv)
        TextView mRqTv;
        @BindView(R.id.odds1_tv)
        TextView mOdds1Tv;
        @BindView(R.id.odds1_rcm_tv)
        TextView mOdds1RcmTv;
        @BindView(R.id.odds2_tv)
        TextView mOdds2Tv;
        @BindView(R.id.odds2_rcm_tv)
        TextView mOdds2RcmTv;
        @BindView(R.id.odds3_tv)
        TextView mOdds3Tv;
        @BindView(R.id.odds3_rcm_tv)
        TextView mOdds3RcmTv;

        OddsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
