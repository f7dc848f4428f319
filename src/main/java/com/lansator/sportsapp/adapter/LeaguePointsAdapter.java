/*
 * Shows a league points table with one row per JiFenListEntity, highlighting the two teams passed
 * to the constructor. getView reuses rows through a view holder kept as the row's tag, then fills
 * in the rank, team name, match counts, goals and points.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.PointsFMModel;

import java.util.List;

/**
  * 联赛积分Adapter
  */
public class LeaguePointsAdapter extends ImageBaseAdapter {
    /**
     * teamId and otherTeamId are compared with each entity's getTeamRId to pick the row
     * background.
     */
    private long teamId;
    private long otherTeamId;
    /**
     * Reassigned on every getView call, so it refers only to the row currently being bound.
     */
    private LeaguePointsViewHolder holder;

    public LeaguePointsAdapter(Context context, List<PointsFMModel.JiFenListEntity> items,long teamId,long otherTeamId) {
        super(context);
        this.items =items;
        this.teamId = teamId;
        this.otherTeamId = otherTeamId;
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, unlike the base class, which returns 0.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            holder = new LeaguePointsViewHolder();
            convertView = this.inflater.inflate(R.layout.layout_fragmen_league_points, null);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.li_root);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.teamNameView = (TextView) convertView.findViewById(R.id.tv_ball_team);
            holder.matchTotalView = (TextView) convertView.findViewById(R.id.tv_match_numner);
            holder.winView = (TextView) convertView.findViewById(R.id.tv_win);
            holder.drawView = (TextView) convertView.findViewById(R.id.tv_pin);
            holder.lossView = (TextView) convertView.findViewById(R.id.tv_fu);
            holder.goalsView = (TextView) convertView.findViewById(R.id.tv_go_lost);
            holder.pointsView = (TextView) convertView.findViewById(R.id.tv_points);
            convertView.setTag(holder);
        } else {
            holder = (LeaguePointsViewHolder) convertView.getTag();
        }
        PointsFMModel.JiFenListEntity listEntity = (PointsFMModel.JiFenListEntity) this.items.get(position);

        // The background is set on every bind, including white for other teams, because a recycled
        // row may still carry a highlight color. If both ids equal the same team, the red_score
        // branch wins because it is checked first.
        if(teamId==listEntity.getTeamRId()){
        	holder.rootLayout.setBackgroundResource(R.color.red_score);
        }
        else if(otherTeamId==listEntity.getTeamRId()){
        	holder.rootLayout.setBackgroundResource(R.color.actionsheet_match_blue);
        }
        else {
        	holder.rootLayout.setBackgroundResource(R.color.white);	
		}
        // The rank is the list position plus one, so the first entry shows "1"; the order of the
        // list decides the ranking.
        holder.nameView.setText(position+1 +"");
        holder.teamNameView.setText(listEntity.getTeamName());
        holder.matchTotalView.setText(listEntity.getMatchTotal());
        holder.winView.setText(listEntity.getMatchWinTotal());
        holder.drawView.setText(listEntity.getMatchDrawTotal());
        holder.lossView.setText(listEntity.getMatchLossTotal());
        
        // A goals value such as "12:5" is shown as "12/5"; null values and values without a colon
        // are passed through unchanged.
        if(listEntity.getGoalsTotal()!=null&&listEntity.getGoalsTotal().contains(":"))
    		holder.goalsView.setText(listEntity.getGoalsTotal().replace(":", "/"));
        else
        	holder.goalsView.setText(listEntity.getGoalsTotal());
        holder.pointsView.setText(listEntity.getPOINTSTotal());

        return convertView;
    }

    /**
     * 联赛积分ViewHolder
     */
    private class LeaguePointsViewHolder {
    	LinearLayout rootLayout; 
        TextView nameView;
        TextView teamNameView;
        TextView matchTotalView;
        TextView winView;
        TextView drawView;
        TextView lossView;
        TextView goalsView;
        TextView pointsView;
    }

}
