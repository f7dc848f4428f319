/*
 * Draws a recommendation row with its title, match and result, and opens the recommendation's
 * detail on tap. The match and result texts each fall back to a second field when the preferred
 * one is empty. NewTjDelegate extends this class, reusing its holder and bind and overriding only
 * the match test and the result text.
 */
package com.lansator.bst.biz.product.golden.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.List;

/**
 * 推荐行：标题、比赛、结果；点击打开推荐详情
 */
public class HistoryTjDelegate extends AdapterDelegate<TjListItem, HistoryTjDelegate.TjHolder> {

    /**
     * Matches every TjListItem, including those NewTjDelegate accepts. Which of the two draws an
     * item with no result therefore depends on how they are registered.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TjListItem;
    }

    @Override
    public TjHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new TjHolder(inflater.inflate(R.layout.item_golden_top_tj, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, final TjListItem item, RecyclerView.Adapter adapter, TjHolder holder, int position) {
        holder.titleTv.setText(item.getTitle());
        // Shows the pairing, or the match time when the pairing is empty.
        holder.matchTv.setText(TextUtils.isEmpty(item.getMatchAgainst()) ? item.getMatchTime() : item.getMatchAgainst());
        // Shows the result description, or the raw result when the description is empty. The
        // selected state marks a hit so the layout can colour it.
        holder.resultTv.setText(TextUtils.isEmpty(item.getResultDesc()) ? item.getResult() : item.getResultDesc());
        holder.resultTv.setSelected(item.isHit());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail by the item's id.
                v.getContext().startActivity(AnalysisDetailActivity.createIntent(v.getContext(), item.getId()));
            }
        });
    }

    /**
     * Package-private so NewTjDelegate can overwrite resultTv.
     */
    static class TjHolder extends RecyclerView.ViewHolder {
        TextView titleTv, matchTv, resultTv;

        TjHolder(View v) {
            super(v);
            titleTv = v.findViewById(R.id.title_tv);
            matchTv = v.findViewById(R.id.match_tv);
            resultTv = v.findViewById(R.id.result_tv);
        }
    }
}
