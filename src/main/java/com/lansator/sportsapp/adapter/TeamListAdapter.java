/*
 * Lists a match lineup as rows that pair a home player with an away player, each row a
 * MatchInfoShowTeam.UnitTeam from the inherited items field. A row's type decides whether a header
 * appears on it and which pair of labels it shows: starters, substitutes or injured. Either player
 * may be null, which blanks that side of the row. Rows are recycled through a TeamViewHolder kept
 * in the view tag, so every branch resets what an earlier row may have set.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchInfoShowTeam;

import java.util.List;

public class TeamListAdapter extends ImageBaseAdapter {
    private Context context;

    public TeamListAdapter(Context context, List<MatchInfoShowTeam.UnitTeam> list) {
        super(context);
        this.context = context;
        this.items = list;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TeamViewHolder holder;
        if (view == null) {
            holder = new TeamViewHolder();
            view = inflater.inflate(R.layout.fragment_matchshowteam_item, null);
            holder.homeNoticeLayout = view.findViewById(R.id.ll_team_notice);
            holder.homeNotice = (TextView) view.findViewById(R.id.h_team_notice);
            holder.awayNotice = (TextView) view.findViewById(R.id.m_team_notice);
            holder.homeJerseyLayout = view.findViewById(R.id.ll_h_jersey);
            holder.homeJersey = (TextView) view.findViewById(R.id.h_team_jersey);
            holder.homeMemberName = (TextView) view.findViewById(R.id.h_team_menber_name);
            holder.awayJerseyLayout = view.findViewById(R.id.ll_m_jersey);
            holder.awayJersey = (TextView) view.findViewById(R.id.m_team_jersey);
            holder.awayMemberName = (TextView) view.findViewById(R.id.m_team_menber_name);
            view.setTag(holder);
        } else {
            holder = (TeamViewHolder) view.getTag();
        }
        MatchInfoShowTeam.UnitTeam unitTeams = (MatchInfoShowTeam.UnitTeam) items.get(position);
        // The header shows only for FIRST, SUBSTITUTE and WOUNDED; EMPTY and any other type hide
        // it. For example, a SUBSTITUTE row shows 主队替补 and 客队替补. Each path sets visibility,
        // because a recycled row may have had the header shown.
        if (MatchInfoShowTeam.TeamTypa.EMPTY != unitTeams.getType()) {
            holder.homeNoticeLayout.setVisibility(View.VISIBLE);
            MatchInfoShowTeam.TeamTypa typa = unitTeams.getType();
            if (typa == MatchInfoShowTeam.TeamTypa.FIRST) {
                holder.homeNotice.setText("主队首发");
                holder.awayNotice.setText("客队首发");
            } else if (typa == MatchInfoShowTeam.TeamTypa.SUBSTITUTE) {
                holder.homeNotice.setText("主队替补");
                holder.awayNotice.setText("客队替补");
            } else if (typa == MatchInfoShowTeam.TeamTypa.WOUNDED) {
                holder.homeNotice.setText("主队伤员");
                holder.awayNotice.setText("客队伤员");
            } else {
                holder.homeNoticeLayout.setVisibility(View.GONE);
            }
        } else {
            holder.homeNoticeLayout.setVisibility(View.GONE);
        }

        // A missing player makes that side INVISIBLE rather than GONE, so it keeps its space and
        // the other side stays in place. The texts are cleared too, so no earlier player's name
        // stays in the recycled views.
        if (unitTeams.getHotTeam() != null) {
            holder.homeJerseyLayout.setVisibility(View.VISIBLE);
            holder.homeMemberName.setText(unitTeams.getHotTeam().getFNAME());
            holder.homeJersey.setText(unitTeams.getHotTeam().getFCLOTHENUMBER());
        } else {
            holder.homeJerseyLayout.setVisibility(View.INVISIBLE);
            holder.homeMemberName.setText("");
            holder.homeJersey.setText("");
        }

        if (unitTeams.getVisitingTeam() != null) {
            holder.awayJerseyLayout.setVisibility(View.VISIBLE);
            holder.awayMemberName.setText(unitTeams.getVisitingTeam().getFNAME());
            holder.awayJersey.setText(unitTeams.getVisitingTeam().getFCLOTHENUMBER());
        } else {
            holder.awayJerseyLayout.setVisibility(View.INVISIBLE);
            holder.awayMemberName.setText("");
            holder.awayJersey.setText("");
        }
        return view;
    }

    /**
     * Caches one row's header views and each side's layout, number and name views.
     */
    private static class TeamViewHolder {
        View homeNoticeLayout;
        TextView homeNotice;
        TextView awayNotice;
        View homeJerseyLayout;
        TextView homeJersey;
        TextView homeMemberName;
        View awayJerseyLayout;
        TextView awayJersey;
        TextView awayMemberName;
    }

}
