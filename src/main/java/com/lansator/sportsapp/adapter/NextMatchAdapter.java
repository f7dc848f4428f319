/*
 * Lists a team's upcoming matches. Each row splits the match time into a year and a month-day, and
 * shows the opponent, meaning whichever side is not the given team. It also marks whether the
 * match is home (主, red) or away (客, blue). Rows are recycled through a view holder stored in the
 * view's tag and held in a field that each call overwrites.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchAnalysisDetailsModel.BaseHistoryMatchListItemDataEntity;

import java.util.List;

public class NextMatchAdapter extends ImageBaseAdapter {
	
	private ViewHolder2 holder;
	private String teamName;
    /**
     * teamName is compared with equals against each row's home team name to pick which side to
     * show as the opponent.
     */
    public NextMatchAdapter(Context context, List<BaseHistoryMatchListItemDataEntity> itemDataEntities, String teamName) {
        super(context);
        this.items = itemDataEntities;
        this.teamName = teamName;
    }
    
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
    		holder = new ViewHolder2();
            convertView = inflater.inflate(R.layout.fragment_matchdetailanalysis_next_item, null);
            holder.yearText = (TextView) convertView.findViewById(R.id.tv_date_yy);//日期 年
            holder.monthDayText = (TextView) convertView.findViewById(R.id.tv_date_mm);//日期月日
            holder.teamNameText = (TextView) convertView.findViewById(R.id.tv_team_name);//队名
            holder.status = (TextView) convertView.findViewById(R.id.tv_status);//主场还是客场
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
		
		BaseHistoryMatchListItemDataEntity itemDataEntity = (BaseHistoryMatchListItemDataEntity)items.get(position);
		// The time is split on hyphens into year, month and day parts; any text after the day with
		// no hyphen, such as a clock time, stays in the third part and is shown with the day.
		String temp[] = itemDataEntity.getTime().split("-");
		if(temp.length > 0){
			//年
			holder.yearText.setText(temp[0]);
		}
		// With fewer than three parts, the month-day view keeps whatever text it already had.
		if(temp.length > 2){
			//月 日
	        holder.monthDayText.setText(temp[1] + "-" + temp[2]);
		}
        //比赛队名
		if (itemDataEntity.getHTeamName().equals(teamName)) {
			// When the given team plays at home, the opponent is the away team; otherwise the home
			// team's name is shown, even if neither side equals teamName.
			holder.teamNameText.setText(itemDataEntity.getATeamName());
		}else {
			holder.teamNameText.setText(itemDataEntity.getHTeamName());
		}
        //将主客场放入控件
		if (itemDataEntity.isHTeamMatch()) {
			// isHTeamMatch decides home or away on its own, separately from the name comparison
			// above.
			holder.status.setText("主");
			holder.status.setBackgroundResource(R.drawable.red_score_match_status);
		}else {
			holder.status.setText("客");
			holder.status.setBackgroundResource(R.drawable.actionsheet_match_blue_status);
		}
        
        return convertView;
	}

	@Override  
    public long getItemId(int position) {  
        // The position doubles as the row id.
        return position;  
    }  
    
    private static class ViewHolder2 {
    	TextView yearText;//年
        TextView monthDayText;//月 日
        TextView teamNameText;//球队名
        TextView status;//主客场
        
        
    }
	

	
	

	
}
