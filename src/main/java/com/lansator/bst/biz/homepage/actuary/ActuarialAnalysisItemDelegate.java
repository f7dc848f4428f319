/*
 * Shows actuarial match rows in a delegated RecyclerView adapter. isForViewType claims
 * MatchActuaryModel items, onCreateViewHolder inflates the row, and onBindViewHolder fills the
 * time, league, host and away texts and keeps the model in the holder. Clicking a row logs a
 * statistics event naming both teams. It then opens the match info screen on its actuary tab,
 * using the model stored by the most recent bind.
 */
package com.lansator.bst.biz.homepage.actuary;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.match.MatchInfoActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchActuaryModel;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * 精算推荐列表ItemDelegate
 */
public class ActuarialAnalysisItemDelegate extends AdapterDelegate<MatchActuaryModel, ActuarialAnalysisItemDelegate.MatchHolder> {
    /**
     * Opaque dark grey, passed to SpanUtil.parseColor as the fallback for the model's league
     * colour string.
     */
    private static final int DEFAULT_LEAGUE_COLOR = 0xFF333333;

    @Override
    public MatchHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_actuarial_analysis_list, parent, false);
        return new MatchHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, MatchActuaryModel item, RecyclerView.Adapter adapter, MatchHolder holder, int position) {
        // Striped rows: positions 0, 2, 4 are transparent and 1, 3, 5 white. It is set on every
        // bind because a recycled row keeps the background of its previous position.
        holder.itemView.setBackgroundColor(position % 2 == 0 ? Color.TRANSPARENT : Color.WHITE);
        holder.mTimeTv.setText(item.getStartTime());
        holder.mLeagueTv.setText(item.getLeague());
        holder.mHostTv.setText(item.getHTeam());
        holder.mAwayTv.setText(item.getATeam());
        holder.mLeagueTv.setTextColor(SpanUtil.parseColor(item.getLeagueColor(), DEFAULT_LEAGUE_COLOR));
        // The holder keeps the bound model so that onClick acts on the item the row shows now, not
        // one it showed before being recycled.
        holder.model = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MatchActuaryModel;
    }

    static class MatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.time_tv)
        TextView mTimeTv;
        @BindView(R.id.league_tv)
        TextView mLeagueTv;
        @BindView(R.id.host_tv)
        TextView mHostTv;
        @BindView(R.id.away_tv)
        TextView mAwayTv;

        private MatchActuaryModel model;

        public MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A click before any bind has set a model does nothing.
            if(model==null)return;

            Context context = view.getContext();

            StatisticsManager.logEvent(context, "10203", "首页-精算-查看精算数据--" + model.getHTeam() + "VS" + model.getATeam());

            // Concatenating with "" turns the match id into the String that createIntent takes
            // here.
            context.startActivity(MatchInfoActivity.createIntent(context, "" + model.getMatchId(), MatchInfoActivity.TAB_ACTUARY_TYPE, false, false));
        }
    }
}
