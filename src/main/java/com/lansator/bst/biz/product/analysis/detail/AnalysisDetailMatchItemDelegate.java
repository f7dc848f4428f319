/*
 * Renders one match row in a delegation-based list. onCreateViewHolder inflates the row layout and
 * builds a MatchHolder, whose constructor sets up a nested list for that match's odds.
 * onBindViewHolder fills the league, weekday, date and team texts. If the match has odds it shows
 * the nested list; if not it hides the list and gives the team line a taller row and a larger
 * font. isForViewType routes only TjDetailInfo.MatchEntity items to this delegate.
 */
package com.lansator.bst.biz.product.analysis.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.product.tjDetail.TjDetailInfo;
import com.lansator.utils.DensityUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class AnalysisDetailMatchItemDelegate extends AdapterDelegate<TjDetailInfo.MatchEntity, AnalysisDetailMatchItemDelegate.MatchHolder> {

    @Override
    public MatchHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_analysis_detail_match, parent, false);
        return new MatchHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, TjDetailInfo.MatchEntity data, RecyclerView.Adapter adapter, MatchHolder holder, int position) {
        holder.mLeagueTv.setText(data.getLeague());
        holder.mWeekDayTv.setText(data.getWeek());
        holder.mDateTv.setText(data.getTime());
        // Home and away names are joined by a literal "vs" with no spaces, so teams A and B give
        // "AvsB".
        String text = String.format("%svs%s", data.getHTeam(), data.getATeam());
        holder.mTeamTv.setText(text);

        TjDetailInfo.CpEntity cp = data.getCp();
        ViewGroup.LayoutParams layoutParams = holder.mTeamTv.getLayoutParams();
        // Without odds the team row takes the full height and a larger font
        if (cp == null || cp.getOdds().isEmpty()) {
            holder.mOddsRv.setVisibility(View.GONE);
            holder.mTeamTv.setTextSize(16);
            // dip2px converts density-independent units to pixels, so 60 dp becomes 120 px on a
            // screen with density 2.0.
            layoutParams.height = DensityUtil.dip2px(holder.mTeamTv.getContext(), 60.0f);
        } else {
            holder.mOddsRv.setVisibility(View.VISIBLE);
            holder.mTeamTv.setTextSize(13);
            // setItems runs only in this branch, so a recycled row that goes down the no-odds
            // branch keeps its previous odds in the adapter, hidden by GONE.
            holder.adapter.setItems(cp.getOdds());
            layoutParams.height = DensityUtil.dip2px(holder.mTeamTv.getContext(), 28.0f);
        }

        // Writing the params back applies the new height; both branches edit this same params
        // object before it is set.
        holder.mTeamTv.setLayoutParams(layoutParams);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TjDetailInfo.MatchEntity;
    }

    static class MatchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.league_tv)
        TextView mLeagueTv;
        @BindView(R.id.week_day_tv)
        TextView mWeekDayTv;
        @BindView(R.id.date_tv)
        TextView mDateTv;
        @BindView(R.id.team_tv)
        TextView mTeamTv;
        @BindView(R.id.odds_rv)
        RecyclerView mOddsRv;

        /**
         * Each holder owns one adapter for its odds list, created once in the constructor and
         * given new items on every bind that has odds.
         */
        LoadMoreDelegationAdapter adapter;

        MatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Context context = itemView.getContext();
            // Nested scrolling is turned off so the inner odds list does not scroll on its own
            // inside the outer list.
            mOddsRv.setNestedScrollingEnabled(false);
            mOddsRv.setLayoutManager(new LinearLayoutManager(context));
            mOddsRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                    .size(AbViewUtil.dip2px(context, 0.5f))
                    .color(ContextCompat.getColor(context, R.color.gray_line))
                    .build());
            // The odds adapter registers only AnalysisDetailMatchOddItemDelegate, so every odds
            // entry is drawn by that delegate.
            adapter = new LoadMoreDelegationAdapter(false, null);
            adapter.delegatesManager.addDelegate(new AnalysisDetailMatchOddItemDelegate());
            mOddsRv.setAdapter(adapter);
        }
    }
}
