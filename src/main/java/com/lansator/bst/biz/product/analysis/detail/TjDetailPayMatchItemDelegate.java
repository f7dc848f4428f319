/*
 * Renders one match row of a RecyclerView list through an adapter delegate: isForViewType claims
 * any TjDetailInfo.MatchEntity, onCreateViewHolder inflates the row layout into a PayMatchHolder
 * that caches three TextViews, and onBindViewHolder fills them from that entity.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;

import java.util.List;

/**
 * 未购买时的赛事行：联赛、时间、对阵
 */
public class TjDetailPayMatchItemDelegate extends AdapterDelegate<TjDetailInfo.MatchEntity, TjDetailPayMatchItemDelegate.PayMatchHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TjDetailInfo.MatchEntity;
    }

    @Override
    public PayMatchHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the attaching to it.
        return new PayMatchHolder(inflater.inflate(R.layout.item_tj_detail_pay_match, parent, false));
    }

    @Override
    public void onBindViewHolder(List<?> items, TjDetailInfo.MatchEntity data, RecyclerView.Adapter adapter, PayMatchHolder holder, int position) {
        holder.leagueTv.setText(data.getLeague());
        // Week and time are joined with one space, so "Sat" and "20:00" show as "Sat 20:00".
        holder.timeTv.setText(String.format("%s %s", data.getWeek(), data.getTime()));
        // Team names are joined by "vs" with no spaces, so "A" and "B" show as "AvsB".
        holder.teamTv.setText(String.format("%svs%s", data.getHTeam(), data.getATeam()));
    }

    /**
     * Looks each TextView up once per holder, so binding a reused row needs no further
     * findViewById calls.
     */
    static class PayMatchHolder extends RecyclerView.ViewHolder {
        TextView leagueTv, timeTv, teamTv;

        PayMatchHolder(View itemView) {
            super(itemView);
            leagueTv = itemView.findViewById(R.id.league_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            teamTv = itemView.findViewById(R.id.team_tv);
        }
    }
}
