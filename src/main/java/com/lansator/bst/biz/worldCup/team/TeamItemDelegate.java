/*
 * Renders one team cell, a circular logo with the team name, inside a group's grid, and opens that
 * team's detail screen on tap. onBindViewHolder stores the bound team on the holder. The single
 * click listener, set up in the holder's constructor, reads that team at click time, so a recycled
 * holder opens the team it currently shows.
 */
package com.lansator.bst.biz.worldCup.team;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.bst.biz.worldCup.team.detail.TeamDetailActivity;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;
import com.lansator.bst.util.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 分组 球队Delegate
 */
public class TeamItemDelegate extends AdapterDelegate<WorldCupTeamGroupItem.TeamItem, TeamItemDelegate.TeamViewHolder> {
    @Override
    public TeamViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_world_cup_team_item, parent, false);
        return new TeamViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, WorldCupTeamGroupItem.TeamItem item, RecyclerView.Adapter adapter, TeamViewHolder holder, int position) {
        ImageLoader.displayCircle(item.getImg(), holder.logo);
        holder.nameText.setText(item.getName());
        // Keeping the item here lets onClick use the current binding rather than whatever was
        // bound when the listener was attached.
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof WorldCupTeamGroupItem.TeamItem;
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView logo;
        private TextView nameText;
        WorldCupTeamGroupItem.TeamItem item;

        public TeamViewHolder(View itemView) {
            super(itemView);

            logo = itemView.findViewById(R.id.team_iv);
            nameText = itemView.findViewById(R.id.name_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Before the first bind, item is null, and a click then does nothing.
            if (item != null) {
                Context context = v.getContext();
                // The detail activity is started from the clicked view's context and receives the
                // team's id and name.
                context.startActivity(TeamDetailActivity.newIntent(context, item.getId(), item.getName()));
            }
        }
    }
}
