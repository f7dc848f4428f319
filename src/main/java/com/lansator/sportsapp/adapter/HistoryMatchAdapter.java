/*
 * Shows past matches in one of two styles chosen by matchType. With type 2 it lists recent
 * history: each row gets a win, draw or loss badge, and the row's team name that matches the
 * analysed home or away team is coloured. Any other type lists head-to-head results as plain text
 * in the form home score:score away, with the badge hidden. Rows are recycled through a view
 * holder stored in the view's tag and also held in a field.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.MatchAnalysisDetailsModel.BaseHistoryMatchListItemDataEntity;
import com.lansator.sportsapp.widget.datewidget.TextUtil;

import java.util.List;

public class HistoryMatchAdapter extends ImageBaseAdapter {
	
	/**
	 * Overwritten on every getView call, so it only refers to the row currently being bound.
	 */
	private ViewHolder2 holder;
	/**1：交锋；2：近期历史**/
	private int matchType = 0;
	private String homeTeamName;
	private String awayTeamName;
	
    /**
     * matchType and the two team names are fixed for the adapter's life; the names are later
     * compared with equals, so they must match the rows' names exactly.
     */
    public HistoryMatchAdapter(Context context, List<BaseHistoryMatchListItemDataEntity> itemDataEntities,int  matchType,String homeTeamName,String awayTeamName) {
        super(context);
        this.items = itemDataEntities;
        this.matchType = matchType;
        this.homeTeamName = homeTeamName;
        this.awayTeamName = awayTeamName;
    }
    
    
	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	
    	if (convertView == null) {
    		holder = new ViewHolder2();
            convertView = inflater.inflate(R.layout.fragment_matchdetailanalysis_item, null);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            holder.match = (TextView) convertView.findViewById(R.id.tv_match);
            holder.homeAway = (TextView) convertView.findViewById(R.id.tv_h_a);
            holder.matchResult = (TextView) convertView.findViewById(R.id.tv_match_result);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
    	
    	BaseHistoryMatchListItemDataEntity itemDataEntity = (BaseHistoryMatchListItemDataEntity)items.get(position);
        //将日期放入控件中
        holder.date.setText(itemDataEntity.getTime());
        //将赛事放入控件中
        holder.match.setText(itemDataEntity.getLeagueName());
        
        // Any matchType other than 2 takes the head-to-head branch, including the field's initial
        // 0 and the documented 1.
        switch (matchType) {
		default://近期交锋
			holder.matchResult.setVisibility(View.GONE);
			// For example, home A with scores 2 and 1 against away B gives A 2:1 B.
			String text = itemDataEntity.getHTeamName()+" "+itemDataEntity.getHScore()+":"+itemDataEntity.getAScore()+" "+itemDataEntity.getATeamName();
			holder.homeAway.setText(text);
			break;
		case 2://近期历史
			holder.matchResult.setVisibility(View.VISIBLE);
			String result = itemDataEntity.getResult();
			String matchResultStr;
			// An empty result shows 无 (none) and leaves the badge's text colour and background
			// unchanged.
			if (TextUtil.isEmpty(result)) {
				matchResultStr = "无";
			} else {
				// Result 1 is a win shown as 胜 in white on red, -1 is a loss shown as 负 on grey,
				// and any other non-empty value is a draw shown as 平 in white on yellow.
				if("1".equals(result)){
					holder.matchResult.setTextColor(context.getResources().getColor(R.color.white));
					holder.matchResult.setBackgroundResource(R.drawable.red_score_match_status);
					matchResultStr = "胜";
				}else if("-1".equals(result)){
					holder.matchResult.setTextColor(context.getResources().getColor(R.color.referentextcolor));
					holder.matchResult.setBackgroundResource(R.drawable.hui_solid);
					matchResultStr = "负";
				}else {
					holder.matchResult.setTextColor(context.getResources().getColor(R.color.white));
					holder.matchResult.setBackgroundResource(R.drawable.match_yellow_status);
					matchResultStr = "平";
				}
			}
			holder.matchResult.setText(matchResultStr);
			
			//主场高亮红色，客场高亮蓝色
			if(itemDataEntity.getHTeamName().equals(homeTeamName)){
				// The home test is checked first: when the row's home team equals the analysed
				// home team, only that name is red and the away name is not checked.
				holder.homeAway.setText(Html.fromHtml("<font color='#FF697B'>" + itemDataEntity.getHTeamName() + "</font> " +itemDataEntity.getHScore()+":"+itemDataEntity.getAScore()+" "+itemDataEntity.getATeamName()));
			}else if (itemDataEntity.getATeamName().equals(awayTeamName)) {
				// Otherwise, when the row's away team equals the analysed away team, only that
				// name is blue.
				holder.homeAway.setText(Html.fromHtml(itemDataEntity.getHTeamName()+" "+itemDataEntity.getHScore()+":"+itemDataEntity.getAScore()+" " + "<font color='#53c3f1'>" + itemDataEntity.getATeamName() + "</font>"));
			}else {
				// When neither name matches, the row uses the same plain format as the
				// head-to-head branch.
				String text2 = itemDataEntity.getHTeamName()+" "+itemDataEntity.getHScore()+":"+itemDataEntity.getAScore()+" "+itemDataEntity.getATeamName();
				holder.homeAway.setText(text2);
			}
			break;
		}
        
        return convertView;
    }
    @Override  
    public long getItemId(int position) {  
    // The position doubles as the row id.
    return position;  
    }  

    
    private static class ViewHolder2 {
        TextView date;//日期
        TextView match;//赛事
        TextView homeAway;//主客队
        TextView matchResult;//比赛结果
    }
}
