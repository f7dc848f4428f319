/*
 * Draws MasterMatchItem rows in a delegation adapter and opens MasterMatchDetailActivity when a
 * row is tapped. onCreateViewHolder inflates the row, and the holder binds its views through
 * ButterKnife. onBindViewHolder fills in text and images and stores the item on the holder, and
 * the holder's click handler reads that item to get the match id.
 */
package com.lansator.bst.biz.master.match;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.model.master.MasterMatchItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class MasterMatchItemDelegate extends AdapterDelegate<MasterMatchItem, MasterMatchItemDelegate.MatchHolder> {
    @Override
    public MatchHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_master_match_list, parent, false);
        return new MatchHolder(view);
    }

    @Override
    public void onBindViewHolder(List<?> items, MasterMatchItem item, RecyclerView.Adapter adapter, MatchHolder holder, int position) {
        // League and match time are joined by a single space in one text view.
        String leagueTime = String.format("%s %s", item.getLeague(), item.getMatchTime());
        holder.mLeagueTimeTv.setText(leagueTime);
        // GONE rather than INVISIBLE, so the hot label takes no space on rows that are not hot.
        holder.mIsHotTv.setVisibility(item.isIsHot() ? View.VISIBLE : View.GONE);

        ImageLoader.display2(item.getHImg(), holder.mHomeTeamIv);
        holder.mHomeTeamTv.setText(item.getHTeam());

        ImageLoader.display2(item.getAImg(), holder.mAwayTeamIv);
        holder.mAwayTeamTv.setText(item.getATeam());

        holder.mProductCount.setText(item.getTjInfo());
        // Set on every bind, so a reused holder always opens the match it currently shows.
        holder.item = item;
    }

    /**
     * The adapter uses this to send MasterMatchItem objects to this delegate.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof MasterMatchItem;
    }

    static class MatchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.league_time_tv)
        TextView mLeagueTimeTv;
        @BindView(R.id.is_hot_tv)
        TextView mIsHotTv;
        @BindView(R.id.home_team_iv)
        ImageView mHomeTeamIv;
        @BindView(R.id.home_team_tv)
        TextView mHomeTeamTv;
        @BindView(R.id.product_count)
        TextView mProductCount;
        @BindView(R.id.away_team_iv)
        ImageView mAwayTeamIv;
        @BindView(R.id.away_team_tv)
        TextView mAwayTeamTv;

        private MasterMatchItem item;
        public MatchHolder(View itemView) {
            super(itemView);
            // Binding here, once per holder, fills the fields and attaches the row click.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_ll)
        public void onClick(View view) {
            // A tap before any bind has no item and is ignored.
            if(item == null) return;
            Context context = view.getContext();
            context.startActivity(MasterMatchDetailActivity.newIntent(context, item.getMatchId()));
        }
    }
}
