/*
 * Renders one World Cup group as a row, with a title such as "A组" and a nested four-column grid of
 * its teams. Each holder owns an inner adapter with a TeamItemDelegate, built once when the holder
 * is created. bindTeams swaps that adapter's items only when the group's team list differs from
 * the one bound last.
 */
package com.lansator.bst.biz.worldCup.team;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.AdapterDelegate;
import com.lansator.adapterDelegate.LoadMoreDelegationAdapter;
import com.lansator.bst.model.worldCup.WorldCupTeamGroupItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtils;

import java.util.List;

/**
 * 分组Delegate
 */
public class TeamGroupDelegate extends AdapterDelegate<WorldCupTeamGroupItem, TeamGroupDelegate.GroupViewHolder> {
    @Override
    public GroupViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_world_cup_team_group, parent, false);
        return new GroupViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(List<?> items, WorldCupTeamGroupItem item, RecyclerView.Adapter adapter, GroupViewHolder holder, int position) {
        // The format appends 组 to the group value, so group "B" is shown as "B组".
        holder.groupTitle.setText(String.format("%s组", item.getGroup()));
        holder.bindTeams(item.getTeam());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof WorldCupTeamGroupItem;
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView groupTitle;
        RecyclerView teamList;
        LoadMoreDelegationAdapter teamAdapter;
        private List<WorldCupTeamGroupItem.TeamItem> teams;

        public GroupViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            groupTitle = itemView.findViewById(R.id.group_tv);
            teamList = itemView.findViewById(R.id.team_rv);
            // Four teams per row. The inner adapter has no load-more, hence the false flag and the
            // null listener.
            teamList.setLayoutManager(new GridLayoutManager(context, 4));
            teamAdapter = new LoadMoreDelegationAdapter(false, null);
            teamAdapter.delegatesManager.addDelegate(new TeamItemDelegate());
            teamList.setAdapter(teamAdapter);
        }

        void bindTeams(List<WorldCupTeamGroupItem.TeamItem> teams) {
            // A recycled holder rebound to a list that ListUtils.listsEqual reports as matching
            // skips setItems, so its grid is not rebuilt.
            if (ListUtils.listsEqual(teams, this.teams)) {
                return;
            }
            this.teams = teams;
            teamAdapter.setItems(this.teams);
        }
    }
}
