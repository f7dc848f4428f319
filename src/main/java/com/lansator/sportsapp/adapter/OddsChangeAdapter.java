/*
 * Lists one company's odds changes over time. Each row shows three odds values, the creation time
 * formatted as "yyyy-MM-dd HH:mm", and a trend style on each value. getView reuses rows through
 * OddsChangeHolder. applyTrendStyle picks colours and icons by comparing each flag with the up and
 * down constants in CompanyOddsChangModel.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbDateUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.CompanyOddsChangModel;

import java.util.List;

/**
 * 即时赔率详情页-(历史变化)Adapter
 * 
 */

public class OddsChangeAdapter extends ImageBaseAdapter {

	/**
	 * Decides the middle column's format; equals is called on it for every row, so it must not be
	 * null.
	 */
	private String oddsType;

	public OddsChangeAdapter(Context c,List<CompanyOddsChangModel.DataEntity> list,String oddsType) {
		super(c);
		this.items = list;
		this.oddsType = oddsType;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		OddsChangeHolder holder;
		if (view == null) {
			
			view = inflater.inflate(R.layout.fragment_matchdetailanodds_changeitem, null);
			holder = new OddsChangeHolder();
			
			holder.handicapBg = (LinearLayout) view.findViewById(R.id.li_content_bg1);
			holder.handicapText = (TextView) view.findViewById(R.id.tv_odds1);
			holder.handicapIcon = (ImageView) view.findViewById(R.id.iv_odds1);
			
			holder.secondBg = (LinearLayout) view.findViewById(R.id.li_content_bg2);
			holder.secondText = (TextView) view.findViewById(R.id.tv_odds2);
			holder.secondIcon = (ImageView) view.findViewById(R.id.iv_odds2);
			
			holder.thirdBg = (LinearLayout) view.findViewById(R.id.li_content_bg3);
			holder.thirdText = (TextView) view.findViewById(R.id.tv_odds3);
			holder.thirdIcon = (ImageView) view.findViewById(R.id.iv_odds3);
			
			holder.timeText = (TextView) view.findViewById(R.id.tv_time);
			
			view.setTag(holder);
		} else {
			holder = (OddsChangeHolder)view.getTag();
		}
		
		
		// No null check here, so every entry in the list must be non-null.
		CompanyOddsChangModel.DataEntity item = (CompanyOddsChangModel.DataEntity) items.get(i);
		
		holder.handicapText.setText(item.getFHP()+"");
		if(oddsType.equals("an")){
			// For "an" the second column adds FVSTYPE after a slash, for example "0.5/2".
			holder.secondText.setText(item.getFCONCEDED()+"/"+item.getFVSTYPE());
		}else{
			// Every other type shows FCONCEDED alone.
			holder.secondText.setText(item.getFCONCEDED()+"");
		}
		holder.thirdText.setText(item.getFAP()+"");
		// FCREATETIME is turned into text such as "2020-03-05 14:30" by AbDateUtil.
		String time = AbDateUtil.getStringByFormat(item.getFCREATETIME(),"yyyy-MM-dd HH:mm");
		holder.timeText.setText(time);

		// Styling runs after the text is set. It only changes colours, icons and visibility, so
		// the order does not change the result.
		applyTrendStyle(item.getFHPASC(),holder.handicapBg,holder.handicapIcon,holder.handicapText);
		applyTrendStyle(item.getFCONCEDEDASC(),holder.secondBg,holder.secondIcon,holder.secondText);
		applyTrendStyle(item.getFAPASC(),holder.thirdBg,holder.thirdIcon,holder.thirdText);

		return view;
	}
	
	/**
	 * Anything other than ODDS_UP or ODDS_DOWN, null included, gets the flat style. Each branch
	 * resets all three views so reused rows carry no old look. Text colours come from the context
	 * inherited from the base adapter.
	 */
	private void applyTrendStyle(String type,LinearLayout ll_layout,ImageView imageView,TextView textView) {
		if (CompanyOddsChangModel.ODDS_UP.equals(type)) {//上升
			ll_layout.setBackgroundResource(R.color.red);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(R.drawable.up);
			textView.setTextColor(context.getResources().getColor(R.color.white));
		} else if (CompanyOddsChangModel.ODDS_DOWN.equals(type)) {//下降
			ll_layout.setBackgroundResource(R.color.odds_green);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(R.drawable.down);
			textView.setTextColor(context.getResources().getColor(R.color.white));
		} else {//平盘
			ll_layout.setBackgroundResource(R.color.hui);
			imageView.setVisibility(View.GONE);
			textView.setTextColor(context.getResources().getColor(R.color.black));
		}
	}
	
	/**
	 * Caches the ten views of a row so inflated rows are searched only once.
	 */
	private static class OddsChangeHolder{
		TextView handicapText, secondText,thirdText;//赔率TextView
		LinearLayout handicapBg, secondBg,thirdBg;//赔率背景
		ImageView handicapIcon, secondIcon,thirdIcon;//涨跌图标
		TextView timeText;//时间TextView
		
	}
}
